/*
 * Writes script and stylesheet tags for the reference files that UIComp returns, from ui-comp.xml,
 * for the include value when the tag ends. doEndTag builds each URL from the context path, the
 * UIConfig root path and the file path, choosing minified or source names by UIConfig's version
 * type. include goes back to "all" afterwards, so a reused instance starts from the default.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.UIComp;
import com.talrivex.baseplatform.ui.pub.UIConfig;
import com.talrivex.baseplatform.ui.vo.Reffile;

import java.util.Set;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * <p>
 * 组件信息解析标签.
 * 	根据ui-comp.xml文件产生对应的引用路径
 * </p>
 */
public class CompParsePathTag extends BaseTag {
	private static final long serialVersionUID = 3099524469681613953L;
	
	/** 采用的组件 */
	private String include = "all";
	
	/**
	 * 开始标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doStartTag() throws JspException {
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * 结束标签
	 * @return
	 *
	 * @throws JspException
	 */
	@Override
	public int doEndTag() throws JspException {
		//项目的路径
		String path = getContextPath();
		try{
    		UIComp uiComp = UIComp.getInstance("ui-comp.xml");
    		
    		//获得需要加载的文件
    		Set<Reffile> reffiles = uiComp.getReffiles(include);
    		
    		if(reffiles != null && reffiles.size() > 0){
    			//获得是采用的src文件还是min压缩后的文件
    			String versionType = UIConfig.getVersionType();
    			//获取框架的根路径
    			String rootPath = UIConfig.getRootPath();
    			
    			//是否采用src文件
    			boolean flag = false;
    			// A blank version type leaves flag false, so compressed files get their min form.
    			if(StringUtils.isNotBlank(versionType)){
    				//如果是src文件，则不替换为min形式的文件
    				flag = ("src".equalsIgnoreCase(versionType));
    			}
    			
    			for(Reffile reffile : reffiles){
    				if(reffile != null){
    					String reffilePath = reffile.getPath();
    					if(StringUtils.isNotBlank(reffilePath)){
    						// Inserting "min" before the last dot turns a.js into a.min.js; a
    						// compressed path without a dot makes substring(-1) throw.
    						if(reffile.isCompress() &&!flag){
    							//在扩展名前插入min，如a.js变为a.min.js
    							reffilePath = reffilePath.substring(0, reffilePath.lastIndexOf(".") + 1) + 
    	                                "min" + 
    	                                reffilePath.substring(reffilePath.lastIndexOf("."));
    						}
    						// The suffix check is case-sensitive, and paths ending in neither .js
    						// nor .css write nothing.
    						if(reffilePath.endsWith(".js")){
    							writeln("<script type='text/javascript' src='" + path + 
    							        "/" + rootPath + "/" + reffilePath + "'></script>");
    						}else if(reffilePath.endsWith(".css")){
    							writeln("<link rel='stylesheet' type='text/css' href='" + path + 
    							        "/" + rootPath + "/" + reffilePath + "'>");
    						}
    					}
    				}
    			}
    		}
		}catch(Exception ex){
			throw ex;
		}
		
		//参数恢复默认值
		include = "all";
		// An exception above skips the reset of include.
		return EVAL_PAGE;
	}
	
	/**
	 * 
	 * 获得采用的组件
	 * @return include 采用的组件
	 */
	public String getInclude() {
		return include;
	}

	/**
	 * 
	 * 设置采用的组件
	 * @param include 采用的组件
	 */
	public void setInclude(String include) {
		this.include = include;
	}
}
