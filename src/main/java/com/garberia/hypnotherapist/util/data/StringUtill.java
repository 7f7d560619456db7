/*
 * Gives the record time and the record id by delegating to DateUtil and TimeUtil.
 */
package com.garberia.hypnotherapist.util.data;

/**
 * 采样记录用的时间字符串
 */
public class StringUtill {

	/** yyyy-MM-dd HH:mm:ss */
	public static String getRecordTime() {
		return DateUtil.getCurrentTime();
	}

	/** 记录编号 yyyyMMddHHmmssSSS */
	public static String getTimeNameSql() {
		return TimeUtil.generateId();
	}
}
