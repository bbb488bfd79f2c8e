/*
 * Wraps a page layout in a div and, at the end tag, turns the panes collected from nested
 * LayoutPaneTag handlers into JSON strings for a generated script. doStartTag opens the div, with
 * an id when one is set, and empties the pane list. Each LayoutPaneTag whose nearest
 * LayoutTag-or-LayoutPaneTag ancestor is this tag adds its LayoutPane through addLayoutPane as its
 * own end tag runs. doEndTag closes the div, stores one JSON string per recognized position in the
 * layoutpane fields, writes the template dtlayout.js.ftl, and resets the attribute and JSON fields
 * to their defaults.
 */
package com.talrivex.baseplatform.ui.tag;

import com.talrivex.baseplatform.ui.vo.LayoutPane;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;

/**
 * State for one layout lives in this instance from doStartTag to doEndTag; the pane list is
 * emptied at the next start, not at the end.
 */
public class LayoutTag extends BaseCompTag {

    private static final long serialVersionUID = -7182176766270310441L;

    private boolean applyDemoStyles = false;
	
	private boolean closable = true;// Pane can 'close'?
	private boolean resizable = true;// Pane can 'resize'?
	private boolean slidable = true;// Pane can 'slide open'?
	private boolean initClosed = false;// true = init pane as 'closed'
	private boolean initHidden = false;//  true = init pane as 'hidden' - no resizer-bar/spacing

	private int minSize = 0;// min. size for Pane
	private int maxSize = 0;// max. size for Pane
	
	private int minWidth = 0;
	private int minHeight = 0;
	
	private int spacing_open = 6;// space between pane and adjacent panes - when pane is 'open'
	private int spacing_closed = 6;// space between pane and adjacent panes - when pane is 'closed'
	private String size = "auto";
	private String title = "";
	private boolean pinBtn = false;
	private boolean toggleBtn = false;
	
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
	
	
	/**
	 * One JSON string per region, filled by genLayoutPanes during doEndTag and reset to null
	 * afterwards; a region with no pane stays null unless a value was given through its setter.
	 */
	private String layoutpaneNorth = null;
	private String layoutpaneSouth = null;
	private String layoutpaneWest = null;
	private String layoutpaneEast = null;
	private String layoutpaneCenter = null;
	/**
	 * Top-level panes in the order their end tags ran, which is their order in the body; a pane
	 * nested inside another pane is handed to that pane instead and never lands here.
	 */
	private List<LayoutPane> panes = new ArrayList<LayoutPane>();
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	public int doStartTag() throws JspException {
		// Written before the body so the panes' divs nest inside this one.
		writeDivStart(this.getId());
		// Panes from an earlier use of this instance must not carry over.
		panes.clear();
		return EVAL_BODY_INCLUDE;
	}
	
	private void writeDivStart(String Id) throws JspException {
		// The test reads the inherited id field and the written value comes from getId(), not from
		// the argument; StringUtils.isBlank makes null, empty and whitespace-only ids all give a
		// bare <div>, while an id of main gives <div id='main'>.
		if(StringUtils.isBlank(this.id)) {
			write("<div>");
		} else {
			write("<div id='"+this.getId()+"'>");
		}
	}
	
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException {
		System.out.println("Layout----endend");
		// The div is closed before the template is written, so the template output follows the
		// layout markup.
		write("</div>");
		// Must come before writeTemplate so the layoutpane fields hold this layout's JSON while
		// the template is written.
		genLayoutPanes();
		// Any failure while writing the template fails the tag.
		try {
			writeTemplate("dtlayout.js.ftl");
		} catch (Exception ex) {
			// Rethrowing the caught Exception compiles under the JspException throws clause only
			// through Java's precise rethrow, which checks what the try body can throw, so
			// writeTemplate can raise no other checked exception.
			throw ex;
		}
		// The reset comes last so the values are in place while the template is written; panes is
		// not cleared here, only at the next doStartTag.
		setPropertyDefaultValue();
		return EVAL_PAGE;
	}
	
