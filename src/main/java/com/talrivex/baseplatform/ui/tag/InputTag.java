/*
 * Renders a form field and then the script template "dtinput.js.ftl". doStartTag fills in the
 * field name from the id when none is given, looks up a missing value in the request under that
 * name, encodes the value through JsStringUtils, and writes one element chosen by inputType.
 * doEndTag requires a non-blank id, writes the template and resets the attributes so the instance
 * can be reused. The value resolved in doStartTag is still held in its field when the template is
 * written.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.JsStringUtils;
import com.talrivex.baseplatform.ui.pub.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class InputTag extends BaseCompTag {

	private static final long serialVersionUID = 4842491653567772809L;
	// 输入框的标签
	private String label = null;
	// 输入框类型：text,password,hidden,textarea
	private String inputType = "text";
	// 输入框的值：可以为常量，也可以为人HttpServletRequest的getAttribute()方法
	private String value = null;
	// 输入框的最大值
	private String maxVal = null;
	// 输入框的最小值
	private String minVal = null;
	// 输入框输入的内容是否需要负号分割，True为需要，False为不需要
	private boolean displaySplitChar = false;
	// 输入框输入的内容是否为必填项，True为需要，False为不需要
	private boolean required = false;
	// 输入框输入的内容长度,可以为一位数字或两位数，逗号分割的数字组合
	private String length = null;
	// 输入框输入的内容在失去焦点时，是否需要进行验证，True为需要，False为不需要
	private boolean immValidate = false;
	// 输入框输入的内容提示或注释，显示在label前边
	private String prompt = null;
	// 输入框内容是否只读
	private boolean readonly = false;
	// 输入框是否不可用
	private boolean disabled = false;
	 //输入框名称
	private String name = null; 
	// 输入框内容小数保留位数
	private Integer decimalLength = null;
	//输入框内容正则表达式校验公式
	private String regexp = null;
	// 输入框内容禁用字符
	private String forbiddenChars = null;
	/**
	 * @Title: doStartTag
	 * @Description: 输入框的开始标签
	 * @return int
	 */
	public int doStartTag() throws JspException {
		try {
			String elemId = this.getId();
			// name is resolved first because the request lookup below uses it. The reset sets it
			// back to null, so each use derives it again from the id.
			if(StringUtils.isBlank(name)){
				name = elemId;
			}
			// Only an unset value is looked up, so an explicit value, even an empty one, is kept.
			// A null or empty-string result leaves value null.
			if (value == null) {
				HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
				Object objVal = WebUtils.parseTagName(name, request);
				if (objVal != null && !"".equals(objVal)) {
					value = String.valueOf(objVal);
				}
			}
			// Blank values skip encoding. JsStringUtils runs before escapeHtml, so textarea
			// content passes through both.
			if (StringUtils.isNotBlank(value)) {
				value = JsStringUtils.encodeSingleQuote(value);
				value = JsStringUtils.encodeScriptEndTag(value);
			}
			String readonlyAndDisabled = "";
			// Each flag adds an attribute with a leading space; both true give ' readonly=readonly
			// disabled=disabled'.
			if (readonly) {
				readonlyAndDisabled += " readonly=readonly";
			}
			if (disabled) {
				readonlyAndDisabled += " disabled=disabled";
			}
			// Type matching ignores case, and null or any other type, such as 'number', falls
			// through to a text input. Only the password and text inputs carry readonly/disabled,
			// and only the textarea writes the value into the markup.
			if (inputType != null && "password".equalsIgnoreCase(inputType)) {
				writeln("<input type='password' id='" + elemId+"' name='"+name+"'" + readonlyAndDisabled + "></input>");
			} else if (inputType != null && "hidden".equalsIgnoreCase(inputType)) {
				writeln("<input type='hidden' id='" + elemId+"' name='"+name + "'></input>");
			} else if (inputType != null && "textarea".equalsIgnoreCase(inputType)) {
				writeln("<textarea id='" + elemId + "' name='" +name+"'>"+StringEscapeUtils.escapeHtml(value)+ "</textarea>");
			} else {
				writeln("<input type='text' id='" + elemId +"' name='"+name+"'" + readonlyAndDisabled + "></input>");
			}
			return Tag.EVAL_BODY_INCLUDE;

		} catch (Exception ex) {
			// Any failure here, including one from the request lookup, becomes a JspTagException
			// with a fixed message.
			throw new JspTagException("错误");
		}

	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.TagSupport#doEndTag()
	 */
	@Override
	public int doEndTag() throws JspException{
		try {
			if (StringUtils.isBlank(this.getId())) {
				throw new JspException("标签的id不能为空！");
			}
			// The template is written only for a non-blank id. Any failure fails the tag.
			this.writeTemplate("dtinput.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		// The attributes are reset after the template was written.
		setPropertyDefaultValue();
		return Tag.EVAL_PAGE;
	}
	
	/**
	 * @Title: setPropertyDefaultValue
	 * @Description: 设置标签属性的默认值
	 * @return void
	 */
	private void setPropertyDefaultValue() {
			label = null;
			// inputType returns to 'text' and name to null, which the next doStartTag replaces
			// with the id.
			inputType = "text";
			value =null;
			maxVal =null;
			minVal =null;
			displaySplitChar =false;
			required =false;
			length =null;
			immValidate = false;
			prompt =null;
			readonly =false;
			disabled =false;
			name =null;
			decimalLength =null;
			forbiddenChars=null;
		regexp = null;
		
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getMaxVal() {
		return maxVal;
	}

	public void setMaxVal(String maxVal) {
		this.maxVal = maxVal;
	}

	public String getMinVal() {
		return minVal;
	}

	public void setMinVal(String minVal) {
		this.minVal = minVal;
	}

	public boolean isDisplaySplitChar() {
		return displaySplitChar;
	}

	public void setDisplaySplitChar(boolean displaySplitChar) {
		this.displaySplitChar = displaySplitChar;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public boolean isImmValidate() {
		return immValidate;
	}

	public void setImmValidate(boolean immValidate) {
		this.immValidate = immValidate;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public Integer getDecimalLength() {
		return decimalLength;
	}

	public void setDecimalLength(Integer decimalLength) {
		this.decimalLength = decimalLength;
	}

	public String getRegexp() {
		return regexp;
	}

	public void setRegexp(String regexp) {
		this.regexp = regexp;
	}

	public String getForbiddenChars() {
		return forbiddenChars;
	}

	public void setForbiddenChars(String forbiddenChars) {
		this.forbiddenChars = forbiddenChars;
	}

}
