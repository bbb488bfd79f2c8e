/*
 * Collects one grid column's settings from tag attributes and hands them to the enclosing grid
 * tag. Only doEndTag is overridden. It builds a new GridColumn from the fields plus the inherited
 * width, passes it to the parent GridTag through addGridColumn, then returns each field to its
 * declared default. Columns register as each tag closes, so the grid receives them in page order.
 * The tag must sit directly inside a GridTag.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.vo.GridColumn;

import javax.servlet.jsp.JspException;

/**
 * 表格列标签类
 */
public class GridColumnTag extends BaseCompTag
{
    
    private static final long serialVersionUID = 2874424572777323328L;
    
    /**
     * 指定需要在表格列中显示的列的表头和数据列名。
     */
    private String name = null;
    
    /**
     * 指定表格列头对一个显示的标题
     */
    private String label = null;
    
    /**
     * 指定在表格列中应用什么样的索引去排序该列的值。
     * 
     * 该索引值是通过URL传到服务器的，和列表字段sortname和字段排序sortorder一起。
     * 其服务器端动态to sql的生成可能是这样：order by [索引] [排序]。
     */
    private String index = null;
    
    /**
     * 指定表格列的对齐规则center, left, right。
     */
    private String align = null;
    
    /**
     * 默认false，表格列在dialog中不可见。
     */
    private boolean hidedlg = false;
    
    /**
     * 默认false，所有可见的表格列都不可以隐藏。
     */
    private boolean hidden = false;
    
    /**
     * 默认false，表格不能拖动各列。
     */
    private boolean fixed = false;
    
    /**
     * 指定该列表关键主键，其值一般为 true。
     */
    private boolean key = false;
    
    /**
     * 对应json格式返回数据节点名称
     */
    private String jsonmap = null;
    
    /**
     * 默认true，表格列是否可以伸缩。
     */
    private boolean resizable = true;
    
    /**
     * 在表格的头部表头单元格可以调用自定义的方法，实现对所需该列数据的排序。
     */
    private boolean sortable = false;
    
    /**
     * 指定排序的数据类型。json会自动根据类型排序而不是字符串排序。
     * 
     * 取值'string'或'number'，默认"string"。
     */
    private String sortType = null;
    
    /**
     * 默认值 asc，可以为 asc 或 desc。
     */
    private String firstSortOrder = null;
    
    /**
     * 是否可以编辑，默认false。
     */
    private boolean editable = false;
    
    /**
     * 普通text、select下拉菜单、textarea。
     */
    private String editType = null;
    
    /**
     * 编辑列参数，可以写任何 jquery 参数或特有参数。
     * 一般需要写 json 格式：{a:’a’,b:’b’}。
     * 单独：{readonly:true},多个：{readonly:true,someother:’parm’}。
     */
    private String editOptions = null;
    
    /**
     * 与 jquery validate 校验规则集成。
     */
    private String editRules = null;
    
    /**
     * 内置格式化器，
     * 符合条件才可以使用，如果不符合，
     * 必须使用自定义格式化事件。
     */
    private String formatter = null;
    
    /**
     * 默认{}。如果内置的查询不满足需求，你可以自定义格式化器。
     * 如果你定义了它，把它写到选项formatoptions, 
     * 当自定义formatter方法被调用时用formatoptions的fn的回调方法。
     */
    private String formatOptions = null;
    
    /**
     * 表单项参数，允许定义此项目编辑时表单中所处的位置col列（0-？），
     * 和第几行row（0-？），如果都没定义，
     * 则被定位于最后一行的新一个单元格col列。
     */
    private String formOptions = null;
    
    /**
     * 列信息显示，默认true显示。
     */
    private boolean viewable = true;
    
    @Override
    public int doEndTag() throws JspException
    {
        // getParent gives the nearest enclosing tag handler. The cast requires that handler to be
        // a GridTag, so any other custom tag placed between the column and the grid makes it fail
        // with ClassCastException.
        GridTag gridTag = (GridTag)this.getParent();
        // The column is built before the reset below, so this tag's attribute values are copied
        // into it first.
        gridTag.addGridColumn(this.createGridColumn());
        
        // Runs only after the parent accepted the column; if addGridColumn throws, the fields keep
        // this use's values.
        this.setPropertyDefaultValue();
        
        return EVAL_PAGE;
    }   
    
    /**
     * Returns each field to its declared default: resizable and viewable back to true, the other
     * booleans back to false and the strings back to null. An attribute omitted on the next column
     * therefore does not inherit the previous column's value.
     */
    private void setPropertyDefaultValue()
    {
        this.name = null;
        this.label = null;
        this.index = null;
        this.align = null;
        this.hidedlg = false;
        this.hidden = false;
        this.fixed = false;
        this.key = false;
        this.jsonmap = null;
        this.resizable = true;
        this.sortable = false;
        this.sortType = null;
        this.firstSortOrder = null;
        this.editable = false;
        this.editType = null;
        this.editOptions = null;
        this.editRules = null;
        this.formatter = null;          
        this.formatOptions = null;
        this.formOptions = null;
        this.viewable = true;
    }
    
