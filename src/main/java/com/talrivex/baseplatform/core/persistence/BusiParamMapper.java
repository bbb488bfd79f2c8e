/*
 * Declares the persistence calls that list, insert and update BusiParam records.
 */
package com.talrivex.baseplatform.core.persistence;

import com.talrivex.baseplatform.core.entity.BusiParam;

import java.util.List;

public interface BusiParamMapper {

	public List<BusiParam> select();

	public void insert(BusiParam busiParam);

	public void update(BusiParam busiParam);

}
