/*
 * Holds one shared AlarmHelper in a static field, null until assigned.
 */
package com.garberia.hypnotherapist.activity;

import com.garberia.hypnotherapist.util.alarm.AlarmHelper;

public class ObjectPool {
	
	/**
	 * 闹钟助手
	 */
	public static AlarmHelper mAlarmHelper = null ;

}
