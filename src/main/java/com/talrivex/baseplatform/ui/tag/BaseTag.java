/*
 * Base tag that writes text to the page's JspWriter and reads the context path, both through
 * pageContext, which the container sets before the tag runs. An IOException on output is rethrown
 * as a JspTagException that carries only the message.
 */
package com.talrivex.baseplatform.ui.tag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 标签基类，提供向页面输出内容的方法
 */
public abstract class BaseTag extends TagSupport {
	private static final long serialVersionUID = -3702471377845316562L;

	/**
	 * 向页面输出内容
	 * @param content 输出的内容
	 * @throws JspException
	 */
	protected void write(String content) throws JspException {
		try {
			pageContext.getOut().write(content);
		} catch (IOException ex) {
			throw new JspTagException(ex.getMessage());
		}
	}

	/**
	 * 向页面输出内容并换行
	 * @param content 输出的内容
	 * @throws JspException
	 */
	protected void writeln(String content) throws JspException {
		// Appends \n, not the platform line separator.
		write(content + "\n");
	}

	/**
	 * 获得项目的发布路径，如"/app"
	 * @return 项目的发布路径
	 */
	protected String getContextPath() {
		// This is the empty string for an application deployed at the root context.
		return ((HttpServletRequest) pageContext.getRequest()).getContextPath();
	}
}
