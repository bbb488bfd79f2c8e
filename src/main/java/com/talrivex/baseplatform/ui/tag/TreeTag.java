package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.JsonUtils;
import com.talrivex.baseplatform.ui.vo.TreeNode;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import net.sf.json.JSONArray;

import org.apache.commons.lang.StringUtils;

/**
 * 树标签
 */
public class TreeTag extends BaseCompTag {
	private static final long serialVersionUID = -1404706489316620721L;

	//数据源的链接
	private String url = null;
	
	//补充参数
	private String urlParam = null;
	
	//是否显示复选框
	private boolean checkable = false;
	
	//是否禁用复选框
	private boolean disableCheck = false;
	
	//是否编辑节点
	private boolean editable = false;
	
	//是否显示树图标
	private boolean showIcon = true;
	
	//显示的文本
	private String nameCol = null;
	
	//复选框字段名
	private String checkedCol = null;
	
	//是否使用父节点默认为数据节点
	private boolean isParentDefaultValue = false;
	
	//是否简单数据模式
	private boolean isSimpleData = false;
	
	//数据源
	private Object dataSource = null;
	
	//根节点的父节点ID
	private String rootPID = null;
	
	//树节点中主键的名称
	private String treeNodeKey = null;
	
	//树节点中父节点主键的名称
	private String treeNodeParentKey=null;
	
	//子节点集合的key
	private String children=null;
	
	private String onBeforeExpand=null;
	
	private String onExpand=null;
	
	private String onBeforeCollapse=null;
	
	private String onCollapse=null;
	
	private String onBeforeClick=null;
	
	private String onClick=null;
	
	private String onDblClick=null;
	
	private String onRightClick=null;
	
	private String onBeforeDrag=null;
	
	private String onDrag=null;
	
	private String onBeforeDrop=null;
	
	private String onDrop=null;
	
	private String onChange=null;
	
	private String onAsyncSuccess=null; 
	
	private String onAsyncError=null;
	
	/**
	 * Nested treeNode tags fill this list through addTreeNode. It is used only when dataSource is
	 * null.
	 */
	private final List<TreeNode> nodes=new ArrayList<TreeNode>();
	
	/**
	 * Set by genTreeNodes during doEndTag and exposed through getJsonNodes.
	 */
	private String jsonNodes = null; 

