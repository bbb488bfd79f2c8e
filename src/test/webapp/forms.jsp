<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*" %>
<%@ taglib prefix="dt" uri="http://talrivex.com/tags/dt" %>
<%
	Map<String, Object> user = new HashMap<String, Object>();
	user.put("name", "O'Neil</script>");
	user.put("city", "SH");
	user.put("born", new GregorianCalendar(2014, 4, 1, 8, 0).getTime());
	user.put("month", "2014-05");
	request.setAttribute("user", user);
	Map<String, String> cities = new LinkedHashMap<String, String>();
	cities.put("BJ", "北京");
	cities.put("SH", "上海");
	request.setAttribute("cities", cities);
	request.setAttribute("langs", Arrays.asList(Collections.singletonMap("code", "en"), Collections.singletonMap("code", "zh")));
%>
<% if (request.getParameter("nameless") != null) { %><dt:button label="无名"/><% } %>
<dt:input id="userName" name="user.name" label="姓名" required="true" maxVal="10"/>
<dt:input id="note" inputType="textarea" value="a<b>" readonly="true"/>
<dt:combox id="city" name="user.city" datasource="${cities}" hasAll="true"/>
<dt:combox id="lang" datasource="${langs}" keyField="code" selectValue="zh"/>
<dt:datePicker id="born" name="user.born" showTime="true"/>
<dt:datePicker id="start" value="2014-05-01 08:00:00" showInput="false"/>
<dt:MonthPickerTag id="month" name="user.month" textFormat="yyyy-MM"/>
<dt:ckeditor id="doc" toolbar="Basic"/>
<dt:button id="save" label="保存" click="alert('saved')"/>
<dt:SwitchButtonTag id="flag" checked="false" duration="100"/>
<dt:RatingTag id="stars" length="10" disabled="true"/>
<dt:fileUpload id="files" maxNumber="5" addLabel="添加"/>
<dt:verifycode id="code" codecount="6"/>
<dt:progressBar id="progress" value="40" max="100"/>
