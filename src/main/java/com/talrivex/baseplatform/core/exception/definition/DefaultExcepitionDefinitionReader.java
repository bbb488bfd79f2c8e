/*
 * Loads exception-handling definitions from exception-definition.xml on the classpath into two
 * maps keyed by exception class name. The first map holds each class's own code, message and
 * post-processors. In the second, additive classes also receive every configured ancestor's
 * processors. init must run before getDefinition, which throws otherwise, and reload clears both
 * maps and parses again. getDefinition serves from the additive map; for a name not in the file,
 * it caches a new empty definition after applying the same ancestor merge.
 */
package com.talrivex.baseplatform.core.exception.definition;

import com.talrivex.baseplatform.core.exception.processor.PostProcessor;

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
import org.xml.sax.SAXException;

/**
 * 默认异常定义文档读取器实现（基于XML）<br>
 * <br>
 * 配置文件参考：<br>
 * &lt;?xml version="1.0" encoding="UTF-8"?&gt;<br>
 * &lt;exception-definitions&gt;<br>
 * &lt;exception-definition id="com.talrivex.xxxx.XXXXEXception"&gt; <br>
 * &lt;code&gt;CODE01&lt;/code&gt;<br>
 * &lt;msg&gt;ex message here&lt;/msg&gt;<br>
 * &lt;situation&gt;D&lt;/situation&gt;<br>
 * &lt;additivity&gt;true&lt;/additivity&gt;<br>
 * &lt;post-processors&gt;<br>
 * &lt;post-processor&gt;com.talrivex.framework.exception.processor.SendEmailPostProcessor&lt;/post-processor&gt;<br>
 * &lt;/post-processors&gt;<br>
 * &lt;/exception-definition&gt;<br>
 * &lt;/exception-definitions&gt;<br>
 * <br>
 * 父子类继承时，若需要父类的处理规则，则<additivity>元素设置为true；<br>
 * 子类不需要父类的处理规则，则<additivity>元素设置为false或该元素不存在<br>
 * <br>
 * 可以设计一个专门的PostProcessor实现类来统一发送邮件，避免在每一个PostProcessor实现中包含邮件发送逻辑
 * 
 * 
 */
