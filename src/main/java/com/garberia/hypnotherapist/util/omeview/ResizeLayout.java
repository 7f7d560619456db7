/*
 * Passes every size change of the layout, such as the window shrinking when the soft keyboard
 * shows, to the one registered listener.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 尺寸改变时通知（软键盘弹出、收起）
 */
public class ResizeLayout extends RelativeLayout {
	private OnResizeListener listener;

	public interface OnResizeListener {
		void onResize(int w, int h, int oldw, int oldh);
	}

	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnResizeListener(OnResizeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass runs first, so the view has already taken its new size when the listener
		// hears of it.
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener != null) {
			listener.onResize(w, h, oldw, oldh);
		}
	}
}
