/*
 * Runs after the post-success delay and returns the new post to the caller. It wraps activity.post
 * in an Intent under "dto", sets result code 3 and then finishes.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * @ClassName: SendPostFinishRunnable
 * @Description: 发表文章Activity 延时界面跳转任务
 */
class SendPostFinishRunnable implements Runnable {

	final SendPostHandler sendPostHandler;

	SendPostFinishRunnable(SendPostHandler sendPostHandler) {
		this.sendPostHandler = sendPostHandler;
	}

	@Override
	public void run() {
		Intent intent = new Intent();

		Bundle bundle = new Bundle();
		Log.e("tkz1", "mBBSThread::" + sendPostHandler.activity.post.toString());
		bundle.putSerializable("dto", sendPostHandler.activity.post);
		intent.putExtras(bundle);
		// setResult must come before finish, or the caller would not receive code 3 and the post.
		sendPostHandler.activity.setResult(3, intent);
		sendPostHandler.activity.finish();
	}

}
