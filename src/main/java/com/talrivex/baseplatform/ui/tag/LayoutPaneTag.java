/*
 * Renders one region of a page layout as a div whose class names its position, and records that
 * region's settings in a LayoutPane value object. doStartTag writes the opening div and copies
 * each attribute field into a new LayoutPane before the body runs, so nested pane tags already
 * have a pane to attach to. doEndTag walks up the tag tree and gives the finished pane either to
 * the nearest LayoutTag, which collects it in a list, or to the nearest enclosing LayoutPaneTag,
 * which adds it as a child under this tag's position. The fields are then reset to their declared
 * defaults so a reused handler instance carries nothing over.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.vo.LayoutPane;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * State for one pane lives in this instance from doStartTag to doEndTag, so the two calls must
 * pair up on the same instance.
 */
public class LayoutPaneTag extends BaseCompTag {

    private static final long serialVersionUID = -1977609084020750372L;

    /*position:north/south/east/west/center*/
	private String position = null;
	
	private boolean closable = true;// Pane can 'close'?
	private boolean resizable = true;// Pane can 'resize'?
	private boolean slidable = true;// Pane can 'slide open'?
	private boolean initClosed = false;// true = init pane as 'closed'
	private boolean initHidden = false;//  true = init pane as 'hidden' - no resizer-bar/spacing

	private int minSize = 0;// min. size for Pane
	private int maxSize = 0;// max. size for Pane
	
	private int spacing_open = 6;// space between pane and adjacent panes - when pane is 'open'
	private int spacing_closed = 6;// space between pane and adjacent panes - when pane is 'closed'
	
	private int togglerLength_open = 50;// Length of resizer-bar toggler button when 'open' (if = 0, toggler will not appear)
	private int togglerLength_closed = 50;// Length of resizer-bar toggler button when 'closed' (if = 0, toggler will not appear)

	private String onshow_start = null;
	private String onshow_end = null;
	private String onhide_start = null;
	private String onhide_end = null;
	private String onopen_start = null;
	private String onopen_end = null;
	
	private String onclose_start = null;
	private String onclose_end = null;
	private String onresize_start = null;
	private String onresize_end = null;
	
	private String onsizecontent_start = null;
	private String onsizecontent_end = null;
	
	private String onswap_start = null;
	private String onswap_end = null;
	
	private String ondrag_start = null;
	private String ondrag_end = null;
	
	private String size = "auto";//The Layout Pane's size (width or height) depending on the position, eg. position=north/south will result in height.

	private String title = "";
	
	private boolean pinBtn = false;
	
	private boolean toggleBtn = false;
	
	private int minWidth = 0;
	private int minHeight = 0;

