/*
 * Declares service operations to read all BusiParam records and to update one or a list of them.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.entity.BusiParam;

import java.util.List;

public interface BusiParamService {
	
	public List<BusiParam> getBusiParams();

	public void modifyBusiParam(BusiParam busiParam);
	
	public void batchModifyBusiParam(List<BusiParam> busiParams);

}
