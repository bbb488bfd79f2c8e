package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * 按钮标签.
 * </p>
 * <pre>
 * <b>		
 * 	使用示例:
 * <b>
 * 	指定button的click事件: &lt;dt:button id="searchBtn" click="alert('click')"&gt;查询&lt;/dt:button&gt;
 * </pre>
 */
public class ButtonTag extends BaseCompTag {
	private static final long serialVersionUID = -7182176766270310441L;
	
	/** 按钮的文本 */
	private String label = null;
	/** 按钮的文本是否显示 */
	private boolean showLabel = true;
	/** 按钮是否禁用 */
	private boolean disabled = false;
	/** 按钮的类型，例如：“close” */
	private String type = null;
	/** 按钮的图标样式，例如：“ui-icon-gear” */
	private String icon = null;
	/** click事件 */
	private String click = null;
	/** 是否聚焦 */
	private boolean focused = true;
	
	/**
	 * 开始标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doStartTag() throws JspException {
		// The body is written straight to the page before the button element, because the button
		// markup is only emitted in doEndTag.
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * 结束标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doEndTag() throws JspException {
		try {
			// A blank id fails the tag before the button or its script is written.
			if(StringUtils.isBlank(getId())){
				throw new JspException("标签的id不能为空！");
			}
			// Only the id goes into the markup here, and the element itself is empty.
			writeln("<button type='button' " + "id='" + getId() + "'>" + "</button>");
			writeTemplate("dtbutton.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		
		//参数恢复默认值
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}

	/**
	 * 参数恢复默认值
	 * void setPropertyDefaultValue()
	 */
	private void setPropertyDefaultValue() {
		// These values must stay equal to the field initializers, or a reused instance starts with
		// different defaults than a new one.
		label = null;
		showLabel = true;
		disabled = false;
		type = null;
		icon = null;
		click = null;
		focused = true;
	}
	
	/**
	 * 
	 * 获得标签的文本 
	 * @return label 标签的文本
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * 
	 * 设置标签的文本 
	 * @param label 标签的文本
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * 
	 * 获得标签的文本是否显示
	 * @return showLabel 标签的文本是否显示
	 */
	public boolean getShowLabel() {
		return showLabel;
	}

	/**
	 * 
	 * 设置标签的文本是否显示 
	 * @param showLabel 标签的文本是否显示
	 */
	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	/**
	 * 
	 * 获得标签是否禁用 
	 * @return disabled 标签是否禁用
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * 
	 * 设置标签是否禁用 
	 * @param disabled 标签是否禁用
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * 
	 * 获得标签是否聚焦
	 * @return focused 标签是否聚焦
	 */
	public boolean isFocused() {
		return focused;
	}

	/**
	 * 
	 * 设置标签是否聚焦 
	 * @param focused 标签是否聚焦
	 */
	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/**
	 * 
	 * 获得标签的类型，例如：“close”
	 * @return type 标签的类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * 设置标签的类型，例如：“close” 
	 * @param type 标签的类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 
	 * 获得标签的图标样式，例如：“ui-icon-gear”
	 * @return icon 标签的图标样式
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * 
	 * 设置标签的图标样式，例如：“ui-icon-gear” 
	 * @param icons 标签的图标样式
	 */
	public void setIcon(String icons) {
		this.icon = icons;
	}

	/**
	 * 
	 * 获得标签的click事件
	 * @return click 标签的click事件
	 */
	public String getClick() {
		return click;
	}

	/**
	 * 
	 * 设置标签的click事件
	 * @param click 标签的click事件
	 */
	public void setClick(String click) {
		this.click = click;
	}

}
