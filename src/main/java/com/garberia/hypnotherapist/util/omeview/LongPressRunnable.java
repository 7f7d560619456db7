/*
 * Long-press timer task that sets the image's long-pressed flag before calling performLongClick.
 */
package com.garberia.hypnotherapist.util.omeview;

class LongPressRunnable implements Runnable {
	final SlideDeleteImage image;

	LongPressRunnable(SlideDeleteImage image) {
		this.image = image;
	}

	public void run() {
		this.image.longPressed = true;
		this.image.performLongClick();
	}
}
