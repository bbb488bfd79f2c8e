/*
 * Bean that describes how one exception is handled: its code, its message, whether the parent's
 * handling rules also apply, and an ordered list of post-processors. The list is created once and
 * grows only through the two add methods.
 */
package com.talrivex.baseplatform.core.exception.definition;

import com.talrivex.baseplatform.core.exception.processor.PostProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常定义：异常代码、异常消息、是否继承父类的处理规则及后处理器集合
 * 
 * 
 */
public class ExceptionDefinition {
    /**
     * 异常代码
     */
    private String exceptionCode;

    /**
     * 异常消息
     */
    private String exceptionMessage;

    /**
     * 是否继承父类的处理规则，默认不继承
     */
    private boolean additive = false;

    /**
     * 后处理器集合，按加入的顺序执行
     */
    private final List<PostProcessor> postProcessors = new ArrayList<PostProcessor>();

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public boolean isAdditive() {
        return additive;
    }

    public void setAdditive(boolean additive) {
        this.additive = additive;
    }

    /**
     * 增加一个后处理器
     * 
     * @param postProcessor 后处理器
     */
    public void addPostProcessor(PostProcessor postProcessor) {
        // Appends at the end; the same processor added twice appears twice.
        postProcessors.add(postProcessor);
    }

    /**
     * 增加一组后处理器
     * 
     * @param processors 后处理器集合
     */
    public void addPostProcessors(List<PostProcessor> processors) {
        // Appends after the existing ones, in the given list's order; a null list makes
        // ArrayList.addAll throw NullPointerException.
        postProcessors.addAll(processors);
    }

    public List<PostProcessor> getPostProcessors() {
        // Returns the internal list itself, not a copy, so a caller's add or clear changes this
        // definition.
        return postProcessors;
    }
}
