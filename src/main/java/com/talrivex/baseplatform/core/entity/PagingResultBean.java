package com.talrivex.baseplatform.core.entity;

import java.util.List;

/**
 * 带有分页信息的返回结果实体类.
 * 
 * 
 * @param <T>
 *            返回结果列表类
 */
public class PagingResultBean<T extends List<? extends ValueObject>> {
    /**
     * 分页信息
     */
    private PagingInfo pagingInfo;
    
    /**
     * 返回结果列表
     */
    private T resultList;

    /**
     * 返回查询分页信息
     *
     * @return 分页信息
     */
    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }
    
    /**
     * 设置查询分页信息
     *
     * @param pagingInfo
     *            分页信息
     */
    public void setPagingInfo(PagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    /**
     * 返回返回结果列表
     *
     * @return 返回结果列表
     */
    public T getResultList() {
        // The same list object that was set; this class makes no copy.
        return resultList;
    }

    /**
     * 设置返回结果列表
     *
     * @param resultList
     *            返回结果列表
     */
    public void setResultList(T resultList) {
        // Stored by reference, so later changes the caller makes to the list show here.
        this.resultList = resultList;
    }
}
