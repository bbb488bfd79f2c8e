/*
 * Declares persistence calls that list, insert and update Domain and DomainValue records;
 * selectDomainValue takes a Long domain id and returns a list of DomainValue.
 */
package com.talrivex.baseplatform.core.persistence;

import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;

import java.util.List;

public interface DomainMapper {

	public List<Domain> selectDomain();

	public void insertDomain(Domain domain);

	public void updateDomain(Domain domain);

	public List<DomainValue> selectDomainValue(Long domainId);

	public void insertDomainValue(DomainValue domainValue);

	public void updateDomainValue(DomainValue domainValue);

}
