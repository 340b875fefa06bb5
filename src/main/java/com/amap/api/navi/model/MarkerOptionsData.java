/*
 * Mutable holder for marker settings: position, icon, title, snippet, visibility, draggability and
 * z-order, each set and read through a plain accessor pair.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

public class MarkerOptionsData {

	/**
	 * Stays null until setPosition is called; nothing here checks it.
	 */
	LatLng position = null;

	/**
	 * Fields are package-private, so code in the same package can bypass the accessors.
	 */
	String icon;

	String title;

	String snippet;

	/**
	 * Starts false until setVisible(true) is called.
	 */
	boolean visible = false;

	boolean draggable;

	int zIndex = 0;

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public int getZIndex() {
		return zIndex;
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
