/*
 * Static helpers around the shared MyProgressBarDialog in dialog: the show methods build a new
 * one, and the rest relabel, dismiss or cancel whichever one is stored. The ...ThenDismiss methods
 * write a result into the current dialog and post a delayed dismiss task. They need an earlier
 * show call, because a null dialog throws, and they must run on a thread that has a Looper.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.Context;
import android.os.Handler;

/**
 * Tracks a single progress dialog. Each show call replaces dialog, so an earlier dialog
 * still on screen is no longer reachable through these methods.
 */
public class LoadingDialog {

	public static MyProgressBarDialog dialog;

	public static void showProgress(Context context, int resId) {
		dialog = new MyProgressBarDialog(context);
		dialog.showTitleResId(resId);
		dialog.show();
	}

	/**
	 * Unlike the other show methods this one does not call show; the caller gets the dialog back
	 * and shows it.
	 */
	public static MyProgressBarDialog showProgressWithText(Context context, String msg) {
		dialog = new MyProgressBarDialog(context);
		dialog.showTitle(msg);
		return dialog;
	}

	public static void showIndefiniteProgress(Context context) {
		dialog = new MyProgressBarDialog(context);
		dialog.show();
	}

	/**
	 * Skips a null or already hidden dialog, so calling it twice, or before any show, does
	 * nothing.
	 */
	public static void dismissProgress() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void updateTitle(int resId) {
		if (dialog != null) {
			dialog.showTitleResId(resId);
		}
	}

	public static void showTitleThenDismiss(int titleResId) {
		dialog.showTitleResId(titleResId);
		// new Handler() binds to the calling thread's Looper, so the posted dismiss runs back on
		// that same thread.
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterResTask(), 1000);
	}

	public static void showTitleAndContentThenDismiss(int titleId, int contentId) {
		dialog.showTitleAndContentResIds(titleId, contentId);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterResPairTask(), 1000);
	}

	public static void showTitleAndContentThenDismissText(String titleText, String contentText) {
		dialog.showTitleAndContent(titleText, contentText);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterTextPairTask(), 1000);
	}

	public static void showTitleTextThenDismiss(String titleText) {
		dialog.showTitle(titleText);
		Handler handler = new Handler();
		handler.postDelayed(new DismissProgressAfterTextTask(), 2000);
	}

	/**
	 * cancel also fires any cancel listener before the dialog is dismissed.
	 */
	public static void cancelProgress() {
		if (dialog != null) {
			dialog.cancel();
		}
	}


	/**
	 * The methods from here down are aliases that pass their arguments unchanged to the methods
	 * above.
	 */
	public static void show(Context context) {
		showIndefiniteProgress(context);
	}

	public static void show(Context context, int resId) {
		showProgress(context, resId);
	}

	public static void showLoading(Context context, int resId) {
		showProgress(context, resId);
	}

	public static void showMessage(int titleId, int contentId) {
		showTitleAndContentThenDismiss(titleId, contentId);
	}

	public static void showResult(int titleResId) {
		showTitleThenDismiss(titleResId);
	}

	public static void showTip(int titleResId) {
		showTitleThenDismiss(titleResId);
	}

	public static void dismiss() {
		dismissProgress();
	}

	public static void dismissDialog() {
		dismissProgress();
	}
}
