/*
 * Holds one built-in alarm sound, a row of the audio table, filled field by field through its
 * setters.
 */
package com.garberia.hypnotherapist.util.alarm;

/**
 * 内置闹钟铃声(数据库 audio 表的一行)。
 */
public class AlarmEntity {

	/**
	 * Row id in the audio table; the other fields take the row's remaining values.
	 */
	private int id;
	private int type;
	private String name;
	private String file;
	private String introduce;

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