	/**
	 * Set by the most recent doStartTag and only replaced by the next one; doEndTag does not clear
	 * it, and nested child panes are attached to it through addLayoutPane(String, LayoutPane).
	 */
	private LayoutPane layoutPane;
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	@Override
	public int doStartTag() throws JspException {
		// The position text is joined into the class unchanged: position west gives <div
		// class='ui-layout-west'>, and an unset position gives ui-layout-null.
		write("<div class='ui-layout-" + this.getPosition() + "'>");
		// Must run here, before the body is evaluated, because nested LayoutPaneTag children call
		// addLayoutPane on this tag from their own doEndTag and need layoutPane to exist;
		// attribute values are captured at this moment.
		createLayoutPane();
		// EVAL_BODY_INCLUDE writes the body straight into the page, between the div opened above
		// and the one closed in doEndTag.
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException {
		// hand the pane to the nearest enclosing layout or pane
		Tag parent = this.getParent();
		// Tags of any other type between this one and its container are skipped; if neither kind
		// of container is found before the root, the loop ends and the pane is handed to nobody.
		while (parent != null) {
			// A LayoutTag ancestor receives the pane alone and later keys it by the pane's own
			// position; a LayoutPaneTag ancestor receives it together with this tag's position as
			// the key, and the first match of either kind stops the walk.
			if (parent instanceof com.talrivex.baseplatform.ui.tag.LayoutTag) {
				((LayoutTag) parent).addLayoutPane(layoutPane);
				break;
			} else if (parent instanceof com.talrivex.baseplatform.ui.tag.LayoutPaneTag) {
				((LayoutPaneTag) parent).addLayoutPane(position, this.layoutPane);
				break;
			} else {
				parent = parent.getParent();
			}
		}
		// Must come after the hand-off, because handing off to a parent pane reads position, which
		// this call sets back to null; the reset leaves layoutPane itself in place.
		setPropertyDefaultValue();

		write("</div>");
		return EVAL_PAGE;
	}

	/**
	 * Called by a nested LayoutPaneTag from its doEndTag; it depends on this tag's doStartTag
	 * having set layoutPane, which JSP's order of parent start, child start, child end, parent end
	 * provides.
	 */
	public void addLayoutPane(String pos, LayoutPane layoutPane) {
		this.layoutPane.addChild(pos,layoutPane);
	}
	
	/**
	 * Restores each attribute field to the same value as its declaration; a field added to the
	 * class needs a matching line here, or a value set on one use of a reused instance would carry
	 * into the next tag that leaves that attribute out.
	 */
	private void setPropertyDefaultValue() {
		this.position = null;		
		this.closable = true;// Pane can 'close'?
		this.resizable = true;// Pane can 'resize'?
		this.slidable = true;// Pane can 'slide open'?
		this.initClosed = false;// true = init pane as 'closed'
		this.initHidden = false;//  true = init pane as 'hidden' - no resizer-bar/spacing

		this.minSize = 0;// min. size for Pane
		this.maxSize = 0;// max. size for Pane
		
		this.spacing_open = 6;// space between pane and adjacent panes - when pane is 'open'
		this.spacing_closed = 6;// space between pane and adjacent panes - when pane is 'closed'
		
		this.togglerLength_open = 50;// Length of resizer-bar toggler button when 'open' (if = 0, toggler will not appear)
		this.togglerLength_closed = 50;// Length of resizer-bar toggler button when 'closed' (if = 0, toggler will not appear)

		this.onshow_start = null;
		this.onshow_end = null;
		this.onhide_start = null;
		this.onhide_end = null;
		this.onopen_start = null;
		this.onopen_end = null;
		this.onclose_start = null;
		this.onclose_end = null;
		this.onresize_start = null;
		this.onresize_end = null;
		this.onsizecontent_start = null;
		this.onsizecontent_end = null;
		this.onswap_start = null;
		this.onswap_end = null;
		this.ondrag_start = null;
		this.ondrag_end = null;
		this.size = "auto";
		this.title = "";
		this.pinBtn = false;
		this.toggleBtn = false;
		this.minWidth = 0;
		this.minHeight = 0;
	}

	/**
	 * Copies each attribute field one to one into a fresh LayoutPane, with no defaults or checks
	 * applied here; a new attribute must also be copied here to reach the pane handed to the
	 * parent.
	 */
	private void createLayoutPane() {
		layoutPane = new LayoutPane();
		layoutPane.setPosition(this.position);
		layoutPane.setClosable(this.closable);
		layoutPane.setResizable(this.resizable);
		layoutPane.setSlidable(this.slidable);
		layoutPane.setInitClosed(this.initClosed);
		layoutPane.setInitHidden(this.initHidden);
		layoutPane.setMinSize(this.minSize);
		layoutPane.setMaxSize(this.maxSize);
		layoutPane.setSpacing_open(this.spacing_open);
		layoutPane.setSpacing_closed(this.spacing_closed);
		layoutPane.setTogglerLength_open(this.togglerLength_open);
		layoutPane.setTogglerLength_closed(this.togglerLength_closed);
		layoutPane.setOnshow_start(this.onshow_start);
		layoutPane.setOnshow_end(this.onshow_end);
		layoutPane.setOnhide_start(this.onhide_start);
		layoutPane.setOnhide_end(this.onhide_end);
		layoutPane.setOnopen_start(this.onopen_start);
		layoutPane.setOnopen_end(this.onopen_end);
		layoutPane.setOnclose_start(this.onclose_start);
		layoutPane.setOnclose_end(this.onclose_end);
		layoutPane.setOnresize_start(this.onresize_start);
		layoutPane.setOnresize_end(this.onresize_end);
		layoutPane.setOnsizecontent_start(this.onsizecontent_start);
		layoutPane.setOnsizecontent_end(this.onsizecontent_end);
		layoutPane.setOnswap_start(this.onswap_start);
		layoutPane.setOnswap_end(this.onswap_end);
		layoutPane.setOndrag_start(this.ondrag_start);
		layoutPane.setOndrag_end(this.ondrag_end);
		layoutPane.setSize(this.size);
		layoutPane.setTitle(this.title);
		layoutPane.setPinBtn(this.pinBtn);
		layoutPane.setToggleBtn(this.toggleBtn);
		layoutPane.setMinWidth(this.minWidth);
		layoutPane.setMinHeight(this.minHeight);
	}
	
	public String getPosition() {
		return position;
	}

	/**
	 * Attribute setters run before doStartTag, where createLayoutPane copies their values; a later
	 * call changes only this field, not the pane already built.
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	public boolean isClosable() {
		return closable;
	}

	public void setClosable(boolean closable) {
		this.closable = closable;
	}

	public boolean isResizable() {
		return resizable;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	public boolean isSlidable() {
		return slidable;
	}

	public void setSlidable(boolean slidable) {
		this.slidable = slidable;
	}

	public boolean isInitClosed() {
		return initClosed;
	}

	public void setInitClosed(boolean initClosed) {
		this.initClosed = initClosed;
	}

	public boolean isInitHidden() {
		return initHidden;
	}

	public void setInitHidden(boolean initHidden) {
		this.initHidden = initHidden;
	}

	public int getMinSize() {
		return minSize;
	}

	public void setMinSize(int minSize) {
		this.minSize = minSize;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public int getSpacing_open() {
		return spacing_open;
	}

	public void setSpacing_open(int spacing_open) {
		this.spacing_open = spacing_open;
	}

	public int getSpacing_closed() {
		return spacing_closed;
	}

	public void setSpacing_closed(int spacing_closed) {
		this.spacing_closed = spacing_closed;
	}

	public int getTogglerLength_open() {
		return togglerLength_open;
	}

	public void setTogglerLength_open(int togglerLength_open) {
		this.togglerLength_open = togglerLength_open;
	}

	public int getTogglerLength_closed() {
		return togglerLength_closed;
	}

	public void setTogglerLength_closed(int togglerLength_closed) {
		this.togglerLength_closed = togglerLength_closed;
	}

	/**
	 * The sixteen on..._start and on..._end strings are stored and copied to the pane exactly as
	 * given; null means the attribute was not set.
	 */
	public String getOnshow_start() {
		return onshow_start;
	}

	public void setOnshow_start(String onshow_start) {
		this.onshow_start = onshow_start;
	}

	public String getOnshow_end() {
		return onshow_end;
	}

	public void setOnshow_end(String onshow_end) {
		this.onshow_end = onshow_end;
	}

	public String getOnhide_start() {
		return onhide_start;
	}

	public void setOnhide_start(String onhide_start) {
		this.onhide_start = onhide_start;
	}

	public String getOnhide_end() {
		return onhide_end;
	}

	public void setOnhide_end(String onhide_end) {
		this.onhide_end = onhide_end;
	}

	public String getOnopen_start() {
		return onopen_start;
	}

	public void setOnopen_start(String onopen_start) {
		this.onopen_start = onopen_start;
	}

	public String getOnopen_end() {
		return onopen_end;
	}

	public void setOnopen_end(String onopen_end) {
		this.onopen_end = onopen_end;
	}

	public String getOnclose_start() {
		return onclose_start;
	}

	public void setOnclose_start(String onclose_start) {
		this.onclose_start = onclose_start;
	}

	public String getOnclose_end() {
		return onclose_end;
	}

	public void setOnclose_end(String onclose_end) {
		this.onclose_end = onclose_end;
	}

	public String getOnresize_start() {
		return onresize_start;
	}

	public void setOnresize_start(String onresize_start) {
		this.onresize_start = onresize_start;
	}

	public String getOnresize_end() {
		return onresize_end;
	}

	public void setOnresize_end(String onresize_end) {
		this.onresize_end = onresize_end;
	}

	public String getOnsizecontent_start() {
		return onsizecontent_start;
	}

	public void setOnsizecontent_start(String onsizecontent_start) {
		this.onsizecontent_start = onsizecontent_start;
	}

	public String getOnsizecontent_end() {
		return onsizecontent_end;
	}

	public void setOnsizecontent_end(String onsizecontent_end) {
		this.onsizecontent_end = onsizecontent_end;
	}

	public String getOnswap_start() {
		return onswap_start;
	}

	public void setOnswap_start(String onswap_start) {
		this.onswap_start = onswap_start;
	}

	public String getOnswap_end() {
		return onswap_end;
	}

	public void setOnswap_end(String onswap_end) {
		this.onswap_end = onswap_end;
	}

	public String getOndrag_start() {
		return ondrag_start;
	}

	public void setOndrag_start(String ondrag_start) {
		this.ondrag_start = ondrag_start;
	}

	public String getOndrag_end() {
		return ondrag_end;
	}

	public void setOndrag_end(String ondrag_end) {
		this.ondrag_end = ondrag_end;
	}

	public String getSize() {
		return size;
	}

	/**
	 * Held as a string so it can carry the default auto as well as other values, and passed to the
	 * pane unchanged.
	 */
	public void setSize(String size) {
		this.size = size;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isPinBtn() {
		return pinBtn;
	}

	public void setPinBtn(boolean pinBtn) {
		this.pinBtn = pinBtn;
	}

	public boolean isToggleBtn() {
		return toggleBtn;
	}

	public void setToggleBtn(boolean toggleBtn) {
		this.toggleBtn = toggleBtn;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}
	
}
