/*
 * Holds the settings for one pane of a nested layout as a mutable bean with defaults, where each
 * property has a plain getter and setter with no validation. Nested panes hang off a map keyed by
 * a caller-chosen string. The map is created on the first addChild call, so a tree can be built by
 * calling addChild on each parent in turn.
 */
package com.talrivex.baseplatform.ui.vo;

import java.util.HashMap;
import java.util.Map;

public class LayoutPane {
	/**
	 * Null until set. The key passed to addChild is independent of this field, and nothing here
	 * keeps the two in sync.
	 */
	private String position = null;
	private boolean closable = true;
	private boolean resizable = true;
	private boolean slidable = true;
	private boolean initClosed = false;
	private boolean initHidden = false;
	/**
	 * Both limits default to zero, and nothing here enforces that minSize is below maxSize or that
	 * either is non-negative.
	 */
	private int minSize = 0;
	private int maxSize = 0;
	/**
	 * The open and closed variants of spacing and toggler length start at equal defaults (6 and
	 * 50). Setting only the _open value leaves the closed state at its default.
	 */
	private int spacing_open = 6;
	private int spacing_closed = 6;
	private int togglerLength_open = 50;
	private int togglerLength_closed = 50;
	/**
	 * Every event-handler string from here to ondrag_end defaults to null, so getters return null
	 * for any handler never set.
	 */
	private String 	onshow_start = null;
	private String 	onshow_end = null;
	private String 	onhide_start = null;
	private String 	onhide_end = null;
	private String 	onopen_start = null;
	private String 	onopen_end = null;
	private String 	onclose_start = null;
	private String 	onclose_end = null;
	private String 	onresize_start = null;
	private String 	onresize_end = null;
	private String 	onsizecontent_start = null;
	private String 	onsizecontent_end = null;
	private String 	onswap_start = null;
	private String 	onswap_end = null;
	private String 	ondrag_start = null;
	private String 	ondrag_end = null;
	/**
	 * Kept as a String rather than an int, so it can hold the default "auto" as well as a number
	 * written as text. No parsing happens here.
	 */
	private String 	size = "auto";
	/**
	 * Defaults to an empty string, not null, unlike the handler fields.
	 */
	private String 	title = "";
	private boolean pinBtn = false;
	private boolean toggleBtn = false;
	private int minWidth = 0;
	private int minHeight = 0;
	/**
	 * Stays null until addChild or setChildren runs, so getChildren on a fresh pane returns null
	 * rather than an empty map.
	 */
	private Map<String, LayoutPane> children = null;
	
	public String getPosition() {
		return position;
	}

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

	/**
	 * Returns the stored map itself, not a copy, so a caller who edits it changes this pane's
	 * children directly. Callers must check for null.
	 */
	public Map<String, LayoutPane> getChildren() {
		return children;
	}

	/**
	 * Stores the given reference as is, including null. A later addChild then puts entries into
	 * this same map, so the caller's map changes too.
	 */
	public void setChildren(Map<String, LayoutPane> children) {
		this.children = children;
	}
	
	/**
	 * Creates the map lazily so panes without children never allocate one. Because it is a
	 * HashMap, iterating getChildren does not follow the order the children were added.
	 */
	public void addChild(String pos,LayoutPane layoutPane){
		if(children == null){
			children = new HashMap<String,LayoutPane>();
		}
		// A repeated key replaces the earlier child. For example, addChild("a", p1) then
		// addChild("a", p2) leaves one entry, p2. HashMap also accepts a null key or a null pane.
		children.put(pos, layoutPane);
	}
}
