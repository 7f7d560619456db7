/*
 * Dialog button handler that dismisses the dialog and, on a Wi-Fi connection, asks the web service
 * for a summary whose reply arrives on the activity's message handler.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;

class ActivationLoginDialogListener implements DialogInterface.OnClickListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationLoginDialogListener(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// With no network at all nothing is shown; a connection that is not Wi-Fi gets a prompt to
		// check the network instead.
		if (NetworkUtil.isNetworkConnected(outerActivity.context)) {
			if (NetworkUtil.isWifiConnected(outerActivity.context)) {
				WebServiceUtil.fetchSummary(outerActivity.context, outerActivity.messageHandler);
			} else {
				DownloadState.showMessageById(outerActivity.context, R.string.checknet_login);
			}
		}
	}
}
