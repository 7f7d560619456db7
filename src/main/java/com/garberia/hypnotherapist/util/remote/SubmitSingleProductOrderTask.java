/*
 * A Runnable that places a one-item order from a shipping address and a cart item through the
 * SubmitSaleOrder call. run() reads the member id and client key from AppPreferences. It builds
 * the order JSON from the address fields and one product entry, and posts the outcome with
 * WebServiceUtil.postResult. Success posts code 0 with the integer order id. Every failure posts
 * 2000 with a message string: the server's msg for a nonzero ret, otherwise the json_error_1
 * resource for a null reply or a thrown exception.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.vip.mall.entity.CartItem;
import com.garberia.hypnotherapist.vip.mall.entity.ShippingAddress;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SubmitSingleProductOrderTask implements Runnable {
	private final Context context;
	private final ShippingAddress address;
	private final CartItem item;
	private final Handler handler;

	SubmitSingleProductOrderTask(Context context, ShippingAddress address,
			CartItem item, Handler handler) {
		this.context = context;
		this.address = address;
		this.item = item;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Map<String, Object> jsonMap = new HashMap<String, Object>();
			jsonMap.put("memberId", AppPreferences.getMemberId(context));
			jsonMap.put("clientKey", AppPreferences.getClientKey(context));

			// 构造JSON字符串
			JSONObject json = new JSONObject();
			json.put("referrer", "");
			json.put("fullname", address.getFullname());
			json.put("mobile", address.getMobile());
			json.put("phone", "");
			json.put("province_id", address.getProvinceId());// 省
			json.put("city_id", address.getCityId());// 市
			json.put("area_id", address.getAreaId());// 县
			json.put("town_id", "");// 乡镇
			json.put("street", address.getStreet());
			json.put("postcode", address.getPostcode());

			// 产品列表的JSONArray
			JSONArray proJA = new JSONArray();
			JSONObject proJO = new JSONObject();

			proJO.put("product_id", item.getProductId());
			proJO.put("quantity", item.getQuantity());
			// Discount and promotion type are fixed at 0 and 1 here, not read from the cart item.
			proJO.put("discount", 0);
			proJO.put("promotion_type", 1);
			proJO.put("remark", item.getRemark());
			proJA.put(proJO);
			json.put("products", proJA);

			jsonMap.put("orderJson", json.toString());

			// the client key is not printed
			System.err.println("param" + jsonMap.get("orderJson"));
			String result = WebServiceClient.requestServer(
					"SubmitSaleOrder", jsonMap);
			if (result != null) {
				JSONObject jo = new JSONObject(result);

				int ret = jo.getInt("ret");
				String msg = jo.getString("msg");

				if (ret == 0) {
					JSONObject data = jo.getJSONObject("data");
					int orderId = data.getInt("order_id");
					// Only the order id is posted, as a boxed Integer. The reply's price and
					// status are not read.
					WebServiceUtil.postResult(0, handler,
							orderId);
				} else {
					// The server's ret value is not passed on, so a receiver can tell these
					// failures apart only by the message text.
					WebServiceUtil.postResult(
							2000,
							handler, msg);
				}
			} else {
				WebServiceUtil.postResult(
						2000,
						handler, context.getString(R.string.json_error_1));
			}
		} catch (Exception e) {
			// A malformed reply, or one missing "ret", "msg" or data.order_id, lands here and gets
			// the same 2000 code as a null reply.
			WebServiceUtil.postResult(
					2000, handler,
					context.getString(R.string.json_error_1));
		}
	}
}
