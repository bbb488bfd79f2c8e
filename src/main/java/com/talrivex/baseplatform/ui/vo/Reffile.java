/*
 * Pairs a referenced file's path with a flag for whether a compressed variant exists. Both are
 * plain properties with no checks, and compress defaults to false.
 */
package com.talrivex.baseplatform.ui.vo;

/**
 * 组件引用的文件（js或css），路径相对于前端框架的根路径
 */
public class Reffile {
	/** 文件路径，如js/dtui.grid.js */
	private String path;

	/** 是否有压缩（.min）版本 */
	private boolean compress;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean compress) {
		this.compress = compress;
	}
}
