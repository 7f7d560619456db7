package com.garberia.hypnotherapist.vip.mall;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * The answer to submitting the order: 0 carries the order the server made, which opens in the order
 * detail screen to be paid; anything else shows the error text for the code.
 */
class SureOrderHandler extends Handler {
	SureOrderHandler(SureOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog closes for both outcomes.
		LoadingDialog.dismissProgress();
		if (msg.what == 0) {
			Intent intent = new Intent(activity, OrderDetailActivity.class);
			// OrderDetailActivity casts "dto" to MallOrder, so payRequest must be one.
			intent.putExtra("dto", activity.payRequest);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			// Finished so that Back from the order detail does not return to an order already
			// submitted.
			activity.finish();
		} else {
			// msg.obj, when present, is the server's text. ErrorMessages chooses the text for the
			// code when there is none.
			ToastUtil.show2(activity.context, ErrorMessages.getErrorMessageOrDefault(activity.context, msg.what,
					msg.obj == null ? null : String.valueOf(msg.obj)));
		}
	}

	final SureOrderActivity activity;
}
