package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;

/**
 * One of the member's own mixes as the post screen shows and sends it: its id, name, local icon
 * file and icon address on the server.
 */
public class MyMixSound implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String icon;
	private String urlIcon;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * urlIcon and type have setters only. toString is the one place here that reads them.
	 */
	public void setUrlIcon(String urlIcon) {
		this.urlIcon = urlIcon;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints every field, including null ones as "null".
		return "MyMixSound [id=" + id + ", name=" + name + ", icon=" + icon + ", urlIcon=" + urlIcon + ", type=" + type + "]";
	}
}
