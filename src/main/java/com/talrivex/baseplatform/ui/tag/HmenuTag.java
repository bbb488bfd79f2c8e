/*
 * Renders a menu component in two steps. doStartTag opens a div, with the tag id when one is set,
 * and includes the body. doEndTag closes the div, requires a non-blank id, serializes menuItems to
 * JSON and writes the "dthmenu.js.ftl" template. It then restores the menu attributes to their
 * defaults. menuItems may hold the data itself or a String that names a request attribute. The
 * serialized result is kept in jsonData and exposed through getJsonData.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.JsonUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.lang.StringUtils;

public class HmenuTag extends BaseCompTag{

	private static final long serialVersionUID = -7182176766270310441L;
	
	private int activeMenu = 0;
	private String url = null;

	private boolean hoverSwitch = false;// 是否按鼠标悬浮在菜单上更换菜单
	private String childrenField = "children";// 指定列表中子菜单列表属性名
	private String parentField = "parent";// 指定列表中父菜单属性名
	private String textField = "title";//指定列表中菜单名称显示属名
	private String idField = "id";//指定列表中菜单ID属性名
	private String main_menu = null;//指定一级菜单数据项的属性名或对应属性方法，如：getMenuList()
	private String sub_menu = null;//指定一级菜单数据下的子菜单所形成的列表属性名
	private String select = null;//选择默认选中显示的二级菜单时使用的筛选条件，语法格式{属性名：值,属性名：值}，其中属性值支持带通配符%
	private String menus=null;//指定二级菜单数据项中的二级菜单名称属性名,可以是属性名，也可以是方法名
	private boolean showSubMenu = false;//是否总是显示二级菜单
	
	private Object menuItems = null; //数据项或指定数据项的request属性名称
	/**
	 * This is filled only by getJSONData during doEndTag. It is null when menuItems is null or
	 * names a request attribute that is missing.
	 */
	private String jsonData = null;

	@Override
	public int doStartTag() throws JspException {
		try {
			// Any failure here is printed only, and the body is still included.
			writeDivStart(this.getId());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return Tag.EVAL_BODY_INCLUDE;
	}
	
	private void writeDivStart(String Id) throws JspException{
		// The check reads the inherited id field rather than the Id parameter. A blank id gives a
		// plain div with no id attribute.
		if(StringUtils.isBlank(id)){
			write("<div>");
		}else{
			write("<div id='"+this.getId()+"'>");
		}
		
	}

	@Override
	public int doEndTag() throws JspException {
		// The closing div is written before the id check, so the element is closed even when the
		// tag fails.
		write("</div>");
		try {
			// A blank id fails the tag, and the template is not written.
			if (StringUtils.isBlank(this.getId())) {
				throw new JspException("标签的id不能为空！");
			}
			// This must run before writeTemplate, so that jsonData reflects the menuItems of the
			// current use and not a stale value.
			getJSONData();
			
            this.writeTemplate("dthmenu.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		// The attributes are reset after the menu was written.
		setPropertyDefaultValue();
		return Tag.EVAL_PAGE;
		
	}

	// 将菜单数据项（或request中对应属性的值）转换为JSON字符串
	private void getJSONData(){
		String jsonStr = null;
		if (menuItems != null) {
			Object data = menuItems;
			// A String is treated as a request attribute name, never as the data itself. For
			// example, "menuList" serializes whatever the request holds under that name, and
			// jsonData stays null if there is nothing there.
			if (menuItems instanceof String) {
				data = pageContext.getRequest().getAttribute((String) menuItems);
			}
			if (data != null) {
				jsonStr = JsonUtils.toJsonString(data);
			}
		}
		jsonData = jsonStr;
	}
	
	
	/**
	 * @Title: setPropertyDefaultValue
	 * @Description: 设置标签属性的默认值
	 * @return void
	 */
	private void setPropertyDefaultValue() {
		// Each field listed here is set back to the value of its declaration initializer.
		// menuItems and jsonData are not in this list.
		activeMenu = 0;
		url = null;

		hoverSwitch = false;
		childrenField = "children";
		parentField = "parent";
		textField = "title";
		idField = "id";
		main_menu = null;
		sub_menu = null;
		select = null;
		menus=null;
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

	/**
	 * This returns the value exactly as it was set. A String here is still the attribute name, not
	 * the data it resolves to.
	 */
	public Object getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(Object menuItems) {
		this.menuItems = menuItems;
	}

	public String getJsonData() {
		return jsonData;
	}
	
	
}
