/*
 * Thin data-access wrapper that passes business-parameter reads and writes straight to the
 * injected mapper, which must be set before any call.
 */
package com.talrivex.baseplatform.core.component;

import com.talrivex.baseplatform.core.entity.BusiParam;
import com.talrivex.baseplatform.core.persistence.BusiParamMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统业务参数Component，为组件提供数据访问服务
 * 
 * 
 */
public class BusiParamComponent {
	/**
	 * 系统业务参数数据操作处理器
	 */
	private BusiParamMapper busiParamMapper;
	
	/**
	 * 设置系统业务参数数据操作处理器
	 * 
	 * @param busiParamMapper 系统业务参数数据操作处理器
	 */
	public void setBusiParamMapper(BusiParamMapper busiParamMapper) {
		this.busiParamMapper = busiParamMapper;
	}
	
	/**
	 * 查询所有的系统业务参数定义
	 * 
	 * @return 所有的系统业务参数
	 */
    public List<BusiParam> selectBusiParam() {
        // The mapper's select is called with no filter, so every business parameter is returned.
        List<BusiParam> ret = busiParamMapper.select();
        // A null mapper result becomes an empty list, so callers can iterate without a null check.
        return null == ret ? new ArrayList<BusiParam>(0) : ret;
    }
    
    /**
     * 创建系统业务参数定义
     * @param busiParam 系统业务参数定义实体
     */
    public void createBusiParam(BusiParam busiParam) {
        // Writes are passed through unchanged; no validation or defaulting happens here.
        busiParamMapper.insert(busiParam);
    }
              
    /**
     * 更新系统业务参数定义
     * @param busiParam 系统业务参数定义实体
     */
    public void modifyBusiParam(BusiParam busiParam) {
        busiParamMapper.update(busiParam);
    }
}
