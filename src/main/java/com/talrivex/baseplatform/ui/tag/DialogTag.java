/*
 * Renders a dialog. The start tag opens a div carrying the tag id, so the body lands inside it.
 * The end tag closes that div, checks the id, turns the buttons registered through addButton into
 * the buttons string and writes the dtdialog.js.ftl template. doStartTag empties buttonMap, so
 * addButton only counts when called between the two tag calls. After a successful end tag each
 * attribute field goes back to its declared default, so a reused instance starts clean; a failure
 * skips that reset.
 */
package com.talrivex.baseplatform.ui.tag;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringUtils;

/**
 * 对话框标签
 */
public class DialogTag extends BaseCompTag
{

    private static final long serialVersionUID = 7084825324115961143L;
    
    /**
     * 对话框标题
     */
    private String title = null;
    
    /**
     * url地址
     */
    private String url = null;
    
    /**
     * 是否以模式窗口的方式展示，默认 true。
     */
    private boolean modal = true;
    
    /**
     * 是否允许拉伸窗口大小，默认 true。
     */
    private boolean resizable = true;
    
    /**
     * 是否允许拖动窗口，默认 true。
     */
    private boolean draggable = true;
    
    /**
     * 最大宽
     */
    private int maxWidth = 0;
    
    /**
     * 最小宽
     */
    private int minWidth = 0;
    
    /**
     * 最大高度
     */
    private int maxHeight = 0;
    
    /**
     * 最小高度
     */
    private int minHeight = 0;
    
    /**
     * 是否显示对话框原按钮。默认 true。
     */
    private boolean showButtons = true;
    
    /**
     * 窗口关闭时是否自动销毁，默认 false。false表示仅仅隐藏。
     */
    private boolean autoDestroy = false;
    
    /**
     * 是否允许按Esc键关闭。默认 true。
     */
    private boolean closeOnEscape = true;
    
    /**
     * 是否显示关闭的x按钮。默认 true。
     */
    private boolean showCloseIcon = true;
    
    /**
     * 窗口打开之前执行。
     */
    private String onOpen = null;
    
    /**
     * 窗口关闭之前执行的动作。如果返回 false 或 任何其它非空字符串，则不关闭窗口。
     */
    private String onBeforClose = null;
    
    /**
     * 窗口关闭之后执行的动作，在 onBeforClose 执行之后。
     */
    private String onClose = null;
    
    /**
     * 可以在这里可以执行 onload 方法，或者获取焦点等WEB原生脚本。在url内容装载之后执行。
     */
    private String onLoad = null;
    
    /**
     * 当激活自身时执行，如果在onLoad 中加了获取焦点事件，可以阻止获取焦点。
     */
    private String onFocus = null;
    
    /**
     * 按钮集合
     */
    private final Map<String, String> buttonMap = new LinkedHashMap<String, String>();
    
    /**
     * 对话框上的按钮定义。
     */
    private String buttons = null;

    /**
     * Any exception here propagates out of the tag unchanged, as the failures in doEndTag do.
     */
    @Override
    public int doStartTag() throws JspException
    {
        // Drops labels left from a previous use of this instance. setPropertyDefaultValue does not
        // touch buttonMap, so this is the only place it is emptied.
        buttonMap.clear();
        
        // The body is included after this opening div, so body markup ends up inside the dialog
        // element that doEndTag closes.
        this.write("<div id='" + this.getId() + "'>");           
        return EVAL_BODY_INCLUDE;
    }

    @Override
    public int doEndTag() throws JspException
    {
        this.write("</div>");
        
        // Any exception, including the blank-id one below, fails the tag after the closing div.
        try
        {            
            if (StringUtils.isBlank(this.getId())) 
            {
                throw new JspException("对话框id不能为空！");
            }
            
            // genButtons runs before the template is written, so the buttons field already holds
            // its final value at that point.
            this.genButtons();
            this.writeTemplate("dtdialog.js.ftl");
        }
        catch (Exception ex)
        {
            throw ex;
        }
        
        // Reached only when the id check and the template write succeed; an exception above leaves
        // this use's attributes on the instance.
        this.setPropertyDefaultValue();
        
        return EVAL_PAGE;
    }  
    
    /**
     * Restores each attribute field to the value it is declared with, e.g. modal back to true and
     * maxWidth back to 0. An attribute omitted on the next use of the instance therefore does not
     * inherit the last value.
     */
    private void setPropertyDefaultValue()
    {
        this.title = null;
        this.url = null;
        this.modal = true;
        this.resizable = true;
        this.draggable = true;
        this.maxWidth = 0;
        this.minWidth = 0;
        this.maxHeight = 0;
        this.minHeight = 0;
        this.showButtons = true;
        this.autoDestroy = false;
        this.closeOnEscape = true;
        this.showCloseIcon = true;
        this.onOpen = null;
        this.onBeforClose = null;
        this.onClose = null;
        this.onLoad = null;
        this.onFocus = null;
        this.buttons = null;
    }
    
