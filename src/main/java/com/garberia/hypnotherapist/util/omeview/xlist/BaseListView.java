package com.garberia.hypnotherapist.util.omeview.xlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.common.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list that fills its BaseListAdapter page by page from a DataLoader: the first page on
 * startLoading(), the next one when the last row scrolls into view. The loader runs off the main
 * thread and answers a map holding the rows under "list". Row positions handed to the item
 * listener count the list's own refresh header and the headers the screen added.
 */
public class BaseListView<T> extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	/** Loads the rows after the first position ones (0 for a fresh load), pageSize at most. */
	public static abstract class DataLoader<T> {
		public abstract HashMap<String, Object> loadData(int position, int pageSize, List<T> data) throws Exception;
	}

	/** Gets the row's item when a row (not a header) is clicked. */
	public static abstract class ItemClickListener<T> {
		public abstract void onItemClick(T item, int position);
	}

	private DataLoader<T> loader;
	private BaseListAdapter<T> adapter;
	private ItemClickListener<T> itemListener;
	private OnScrollListener outerScrollListener;
	private Handler handler;
	private View indicator;
	private boolean toastIfEmpty = true;
	private boolean pullLoadEnable = true;
	private boolean loading = false;
	private boolean hasMore = true;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BaseListView(Context context) {
		super(context);
		init();
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// the pull-to-refresh header row: it comes before every header the screens add, so the
		// item listeners get positions counted from it
		addHeaderView(new View(getContext()), null, false);
		// This view stays the list's own scroll and click listener. Screens set theirs through the
		// overrides, which are called in turn.
		super.setOnScrollListener(this);
		super.setOnItemClickListener(this);
	}

	public void setup(DataLoader<T> loader, BaseListAdapter<T> adapter) {
		this.loader = loader;
		this.adapter = adapter;
		// a new loader loads at once; an answer still coming for the old one is dropped
		loading = false;
		setAdapter(adapter);
	}

	public void resetLoader(DataLoader<T> loader) {
		this.loader = loader;
		loading = false;
	}

	/** Whether an adapter was set up already. */
	public boolean getDataFactory() {
		return adapter != null;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setItemListener(ItemClickListener<T> itemListener) {
		this.itemListener = itemListener;
	}

	public void setToastIfEmpty(boolean toastIfEmpty) {
		this.toastIfEmpty = toastIfEmpty;
	}

	public void setPullLoadEnable(boolean pullLoadEnable) {
		this.pullLoadEnable = pullLoadEnable;
	}

	/** A view shown while the headers have scrolled out of sight. */
	public void setIndicator(View indicator) {
		this.indicator = indicator;
		indicator.setVisibility(View.GONE);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored and forwarded from onScroll, so the paging check here keeps running.
		outerScrollListener = l;
	}

	/** Loads the first page again, replacing the rows. */
	public void startLoading() {
		hasMore = true;
		load(0);
	}

	private void load(final int position) {
		if (loader == null || adapter == null || loading) {
			return;
		}
		loading = true;
		final DataLoader<T> current = loader;
		// The loader gets a copy, so the main thread can change the rows while it runs.
		final List<T> data = new ArrayList<T>(adapter.getList());
		RequestType.threadPoolExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, Object> result = null;
				try {
					result = current.loadData(position, AppConstants.pageSize, data);
				} catch (Exception e) {
					Log.e("BaseListView", "load failed", e);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// A failure from a replaced loader leaves the new loader's state
							// alone.
							if (current == loader) {
								loading = false;
							}
						}
					});
					return;
				}
				final HashMap<String, Object> answer = result;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Answers from a loader replaced by setup or resetLoader are dropped.
						if (current == loader) {
							showPage(position, answer);
						}
					}
				});
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void showPage(int position, HashMap<String, Object> result) {
		loading = false;
		List<T> rows = result == null ? null : (List<T>) result.get("list");
		if (rows == null) {
			rows = new ArrayList<T>();
		}
		if (position == 0) {
			// Position 0 is a fresh load, so the new page replaces the rows.
			adapter.getList().clear();
		}
		adapter.addItems(rows);
		// A short page ends the paging: with pageSize 10, a page of 7 rows means no more.
		hasMore = rows.size() >= AppConstants.pageSize;
		if (position == 0 && rows.isEmpty() && toastIfEmpty) {
			Toast.makeText(getContext(), R.string.error_empty, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (indicator != null) {
			// Shown once the first visible row is the last header or beyond.
			indicator.setVisibility(firstVisibleItem >= getHeaderViewsCount() - 1 && getHeaderViewsCount() > 0 ? View.VISIBLE : View.GONE);
		}
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// An empty list never loads by scrolling; the first page comes only from startLoading.
		if (hasMore && !loading && adapter != null && adapter.getCount() > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			load(adapter.getCount());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows give a negative row and footer rows one past the data, so both are ignored.
		// The listener still gets the raw position.
		int row = position - getHeaderViewsCount();
		if (itemListener != null && adapter != null && row >= 0 && row < adapter.getCount()) {
			itemListener.onItemClick(adapter.getItem(row), position);
		}
	}
}
