package com.talrivex.baseplatform.core.entity;

/**
 * 带有分页信息的查询条件实体类.
 * 
 *
 */
public class PagingQueryObj {

    /**
     * 分页信息
     */
    private PagingInfo pagingInfo;
    
    /**
     * 查询条件
     */
    private String queryObj;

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
    public String getQueryObj() {
        return queryObj;
    }

    /**
     * 设置查询条件
     *
     * @param queryObj
     *            查询条件
     */
    public void setQueryObj(String queryObj) {
        // The condition is one string rather than a typed bean; it is stored as given, null
        // included.
        this.queryObj = queryObj;
    }
}
