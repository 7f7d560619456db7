package com.garberia.hypnotherapist.util.dialog;

/**
 * Posted with a 2000 ms delay; dismisses whatever dialog holds at that point.
 */
class DismissProgressAfterTextTask implements Runnable {
	@Override
	public void run() {
		LoadingDialog.dismissProgress();
	}
}
