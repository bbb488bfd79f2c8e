package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.DateUtils;
import com.talrivex.baseplatform.ui.pub.WebUtils;

import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * 日期标签.
 * </p>
 */
public class DatePickerTag extends BaseCompTag {
	private static final long serialVersionUID = -2712295400386971985L;
	
	/** 组件的name变量, 如果不指定，则使用ID作为name */
	private String name = null;
	/** 是否显示为文本框 */
	private boolean showInput = true;
	/** 组件初始值(日期时间值) */
	private String value = null;
	/** 日期格式."yyyy-MM-dd"，"yy-mm-dd HH:mi:ss"等 */
	private String dateFormat = null;
	/** 一次显示的日历月份 */
	private String numberOfMonths = null;
	/** 是否显示周星期数 */
	private boolean showWeek = false;
	/** 是否添加触发按钮来展示datepicker */
	private boolean showOnbutton = true;
	/** 是否启用选择年份 */
	private boolean changeYear = false;
	/** 是否启用选择月份 */
	private boolean changeMonth = false;
	/** 是否显示不属于当前月的日期 */
	private boolean showOtherMonths = false;
	/** 是否可以选择 showOtherMonths 显示的日期 */
	private boolean selectOtherMonths = false;
	/** 按钮面板是否可见 */
	private boolean showButtonPanel = false;
	/** 可以选择的最大日期 */
	private String maxDate = null;
	/** 可以选择的最小日期 */
	private String minDate = null;
	/** 选择日期后面是否显示时间选择框，未指定dateFormat时使用带时间的格式 */
	private boolean showTime = false;
	/** 文本框是否必填 */
	private boolean required = false;
	/** 文本框是否为只读 */
	private boolean readonly = false;
	/** 文本框的提示 */
	private String prompt = null;
	/** 在日期被改变以后触发该回调函数 */
	private String onChangeMonthYear = null;
	/** 在关闭日期选择弹出窗口以后触发该回调函数 */
	private String onClose = null;
	/** 当前页面所有datepicker修改的回调函数 */
	private String onSelect = null;
	/** 日期时间的gmtLong的Long类型，服务器端根据value将日期时间值转为Date类型，再通过DateUtils转为Long型传递给客户端。*/
	private Long longDate = null;
	
	/**
	 * 开始标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doStartTag() throws JspException {
		try {
			// The element is opened before the body so that body content follows it in the page.
			writeDivStart(getId());
		} catch (Exception ex) {
			throw new JspTagException("错误");
		}
		return EVAL_BODY_INCLUDE;
	}
	
	private void writeDivStart(String Id) throws JspException{
		// Without an id, a plain div is written. With an id, showInput chooses between a text
		// input and a div carrying the id.
		if(StringUtils.isBlank(this.id)){
			write("<div" + ">");
		}else{
			if(showInput){
				write("<input id='" + getId() + "'>");
			}else{
				write("<div id='" + getId() + "'>");
			}
		}
	}
	
	/**
	 * 结束标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doEndTag() throws JspException {
		// The div that doStartTag opened without an id or input is closed first.
		if(StringUtils.isBlank(getId()) || !showInput){
			write("</div>");
		}
		try {
			// A blank id means no script template is written for this picker.
			if(StringUtils.isBlank(getId())){
				throw new JspException("标签的id不能为空！");
			}
			// The name falls back to the id. This is done after the id check and before the
			// request lookup, which uses the name.
			if(StringUtils.isBlank(name)){
				name = id;
			}
			
			// An explicit value takes priority over the request value. If it does not parse,
			// longDate stays null and the request is not consulted.
			if(StringUtils.isNotBlank(value)){
				Date date = DateUtils.stringToGMT8Date(value);
				if(date != null){
					// longDate holds milliseconds since the epoch, from Date.getTime().
					longDate = date.getTime();
				}
			}else{
				HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
				Object objVal = WebUtils.parseTagName(name, request);
				if (objVal != null && !"".equals(objVal)) {
					//如果对应的属性是Date类型，需要将中国时间格式转为GMT
					if(objVal instanceof Date){
						Calendar gmtTime = DateUtils.convertCNTimeToGMT((Date) objVal);
						longDate = gmtTime.getTimeInMillis();
					}else{
						Date date = DateUtils.stringToGMT8Date(String.valueOf(objVal));
						if(date != null){
							longDate = date.getTime();
						}
					}
				}
			}
			// The time format is only applied when showTime is set and no dateFormat was given, so
			// an explicit format is always kept.
			if(this.showTime && StringUtils.isBlank(this.dateFormat)){
				this.dateFormat = "yy-mm-dd HH:mi:ss";
			}
			writeTemplate("dtdatepicker.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		
		//参数恢复默认值
		setPropertyDefaultValue();
		// Reset after the picker was written; a container may reuse this instance.
		return EVAL_PAGE;
	}
	
	/**
	 * 参数恢复默认值
	 * void setPropertyDefaultValue()
	 */
	private void setPropertyDefaultValue() {
		// Unlike the other tags, the id is also cleared, so each use must set its own id.
		id = null;
		name = null;
		value = null;
		showInput = true;
		dateFormat = null;
		numberOfMonths = null;
		showWeek = false;
		showOnbutton = true;
		changeYear = false;
		changeMonth = false;
		showOtherMonths = false;
		selectOtherMonths = false;
		showButtonPanel = false;
		maxDate = null;
		minDate = null;
		showTime = false;
		required = false;
		readonly = false;
		prompt = null;
		onChangeMonthYear = null;
		onClose = null;
		onSelect = null;
		// longDate is derived during doEndTag, so it must be cleared or a previous date would
		// appear when the next use has no value.
		longDate = null;
	}

