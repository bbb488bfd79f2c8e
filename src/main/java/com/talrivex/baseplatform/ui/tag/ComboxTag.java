package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.WebUtils;

import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * <p>
 * 下拉列表标签.
 * </p>
 * <pre>
 * <b>		
 * 	使用示例:
 * <b>
 * 	复杂标签的使用    &lt;dt:combox id="comex" name="combo" datasource="form.list" keyField="userCode"
 *		valueField="zoneName" selectIndex="" &gt;
 *	&lt;/dt:combox&gt;
 * </pre>
 */
public class ComboxTag extends BaseCompTag {
	private static final long serialVersionUID = 5613338969790924345L;
	
	/** 组件的name，如果不指定，则使用id作为name */
	private String name = null;
	/** 页面定义数据源（基于EL的表达式） */
	private Object datasource = null;
	/** 数据来源的url */
	private String url = null;
	/** 若是对象数据源（VO或VO对象),定义源数据key字段 */
	private String keyField = null;
	/** 若是对象数据源（VO或VO对象),定义源数据value字段 */
	private String valueField = null;
	/** 初始默认选择的下拉列表的索引 */
	private String selectIndex = null;
	/** 选定的值,若定义了此值, 则忽略selectIndex */
	private String selectValue = null;
	/** 是否在下拉列表前添加全部选项 */
	private boolean hasAll = false;
	/** 下拉列表中添加的所有项的key值 */
	private String allKey = "all";
	/** 下拉列表中添加的所有项的值 */
	private String allValue = "--全部--";
	/** 是否在下拉列表前添加无数据选项 */
	private boolean hasNull = false;
	/** 下拉列表中添加的空项的key值 */
	private String nullKey = null;
	/** 下拉列表中添加的空项的值 */
	private String nullValue = "--请选择--";
	/** 下拉列表值改变时触发的事件 */
	private String onChange = null;
	
	/**
	 * 开始标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doStartTag() throws JspException {
		try {
			String elemId = getId();
			// The name falls back to the id, and the request lookup below uses it.
			if(StringUtils.isBlank(name)){
				name = elemId;
			}
			
			//获取值
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			Object objVal = WebUtils.parseTagName(name, request);
			// An explicit selectValue always wins. The request value only fills it when it is
			// empty, and a null or "" request value is ignored.
			if(StringUtils.isEmpty(selectValue) && objVal != null && !"".equals(objVal)){
				selectValue = String.valueOf(objVal);
			}
			
			String datasourceJson = null;
			// The datasource is normalised to text. A Map becomes a JSON object, e.g. {a=1} gives
			// {"a":1]. A Collection becomes a JSON array. Anything else uses toString(), and null
			// stays null.
			if(datasource != null){
				if(datasource instanceof Map){
					datasourceJson = JSONObject.fromObject(datasource).toString();
				}else if(datasource instanceof Collection){
					datasourceJson = JSONArray.fromObject(datasource).toString();
				}else{
					//其他对象直接取字符串形式
					datasourceJson = datasource.toString();
				}
			}
			// From here the field holds a String or null, so getDatasource gives the template JSON
			// text rather than the original object.
			datasource = datasourceJson;
			// The opening select tag is written here, so the tag body is placed inside the select
			// element.
			writeDivStart(getId());
		} catch (Exception ex) {
			throw new JspTagException("错误");
		}
		return EVAL_BODY_INCLUDE;
	}
	
	private void writeDivStart(String Id) throws JspException{
		// Without an id, a bare select is written that nothing can refer to by id.
		if(StringUtils.isBlank(this.id)){
			write("<select" + ">");
		}else{
			write("<select id='" + getId() + "'>");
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
		// Written before the id check, so the select element opened in doStartTag is always
		// closed.
		write("</select>");
		try {
			// A blank id fails the tag, after the select is closed.
			if(StringUtils.isBlank(getId())){
				throw new JspException("标签的id不能为空！");
			}
			writeTemplate("dtcombox.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		
		//参数恢复默认值
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}
	
	/**
	 * 参数恢复默认值
	 * void setPropertyDefaultValue()
	 */
	private void setPropertyDefaultValue() {
		// Defaults must match the field initializers. The datasource is cleared here because
		// doStartTag replaced it with JSON text, and a reused instance must not keep that text.
		name = null;
		datasource = null;
		url = null;
		keyField = null;
		valueField = null;
		selectIndex = null;
		selectValue = null;
		hasAll = false;
		allKey = "all";
		allValue = "--全部--";
		hasNull = false;
		nullKey = null;
		nullValue = "--请选择--";
		onChange = null;
	}
	
	/**
	 * 
	 * 获得组件的name，如果不指定，则使用id作为name 
	 * @return name 组件的name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * 组件的name，如果不指定，则使用id作为name
	 * @param name 组件的name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * 获得组件的页面定义数据源
	 * @return datasource 组件的页面定义数据源
	 */
	public Object getDatasource() {
		return datasource;
	}

	/**
	 * 
	 * 设置组件的页面定义数据源
	 * @param datasource 组件的页面定义数据源
	 */
	public void setDatasource(Object datasource) {
		this.datasource = datasource;
	}

