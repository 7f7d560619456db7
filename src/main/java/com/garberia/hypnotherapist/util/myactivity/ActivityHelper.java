/*
 * Resizes an activity's content view when the soft keyboard appears or disappears, judged from the
 * window's visible frame. attach builds a helper that registers a global layout listener on the
 * first child of the content frame, and that listener keeps the helper alive. On each layout pass
 * from API 19 on, onLayoutChanged sets the child's height. While the keyboard is shown it uses the
 * visible height plus the status bar; otherwise it uses the full root height, and with a handler
 * it also posts the new height.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

public class ActivityHelper {

	/**
	 * The what-code sent to the handler. msg.obj carries the new height as an Integer.
	 */
	public static final int MSG_KEYBOARD_CHANGED = 20151108;

	private int lastVisibleHeight;
	private View contentView;
	private FrameLayout.LayoutParams contentParams;
	private Activity activity;
	private Handler handler;

	public static void attach(Activity activity) {
		new ActivityHelper(activity);
	}

	public static void attach(Activity activity, Handler handler) {
		new ActivityHelper(activity, handler);
	}

	private ActivityHelper(Activity activity) {
		this.activity = activity;
		// setContentView must already have run, because child 0 of the content frame is taken
		// here.
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	private ActivityHelper(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new HandlerLayoutListener(this));
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	final void onLayoutChanged() {
		if (Build.VERSION.SDK_INT < 19) return;

		int visible = getVisibleFrameHeight();
		// Skips passes whose visible height has not changed, including the pass caused by
		// requestLayout below.
		if (visible == lastVisibleHeight) return;

		int visibleMax = contentView.getRootView().getHeight();
		// The keyboard counts as shown when more than a quarter of the root is hidden. For
		// example, a root of 1920 with 1200 visible hides 720, which is more than 480, so the
		// height becomes 1200 plus the status bar.
		if (visibleMax - visible > visibleMax / 4) {
			// 软键盘弹出时，高度需加上状态栏高度
			contentParams.height = visibleMax - (visibleMax - visible) + getStatusBarHeight(activity);
			Log.e("", "visible:::" + contentParams.height + "");
			if (null != handler) {
				Message msg = Message.obtain();
				msg.what = MSG_KEYBOARD_CHANGED;
				msg.obj = contentParams.height;
				handler.sendMessage(msg);
			}
		} else {
			contentParams.height = visibleMax;
			Log.e("", "hidden:::" + contentParams.height + "");
		}
		contentView.requestLayout();
		Log.e("", contentView.getHeight() + "");
		lastVisibleHeight = visible;
	}

	private int getVisibleFrameHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		return r.bottom - r.top;
	}

	private int getStatusBarHeight(Activity activity) {
		Rect rectangle = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		// The top of the decor view's visible frame is taken as the status bar height.
		int statusBarHeight = rectangle.top;

		return statusBarHeight;
	}

}
