/*
 * Drives WheelView4's scroller one step per message: it passes the change since lastScrollY to
 * doScroll and resends the same what until the scroller is finished. It then calls justify for
 * what 0 and finishScrolling for any other what.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;

/**
 * Scrolling handler
 */
class WheelScrollerHandler4 extends Handler {
	final WheelView4 wheel;
	
	WheelScrollerHandler4(WheelView4 owner){
	    wheel = owner;
	}
	
	public void handleMessage(Message msg) {
		wheel.scroller.computeScrollOffset();
		int currY = wheel.scroller.getCurrY();
		int delta = wheel.lastScrollY - currY;
		wheel.lastScrollY = currY;
		if (delta != 0) {
			wheel.doScroll(delta);
		}
		
		// scrolling is not finished when it comes to final Y
		// so, finish it manually 
		if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
			currY = wheel.scroller.getFinalY();
			wheel.scroller.forceFinished(true);
		}
		if (!wheel.scroller.isFinished()) {
			// Resending the same what keeps the message kind fixed, so a run started with 0 still
			// ends in justify.
			wheel.scrollHandler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			wheel.justify();
		} else {
			wheel.finishScrolling();
		}
	}
}
