/*
 * Holds one grid column's settings as bean properties, each with a plain getter and setter and no
 * checks or conversion. Width, options, rules and formatter settings stay as strings, and an unset
 * string reads as null. Booleans default to false, so an unconfigured column is not sortable,
 * resizable, editable, viewable, hidden, fixed or a key.
 */
package com.talrivex.baseplatform.ui.vo;

/**
 * 表格列，由gridColumn标签生成，grid标签据此生成列模型
 */
public class GridColumn {
	/** 列名 */
	private String name;

	/** 列标题 */
	private String label;

	/** 排序索引 */
	private String index;

	/** 列宽 */
	private String width;

	/** 是否可排序 */
	private boolean sortable;

	/** 对齐方式 */
	private String align;

	/** 是否不显示在选择隐藏列对话框中 */
	private boolean hidedlg;

	/** 是否隐藏 */
	private boolean hidden;

	/** 是否固定列宽 */
	private boolean fixed;

	/** 是否为主键 */
	private boolean key;

	/** JSON数据映射 */
	private String jsonmap;

	/** 是否可调整列宽 */
	private boolean resizable;

	/** 排序的数据类型 */
	private String sortType;

	/** 首次排序的顺序 */
	private String firstSortOrder;

	/** 是否可编辑 */
	private boolean editable;

	/** 编辑控件类型 */
	private String editType;

	/** 编辑控件参数 */
	private String editOptions;

	/** 编辑校验规则 */
	private String editRules;

	/** 格式化器 */
	private String formatter;

	/** 格式化参数 */
	private String formatOptions;

	/** 表单项参数 */
	private String formOptions;

	/** 是否在查看时显示 */
	private boolean viewable;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	/**
	 * The width is stored as text and passed on unchanged; no number is parsed or range-checked
	 * here.
	 */
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * The boolean properties use get rather than is getters. JavaBeans introspection accepts
	 * either form for a primitive boolean, so they still read as properties named sortable, hidden
	 * and so on.
	 */
	public boolean getSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public boolean getHidedlg() {
		return hidedlg;
	}

	public void setHidedlg(boolean hidedlg) {
		this.hidedlg = hidedlg;
	}

	/**
	 * hidden and hidedlg are separate flags, and setting one leaves the other as it was.
	 */
	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean getFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public boolean getKey() {
		return key;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	public String getJsonmap() {
		return jsonmap;
	}

	public void setJsonmap(String jsonmap) {
		this.jsonmap = jsonmap;
	}

	public boolean getResizable() {
		return resizable;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getFirstSortOrder() {
		return firstSortOrder;
	}

	public void setFirstSortOrder(String firstSortOrder) {
		this.firstSortOrder = firstSortOrder;
	}

	public boolean getEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public String getEditType() {
		return editType;
	}

	public void setEditType(String editType) {
		this.editType = editType;
	}

	/**
	 * The edit, format and form option strings are stored exactly as given; this class does not
	 * read their contents.
	 */
	public String getEditOptions() {
		return editOptions;
	}

	public void setEditOptions(String editOptions) {
		this.editOptions = editOptions;
	}

	public String getEditRules() {
		return editRules;
	}

	public void setEditRules(String editRules) {
		this.editRules = editRules;
	}

	public String getFormatter() {
		return formatter;
	}

	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}

	public String getFormatOptions() {
		return formatOptions;
	}

	public void setFormatOptions(String formatOptions) {
		this.formatOptions = formatOptions;
	}

	public String getFormOptions() {
		return formOptions;
	}

	public void setFormOptions(String formOptions) {
		this.formOptions = formOptions;
	}

	public boolean getViewable() {
		return viewable;
	}

	public void setViewable(boolean viewable) {
		this.viewable = viewable;
	}
}
