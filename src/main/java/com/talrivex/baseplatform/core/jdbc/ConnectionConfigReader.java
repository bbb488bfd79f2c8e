/*
 * Reads the classpath file connection-config.xml once and turns each connection element into a
 * definition object, kept in a map by name. The root's default attribute names the definition used
 * when no name is given. Only the types "ds" (a JNDI name) and "dbcp" (driver, url, credentials
 * and pool limits, all as text) become definitions. Callers must run init before any lookup;
 * ConnectionFactory does this when it loads, then builds its data sources from getConnections.
 */
package com.talrivex.baseplatform.core.jdbc;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 连接配置文件读取器
 * 
 */
public final class ConnectionConfigReader {

	private static Log log = LogFactory.getLog(ConnectionConfigReader.class);

	public static final String CONFIG_FILE = "connection-config.xml";

	public static final String ATTR_DEFAULT_CONN = "default";

	public static final String ELEMENT_CONNECTTION = "connection";

	public static final String ATTR_CONN_NAME = "name";

	public static final String ATTR_CONN_TYPE = "type";

	public static final String ATTR_CONN_AVAILABLE = "available";

	public static final String ELEMENT_DS_JNDI_NAME = "jdni-name";

	public static final String ELEMENT_POOL_DIRVER_CLASS = "driver-class";

	public static final String ELEMENT_POOL_USERNAME = "username";

	public static final String ELEMENT_POOL_PASSWORD = "password";

	public static final String ELEMENT_POOL_URL = "url";

	public static final String ELEMENT_POOL_MAX_ACTIVE = "max-active";

	public static final String ELEMENT_POOL_MAX_WAIT = "max-wait";

	public static final String ELEMENT_POOL_MAX_IDLE = "max-idle";

	/**
	 * Becomes true after the first init call, so later calls skip the parse and keep the map
	 * already built.
	 */
	private boolean initialized = false;

	/**
	 * Keyed by the name attribute; a later element with the same name replaces the earlier one.
	 */
	private Map<String, ConnectionDef> connections = new HashMap<>();

	/**
	 * Stays null if the root element has no default attribute.
	 */
	private String defaultDefName;

	public ConnectionConfigReader() {
	}

	public void init() {
		log.debug("[initializing connection configuration...]");
		if (!initialized) {
			// The parser closes the stream when it has read it, or failed to.
			InputStream is = this.getClass().getClassLoader()
					.getResourceAsStream(CONFIG_FILE);
			SAXReader reader = new SAXReader();
			Document doc;
			try {
				// A parse failure surfaces as a RuntimeException that carries only a fixed
				// message.
				doc = reader.read(is);
			} catch (DocumentException e) {
				throw new RuntimeException(
						"[init()][无法读取配置文件：connection-config.xml]");
			}
			Element root = doc.getRootElement();
			defaultDefName = root.attributeValue(ATTR_DEFAULT_CONN);
			// Only direct children named connection are read; any other element under the root is
			// ignored.
			Iterator itConn = root.elementIterator(ELEMENT_CONNECTTION);
			while (itConn.hasNext()) {
				ConnectionDef def = null;
				Element connElement = (Element) itConn.next();
				String name = connElement.attributeValue(ATTR_CONN_NAME);
				String type = connElement.attributeValue(ATTR_CONN_TYPE);
				String available = connElement
						.attributeValue(ATTR_CONN_AVAILABLE);
				// A missing or blank available attribute counts as "true".
				if (StringUtils.isBlank(available)) {
					available = "true";
				}
				if ("ds".equals(type)) {
					def = new DatasourceDef();
					((DatasourceDef) def)
							.setJndiName(connElement
									.elementTextTrim(ELEMENT_DS_JNDI_NAME));
				} else if ("dbcp".equals(type)) {
					// Every pool value is kept as trimmed text, or as null when its element is
					// absent; turning it into a number is left to ConnectionFactory.
					def = new DbcpDef();
					((DbcpDef) def).setDriverClass(connElement
							.elementTextTrim(ELEMENT_POOL_DIRVER_CLASS));
					((DbcpDef) def).setUrl(connElement
							.elementTextTrim(ELEMENT_POOL_URL));
					((DbcpDef) def).setUserName(connElement
							.elementTextTrim(ELEMENT_POOL_USERNAME));
					((DbcpDef) def).setPassword(connElement
							.elementTextTrim(ELEMENT_POOL_PASSWORD));
					((DbcpDef) def).setMaxActive(connElement
							.elementTextTrim(ELEMENT_POOL_MAX_ACTIVE));
					((DbcpDef) def).setMaxIdle(connElement
							.elementTextTrim(ELEMENT_POOL_MAX_IDLE));
					((DbcpDef) def).setMaxWait(connElement
							.elementTextTrim(ELEMENT_POOL_MAX_WAIT));
				}
				// A connection of any other type is left out, so createConnection refuses its name.
				if (def == null) {
					continue;
				}
				def.setName(name);
				def.setType(type);
				// Only the exact text "true" marks a connection available, so "TRUE" or "yes" give
				// false, and ConnectionFactory then builds no data source for it.
				def.setAvailable("true".equals(available));
				connections.put(name, def);
			}
		}
		// This is set outside the if, so a repeat call only logs the size of the existing map.
		initialized = true;
		log.debug("[connections size: " + connections.size() + "]");
		log.debug("[connection configuration initialized.]");
	}

	public Map<String, ConnectionDef> getConnections() {
		return connections;
	}

	/**
	 * Returns null when the default name matches no kept definition.
	 */
	public ConnectionDef getConnectionDef() {
		return connections.get(defaultDefName);
	}

	public ConnectionDef getConnectionDef(String connName) {
		return connections.get(connName);
	}

	public String getDefaultDefName() {

		return defaultDefName;
	}

}
