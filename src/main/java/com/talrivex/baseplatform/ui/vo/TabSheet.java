/*
 * Holds one tab's id, label, link, icon and body as plain string properties. Nothing is checked or
 * defaulted, so any field left unset reads as null, and each setter only stores its argument.
 */
package com.talrivex.baseplatform.ui.vo;

/**
 * 选项卡
 */
public class TabSheet {
	/** 选项卡id，也是其内容div的id */
	private String id;

	/** 选项卡名称 */
	private String label;

	/** 选项卡链接 */
	private String url;

	/** 选项卡图标 */
	private String imgUrl;

	/** 选项卡内容 */
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
