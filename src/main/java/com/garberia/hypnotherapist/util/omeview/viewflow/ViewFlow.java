package com.garberia.hypnotherapist.util.omeview.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Banner that shows one adapter view at a time and flows to the next one on a timer. The adapter
 * is endless (its count is huge) and its getItem answers how many real items it holds, so the
 * flow starts in the middle and only moves when there is more than one item.
 */
public class ViewFlow extends FrameLayout {

	private static final long TIME_SPAN = 3000;

	private Adapter adapter;
	private int mSideBuffer = 1;
	private int position;
	private View current;
	private boolean autoFlow;

	private final Runnable flowTask = new Runnable() {
		@Override
		public void run() {
			if (autoFlow && adapter != null) {
				show(position + 1);
				// The task reposts itself only while autoFlow is set.
				postDelayed(this, TIME_SPAN);
			}
		}
	};

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmSideBuffer(int sideBuffer) {
		this.mSideBuffer = sideBuffer;
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		// A side buffer of 1 starts at position 1000, far from either end of the endless adapter.
		show(mSideBuffer * 1000);
	}

	public int getSelectedItemPosition() {
		return position;
	}

	private void show(int newPosition) {
		position = newPosition;
		// The shown view is offered for reuse. When the adapter returns it again, the view stays
		// attached.
		View view = adapter.getView(position, current, this);
		if (view != current) {
			removeAllViews();
			addView(view);
			current = view;
		}
	}

	/** Whether the adapter holds more than one real item to flow through. */
	public boolean isAutoFlow() {
		return adapter != null && adapter.getCount() > 0 && ((Integer) adapter.getItem(0)) > 1;
	}

	public void startAutoFlowTimer() {
		autoFlow = true;
		// Any pending step is removed first, so calling start twice does not double the rate.
		removeCallbacks(flowTask);
		postDelayed(flowTask, TIME_SPAN);
	}

	public void stopAutoFlowTimer() {
		autoFlow = false;
		removeCallbacks(flowTask);
	}
}
