package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * Success flips the bind state: unbinding clears the stored ID and token, binding stores them and
 * starts a sync.
 */
class BindQQHealthHandler extends Handler {

	/** Outer reference */
	final BindQQHealthActivity outerActivity;

	/** @param activity outer reference */
	BindQQHealthHandler(BindQQHealthActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed first so every result ends the loading dialog.
		LoadingDialog.dismiss();

		switch (msg.what) {
		case 0: {
			if (outerActivity.accredit) {
				outerActivity.accredit = false;
				AppPreferences.setQQHealth(outerActivity.context, outerActivity.accredit);
				AppPreferences.setQQHealthOpenID(outerActivity.context, null);
				AppPreferences.setQQHealthToken(outerActivity.context, null);
				SleepDbHelper sh = SleepDbHelper.getInstance(outerActivity.context, "MendaleSleep.db");
				// Resets the sync flag to 0 for this member so the sleep data isn't treated as
				// synced after unbinding.
				sh.updateSyncFlag("Medix_Pub_Sync_Sleep", AppPreferences.getMemberId(outerActivity.context), 0);
			} else {
				outerActivity.accredit = true;
				AppPreferences.setQQHealth(outerActivity.context, outerActivity.accredit);
				AppPreferences.setQQHealthOpenID(outerActivity.context, outerActivity.openId);
				AppPreferences.setQQHealthToken(outerActivity.context, outerActivity.accessToken);
				SyncUtil.startSync(outerActivity.context, new Handler());
			}
			outerActivity.updateView();
		}
			break;
		case 2000: {
			String message = ErrorMessages.getErrorMessage(outerActivity.context, msg.what);
			ToastUtil.showToast(outerActivity.context, message);
		}
			break;
		default:
			// Expects obj to be set for any other code; a null obj throws here.
			ToastUtil.showToast(outerActivity.context, msg.obj.toString());
			break;
		}
	}
}
