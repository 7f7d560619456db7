/*
 * Holds one task's id, name, exp and gold amounts with their times counts, and a count, through
 * plain getters and setters.
 */
package com.garberia.hypnotherapist.util.family;

public class TaskProgress {
	private int id;
	private String name;
	private int exp;
	private int expTimes;
	private int gold;
	private int goldTimes;
	private int count;
	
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
	public int getExp() {
		return exp;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public int getExpTimes() {
		return expTimes;
	}
	public void setExpTimes(int expTimes) {
		this.expTimes = expTimes;
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public int getGoldTimes() {
		return goldTimes;
	}
	public void setGoldTimes(int goldTimes) {
		this.goldTimes = goldTimes;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	/**
	 * Prints under the label Task with the keys exp_times and gold_times, which differ from the
	 * field names, so search logs for these keys.
	 */
	@Override
	public String toString() {
		return "Task [id=" + id + ", name=" + name + ", exp=" + exp
				+ ", exp_times=" + expTimes + ", gold=" + gold
				+ ", gold_times=" + goldTimes + ", count=" + count + "]";
	}
	
	
}
