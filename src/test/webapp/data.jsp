<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*" %>
<%@ taglib prefix="dt" uri="http://talrivex.com/tags/dt" %>
<%
	List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	Map<String, Object> row = new LinkedHashMap<String, Object>();
	row.put("code", "A1");
	row.put("name", "甲");
	rows.add(row);
	request.setAttribute("rows", rows);
	Map<String, Object> menu = new LinkedHashMap<String, Object>();
	menu.put("id", "m1");
	menu.put("title", "首页");
	request.setAttribute("menus", Collections.singletonList(menu));
%>
<dt:grid id="grid" caption="名单" dataSource="rows" multiSelect="true">
	<dt:gridColumn name="code" label="代码" width="80" key="true"/>
	<dt:gridColumn name="name" label="名称" formatter="myFmt" editOptions="{value:'1:A'}" sortable="false"/>
	<dt:gridColumn name="note" label="备注"/>
	<dt:gridColumn name="memo" label="附注"/>
</dt:grid>
<dt:grid id="remote" url="list.do"/>
<dt:tree id="deptTree" checkable="true">
	<dt:treeNode id="1" name="总部">
		<dt:treeNode id="11" pId="1" name="财务部" checked="true"/>
	</dt:treeNode>
	<dt:treeNode id="2" name="分部"/>
</dt:tree>
<dt:hmenu id="menu" menuItems="menus" hoverSwitch="true"/>
<dt:navbar id="nav" menuItems="${menus}"/>
<dt:nvbar id="nv" menuItems="menus"/>
<dt:gooFlow id="flow" jsonData="{title:'flow'}" colorLine="3366FF"/>
