/*
 * Copies the curtain layout's height into curtainHeight, logs it and scrolls the view to that
 * vertical offset, which shifts its content up by one full curtain height.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.util.Log;

class CurtainHeightTask implements Runnable {
	final CurtainView curtainView;

	CurtainHeightTask(CurtainView curtainview) {
		curtainView = curtainview;
	}

	@Override
	public void run() {
		curtainView.curtainHeight = curtainView.curtainLayout.getHeight();
		Log.v(CurtainView.TAG, "curtainHeigh= " + curtainView.curtainHeight);
		curtainView.scrollTo(0, curtainView.curtainHeight);
	}
}
