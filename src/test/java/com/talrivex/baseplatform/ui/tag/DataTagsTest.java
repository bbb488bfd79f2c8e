package com.talrivex.baseplatform.ui.tag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The data tags of data.jsp, rendered by Jasper. */
class DataTagsTest {
	static String page;

	@BeforeAll
	static void render() throws Exception {
		page = JspContainer.get("data.jsp");
	}

	@Test
	void gridWithItsColumnModelAndLocalData() {
		assertContains("<table id='grid'></table>");
		assertContains("$('#grid').dtgrid({caption:'名单',dataType:'json',");
		// rowNum from ui-config.properties
		assertContains("rowNum:15,multiSelect:true,");
		assertContains("colNames:[\"代码\",\"名称\",\"备注\",\"附注\"],");
		// a reused column handler starts from the same defaults as a new one
		assertContains("colModel:[{'name':'code','label':'代码','width':'80','key':true,'sortable':false},"
				+ "{'name':'name','label':'名称','sortable':false,'editoptions':{value:'1:A'},'formatter':myFmt},"
				+ "{'name':'note','label':'备注','sortable':false},{'name':'memo','label':'附注','sortable':false}],");
		// the request attribute that dataSource names
		assertContains("data:[{\"code\":\"A1\",\"name\":\"甲\"}],});");
		// a url and no columns: no local data, an empty model
		assertContains("$('#remote').dtgrid({url:'list.do',");
		assertContains("colNames:[],colModel:[],});");
	}

	@Test
	void reusedHandlersWriteTheSamePage() throws Exception {
		// a second request takes the first one's handlers from the pool
		assertEquals(page, JspContainer.get("data.jsp"));
	}

	@Test
	void treeFromNestedTreeNodes() {
		assertContains("<ul id='deptTree'>");
		assertContains("$('#deptTree').dttree({checkable:true,");
		assertContains("nodes:[{\"checked\":false,\"children\":[{\"checked\":true,\"children\":[],\"id\":\"11\",\"name\":\"财务部\",\"pId\":\"1\"}],"
				+ "\"id\":\"1\",\"name\":\"总部\",\"pId\":\"\"},{\"checked\":false,\"children\":[],\"id\":\"2\",\"name\":\"分部\",\"pId\":\"\"}],");
	}

	@Test
	void menusFromTheRequest() {
		String data = "data:[{\"id\":\"m1\",\"title\":\"首页\"}],";
		assertContains("<div id='menu'></div>");
		assertContains("$('#menu').dthmenu({childrenField:'children',parentField:'parent',textField:'title',idField:'id',activeMenu:0,hoverSwitch:true,showSubMenu:false," + data);
		assertContains("$('#nav').dtnavbar({childrenField:'children',");
		// nvbar is NavbarTag under another name
		assertContains("<div id='nv'></div>");
		assertContains("$('#nv').dtnavbar({childrenField:'children',parentField:'parent',textField:'title',idField:'id',activeMenu:0,hoverSwitch:false,showSubMenu:false," + data);
	}

	@Test
	void gooFlow() {
		assertContains("<div id='flow'></div>");
		assertContains("$('#flow').dtgooflow({colorLine:'3366FF',editable:true,haveHead:true,haveTool:true,haveGroup:false,useOperStack:true,jsonData:{title:'flow'},});");
	}

	private static void assertContains(String part) {
		JspContainer.assertContains(page, part);
	}
}
