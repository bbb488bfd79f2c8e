package com.talrivex.baseplatform.core.exception.definition;

/**
 * 异常处理程序定义读取器接口<br>
 * <br>&nbsp;&nbsp;
 * 1、读取配置文件，建立异常定义；
 * <br>&nbsp;&nbsp;
 * 2、在每一次异常抛出时，查找对应的处理程序；
 * 
 * 
 */
public interface ExceptionDefinitionReader {
    /**
     * 初始化
     * <p>读入配置文件内容，建立异常定义
     */
    void init();
    
    /**
     * 重新加载异常定义文件（在不重起系统的情况下，重新加载配置文件）
     */
    void reload();
    
    /**
     * 查找指定异常名称的异常定义，若未指定则使用新的空定义
     * 
     * @param exName 异常名称（类名称）
     * @return 异常定义
     */
    ExceptionDefinition getDefinition(String exName);
}
