package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header (always the row at position 0) and, when enabled, a
 * load-more footer. Pulling the list down from the top asks the listener to refresh; tapping the
 * footer asks it to load more. The listener ends either with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Raw pixels from getY(), not scaled by density.
	 */
	private static final int PULL_DISTANCE = 60;

	private IXListViewListener listener;
	TextView headerView;
	/** The header's measured height, set by LayoutReadyListener. */
	int headerHeight;
	private TextView footer;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loading;
	private float downY;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerView = new TextView(context);
		// The header is not selectable and always sits at position 0, ahead of any other header.
		addHeaderView(headerView, null, false);
		footer = new TextView(context);
		footer.setText("...");
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		// The footer is added only when the flag changes, so repeated calls never add it twice.
		if (enable && !pullLoadEnabled) {
			addFooterView(footer, null, false);
		} else if (!enable && pullLoadEnabled) {
			removeFooterView(footer);
		}
		pullLoadEnabled = enable;
	}

	public void startRefresh() {
		// A refresh already running, or a missing listener, makes this a no-op until stopRefresh.
		if (!refreshing && listener != null) {
			refreshing = true;
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (pullLoadEnabled && !loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	public void stopRefresh() {
		refreshing = false;
	}

	public void stopLoadMore() {
		loading = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
				&& ev.getY() - downY > PULL_DISTANCE) {
			startRefresh();
		}
		return super.onTouchEvent(ev);
	}
}
