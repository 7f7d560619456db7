package com.garberia.hypnotherapist.fourm.model;

/**
 * A post's night record, as the thread and review tasks name it: Sleep with its percentage.
 */
public class PostSleepInfo extends Sleep {

	private static final long serialVersionUID = 1L;

	/**
	 * A plain int that is 0 until set. No range is enforced here.
	 */
	private int percent;

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

}
