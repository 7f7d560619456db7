/*
 * Three names for the same call: each method passes its parts straight to MySpannable.setText and
 * returns the same half-size-unit text.
 */
package com.garberia.hypnotherapist.util;

import android.text.SpannableString;

/**
 * 数字加单位的文字（同 MySpannable）
 */
public class TextUtil {

	public static SpannableString buildSpannable(String[] parts) {
		return MySpannable.setText(parts);
	}

	public static SpannableString buildStyledText(String[] parts) {
		return MySpannable.setText(parts);
	}

	public static SpannableString formatText(String[] parts) {
		return MySpannable.setText(parts);
	}
}
