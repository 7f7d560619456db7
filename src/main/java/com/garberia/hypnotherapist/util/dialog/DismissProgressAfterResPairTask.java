package com.garberia.hypnotherapist.util.dialog;

/**
 * Posted with a 1000 ms delay; closes the dialog held in dialog at run time.
 */
class DismissProgressAfterResPairTask implements Runnable {
	@Override
	public void run() {
		LoadingDialog.dismissProgress();
	}
}
