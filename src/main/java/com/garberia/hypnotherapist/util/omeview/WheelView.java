/*
 * Draws a vertical wheel of adapter strings with the current item centred. Drag and fling reach it
 * through a gesture detector, an Android Scroller and a handler that this view creates. Movement
 * builds up in scrollOffset, and doScroll turns each whole item height of offset into a step of
 * currentItem, wrapping when cyclic and clamping at the ends otherwise. On release, justify starts
 * a short Scroller run toward the nearest item and posts the end message. finishScrolling then
 * resets the offset and notifies listeners, but only if beginScroll set the scrolling flag.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：上下拖动或快速滑动，停下时对齐到最近的一项；中间一项为当前项。
 * 手势见 WheelGestureListener，惯性滚动见 WheelScrollerHandler。
 */
public class WheelView extends View {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int MIN_DELTA_FOR_SCROLLING = 1;

	/**
	 * These fields are package-private, so the gesture listener and scroll handler built with this
	 * view in init can read and change them.
	 */
	WheelAdapter2 adapter;
	int currentItem;
	/**
	 * The pixel shift of every drawn row from its resting place; onDraw adds it to each row's y,
	 * so a positive value moves rows down.
	 */
	int scrollOffset;
	int lastScrollY;
	boolean scrolling;
	boolean cyclic;
	Scroller scroller;
	WheelScrollerHandler scrollHandler;

	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private int itemHeight;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private GestureDetector gestureDetector;
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Sizes are dp times density; at density 2 a row is 72 px tall and the text is 32 or 36
		// px.
		float density = context.getResources().getDisplayMetrics().density;
		textPaint.setTextSize(16 * density);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint.setTextSize(18 * density);
		centerPaint.setColor(Color.BLACK);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (36 * density);
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		// Long press is off, so holding a finger still does not end the drag as a long press.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		scrollHandler = new WheelScrollerHandler(this);
	}

	public void setAdapter(WheelAdapter2 adapter) {
		this.adapter = adapter;
		// A new adapter always starts at its first item with no offset.
		currentItem = 0;
		scrollOffset = 0;
		invalidate();
	}

	public WheelAdapter2 getAdapter() {
		return adapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// The visible count sets the measured height, so a new layout pass is needed, not just a
		// redraw.
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	int getItemHeight() {
		return itemHeight;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				// Without cyclic mode an out-of-range index is ignored.
				return;
			}
			// This wraps negative values too; with 10 items, -1 gives ((-1 % 10) + 10) % 10 = 9,
			// and 12 gives 2.
			index = ((index % count) + count) % count;
		}
		currentItem = index;
		scrollOffset = 0;
		invalidate();
	}

	public void setCurrentItem(Integer index) {
		// A null index selects the first item.
		setCurrentItem(index == null ? 0 : index.intValue());
	}

	public void addChangedListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** 开始拖动 */
	void beginScroll() {
		// Listeners hear of the start once per scroll, however many drag steps follow.
		if (!scrolling) {
			scrolling = true;
			for (OnWheelChangedListener l : changedListeners) {
				l.onScrollingStarted(this);
			}
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
		}
	}

	/** 按像素滚动，越过整项时换当前项 */
	void doScroll(int delta) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		scrollOffset += delta;
		// Integer division truncates, so the item changes only after a full row of offset. With a
		// row height of 72, an offset of 150 gives count 2, and currentItem moves two items back.
		int count = scrollOffset / itemHeight;
		int pos = currentItem - count;
		int items = adapter.getItemsCount();
		if (cyclic) {
			pos = ((pos % items) + items) % items;
		} else if (pos < 0) {
			// At either end the step is cut to what stays in range; for example, currentItem 1
			// with count 3 gives pos 0 and count 1.
			count = currentItem;
			pos = 0;
		} else if (pos >= items) {
			count = currentItem - items + 1;
			pos = items - 1;
		}
		int offset = scrollOffset;
		if (pos != currentItem) {
			currentItem = pos;
		}
		// Removes the pixels used by the item steps; in the 150 example, 150 - 2×72 leaves 6.
		scrollOffset = offset - count * itemHeight;
		// When not cyclic, the wheel cannot be dragged beyond the first or last item, so any
		// leftover offset there is dropped.
		if (!cyclic && ((pos == 0 && scrollOffset > 0) || (pos == items - 1 && scrollOffset < 0))) {
			scrollOffset = 0;
		}
		invalidate();
	}

	/** 0：滚动后对齐；1：结束 */
	void setNextMessage(int message) {
		// Clearing both kinds before sending keeps at most one justify or finish message pending.
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
		scrollHandler.sendEmptyMessage(message);
	}

	/** 对齐到最近的一项 */
	void justify() {
		if (adapter == null) {
			return;
		}
		lastScrollY = 0;
		int offset = scrollOffset;
		// Past half a row, the nearer target is the neighbour; with a row height of 72, an offset
		// of 50 becomes 50 - 72 = -22, while 30 stays 30.
		if (Math.abs(offset) > itemHeight / 2) {
			offset += offset < 0 ? itemHeight : -itemHeight;
		}
		// A distance of one pixel or less is not animated; the wheel finishes at once.
		if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
			// Runs a 200 ms Scroller pass starting from y=0, which is why lastScrollY was zeroed
			// above.
			scroller.startScroll(0, 0, 0, offset, 200);
			setNextMessage(1);
		} else {
			finishScrolling();
		}
	}

	void stopScrolling() {
		// Drops pending justify and finish messages without resetting the offset or notifying
		// anyone.
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
	}

	/** 停下：对齐并通知 */
	void finishScrolling() {
		// The flag makes the listeners fire once per scroll. An exception in one listener skips
		// all the listeners after it, and it is caught and printed.
		if (scrolling) {
			scrolling = false;
			scrollOffset = 0;
			invalidate();
			try {
				for (OnWheelChangedListener l : changedListeners) {
					l.onScrollingFinished(this);
				}
				for (OnWheelScrollListener l : scrollingListeners) {
					l.onScrollingFinished(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height fits exactly visibleItems rows plus padding, for example 5 × 72 = 360 px at
		// density 2, and resolveSize lets the parent's spec limit it.
		int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int items = adapter.getItemsCount();
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// One extra row is drawn past each edge so rows partly scrolled into view are not blank; 5
		// visible items give i from -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % items) + items) % items;
			} else if (index < 0 || index >= items) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			// Each row sits i row heights from the centre, shifted by the live scroll offset.
			float y = cy + i * itemHeight + scrollOffset;
			// Only the row at i=0 uses the larger black paint, even while the offset moves it off
			// centre.
			Paint paint = i == 0 ? centerPaint : textPaint;
			// Subtracting half of descent plus ascent centres the glyphs vertically on y.
			canvas.drawText(text, cx, y - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			// Touches are consumed even with no adapter.
			return true;
		}
		// When the detector reports the lifting finger as not handled, the wheel snaps to the
		// nearest item; a release it handles is left to the gesture listener.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}
}
