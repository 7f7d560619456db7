/*
 * Joins the parts into one string and shrinks every part at index 2, 4 and so on to half size,
 * leaving the prefix and the numbers at full size.
 */
package com.garberia.hypnotherapist.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * 数字加单位的文字：五段 {前缀, 数字, 单位, 数字, 单位}，单位用小字
 */
public class MySpannable {
	private static final float UNIT_SIZE = 0.5f;

	public static SpannableString setText(String[] parts) {
		StringBuilder text = new StringBuilder();
		int[] starts = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			starts[i] = text.length();
			// A null part adds nothing but still gets a start offset, so the indexes of the later
			// parts stay aligned.
			text.append(parts[i] == null ? "" : parts[i]);
		}
		SpannableString ss = new SpannableString(text);
		// For {"Slept ", "7", "h", "30", "m"} the starts are 0, 6, 7, 8 and 10, and the text is 11
		// characters long. So "h" spans 7 to 8, and the last "m", which has no part after it, runs
		// to the end, 10 to 11.
		for (int i = 2; i < parts.length; i += 2) {
			int end = i + 1 < parts.length ? starts[i + 1] : text.length();
			// An empty or null unit gives a zero-length range and gets no span.
			if (end > starts[i]) {
				ss.setSpan(new RelativeSizeSpan(UNIT_SIZE), starts[i], end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}
}
