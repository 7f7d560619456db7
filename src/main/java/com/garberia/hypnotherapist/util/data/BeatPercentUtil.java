/*
 * Returns the score clamped to 0..99 as the percent; 120 gives 99, -5 gives 0.
 */
package com.garberia.hypnotherapist.util.data;

/**
 * 击败百分比：睡眠得分(0~100)对应击败了多少用户，得分越高击败越多，最多 99%。
 */
public class BeatPercentUtil {

	public static int getBeatPercent(int score) {
		if (score < 0) {
			return 0;
		}
		return score > 99 ? 99 : score;
	}
}
