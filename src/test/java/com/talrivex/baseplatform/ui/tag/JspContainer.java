/*
 * Starts one embedded Tomcat on the first get call and serves every later request from it,
 * returning each page body as UTF-8 text. The server stays in a static field for the rest of the
 * JVM, shared by all the tag tests.
 */
package com.talrivex.baseplatform.ui.tag;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/** Embedded Tomcat with Jasper serving src/test/webapp at /app; dt.tld is found on the classpath. */
final class JspContainer {
	private static Tomcat tomcat;

	private JspContainer() {
	}

	/**
	 * Synchronized so that two concurrent first callers can't both create a server.
	 */
	static synchronized String get(String path) throws Exception {
		if (tomcat == null) {
			tomcat = new Tomcat();
			tomcat.setBaseDir("target/tomcat");
			// Port 0 lets the operating system pick a free port, which is read back later from the
			// connector.
			tomcat.setPort(0);
			// getConnector creates the default connector, which has to exist before start.
			tomcat.getConnector();
			Context context = tomcat.addWebapp("/app", new File("src/test/webapp").getAbsolutePath());
			((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
			tomcat.start();
		}
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/app/" + path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// HttpURLConnection throws from getInputStream for status 400 and up, so the error stream
		// is read instead to keep the server's message.
		try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (conn.getResponseCode() != 200) {
				throw new IllegalStateException(conn.getResponseCode() + " " + body);
			}
			return body;
		}
	}

	static void assertContains(String page, String part) {
		// The message supplier builds the long text only when the assertion fails.
		assertTrue(page.contains(part), () -> "missing: " + part + "\nin:\n" + page);
	}
}
