<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,com.talrivex.baseplatform.cache.*,com.talrivex.baseplatform.core.entity.*" %>
<%@ page import="org.springframework.web.context.WebApplicationContext,org.springframework.web.context.support.WebApplicationContextUtils" %>
<%@ taglib prefix="dt" uri="http://talrivex.com/tags/dt" %>
<%
	// the tags' data, from the platform's caches
	WebApplicationContext platform = WebApplicationContextUtils.getRequiredWebApplicationContext(application);
	DomainCacheManager domains = platform.getBean(DomainCacheManager.class);
	request.setAttribute("sexes", domains.getEnableDomainValueMap("SEX"));
	request.setAttribute("params", platform.getBean(SysParamCacheManager.class).getSysParams(null, null, null));
	List<Map<String, String>> menus = new ArrayList<Map<String, String>>();
	for (Map.Entry<String, String> entry : platform.getBean(TableCacheManager.class).getMap("menuMap").entrySet()) {
		Map<String, String> menu = new LinkedHashMap<String, String>();
		menu.put("id", entry.getKey());
		menu.put("title", entry.getValue());
		menus.add(menu);
	}
	request.setAttribute("menus", menus);
	Map<String, String> user = new HashMap<String, String>();
	user.put("sex", "F");
	user.put("name", "张三");
	request.setAttribute("user", user);
%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>baseplatform example</title>
<dt:compParsePath/>
</head>
<body>
<dt:navbar id="nav" menuItems="menus"/>
<dt:layout id="main">
	<dt:layoutPane position="north" size="60"><dt:hmenu id="menu" menuItems="menus"/></dt:layoutPane>
	<dt:layoutPane position="west" size="200">
		<dt:tree id="domainTree">
<%	for (Domain domain : domains.getDomains(null, null, null)) { %>
			<dt:treeNode id="<%= domain.getDomainCode() %>" name="<%= domain.getDomainName() %>">
<%		for (DomainValue value : domains.getDomainValues(domain.getDomainCode())) { %>
				<dt:treeNode id="<%= value.getValueCode() %>" pId="<%= domain.getDomainCode() %>" name="<%= value.getValueName() %>"/>
<%		} %>
			</dt:treeNode>
<%	} %>
		</dt:tree>
	</dt:layoutPane>
	<dt:layoutPane position="center">
		<dt:tabs id="tabs">
			<dt:tabSheet id="userSheet" label="用户">
				<dt:input id="userName" name="user.name" label="姓名"/>
				<dt:combox id="sex" name="user.sex" datasource="${sexes}"/>
				<dt:datePicker id="birthday" value="1990-01-01"/>
				<dt:MonthPickerTag id="month" initValue="2026-12"/>
				<dt:SwitchButtonTag id="active"/>
				<dt:RatingTag id="rating"/>
				<dt:fileUpload id="photo"/>
				<dt:verifycode id="code"/>
				<dt:toolbar><dt:button id="save" label="保存" click="$('#saved').dtdialog('open')"/></dt:toolbar>
			</dt:tabSheet>
			<dt:tabSheet id="paramSheet" label="系统参数">
				<dt:grid id="paramGrid" caption="系统参数" dataSource="params">
					<dt:gridColumn name="paramCode" label="代码" key="true"/>
					<dt:gridColumn name="paramName" label="名称"/>
					<dt:gridColumn name="paramValue" label="值"/>
				</dt:grid>
			</dt:tabSheet>
			<dt:tabSheet id="docSheet" label="文档">
				<dt:panel id="docPanel" title="说明"><dt:ckeditor id="doc"/></dt:panel>
				<dt:gooFlow id="flow" jsonData="{title:'审批'}"/>
				<dt:progressBar id="progress" value="60"/>
			</dt:tabSheet>
		</dt:tabs>
	</dt:layoutPane>
</dt:layout>
<dt:nvbar id="footer" menuItems="menus"/>
<dt:dialog id="saved" title="提示">已保存</dt:dialog>
</body>
</html>
