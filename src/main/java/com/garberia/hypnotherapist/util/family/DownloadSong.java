/*
 * Holds one song's descriptive and download fields and can be serialized as a whole. Besides the
 * plain accessors, it has aliases that read and write the same storage: the song id is audioId and
 * the file key is url. getFileName derives the file's name from that key, so changing url changes
 * all three views at once.
 */
package com.garberia.hypnotherapist.util.family;

import java.io.Serializable;

/**
 * 歌曲实体类
 * 
 */
public class DownloadSong implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible field changes, so
	 * remove or rename fields with care.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	// 音乐名称：
	private String name;
	// 演唱者：
	private String singer;
	// 大小：
	private String size;
	// 类型：
	private int type;
	// 路径：
	private String path;
	// 音乐介绍：
	private String introduce;
	// 图标：
	private String icon;
	/**
	 * audioId is also read and written through getSongId and setSongId.
	 */
	private int audioId;
	// 本地id：
	private String localId;
	/**
	 * memberId is a String here, while SnoreRecord keeps memberId as an int.
	 */
	private String memberId;
	// 状态
	private int status;
	// 地址
	private String url;
	private String note;
	
	private String subtitle;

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

	public String getSinger() {
		return singer;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getAudioId() {
		return audioId;
	}

	public void setAudioId(int audioId) {
		this.audioId = audioId;
	}

	public String getLocalId() {
		return localId;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Writing url also changes what getFileKey and getFileName return, since both read this same
	 * field.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	// The download service's view of a song: its mix, its key (the url it is fetched from, kept
	// in url) and its id (the audioId).
	private int mixId;
	private int downFlag;

	public int getMixId() {
		return mixId;
	}

	public void setMixId(int mixId) {
		this.mixId = mixId;
	}

	/**
	 * Alias of getAudioId; setSongId likewise overwrites audioId.
	 */
	public int getSongId() {
		return audioId;
	}

	public void setSongId(int songId) {
		this.audioId = songId;
	}

	public void setDownFlag(int downFlag) {
		this.downFlag = downFlag;
	}

	public String getFileKey() {
		return url;
	}

	public void setFileKey(String fileKey) {
		this.url = fileKey;
	}

	/** The name of the downloaded file: the last part of its key. */
	public String getFileName() {
		// Takes the text after the last slash, so a/b/c.mp3 gives c.mp3. A key with no slash is
		// returned whole, because lastIndexOf gives -1 and the substring starts at 0.
		return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
	}

	@Override
	public String toString() {
		// Prints only the fields up to url; note, subtitle, mixId and downFlag are left out, and
		// memberId appears under the key memberid.
		return "Song [id=" + id + ", name=" + name + ", singer=" + singer
				+ ", size=" + size + ", type=" + type + ", path=" + path
				+ ", introduce=" + introduce + ", icon=" + icon + ", audioId="
				+ audioId + ", localId=" + localId + ", memberid=" + memberId
				+ ", status=" + status + ", url=" + url + "]";
	}

}
