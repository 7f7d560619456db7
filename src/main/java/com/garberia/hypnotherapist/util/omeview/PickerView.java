/*
 * Wheel picker that draws five rows of text around a selected index and wraps around the list.
 * Dragging feeds pixel deltas to scrollBy, which moves offset and steps the selection once offset
 * passes half a row. On release a slow gesture snaps at once through onFlingStopped; a fast one
 * keeps velocity and starts a 10 ms Timer that messages flingHandler, while each onDraw scrolls by
 * velocity until it is zeroed. velocity, flingTimer and onFlingStopped are package-private so
 * classes in this package can reach them.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择器：循环显示一组文字，拖动或甩动后停在某一项并回调 onSelect。
 */
public class PickerView extends View {

	public interface OnSelectListener {
		void onSelect(String text);
	}

	public interface OnDisallowTouchListener {
		void onDisallowTouch();
	}

	/** 可见的行数 */
	private static final int VISIBLE_ROWS = 5;

	private List<String> data = new ArrayList<String>();
	private int selected;
	/** 当前项相对中心的偏移(像素) */
	private float offset;
	private float lastY;
	float velocity;
	Timer flingTimer;
	private Handler flingHandler;
	private VelocityTracker tracker;
	private boolean touchable = true;
	private boolean usable = true;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSelectListener selectListener;
	private OnDisallowTouchListener disallowListener;

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		flingHandler = createFlingHandler();
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Factory called from the constructor; subclasses override it to supply another fling handler.
	 */
	Handler createFlingHandler() {
		return new PickerFlingHandler(this);
	}

	public void setData(List<String> list) {
		data = list;
		selected = 0;
		offset = 0;
		invalidate();
	}

	public void setSelected(String text) {
		int index = data.indexOf(text);
		if (index >= 0) {
			selected = index;
			offset = 0;
			invalidate();
		}
	}

	public void setIsTouch(boolean touch) {
		touchable = touch;
	}

	public void setIsUse(boolean use) {
		usable = use;
		invalidate();
	}

	public void setOnSelectListener(OnSelectListener listener) {
		selectListener = listener;
	}

	public void setOnDisallowTouchListener(OnDisallowTouchListener listener) {
		disallowListener = listener;
	}

	private float itemHeight() {
		float h = getHeight() / (float) VISIBLE_ROWS;
		// Before layout the height is 0, so a 40dp row height is used instead.
		return h > 0 ? h : 40 * getResources().getDisplayMetrics().density;
	}

	/** 按像素滚动，越过半行时换到相邻一项(循环) */
	private void scrollBy(float dy) {
		if (data.isEmpty()) {
			return;
		}
		float h = itemHeight();
		offset += dy;
		// With h 40 and 5 items, offset 15 plus dy 10 is 25, above 20, so offset becomes -15 and
		// selected 0 wraps to 4.
		while (offset > h / 2) {
			offset -= h;
			selected = (selected - 1 + data.size()) % data.size();
		}
		while (offset < -h / 2) {
			offset += h;
			selected = (selected + 1) % data.size();
		}
	}

	/** 甩动结束：对齐当前项并回调 */
	void onFlingStopped() {
		offset = 0;
		invalidate();
		if (selectListener != null && !data.isEmpty()) {
			selectListener.onSelect(data.get(selected));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false lets the parent handle touches when the picker is locked or empty.
		if (!touchable || data.isEmpty()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (disallowListener != null) {
				disallowListener.onDisallowTouch();
			}
			// A new touch cancels any running fling and zeroes velocity so onDraw stops scrolling.
			if (flingTimer != null) {
				flingTimer.cancel();
				flingTimer = null;
			}
			velocity = 0;
			tracker = VelocityTracker.obtain();
			tracker.addMovement(event);
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (tracker != null) {
				tracker.addMovement(event);
			}
			scrollBy(event.getY() - lastY);
			lastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (tracker != null) {
				tracker.addMovement(event);
				// Units of 10 ms, so velocity is pixels per 10 ms; under 4 it counts as no fling.
				tracker.computeCurrentVelocity(10);
				velocity = tracker.getYVelocity();
				tracker.recycle();
				tracker = null;
			}
			if (Math.abs(velocity) < 4.0F) {
				velocity = 0;
				onFlingStopped();
			} else {
				flingTimer = new Timer();
				flingTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						// The task runs on the Timer's own thread, so it only sends message 0 to
						// flingHandler.
						flingHandler.sendEmptyMessage(0);
					}
				}, 0, 10);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data.isEmpty()) {
			return;
		}
		if (velocity != 0) {
			scrollBy(velocity);
		}
		float h = itemHeight();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		int half = VISIBLE_ROWS / 2;
		for (int i = -half; i <= half; i++) {
			// Double modulo keeps the index non-negative: selected 0, i -2 and 5 items give 3.
			int index = ((selected + i) % data.size() + data.size()) % data.size();
			float y = centerY + i * h + offset;
			// Rows shrink and fade with distance from center: height 200, row 40 and i 2 give
			// scale about 0.79, text near 19 px, alpha 201.
			float scale = Math.max(0.4f, 1 - Math.abs(y - centerY) / (getHeight() / 2f + 1));
			paint.setTextSize(h * 0.6f * scale);
			paint.setColor(usable ? Color.WHITE : Color.GRAY);
			paint.setAlpha((int) (255 * scale));
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Subtracting half of ascent plus descent centers the glyphs on y.
			canvas.drawText(data.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
		}
	}
}
