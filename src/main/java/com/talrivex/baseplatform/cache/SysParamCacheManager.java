/*
 * Holds system parameters in the inherited cache, keyed by parameter code, and serves filtered
 * lists, single lookups and in-place edits from it. afterPropertiesSet loads every parameter from
 * sysParamService, which must be set first. No other method adds or removes entries. Only the flag
 * "T" marks a parameter as enabled, and enableParam and disableParam write "T" and "F".
 */
package com.talrivex.baseplatform.cache;

import com.talrivex.baseplatform.core.entity.SysParam;
import com.talrivex.baseplatform.core.service.SysParamService;

import java.util.ArrayList;
import java.util.List;

import net.sf.ehcache.Element;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 系统参数缓存管理器
 */
public class SysParamCacheManager extends ReadonlyCacheManager {
	private static Log log = LogFactory.getLog(SysParamCacheManager.class);
	
	private SysParamService sysParamService;
	
	public void setSysParamService(SysParamService sysParamService) {
		this.sysParamService = sysParamService;
	}
	
	public void afterPropertiesSet() {
		log.debug("[初始化SysParamCache...]");
		// Parameters sharing a code overwrite one another, so the last one loaded wins.
		List<SysParam> sysParams = sysParamService.getSysParams();
		for (SysParam sysParam : sysParams)
			cache.put(new Element(sysParam.getParamCode(), sysParam));
		log.debug("[SysParamCache初始化完毕]");
	}
	
	/**
	 * 获取指定条件下的参数清单
	 */
	public List<SysParam> getSysParams(String enabledFlag, String paramCode, String paramName) {
		List<SysParam> retSysParams = new ArrayList<SysParam>();
		SysParam sysParam = null;
		//循环判断条件
		List<String> keys = cache.getKeys();
		for (String key : keys) {
			// Key filtering uses contains, so "TIME" matches "SESSION_TIMEOUT". A blank filter
			// skips its test.
			if (!StringUtils.isBlank(paramCode) && !key.contains(paramCode))
				continue;
			sysParam = (SysParam)cache.get(key).getValue();
			// The enabled flag is compared for equality, while paramName below only needs to be
			// contained in the name.
			if (!StringUtils.isBlank(enabledFlag) && !(sysParam.getEnabledFlag().equals(enabledFlag)))
				continue;
			if (!StringUtils.isBlank(paramName) && !sysParam.getParamName().contains(paramName))
				continue;
			
			retSysParams.add(sysParam);
		}
		
		return retSysParams;
	}
	
	/**
	 * 获取参数信息
	 */
	public SysParam getSysParam(String paramCode) {
		Element element = cache.get(paramCode);
		return null == element ? null :(SysParam)element.getValue();
	}
	
	/**
	 * 修改参数值
	 */
	public void modifyParamValue(String paramCode, String paramValue) {
		// Changes the cached object's value only when the code exists; otherwise the call does
		// nothing.
		Element element = cache.get(paramCode);
		if (element != null) {
			((SysParam)element.getValue()).setParamValue(paramValue);
		}
	}
	
	/**
	 * 启用参数
	 */
	public void enableParam(String paramCode) { 
		Element element = cache.get(paramCode);
		if (element != null) {
			((SysParam)element.getValue()).setEnabledFlag("T");
		}
	}
	
	/**
	 * 禁用参数
	 */
	public void disableParam(String paramCode) {
		Element element = cache.get(paramCode);
		if (element != null) {
			((SysParam)element.getValue()).setEnabledFlag("F");
		}
	}
	
	/**
	 * 获取有效的参数对象
	 */
	public SysParam getEnableSysParam(String paramCode) {
	    SysParam sysParam = this.getSysParam(paramCode);
        // Treats a disabled parameter the same as a missing one, returning null.
        if (sysParam == null || !"T".equals(sysParam.getEnabledFlag()))
            return null;

        return sysParam;
	}

	/**
	 * 根据参数编码获取相应的有效参数值
	 */
	public String getEnableParamValue(String paramCode) {
	    SysParam sysParam = this.getEnableSysParam(paramCode);
        // Returns "" instead of null, so callers get a string even for a missing or disabled code.
        return null == sysParam ? "" : sysParam.getParamValue();
	}
}
