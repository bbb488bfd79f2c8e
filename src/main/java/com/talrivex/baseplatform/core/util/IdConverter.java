/*
 * Maps coded properties of entities to display names from the injected DomainCacheManager, which
 * must be set before any conversion. constructMap reads each IdDomainBean's OGNL path on the
 * entity, asks the cache for the name under that bean's domain code, and keys the name by the path
 * with dots turned to underscores. The two-argument overloads return the map beside the entity in
 * an IdConvertionBean, while the map-name overloads write it into the entity through OGNL.
 */
package com.talrivex.baseplatform.core.util;

import com.talrivex.baseplatform.cache.DomainCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>名称：IdConverter.java</p>
 * <p>描述：
 *  对实体对象中的id编码属性转换其对应的名称，
 *  属性关联值在Domain Cache Server中取得。
 * </p>
 * <p>类型：JAVA</p>
 */
public class IdConverter<T> {
  //定义日志管理器
  private static Log log = LogFactory.getLog(IdConverter.class);

  private DomainCacheManager domainCacheManager;

  public void setDomainCacheManager(DomainCacheManager domainCacheManager) {
    this.domainCacheManager = domainCacheManager;
  }

  /**
   * 将entitylist中的id编码转换其对应的名称，id编码保持不变。
   * 并将转换后的结果的实体对象和id编码对应名称的对集合一起返回。
   *
   * @param entityList 需转码的实体对象集合
   * @param fieldList 编码属性集合
   * @return 转换后的编码与其名称对的集合
   */
  public List<IdConvertionBean<T>> convert(List<T> entityList,
                                        		List<IdDomainBean> fieldList) {
    // Null or empty input yields a fresh empty list, never null; otherwise there is one wrapper
    // per entity, in input order.
    if (entityList == null || entityList.isEmpty())
      return new ArrayList<IdConvertionBean<T>>(0);
    List<IdConvertionBean<T>> resultList = new ArrayList<IdConvertionBean<T>>();
    for (T t : entityList) {
      resultList.add(convert(t, fieldList));
    }
    return resultList;
  }
  
  public List<T> convert(List<T> entityList, List<IdDomainBean> fieldList,String mapName) {
      if (entityList == null || entityList.isEmpty())
          return new ArrayList<T>(0);
      // A blank map name falls back to idMap, so each entity then needs a property that this OGNL
      // expression can set.
      mapName = StringUtils.isBlank(mapName) ?  "idMap": mapName;
      for (T t : entityList) {
        convert(t, fieldList ,mapName);
      }
      // The same list instance is returned; its entities were updated in place.
      return entityList;
    }
  

  /**
   * 对实体对象中的id编码属性取得其对应名称转换的Map
   *
   * @param t 实体对象
   * @param fields 编码属性集合
   * @param mapName 存储关联的Map
   * @return 处理过的Object对象
   */
  public T convert(T t, List<IdDomainBean> fields, String mapName) {
	  if(t == null){
		  return null;
	  }
    try {
      Map<String,String> map = constructMap(t, fields);
      // mapName is evaluated as an OGNL expression against the entity, so the map is stored
      // wherever that expression points, such as a property named idMap.
      Ognl.setValue(mapName, t, map);
    } catch (OgnlException e) {
    	e.printStackTrace();
      log.error("[无法设置参数值]");
      throw new RuntimeException("[无法设置参数值]",e);
    }
    return t;
  }

  /**
   * 将实体类对象中的id属性值转换为其对应的含义，
   * 并存在Map对象中。
   *
   * @param t 实体类对象
   * @param domainCodeList 实体对象中的id属性集合，Map的key为将属性名中的'.'转换为'_'后的值
   * @return 实体对象与id名称Map的封装
   */
  public IdConvertionBean<T> convert(T t, List<IdDomainBean> domainCodeList) {
    IdConvertionBean<T> bean = new IdConvertionBean<T>();
    Map<String,String> map = constructMap(t, domainCodeList);
    bean.setEntity(t);
    bean.setIdMap(map);
    return bean;
  }

  private Map<String,String> constructMap(Object t,
                                          List<IdDomainBean> domainList) {
    Map<String,String> map = new HashMap<String,String>();

    for (IdDomainBean domain : domainList) {
      try {
        // Any OGNL failure, such as a path the entity lacks, aborts the whole conversion with a
        // RuntimeException.
        Object value = Ognl.getValue(domain.getIdCode(),t);
        // Null values and values whose string form is blank are skipped, so those paths get no key
        // at all rather than a null entry.
        if (value != null && StringUtils.isNotBlank(value + ""))
          map.put(format(domain.getIdCode()),
        		  domainCacheManager.getValueName(domain.getDomainCode(), value.toString()));
      } catch (OgnlException e) {
        log.error("[无法从指定的参数中取值]");
        throw new RuntimeException("[无法从指定的参数中取值]",e);
      }
    }
    return map;
  }

  /**
   * For example, xzdm.id becomes the map key xzdm_id.
   */
  private String format(String idCode) {
    return idCode.replace('.', '_');
  }

}
