/*
 * Serializable record of one task: its type, its name, and its maximum and completed gold and
 * experience counts, all held in private fields.
 */
package com.garberia.hypnotherapist.vip.adapter;

import java.io.Serializable;

public class TestMissionEntity implements Serializable{
	
	
	/** 类型 */
	private int  type;
	/** 文本任务名称*/
	private String nameString;
	/** 金币次数*/
	private int  goldTimes;
	/** 经验次数*/
	private int exTimes;
	/** 金币完成次数*/
	private int  realGoldTimes;
	/** 经验完成次数*/
	private int realExTimes;
}
