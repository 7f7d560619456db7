/*
 * Base for background jobs with no parameters or result, optionally showing a loading dialog while
 * they run. Subclasses put their work in doWork(). doInBackground calls it on a worker thread and
 * stores any Exception rather than letting it escape. onPreExecute runs on the thread that calls
 * execute and shows the dialog when showProgress is set. onPostExecute arrives through
 * RequestType's handler, dismisses the dialog and passes the stored exception to onError.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyProgressBarDialog;

public abstract class ProgressTask extends RequestType<Void, Void, Void> {
	public static final int CODE_1 = 201511;
	public static final int CODE_2 = 201512;
	public static final int CODE_3 = 201513;
	public static final int CODE_4 = 201514;
	public static final int CODE_5 = 201515;
	public static final int CODE_6 = 201516;
	public static final int CODE_7 = 201517;
	public static final int CODE_8 = 20151110;
	public static final int CODE_9 = 20151111;
	public static final int CODE_10 = 20151112;

	protected Context context;
	/**
	 * Written on the worker thread and read later in onPostExecute; stays null when doWork()
	 * completes normally.
	 */
	Exception exception;
	boolean showProgress = true;
	MyProgressBarDialog progressDialog;
	private String title;

	protected ProgressTask(Context context) {
		this.context = context;
	}

	protected ProgressTask(Context context, boolean showProgress) {
		this.context = context;
		this.showProgress = showProgress;
	}

	protected ProgressTask(Context context, boolean showProgress, String title) {
		this.context = context;
		this.showProgress = showProgress;
		this.title = title;
	}

	public ProgressTask setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
		return this;
	}

	public MyProgressBarDialog getProgressDialog() {

		return progressDialog;
	}

	/**
	 * Also forces showProgress on; onPreExecute then assigns a newly created dialog, so a dialog
	 * set before execute is replaced.
	 */
	public void setProgressDialog(MyProgressBarDialog progressDialog) {
		this.progressDialog = progressDialog;
		this.showProgress = true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (showProgress) {
			// title is null when one of the first two constructors was used.
			progressDialog = LoadingDialog.showProgressWithText(context, title);
			progressDialog.show();
		}

	}

	protected abstract void doWork() throws Exception;

	@Override
	protected Void doInBackground(Void... params) {

		try {
			// Only Exception subclasses are caught; an Error propagates out of the worker.
			this.doWork();
		} catch (Exception e) {
			Log.v("tkz", "e::" + e.toString());
			exception = e;
		}
		return null;
	}

	// Called after every run; the argument is null when doWork() succeeded.
	protected abstract void onError(Exception e);

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// Cancelled tasks never reach this method; onCancelled dismisses the dialog for them and
		// onError is not called.
		if (showProgress && progressDialog.isShowing()) {

			progressDialog.dismiss();

		}
		onError(exception);

	}

	@Override
	protected void onCancelledWithoutResult() {
		super.onCancelledWithoutResult();
		// The null check also covers a task for which no dialog was ever created.
		if (showProgress && progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Takes a pooled Message, sets code and body, and queues it; the handler processes it on its
	 * own thread.
	 */
	public void postToHandler(Handler handler, int code, Object body) {
		Message message = Message.obtain();
		message.what = code;
		message.obj = body;
		handler.sendMessage(message);
	}
}
