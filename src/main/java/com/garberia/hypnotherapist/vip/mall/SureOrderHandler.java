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
	SureOrderHandler(SureOrderActivity b) {
		a = b;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismissProgress();
		if (msg.what == 0) {
			Intent intent = new Intent(a, OrderDetailActivity.class);
			intent.putExtra("dto", a.payRequest);
			a.startActivity(intent);
			a.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			a.finish();
		} else {
			ToastUtil.show2(a.context, ErrorMessages.getErrorMessageOrDefault(a.context, msg.what,
					msg.obj == null ? null : String.valueOf(msg.obj)));
		}
	}

	final SureOrderActivity a;
}
