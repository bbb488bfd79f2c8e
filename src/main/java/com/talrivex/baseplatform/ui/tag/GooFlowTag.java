/*
 * Places a flow-chart container on the page. doStartTag writes an empty div named by the tag id.
 * After requiring that id to be non-blank, doEndTag writes the dtgooflow.js.ftl template. The
 * Object-typed fields toolBtns, headBtns, regional and jsonData hold whatever value they are
 * given. A successful end tag returns every field to its declared default, so a reused instance
 * starts fresh.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 工作流标签
 * 
 */
public class GooFlowTag extends BaseCompTag
{

    private static final long serialVersionUID = 8728292183443707255L;
    
    /**
     * 是否可编辑
     */
    private boolean editable = true;
    
    /**
     * 工具按钮
     */
    private Object toolBtns = null;
    
    /**
     * 是否具有流程头
     */
    private boolean haveHead = true;
    
    /**
     * 流程头按钮
     */
    private Object headBtns = null;
    
    /**
     * 是否具有工具
     */
    private boolean haveTool = true;
    
    /**
     * 是否具有分组
     */
    private boolean haveGroup = false;
    
    /**
     * 是否使用操作栈
     */
    private boolean useOperStack = true;
    
    /**
     * 连线颜色
     */
    private String colorLine = "0A0000";
    
    /**
     * gooflow流程图引擎的区域设置
     */
    private Object regional = null;
    
    /**
     * JSON格式的流程数据
     */
    private Object jsonData = null;
    
    /**
     * 选中节点处理方法。
     */
    private String onSelectNode = null;

    
    public GooFlowTag()
    {
    	super();
    }
    
    @Override
    public int doStartTag() throws JspException
    {         
        // The div is closed in the same write, so any body included after it renders next to the
        // container, not inside it. The id is not checked until doEndTag, so a blank id still
        // produces this div.
        this.write("<div id='" + this.getId() + "'></div>");        
        return EVAL_BODY_INCLUDE;
    }

    @Override
    public int doEndTag() throws JspException
    {
        // A blank id or a template failure fails the tag.
        try
        {
            if (StringUtils.isBlank(this.getId())) 
            {
                throw new JspException("必须为grid标签指定一个id！");
            }
            
            this.writeTemplate("dtgooflow.js.ftl");
        }
        catch (Exception ex)
        {
            throw ex;
        }
        
        // Skipped when the id check or the template write throws, leaving this use's attributes on
        // the instance.
        this.setPropertyDefaultValue();
        
        return EVAL_PAGE;
    }

    /**
     * Values match the field declarations: editable, haveHead, haveTool and useOperStack true,
     * haveGroup false, colorLine back to its declared string, and the rest null.
     */
    private void setPropertyDefaultValue()
    {
        this.editable = true;
        this.toolBtns = null;
        this.haveHead = true;
        this.headBtns = null;
        this.haveTool = true;
        this.haveGroup = false;
        this.useOperStack = true;
        this.colorLine = "0A0000";
        this.regional = null;
        this.jsonData = null;
        this.onSelectNode = null;
    }
    
    public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public Object getToolBtns() {
		return toolBtns;
	}

	public void setToolBtns(Object toolBtns) {
		this.toolBtns = toolBtns;
	}

	public boolean isHaveHead() {
		return haveHead;
	}

	public void setHaveHead(boolean haveHead) {
		this.haveHead = haveHead;
	}
	
	public Object getHeadBtns() {
		return headBtns;
	}

	public void setHeadBtns(Object headBtns) {
		this.headBtns = headBtns;
	}

	public boolean isHaveTool() {
		return haveTool;
	}

	public void setHaveTool(boolean haveTool) {
		this.haveTool = haveTool;
	}

	public boolean isHaveGroup() {
		return haveGroup;
	}

	public void setHaveGroup(boolean haveGroup) {
		this.haveGroup = haveGroup;
	}

	public boolean isUseOperStack() {
		return useOperStack;
	}

	public void setUseOperStack(boolean useOperStack) {
		this.useOperStack = useOperStack;
	}

	public String getColorLine() {
		return colorLine;
	}

	public void setColorLine(String colorLine) {
		this.colorLine = colorLine;
	}

	public Object getRegional() {
		return regional;
	}

	public void setRegional(Object regional) {
		this.regional = regional;
	}

	/**
	 * Stored as an Object, so whatever the attribute evaluates to is kept without conversion.
	 */
	public Object getJsonData() {
		return jsonData;
	}

	public void setJsonData(Object jsonData) {
		this.jsonData = jsonData;
	}

	public String getOnSelectNode() {
		return onSelectNode;
	}

	public void setOnSelectNode(String onSelectNode) {
		this.onSelectNode = onSelectNode;
	}


}
