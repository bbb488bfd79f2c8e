/*
 * Renders a navigation bar as a div wrapper followed by the script from the dtnavbar.js.ftl
 * template. doStartTag opens the div so the body is emitted inside it. doEndTag closes the div,
 * requires a non-blank id, converts menuItems into jsonData with getJSONData, writes the template
 * and then resets the attribute fields. menuItems may be the menu data itself or the name of a
 * request attribute holding it. After conversion, jsonData is the only form of it the class
 * exposes, through getJsonData.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.JsonUtils;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 导航栏
 * @File: NavbarTag.java
 */
public class NavbarTag extends BaseCompTag{
	private static final long serialVersionUID = -7182176766270310441L;
	/** 激活的主菜单 */
	private int activeMenu = 0;
	/** 服务端访问地址 */
	private String url = null;
	/** 是否滑动子菜单 */
	private boolean hoverSwitch = false;
	/** 子级树的json属性名 */
    private String childrenField = "children";
    /** 父级树的json属性名 */
    private String parentField = "parent";
    /** 树节点文本的json属性名 */
    private String textField = "title";
    /** 树节点值的json属性名 */
    private String idField = "id";
    
    // 各种类型的控件
    private String main_menu = null;
    private String sub_menu = null;
    private String select = null;
    private String menus = null;
    
    /** 显示收缩按钮 */
	private boolean showSubMenu = false;
	/** 菜单项 */
	private Object menuItems = null;
	
	/** json形式的menuItems */
	private String jsonData = null;
	
	@Override
	public int doStartTag() throws JspException {
		try{
			this.writeDivStart(this.getId());
		}catch(Exception ex){
			// A failure while writing the opening div is printed and swallowed, and the body is
			// still included.
			ex.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}
	/**
	 * 输出div开始标签
	 * @param Id
	 * @throws JspException
	 */
	private void writeDivStart(String Id) throws JspException{
        // Checks the inherited id field, not the parameter: a blank id gives <div>, and id
        // "topNav" gives <div id='topNav'>.
        if(StringUtils.isBlank(id)){
        	this.write("<div>");
        }else{
        	this.write("<div id='"+this.getId()+"'>");
        }
    }

	@Override
	public int doEndTag() throws JspException {
		// Written before the id check, so a blank id still closes the wrapper before the
		// JspException is thrown.
		this.write("</div>");
		try {
            // 如果id为空则抛出异常
            if (StringUtils.isBlank(this.getId()))
                throw new JspException("标签的id不能为空！");
            // 将menuItems转成json形式
            this.getJSONData();
            // 获取模板内容
            this.writeTemplate("dtnavbar.js.ftl");
            
        } catch (Exception ex) {
            // Rethrowing skips the reset below, leaving the attribute fields as they were set.
            throw ex;
        }
		
		// 重置所有属性
		this.setPropertyDefaultValue();
		
		return EVAL_PAGE;
	}
	
	/**
	 * 将menuItems转成json形式
	 */
	private void getJSONData(){
		// Starts as null so that jsonData is overwritten on every call. This clears JSON from an
		// earlier use when menuItems is null or resolves to nothing.
		String jsonStr = null;
		if(menuItems != null){
			Object data = menuItems;
			// A String is taken as a request attribute name: menuItems "menuList" makes the data
			// request.getAttribute("menuList"), and a missing attribute leaves jsonData null. Any
			// other object is serialized directly by JsonUtils.toJsonString.
			if(menuItems instanceof String){
				data = this.pageContext.getRequest().getAttribute((String) menuItems);
			}
			if(data != null){
				jsonStr = JsonUtils.toJsonString(data);
			}
		}
		jsonData = jsonStr;
	}
	
	/**
	 * 属性重置
	 */
	private void setPropertyDefaultValue(){
		// Restores the field initializer defaults, including the four JSON property names
		// children, parent, title and id. menuItems and jsonData are not touched here; jsonData is
		// recomputed on the next end tag.
		activeMenu = 0;
		url = null;
		hoverSwitch = false;
		childrenField = "children";
	    parentField = "parent";
	    textField = "title";
	    idField = "id";
	    
	    // 各种类型的控件
	    main_menu = null;
	    sub_menu = null;
	    select = null;
	    menus = null;
	    
	    /** 显示收缩按钮 */
		showSubMenu = false;
	}
	public int getActiveMenu() {
		return activeMenu;
	}
	public void setActiveMenu(int activeMenu) {
		this.activeMenu = activeMenu;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean isHoverSwitch() {
		return hoverSwitch;
	}
	public void setHoverSwitch(boolean hoverSwitch) {
		this.hoverSwitch = hoverSwitch;
	}
	public String getChildrenField() {
		return childrenField;
	}
	public void setChildrenField(String childrenField) {
		this.childrenField = childrenField;
	}
	public String getParentField() {
		return parentField;
	}
	public void setParentField(String parentField) {
		this.parentField = parentField;
	}
	public String getTextField() {
		return textField;
	}
	public void setTextField(String textField) {
		this.textField = textField;
	}
	public String getIdField() {
		return idField;
	}
	public void setIdField(String idField) {
		this.idField = idField;
	}
	public String getMain_menu() {
		return main_menu;
	}
	public void setMain_menu(String main_menu) {
		this.main_menu = main_menu;
	}
	public String getSub_menu() {
		return sub_menu;
	}
	public void setSub_menu(String sub_menu) {
		this.sub_menu = sub_menu;
	}
	public String getSelect() {
		return select;
	}
	public void setSelect(String select) {
		this.select = select;
	}
	public String getMenus() {
		return menus;
	}
	public void setMenus(String menus) {
		this.menus = menus;
	}
	public boolean isShowSubMenu() {
		return showSubMenu;
	}
	public void setShowSubMenu(boolean showSubMenu) {
		this.showSubMenu = showSubMenu;
	}
	public Object getMenuItems() {
		return menuItems;
	}
	public void setMenuItems(Object menuItems) {
		this.menuItems = menuItems;
	}
	/**
	 * Has no setter: the value comes only from getJSONData during doEndTag.
	 */
	public String getJsonData() {
		return jsonData;
	}
	
}
