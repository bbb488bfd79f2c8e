/*
 * Caches domains and their values under each domain code. Each entry is a map holding the Domain
 * and a map from value code to DomainValue. afterPropertiesSet builds every entry through
 * buildCacheElement, and domainService must be set before it runs. The put and remove methods then
 * edit these entries in place. Lookups on an unknown domain code fall back to an empty value map,
 * so they return false, null, an empty list or an empty map rather than throwing. Value lists come
 * back sorted by display order.
 */
package com.talrivex.baseplatform.cache;

import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;
import com.talrivex.baseplatform.core.service.DomainService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.Element;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 域缓存管理器
 */
public class DomainCacheManager extends ReadonlyCacheManager {
	private static Log log = LogFactory.getLog(DomainCacheManager.class);
	
	/**
	 * These are the keys of each per-domain map: "DOMAIN" holds the Domain and "VALUE" holds the
	 * map from value code to DomainValue.
	 */
	private static final String KEY_DOMAIN = "DOMAIN";
	private static final String KEY_VALUE = "VALUE";
	
	private DomainService domainService;
	
	public void setDomainService(DomainService domainService) {
		this.domainService = domainService;
	}
	
	public void afterPropertiesSet() {
		log.debug("[初始化DomainCache...]");
		List<Domain> domains = domainService.getDomains();
		List<DomainValue> domainValues = null;
		for (Domain domain : domains) {
			// Values are fetched one domain at a time, so startup runs one value query per domain.
			domainValues = domainService.getDomainValues(domain.getDomainId());
			buildCacheElement(domain, domainValues);
		}
		log.debug("[DomainCache初始化完毕]");
	}
	
	/**
	 * 构造一个默认命名方式的Element缓存对象
	 */
	private void buildCacheElement(Domain domain, List<DomainValue> domainValues) {
		// A domain with no values still gets an empty "VALUE" map, which the value lookups below
		// rely on.
		Map<String, Object> map = new HashMap<String, Object>();
		
		//构造DOMAIN元素
		map.put(KEY_DOMAIN, domain);
		
		//循环构造VALUE的hashmap元素
		Map<String, DomainValue> valueMap = new HashMap<String, DomainValue>();
		for (DomainValue domainValue : domainValues)
			valueMap.put(domainValue.getValueCode(), domainValue);
			
		map.put(KEY_VALUE, valueMap);
		
		cache.put(new Element(domain.getDomainCode(), map));
	}
	
	/**
	 * 判断指定的域在缓存中是否存在
	 */
	public boolean containsDomain(String domainCode) {
		return null == cache.get(domainCode) ? false : true;
	}
	
	/**
	 * 判断指定的域值在缓存中是否存在
	 */
	public boolean containsDomainValue(String domainCode, String valueCode) {
		Element element = cache.get(domainCode);
		// An unknown domain falls back to an empty map, so the answer is false rather than an
		// exception.
		Map<String, DomainValue> domainValues = null == element ? new HashMap<String, DomainValue>(0) :
			(Map<String, DomainValue>)((Map)element.getValue()).get(KEY_VALUE);
		return domainValues.containsKey(valueCode);
	}
	
	/**
	 * 获取符合条件的域对象列表
	 */
	@SuppressWarnings("unchecked")
	public List<Domain> getDomains(String domainType, String domainCode, String domainName) {
		List<Domain> retDomains = new ArrayList<Domain>();
		Domain domain = null;
		List<String> keys = cache.getKeys();
		// Sorting the keys case-insensitively orders the result by domain code, for example "abc"
		// before "Bcd".
		Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
		keys = null == keys ? new ArrayList<String>(0) : keys;
		for (String key : keys) {
			if (!StringUtils.isBlank(domainCode) && !key.contains(domainCode))
				continue;
			
			domain = (Domain)((Map<String, Object>)cache.get(key).getValue()).get(KEY_DOMAIN);
			if (!StringUtils.isBlank(domainType) && !domain.getDomainType().equals(domainType))
				continue;
			if (!StringUtils.isBlank(domainName) && !domain.getDomainName().contains(domainName))
				continue;
			
			retDomains.add(domain);
		}
		
		return retDomains;
	}
	
	/**
	 * 获取指定的域对象信息
	 */
	@SuppressWarnings("unchecked")
	public Domain getDomain(String domainCode) {
		Element element = cache.get(domainCode);
		return null == element ? null : (Domain)((Map)element.getValue()).get(KEY_DOMAIN);
	}
	
