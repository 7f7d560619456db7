/*
 * Runs an admin action on a thread through BBSAdminManageForThread, sending the thread id, an
 * optional reply id and an operation code. On success the code picks a handler post: D and
 * DeleteReview post the reply id with 20151112 when one above 0 was given, else the thread with
 * 20151111; Z, J, T and M post the thread with 20151110 after adjusting it locally. A failure
 * shows the error text.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.SilentSuccessRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====删除，加精，推荐，置顶帖子
 * 
 */
public class ThreadOperationTask extends CallbackTask {
	private Handler handler;
	private int threadId;
	private String operation;
	boolean succeeded = false;
	private ForumThread thread;
	private String errorMessage = null;
	/**
	 * Stays 0 with the first constructor, which makes D and DeleteReview report the whole thread.
	 */
	private int reviewId;// 删除回复时传递

	public ThreadOperationTask(Context context, ForumThread thread,
			String operation, Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.joining_comm2));
		Log.e("tkz", "能不能访问服务器：：");
		this.handler = handler;
		// thread must be non-null, since its id is read here.
		this.threadId = thread.getId();
		this.operation = operation;
		this.thread = thread;

	}

	public ThreadOperationTask(Context context, ForumThread thread,
			String operation, int reviewId, Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.joining_comm2));
		Log.e("tkz", "能不能访问服务器：：");
		this.handler = handler;
		this.threadId = thread.getId();
		this.operation = operation;
		this.thread = thread;
		this.reviewId = reviewId;
	}

	@Override
	protected void doWork() throws Exception {
		Log.e("tkz", "管理员操作：：");
		String method = "BBSAdminManageForThread";
		DataJson dataJson = new DataJson(context);
		dataJson.setManage(threadId, reviewId, operation);
		SilentSuccessRequest request = new SilentSuccessRequest(context,
				method, dataJson.toParams(), handler);

		succeeded = request.isFinished();
		errorMessage = request.getErrorMessage();

	}

	@Override
	protected void onSuccess() {
		if (succeeded) {
			Log.v("tkz",
					"删除，加精，推荐，置顶操作成功：：BBSAdminManageForThreadTask");

			// operation must be non-null; a code not listed here succeeds without any post.
			if (operation.equals("D")) {
				if(reviewId>0){

				postToHandler(handler, 20151112,
						reviewId);
				}else{
					postToHandler(handler, 20151111, thread);
					
				}
			} else if (operation.equals("Z")) {
				postToHandler(handler, 20151110, thread);
			} else if (operation.equals("J")) {
				// J flips the cached extractive flag, so sending it twice restores the first
				// state.
				thread.setExtractive(!thread.isExtractive());
				postToHandler(handler, 20151110, thread);
				
			} else if (operation.equals("T")) {
				// T sets the recommend type to 2, and M sets it back to 0.
				thread.setRecommendType(2);
				postToHandler(handler, 20151110, thread);
			} else if (operation.equals("M")) {
				thread.setRecommendType(0);
				postToHandler(handler, 20151110, thread);
			} else if (operation.equals("DeleteReview")) {
				if(reviewId>0){
					
					postToHandler(handler, 20151112,
							reviewId);
					}else{
						postToHandler(handler, 20151111, thread);
						
					}
			}

		} else {
			if (errorMessage != null) {
				Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
			}
		}
	}

}
