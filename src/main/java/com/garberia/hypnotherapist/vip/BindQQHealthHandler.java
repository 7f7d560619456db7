/*
 * Main-thread handler for the result of a bind-or-cancel request: it closes the loading dialog
 * first, then on success flips the activity's bound flag and saves the new state.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class BindQQHealthHandler extends Handler {

	/** Outer reference */
	final BindQQHealthActivity outerActivity;

	/** @param activity outer reference */
	BindQQHealthHandler(BindQQHealthActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismissProgress();

		switch (msg.what) {
		// On code 0 the current flag decides the direction: if bound, the stored id and token are
		// cleared and the member's sync column is set to 0; otherwise the new id and token are
		// stored and a sync starts.
		case 0: {
			if (outerActivity.bound) {
				outerActivity.bound = false;
				AppPreferences.setQQHealth(outerActivity.context, outerActivity.bound);
				AppPreferences.setQQHealthOpenID(outerActivity.context, null);
				AppPreferences.setQQHealthToken(outerActivity.context, null);
				SleepDbHelper sh = SleepDbHelper.getInstance(outerActivity.context, "MendaleSleep.db");
				sh.updateQqHealthByMember("Medix_Pub_Sync_Sleep", AppPreferences.getMemberId(outerActivity.context), 0);
			} else {
				outerActivity.bound = true;
				AppPreferences.setQQHealth(outerActivity.context, outerActivity.bound);
				AppPreferences.setQQHealthOpenID(outerActivity.context, outerActivity.openId);
				AppPreferences.setQQHealthToken(outerActivity.context, outerActivity.accessToken);
				SyncUtil.startSync(outerActivity.context, new Handler());
			}
			// initData runs after either branch, once the preferences already hold the new values.
			outerActivity.initData();
		}
			break;
		// The request runnable sends code 2000 when the reply is null or cannot be parsed, so the
		// text comes from the error table.
		case 2000: {
			String message = ErrorMessages.getErrorMessage(outerActivity.context, msg.what);
			ToastUtil.show2(outerActivity.context, message);
		}
			break;
		default:
			ToastUtil.show2(outerActivity.context, msg.obj.toString());
			break;
		}
	}
}
