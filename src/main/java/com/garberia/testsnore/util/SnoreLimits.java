/*
 * Holds fixed integer limits, interval lengths, level and stage counts and one float scale factor
 * as public constants.
 */
package com.garberia.testsnore.util;

public class SnoreLimits {
	
	public static final int MAX_LIMIT = 8000;
	public static final int MAX_INTERVAL = 4000;
	public static final int LONG_INTERVAL = 3000;
	public static final int ALT_INTERVAL = 2800;
	public static final int MID_INTERVAL = 1400;
	public static final int SHORT_INTERVAL = 600;
	public static final int LEVEL_COUNT = 3;
	public static final int STAGE_COUNT = 3;
	public static final float SCALE_FACTOR = 3f;
}
