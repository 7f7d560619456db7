/*
 * Circle blink handler: message 1 starts the view's fade-in animator and message 2 its fade-out
 * animator, and other codes are ignored.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

/**
 * 圆圈测试
 */
class CircleTestHandler extends Handler {

	final CircleTestView circleView;

	CircleTestHandler(CircleTestView circletestview) {
		circleView = circletestview;
	}

	/**
	 * 处理消息
	 */
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

		case 1: // 淡入
			// The property animation classes start at API 11, so below that these messages change
			// nothing.
			if (Build.VERSION.SDK_INT >= 11) {
				circleView.fadeInAnimator.start();
			}
			break;

		case 2:// 淡出
			if (Build.VERSION.SDK_INT >= 11) {
				circleView.fadeOutAnimator.start();
			}
			break;
		}
	}
}