    /**
     * Creates a new GridColumn on each call and copies the fields one by one. Later changes to
     * this tag, including the reset, do not reach a column already handed to the grid.
     */
    private GridColumn createGridColumn() 
    {
        GridColumn gcol = new GridColumn();
        gcol.setName(this.name);
        gcol.setIndex(this.index);
        gcol.setSortable(this.sortable);
        
        gcol.setLabel(this.label);
        // width is the only value here not declared in this class; it comes from BaseCompTag.
        gcol.setWidth(this.width);
        gcol.setAlign(this.align);
        
        gcol.setHidedlg(this.hidedlg);
        gcol.setHidden(this.hidden);
        gcol.setFixed(this.fixed);
        gcol.setKey(this.key);
        gcol.setJsonmap(this.jsonmap);
        gcol.setResizable(this.resizable);
        gcol.setSortType(this.sortType);
        gcol.setFirstSortOrder(this.firstSortOrder);
        gcol.setEditable(this.editable);
        gcol.setEditType(this.editType);
        gcol.setEditOptions(this.editOptions);
        gcol.setEditRules(this.editRules);
        gcol.setFormatter(this.formatter);
        gcol.setFormatOptions(this.formatOptions);
        gcol.setFormOptions(this.formOptions);
        gcol.setViewable(this.viewable);
        
        return gcol;
    }
    
    public String getName() 
    {
        return name;
    }
    
    public void setName(String name) 
    {
        this.name = name;
    }
    
    public String getLabel() 
    {
        return label;
    }
    
    /**
     * Takes the label text under the parameter name title and stores it as label.
     */
    public void setLabel(String title) 
    {
        this.label = title;
    }
    
    public String getIndex() 
    {
        return index;
    }
    
    public void setIndex(String index) 
    {
        this.index = index;
    }
    
    public boolean isSortable() 
    {
        return sortable;
    }
    
    public void setSortable(boolean sortable) 
    {
        this.sortable = sortable;
    }

    public String getAlign() 
    {
        return align;
    }

    /**
     * No check limits the value to center, left or right; it is copied as given.
     */
    public void setAlign(String align) 
    {
        this.align = align;
    }

    public boolean getHidedlg() 
    {
        return hidedlg;
    }

    public void setHidedlg(boolean hidedlg) 
    {
        this.hidedlg = hidedlg;
    }

    public boolean getHidden() 
    {
        return hidden;
    }

    public void setHidden(boolean hidden) 
    {
        this.hidden = hidden;
    }

    public boolean getFixed() 
    {
        return fixed;
    }

    public void setFixed(boolean fixed) 
    {
        this.fixed = fixed;
    }

    public boolean getKey() 
    {
        return key;
    }

    /**
     * Any number of columns may set key; this tag only copies the flag and does not check it
     * against other columns.
     */
    public void setKey(boolean key) 
    {
        this.key = key;
    }

    public String getJsonmap() 
    {
        return jsonmap;
    }

    public void setJsonmap(String jsonmap) 
    {
        this.jsonmap = jsonmap;
    }

    public boolean getResizable() 
    {
        return resizable;
    }

    public void setResizable(boolean resizable) 
    {
        this.resizable = resizable;
    }

    /**
     * Not checked against string or number; the text is passed to GridColumn unchanged.
     */
    public String getSortType() 
    {
        return sortType;
    }

    public void setSortType(String sortType) 
    {
        this.sortType = sortType;
    }

    public String getFirstSortOrder() 
    {
        return firstSortOrder;
    }

    /**
     * Not checked against asc or desc. A null left here is copied as null, not turned into a
     * default.
     */
    public void setFirstSortOrder(String firstSortOrder) 
    {
        this.firstSortOrder = firstSortOrder;
    }

    public boolean getEditable() 
    {
        return editable;
    }

    public void setEditable(boolean editable) 
    {
        this.editable = editable;
    }

    public String getEditType() 
    {
        return editType;
    }

    public void setEditType(String editType) 
    {
        this.editType = editType;
    }

    public String getEditOptions() 
    {
        return editOptions;
    }

    /**
     * Kept as raw text and copied unchanged into GridColumn; this tag does no JSON parsing.
     */
    public void setEditOptions(String editOptions) 
    {
        this.editOptions = editOptions;
    }

    public String getEditRules() 
    {
        return editRules;
    }

    /**
     * Stored as text like editOptions; no rule in it is parsed or checked here.
     */
    public void setEditRules(String editRules) 
    {
        this.editRules = editRules;
    }

    public String getFormatter() 
    {
        return formatter;
    }

    /**
     * Any name is accepted; this tag does not check it against a set of formatters.
     */
    public void setFormatter(String formatter) 
    {
        this.formatter = formatter;
    }

    public String getFormatOptions() 
    {
        return formatOptions;
    }

    /**
     * Copied alongside formatter into GridColumn, with no check that a formatter is also set.
     */
    public void setFormatOptions(String formatOptions) 
    {
        this.formatOptions = formatOptions;
    }

    public String getFormOptions()
    {
        return formOptions;
    }

    /**
     * Row and column positions inside this text are not read here; the whole string passes
     * through.
     */
    public void setFormOptions(String formOptions)
    {
        this.formOptions = formOptions;
    }

    public boolean getViewable() 
    {
        return viewable;
    }

    /**
     * Reset to true after each column, so only a column that sets it to false is hidden from view.
     */
    public void setViewable(boolean viewable) 
    {
        this.viewable = viewable;
    }    
}
