/*
 * Detects a vertical swipe by comparing where the finger lifts with where it went down. A downward
 * pull calls the header listener, and an upward pull calls the footer listener. One refreshing
 * flag is shared by both directions, so no other pull fires until the listener calls either
 * complete method. Every event still goes through the layout's normal dispatch, so the children
 * get it too.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A vertical layout that reports a pull down (header refresh) or a pull up (footer refresh) to
 * its listeners; the listener ends the refresh with onHeaderRefreshComplete /
 * onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	/**
	 * The threshold is in raw pixels and is not scaled by screen density.
	 */
	private static final int PULL_DISTANCE = 60;

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private float downY;
	private boolean refreshing;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshComplete() {
		// Both complete methods clear the same flag, so ending either refresh unblocks both
		// directions.
		refreshing = false;
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing) {
			// Example: press at y=100 and lift at y=170 gives dy=70, which is more than 60, so the
			// header refreshes. Lifting at y=30 gives -70, so the footer refreshes. Anything
			// within 60 either way does nothing.
			float dy = ev.getY() - downY;
			if (dy > PULL_DISTANCE && headerListener != null) {
				// The flag is set only when a listener for that direction exists, so a pull with
				// no listener is simply dropped.
				refreshing = true;
				headerListener.onHeaderRefresh(this);
			} else if (dy < -PULL_DISTANCE && footerListener != null) {
				refreshing = true;
				footerListener.onFooterRefresh(this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
