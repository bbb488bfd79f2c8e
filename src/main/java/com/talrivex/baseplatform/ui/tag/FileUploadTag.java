/*
 * Emits the container for a file upload widget. doStartTag opens a div and the body is included
 * inside it. doEndTag closes the div, requires a non-blank id and writes the dtfileupload.js.ftl
 * template. A successful end tag then resets the attributes for the next use of the instance.
 */
package com.talrivex.baseplatform.ui.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.commons.lang.StringUtils;

/**
 * 上传标签
 */
public class FileUploadTag extends BaseCompTag
{
    
private static final long serialVersionUID = -56365669337749284L;

/**
    * 上传文件域的name属性值。
    */
    private String name = "file";
    
    /**
     * 允许上传文件的数量，复用时重置为 3 个。
     */
    private String maxNumber = null;
    
    /**
     * 添加文件按钮的标签。
     */
    private String addLabel = null;
    
    /**
     * 全部清空按钮的标签。
     */
    private String clearLabel = null;
    
    /**
     * 提示信息标签。
     */
    private String prompt = null;
    
    public FileUploadTag()
    {
    	super();
    }

    /**
     * Any failure while writing the opening div is rethrown as a JspTagException with a fixed
     * message.
     */
    public int doStartTag() throws JspException
    {
    	try
    	{
            this.writeDivStart(this.getId());
    	}
    	catch (Exception ex)
    	{
			throw new JspTagException("错误");
		}    	
    	
        return EVAL_BODY_INCLUDE;
    }

    /**
     * The check reads the inherited id field. A blank id gives a div with no id attribute, and
     * doEndTag then fails.
     */
    private void writeDivStart(String Id) throws JspException
    {
    	if (StringUtils.isBlank(id)) 
    	{
    		this.write("<div>");
    	}
    	else
    	{
    		this.write("<div id='" + this.getId() + "'>");
    	}
    	
    }
    
    public int doEndTag() throws JspException
    {
        // The div is closed before the id check, so the markup stays balanced even when the tag
        // fails.
        this.write("</div>");
        try
        {
            if (StringUtils.isBlank(this.getId())) 
            {
                throw new JspException("标签的id不能为空！");
            }
            // Reached only with a non-blank id. The reset below runs only if this write succeeds
            // too.
            this.writeTemplate("dtfileupload.js.ftl");
        }
        catch (Exception ex)
        {
            throw ex;
        }
        
     // 实现标签间复用
  		this.addLabel = null;
  		this.clearLabel = null;
  		this.prompt = null;
  		// name goes back to its declared default of "file".
  		this.name = "file";
  		// maxNumber is declared as null but reset to "3" here. An instance reused without that
  		// attribute therefore carries "3" rather than null.
  		this.maxNumber = "3";
  		
        return EVAL_PAGE;
    }
    
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getMaxNumber()
    {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber)
    {
        this.maxNumber = maxNumber;
    }

    public String getAddLabel()
    {
        return addLabel;
    }

    public void setAddLabel(String addLabel)
    {
        this.addLabel = addLabel;
    }

    public String getClearLabel()
    {
        return clearLabel;
    }

    public void setClearLabel(String clearLabel)
    {
        this.clearLabel = clearLabel;
    }

    public String getPrompt()
    {
        return prompt;
    }

    public void setPrompt(String prompt)
    {
        this.prompt = prompt;
    }
}
