/*
 * Renders a progress bar from attributes alone. doStartTag writes nothing and includes the body.
 * doEndTag checks that the id is non-blank, writes an empty div carrying it, writes the
 * dtprogressbar.js.ftl template and resets the attributes. Because the div is written at the end,
 * any body output comes before it, and a blank id writes no markup before the JspException.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 进度条控件标签类
 * @File: ProgressBarTag.java
 */
public class ProgressBarTag extends BaseCompTag{
	private static final long serialVersionUID = -7182176766270310441L;
	/** 进度条的值 */
    private String value = null;
    /** 进度条的最大值 */
    private Integer max = null;
    /** 是否显示 0-100%进度标签，默认true */
    private boolean showLabel = true;
    /** 达到动画进度时显示的文本 */
    private String startText = null;
    /** 达到100%进度时显示的文本 */
    private String completeText = null;

    /** 进度值改变时被调用 */
    private String onChange = null;
    /** 在进度完成之后，即在见进度值达到最大值之时被调用 */
    private String onComplete = null;
    
	@Override
	public int doStartTag() throws JspException {
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		
		try {
            // 如果id为空则抛出异常
            if (StringUtils.isBlank(this.getId()))
                throw new JspException("标签的id不能为空！");
            this.writeln("<div id='"+this.getId()+"'></div>");
            // 获取模板内容
            this.writeTemplate("dtprogressbar.js.ftl");
            
        } catch (Exception ex) {
            // Rethrowing skips the reset below, so the attributes keep their values when the id is
            // blank or the template fails.
            throw ex;
        }
		
		// 重置所有属性
		this.setPropertyDefaultValue();
		
		return EVAL_PAGE;
	}

	/**
	 * 属性重置
	 */
	private void setPropertyDefaultValue(){
		value = null;
	 	// max is an Integer so that null marks an unset attribute; it returns to null here, while
	 	// showLabel goes back to true to match its initializer.
	 	max = null;
	 	showLabel = true;
	 	startText = null;
	 	completeText = null;

	 	onChange = null;
	 	onComplete = null;
	}
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Integer getMax() {
		return max;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public String getStartText() {
		return startText;
	}

	public void setStartText(String startText) {
		this.startText = startText;
	}

	public String getCompleteText() {
		return completeText;
	}

	public void setCompleteText(String completeText) {
		this.completeText = completeText;
	}

	public String getOnChange() {
		return onChange;
	}

	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}

	public String getOnComplete() {
		return onComplete;
	}

	public void setOnComplete(String onComplete) {
		this.onComplete = onComplete;
	}
}
