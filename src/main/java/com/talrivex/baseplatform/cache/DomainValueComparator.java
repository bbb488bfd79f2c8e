/*
 * Orders domain values by ascending display order, so the lowest order sorts first.
 */
package com.talrivex.baseplatform.cache;

import com.talrivex.baseplatform.core.entity.DomainValue;

import java.util.Comparator;

/**
 * 域值比较器
 */
public class DomainValueComparator implements Comparator<DomainValue> {
	/**
	 * 默认空的构造方法
	 */
	public DomainValueComparator() {}
	
	/**
	 * 按显示顺序比较域值对象
	 */
	public int compare(DomainValue domainValue1, DomainValue domainValue2) {
		// A null display order on the first value throws NullPointerException.
		return domainValue1.getDisplayOrder().compareTo(domainValue2.getDisplayOrder());
	}
}
