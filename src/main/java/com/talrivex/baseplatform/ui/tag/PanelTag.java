/*
 * Renders a panel. doStartTag opens an outer div carrying the id and, when url is blank, also
 * writes a header with the title and opens a content div that wraps the included body. With a url
 * set, it writes only the outer div and skips the body. doEndTag mirrors that choice when closing,
 * writes the dtpanel.js.ftl template and clears title and url.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * 面版控件,配属性参数赋值才完整
 */

public class PanelTag extends BaseCompTag {
	private String title = "";  // 标题
	private String url = "";  // 请求地址
	private String open = ""; // 打开
	private String close = ""; // 关闭
    private String min = "";  // 最小化
    private String extend = ""; // 扩展  
    private String height = "";
    private boolean ajajx = false;
    
	@Override
	public int doStartTag() throws JspException {
		try{
			String elemId = this.getId();
			// The id is concatenated without a blank check, so a null id is written as the text
			// null.
			this.writeln("<div id='" + elemId + "'>");
			if(StringUtils.isBlank(this.url)) {
				this.writeln("<div class='dtui-panel-header'>");
				this.writeln("<span class='dtui-panel-title'>" + this.title + "</span></div>");
				this.writeln("<div class='dtui-panel-content'>");
			}
		}catch(Exception ex){
			// The original exception is dropped, and callers see only a JspTagException with a
			// fixed message.
			throw new JspTagException("错误");
		}
		if(StringUtils.isBlank(this.url)) {
			return EVAL_BODY_INCLUDE;
		} else {
			return SKIP_BODY;
		}
	}

	@Override
	public int doEndTag() throws JspException {
		try {
			// Must match the test in doStartTag, because the content div was opened only for a
			// blank url.
			if(StringUtils.isBlank(this.url)) {
				this.writeln("</div>");
			}
			this.writeln("</div>");
			this.writeTemplate("dtpanel.js.ftl");
			
			this.reset();

			return EVAL_PAGE;
		} catch (Exception e) {
			throw new JspTagException("错误");
		}
	}
	
	/**
	 * Only title and url return to empty; the other attributes keep their last values.
	 */
	private void reset(){
		this.title = "";
		this.url = "";
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getClose() {
		return close;
	}
	public void setClose(String close) {
		this.close = close;
	}
	public String getMin() {
		return min;
	}
	public void setMin(String min) {
		this.min = min;
	}
	
	
	
	/**
	 * Overrides the inherited height accessors, so height is held in this class's own field.
	 */
	@Override
	public String getHeight() {
		return height;
	}
	@Override
	public void setHeight(String height) {
		this.height = height;
	}
	public boolean getAjax() {
		return ajajx;
	}
	public void setAjax(boolean ajajx) {
		this.ajajx = ajajx;
	}

	public String getOpen() {
		return open;
	}
	public void setOpen(String open) {
		this.open = open;
	}
	public String getExtend() {
		return extend;
	}
	public void setExtend(String extend) {
		this.extend = extend;
	}
	
	
	
}
