package com.talrivex.baseplatform.core.exception;

/**
 * 数据访问时产生的异常（非检查异常）
 * 
 * 
 */
public class DataAccessException extends RuntimeException {
    /** 
     * 序列化标识 <code>serialVersionUID</code> 
     * */
    private static final long serialVersionUID = -4405932129637513352L;

    /**
     * 构造函数，指定异常信息和原因
     * 
     * @param message 异常信息
     * @param cause 原因
     */
    public DataAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
