/*
 * Serializable bean holding a task's id, name, count, experience and gold values, each of the last
 * two paired with a times field, with plain getters and setters and no logic.
 */
package com.garberia.hypnotherapist.util.entity;

/**
 * 每日任务：次数、经验、金币
 */
public class Task implements java.io.Serializable {
	/**
	 * A fixed id keeps Java serialization from depending on the computed default, which changes
	 * when the class changes.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private int count;
	private int exp;
	private int exp_times;
	private int gold;
	private int gold_times;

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

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getExp_times() {
		return exp_times;
	}

	public void setExp_times(int exp_times) {
		this.exp_times = exp_times;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getGold_times() {
		return gold_times;
	}

	public void setGold_times(int gold_times) {
		this.gold_times = gold_times;
	}

}
