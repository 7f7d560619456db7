package com.garberia.hypnotherapist.activity;

public class ObjectPool {
	
	/**
	 * 闹钟助手
	 */
	public static AlarmHelper mAlarmHelper = null ;

}
