/*
 * Converts dp to px by the screen density, adding 0.5 before truncating so the result rounds. For
 * example, 3dp at density 1.5 gives 4.5, plus 0.5, which is 5.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}
}
