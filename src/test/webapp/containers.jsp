<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="dt" uri="http://talrivex.com/tags/dt" %>
<dt:tabs id="tabs" width="300px" active="1">
	<dt:tabSheet id="t1" label="概要" imgUrl="i.png">第一页<dt:button id="inTab"/></dt:tabSheet>
	<dt:tabSheet id="t2" label="明细" url="detail.do"/>
</dt:tabs>
<dt:layout id="main" closable="false">
	<dt:layoutPane position="north" size="60">顶部</dt:layoutPane>
	<dt:layoutPane position="center" title="中">
		<dt:layoutPane position="west" size="200"/>
	</dt:layoutPane>
</dt:layout>
<dt:layout id="side" closable="false"><dt:layoutPane position="center">侧</dt:layoutPane></dt:layout>
<dt:dialog id="dlg" title="提示" modal="false" width="400">内容</dt:dialog>
<dt:panel id="pnl" title="面板" ajax="true">正文</dt:panel>
<dt:toolbar><span>tools</span></dt:toolbar>
