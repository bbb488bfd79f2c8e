package com.talrivex.baseplatform.core.aop;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 表明应用程序架构的几个切入点
 * 
 *
 */
@Aspect
public class AppArchitectureAspect {
	/**
     * 应用程序Web层.
     */
    @Pointcut("within (com.talrivex.baseplatform..*.web..*)")
    public void inWebLayer() {}

    /**
     * 应用程序Service层.
     */
    @Pointcut("within (com.talrivex.baseplatform..*.service..*)")
    public void inServiceLayer() {}

    /**
     * 应用程序Component层.
     */
    @Pointcut("within (com.talrivex.baseplatform..*.component..*)")
    public void inComponentLayer() {}
    
    /**
     * 应用程序Persistence层.
     */
    @Pointcut("within (com.talrivex.baseplatform..*.persistence..*)")
    public void inPersistenceLayer() {}
    
    /**
     * 对象的所有公共方法.
     */
    @Pointcut("execution (public * *(..))")
    public void publicMethods() {}
    
    /**
     * 定义在Service层.
     */
    @Pointcut("execution (* com.talrivex.baseplatform..*.service.*.*(..))")
    public void services() {}

    /**
     * 定义在Service层（递归）.
     */
    @Pointcut("execution (* com.talrivex.baseplatform..*.service..*.*(..))")
    public void servicesRecursively() {}
}
