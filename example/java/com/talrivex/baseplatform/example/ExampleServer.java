package com.talrivex.baseplatform.example;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Starts the example webapp (example/webapp) in embedded Tomcat on localhost. The port is the
 * system property example.port, 8080 by default.
 */
public final class ExampleServer {

	private ExampleServer() {
	}

	public static void main(String[] args) throws Exception {
		Tomcat tomcat = start(Integer.getInteger("example.port", 8080));
		System.out.println("[ExampleServer] http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
		tomcat.getServer().await();
	}

	/**
	 * Starts Tomcat with the webapp at the root context; port 0 takes a free port.
	 */
	public static Tomcat start(int port) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir("target/example-tomcat");
		tomcat.setHostname("localhost");
		tomcat.setPort(port);
		tomcat.getConnector().setProperty("address", "localhost");
		// the webapp sees the classes this one is loaded with (Maven's exec:java loads it apart)
		tomcat.getServer().setParentClassLoader(ExampleServer.class.getClassLoader());
		Context context = tomcat.addWebapp("", new File("example/webapp").getAbsolutePath());
		// the dt tag library is found in target/classes as it would be in the jar
		((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
		tomcat.start();
		if (!context.getState().isAvailable()) {
			throw new LifecycleException("[ExampleServer] the webapp did not start");
		}
		return tomcat;
	}
}
