package com.talrivex.baseplatform.core.entity;

/**
 * 分页信息.
 * 
 *
 */
public class PagingInfo extends ValueObject {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = -3318424526906409170L;
}
