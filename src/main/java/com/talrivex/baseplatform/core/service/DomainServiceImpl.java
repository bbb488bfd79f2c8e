/*
 * Maintains domains and their values through an injected DomainComponent, which must be set before
 * any call. Creation stamps status "A" and the current time before inserting. Removal never
 * deletes: it sets status "P" and sends the object through the component's modify call. Reads run
 * as read-only transactions, and everything else runs under the class-level @Transactional.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.component.DomainComponent;
import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;
import com.talrivex.baseplatform.core.util.DateUtil;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class DomainServiceImpl implements DomainService {

	private DomainComponent domainComponent;

	public void setDomainComponent(DomainComponent domainComponent) {
		this.domainComponent = domainComponent;
	}
	
	@Transactional(readOnly = true)
	@Override
	public List<Domain> getDomains() {

		return domainComponent.selectDomain();
	}
	
	@Transactional(readOnly = true)
	@Override
	public List<DomainValue> getDomainValues(Long domainId) {
		
		return domainComponent.selectDomainValue(domainId);
	}

	@Override
	public void createDomain(Domain domain) {
		
		// New records start in status "A" with stsTime set to now, and the caller's object is
		// changed in place.
		domain.setSts("A");
		domain.setStsTime(DateUtil.getCurrentTimestamp());
		domainComponent.createDomain(domain);
	}
	
	@Override
	public void modifyDomain(Domain domain) {
		
		domainComponent.modifyDomain(domain);
	}
	
	@Override
	public void removeDomain(Domain domain) {
		
		// Only sts changes here; stsTime keeps whatever value the object already holds.
		domain.setSts("P");
		domainComponent.modifyDomain(domain);
	}
	
	@Override
	public void removeDomain(Domain domain,List<DomainValue> domainValues){
		
		removeDomain(domain);
		
		// The list must not be null: a null list throws NullPointerException at this point, after
		// the domain update has already been sent.
		for(DomainValue domainValue:domainValues){
			removeDomainValue(domainValue);
		}
	}
	
	@Override
	public void createDomainValue(DomainValue domainValue) {
		
		domainValue.setSts("A");
		domainValue.setStsTime(DateUtil.getCurrentTimestamp());
		domainComponent.createDomainValue(domainValue);
	}

	@Override
	public void modifyDomainValue(DomainValue domainValue) {
		
		domainComponent.modifyDomainValue(domainValue);
	}
	
	@Override
	public void batchModifyDomainValue(List<DomainValue> domainValues) {

		if(domainValues!=null){
			for(DomainValue domainValue:domainValues){
				domainComponent.modifyDomainValue(domainValue);
			}
		}
	}
	
	@Override
	public void removeDomainValue(DomainValue domainValue) {
		
		domainValue.setSts("P");
		domainComponent.modifyDomainValue(domainValue);
	}
	
	@Override
	public void batchRemoveDomainValue(List<DomainValue> domainValues)
	{

		// This has the same effect as calling removeDomainValue on each element; a null list does
		// nothing.
		if(domainValues!=null){
			for(DomainValue domainValue:domainValues){
				domainValue.setSts("P");
				domainComponent.modifyDomainValue(domainValue);
			}
		}
	}
	
}
