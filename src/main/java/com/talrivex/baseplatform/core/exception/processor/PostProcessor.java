/*
 * Declares one hook that takes a thrown exception and returns a result.
 */
package com.talrivex.baseplatform.core.exception.processor;

/**
 * 抽象异常处理器接口
 * 
 */
public interface PostProcessor {

	public Object postProcess(Throwable ex);
}
