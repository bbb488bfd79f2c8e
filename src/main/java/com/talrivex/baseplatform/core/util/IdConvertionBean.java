/*
 * Holds one entity together with the map from its coded paths to resolved names, as built by the
 * two-argument convert in IdConverter.
 */
package com.talrivex.baseplatform.core.util;

import com.talrivex.baseplatform.core.entity.ValueObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p>名称：IdConvertionBean.java</p>
 * <p>描述：
 *  实体对象和id编码属性对应的名称。
 *  此对象一般用于查询结果的封装。
 * </p>
 * <p>类型：JAVA</p>
 */
public class IdConvertionBean<T> extends ValueObject {
	
	private static final long serialVersionUID = -5450344169261321743L;

  private T entity;

  /**
   * Keys are property paths with dots replaced by underscores, and values are names taken from the
   * domain cache.
   */
  private Map<String,String> idMap;


  public T getEntity() {
    return entity;
  }

  public void setEntity(T entity) {
    this.entity = entity;
  }

  public Map<String,String> getIdMap() {
    return idMap;
  }

  public void setIdMap(Map<String,String> idMap) {
    this.idMap = idMap;
  }

  @Override
  public String toString() {
    // Renders the entity, then each map entry as [key:... value:...], in the map's iteration
    // order.
    StringBuilder builder = new StringBuilder();
    builder.append("entity: ");
    builder.append(entity.toString());
    builder.append(" map: ");
    Set<String> keys = idMap.keySet();
    for (Iterator<String> iter = keys.iterator(); iter.hasNext();) {
      String key = iter.next();
      builder.append("[key:" + key + " value:" + idMap.get(key)
        + "]");
    }
    return builder.toString();
  }

}
