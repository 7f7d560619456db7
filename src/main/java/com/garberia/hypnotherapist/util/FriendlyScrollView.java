/*
 * A ScrollView that also feeds every touch event to an optional GestureDetector. Gestures such as
 * horizontal flings can then be recognised while the view keeps scrolling as usual; with no
 * detector set, it acts as a plain ScrollView.
 */
package com.garberia.hypnotherapist.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚动布局：触摸事件同时交给手势识别（左右滑动切换）
 */
public class FriendlyScrollView extends ScrollView {
	private GestureDetector gestureDetector;

	public FriendlyScrollView(Context context) {
		super(context);
	}

	public FriendlyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null) {
			// The detector sees each event before normal dispatch, even one that a child later
			// consumes. Its result is ignored, so scrolling still gets every event.
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
}
