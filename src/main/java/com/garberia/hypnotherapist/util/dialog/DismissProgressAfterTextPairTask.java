package com.garberia.hypnotherapist.util.dialog;

/**
 * Posted with a 1000 ms delay; dismisses dialog as it stands when run.
 */
class DismissProgressAfterTextPairTask implements Runnable {
	@Override
	public void run() {
		LoadingDialog.dismissProgress();
	}
}
