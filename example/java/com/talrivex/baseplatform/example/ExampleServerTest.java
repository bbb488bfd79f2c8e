/*
 * Starts the example server on a free port and checks the root page from outside. The page must
 * contain every listed widget's initialiser call and values drawn from the request, the domain
 * cache, the grid, the tree and the menus. Every /dtui file the page links to must answer 200.
 * Tomcat is stopped and destroyed in finally, so a failed assertion still frees the port and
 * threads.
 */
package com.talrivex.baseplatform.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

/** The example webapp as ExampleServer starts it: the platform's data in every tag, and the dtui files. */
class ExampleServerTest {

	@Test
	void pageShowsEveryTagWithTheDatabasesData() throws Exception {
		// Port 0 lets Tomcat bind any free port; each URL below reads the real one back through
		// getLocalPort.
		Tomcat tomcat = ExampleServer.start(0);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:"
					+ tomcat.getConnector().getLocalPort() + "/").openConnection();
			assertEquals(200, conn.getResponseCode());
			String page;
			try (InputStream in = conn.getInputStream()) {
				page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			for (String widget : new String[] { "dtnavbar", "dtlayout", "dthmenu", "dttree", "dttabs", "dtinput",
					"dtcombox", "dtdatepicker", "dtmonthpicker", "dtswitchbutton", "dtrating", "dtfileupload",
					"dtverifycode", "dtbutton", "dtgrid", "dtpanel", "dtckeditor", "dtgooflow", "dtprogressbar",
					"dtdialog" }) {
				// The widget name is the assertion message, so a failure names the widget whose
				// call is missing.
				assertTrue(page.contains(")." + widget + "({"), widget);
			}
			assertTrue(page.contains("src='/dtui/js/dtui.core.min.js'"));
			assertTrue(page.contains("datasource:{\"M\":\"男\",\"F\":\"女\"},"), "combox from the domain cache");
			assertTrue(page.contains("selectValue:'F'"), "combox value from the request");
			assertTrue(page.contains("\"paramCode\":\"SYS_NAME\",\"paramName\":\"系统名称\",\"paramValue\":\"基础平台\""), "grid");
			assertTrue(page.contains("\"id\":\"DEPT\",\"name\":\"部门\""), "tree");
			assertTrue(page.contains("\"children\":[{\"checked\":false,\"children\":[],\"id\":\"HR\",\"name\":\"人事部\""), "tree");
			assertTrue(page.contains("data:[{\"id\":\"home\",\"title\":\"首页\"},{\"id\":\"params\",\"title\":\"参数管理\"}"), "menus");
			// the stand-in's files and the two webjars' files that compParsePath references
			Matcher dtui = Pattern.compile("(?:src|href)='(/dtui/[^']+)'").matcher(page);
			int files = 0;
			// This counts matches, not distinct paths; a file linked twice is fetched and counted
			// twice.
			for (; dtui.find(); files++) {
				HttpURLConnection file = (HttpURLConnection) new URL("http://localhost:"
						+ tomcat.getConnector().getLocalPort() + dtui.group(1)).openConnection();
				assertEquals(200, file.getResponseCode(), dtui.group(1));
			}
			// Six links in all; adding or removing a script or stylesheet reference in the
			// rendered page changes this number.
			assertEquals(6, files);
		} finally {
			tomcat.stop();
			tomcat.destroy();
		}
	}
}
