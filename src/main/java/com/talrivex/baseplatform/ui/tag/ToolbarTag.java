/*
 * Adds no markup of its own: the body goes straight to the output and the page continues after it.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;

/**
 * 工具条标签
 */
@SuppressWarnings("serial")
public class ToolbarTag extends BaseCompTag {
	@Override
	public int doStartTag() throws JspException {
		return EVAL_BODY_INCLUDE;
	}
	
	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}
	
}
