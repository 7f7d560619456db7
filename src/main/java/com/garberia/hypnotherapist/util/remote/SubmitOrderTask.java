/*
 * A Runnable that submits a mall order to the SubmitSaleOrder service and reports the outcome
 * through WebServiceUtil.postResult to the given handler. run() takes the member id and client key
 * from AppPreferences and serialises the order's address and its first product into a JSON string
 * under "orderJson". It then sends the request. When ret is 0, it writes the returned order id,
 * price and status back into the same MallOrder and posts that MallOrder with code 0. A nonzero
 * ret posts that ret with the server's msg. A null reply or any exception posts 10041 with no
 * object.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;
import com.garberia.hypnotherapist.vip.mall.entity.OrderProduct;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 *SubmitSaleOrder , 提交订单
 */
class SubmitOrderTask implements Runnable {
	private final Context context;
	private final MallOrder order;
	private final Handler handler;

	SubmitOrderTask(Context context, MallOrder order, Handler handler) {
		this.context = context;
		this.order = order;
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
			// Referrer, phone and town are not taken from the order and go out as empty strings.
			json.put("referrer", "");
			json.put("fullname", order.getFullname());
			json.put("mobile", order.getMobile());
			json.put("phone", "");
			json.put("province_id", order.getProvinceId());// 省
			json.put("city_id", order.getCityId());// 市
			json.put("area_id", order.getAreaId());// 县
			json.put("town_id", "");// 乡镇
			json.put("street", order.getStreet());
			json.put("postcode", order.getPostcode());

			// 产品列表的JSONArray
			JSONArray proJA = new JSONArray();
			JSONObject proJO = new JSONObject();

			// Only the first product is sent, and any others in the list are ignored. An empty
			// list throws here and ends in the catch, which posts 10041.
			OrderProduct oPd = order.getProducts().get(0);
			proJO.put("product_id", oPd.getProductId());
			proJO.put("quantity", oPd.getQuantity());
			proJO.put("discount", oPd.getDiscount());
			proJO.put("promotion_type", oPd.getPromotionType());
			proJO.put("remark", oPd.getRemark());
			proJA.put(proJO);
			json.put("products", proJA);

			jsonMap.put("orderJson", json.toString());

			// the client key is not printed
			System.err.println("param" + jsonMap.get("orderJson"));
			// The parameter map has three keys: memberId, clientKey and orderJson, where orderJson
			// is the serialised string, not a nested object.
			String result = WebServiceClient.requestServer(
					"SubmitSaleOrder", jsonMap);
			if (result != null) {
				Log.d("test", "提交订单返回JSON::" + result);
				JSONObject jo = new JSONObject(result);

				int ret = jo.getInt("ret");
				String msg = jo.getString("msg");

				if (ret == 0) {
					JSONObject data = jo.getJSONObject("data");
					int orderId = data.getInt("order_id");
					double price = data.getDouble("price");
					int status = data.getInt("status");
					// The caller's own MallOrder is changed in place, so the object posted to the
					// handler is the one that was passed in, now with the server values filled in.
					order.setOrderId(String.valueOf(orderId));
					order.setPrice(price);
					order.setStatus(status);
					order.setOrderId(String.valueOf(orderId));

					WebServiceUtil.postResult(0, handler,
							order);
				} else {
					WebServiceUtil.postResult(ret, handler, msg);
				}
			} else {
				WebServiceUtil.postResult(
						10041, handler,
						null);
			}
		} catch (Exception e) {
			WebServiceUtil.postResult(10041,
					handler, null);
			Log.v("test", "服务器有问题：：" + e.toString());
		}
	}

}
