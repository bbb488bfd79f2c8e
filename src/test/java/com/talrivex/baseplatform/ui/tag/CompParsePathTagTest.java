/*
 * Renders compParsePath.jsp through JspContainer and expects exactly six link and script tags,
 * each rooted at the /app context path. The dtui files use their .min names, each stylesheet comes
 * before its scripts, and the unminified ckeditor.js comes last.
 */
package com.talrivex.baseplatform.ui.tag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CompParsePathTagTest {

	@Test
	void writesEveryComponentFileUnderTheRootPathWithMinNames() throws Exception {
		String page = JspContainer.get("compParsePath.jsp").trim();
		assertEquals(String.join("\n",
				"<link rel='stylesheet' type='text/css' href='/app/dtui/css/dtui.min.css'>",
				"<script type='text/javascript' src='/app/dtui/js/jquery.min.js'></script>",
				"<script type='text/javascript' src='/app/dtui/js/dtui.core.min.js'></script>",
				"<link rel='stylesheet' type='text/css' href='/app/dtui/css/dtui.widgets.min.css'>",
				"<script type='text/javascript' src='/app/dtui/js/dtui.widgets.min.js'></script>",
				"<script type='text/javascript' src='/app/dtui/js/ckeditor/ckeditor.js'></script>"), page);
	}
}