	/**
	 * Restores each field to its declared initial value, including the five JSON strings, so a
	 * reused instance starts from the defaults; any new field needs a line here as well.
	 */
	private void setPropertyDefaultValue() {
		this.applyDemoStyles = false;
		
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
		this.layoutpaneNorth = null;
		this.layoutpaneSouth = null;
		this.layoutpaneWest = null;
		this.layoutpaneEast = null;
		this.layoutpaneCenter = null;
	}

	// serialize each collected pane to JSON, keyed by its position
	private void genLayoutPanes() {
		Iterator<LayoutPane> it = panes.iterator();
		System.out.println(it.hasNext()+"llllllllllllll");
		while(it.hasNext()) {
			LayoutPane perPane = it.next();
			System.out.println(perPane.getPosition());
			// json-lib builds this object from LayoutPane's bean getters; this local copy is only
			// printed, and the matching branch below converts the pane again.
			JSONObject jsonObject = JSONObject.fromObject(perPane);
			System.out.println(jsonObject.toString());
			// Positions are compared ignoring case, so North and NORTH both fill layoutpaneNorth;
			// a position outside the five is skipped, two panes at one position leave the later
			// one's JSON, and a pane with a null position makes this call throw
			// NullPointerException.
			if(perPane.getPosition().equalsIgnoreCase("north")) {
				layoutpaneNorth = JSONObject.fromObject(perPane).toString();
			} else if(perPane.getPosition().equalsIgnoreCase("south")) {
				layoutpaneSouth = JSONObject.fromObject(perPane).toString();
			} else if(perPane.getPosition().equalsIgnoreCase("west")) {
				layoutpaneWest = JSONObject.fromObject(perPane).toString();
			} else if(perPane.getPosition().equalsIgnoreCase("east")) {
				layoutpaneEast = JSONObject.fromObject(perPane).toString();
			} else if(perPane.getPosition().equalsIgnoreCase("center")) {
				layoutpaneCenter = JSONObject.fromObject(perPane).toString();
			}
		}
	}
	/**
	 * Called from LayoutPaneTag.doEndTag; the pane is appended without checks, so duplicates and
	 * any position value reach genLayoutPanes as given.
	 */
	public void addLayoutPane(LayoutPane layoutpane) {
		this.panes.add(layoutpane);
	}
	
	public boolean isApplyDemoStyles() {
		return applyDemoStyles;
	}

	public void setApplyDemoStyles(boolean applyDemoStyles) {
		this.applyDemoStyles = applyDemoStyles;
	}

	public boolean isClosable() {
		return closable;
	}

	/**
	 * Attribute setters run before doStartTag; their values stay readable through the getters
	 * until doEndTag resets them.
	 */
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

	public String getLayoutpaneNorth() {
		return layoutpaneNorth;
	}

	/**
	 * A value set here lasts only until doEndTag: genLayoutPanes replaces it if a north pane was
	 * added, and setPropertyDefaultValue then sets it back to null either way.
	 */
	public void setLayoutpaneNorth(String layoutpaneNorth) {
		this.layoutpaneNorth = layoutpaneNorth;
	}

	public String getLayoutpaneSouth() {
		return layoutpaneSouth;
	}

	public void setLayoutpaneSouth(String layoutpaneSouth) {
		this.layoutpaneSouth = layoutpaneSouth;
	}

	public String getLayoutpaneWest() {
		return layoutpaneWest;
	}

	public void setLayoutpaneWest(String layoutpaneWest) {
		this.layoutpaneWest = layoutpaneWest;
	}

	public String getLayoutpaneEast() {
		return layoutpaneEast;
	}

	public void setLayoutpaneEast(String layoutpaneEast) {
		this.layoutpaneEast = layoutpaneEast;
	}

	public String getLayoutpaneCenter() {
		return layoutpaneCenter;
	}

	public void setLayoutpaneCenter(String layoutpaneCenter) {
		this.layoutpaneCenter = layoutpaneCenter;
	}
}
