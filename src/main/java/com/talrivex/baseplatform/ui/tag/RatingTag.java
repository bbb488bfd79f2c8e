/*
 * Renders a star rating widget. doStartTag opens a div carrying the id so the body is emitted
 * inside it. doEndTag closes the div, requires a non-blank id, writes the dtrating.js.ftl template
 * and then restores every attribute to its default. The fields hold the widget settings: image and
 * script paths, the display type, counts such as length, rateMax, nbRates and dataaverage,
 * offsets, and the names of the success and error callbacks. Defaults are written twice, in the
 * field initializers and in setPropertyDefaultValue, and the two lists must agree.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * @File: RatingTag.java
 * @Title: 标签类
 * @Description: 
 * 
 * <dt:RatingTag id="example" 
	type="json" 
	step="false" 
	disabled="false" 
	showRateInfo="true" 
	canRateAgain="true" 
	length="5" 
	decimalLength="0"
	rateMax="20" 
	rateInfosX="-45" 
	rateInfosY="5" 
	nbRates="100"
	dataaverage="10"
	onSuccess="null"
	onError="null" />
 */
public class RatingTag extends BaseCompTag {
	private static final long serialVersionUID = 4686428245452340716L;
	/** 大星星的路径 */
    private String bigStarsPath = null;
    /** 小星星的路径 */
    private String smallStarsPath = null;
    /** php文件的路径 */
    private String phpPath = null;
    /** 插件类型 inline booble json */
    private String type = null;
    /** 是否支持分别打分，默认false */
	private boolean step = false;
    /** 是否禁用打分，默认false */
    private boolean isDisabled = false;
    /** 显示评分信息，默认true */
    private boolean showRateInfo = true;
    /** 可反复评分，默认true */
    private boolean canRateAgain = true;
    /** 显示的星星个数，默认5 */
    private int length = 5;
    /** 是否支持选择半个button，默认0 或5 ，若默认0还是有半个星 */
    private int decimalLength = 0;
    /** 最大的分数，默认20 */
    private int rateMax = 20;
    /** 向左移的距离，默认-45 */
    private int rateInfosX = -45;
    /** 向上移的距离，默认5 */
    private int rateInfosY = 5;
    /** 有多少人评分，默认100 */
    private int nbRates = 100;
    /** 平均得分，默认10 */
    private int dataaverage = 10;
    /** 点击成功后的回调函数 */
    private String onSuccess = null;
    /** 点击失败后的回调函数 */
    private String onError = null;
    
	@Override
	public int doStartTag() throws JspException {
		// A failure here is rethrown as JspTagException; doEndTag rethrows its errors as they are.
		try{
			this.writeDivStart(this.getId());
			return EVAL_BODY_INCLUDE;
		}catch(Exception ex){
			throw new JspTagException("错误");
		}
	}
	/**
	 * 输出div开始标签
	 * @param Id
	 * @throws JspException
	 */
	private void writeDivStart(String Id) throws JspException{
        // Tests the inherited id field, not the parameter: a blank id gives a bare <div>, and id
        // "rate1" gives <div id='rate1'>.
        if(StringUtils.isBlank(id)){
        	this.write("<div>");
        }else{
        	this.write("<div id='"+this.getId()+"'>");
        }
    }
	@Override
	public int doEndTag() throws JspException {
		// The closing div comes before the id check, so a blank id still closes the wrapper and
		// then fails.
		this.write("</div>");
		try {
            // 如果id为空则抛出异常
            if (StringUtils.isBlank(this.getId()))
                throw new JspException("标签的id不能为空！");
            // 获取模板内容
            this.writeTemplate("dtrating.js.ftl");
            
        } catch (Exception ex) {
            // Rethrowing skips the reset below, so the attributes keep their values if the id is
            // blank or the template fails.
            throw ex;
        }
		
		// 重置所有属性
		this.setPropertyDefaultValue();
		
		return EVAL_PAGE;
	}
	
	/**
	 * 属性重置
	 */
	private void setPropertyDefaultValue(){
		// Each value here must equal its field initializer, for example length 5, rateMax 20 and
		// rateInfosX -45. A mismatch would make the first use of a handler behave differently from
		// later uses.
		bigStarsPath = null;
	    smallStarsPath = null;
	    phpPath = null;
	    type = null;
	    step = false;
	    isDisabled = false;
	    showRateInfo = true;
	    canRateAgain = true;
	    length = 5;
	    decimalLength = 0;
	    rateMax = 20;
	    rateInfosX = -45;
	    rateInfosY = 5;
	    nbRates = 100;
	    dataaverage = 10;
	    onSuccess = null;
	    onError = null;
	}
	public String getBigStarsPath() {
		return bigStarsPath;
	}
	public void setBigStarsPath(String bigStarsPath) {
		this.bigStarsPath = bigStarsPath;
	}
	public String getSmallStarsPath() {
		return smallStarsPath;
	}
	public void setSmallStarsPath(String smallStarsPath) {
		this.smallStarsPath = smallStarsPath;
	}
	public String getPhpPath() {
		return phpPath;
	}
	public void setPhpPath(String phpPath) {
		this.phpPath = phpPath;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public boolean isStep() {
		return step;
	}
	public void setStep(boolean step) {
		this.step = step;
	}
	/**
	 * The disabled attribute reaches the isDisabled field through these accessors, so isDisabled()
	 * returns that field.
	 */
	public boolean isDisabled() {
		return isDisabled;
	}
	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}
	public boolean isShowRateInfo() {
		return showRateInfo;
	}
	public void setShowRateInfo(boolean showRateInfo) {
		this.showRateInfo = showRateInfo;
	}
	public boolean isCanRateAgain() {
		return canRateAgain;
	}
	public void setCanRateAgain(boolean canRateAgain) {
		this.canRateAgain = canRateAgain;
	}
	public int getLength() {
		return length;
	}
	/**
	 * No range check is made: any int, including zero or a negative value, is kept as given.
	 */
	public void setLength(int length) {
		this.length = length;
	}
	public int getDecimalLength() {
		return decimalLength;
	}
	public void setDecimalLength(int decimalLength) {
		this.decimalLength = decimalLength;
	}
	public int getRateMax() {
		return rateMax;
	}
	public void setRateMax(int rateMax) {
		this.rateMax = rateMax;
	}
	public int getRateInfosX() {
		return rateInfosX;
	}
	public void setRateInfosX(int rateInfosX) {
		this.rateInfosX = rateInfosX;
	}
	public int getRateInfosY() {
		return rateInfosY;
	}
	public void setRateInfosY(int rateInfosY) {
		this.rateInfosY = rateInfosY;
	}
	public int getNbRates() {
		return nbRates;
	}
	public void setNbRates(int nbRates) {
		this.nbRates = nbRates;
	}
	public int getDataaverage() {
		return dataaverage;
	}
	public void setDataaverage(int dataaverage) {
		this.dataaverage = dataaverage;
	}
	public String getOnSuccess() {
		return onSuccess;
	}
	public void setOnSuccess(String onSuccess) {
		this.onSuccess = onSuccess;
	}
	public String getOnError() {
		return onError;
	}
	public void setOnError(String onError) {
		this.onError = onError;
	}
	
}
