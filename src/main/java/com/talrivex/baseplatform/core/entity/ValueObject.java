package com.talrivex.baseplatform.core.entity;

import java.io.Serializable;

/**
 * 值对象基类，所有实体、查询条件等值对象都从此类继承。
 * 
 *
 */
public abstract class ValueObject implements Serializable {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = 4571240735263958806L;
}
