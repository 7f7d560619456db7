/*
 * Dismisses the popup when a touch is released above the top of its mix_handle_popup view, and
 * consumes every touch event it receives.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.MotionEvent;
import android.view.View;

import com.garberia.hypnotherapist.R;

/**
 * 混合手柄接触监听器
 */
class MixHandleTouchListener implements View.OnTouchListener {

	final MixHandlePopup popup;

	MixHandleTouchListener(MixHandlePopup mixhandlepopup) {
		popup = mixhandlepopup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = (popup.contentView.findViewById(R.id.mix_handle_popup)).getTop();
		int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}

		return true;
	}
}
