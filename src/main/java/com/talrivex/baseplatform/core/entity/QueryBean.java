package com.talrivex.baseplatform.core.entity;

/**
 * 查询条件基类，所有的查询条件实体都从此类继承
 * 
 *
 */
public  abstract class QueryBean extends ValueObject {	
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = -6631768247500952304L;
}
