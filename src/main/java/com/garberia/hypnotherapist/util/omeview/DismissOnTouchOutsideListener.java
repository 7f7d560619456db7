/*
 * Touch listener for a SharePopupWindow that dismisses it when a finger lifts above the top of its
 * share_popup view.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.MotionEvent;
import android.view.View;

import com.garberia.hypnotherapist.R;

/**
 * 点击去掉这个界面
 *
 */
class DismissOnTouchOutsideListener implements View.OnTouchListener {
	final SharePopupWindow owner;

	 DismissOnTouchOutsideListener(SharePopupWindow owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent motion) {
		int popupTop = this.owner.contentView.findViewById(R.id.share_popup).getTop();
		int touchY = (int) motion.getY();
		if ((motion.getAction() == MotionEvent.ACTION_UP) && (touchY < popupTop))
			this.owner.dismiss();
		// Returning true consumes every event this listener receives, including touches inside the
		// popup.
		return true;
	}
}
