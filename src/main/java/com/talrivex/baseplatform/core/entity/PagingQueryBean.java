package com.talrivex.baseplatform.core.entity;

/**
 * 带有分页信息的查询条件实体类.
 * 
 * 
 * @param <T>
 *            查询条件类
 */
public class PagingQueryBean<T extends ValueObject> {

    /**
     * 分页信息
     */
    private PagingInfo pagingInfo;
    
    /**
     * 查询条件
     */
    private T queryBean;

    /**
     * 返回查询分页信息
     *
     * @return 分页信息
     */
    public PagingInfo getPagingInfo() {
        // Null until set; no default paging object is created.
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
     * 返回查询条件
     *
     * @return 查询条件
     */
    public T getQueryBean() {
        return queryBean;
    }

    /**
     * 设置查询条件
     *
     * @param queryBean
     *            查询条件
     */
    public void setQueryBean(T queryBean) {
        // T must extend ValueObject; the reference is stored as given, null included.
        this.queryBean = queryBean;
    }
}
