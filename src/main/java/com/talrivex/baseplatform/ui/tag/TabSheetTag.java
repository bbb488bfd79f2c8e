/*
 * Collects one tab's attributes and evaluated body, packs them into a TabSheet and appends it to
 * the nearest enclosing TabsTag, which later renders the whole set. doAfterBody keeps the body
 * text, and doEndTag builds the value, adds it and clears the fields so a reused handler starts
 * empty. Outside any TabsTag ancestor, the end tag throws a JspException.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.vo.TabSheet;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 选项卡TAG类
 */
public class TabSheetTag extends BodyTagSupport {
	private static final long serialVersionUID = 6064027273654940822L;
	// 选项卡名称
	private String label = null;
	// 选项卡链接
	private String url = null;
	// 选项卡图标
	private String imgUrl = null;
	// 选项卡内容
	private String content = null;

	/**
	 * 获得TabSheet的所有内容，并赋值content变量。
	 */
	@Override
	public int doAfterBody() throws JspException {
		BodyContent bodycontent = getBodyContent();
		content = bodycontent.getString();
		// Returning SKIP_BODY evaluates the body only once, so content holds a single pass.
		return SKIP_BODY;
	}

	/**
	 * 将content和其它属性赋值给TabSheet，并将自已添加到TabsTag的列表中。
	 */
	@Override
	public int doEndTag() throws JspException {
		TabSheet tabSheet = new TabSheet();
		tabSheet.setId(getId());
		tabSheet.setLabel(label);
		tabSheet.setUrl(url);
		tabSheet.setContent(content);
		tabSheet.setImgUrl(imgUrl);
		// This end tag runs before the enclosing tag's own end tag, so the parent's list is
		// complete when the parent renders.
		TabsTag tab = this.getParentTabsTag();
		if (tab != null) {
			tab.addTabSheet(tabSheet);
			// 返回时，清空属性
			setPropertyDefaultValue();
			return EVAL_PAGE;
		} else {
			throw new JspException("tabSheet标签必须在tabs标签内部使用！");
		}
	}

	/**
	 * 获得父TabsTag，如果存在多层，则获得最近的一层TabsTag。
	 * 
	 * @return 最近的TabsTag,若无则返回null。
	 */
	private TabsTag getParentTabsTag() {
		Tag parent = this;
		// The search starts one level above this tag and stops at the first TabsTag, skipping any
		// other tags in between.
		do {
			parent = parent.getParent();
			if (parent instanceof TabsTag) {
				return (TabsTag) parent;
			}
		} while (parent != null);
		return null;
	}

	/**
	 * 设置默认属性值
	 */
	private void setPropertyDefaultValue() {
		label = null;
		url = null;
		imgUrl = null;
		content = null;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the imgUrl
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param imgUrl the imgUrl to set
	 */
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