	/**
	 * 
	 * 获得组件的name变量, 如果不指定，则使用ID作为name 
	 * @return name 组件的name变量
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * 组件的name变量, 如果不指定，则使用ID作为name
	 * @param name 组件的name变量
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * 获得组件初始值(日期时间值)
	 * @return value 组件初始值(日期时间值)
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 
	 * 设置组件初始值(日期时间值) 
	 * @param value 组件初始值(日期时间值)
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 
	 * 获得日期格式.日期格式    yyyy-MM-dd，HH:mi:ss等 
	 * @return dateFormat 日期格式
	 */
	public String getDateFormat() {
		return dateFormat;
	}

	/**
	 * 
	 * 设置日期格式 
	 * @param dateFormat 日期格式
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * 
	 * 获得一次显示的日历月份
	 * @return numberOfMonths 一次显示的日历月份
	 */
	public String getNumberOfMonths() {
		return numberOfMonths;
	}

	/**
	 * 
	 * 设置一次显示的日历月份
	 * @param numberOfMonths 一次显示的日历月份
	 */
	public void setNumberOfMonths(String numberOfMonths) {
		this.numberOfMonths = numberOfMonths;
	}

	/**
	 * 
	 * 获得是否显示周星期.
	 * @return showWeek 是否显示周星期
	 */
	public boolean isShowWeek() {
		return showWeek;
	}

	/**
	 * 
	 * 设置是否显示周星期 
	 * @param showWeek 是否显示周星期
	 */
	public void setShowWeek(boolean showWeek) {
		this.showWeek = showWeek;
	}

	/**
	 * 
	 * 获得是否可以改变年份
	 * @return changeYear 是否可以改变年份
	 */
	public boolean isChangeYear() {
		return changeYear;
	}

	/**
	 * 
	 * 设置是否可以改变年份
	 * @param changeYear 是否可以改变年份
	 */
	public void setChangeYear(boolean changeYear) {
		this.changeYear = changeYear;
	}

	/**
	 * 
	 * 获得最大日期，可以选择的最大日期
	 * @return maxDate 最大日期
	 */
	public String getMaxDate() {
		return maxDate;
	}

	/**
	 * 
	 * 设置最大日期
	 * @param maxDate 最大日期
	 */
	public void setMaxDate(String maxDate) {
		this.maxDate = maxDate;
	}

	/**
	 * 
	 * 获得最小日期，可以选择的最小日期
	 * @return minDate 最小日期
	 */
	public String getMinDate() {
		return minDate;
	}

	/**
	 * 
	 * 设置最小日期
	 * @param minDate 最小日期
	 */
	public void setMinDate(String minDate) {
		this.minDate = minDate;
	}

	/**
	 * 
	 * 获得是否显示时间选择
	 * @return showTime 是否显示时间选择
	 */
	public boolean isShowTime() {
		return showTime;
	}

