package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.vo.TabSheet;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * 选项卡TAG类
 */
public class TabsTag extends BaseCompTag {
	private static final long serialVersionUID = 3174234039143531070L;

	/**
	 * Each default below must match setPropertyDefaultValue. That method restores them after every
	 * use, so a reused instance starts from the same state.
	 */
	private String switchMode = null;
	
	private int active = 0;
	
	private boolean collapsible = false;
	
	
	private String heightStyle = "content";
	
	private String hide = null;
	
	private String show = null;
	
	private int maxTabs = -1;
	
	private boolean canDuplicate = false;
	
	private boolean canClose = false;
	
	private boolean useIframe = false;
	
	private boolean alwaysReload = false;
	
	private boolean showPopupMenu = false; 
	
	private String buttons = null;
	
	private String urlField = null;
	
	private String captionField = null;
	
	private String onCreate = null;
	
	private String onActivate = null;
	
	private String onBeforeActivate = null;
	
	private String onBeforeLoad = null;
	
	private String onLoad = null;
	
	/**
	 * Nested tabSheet tags fill this list through addTabSheet. The order they are added is the
	 * order of the headers and the panels.
	 */
	private final List<TabSheet> tabSheetList = new ArrayList<TabSheet>();
	

	/**
	 * 清空数据并写入&lt;div&gt;部分
	 */
	@Override
	public int doStartTag() throws JspException {
		// The list is cleared here, not in setPropertyDefaultValue, so sheets from an earlier use
		// of this instance never appear in the new tab set.
		tabSheetList.clear();
		// Builds the style attribute from width and height, each only if not blank. With width
		// "300px" and a blank height the result is " style='width:300px;'". If both are blank it
		// is " style=''".
		String style = " style='";
		if (StringUtils.isNotBlank(getWidth())) {
			style += "width:" + getWidth() + ";";
		}
		if (StringUtils.isNotBlank(getHeight())){
			style += "height:" + getHeight() + ";";
		}
		style += "'";
		writeln("<div id='" + this.getId() + "'"+style+">");
		// The body is included so nested tabSheet tags run their doEndTag and register before this
		// doEndTag builds the output.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * 输出完整的选项卡标签,如：<br>
	 * 	<ul>
	 *		<li><a href='#id1'><img width='16px' height='16px' src='...'>label1</a></li>
	 *		<li><a href='#id2'>label2</a></li>
	 *	</ul>
	 *	<div id='id1'>hello</div>
	 *	<div id='id2'>world</div>
	 */
	@Override
	public int doEndTag() throws JspException {
		try {
			// The order matters. First the header list, then the panel divs, then the closing tag
			// of the div opened in doStartTag, and last the script template.
			writeln(genTabHeader()); //输出头部
			writeln(genTabBody());  //输出内容部分
			writeln("</div>");
			writeTemplate("dttabs.js.ftl");
		} catch (Exception ex) {
			throw new JspTagException("错误");
		}
		//返回时，清空属性
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}
	
	/**
	 * 设置默认属性值
	 */
	private void setPropertyDefaultValue() {
		switchMode = null; 
		active = 0;
		collapsible = false;
		heightStyle = "content"; 
		hide = null; 
		show = null; 
		maxTabs = -1;
		canDuplicate = false;
		canClose = false;
		useIframe = false; 
		alwaysReload = false;
		showPopupMenu = false; 
		buttons = null;
		urlField = null;
		captionField = null;
		onCreate = null; 
		onActivate = null;
		onBeforeActivate = null; 
		onBeforeLoad = null; 
		onLoad = null; 
	}



	/**
	 * 生成选项卡标签列表信息
	 * @return 选项卡标签列表信息，形如： <ul>
	 *										<li><a href='#id1'><img width='16px' height='16px' src='...'>label1</a></li>
	 *										<li><a href='#id2'>label2</a></li>
	 *									</ul>
	 */
	private String genTabHeader(){
		StringBuffer sb = new StringBuffer();
		sb.append("<ul>\n\r");
		for(TabSheet ts : tabSheetList){
			String img = "";
			// An icon is added only when the sheet has a non-blank imgUrl.
			if (StringUtils.isNotBlank(ts.getImgUrl())) {
				img = "<img width='16px' height='16px' src='" + ts.getImgUrl()+ "'>";
			}
			// By default the header links to the panel div with the sheet's id, so id "t1" gives
			// href='#t1'. A non-blank url replaces that link, so "a.do" gives href = 'a.do'.
			String url = "href='#" + ts.getId() + "'";
			if (StringUtils.isNotBlank(ts.getUrl())) {
				url = "href = '" + ts.getUrl() + "'";
			}
			
			String li = String.format("<li><a %s>%s%s</a></li>\n\r",url,img,ts.getLabel());
			sb.append(li);
		}
		sb.append("</ul>\n\r");
		return sb.toString();
	}
	
	/**
	 * 生成Body部分的内容，仅包含未设置url的选项卡
	 * @return 选项卡的内容，形如：<div id='id1'>hello</div><div id='id2'>world</div>
	 */
	private String genTabBody(){
		StringBuffer sb = new StringBuffer();
		for(TabSheet ts : tabSheetList){
			// Only sheets without a url get a panel div. This matches genTabHeader, where those
			// sheets are the only ones linking to '#id'.
			if(StringUtils.isBlank(ts.getUrl())){
				String div = String.format("<div id='%s'>%s</div>",ts.getId(),StringUtils.defaultString(ts.getContent()));
				sb.append(div);
			}
		}
		return sb.toString();
	}
	


	/**
	 * 将子标签 tabSheet 添加到列表（tabSheetList中,以便在doEndTag方法可以生成选项卡）
	 * @param tabSheet
	 */
	public void addTabSheet(TabSheet tabSheet) {
		// Called from TabSheetTag.doEndTag on the nearest enclosing tabs tag.
		tabSheetList.add(tabSheet);
	}

	/**
	 * @return the switchMode
	 */
	public String getSwitchMode() {
		return switchMode;
	}

	/**
	 * @param switchMode the switchMode to set
	 */
	public void setSwitchMode(String switchMode) {
		this.switchMode = switchMode;
	}

	/**
	 * @return the maxTabs
	 */
	public int getMaxTabs() {
		return maxTabs;
	}

	/**
	 * @param maxTabs the maxTabs to set
	 */
	public void setMaxTabs(int maxTabs) {
		this.maxTabs = maxTabs;
	}

	/**
	 * @return the canDuplicate
	 */
	public boolean getCanDuplicate() {
		return canDuplicate;
	}

	/**
	 * @param canDuplicate the canDuplicate to set
	 */
	public void setCanDuplicate(boolean canDuplicate) {
		this.canDuplicate = canDuplicate;
	}

	/**
	 * @return the canClose
	 */
	public boolean getCanClose() {
		return canClose;
	}

	/**
	 * @param canClose the canClose to set
	 */
	public void setCanClose(boolean canClose) {
		this.canClose = canClose;
	}

	/**
	 * @return the useIframe
	 */
	public boolean isUseIframe() {
		return useIframe;
	}

	/**
	 * @param useIframe the useIframe to set
	 */
	public void setUseIframe(boolean useIframe) {
		this.useIframe = useIframe;
	}

	/**
	 * @return the alwaysReload
	 */
	public boolean isAlwaysReload() {
		return alwaysReload;
	}

	/**
	 * @param alwaysReload the alwaysReload to set
	 */
	public void setAlwaysReload(boolean alwaysReload) {
		this.alwaysReload = alwaysReload;
	}

	/**
	 * @return the showPopupMenu
	 */
	public boolean isShowPopupMenu() {
		return showPopupMenu;
	}

	/**
	 * @param showPopupMenu the showPopupMenu to set
	 */
	public void setShowPopupMenu(boolean showPopupMenu) {
		this.showPopupMenu = showPopupMenu;
	}

	/**
	 * @return the buttons
	 */
	public String getButtons() {
		return buttons;
	}

	/**
	 * @param buttons the buttons to set
	 */
	public void setButtons(String buttons) {
		this.buttons = buttons;
	}

	/**
	 * @return the urlField
	 */
	public String getUrlField() {
		return urlField;
	}

	/**
	 * @param urlField the urlField to set
	 */
	public void setUrlField(String urlField) {
		this.urlField = urlField;
	}

	/**
	 * @return the captionField
	 */
	public String getCaptionField() {
		return captionField;
	}

	/**
	 * @param captionField the captionField to set
	 */
	public void setCaptionField(String captionField) {
		this.captionField = captionField;
	}

	/**
	 * @return the onCreate
	 */
	public String getOnCreate() {
		return onCreate;
	}

	/**
	 * @param onCreate the onCreate to set
	 */
	public void setOnCreate(String onCreate) {
		this.onCreate = onCreate;
	}

	/**
	 * @return the onLoad
	 */
	public String getOnLoad() {
		return onLoad;
	}

	/**
	 * @param onLoad the onLoad to set
	 */
	public void setOnLoad(String onLoad) {
		this.onLoad = onLoad;
	}

	/**
	 * @return the active
	 */
	public int getActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(int active) {
		this.active = active;
	}

	/**
	 * @return the collapsible
	 */
	public boolean getCollapsible() {
		return collapsible;
	}

	/**
	 * @param collapsible the collapsible to set
	 */
	public void setCollapsible(boolean collapsible) {
		this.collapsible = collapsible;
	}

	/**
	 * @return the heightStyle
	 */
	public String getHeightStyle() {
		return heightStyle;
	}

	/**
	 * @param heightStyle the heightStyle to set
	 */
	public void setHeightStyle(String heightStyle) {
		this.heightStyle = heightStyle;
	}

	/**
	 * @return the hide
	 */
	public String getHide() {
		return hide;
	}

	/**
	 * @param hide the hide to set
	 */
	public void setHide(String hide) {
		this.hide = hide;
	}

	/**
	 * @return the show
	 */
	public String getShow() {
		return show;
	}

	/**
	 * @param show the show to set
	 */
	public void setShow(String show) {
		this.show = show;
	}

	/**
	 * @return the onActivate
	 */
	public String getOnActivate() {
		return onActivate;
	}

	/**
	 * @param onActivate the onActivate to set
	 */
	public void setOnActivate(String onActivate) {
		this.onActivate = onActivate;
	}

	/**
	 * @return the onBeforeActivate
	 */
	public String getOnBeforeActivate() {
		return onBeforeActivate;
	}

	/**
	 * @param onBeforeActivate the onBeforeActivate to set
	 */
	public void setOnBeforeActivate(String onBeforeActivate) {
		this.onBeforeActivate = onBeforeActivate;
	}

	/**
	 * @return the onBeforeLoad
	 */
	public String getOnBeforeLoad() {
		return onBeforeLoad;
	}

	/**
	 * @param onBeforeLoad the onBeforeLoad to set
	 */
	public void setOnBeforeLoad(String onBeforeLoad) {
		this.onBeforeLoad = onBeforeLoad;
	}
	
}
