/*
 * A Runnable that fetches payment parameters for an order from the GetWXPayInfo service and
 * delivers them on the handler. run() sends the app id, member id, client key and order id as a
 * JSON string under "dataJson". When err_code is 0, it copies appid, noncestr, package, partnerid,
 * prepayid, sign and timestamp from data into a WXPayEntity and sends it with what 4020. A nonzero
 * err_code is sent as what, with msg as obj. A null reply or any parse exception sends nothing.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.wxapi.entity.WXPayEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * GetWXPayInfo ， 微信支付
 */
class WxPayInfoRequest implements Runnable {
	private final Context context;
	private final String orderId;
	private final Handler handler;

	WxPayInfoRequest(Context context, String orderId, Handler handler) {
		this.context = context;
		this.orderId = orderId;
		this.handler = handler;
	}

	@Override
	public void run() {

		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("app_id", AppConstants.APP_ID);
		dataMap.put("member_id", AppPreferences.getMemberId(context));
		dataMap.put("client_key", AppPreferences.getClientKey(context));
		// The order id is passed as a string, unlike the integer thread id used by the other
		// requests.
		dataMap.put("order_id", orderId);
		JSONObject jsonObject = new JSONObject(dataMap);
		String paramJson = jsonObject.toString();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataJson", paramJson);

		// the client key is not written to the log
		Log.v("HypnotistWSUtil",
				"getWXPayInfo::PARAMS::order_id=" + orderId);

		String resultStr = WebServiceClient.requestServer(
				"GetWXPayInfo", params);

		if (resultStr != null) {
			Log.v("HypnotistWSUtil",
					"getWXPayInfo::resultStr::" + resultStr);
			try {
				JSONObject jbonJsonObject = new JSONObject(resultStr);
				int err_code = jbonJsonObject.getInt("err_code");
				String msg = jbonJsonObject.getString("msg");
				final Message msgObj = Message.obtain();
				if (handler != null) {
					if (err_code == 0) {
						JSONObject jsonObj = jbonJsonObject
								.getJSONObject("data");
						WXPayEntity entity = new WXPayEntity();
						// Each field is read with getString, so a single missing key throws, the
						// entity is dropped, and no message reaches the handler.
						entity.setAppId(jsonObj.getString("appid"));
						entity.setNoncestr(jsonObj.getString("noncestr"));
						entity.setWxPayPackage(jsonObj.getString("package"));
						entity.setPartnerId(jsonObj.getString("partnerid"));
						entity.setPrepayId(jsonObj.getString("prepayid"));
						entity.setSign(jsonObj.getString("sign"));
						entity.setTimestamp(jsonObj.getString("timestamp"));

						msgObj.what = 4020;
						msgObj.obj = entity;
						handler.sendMessage(msgObj);

						Log.v("HypnotistWSUtil",
								"getWXPayInfo::entity::" + entity.toString());
					} else {
						// An error code equal to 4020 would look like success to the receiver, but
						// obj would then hold a String rather than a WXPayEntity.
						msgObj.what = err_code;
						msgObj.obj = msg;
						handler.sendMessage(msgObj);
					}
				}
			} catch (Exception e) {
				// Exceptions are only printed here, so the caller gets no failure message.
				e.printStackTrace();
			}
		}
	}
}
