/*
 * After-throwing advice for service-layer methods: it looks up the thrown exception's definition
 * by class name and runs that definition's post-processors in order, while the exception itself
 * keeps propagating to the caller.
 */
package com.talrivex.baseplatform.core.aop;

import com.talrivex.baseplatform.core.exception.definition.ExceptionDefinitionReader;
import com.talrivex.baseplatform.core.exception.processor.PostProcessor;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;

/**
 * 异常处理切面
 * 
 *
 */
@Aspect
public class ExceptionAspect {
	/**
	 * 日志
	 */
	private static Log log = LogFactory.getLog(ExceptionAspect.class);

	/**
	 * 异常处理程序定义读取器
	 */
	private ExceptionDefinitionReader reader;
	
	/**
	 * 设置异常处理程序定义读取器
	 * 
	 * @param reader
	 *            异常定义读取器
	 */
	public void setReader(ExceptionDefinitionReader reader) {
		// Must be set, with init already called on the reader, before any service method throws;
		// getDefinition fails on an uninitialized reader.
		this.reader = reader;
	}
	
	/**
     * 在Service层异常抛出后进行处理
     *
     * @param ex
     *            异常对象
     */
    @AfterThrowing(pointcut = "com.talrivex.baseplatform.core.aop.AppArchitectureAspect.services()", throwing = "ex")
    public void logAllServiceExceptions(Throwable ex) {
    	log.debug("after throwing...");
    	
    	// The lookup uses the exact runtime class name, so an exception not listed in the
    	// configuration gets an empty default definition.
    	List<PostProcessor> processors = reader.getDefinition(ex.getClass().getName()).getPostProcessors();
    	
    	for (PostProcessor processor : processors) {
    		// A processor that throws ends the loop early, and later processors are not run.
    		processor.postProcess(ex);
    	}
    }
}