	/**
	 * 
	 * 获得组件的数据来源url
	 * @return url 组件的数据来源url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 
	 * 设置组件的数据来源url
	 * @param url 组件的数据来源url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 
	 * 获得若是对象数据源（VO或VO对象),定义源数据key字段
	 * @return keyField 若是对象数据源（VO或VO对象),定义源数据key字段
	 */
	public String getKeyField() {
		return keyField;
	}

	/**
	 * 
	 * 设置若是对象数据源（VO或VO对象),定义源数据key字段
	 * @param keyField 若是对象数据源（VO或VO对象),定义源数据key字段
	 */
	public void setKeyField(String keyField) {
		this.keyField = keyField;
	}

	/**
	 * 
	 * 获得若是对象数据源（VO或VO对象),定义源数据value字段
	 * @return valueField 若是对象数据源（VO或VO对象),定义源数据value字段
	 */
	public String getValueField() {
		return valueField;
	}

	/**
	 * 
	 * 设置若是对象数据源（VO或VO对象),定义源数据value字段
	 * @param valueField 若是对象数据源（VO或VO对象),定义源数据value字段
	 */
	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	/**
	 * 
	 * 获得初始默认选择的下拉列表的索引 
	 * @return selectIndex 初始默认选择的下拉列表的索引
	 */
	public String getSelectIndex() {
		return selectIndex;
	}

	/**
	 * 
	 * 设置初始默认选择的下拉列表的索引
	 * @param selectIndex 初始默认选择的下拉列表的索引
	 */
	public void setSelectIndex(String selectIndex) {
		this.selectIndex = selectIndex;
	}

	/**
	 * 
	 * 获得选定的值,若定义了此值, 则忽略selectIndex
	 * @return selectValue 选定的值,若定义了此值, 则忽略selectIndex
	 */
	public String getSelectValue() {
		return selectValue;
	}

	/**
	 * 
	 * 设置选定的值,若定义了此值, 则忽略selectIndex
	 * @param selectValue 选定的值,若定义了此值, 则忽略selectIndex
	 */
	public void setSelectValue(String selectValue) {
		this.selectValue = selectValue;
	}

	/**
	 * 
	 * 获得是否在下拉列表前添加全部选项 
	 * @return hasAll 是否在下拉列表前添加全部选项
	 */
	public boolean isHasAll() {
		return hasAll;
	}

	/**
	 * 
	 * 设置是否在下拉列表前添加全部选项 
	 * @param hasAll 是否在下拉列表前添加全部选项
	 */
	public void setHasAll(boolean hasAll) {
		this.hasAll = hasAll;
	}

	/**
	 * 
	 * 获得下拉列表中添加的所有项的key值 
	 * @return allKey 下拉列表中添加的所有项的key值
	 */
	public String getAllKey() {
		return allKey;
	}

	/**
	 * 
	 * 设置下拉列表中添加的所有项的key值
	 * @param allKey 下拉列表中添加的所有项的key值
	 */
	public void setAllKey(String allKey) {
		this.allKey = allKey;
	}

	/**
	 * 
	 * 获得下拉列表中添加的所有项的值
	 * @return allValue 下拉列表中添加的所有项的值
	 */
	public String getAllValue() {
		return allValue;
	}

	/**
	 * 
	 * 设置下拉列表中添加的所有项的值 
	 * @param allValue 下拉列表中添加的所有项的值
	 */
	public void setAllValue(String allValue) {
		this.allValue = allValue;
	}

	/**
	 * 
	 * 获得是否在下拉列表前添加无数据选项 
	 * @return hasNull 是否在下拉列表前添加无数据选项
	 */
	public boolean isHasNull() {
		return hasNull;
	}

	/**
	 * 
	 * 设置是否在下拉列表前添加无数据选项 
	 * @param hasNull 是否在下拉列表前添加无数据选项
	 */
	public void setHasNull(boolean hasNull) {
		this.hasNull = hasNull;
	}

	/**
	 * 
	 * 获得下拉列表中添加的空项的key值
	 * @return nullKey 下拉列表中添加的空项的key值
	 */
	public String getNullKey() {
		return nullKey;
	}

	/**
	 * 
	 * 设置下拉列表中添加的空项的key值
	 * @param nullKey 下拉列表中添加的空项的key值
	 */
	public void setNullKey(String nullKey) {
		this.nullKey = nullKey;
	}

	/**
	 * 
	 * 获得下拉列表中添加的空项的值
	 * @return nullValue 下拉列表中添加的空项的值
	 */
	public String getNullValue() {
		return nullValue;
	}

	/**
	 * 
	 * 设置下拉列表中添加的空项的值
	 * @param nullValue 下拉列表中添加的空项的值
	 */
	public void setNullValue(String nullValue) {
		this.nullValue = nullValue;
	}

	/**
	 * 
	 * 获得下拉列表值改变时触发的事件
	 * @return onChange 下拉列表值改变时触发的事件
	 */
	public String getOnChange() {
		return onChange;
	}

	/**
	 * 
	 * 设置下拉列表值改变时触发的事件
	 * @param onChange 下拉列表值改变时触发的事件
	 */
	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}
	
}
