package com.garberia.hypnotherapist.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.garberia.hypnotherapist.R;

/**
 * One process-wide "please wait" dialog: setup() gives it its content, show() and dismiss() come
 * from Dialog.
 */
public class WaitDialog extends Dialog {
	/**
	 * Compared by identity: a call with another Context builds a new dialog and replaces the one
	 * held here, without dismissing it.
	 */
	private static WaitDialog instance;

	private final Context ownerContext;

	public static WaitDialog getInstance(Context context) {
		if (instance == null || instance.ownerContext != context) {
			instance = new WaitDialog(context);
		}
		return instance;
	}

	private WaitDialog(Context context) {
		super(context, R.style.myDialog2);
		ownerContext = context;
	}

	public void setup(Context context) {
		setContentView(new ProgressBar(context));
		// Touching outside does not close the spinner; the back key still cancels it, since the
		// dialog stays cancelable.
		setCanceledOnTouchOutside(false);
	}
}
