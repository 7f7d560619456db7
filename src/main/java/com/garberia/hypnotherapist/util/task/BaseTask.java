/*
 * Runnable base in which each constructor fills a different group of fields and leaves the rest
 * null or zero. run() and onStart() are empty, for subclasses to override. toString returns the
 * text given to the String constructor, and null for every other constructor.
 */
package com.garberia.hypnotherapist.util.task;

import com.garberia.hypnotherapist.util.family.Family;

public class BaseTask implements Runnable {
	protected Family callback;
	protected int typeId;
	private String text;
	protected int code;
	protected String message;
	protected int count;
	protected int subType;
	protected String name;
	protected String value;
	protected String extra;

	public BaseTask(Family callback) {
		this.callback = callback;
	}

	public BaseTask(String text) {
		super();
		this.text = text;
	}

	public BaseTask(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	public BaseTask(String name, String value, String extra) {
		super();
		this.name = name;
		this.value = value;
		this.extra = extra;
	}

	public BaseTask(int typeId, int subType, int count) {
		super();
		this.typeId = typeId;
		this.subType = subType;
		this.count = count;
	}

	@Override
	public void run() {
	}

	public void onStart() {
	}

	private void sleepBriefly() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return text;
	}
}