    /**
     * With showButtons false, buttons first becomes {}. An empty buttonMap then returns early and
     * keeps that value, or whatever setButtons stored. Otherwise buttons is replaced by one
     * buildFuncOption entry per label, wrapped in braces.
     */
    private void genButtons() 
    {
        if (!this.showButtons) 
        {
            this.buttons = "{}";
        }
        
        if (this.buttonMap.size() == 0) 
        {
            return;
        }
                
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        
        // LinkedHashMap iteration keeps insertion order, so entries come out in the order
        // addButton first saw each label.
        for (String key : this.buttonMap.keySet()) 
        {
            sb.append(this.buildFuncOption(key, this.buttonMap.get(key)));
        }
        
        if (sb.length() > 0) 
        {
            // Drops the last character the final buildFuncOption result ended with, so the closing
            // brace follows it directly.
            sb.deleteCharAt(sb.length() - 1);
        }
        
        sb.append("}");
        this.buttons = sb.toString();
    }
    
    /**
     * A repeated label replaces its callback but keeps the position of its first call. Adding OK,
     * Cancel, then OK again yields OK followed by Cancel, with the second callback for OK.
     */
    public void addButton(String label, String callback) 
    {
        this.buttonMap.put(label, callback);
    }    

    public String getTitle() 
    {
        return title;
    }

    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getUrl() 
    {
        return url;
    }

    public void setUrl(String url) 
    {
        this.url = url;
    }

    public boolean getModal() 
    {
        return modal;
    }

    public void setModal(boolean modal) 
    {
        this.modal = modal;
    }

    public boolean getResizable() 
    {
        return resizable;
    }

    public void setResizable(boolean resizable) 
    {
        this.resizable = resizable;
    }

    public boolean getDraggable() 
    {
        return draggable;
    }

    public void setDraggable(boolean draggable) 
    {
        this.draggable = draggable;
    }

    public int getMaxWidth() 
    {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) 
    {
        this.maxWidth = maxWidth;
    }

    public int getMinWidth() 
    {
        return minWidth;
    }

    public void setMinWidth(int minWidth) 
    {
        this.minWidth = minWidth;
    }

    public int getMaxHeight() 
    {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) 
    {
        this.maxHeight = maxHeight;
    }

    public int getMinHeight() 
    {
        return minHeight;
    }

    public void setMinHeight(int minHeight) 
    {
        this.minHeight = minHeight;
    }

    public boolean getShowButtons() 
    {
        return showButtons;
    }

    public void setShowButtons(boolean showButtons) 
    {
        this.showButtons = showButtons;
    }

    public boolean getAutoDestroy() 
    {
        return autoDestroy;
    }

    public void setAutoDestroy(boolean autoDestroy) 
    {
        this.autoDestroy = autoDestroy;
    }

    public String getOnOpen() 
    {
        return onOpen;
    }
    
    public boolean getCloseOnEscape() 
    {
        return closeOnEscape;
    }

    public void setCloseOnEscape(boolean closeOnEscape) 
    {
        this.closeOnEscape = closeOnEscape;
    }

    public boolean getShowCloseIcon() 
    {
        return showCloseIcon;
    }

    public void setShowCloseIcon(boolean showCloseIcon) 
    {
        this.showCloseIcon = showCloseIcon;
    }

    public void setOnOpen(String onOpen) 
    {
        this.onOpen = onOpen;
    }

    public String getOnClose() 
    {
        return onClose;
    }

    public void setOnClose(String onClose) 
    {
        this.onClose = onClose;
    }

    public String getOnBeforClose() 
    {
        return onBeforClose;
    }

    public void setOnBeforClose(String onBeforClose) 
    {
        this.onBeforClose = onBeforClose;
    }

    public String getOnLoad() 
    {
        return onLoad;
    }

    public void setOnLoad(String onLoad) 
    {
        this.onLoad = onLoad;
    }

    public String getOnFocus() 
    {
        return onFocus;
    }

    public void setOnFocus(String onFocus) 
    {
        this.onFocus = onFocus;
    }

    public String getButtons() 
    {
        return buttons;
    }

    /**
     * A value set here survives genButtons only when no button was added; any entry in buttonMap
     * replaces it.
     */
    public void setButtons(String buttons) 
    {
        this.buttons = buttons;
    }

}
