package com.talrivex.baseplatform.example;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.JarResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Starts the example webapp (example/webapp) in embedded Tomcat on localhost. The port is the
 * system property example.port, 8080 by default. Under /dtui it serves stubs/dtui, the plain
 * stand-in for the dtui client files, with jQuery and CKEditor from their webjars.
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
		WebResourceRoot resources = new StandardRoot(context);
		resources.addPreResources(new DirResourceSet(resources, "/dtui", new File("stubs/dtui").getAbsolutePath(), "/"));
		addWebjar(resources, "/dtui/js", "META-INF/resources/webjars/jquery/3.7.1/jquery.min.js");
		addWebjar(resources, "/dtui/js/ckeditor", "META-INF/resources/webjars/ckeditor4/4.22.1/ckeditor.js");
		context.setResources(resources);
		tomcat.start();
		if (!context.getState().isAvailable()) {
			throw new LifecycleException("[ExampleServer] the webapp did not start");
		}
		return tomcat;
	}

	/**
	 * Serves the webjar folder that holds file, a resource of the pom's webjar, at path.
	 */
	private static void addWebjar(WebResourceRoot resources, String path, String file) throws Exception {
		URL url = ExampleServer.class.getClassLoader().getResource(file);
		File jar = new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
		resources.addPreResources(new JarResourceSet(resources, path, jar.getAbsolutePath(),
				"/" + file.substring(0, file.lastIndexOf('/'))));
	}
}
