/*
 * Declares service operations to read all SysParam records and to update one or a list of them.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.entity.SysParam;

import java.util.List;

public interface SysParamService {
	
	public List<SysParam> getSysParams();

	public void modifySysParam(SysParam sysParam);
	
	public void batchModifySysParam(List<SysParam> sysParams);

}
