/*
 * Base for ProgressTask subclasses where onError branches on its argument. A null exception calls
 * onSuccess, and a non-null one only prints its stack trace, so onSuccess does not run for it.
 * Subclasses supply doWork and onSuccess.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.content.Context;

public abstract class CallbackTask extends ProgressTask {

	protected CallbackTask(Context context, boolean is_show) {
		super(context, is_show);

	}

	protected CallbackTask(Context context) {
		super(context);
		this.context = context;
	}

	protected CallbackTask(Context context, boolean is_show, String message) {
		super(context, is_show, message);

	}

	@Override
	protected void onError(Exception e) {
		if (e != null) {
			e.printStackTrace();
		} else {
			this.onSuccess();
		}
	}

	abstract protected void onSuccess();

	@Override
	protected abstract void doWork() throws Exception;

}
