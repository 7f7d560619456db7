/*
 * Runs after the reply handler's delete-success delay. It sets resultCode to 2 and then finishes
 * the activity, so the code is in place before finish.
 */
package com.garberia.hypnotherapist.community;

/**
 * @ClassName: CommentsReplyFinishRunnable
 * @Description: 评论回复Activity跳转任务 修改resultCode标志结束的原因
 */
class CommentsReplyFinishRunnable implements Runnable {

	final CommentsReplyHandler handler;

	CommentsReplyFinishRunnable(CommentsReplyHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.resultCode = 2;
		handler.activity.finish();
	}

}
