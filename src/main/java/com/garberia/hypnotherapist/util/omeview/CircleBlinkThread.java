/*
 * Background loop that sends message 1 and message 2 to the circle view's handler in turn, 700 ms
 * apart, until the view's running flag turns false.
 */
package com.garberia.hypnotherapist.util.omeview;

class CircleBlinkThread extends Thread {

	final CircleTestView circleView;

	CircleBlinkThread(CircleTestView circletestview) {
		circleView = circletestview;
	}

	/**
	 * 更新界面
	 */
	@Override
	public void run() {
		boolean flag = true;
		while (circleView.running) {
			if (flag) {
				flag = false;
				circleView.handler.sendEmptyMessage(1);
			} else {
				flag = true;
				circleView.handler.sendEmptyMessage(2);
			}
			try
			{
				Thread.sleep(700L);
			} catch (Exception exception)
			{
				exception.printStackTrace();
			}
		
		}

	}

}
