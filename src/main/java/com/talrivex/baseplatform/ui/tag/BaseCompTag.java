/*
 * Base for component tags whose script comes from FreeMarker templates. One shared Configuration,
 * set up in the static block, loads UTF-8 templates from the class path. writeTemplate passes the
 * tag itself as the data model, so its getters are what a template can read, and hands the
 * rendered text to BaseTag.write. The buildOption helpers produce script object-literal fragments,
 * each ending in a comma.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.pub.JsStringUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 组件标签基类：组件的脚本由FreeMarker模板生成，模板的数据模型就是标签本身
 */
public abstract class BaseCompTag extends BaseTag {
	private static final long serialVersionUID = 6118929873930709227L;

	/** 模板所在的类路径 */
	private static final String TEMPLATE_PATH = "/com/talrivex/baseplatform/ui/template";

	private static final Configuration CONFIG = new Configuration(Configuration.VERSION_2_3_34);

	static {
		CONFIG.setClassForTemplateLoading(BaseCompTag.class, TEMPLATE_PATH);
		CONFIG.setDefaultEncoding("UTF-8");
	}

	/** 组件宽度 */
	protected String width = null;

	/** 组件高度 */
	protected String height = null;

	/**
	 * 以标签为数据模型渲染指定的模板，并输出到页面。先渲染为字符串，因为在缓存标签体的标签
	 * （如tabSheet）内不允许flush
	 * @param templateName 模板名称，如dtgrid.js.ftl
	 * @throws JspException
	 */
	protected void writeTemplate(String templateName) throws JspException {
		StringWriter out = new StringWriter();
		try {
			Template template = CONFIG.getTemplate(templateName);
			template.process(this, out);
		} catch (Exception ex) {
			// Any failure, whether a missing template or a render error, surfaces as a
			// JspTagException whose message starts with the template name.
			throw new JspTagException("[" + templateName + "]" + ex.getMessage());
		}
		write(out.toString());
	}

	/**
	 * 生成字符串选项，如 'name':'value',
	 */
	protected String buildOption(String name, String value) {
		// Example: buildOption("title", "it's") gives 'title':'it\'s',. A null value prints as the
		// text null inside the quotes.
		return "'" + name + "':'" + JsStringUtils.encodeSingleQuote(value) + "',";
	}

	/**
	 * 生成布尔选项，如 'name':true,
	 */
	protected String buildOption(String name, boolean value) {
		return "'" + name + "':" + value + ",";
	}

	/**
	 * 生成对象选项，值原样输出，如 'name':{a:1},
	 */
	protected String buildVarOption(String name, String value) {
		// Nothing is escaped here, so the value must already be valid script.
		return "'" + name + "':" + value + ",";
	}

	/**
	 * 生成函数选项，值为函数名或函数定义，原样输出，如 'name':fn,
	 */
	protected String buildFuncOption(String name, String value) {
		return buildVarOption(name, value);
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
