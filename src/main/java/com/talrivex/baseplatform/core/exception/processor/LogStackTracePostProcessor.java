/*
 * Logs an exception's message, then all of its stack frames as one info entry with a newline after
 * each frame, and returns true.
 */
package com.talrivex.baseplatform.core.exception.processor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 打印异常的堆栈信息处理器
 * 
 */
public class LogStackTracePostProcessor implements PostProcessor {

	private static Log log = LogFactory
			.getLog(LogStackTracePostProcessor.class);

	@Override
	public Object postProcess(Throwable ex) {
		log.info("[postProcess()][exception msg: " + ex.getMessage() + "]");
		log.info("[postProcess()][stack trace]:");
		String trace = "";
		for (StackTraceElement element : ex.getStackTrace()) {
			trace += element.toString() + "\n";
		}
		log.info(trace);
		// The result is true for every exception passed in.
		return true;
	}
}
