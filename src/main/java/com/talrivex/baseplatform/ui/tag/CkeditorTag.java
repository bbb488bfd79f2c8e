package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.WebUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * ckeditor编辑器标签.
 * </p>
 * 
 */
public class CkeditorTag extends BaseCompTag {
	private static final long serialVersionUID = 8880424133326153403L;
	
	/** 组件的name，如果不指定，则使用id作为name */
	private String name = null;
	/** 组件拥有的工具栏,Full:尽可能的工具栏,Basic:操作所需的最基本的工具栏(原ckeditor的配置,不是dt扩展的)
            Default:在default模式下的功能  */
	private String toolbar = "Full";
	/** 组件的皮肤样式 */
	private String skin = "kama";
	/** 文件上传的url */
	private String uploadUrl = null;
	/** 文件浏览的url */
	private String browseUrl = null;
	/** 组件是否必填 */
	private boolean required = false;
	/** 只读状态 */
	private boolean readonly = false;
	/** 组件的提示 */
	private String prompt = null;
	/** ckeditor的路径 */
	private String path = null;
	/** ckeditor的value，用作页面initData参数 */
	private String value = null;
	
	/**
	 * 开始标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doStartTag() throws JspException {
		try {
			// This local shadows the field; the field receives the editor's script base, e.g.
			// context "/app" gives "/app/dtui/js/ckeditor/".
			String path = getContextPath();
			// The name falls back to the id. It must be settled before getValueFromContext, which
			// looks up the request value by name.
			if(StringUtils.isBlank(name)){
				name = id;
			}
			//获取值
			getValueFromContext();
			// Set before writeTemplate, so the template sees the editor path for this request.
			this.path = path + "/dtui/js/ckeditor/";
			writeTemplate("dtckeditor.js.ftl");
		} catch (Exception ex) {
			// Any failure is replaced by a generic JspTagException without the original cause.
			throw new JspTagException("错误");
		}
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
			// Writes an empty string; the editor output was already produced in doStartTag.
			pageContext.getOut().write("");
		} catch (IOException ex) {
			throw new JspTagException("错误");
		}
		//参数默认值
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}
	
	/**
	 * 参数恢复默认值
	 * void setPropertyDefaultValue()
	 */
	private void setPropertyDefaultValue() {
		// Value is not reset here; getValueFromContext clears and recomputes it at the start of
		// every doStartTag.
		name = null;
		toolbar = "Full";
		skin = "kama";
		uploadUrl = null;
		browseUrl = null;
		required = false;
		readonly = false;
		prompt = null;
		path = null;
	}
	
	/**
	 * 从页面中的输入框获取值
	 * void getValueFromContext()
	 * @throws Exception 
	 */
	private void getValueFromContext() throws Exception {
		// Starts as an empty string, not null, so a missing request value still gives the template
		// a defined value.
		value = "";
		// 当前请求的HTTP请求
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		Object objVal = WebUtils.parseTagName(name, request);
		// Null and empty-string request values leave value as "".
		if (objVal != null && !"".equals(objVal)) {
			value = String.valueOf(objVal);
			//回显时按行读取并去掉换行符
			BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(value.getBytes())));
			String online = "";
			value = "";
			while((online = br.readLine()) != null){
				value += online;
			}
			if(br != null){
				br.close();
			}
		}
	}
	
	
	/**
	 * 
	 * 获得ckeditor的name，如果不指定，则使用id作为name 
	 * @return name ckeditor的name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * ckeditor的name，如果不指定，则使用id作为name
	 * @param name ckeditor的name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * 获得ckeditor拥有的工具栏,Full:尽可能的工具栏,Basic:操作所需的最基本的工具栏(原ckeditor的配置,不是dt扩展的)
            Default:在default模式下的功能 
	 * @return toolbar ckeditor拥有的工具栏
	 */
	public String getToolbar() {
		return toolbar;
	}

	/**
	 * 
	 * ckeditor拥有的工具栏,Full:尽可能的工具栏,Basic:操作所需的最基本的工具栏(原ckeditor的配置,不是dt扩展的)
            Default:在default模式下的功能
	 * @param toolbar ckeditor拥有的工具栏
	 */
	public void setToolbar(String toolbar) {
		this.toolbar = toolbar;
	}

	/**
	 * 
	 * 获得ckeditor的皮肤样式 
	 * @return skin ckeditor的皮肤样式
	 */
	public String getSkin() {
		return skin;
	}

	/**
	 * 
	 * 设置ckeditor的皮肤样式 
	 * @param skin ckeditor的皮肤样式
	 */
	public void setSkin(String skin) {
		this.skin = skin;
	}

	/**
	 * 
	 * 获得文件上传的url 
	 * @return uploadUrl 文件上传的url
	 */
	public String getUploadUrl() {
		return uploadUrl;
	}

	/**
	 * 
	 * 文件上传的url 
	 * @param uploadUrl 文件上传的url
	 */
	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	/**
	 * 
	 * 获得文件浏览的url 
	 * @return browseUrl 文件浏览的url
	 */
	public String getBrowseUrl() {
		return browseUrl;
	}

	/**
	 * 
	 * 文件浏览的url 
	 * @param browseUrl 文件浏览的url
	 */
	public void setBrowseUrl(String browseUrl) {
		this.browseUrl = browseUrl;
	}

	/**
	 * 
	 * 获得ckeditor是否必填 
	 * @return required ckeditor是否必填
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * 
	 * 设置ckeditor是否必填 
	 * @param required ckeditor是否必填
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * 
	 * 获得ckeditor是否为只读状态 
	 * @return readonly ckeditor是否为只读状态
	 */
	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * 
	 * 设置ckeditor是否为只读状态 
	 * @param readonly ckeditor是否为只读状态
	 */
	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	/**
	 * 
	 * 获得ckeditor的提示 
	 * @return prompt ckeditor的提示
	 */
	public String getPrompt() {
		return prompt;
	}

	/**
	 * 
	 * 设置ckeditor的提示 
	 * @param prompt ckeditor的提示
	 */
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	/**
	 * 
	 * 获得ckeditor的路径
	 * @return path ckeditor的路径
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 
	 * 设置ckeditor的路径
	 * @param path ckeditor的路径
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * 
	 * 获得ckeditor的value，用作页面initData参数
	 * @return value ckeditor的value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 
	 * 设置ckeditor的value，用作页面initData参数
	 * @param value ckeditor的value
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
