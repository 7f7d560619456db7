/*
 * Turns size changes of a ResizeLayout into the messages -10 or -20 on LoginActivity's
 * messageHandler, depending on whether the height shrank.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.omeview.ResizeLayout;

class KeyboardVisibilityListener implements ResizeLayout.OnResizeListener {
	final LoginActivity activity;
	
	KeyboardVisibilityListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onResize(int w, int h, int oldw, int oldh) {
		// An unchanged height falls to the else branch and also sends -20; for example oldh 1200
		// and h 700 send -10.
		if (h < oldh) {// 键盘显示
			activity.messageHandler.sendEmptyMessage(-10);
		} else {// 键盘隐藏
			activity.messageHandler.sendEmptyMessage(-20);
		}
	}
}
