package com.talrivex.baseplatform.ui.tag;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The container tags of containers.jsp, rendered by Jasper. */
class ContainerTagsTest {
	static String page;

	@BeforeAll
	static void render() throws Exception {
		page = JspContainer.get("containers.jsp");
	}

	@Test
	void tabsWithTheirSheets() {
		assertContains("<div id='tabs' style='width:300px;'>");
		assertContains("<li><a href='#t1'><img width='16px' height='16px' src='i.png'>概要</a></li>");
		assertContains("<li><a href = 'detail.do'>明细</a></li>");
		// only the sheet without a url gets a panel, holding its body and the tags in it
		assertContains("</ul>\n\r\n<div id='t1'>第一页<button type='button' id='inTab'></button>\n"
				+ "<script type=\"text/javascript\">\n$(function(){$('#inTab').dtbutton({");
		assertContains("$('#tabs').dttabs({heightStyle:'content',width:'300px',active:1,");
	}

	@Test
	void layoutPanesByPosition() {
		assertContains("<div class='ui-layout-north'>顶部</div>");
		assertContains("<div class='ui-layout-center'>\n\t\t<div class='ui-layout-west'></div>\n\t</div>");
		assertContains("$('#main').dtlayout({size:'auto',applyDemoStyles:false,closable:false,");
		assertContains("north:{\"children\":null,");
		assertContains("\"position\":\"north\",\"resizable\":true,\"size\":\"60\"");
		// the nested pane is a child of the center pane, not a pane of the layout
		assertContains("center:{\"children\":{\"west\":{");
		assertContains("\"position\":\"west\",\"resizable\":true,\"size\":\"200\"");
		assertTrue(!page.contains("west:{"));
		// a second layout, on the same reused handler, holds only its own pane
		String side = page.substring(page.indexOf("$('#side').dtlayout("));
		assertTrue(side.contains("center:{\"children\":null,") && !side.contains("north:"), side);
	}

	@Test
	void dialogPanelAndToolbar() {
		assertContains("<div id='dlg'>内容</div>");
		assertContains("$('#dlg').dtdialog({title:'提示',width:'400',modal:false,");
		assertContains("<div id='pnl'>\n<div class='dtui-panel-header'>\n<span class='dtui-panel-title'>面板</span></div>\n"
				+ "<div class='dtui-panel-content'>\n正文</div>\n</div>");
		assertContains("$('#pnl').dtpanel({title:'面板',ajax:true,});");
		assertContains("<span>tools</span>");
	}

	private static void assertContains(String part) {
		JspContainer.assertContains(page, part);
	}
}
