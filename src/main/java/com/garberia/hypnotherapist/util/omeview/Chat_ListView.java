/*
 * ListView with a text header and a text footer that turns gestures into two callbacks: releasing
 * a downward drag that began with the top row visible and went past a threshold calls onRefresh,
 * and handleClick calls onLoadMore when loading more is enabled. The refreshing and loading flags
 * block repeat callbacks until the caller ends them with stopRefresh, stopLoadMore or
 * showLoadFinished.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、点底部加载更多的列表。下拉超过头部高度后松开通知 onRefresh；点底部通知 onLoadMore；
 * 调用方用 stopRefresh / stopLoadMore 结束。
 */
public class Chat_ListView extends ListView {

	public interface OnLoadListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int MIN_PULL = 60;

	View headerView;
	int headerHeight;
	/** 允许加载更多 */
	boolean isActive;
	/** 正在下拉 */
	boolean isPulling;
	/** 底部显示中 */
	boolean isShowing;
	/** 正在刷新 */
	boolean refreshing;
	private boolean loading;
	private float downY;
	private OnLoadListener listener;
	private TextView headerText;
	private TextView footerView;
	private String refreshTime;

	public Chat_ListView(Context context) {
		super(context);
		init(context);
	}

	public Chat_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerText = new TextView(context);
		headerView = headerText;
		// Passing isSelectable false keeps the header from acting as a selectable list row.
		addHeaderView(headerView, null, false);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ChatLayoutListener(this));
		footerView = new TextView(context);
		footerView.setText("...");
		footerView.setOnClickListener(new ChatClickListener(this));
	}

	public void setXListViewListener(OnLoadListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		isActive = enable;
		// isShowing guards against adding the footer twice when true is passed again.
		if (enable && !isShowing) {
			addFooterView(footerView, null, false);
			isShowing = true;
		} else if (!enable) {
			hideFooter();
		}
	}

	public void hideFooter() {
		if (isShowing) {
			removeFooterView(footerView);
			isShowing = false;
		}
	}

	/** 没有更多数据 */
	public void showLoadFinished() {
		loading = false;
		footerView.setText("—");
		footerView.setEnabled(false);
	}

	/** 点击底部：加载更多 */
	void handleClick() {
		// loading stays true from here until stopLoadMore or showLoadFinished, so taps during a
		// load are ignored.
		if (isActive && !loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		headerText.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		isPulling = false;
		// The clock text is only written while no refresh time is set; after that the header keeps
		// its text.
		if (refreshTime == null) {
			setRefreshTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
		}
	}

	public void stopLoadMore() {
		loading = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			// Position 0 is the header, so a pull can only start with the list at its top.
			isPulling = getFirstVisiblePosition() == 0;
			break;
		case MotionEvent.ACTION_UP:
			// Threshold is max(headerHeight, MIN_PULL): with headerHeight 0 the finger must move
			// down more than 60 pixels, with 100 more than 100.
			if (isPulling && !refreshing && ev.getY() - downY > Math.max(headerHeight, MIN_PULL)
					&& listener != null) {
				refreshing = true;
				listener.onRefresh();
			}
			isPulling = false;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
