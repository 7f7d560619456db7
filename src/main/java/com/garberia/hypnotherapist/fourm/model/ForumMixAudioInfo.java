package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class ForumMixAudioInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bbtName;
	private boolean buy;
	private String config;
	private String icon;
	private String iconPreview;
	private int id;
	private int payType;
	private String previewAudio;
	private int price;
	private String title;

	public String getBbtName() {
		return bbtName;
	}

	public void setBbtName(String bbtName) {
		this.bbtName = bbtName;
	}

	public boolean isBuy() {
		return buy;
	}

	public void setBuy(boolean buy) {
		this.buy = buy;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconPreview() {
		return iconPreview;
	}

	public void setIconPreview(String iconPreview) {
		this.iconPreview = iconPreview;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getPreviewAudio() {
		return previewAudio;
	}

	public void setPreviewAudio(String previewAudio) {
		this.previewAudio = previewAudio;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
