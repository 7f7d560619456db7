package com.garberia.hypnotherapist.util.dialog;

import android.content.Context;
import android.os.Handler;

/**
 * Tracks a single progress dialog. Each show call replaces currentDialog, so an earlier dialog
 * still on screen is no longer reachable through these methods.
 */
public class LoadingDialog {

	public static MyProgressBarDialog currentDialog;

	public static void showProgress(Context context, int resId) {
		currentDialog = new MyProgressBarDialog(context);
		currentDialog.showTitleResId(resId);
		currentDialog.show();
	}

	/**
	 * Unlike the other show methods, this one does not call show(); the caller must.
	 */
	public static MyProgressBarDialog showProgressWithText(Context context, String msg) {
		currentDialog = new MyProgressBarDialog(context);
		currentDialog.showTitle(msg);
		return currentDialog;
	}

	public static void showIndefiniteProgress(Context context) {
		currentDialog = new MyProgressBarDialog(context);
		currentDialog.show();
	}

	public static void dismissProgress() {
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
		}
	}

	public static void updateTitle(int resId) {
		if (currentDialog != null) {
			currentDialog.showTitleResId(resId);
		}
	}

	/**
	 * The ThenDismiss methods need a dialog from a show call first. They change its text and close
	 * it after 1 second (2 seconds for titles only). The Handler uses the calling thread's looper.
	 */
	public static void showTitleThenDismiss(int titleResId) {
		currentDialog.showTitleResId(titleResId);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterResTask(), 1000);
	}

	public static void showTitleAndContentThenDismiss(int titleId, int contentId) {
		currentDialog.showTitleAndContentResIds(titleId, contentId);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterResPairTask(), 1000);
	}

	public static void showTitleAndContentThenDismissText(String titleText, String contentText) {
		currentDialog.showTitleAndContent(titleText, contentText);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterTextPairTask(), 1000);
	}

	public static void showTitleTextThenDismiss(String titleText) {
		currentDialog.showTitle(titleText);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterTextTask(), 2000);
	}

	/**
	 * cancel() also fires any cancel listener, and it runs even when the dialog is not showing.
	 */
	public static void cancelProgress() {
		if (currentDialog != null) {
			currentDialog.cancel();
		}
	}

}
