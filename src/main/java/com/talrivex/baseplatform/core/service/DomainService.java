/*
 * Declares service operations for Domain records and their DomainValue entries: listing, creating,
 * updating and removing them one at a time or in lists, plus a removeDomain overload that also
 * removes a given list of values.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;

import java.util.List;

public interface DomainService {
	
	public List<Domain> getDomains();
	
	public List<DomainValue> getDomainValues(Long domainId);
	
	public void createDomain(Domain domain);

	public void modifyDomain(Domain domain);
	
	public void removeDomain(Domain domain);

	public void removeDomain(Domain domain,List<DomainValue> domainValues);
	
	public void createDomainValue(DomainValue domainValue);
	
	public void modifyDomainValue(DomainValue domainValue);
	
	public void batchModifyDomainValue(List<DomainValue> domainValues);
	
	public void removeDomainValue(DomainValue domainValue);
	
	public void batchRemoveDomainValue(List<DomainValue> domainValues);
	
}