	/**
	 * 获取指定的域对象信息
	 */
	@SuppressWarnings("unchecked")
	public Domain getDomain(Long domainId) {
		// Scans every cached domain by id and returns the first match, or null when none matches.
		List<String> keys = cache.getKeys();
		keys = null == keys ? new ArrayList<String>(0) : keys;
		for (String key : keys) {
			Domain domain = (Domain)((Map<String, Object>)cache.get(key).getValue()).get(KEY_DOMAIN);
			if (domain.getDomainId().equals(domainId))
				return domain;
		}
		
		return null;
	}
	
	/**
	 * 保存或更新域对象
	 */
	@SuppressWarnings("unchecked")
	public void putDomain(Domain domain) {
		Element element = cache.get(domain.getDomainCode());
		// For an existing code, only the Domain is replaced and its value map is kept; otherwise a
		// new entry starts with an empty value map. Entries are keyed by code, so a domain whose
		// code changed gets a fresh entry while the entry under the old code stays.
		if (element != null) {
			((Map)element.getValue()).put(KEY_DOMAIN, domain);
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(KEY_DOMAIN, domain);
			map.put(KEY_VALUE, new HashMap<String, DomainValue>());
			cache.put(new Element(domain.getDomainCode(), map));
		}
	}
	
	/**
	 * 删除指定域
	 */
	public void removeDomain(String domainCode) {
		cache.remove(domainCode);
	}
	
	/**
	 * 获取域值列表
	 */
	@SuppressWarnings("unchecked")
	public List<DomainValue> getDomainValues(String domainCode) {
		Element element = cache.get(domainCode);
		Map<String, DomainValue> valueMap = null == element ? new HashMap<String, DomainValue>(0) :
			(Map<String, DomainValue>)((Map)element.getValue()).get(KEY_VALUE);
		
		List<DomainValue> domainValues = new ArrayList<DomainValue>();
		for (Map.Entry<String, DomainValue> entry : valueMap.entrySet())
			domainValues.add(entry.getValue());
		// Values come out of a HashMap in no fixed order, so they are sorted by display order
		// before being returned.
		Collections.sort(domainValues, new DomainValueComparator());
		return domainValues;
	}
	
	/**
	 * 获取域值
	 */
	@SuppressWarnings("unchecked")
	public DomainValue getDomainValue(String domainCode, String valueCode) {
		Element element = cache.get(domainCode);
		Map<String, DomainValue> domainValues = null == element ? new HashMap<String, DomainValue>(0) :
			(Map<String, DomainValue>)((Map)element.getValue()).get(KEY_VALUE);
		return domainValues.get(valueCode);
	}
	
	/**
	 * 保存或更新域值对象
	 */
	@SuppressWarnings("unchecked")
	public void putDomainValue(DomainValue domainValue) {
		List<String> keys = cache.getKeys();
		keys = null == keys ? new ArrayList<String>(0) : keys;
		// The target domain is found by id, not by code, so every cached domain with that id
		// receives the value. If none matches, nothing is stored.
		for (String key : keys) {
			Map<String, Object> map = (Map<String, Object>)cache.get(key).getValue();
			Domain domain = (Domain)map.get(KEY_DOMAIN);
			if (domain.getDomainId().equals(domainValue.getDomainId()))
				((Map<String, DomainValue>)map.get(KEY_VALUE)).put(domainValue.getValueCode(), domainValue);
		}
	}
	
	/**
	 * 删除指定域值
	 */
	@SuppressWarnings("unchecked")
	public void removeDomainValue(String domainCode, String valueCode) {
		Element element = cache.get(domainCode);
		// For an unknown domain, the removal hits a throwaway empty map and changes nothing.
		Map<String, DomainValue> domainValues = null == element ? new HashMap<String, DomainValue>(0) :
			(Map<String, DomainValue>)((Map)element.getValue()).get(KEY_VALUE);
		domainValues.remove(valueCode);
	}
	
	/**
	 * 根据域代码和域值代码获取域值名称
	 */
	public String getValueName(String domainCode, String valueCode) {
		DomainValue domainValue = getDomainValue(domainCode, valueCode);
		// Falls back to the code itself, so an unknown value "X" is shown as "X".
		return null == domainValue ? valueCode : domainValue.getValueName();
	}
	
	/**
	 * 根据域代码获取当前有效的域值map
	 */
	public Map<String,String> getEnableDomainValueMap(String domainCode) {
		List<DomainValue> domainValues = this.getDomainValues(domainCode);
		// The LinkedHashMap keeps the display order from getDomainValues, and only values flagged
		// "T" are added.
		Map<String, String> retMap = new LinkedHashMap<String, String>();
		for (DomainValue domainValue : domainValues) {
			if ("T".equals(domainValue.getEnabledFlag()))
				retMap.put(domainValue.getValueCode(), domainValue.getValueName());
		}
		
		return retMap;
	}
}
