/*
 * Serves BusiParam reads and updates by passing each call to an injected BusiParamComponent, which
 * must be set through the setter before use. Writes run under the class-level @Transactional,
 * while the read is marked read-only.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.component.BusiParamComponent;
import com.talrivex.baseplatform.core.entity.BusiParam;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class BusiParamServiceImpl implements BusiParamService {
	
	private BusiParamComponent busiParamComponent;

	public void setBusiParamComponent(BusiParamComponent busiParamComponent) {
		this.busiParamComponent = busiParamComponent;
	}

	@Transactional(readOnly = true)
	@Override
	public List<BusiParam> getBusiParams() {
		return busiParamComponent.selectBusiParam();
	}

	@Override
	public void modifyBusiParam(BusiParam busiParam) {
		busiParamComponent.modifyBusiParam(busiParam);
	}

	@Override
	public void batchModifyBusiParam(List<BusiParam> busiParams) {

		// A null list does nothing; otherwise each element is updated in turn through the same
		// component call that modifyBusiParam uses.
		if(busiParams!=null){
			for(BusiParam busiParam:busiParams){
				busiParamComponent.modifyBusiParam(busiParam);
			}
		}
	}

}
