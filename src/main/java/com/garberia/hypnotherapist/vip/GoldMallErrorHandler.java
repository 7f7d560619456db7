/*
 * Handles the status message from the gold mall check: on code 404 it hides the web view and shows
 * the network error text, and every other code is ignored.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;

class GoldMallErrorHandler extends Handler {
	final GoldMallActivity activity;
	GoldMallErrorHandler(GoldMallActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) { 

			switch (msg.what) {
			case 404:
				activity.webView.setVisibility(View.GONE);
				activity.errorText.setText(R.string.vip_nounce_net_error);
				break;

			}
	 }

}
