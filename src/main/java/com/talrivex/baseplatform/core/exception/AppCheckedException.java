/*
 * Checked base exception that carries only a message; callers must declare or catch it.
 */
package com.talrivex.baseplatform.core.exception;

/**
 * 应用程序检查异常基类
 * 
 * 
 */
public class AppCheckedException extends Exception {
    /** 
     * 序列化标识 <code>serialVersionUID</code> 
     * */
    private static final long serialVersionUID = 7412604826455871736L;

    /**
     * 构造函数，指定异常信息
     * 
     * @param message 异常信息
     */
    public AppCheckedException(String message) {
        // Exception keeps the text for getMessage; no cause is attached.
        super(message);
    }
}
