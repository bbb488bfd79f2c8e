/*
 * Builds a tree of TreeNode objects from nested JSP treeNode tags. doStartTag empties this tag's
 * children list, and each nested treeNode appends its own node to that list when it closes.
 * doEndTag then packs this tag's attributes and a copy of the collected children into one node. It
 * hands that node to the nearest enclosing treeNode, or at top level to the nearest tree tag. A
 * parent node is therefore only complete after all of its nested tags have ended.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.vo.TreeNode;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 树节点标签，在tree标签内使用，可以嵌套：内层节点成为外层节点的子节点。
 * <pre>
 * 	&lt;dt:tree id="deptTree"&gt;
 * 		&lt;dt:treeNode id="1" name="总部"&gt;
 * 			&lt;dt:treeNode id="11" pId="1" name="财务部"/&gt;
 * 		&lt;/dt:treeNode&gt;
 * 	&lt;/dt:tree&gt;
 * </pre>
 */
public class TreeNodeTag extends TagSupport {
	private static final long serialVersionUID = -2437866384513581826L;

	// 父节点主键
	private String pId = null;

	// 显示的文本
	private String name = null;

	// 是否选中
	private boolean checked = false;

	// 嵌套的子节点
	private final List<TreeNode> children = new ArrayList<TreeNode>();

	@Override
	public int doStartTag() throws JspException {
		// A container may reuse a pooled tag instance, so clearing here keeps children from an
		// earlier use out of this node.
		children.clear();
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * 由属性生成树节点，交给外层的treeNode标签作为子节点，没有外层节点时交给最近的tree标签
	 */
	@Override
	public int doEndTag() throws JspException {
		TreeNode treeNode = new TreeNode();
		treeNode.setId(getId());
		treeNode.setpId(pId);
		treeNode.setName(name);
		treeNode.setChecked(checked);
		// The list is copied because this same children list is cleared and refilled the next time
		// the instance starts.
		treeNode.setChildren(new ArrayList<TreeNode>(children));

		// Both ancestors are looked up, but the nearest treeNode is used first. A node therefore
		// reaches the tree tag only when no treeNode encloses it.
		TreeNodeTag parentNode = (TreeNodeTag) findAncestorWithClass(this, TreeNodeTag.class);
		TreeTag tree = (TreeTag) findAncestorWithClass(this, TreeTag.class);
		if (parentNode != null) {
			// The parent's private list can be written directly because the parent is the same
			// class.
			parentNode.children.add(treeNode);
		} else if (tree != null) {
			tree.addTreeNode(treeNode);
		} else {
			throw new JspException("treeNode标签必须在tree标签内部使用！");
		}
		// 返回时，清空属性
		pId = null;
		name = null;
		checked = false;
		return EVAL_PAGE;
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
}
