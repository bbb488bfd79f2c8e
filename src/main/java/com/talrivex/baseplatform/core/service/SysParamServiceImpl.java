/*
 * Serves SysParam reads and updates by passing each call to an injected SysParamComponent, which
 * must be set before use. Writes run under the class-level @Transactional, and the read runs as
 * read-only.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.component.SysParamComponent;
import com.talrivex.baseplatform.core.entity.SysParam;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class SysParamServiceImpl implements SysParamService {

	private SysParamComponent sysParamComponent;
	
	public void setSysParamComponent(SysParamComponent sysParamComponent) {
		this.sysParamComponent = sysParamComponent;
	}

	@Transactional(readOnly = true)
	@Override
	public List<SysParam> getSysParams() {
		
		return sysParamComponent.selectSysParam();
	}

	@Override
	public void modifySysParam(SysParam sysParam) {
		sysParamComponent.modifySysParam(sysParam);
	}
	
	@Override
	public void batchModifySysParam(List<SysParam> sysParams) {
		
		// A null list does nothing; otherwise elements are updated one by one through the
		// component call that modifySysParam uses.
		if(sysParams!=null){
			for(SysParam sysParam:sysParams){
				sysParamComponent.modifySysParam(sysParam);
			}
		}
	}

}
