/*
 * Renders forms.jsp once through the embedded Tomcat and checks the markup and jQuery widget calls
 * that each form tag writes: text inputs, selects, date pickers, an editor, buttons and uploads.
 * Every test searches the same shared page string. Only the missing-id test makes its own request,
 * since that page fails with an error status.
 */
package com.talrivex.baseplatform.ui.tag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The form tags of forms.jsp, rendered by Jasper. */
class FormTagsTest {
	static String page;

	@BeforeAll
	static void render() throws Exception {
		// The doc parameter holds a URL-encoded newline between two lines, and city is set in the
		// request as well.
		page = JspContainer.get("forms.jsp?doc=line1%0Aline2&city=BJ");
	}

	@Test
	void input() {
		assertContains("<input type='text' id='userName' name='user.name'></input>");
		assertContains("$('#userName').dtinput({name:'user.name',label:'姓名',inputType:'text',maxVal:'10',displaySplitChar:false,required:true,");
		// the request's value, its quote and script end tag encoded
		assertContains("value:'O\\'Neil<\\/script>',});");
		// The textarea body is HTML-escaped, while the script value above escapes the quote with a
		// backslash and the slash of the end tag.
		assertContains("<textarea id='note' name='note'>a&lt;b&gt;</textarea>");
		assertContains("readonly:true,");
	}

	@Test
	void combox() {
		assertContains("<select id='city'></select>");
		assertContains("$('#city').dtcombox({name:'user.city',selectValue:'SH',allKey:'all',");
		assertContains("hasAll:true,hasNull:false,datasource:{\"BJ\":\"北京\",\"SH\":\"上海\"},});");
		assertContains("$('#lang').dtcombox({name:'lang',keyField:'code',selectValue:'zh',");
		assertContains("datasource:[{\"code\":\"en\"},{\"code\":\"zh\"}],});");
		// Splitting on "dtcombox(" gives one more piece than there are matches, so subtracting one
		// counts exactly two combox widgets on the page.
		assertEquals(2, page.split("dtcombox\\(").length - 1);
	}

	@Test
	void datePicker() {
		assertContains("<input id='born'>");
		// the request's Date, its fields read as China time
		assertContains("dateFormat:'yy-mm-dd HH:mi:ss',");
		assertContains("showTime:true,required:false,readonly:false,longDate:1398902400000,");
		assertContains("<div id='start'></div>");
		assertContains("$('#start').dtdatepicker({name:'start',showInput:false,");
		// Differing first and last positions show the same longDate appears at least twice on the
		// page.
		assertTrue(page.contains("longDate:1398902400000,") && page.indexOf("longDate:1398902400000,") != page.lastIndexOf("longDate:1398902400000,"));
	}

	@Test
	void aTagWithoutIdFailsThePage() {
		// JspContainer turns a non-200 response into an IllegalStateException holding the status
		// and the error body, so the tag's message must reach that body.
		IllegalStateException failure = assertThrows(IllegalStateException.class, () -> JspContainer.get("forms.jsp?nameless=1"));
		assertTrue(failure.getMessage().contains("标签的id不能为空"), failure.getMessage());
	}

	@Test
	void monthPicker() {
		assertContains("<div id='month'></div>");
		assertContains("$('#month').dtmonthpicker({name:'user.month',initValue:'2014-05',textFormat:'yyyy-MM',");
	}

	@Test
	void ckeditor() {
		assertContains("<textarea id=\"doc\" name=\"doc\"></textarea>");
		// Slashes in URLs are written as \/ inside the quoted options.
		assertContains("toolbar:'Basic',skin:'kama',path:'\\/app/dtui/js/ckeditor/',");
		// The encoded newline from the request is gone from initData, and the two lines are
		// joined.
		assertContains("initData:'line1line2',");
	}

	@Test
	void buttonSwitchRatingUploadVerifycodeAndProgressBar() {
		assertContains("<button type='button' id='save'></button>");
		// The click handler is written as raw JavaScript, not as a quoted string.
		assertContains("$('#save').dtbutton({label:'保存',showLabel:true,disabled:false,focused:true,click:function(event){alert('saved')}});");
		assertContains("<input id='flag' type='checkbox'></input>");
		assertContains("$('#flag').dtswitchbutton({checked:false,disabled:false,duration:100,dragThreshold:5,");
		assertContains("<div id='stars'></div>");
		assertContains("disabled:true,showRateInfo:true,canRateAgain:true,length:10,");
		assertContains("<div id='files'></div>");
		assertContains("$('#files').dtfileupload({name:'file',maxNumber:'5',addLabel:'添加',});");
		assertContains("<img id='code'/>");
		assertContains("$('#code').dtverifycode({src:'\\/app/verifycode.do',codecount:'6',codestyle:'mix',});");
		assertContains("<div id='progress'></div>");
		assertContains("$('#progress').dtprogressbar({value:'40',max:100,showLabel:true,});");
	}

	private static void assertContains(String part) {
		JspContainer.assertContains(page, part);
	}
}
