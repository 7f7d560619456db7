/*
 * Gesture bridge for WheelView4: a down during a scroll stops it, drags scroll the wheel directly,
 * and flings start its scroller and then hand control to its scroll handler with message 0.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Wheel scrolled gestures listener
 */
class WheelGestureListener4 extends GestureDetector.SimpleOnGestureListener {
	
	final WheelView4 wheel;
	
	WheelGestureListener4(WheelView4 owner) {
		this.wheel = owner;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (wheel.scrolling) {
			wheel.scroller.forceFinished(true);
			wheel.stopScrolling();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		wheel.beginScroll();
		wheel.doScroll((int)-distanceY);
		return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		wheel.lastScrollY = wheel.currentItem * wheel.getItemHeight() + wheel.scrollOffset;
		int maxY = wheel.cyclic ? 0x7FFFFFFF : wheel.adapter.getItemsCount() * wheel.getItemHeight();
		int minY = wheel.cyclic ? -maxY : 0;
		// The cast binds before the division: a velocityY of 801.9 becomes -801 / 2 = -400 in
		// integer arithmetic.
		wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		wheel.setNextMessage(0);
		return true;
	}
}
