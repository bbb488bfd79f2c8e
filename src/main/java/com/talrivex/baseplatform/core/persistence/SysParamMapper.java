/*
 * Declares the persistence calls that list, insert and update SysParam records.
 */
package com.talrivex.baseplatform.core.persistence;

import com.talrivex.baseplatform.core.entity.SysParam;

import java.util.List;

public interface SysParamMapper {

	public List<SysParam> select();

	public void insert(SysParam sysParam);

	public void update(SysParam sysParam);

}
