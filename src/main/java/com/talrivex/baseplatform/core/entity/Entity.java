package com.talrivex.baseplatform.core.entity;

/**
 * 实体基类，所有实体都从此类继承。
 * 
 *
 */
public abstract class Entity extends ValueObject {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = -2097542613881151708L;
}
