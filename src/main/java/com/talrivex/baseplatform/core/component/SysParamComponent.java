/*
 * Wraps the injected system-parameter mapper for listing, creating and updating system parameters;
 * the mapper must be set before use.
 */
package com.talrivex.baseplatform.core.component;

import com.talrivex.baseplatform.core.entity.SysParam;
import com.talrivex.baseplatform.core.persistence.SysParamMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统参数Component，为组件提供数据访问服务
 * 
 * 
 */
public class SysParamComponent {
	/**
	 * 系统参数数据操作处理器
	 */
	private SysParamMapper sysParamMapper;
	
	/**
	 * 设置系统参数数据操作处理器
	 * 
	 * @param sysParamMapper 系统参数数据操作处理器
	 */
	public void setSysParamMapper(SysParamMapper sysParamMapper) {
		this.sysParamMapper = sysParamMapper;
	}
	
	/**
	 * 查询所有的系统参数
	 * 
	 * @return 所有的系统参数
	 */
    public List<SysParam> selectSysParam() {
        List<SysParam> ret = sysParamMapper.select();
        // Null from the mapper is turned into an empty list, so callers never receive null.
        return null == ret ? new ArrayList<SysParam>(0) : ret;
    }
    
    /**
	 * 创建系统参数
	 * 
	 * @param sysParam 系统参数
	 */
    public void createSysParam(SysParam sysParam) {
    	// Passed straight through; no checks or defaults are applied before the insert.
    	sysParamMapper.insert(sysParam);
    }
    
    /**
	 * 更新系统参数
	 * 
	 * @param sysParam 系统参数
	 */
    public void modifySysParam(SysParam sysParam) {
    	// Likewise passed through unchanged.
    	sysParamMapper.update(sysParam);
    }
}