	/**
	 * The ul is opened first, then nodes left from an earlier use of this instance are cleared.
	 * The body is included so nested treeNode tags add their nodes before doEndTag.
	 */
	@Override
	public int doStartTag() throws JspException {
		writeDivStart(getId());
		nodes.clear();
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * 向页面 写入 ul标签
	 * @param Id 对应到标签的id属性
	 * @throws JspException
	 */
	private void writeDivStart(String Id) throws JspException {
		// 输入 树层次的HTML
		if (StringUtils.isBlank(id)) {
			// The blank test reads the inherited id field, the same value getId() returns. Without
			// an id the list is written with no id attribute.
			this.write("<ul>");
		} else {
			this.write("<ul id='" + this.getId() + "'>");
		}
	}

	/**
	 * 输出JavaScript代码，写入属性和数据源
	 */
	@Override
	public int doEndTag() throws JspException {
		// The closing ul is written before the id check, so the list markup is closed even when
		// the id is blank.
		this.write("</ul>");
		try {
			// A blank id stops both genTreeNodes and the template, and fails the tag.
			if(StringUtils.isBlank(this.getId())){
				throw new JspException("tree标签的id不能为空！");
			}
			// jsonNodes is filled here, before the template is written, so getJsonNodes returns
			// the data for this use of the tag.
			genTreeNodes();
			writeTemplate("dttree.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		// 返回时，清空属性
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}
	
	/**
	 * 设置默认属性值
	 */
	private void setPropertyDefaultValue() {
		// Each value here must match its field's default. showIcon goes back to true, not false.
		url = null; 
		urlParam = null; 
		checkable = false; 
		disableCheck = false; 
		editable = false;  
		showIcon = true; 
		nameCol = null; 
		checkedCol = null; 
		isParentDefaultValue = false; 
		isSimpleData = false; 
		dataSource = null; 
		rootPID = null; 
		treeNodeKey = null; 
		treeNodeParentKey = null;
		onBeforeExpand = null; 
		onExpand = null; 
		onBeforeCollapse = null; 
		onCollapse = null; 
		onBeforeClick = null; 
		onClick = null; 
		onDblClick = null; 
		onRightClick = null; 
		onBeforeDrag = null; 
		onDrag = null; 
		onBeforeDrop = null; 
		onDrop = null; 
		onChange = null; 
		jsonNodes = null; 
		onAsyncSuccess = null; 
		onAsyncError = null;
		children = null;
	}

	/**
	 * 生成JSON格式的数据 
	 */
	private void genTreeNodes(){
		// With no dataSource the child nodes are serialized as a JSON array. An empty list gives
		// "[]".
		if(dataSource==null){
			JSONArray jsonArray =  JSONArray.fromObject(nodes);
			jsonNodes = jsonArray.toString();
		} else {
			Object pojo = dataSource;
			// A String dataSource is read as the name of a request attribute. For example,
			// "deptTree" looks up request.getAttribute("deptTree"). Any other object is serialized
			// as it is.
			if(dataSource instanceof String){
				pojo = pageContext.getRequest().getAttribute((String)dataSource);
			}
			// A request attribute that is missing gives "{}", an object. The child-node path above
			// always gives an array.
			jsonNodes = "{}";
			if(pojo!=null){
				jsonNodes = JsonUtils.toJsonString(pojo);
			}
		}
	}
	
	/**
	 * 为treeNode标签类提供的方法，用来添加子节点
	 */
	public void addTreeNode(TreeNode treeNode){
		// Nodes are kept in the order they are added. They are ignored when dataSource is set.
		this.nodes.add(treeNode);
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the urlParam
	 */
	public String getUrlParam() {
		return urlParam;
	}

	/**
	 * @param urlParam the urlParam to set
	 */
	public void setUrlParam(String urlParam) {
		this.urlParam = urlParam;
	}

	/**
	 * @return the checkable
	 */
	public boolean getCheckable() {
		return checkable;
	}

	/**
	 * @param checkable the checkable to set
	 */
	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	/**
	 * @return the disableCheck
	 */
	public boolean getDisableCheck() {
		return disableCheck;
	}

	/**
	 * @param disableCheck the disableCheck to set
	 */
	public void setDisableCheck(boolean disableCheck) {
		this.disableCheck = disableCheck;
	}

	/**
	 * @return the editable
	 */
	public boolean getEditable() {
		return editable;
	}

	/**
	 * @param editable the editable to set
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * 是否显示树图标
	 * @return
	 */
	public boolean isShowIcon() {
		return showIcon;
	}

	/**
	 * 是否显示树图标
	 * @param showIcon
	 */
	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
	}

	/**
	 * @return the nameCol
	 */
	public String getNameCol() {
		return nameCol;
	}

	/**
	 * @param nameCol the nameCol to set
	 */
	public void setNameCol(String nameCol) {
		this.nameCol = nameCol;
	}

	/**
	 * @return the checkedCol
	 */
	public String getCheckedCol() {
		return checkedCol;
	}

	/**
	 * @param checkedCol the checkedCol to set
	 */
	public void setCheckedCol(String checkedCol) {
		this.checkedCol = checkedCol;
	}

	/**
	 * @return the isParentDefaultValue
	 */
	public boolean getIsParentDefaultValue() {
		return isParentDefaultValue;
	}

	/**
	 * @param isParentDefaultValue the isParentDefaultValue to set
	 */
	public void setIsParentDefaultValue(boolean isParentDefaultValue) {
		this.isParentDefaultValue = isParentDefaultValue;
	}

	/**
	 * @return the isSimpleData
	 */
	public boolean getIsSimpleData() {
		return isSimpleData;
	}

	/**
	 * @param isSimpleData the isSimpleData to set
	 */
	public void setIsSimpleData(boolean isSimpleData) {
		this.isSimpleData = isSimpleData;
	}
	
	/**
	 * @return the dataSource
	 */
	public Object getDataSource() {
		return dataSource;
	}

	/**
	 * @param dataSource the dataSource to set
	 */
	public void setDataSource(Object dataSource){
		this.dataSource = dataSource;
	}
	
	/**
	 * @return the rootPID
	 */
	public String getRootPID() {
		return rootPID;
	}

	/**
	 * @param rootId the rootPID to set
	 */
	public void setRootPID(String rootId) {
		this.rootPID = rootId;
	}

	/**
	 * @return the treeNodeKey
	 */
	public String getTreeNodeKey() {
		return treeNodeKey;
	}

	/**
	 * @param treeNodeKey the treeNodeKey to set
	 */
	public void setTreeNodeKey(String treeNodeKey) {
		this.treeNodeKey = treeNodeKey;
	}

	/**
	 * @return the treeNodeParentKey
	 */
	public String getTreeNodeParentKey() {
		return treeNodeParentKey;
	}

	/**
	 * @param treeNodeParentKey the treeNodeParentKey to set
	 */
	public void setTreeNodeParentKey(String treeNodeParentKey) {
		this.treeNodeParentKey = treeNodeParentKey;
	}

	
	/**
	 * @return the children
	 */
	public String getChildren() {
		return children;
	}

	/**
	 * @param children the children to set
	 */
	public void setChildren(String children) {
		this.children = children;
	}

	/**
	 * @return the onBeforeExpand
	 */
	public String getOnBeforeExpand() {
		return onBeforeExpand;
	}

	/**
	 * @param beforeExpand
	 * the onBeforeExpand to set
	 */
	public void setOnBeforeExpand(String beforeExpand) {
		this.onBeforeExpand = beforeExpand;
	}

	/**
	 * @return the onExpand
	 */
	public String getOnExpand() {
		return onExpand;
	}

	/**
	 * @param onExpand
	 * the onExpand to set
	 */
	public void setOnExpand(String onExpand) {
		this.onExpand = onExpand;
	}

	/**
	 * @return the onBeforeCollapse
	 */
	public String getOnBeforeCollapse() {
		return onBeforeCollapse;
	}

	/**
	 * @param onBeforeCollapse
	 * the onBeforeCollapse to set
	 */
	public void setOnBeforeCollapse(String onBeforeCollapse) {
		this.onBeforeCollapse = onBeforeCollapse;
	}

	/**
	 * @return the onCollapse
	 */
	public String getOnCollapse() {
		return onCollapse;
	}

	/**
	 * @param onCollapse
	 * the onCollapse to set
	 */
	public void setOnCollapse(String onCollapse) {
		this.onCollapse = onCollapse;
	}

	/**
	 * @return the onBeforeClick
	 */
	public String getOnBeforeClick() {
		return onBeforeClick;
	}

	/**
	 * @param onBeforeClick
	 * the onBeforeClick to set
	 */
	public void setOnBeforeClick(String onBeforeClick) {
		this.onBeforeClick = onBeforeClick;
	}

	/**
	 * @return the onClick
	 */
	public String getOnClick() {
		return onClick;
	}

	/**
	 * @param onClick
	 * the onClick to set
	 */
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	
	/**
	 * @return the onRightClick
	 */
	public String getOnRightClick() {
		return onRightClick;
	}
	
	/**
	 * @return the onDblClick
	 */
	public String getOnDblClick() {
		return onDblClick;
	}
	
	/**
	 * @param onDblClick
	 * the onDblClick to set
	 */
	public void setOnDblClick(String onDblClick) {
		this.onDblClick = onDblClick;
	}
	
	/**
	 * @param onRightClick
	 * the onRightClick to set
	 */
	public void setOnRightClick(String onRightClick) {
		this.onRightClick = onRightClick;
	}

	/**
	 * @return the onBeforeDrag
	 */
	public String getOnBeforeDrag() {
		return onBeforeDrag;
	}

	/**
	 * @param onBeforeDrag
	 * the onBeforeDrag to set
	 */
	public void setOnBeforeDrag(String onBeforeDrag) {
		this.onBeforeDrag = onBeforeDrag;
	}

	/**
	 * @return the onDrag
	 */
	public String getOnDrag() {
		return onDrag;
	}

	/**
	 * @param onDrag
	 * the onDrag to set
	 */
	public void setOnDrag(String onDrag) {
		this.onDrag = onDrag;
	}

	/**
	 * @return the onBeforeDrop
	 */
	public String getOnBeforeDrop() {
		return onBeforeDrop;
	}

	/**
	 * @param onBeforeDrop
	 * the onBeforeDrop to set
	 */
	public void setOnBeforeDrop(String onBeforeDrop) {
		this.onBeforeDrop = onBeforeDrop;
	}

	/**
	 * @return the onDrop
	 */
	public String getOnDrop() {
		return onDrop;
	}

	/**
	 * @param onDrop
	 * the onDrop to set
	 */
	public void setOnDrop(String onDrop) {
		this.onDrop = onDrop;
	}

	/**
	 * @return the onChange
	 */
	public String getOnChange() {
		return onChange;
	}

	/**
	 * @param onChange
	 * the onChange to set
	 */
	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}

	/**
	 * @return the jsonNodes
	 */
	public String getJsonNodes() {
		return jsonNodes;
	}

	/**
	 * @return the onAsyncSuccess
	 */
	public String getOnAsyncSuccess() {
		return onAsyncSuccess;
	}

	/**
	 * @param onAsyncSuccess
	 * the onAsyncSuccess to set
	 */
	public void setOnAsyncSuccess(String onAsyncSuccess) {
		this.onAsyncSuccess = onAsyncSuccess;
	}

	/**
	 * @return the onAsyncError
	 */
	public String getOnAsyncError() {
		return onAsyncError;
	}
	/**
	 * @param onAsyncError the onAsyncError to set
	 */
	public void setOnAsyncError(String onAsyncError) {
		this.onAsyncError = onAsyncError;
	}
}
