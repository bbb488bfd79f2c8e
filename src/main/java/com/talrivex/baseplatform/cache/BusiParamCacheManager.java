/*
 * Keeps business parameters in the inherited cache, keyed by parameter code, and answers lookups
 * and in-place edits from it. afterPropertiesSet fills the cache from busiParamService, so that
 * service must be set first. The other methods only read the cache or change objects already in
 * it; they never add or remove entries. A parameter counts as enabled only when its flag equals
 * "T".
 */
package com.talrivex.baseplatform.cache;

import com.talrivex.baseplatform.core.entity.BusiParam;
import com.talrivex.baseplatform.core.service.BusiParamService;

import java.util.ArrayList;
import java.util.List;

import net.sf.ehcache.Element;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 参数缓存管理器
 */
public class BusiParamCacheManager extends ReadonlyCacheManager {
	private static Log log = LogFactory.getLog(BusiParamCacheManager.class);
	
	private BusiParamService busiParamService;
	
	public void setBusiParamService(BusiParamService busiParamService) {
		this.busiParamService = busiParamService;
	}
	
	public void afterPropertiesSet() {
		log.debug("[初始化BusiParamCache...]");
		// Each parameter is stored under its code, so a later one with the same code replaces the
		// earlier entry.
		List<BusiParam> busiParams = busiParamService.getBusiParams();
		for (BusiParam busiParam : busiParams)
			cache.put(new Element(busiParam.getParamCode(), busiParam));
		log.debug("[BusiParamCache初始化完毕]");
	}
	
	/**
	 * 获取指定条件下的参数清单
	 */
	public List<BusiParam> getBusiParams(String enabledFlag, String paramCode, String paramName) {
		List<BusiParam> retBusiParams = new ArrayList<BusiParam>();
		BusiParam busiParam = null;
		//循环判断条件
		List<String> keys = cache.getKeys();
		for (String key : keys) {
			// The code filter is a substring test on the key, so "MAIL" keeps "SMTP_MAIL_HOST". A
			// blank filter, here or below, keeps everything.
			if (!StringUtils.isBlank(paramCode) && !key.contains(paramCode))
				continue;
			busiParam = (BusiParam)cache.get(key).getValue();
			// The flag must match exactly, while the name filter below is a substring match.
			if (!StringUtils.isBlank(enabledFlag) && !(busiParam.getEnabledFlag().equals(enabledFlag)))
				continue;
			if (!StringUtils.isBlank(paramName) && !busiParam.getParamName().contains(paramName))
				continue;
			
			retBusiParams.add(busiParam);
		}
		
		return retBusiParams;
	}
	
	/**
	 * 获取参数信息
	 */
	public BusiParam getBusiParam(String paramCode) {
		Element element = cache.get(paramCode);
		return null == element ? null :(BusiParam)element.getValue();
	}
	
	/**
	 * 修改参数值
	 */
	public void modifyParamValue(String paramCode, String paramValue) {
		// An unknown code is ignored without error; enableParam and disableParam behave the same
		// way.
		Element element = cache.get(paramCode);
		if (element != null) {
			((BusiParam)element.getValue()).setParamValue(paramValue);
		}
	}
	
	/**
	 * 启用参数
	 */
	public void enableParam(String paramCode) { 
		Element element = cache.get(paramCode);
		if (element != null) {
			((BusiParam)element.getValue()).setEnabledFlag("T");
		}
	}
	
	/**
	 * 禁用参数
	 */
	public void disableParam(String paramCode) {
		Element element = cache.get(paramCode);
		if (element != null) {
			((BusiParam)element.getValue()).setEnabledFlag("F");
		}
	}
	
	/**
	 * 获取有效的参数对象
	 */
	public BusiParam getEnableBusiParam(String paramCode) {
	    BusiParam busiParam = this.getBusiParam(paramCode);
        // A flag of "F", or any value other than "T", gives null just as a missing code does.
        if (busiParam == null || !"T".equals(busiParam.getEnabledFlag()))
            return null;

        return busiParam;
	}

	/**
	 * 根据参数编码获取相应的有效参数值
	 */
	public String getEnableParamValue(String paramCode) {
	    BusiParam busiParam = this.getEnableBusiParam(paramCode);
        // A missing or disabled parameter yields an empty string rather than null; for example, a
        // code flagged "F" returns "".
        return null == busiParam ? "" : busiParam.getParamValue();
	}
}
