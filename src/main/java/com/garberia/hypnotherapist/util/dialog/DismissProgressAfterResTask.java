package com.garberia.hypnotherapist.util.dialog;

/**
 * Posted with a 1000 ms delay; dismisses whatever dialog holds when it runs.
 */
class DismissProgressAfterResTask implements Runnable {
	@Override
	public void run() {
		LoadingDialog.dismissProgress();
	}
}
