/*
 * Activates the device with a card number and PIN through a blocking web-service call and reports
 * the outcome through the fragment's sendWhatMessage. run() builds the request from the fragment's
 * config, the device id and the two stored strings, then parses err_code and msg from the JSON
 * reply; a null reply or any parse error becomes code 2000 with a null text.
 */
package com.garberia.hypnotherapist.mix2;

import android.util.Log;

import com.garberia.hypnotherapist.util.DeviceIdUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

class ActivateRunnable implements Runnable {
	final MixFragment fragment;
	private final String cardNumber;
	private final String pinNumber;

	ActivateRunnable(MixFragment fragment, String cardNumber, String pinNumber) {
		this.fragment = fragment;
		this.cardNumber = cardNumber;
		this.pinNumber = pinNumber;
	}

	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(fragment.config.getMemberId()));
		params.put("clientKey", fragment.config.getClientKey());
		params.put("cardNumber", cardNumber);
		params.put("pinNumber", pinNumber);
		params.put("deviceId", DeviceIdUtil.getDeviceId(fragment.context));

		String response = WebServiceClient.requestServer(
				"ActivateForBoneConduction", params);
		Log.v("activate", "resultStr::" + response);
		// A null response means the request produced nothing, so the else branch sends 2000 with
		// no text.
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				int err_code = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				// Both branches post the server's err_code as the message code, so err_code 0
				// arrives as what 0 and an err_code of 5 arrives as what 5, each carrying msg.
				if (err_code == 0) {
					fragment.sendWhatMessage(
							0,
							msg);
				} else {
					fragment.sendWhatMessage(
							err_code,
							msg);
				}
			} catch (Exception e) {
				// Reached when the reply is not JSON or lacks err_code or msg, since getInt and
				// getString throw JSONException for a missing key.
				fragment.sendWhatMessage(2000, null);
				e.printStackTrace();
			}
		} else {
			// fail
			fragment.sendWhatMessage(2000, null);
		}
	}
}
