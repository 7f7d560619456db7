/*
 * Finishes the post editor with result code 3 and an extra named dto. The extra holds the
 * activity's postInfo, the ForumThread created when the send began.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;

class SendPostResultRunnable implements Runnable {
	final SendPostHandler parent;

	SendPostResultRunnable(SendPostHandler handler) {
		parent = handler;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("dto", parent.activity.postInfo);
		intent.putExtras(bundle);
		parent.activity.setResult(3, intent);
		parent.activity.finish();
	}
}