public class DefaultExcepitionDefinitionReader implements
        ExceptionDefinitionReader {
    /**
     * 日志
     */
    private static Log log =
            LogFactory.getLog(DefaultExcepitionDefinitionReader.class);

    /**
     * 配置文件名称
     */
    private static final String CONFIG_FILE = "exception-definition.xml";
    
    /**
     * XML元素名称：异常定义
     */
    private static final String ELEMENT_EXCEPTION_DEFINITION = "exception-definition";
    
    /**
     * XML属性名称：ID
     */
    private static final String ATTR_ID = "id";
    
    /**
     * XML元素名称：异常代码
     */
    private static final String ELEMENT_CODE = "code";
    
    /**
     * XML元素名称：消息
     */
    private static final String ELEMENT_MSG = "msg";
    
    /**
     * XML元素名称：是否继承父类的处理规则
     */
    private static final String ELEMENT_ADDITIVITY = "additivity";
    
    /**
     * XML元素名称：后处理器集合
     */
    private static final String ELEMENT_POST_PROCESSORS = "post-processors";
    
    /**
     * XML元素名称：后处理器
     */
    private static final String ELEMENT_POST_PROCESSOR = "post-processor";
    
    /**
     * 已初始化状态
     */
    private boolean initialized = false;
    
    /**
     * 异常定义集合
     */
    private Map<String, ExceptionDefinition> definitions = new HashMap<String, ExceptionDefinition>(
            0);
    
    /**
     * 实现了additivity特性后的异常定义集合（后处理器已经获得了支持父类异常处理定义处理逻辑）
     */
    private Map<String, ExceptionDefinition> definitionsAdditively = new HashMap<String, ExceptionDefinition>(
            0);
    
    /**
     * {@inheritDoc}
     */
    public void init() {
        log.debug("[initializing exception definitions...]");
        // When already initialized, parsing is skipped and only the flag and logging below run, so
        // a second init does nothing; reload resets the flag to force a new parse.
        if (!initialized) {
            // 从classpath下的配置文件流内读入配置文件内容，解析器读完或失败时关闭该流
            InputStream is =
                    getClass().getClassLoader().getResourceAsStream(CONFIG_FILE);
            // Dom4j使用XML解析器,默认无验证
            SAXReader reader = new SAXReader();
            // 禁止解析外部实体
            try {
                // These features keep the parser from fetching external entities or DTDs; a parser
                // lacking one only logs at debug level and parsing continues.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (SAXException e) {
                log.debug("[init()][XML parser does not support feature: " + e.getMessage() + "]");
            }
            Document doc;
            try {
                // A read failure becomes an unchecked exception naming the file, so initialization
                // stops.
                doc = reader.read(is);
            } catch (DocumentException e) {
                throw new RuntimeException("[init()][无法读取配置文件："
                        + CONFIG_FILE + "]");
            }
            
            Element root = doc.getRootElement();
         
            // 取出所有异常定义
            Iterator itDef = root.elementIterator(ELEMENT_EXCEPTION_DEFINITION);
            while (itDef.hasNext()) {
                // Two separate definitions are built per entry, so the additive map can gain
                // inherited processors without changing the class's own definition, which other
                // classes' merges read.
                ExceptionDefinition def = new ExceptionDefinition();
                ExceptionDefinition defAdditively = new ExceptionDefinition();
                
                Element defElement = (Element) itDef.next();
                // The id attribute is the exception's fully qualified class name;
                // supportAdditivity later loads it with Class.forName, so an unknown name fails
                // init.
                String id = defElement.attributeValue(ATTR_ID);
                String code = defElement.elementTextTrim(ELEMENT_CODE);
                String msg = defElement.elementTextTrim(ELEMENT_MSG);
                
                def.setExceptionCode(code);
                def.setExceptionMessage(msg);
                
                defAdditively.setExceptionCode(code);
                defAdditively.setExceptionMessage(msg);
                // 取出指定的异常定义中所有的后处理器
                Element processors =
                        (Element) defElement.elements(ELEMENT_POST_PROCESSORS).get(0);
                // Processors come from the first post-processors element, which therefore must
                // exist; its post-processor children are instantiated in document order.
                Iterator itProcessor =
                        processors.elementIterator(ELEMENT_POST_PROCESSOR);
                while (itProcessor.hasNext()) {
                    Element procElement = (Element) itProcessor.next();
                    String processorClass = procElement.getTextTrim();
                    try {
                        // Each value must name a class with an accessible no-argument constructor
                        // that implements PostProcessor; it is instantiated twice so the two maps
                        // never share a processor instance.
                        def.addPostProcessor((PostProcessor) Class.forName(
                                processorClass).newInstance());
                        defAdditively.addPostProcessor((PostProcessor) Class.forName(
                                processorClass).newInstance());
                    } catch (ClassNotFoundException e) {
                        // Any loading failure aborts init with an unchecked exception.
                        throw new RuntimeException("[init()][无法找到指定的PostProcessor类]");
                    } catch (InstantiationException e) {
                        throw new RuntimeException("[init()][初始化PostProcessor类异常]");
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("[init()][非法访问PostProcessor类]");
                    }
                }
                
                String additivity = defElement.elementTextTrim(ELEMENT_ADDITIVITY);
                // Boolean.valueOf yields true only for "true" in any letter case; when the element
                // is absent the definition keeps its default additive value.
                if (additivity != null) {
                    def.setAdditive(Boolean.valueOf(additivity));
                    defAdditively.setAdditive(Boolean.valueOf(additivity));
                }
                
                // A repeated id overwrites the earlier entry in both maps.
                definitions.put(id, def);
                definitionsAdditively.put(id, defAdditively);
            }
            
            // 对所有的异常类进行疏理，实现additivity特性，本次循环保证了所有的additivity特性都得到了支持（后处理器集合）
            for (String id : definitionsAdditively.keySet()) {
                // By now the own processors of every configured class are in definitions, so
                // merging after the parse loop lets a class inherit from ancestors declared later
                // in the file.
                supportAdditivity(id);
            }
        }
        
        initialized = true;
        log.debug("[definitions size: " + definitions.size() + "]");
        log.debug("[exception definitions initialized.]");
    }

    /**
     * 
     * 实现*-additivity异常处理定义支持<br>
     * <br>
     * 由于在配置文件中未声明的异常定义在getDefinition方法中会自动加入definitionsAdditively中，所以不能保证所有的additivity特性是在init方法中支持的
     * 
     * @param exName 异常名称
     */
    private void supportAdditivity(String exName) {
        Class ex = null;
        try {
            // Names reaching here from getDefinition must also be loadable, or the lookup fails
            // with this exception.
            ex = Class.forName(exName);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("[init()][找不到指定类：" + exName + "]");
        }
        ExceptionDefinition def = definitionsAdditively.get(exName);
        // 只有当additivity元素的值为true时，才把其所有的父类的处理逻辑增加入其中
        if (def.isAdditive()) {
            // Walks superclasses from the nearest upward, stopping before Object, and adds each
            // ancestor's own processors from definitions, so the ancestors' additivity flags do
            // not matter; for example, with C extends B extends A and C additive, C's additive
            // definition gains B's then A's processors, and an unlisted ancestor is skipped.
            Class clazz = ex.getSuperclass();
            while (clazz != null && !clazz.equals(Object.class)) {
                ExceptionDefinition temp =
                        definitions.get(clazz.getName());
                if (temp != null) {
                    def.addPostProcessors(temp.getPostProcessors());
                }
                clazz = clazz.getSuperclass();
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public void reload() {
        // Clearing the flag makes init parse the file again instead of returning early.
        initialized = false;
        definitions.clear();
        definitionsAdditively.clear();
        init();
    }

    /**
     * {@inheritDoc}
     */
    public ExceptionDefinition getDefinition(String exName) {
        if (!initialized) {
            throw new RuntimeException("[getDefinition()][异常定义未初始化]");
        }

        // StringUtils.isEmpty treats both null and "" as empty.
        if (StringUtils.isEmpty(exName)) {
            throw new RuntimeException("[getDefinition()][未指定异常名称]");
        }
        
        log.debug("[getDefinition()][key: " + exName + "]");
        
        ExceptionDefinition def =
                 definitionsAdditively.get(exName);
        // 如果没有找到指定异常的定义，则生成默认的“异常定义”
        if (def == null) {
            // A name not in the file gets an empty definition, cached so later lookups return the
            // same object, then merged with configured ancestors if it is additive.
            def = new ExceptionDefinition();
            definitionsAdditively.put(exName, def);
            supportAdditivity(exName);
        }
        return def;    
    }
}
