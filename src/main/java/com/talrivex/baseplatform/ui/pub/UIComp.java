/*
 * Reads a component XML file from the class path into a map from component name to its referenced
 * files, kept in document order. getInstance parses each file name once and caches the result in a
 * static map under the class lock, so later callers share one instance. getReffiles merges the
 * files of the requested components in request order, keeping each path only once.
 */
package com.talrivex.baseplatform.ui.pub;

import com.talrivex.baseplatform.ui.vo.Reffile;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 组件配置，读取ui-comp.xml：
 * <pre>
 * &lt;ui-comp&gt;
 *   &lt;component name="grid"&gt;
 *     &lt;reffile path="js/dtui.grid.js" compress="true"/&gt;
 *   &lt;/component&gt;
 * &lt;/ui-comp&gt;
 * </pre>
 */
public final class UIComp {

	/**
	 * Keyed by file name; it is read and written only inside the synchronized getInstance.
	 */
	private static final Map<String, UIComp> INSTANCES = new HashMap<String, UIComp>();

	/** 各组件的引用文件，按配置文件中的顺序 */
	private final Map<String, List<Reffile>> components = new LinkedHashMap<String, List<Reffile>>();

	private UIComp(String fileName) {
		InputStream is = UIComp.class.getClassLoader().getResourceAsStream(fileName);
		Document doc;
		try {
			doc = new SAXReader().read(is);
		} catch (DocumentException ex) {
			throw new RuntimeException("[UIComp][无法读取配置文件：" + fileName + "]", ex);
		}
		Iterator<?> itComp = doc.getRootElement().elementIterator("component");
		while (itComp.hasNext()) {
			Element compElement = (Element) itComp.next();
			List<Reffile> reffiles = new ArrayList<Reffile>();
			Iterator<?> itFile = compElement.elementIterator("reffile");
			while (itFile.hasNext()) {
				Element fileElement = (Element) itFile.next();
				Reffile reffile = new Reffile();
				reffile.setPath(fileElement.attributeValue("path"));
				// Only the exact text "true" turns compression on; a missing attribute or "TRUE"
				// gives false.
				reffile.setCompress("true".equals(fileElement.attributeValue("compress")));
				reffiles.add(reffile);
			}
			// A repeated component name replaces the earlier list but keeps the first entry's
			// place in the order.
			components.put(compElement.attributeValue("name"), reffiles);
		}
	}

	/**
	 * 获得指定配置文件的组件配置，每个文件只读取一次
	 */
	public static synchronized UIComp getInstance(String fileName) {
		UIComp uiComp = INSTANCES.get(fileName);
		if (uiComp == null) {
			uiComp = new UIComp(fileName);
			INSTANCES.put(fileName, uiComp);
		}
		return uiComp;
	}

	/**
	 * 获得组件的引用文件，同一路径只出现一次
	 * @param include "all"表示所有组件，否则为逗号分隔的组件名
	 * @return 按配置顺序排列的引用文件
	 */
	public Set<Reffile> getReffiles(String include) {
		// Names are split on commas, with the spaces around them removed, so "grid , tree" gives
		// grid and tree. Only the exact word all selects every component.
		List<String> names = "all".equals(include) ? new ArrayList<String>(components.keySet())
				: Arrays.asList(include.split("\\s*,\\s*"));
		Set<String> paths = new HashSet<String>();
		Set<Reffile> reffiles = new LinkedHashSet<Reffile>();
		for (String name : names) {
			List<Reffile> files = components.get(name);
			// Names with no configuration are skipped without any error.
			if (files == null) {
				continue;
			}
			for (Reffile reffile : files) {
				// Duplicates are judged by path alone. If grid and tree both list one path, the
				// entry from the first named component is kept, including its compress flag.
				if (paths.add(reffile.getPath())) {
					reffiles.add(reffile);
				}
			}
		}
		return reffiles;
	}
}