	/**
	 * 
	 * 设置是否显示时间选择
	 * @param showTime 是否显示时间选择
	 */
	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}

	/**
	 * 
	 * 获得是否必填 
	 * @return required 是否必填
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * 
	 * 设置是否必填 
	 * @param required 是否必填
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * 
	 * 获得是否为只读 
	 * @return readonly 是否为只读
	 */
	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * 
	 * 设置是否为只读 
	 * @param readonly 是否为只读
	 */
	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	/**
	 * 
	 * 获得文本框的提示
	 * @return prompt 文本框的提示
	 */
	public String getPrompt() {
		return prompt;
	}

	/**
	 * 
	 * 设置文本框的提示
	 * @param prompt 文本框的提示
	 */
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	/**
	 * 
	 * 获得是否添加触发按钮来展示datepicker
	 * @return showOnbutton 是否添加触发按钮来展示datepicker
	 */
	public boolean isShowOnbutton() {
		return showOnbutton;
	}

	/**
	 * 
	 * 是否添加触发按钮来展示datepicker
	 * @param showOnbutton 是否添加触发按钮来展示datepicker
	 */
	public void setShowOnbutton(boolean showOnbutton) {
		this.showOnbutton = showOnbutton;
	}

	/**
	 * 
	 * 获得是否启用选择月份
	 * @return changeMonth
	 */
	public boolean isChangeMonth() {
		return changeMonth;
	}

	/**
	 * 
	 * 设置是否启用选择月份
	 * @param changeMonth changeMonth
	 */
	public void setChangeMonth(boolean changeMonth) {
		this.changeMonth = changeMonth;
	}

	/**
	 * 
	 * 获得是否显示不属于当前月的日期
	 * @return showOtherMonths
	 */
	public boolean isShowOtherMonths() {
		return showOtherMonths;
	}

	/**
	 * 
	 * 设置是否显示不属于当前月的日期
	 * @param showOtherMonths showOtherMonths
	 */
	public void setShowOtherMonths(boolean showOtherMonths) {
		this.showOtherMonths = showOtherMonths;
	}

	/**
	 * 
	 * 获得是否可以选择 showOtherMonths 显示的日期
	 * @return selectOtherMonths selectOtherMonths
	 */
	public boolean isSelectOtherMonths() {
		return selectOtherMonths;
	}

	/**
	 * 
	 * 设置是否可以选择 showOtherMonths 显示的日期
	 * @param selectOtherMonths selectOtherMonths
	 */
	public void setSelectOtherMonths(boolean selectOtherMonths) {
		this.selectOtherMonths = selectOtherMonths;
	}

	/**
	 * 
	 * 获得按钮面板是否可见
	 * @return showButtonPanel showButtonPanel
	 */
	public boolean isShowButtonPanel() {
		return showButtonPanel;
	}

	/**
	 * 
	 * 设置按钮面板是否可见
	 * @param showButtonPanel showButtonPanel
	 */
	public void setShowButtonPanel(boolean showButtonPanel) {
		this.showButtonPanel = showButtonPanel;
	}

	/**
	 * 
	 * 获得在日期被改变以后触发该回调函数 
	 * @return onChangeMonthYear 在日期被改变以后触发该回调函数
	 */
	public String getOnChangeMonthYear() {
		return onChangeMonthYear;
	}

	/**
	 * 
	 * 设置在日期被改变以后触发该回调函数
	 * @param onChangeMonthYear 在日期被改变以后触发该回调函数
	 */
	public void setOnChangeMonthYear(String onChangeMonthYear) {
		this.onChangeMonthYear = onChangeMonthYear;
	}

	/**
	 * 
	 * 获得在关闭日期选择弹出窗口以后触发该回调函数 
	 * @return onClose 在关闭日期选择弹出窗口以后触发该回调函数
	 */
	public String getOnClose() {
		return onClose;
	}

	/**
	 * 
	 * 设置在关闭日期选择弹出窗口以后触发该回调函数 
	 * @param onClose 在关闭日期选择弹出窗口以后触发该回调函数
	 */
	public void setOnClose(String onClose) {
		this.onClose = onClose;
	}

	/**
	 * 
	 * 获得当前页面所有datepicker修改的回调函数 
	 * @return onSelect 当前页面所有datepicker修改的回调函数
	 */
	public String getOnSelect() {
		return onSelect;
	}

	/**
	 * 
	 * 设置当前页面所有datepicker修改的回调函数 
	 * @param onSelect 当前页面所有datepicker修改的回调函数
	 */
	public void setOnSelect(String onSelect) {
		this.onSelect = onSelect;
	}

	/**
	 * 
	 * 获得是否显示为文本框 
	 * @return showInput 是否显示为文本框
	 */
	public boolean getShowInput() {
		return showInput;
	}

	/**
	 * 
	 * 设置是否显示为文本框 
	 * @param showInput 是否显示为文本框
	 */
	public void setShowInput(boolean showInput) {
		this.showInput = showInput;
	}

	/**
	 * 
	 * 获得日期时间的gmtLong的Long类型，服务器端根据value将日期时间值转为Date类型，
	 * 再通过DateUtils转为Long型传递给客户端。 
	 * @return longDate 日期时间的gmtLong的Long类型
	 */
	public Long getLongDate() {
		return longDate;
	}

	/**
	 * 
	 * 设置日期时间的gmtLong的Long类型，服务器端根据value将日期时间值转为Date类型，
	 * 再通过DateUtils转为Long型传递给客户端。
	 * @param longDate 日期时间的gmtLong的Long类型
	 */
	public void setLongDate(Long longDate) {
		this.longDate = longDate;
	}

}
