/*
 * Writes an img element carrying the tag's id, then the verification-code script template, after
 * turning src into a path under the web application's context. doStartTag rewrites src in the
 * field itself, and doEndTag restores the three defaults so a reused instance starts again from
 * them.
 */
package com.talrivex.baseplatform.ui.tag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * 图像验证码标签
 */
public class VerifycodeTag extends BaseCompTag{
	private static final long serialVersionUID = -5906636394612932906L;
	
	private String src = "verifycode.do";
	private String codecount = "4";
	private String codestyle = "mix";
	
	@Override
	public int doStartTag() throws JspException {
		try {
			if(StringUtils.isNotBlank(src)){
				// 获得项目的发布名
				String path = this.getContextPath();
				// With context path /app, verifycode.do becomes /app/verifycode.do and /img.do
				// becomes /app/img.do; a blank src is left as it is.
				if(!src.startsWith("/")){
					src = path + "/" + src;
				} else{
					src = path + src;
				}
			}
			String elemId = getId();
			writeln("<img id='" + elemId + "'/>");
			writeTemplate("dtverifycode.js.ftl");
			return EVAL_BODY_INCLUDE;
		} catch (Exception ex) {
			throw new JspTagException("错误");
		}
	}
	
	@Override
	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().write("");
			src = "verifycode.do";
			codecount = "4";
			codestyle = "mix";
		} catch (IOException ex) {
			throw new JspTagException("错误");
		}
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}
	
	/**
	 * Without this reset, a reused instance whose next use sets no src would turn
	 * /app/verifycode.do into /app/app/verifycode.do.
	 */
	private void setPropertyDefaultValue() {
		src = "verifycode.do";
		codecount = "4";
		codestyle = "mix";
	}

	/**
	 * @return the src
	 */
	public String getSrc() {
		return src;
	}

	/**
	 * @param src the src to set
	 */
	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * @return the codecount
	 */
	public String getCodecount() {
		return codecount;
	}

	/**
	 * @param codecount the codecount to set
	 */
	public void setCodecount(String codecount) {
		this.codecount = codecount;
	}

	/**
	 * @return the codestyle
	 */
	public String getCodestyle() {
		return codestyle;
	}

	/**
	 * @param codestyle the codestyle to set
	 */
	public void setCodestyle(String codestyle) {
		this.codestyle = codestyle;
	}
	
}
