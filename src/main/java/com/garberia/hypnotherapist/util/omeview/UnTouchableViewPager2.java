/*
 * A vertical pager that refuses all touch input, so pages change only when code sets them.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 竖直翻页的 ViewPager，不响应手指滑动，只由代码翻页。
 */
public class UnTouchableViewPager2 extends VerticalViewPager {

	public UnTouchableViewPager2(Context context) {
		super(context);
	}

	public UnTouchableViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting leaves touches to the child pages.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false declines every gesture, so a swipe never turns the page.
		return false;
	}
}
