/*
 * Renders a switch button as a checkbox input followed by the script from the
 * dtswitchbutton.js.ftl template. doStartTag opens the input, adding the id and checkbox type when
 * an id is set. doEndTag writes a closing input tag, requires a non-blank id, writes the template
 * and resets the attributes to their defaults.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 开关按纽控件标签类 
 * @File: SwitchButtonTag.java
 * @Description: 
 	<dt:SwitchButtonTag id="a" 
        checked="false"
        disabled="false" 
        classes="true" 
        duration="5" 
        dragThreshold="5" 
        autoResize="true" 
        disabledClass="null" 
	  />
 */
public class SwitchButtonTag extends BaseCompTag {
	private static final long serialVersionUID = 2415679452647096265L;
	/** 是否选中 */
	private boolean checked = true;
	/** 不可用 */
	private boolean disabled = false;
	/** 自定义样式 */
	private String classes = null;
	/** 动画效果执行速度(毫秒)，默认200 */
	private int duration = 200;
	/** 移动阈值 */
	private int dragThreshold = 5;
	/** 是否自动调整大小，默认true */
	private boolean autoResize = true;
	/** 禁用时的样式 */
	private String disabledClass = null;
	@Override
	public int doStartTag() throws JspException {
		// With a blank id the input carries no id or type attribute, and doEndTag then fails.
		if(StringUtils.isBlank(id)){
        	this.write("<input>");
        }else{
        	// For example, id "sw1" gives <input id='sw1' type='checkbox'>.
        	this.write("<input id='"+this.getId()+"' type='checkbox'>");
        }
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		// Written before the id check, so with a blank id the closing tag is still emitted before
		// the JspException.
		this.write("</input>");
		try {
            // 如果id为空则抛出异常
            if (StringUtils.isBlank(this.getId()))
                throw new JspException("标签的id不能为空！");
            // 获取模板内容
            this.writeTemplate("dtswitchbutton.js.ftl");
            
        } catch (Exception ex) {
            // Rethrowing skips the reset below, so a failed use leaves the attributes as they were
            // set.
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
		// checked returns to true, matching its initializer, so a tag without a checked attribute
		// yields a checked switch. duration 200 and dragThreshold 5 likewise match their
		// initializers.
		checked = true;
		disabled = false;
		classes = null;
		duration = 200;
		dragThreshold = 5;
		autoResize = true;
		disabledClass = null;
	}
	
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	public String getClasses() {
		return classes;
	}
	public void setClasses(String classes) {
		this.classes = classes;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getDragThreshold() {
		return dragThreshold;
	}
	public void setDragThreshold(int dragThreshold) {
		this.dragThreshold = dragThreshold;
	}
	public boolean isAutoResize() {
		return autoResize;
	}
	public void setAutoResize(boolean autoResize) {
		this.autoResize = autoResize;
	}
	public String getDisabledClass() {
		return disabledClass;
	}
	public void setDisabledClass(String disabledClass) {
		this.disabledClass = disabledClass;
	}
}
