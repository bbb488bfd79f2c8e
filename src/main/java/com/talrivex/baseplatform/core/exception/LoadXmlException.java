/*
 * Checked exception raised when loading an XML file fails, carrying only a message.
 */
package com.talrivex.baseplatform.core.exception;

/**
 * 加载XML文件时产生异常
 * 
 * 
 */
public class LoadXmlException extends AppCheckedException {
    /** 
     * 序列化标识 <code>serialVersionUID</code> 
     * */
    private static final long serialVersionUID = 2335814390472179146L;
	
    /**
     * 构造函数，指定异常信息
     * 
     * @param message 异常信息
     */
    public LoadXmlException(String message) {
        // The message is handed unchanged to the checked base exception.
        super(message);
    }
}
