/*
 * Renders a month picker as a div wrapper followed by the script from the dtmonthpicker.js.ftl
 * template. doStartTag settles the field name, falling back to the tag id when the name is blank.
 * When no initValue attribute was given, it fills initValue from the request through
 * WebUtils.parseTagName, then opens the div so the body lands inside it. doEndTag closes the div,
 * requires a non-blank id, writes the template and then restores every attribute field to its
 * default, so a reused handler instance starts clean.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * @File: MonthPickerTag.java
 * @Title: 日期月份选择框标签
 * @Description: 
	<dt:MonthPickerTag name="timeDetail"
				initValue="2014-05-01"
				valueFormat="yyyy-MM-dd"
				textFormat="yyyy-MM"
				onChange="" 
	/>
 */
public class MonthPickerTag extends BaseCompTag{
	private static final long serialVersionUID = 6591577171515174070L;
	/** 标签名,在form表单提交时，用来绑定对应的action成员变量 */
	private String name = null;
	/** 标签显示文字 */
	private String label = null;
	/** 显示框是否只读，默认false */
	private boolean readyOnly = false;
	/** 输入框是否必填，默认false(非必填) */
	private boolean required = false;
	/** 控件是否禁用，默认false(非禁用) */
	private boolean disabled = false;
	/** 初始化的值 */
	private String initValue = null;
	/** 值的格式 */
	private String valueFormat = null;
	/** 显示文本的格式 */
	private String textFormat = null;
	/** 显示提示的文本 */
	private String prompt = null;
	/** 选中事件 */
	private String onChange = null;

	@Override
	public int doStartTag() throws JspException {
		try {
			String elemId = getId();
			// 如果name为空，则用elemId替换
			if(StringUtils.isBlank(name)){
				// A blank or missing name attribute takes the tag id: id "monthSel" with no name
				// gives name "monthSel", and the value lookup below then uses that id.
				name = elemId;
			}
			
			// 如果initValue为空，则按name从请求中取值
			if(initValue == null){
				HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
				Object objVal = WebUtils.parseTagName(name, request);
				// Only a non-null value other than the empty string counts; otherwise initValue
				// stays null. An explicit initValue attribute, even "", skips this lookup, because
				// only null triggers it.
				if(objVal != null && !"".equals(objVal)){
					initValue = String.valueOf(objVal);
				}
			}
			this.writeDivStart(this.getId());
		} catch (Exception ex) {
			// Any failure here, including one while writing the div, is printed and swallowed, and
			// the body is still included.
			ex.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}
	/**
	 * 输出div开始标签
	 * @param Id
	 * @throws JspException
	 */
	private void writeDivStart(String Id) throws JspException{
        // Tests the inherited id field rather than the parameter: a blank id gives a bare div, and
        // id "m1" gives <div id='m1'>.
        if(StringUtils.isBlank(id)){
        	this.write("<div>");
        }else{
        	this.write("<div id='"+this.getId()+"'>");
        }
    }
	/**
	 * div结束标签
	 */
	@Override
	public int doEndTag() throws JspException {
		// The closing div is written before the id check, so a blank id still closes the wrapper
		// and then fails with the JspException below.
		this.write("</div>");
		try {
            // 如果id为空则抛出异常
            if (StringUtils.isBlank(this.getId()))
                throw new JspException("标签的id不能为空！");

            // 获取模板内容
            this.writeTemplate("dtmonthpicker.js.ftl");
            
        } catch (Exception ex) {
            // Rethrowing skips the reset below, so the attribute fields keep their values when the
            // id is blank or the template fails.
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
		// Restores the same defaults as the field initializers. A new attribute field needs a
		// matching line here, or its value carries into the next use of this handler.
		name = null;
		label = null;
		readyOnly = false;
		required = false;
		disabled = false;
		initValue = null;
		valueFormat = null;
		textFormat = null;
		prompt = null;
		onChange = null;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isReadyOnly() {
		return readyOnly;
	}
	public void setReadyOnly(boolean readyOnly) {
		this.readyOnly = readyOnly;
	}
	public String getInitValue() {
		return initValue;
	}
	public void setInitValue(String initValue) {
		this.initValue = initValue;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public boolean isRequired() {
		return required;
	}
	public void setRequired(boolean required) {
		this.required = required;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	public String getTextFormat() {
		return textFormat;
	}
	public void setTextFormat(String textFormat) {
		this.textFormat = textFormat;
	}
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	public String getOnChange() {
		return onChange;
	}
	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}
	public String getValueFormat() {
		return valueFormat;
	}
	public void setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
	}

}
