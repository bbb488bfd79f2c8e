/*
 * Renders a grid as an empty HTML table followed by the script template "dtgrid.js.ftl".
 * doStartTag empties the column list and writes the table, then includes the tag body so columns
 * can be added through addGridColumn. doEndTag requires a non-blank id and turns the collected
 * columns into a JSON array of labels and a column-model array. It also converts the data source
 * to JSON when it is used locally, writes the template, and then resets the attributes so the same
 * instance can render the next grid. The column list itself is emptied only at the next
 * doStartTag.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.JsonUtils;
import com.talrivex.baseplatform.ui.pub.UIConfig;
import com.talrivex.baseplatform.ui.vo.GridColumn;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class GridTag extends BaseCompTag {

	private static final long serialVersionUID = -2336538092222632435L;
	// 请求类型
	private static final String REQUEST_TYPE_GET = "GET";
	private static final String REQUEST_TYPE_POST = "POST";

	// 数据类型
	private static final String DATA_TYPE_XML = "xml";
	private static final String DATA_TYPE_JSON = "json";

	/**
	 * Field initializers run before this body, so the declared rowNum of 20 is replaced. It
	 * becomes 10 by default, or the trimmed configured row count when UIConfig returns a non-blank
	 * value: " 15 " gives 15. A non-numeric setting makes Integer.parseInt throw
	 * NumberFormatException, and the tag cannot be created.
	 */
	public GridTag() {
		super();
		this.rowNum = 10;
		String srownum = UIConfig.getGridRowNum();
		if (StringUtils.isNotBlank(srownum)) {
			this.rowNum = Integer.parseInt(srownum.trim());
		}
		this.defaultRowNum = this.rowNum;
	}

	// 新实例的每页记录条数，复用时恢复为此值
	private final int defaultRowNum;

	// 是否对表格中的数据进行编码，默认true
	private boolean autoEncode = true;

	// 表格标题
	private String caption = null;

	// 是否显示表格显示隐藏按钮，默认显示true
	private boolean showHideButton = true;

	// 是否显示行号，默认不显示
	private boolean showRowNumbers = false;

	// 请求数据的Url
	private String url = null;

	// 请求RUl使用的请求类型：GET,POST，默认：null
	private String requestType = null;

	// 请求数据的类型：xml,json ，默认：json
	private String dataType = DATA_TYPE_JSON;

	// 是否需要显示表格分页，默认需要显示true
	private boolean showPager = true;

	// 每页显示的记录条数
	private int rowNum = 20;

	// 每页显示的记录条授的下拉选项，用逗号分隔.如[10,20,30]
	private String rowList = null;

	// 多选框多选
	private boolean multiSelect = false;

	// 交替行背景色
	private boolean altRows = true;

	// 表格自适应
	private boolean shrinkToFit = false;

	// 是否指定内部排序，默认false
	private boolean sortable = false;

	// 内部排序时，由第几列进行排序
	private String sortname = null;

	// 内部排序时，按升序还是降序来排列
	private String sortorder = null;

	// 数据集（List<Map>）或指定数据集的request属性名称，格式：List<Map<String,Object>>。
	private Object dataSource = null;

	// rows and grid elements return object
	private String jsonRoot = null;

	// sort and order rename
	private String prmNames = null;

	// # of records
	private boolean viewrecords = false;

	// url to call when insert,update or delete actions will occur
	private String editUrl = null;

	private String onAfterInsertRow = null;

	private String onBeforeSelectRow = null;

	private String onGridComplete = null;

	private String onLoadComplete = null;

	private String onLoadError = null;

	private String onSelectRow = null;

	private String onSelectAll = null;

	private String onCellSelect = null;

	private String onDblClickRow = null;

	private String onRightClickRow = null;

	/**
	 * Columns are kept in the order they were added. The list is final and setPropertyDefaultValue
	 * does not touch it, so doStartTag is what empties it for each new grid.
	 */
	private final List<GridColumn> colModel = new ArrayList<GridColumn>();

	/**
	 * JSON text of the local rows, set by genJSONData; it stays null when no rows were found or
	 * the data is remote.
	 */
	private String jsonGridData = null;

	/**
	 * Column-model array text built by genColModelOption, for example [{...},{...}], or [] for no
	 * columns.
	 */
	private String jsonColModel = null;

	/**
	 * JSON array of the column labels, one per entry of jsonColModel and in the same order.
	 */
	private String jsonColNames = null;

	@Override
	public int doStartTag() throws JspException {
		// Clearing here, before the body runs, keeps columns from the previous use of this
		// instance out of the new grid.
		colModel.clear();
		write("<table id='" + getId() + "'></table>");
		// Including the body lets it add columns through addGridColumn before doEndTag converts
		// them.
		return Tag.EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		try {
			// A blank id fails the tag, and the template is not written.
			if (StringUtils.isBlank(this.getId())) {
				throw new JspException("必须为grid标签指定一个id！");
			}
			// The column arrays and, for local data, the row JSON are stored in fields before
			// writeTemplate runs, so they describe this grid when the template is written.
			genJsonColNames();
			genColModelOption();
			// With a url and no dataSource this step is skipped. With a dataSource, or with
			// neither a url nor a dataSource, the data is converted, and it falls back to an empty
			// array when nothing is found.
			if (isLocalDataSource()) {
				this.genJSONData();
			}
			this.writeTemplate("dtgrid.js.ftl");
		} catch (Exception ex) {
			throw ex;
		}
		// The attributes are reset after the grid was written, so the instance is ready for its
		// next use.
		setPropertyDefaultValue();
		return Tag.EVAL_PAGE;
	}

	/**
	 * @Title: setPropertyDefaultValue
	 * @Description: 设置标签属性的默认值
	 * @return void
	 */
	private void setPropertyDefaultValue() {
		autoEncode = true;
		caption = null;
		showHideButton = true;
		showRowNumbers = false;
		url = null;
		requestType = null;
		dataType = DATA_TYPE_JSON;
		showPager = true;
		// rowNum goes back to the value the constructor resolved, not to 10 or 20.
		rowNum = defaultRowNum;
		rowList = null;
		multiSelect = false;
		altRows = true;
		shrinkToFit = false;
		sortable = false;
		sortname = null;
		sortorder = null;
		dataSource = null;

		jsonRoot = null;
		prmNames = null;
		viewrecords = false;
		editUrl = null;
		onAfterInsertRow = null;
		onBeforeSelectRow = null;
		onGridComplete = null;
		onLoadComplete = null;
		onLoadError = null;
		onSelectRow = null;
		onSelectAll = null;
		onCellSelect = null;
		onDblClickRow = null;
		onRightClickRow = null;

		jsonGridData = null;
		jsonColModel = null;
		jsonColNames = null;
	}

	/**
	 * @Title: genColModelOption
	 * @Description: 生成表格列模型
	 * @return String
	 */
	private String genColModelOption() {
		// Each column becomes one object built from option fragments. Blank options and booleans
		// at their default are left out, so name and sortable are the only options written for
		// every column.
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (GridColumn gcol : colModel) {
			sb.append("{");
			// 表格列名称
			sb.append(buildOption("name", gcol.getName()));
			// 表格列标题
			if (StringUtils.isNotBlank(gcol.getLabel())) {
				sb.append(buildOption("label", gcol.getLabel()));
			}
			// 表格列映射到JSON数据的属性
			if (StringUtils.isNotBlank(gcol.getIndex())) {
				sb.append(buildOption("index", gcol.getIndex()));
			}
			// 表格列宽度
			if (StringUtils.isNotBlank(gcol.getWidth())) {
				sb.append(buildOption("width", gcol.getWidth()));
			}

			// 是否可以对表格列进行排序
			if (gcol.getSortable()) {
				// sortable is written exactly once per column: here when it is true, or in the
				// later branch when it is false.
				sb.append(buildOption("sortable", gcol.getSortable()));
			}

			// 表格列内容对齐方式
			if (StringUtils.isNotBlank(gcol.getAlign())) {
				sb.append(buildOption("align", gcol.getAlign()));
			}

			// 是否同时显示在“选择隐藏列”复选框中
			if (gcol.getHidedlg()) {
				sb.append(buildOption("hidedlg", gcol.getHidedlg()));
			}

			// 表格列是否隐藏
			if (gcol.getHidden()) {
				sb.append(buildOption("hidden", gcol.getHidden()));
			}

			// 是否固定列宽
			if (gcol.getFixed()) {
				sb.append(buildOption("fixed", gcol.getFixed()));
			}

			// 是否标识该列为关键字
			if (gcol.getKey()) {
				sb.append(buildOption("key", gcol.getKey()));
			}

			// 表格列数据映射时，映射的对象属性名或方法名
			if (StringUtils.isNotBlank(gcol.getJsonmap())) {
				sb.append(buildOption("jsonmap", gcol.getJsonmap()));
			}

			// 是否可以通过拖动改变每个列的宽度
			if (!gcol.getResizable()) {
				sb.append(buildOption("resizable", gcol.getResizable()));
			}
			// 是否可以对表格列进行排序
			if (!gcol.getSortable()) {
				sb.append(buildOption("sortable", gcol.getSortable()));
			}

			// 该列表格中数据的数据类型，如：int，float，currency
			if (StringUtils.isNotBlank(gcol.getSortType())) {
				sb.append(buildOption("sorttype", gcol.getSortType()));
			}

			// 指定第一次点击此列排序时的排序顺序，可以为：asc，desc
			if (StringUtils.isNotBlank(gcol.getFirstSortOrder())) {
				sb.append(buildOption("firstsortorder", gcol.getFirstSortOrder()));
			}

			// 指定该列是否处于可编辑状态
			if (gcol.getEditable()) {
				sb.append(buildOption("editable", gcol.getEditable()));
			}

			// 指定表格数据编辑时，使用哪种类型的控件编辑表格数据，类型有：text，textarea，select，checkbox，password，button，image，file
			if (StringUtils.isNotBlank(gcol.getEditType())) {
				sb.append(buildOption("edittype", gcol.getEditType()));
			}

			// 当edittype为select时，为select指定增加的选项值等属性定义
			if (StringUtils.isNotBlank(gcol.getEditOptions())) {
				// A value that starts with '{' after trimming goes through buildVarOption, and any
				// other value goes through buildOption; '{a:1}' takes the first branch and 'opts'
				// the second.
				if (gcol.getEditOptions().trim().startsWith("{")) {
					sb.append(buildVarOption("editoptions", gcol.getEditOptions()));
				} else {
					sb.append(buildOption("editoptions", gcol.getEditOptions()));
				}
			}

			// 当列可以被编辑时，对列编辑的校验规则
			if (StringUtils.isNotBlank(gcol.getEditRules())) {
				// Same '{' test as editoptions.
				if (gcol.getEditRules().trim().startsWith("{")) {
					sb.append(buildVarOption("editrules", gcol.getEditRules()));
				} else {
					sb.append(buildOption("editrules", gcol.getEditRules()));
				}
			}

			// 格式化表格数据，可以为预定义的格式：number，double，currency，date，link，showlink，checkbox，其他值作为函数名
			if (StringUtils.isNotBlank(gcol.getFormatter())) {
				// The match is exact and case-sensitive, so 'date' uses buildOption while 'Date'
				// or 'fmtMoney' goes through buildFuncOption.
				String[] formatters = { "number", "double", "currency", "date", "link", "showlink", "checkbox" };
				if (ArrayUtils.contains(formatters, gcol.getFormatter())) {
					sb.append(buildOption("formatter", gcol.getFormatter()));
				} else {
					sb.append(buildFuncOption("formatter", gcol.getFormatter()));
				}
			}

			// 格式化表格数据时，给格式化函数增加的一些属性
			if (StringUtils.isNotBlank(gcol.getFormatOptions())) {
				// Same '{' test as editoptions.
				if (gcol.getFormatOptions().trim().startsWith("{")) {
					sb.append(buildVarOption("formatoptions", gcol.getFormatOptions()));
				} else {
					sb.append(buildOption("formatoptions", gcol.getFormatOptions()));
				}
			}

			// 如何显示form中每个字段,其中可以设置rowpos,colpos..
			if (StringUtils.isNotBlank(gcol.getFormOptions())) {
				sb.append(buildOption("formoptions", gcol.getFormOptions()));
			}

			// 添加、编辑和查看时是否显示该列填写框
			if (!gcol.getViewable()) {
				sb.append(buildOption("viewable", gcol.getViewable()));
			}

			// Drops the last character appended for this column before the object is closed.
			// Because name is always added, at least one fragment is present.
			sb.deleteCharAt(sb.length() - 1);
			sb.append("},");
		}
		// Removes the comma after the last object, turning [{..},{..},] into [{..},{..}]. With no
		// columns this is skipped, because it would delete the '[', and the result is [].
		if (!colModel.isEmpty()) {
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("]");

		jsonColModel = sb.toString();
		return "colModel: " + jsonColModel + ",";
	}

	/**
	 * @Title: genJSONData
	 * @Description: 使用本地数据源时，生成表格的数据
	 * @return String
	 */
	private String genJSONData() {
		String jsonStr = null;
		// A String is taken as the name of a request attribute, and that attribute's value is
		// converted. Any other object is converted directly. A missing attribute leaves jsonStr
		// null.
		if (dataSource != null) {
			Object pojo = dataSource;
			if (dataSource instanceof String) {
				pojo = pageContext.getRequest().getAttribute((String) dataSource);
			}
			if (pojo != null) {
				jsonStr = JsonUtils.toJsonString(pojo);
			}
		}
		// jsonGridData stays null when nothing was converted, while the generated declaration
		// falls back to an empty array.
		this.jsonGridData = jsonStr;

		StringBuffer sb = new StringBuffer();
		// For id 'userGrid' and no data, this yields var userGrid_data=[];
		String jsonObjName = getId() + "_data";
		sb.append("var " + jsonObjName + "=" + (jsonStr == null ? "[]" : jsonStr) + ";");

		return sb.toString();
	}

	/**
	 * @Title: genJsonColNames
	 * @Description: 生成表格的列标题
	 * @return void
	 */
	private void genJsonColNames() {
		List<String> colNames = new ArrayList<String>();
		// Labels follow colModel order, so each title lines up with its entry in jsonColModel. A
		// column without a label still keeps its position.
		for (GridColumn gcol : colModel) {
			colNames.add(gcol.getLabel());
		}
		jsonColNames = JsonUtils.toJsonString(colNames);
	}

	/**
	 * @Title: isLocalDataSource
	 * @Description: 判断是否为本地数据源
	 * @return boolean
	 */
	private boolean isLocalDataSource() {
		// True when dataSource is set, even together with a url, or when url is blank. It is false
		// only for a non-blank url with no dataSource.
		return dataSource != null || (dataSource == null && StringUtils.isBlank(url));
	}

	/**
	 * Columns are appended in call order, which fixes their order in both JSON arrays; a column
	 * added twice appears twice.
	 */
	public void addGridColumn(GridColumn gcol) {
		colModel.add(gcol);
	}

	public boolean isAutoEncode() {
		return autoEncode;
	}

	public void setAutoEncode(boolean autoEncode) {
		this.autoEncode = autoEncode;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public boolean getShowHideButton() {
		return showHideButton;
	}

	public void setShowHideButton(boolean showHideButton) {
		this.showHideButton = showHideButton;
	}

	public boolean getShowRowNumbers() {
		return showRowNumbers;
	}

	public void setShowRowNumbers(boolean showRowNumbers) {
		this.showRowNumbers = showRowNumbers;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public boolean getShowPager() {
		return showPager;
	}

	public void setShowPager(boolean showPager) {
		this.showPager = showPager;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public String getRowList() {
		return rowList;
	}

	public void setRowList(String rowList) {
		this.rowList = rowList;
	}

	public boolean getMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public boolean getAltRows() {
		return altRows;
	}

	public void setAltRows(boolean altRows) {
		this.altRows = altRows;
	}

	public boolean getShrinkToFit() {
		return shrinkToFit;
	}

	public void setShrinkToFit(boolean shrinkToFit) {
		this.shrinkToFit = shrinkToFit;
	}

	public boolean getSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	public String getSortname() {
		return sortname;
	}

	public void setSortname(String sortname) {
		this.sortname = sortname;
	}

	public String getSortorder() {
		return sortorder;
	}

	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	public Object getDataSource() {
		return dataSource;
	}

	public void setDataSource(Object dataSource) {
		this.dataSource = dataSource;
	}

	public String getJsonRoot() {
		return jsonRoot;
	}

	public void setJsonRoot(String jsonRoot) {
		this.jsonRoot = jsonRoot;
	}

	public String getPrmNames() {
		return prmNames;
	}

	public void setPrmNames(String prmNames) {
		this.prmNames = prmNames;
	}

	public String getEditUrl() {
		return editUrl;
	}

	public void setEditUrl(String editUrl) {
		this.editUrl = editUrl;
	}

	public String getOnLoadComplete() {
		return onLoadComplete;
	}

	/**
	 * @return the onGridComplete
	 */
	public String getOnGridComplete() {
		return onGridComplete;
	}

	/**
	 * @param onGridComplete
	 *            the onGridComplete to set
	 */
	public void setOnGridComplete(String onGridComplete) {
		this.onGridComplete = onGridComplete;
	}

	public void setOnLoadComplete(String onLoadComplete) {
		this.onLoadComplete = onLoadComplete;
	}

	public String getOnLoadError() {
		return onLoadError;
	}

	public void setOnLoadError(String onLoadError) {
		this.onLoadError = onLoadError;
	}

	public String getOnSelectRow() {
		return onSelectRow;
	}

	public void setOnSelectRow(String onSelectRow) {
		this.onSelectRow = onSelectRow;
	}

	public String getOnDblClickRow() {
		return onDblClickRow;
	}

	public void setOnDblClickRow(String onDblClickRow) {
		this.onDblClickRow = onDblClickRow;
	}

	public String getOnRightClickRow() {
		return onRightClickRow;
	}

	public void setOnRightClickRow(String onRightClickRow) {
		this.onRightClickRow = onRightClickRow;
	}

	public String getOnAfterInsertRow() {
		return onAfterInsertRow;
	}

	public void setOnAfterInsertRow(String onAfterInsertRow) {
		this.onAfterInsertRow = onAfterInsertRow;
	}

	public String getOnBeforeSelectRow() {
		return onBeforeSelectRow;
	}

	public void setOnBeforeSelectRow(String onBeforeSelectRow) {
		this.onBeforeSelectRow = onBeforeSelectRow;
	}

	public String getOnCellSelect() {
		return onCellSelect;
	}

	public void setOnCellSelect(String onCellSelect) {
		this.onCellSelect = onCellSelect;
	}

	public String getJsonGridData() {
		return jsonGridData;
	}

	/**
	 * genJSONData overwrites this in doEndTag when the data is local, and the reset clears it
	 * afterwards.
	 */
	public void setJsonGridData(String jsonGridData) {
		this.jsonGridData = jsonGridData;
	}

	public String getJsonColModel() {
		return jsonColModel;
	}

	public void setJsonColModel(String jsonColModel) {
		this.jsonColModel = jsonColModel;
	}

	public boolean isViewrecords() {
		return viewrecords;
	}

	public void setViewrecords(boolean viewrecords) {
		this.viewrecords = viewrecords;
	}

	public String getOnSelectAll() {
		return onSelectAll;
	}

	public void setOnSelectAll(String onSelectAll) {
		this.onSelectAll = onSelectAll;
	}

	public String getJsonColNames() {
		return jsonColNames;
	}

	public void setJsonColNames(String jsonColNames) {
		this.jsonColNames = jsonColNames;
	}

}
