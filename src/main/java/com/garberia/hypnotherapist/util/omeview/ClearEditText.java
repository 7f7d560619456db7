/*
 * Clears the text when a touch is released over the right-hand compound drawable, then hands every
 * event to EditText so cursor and focus behave as usual.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText whose right-hand drawable, when it has one, clears the text when tapped.
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context) {
		super(context);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index 2 is the right drawable; with none set, nothing is cleared.
		Drawable clear = getCompoundDrawables()[2];
		// Width 300, right padding 10 and a 24-wide icon make the hit zone x above 266.
		if (clear != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
