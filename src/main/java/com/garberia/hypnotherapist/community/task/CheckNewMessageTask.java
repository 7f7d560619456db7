/*
 * Checks for new messages and switches the given button's icon on the result. doWork runs
 * IsNewMessageRequest without a handler and keeps its flag. onSuccess picks the drawable from that
 * flag.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageButton;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.request.IsNewMessageRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

public class CheckNewMessageTask extends CallbackTask {
	private Handler handler;

	public CheckNewMessageTask(Context context, ImageButton messageButton,
			Handler handler) {
		super(context, false);
		this.handler = handler;
		this.messageButton = messageButton;
	}

	ImageButton messageButton;
	/**
	 * Holds the request's finished flag, which IsNewMessageRequest fills from is_news; it starts
	 * false.
	 */
	boolean replied = false;

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context);
		IsNewMessageRequest request = new IsNewMessageRequest(context,
				"IsNewMessage", dj.toParams(), null);
		replied = request.isFinished();
	}

	@Override
	protected void onSuccess() {

		// true selects R.drawable.message and false selects R.drawable.message_note, so the icon
		// is reset on every run.
		if (replied) {
			messageButton.setImageResource(R.drawable.message);
		} else {
			messageButton.setImageResource(R.drawable.message_note);
		}
	}
}
