/*
 * Text span that applies a style resource, then lifts the baseline by the paint's ascent divided
 * by a caller-given divisor and sets a fixed color. It does this in both the draw pass and the
 * measure pass so layout and rendering use the same shift.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

public class MyTextAppearanceSpan extends TextAppearanceSpan{
	private int tColor;
	/**
	 * Ascent is negative, so a divisor of 3 with an ascent of -30 adds -10 to baselineShift,
	 * moving the text up 10 pixels. The result is truncated to int, and the shift is added to any
	 * shift already on the paint.
	 */
	private float baselineDivisor;

	public MyTextAppearanceSpan(Context context, int appearance, int textColor,float baseline) {
		super(context, appearance);
		this.tColor = textColor;
		this.baselineDivisor = baseline;
	}
	
	@Override
	public void updateDrawState(TextPaint tp) {
		super.updateMeasureState(tp);
		Log.e("newtkz", "tp.getFontMetrics().top::"+tp.getFontMetrics().top);
		Log.e("newtkz", "tp.getFontMetrics().bottom::"+tp.getFontMetrics().bottom);
		Log.e("newtkz", "tp.baselineShift::"+tp.baselineShift);
		Log.e("newtkz", "tp.ascent::"+tp.ascent());
		Log.e("newtkz", "tp.descent::"+tp.descent());
		// Raise the text by a fraction of its ascent
		tp.baselineShift += (int) (tp.ascent() / baselineDivisor);
		tp.setColor(tColor); 
	}
	
	@Override
	public void updateMeasureState(TextPaint tp) {
		super.updateMeasureState(tp);
		tp.baselineShift += (int) (tp.ascent() / baselineDivisor);
		tp.setColor(tColor); 
	}

}
