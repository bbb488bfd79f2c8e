/*
 * A tree node as a bean that can express structure in two ways: id and pId link nodes by key,
 * while children holds nested nodes directly. children starts as an empty list rather than null,
 * and checked starts false.
 */
package com.talrivex.baseplatform.ui.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点，属性名为树标签默认使用的键：id、pId、name、checked、children
 */
public class TreeNode {
	/** 节点主键 */
	private String id;

	/** 父节点主键 */
	private String pId;

	/** 显示的文本 */
	private String name;

	/** 是否选中 */
	private boolean checked;

	/** 子节点 */
	private List<TreeNode> children = new ArrayList<TreeNode>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getpId() {
		return pId;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this node. setChildren
	 * stores whatever list it receives, including null.
	 */
	public List<TreeNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}
}
