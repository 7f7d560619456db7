/*
 * Loads a page of the member's sale orders, each with its product lines, and hands them to a
 * Handler as MallOrder objects. run() sets api.config and posts a plain parameter map to
 * GetSaleOrdersByMemberId. On success it first sends 10102 with total_number, then either 0 with
 * the order list or 50 with msg when no orders come back. An err_code or ret other than 0 is
 * forwarded as the err_code, unparsable or incomplete JSON as 1, and a null reply as 10041.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;
import com.garberia.hypnotherapist.vip.mall.entity.OrderProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetSaleOrdersTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	private final int		pageIndex;
	private final int		pageSize;
	final ForumService		api;
	
	GetSaleOrdersTask(ForumService api, Context _context, int _pageIndex,
			int _pageSize, Handler _handler) {
		this.api = api;
		context = _context;
		pageIndex = _pageIndex;
		pageSize = _pageSize;
		handler = _handler;
	}
	
	@Override
	public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		api.config = (Config) context.getApplicationContext();
		// Unlike the other tasks here, the map uses camelCase keys, carries no app_id, and goes to
		// requestServer as is, without wrapDataJson.
		params.put("memberId", api.config.getMemberId());
		params.put("clientKey", api.config.getClientKey());
		params.put("count", pageIndex);
		params.put("page", pageSize);
		// only the keys are logged, the client key stays out of the log
		System.out.println("PARAMS=" + params.keySet().toString());
		
		String resultStr = WebServiceClient.requestServer("GetSaleOrdersByMemberId", params);
		System.out.println("resultStr...."+resultStr);
		if (resultStr != null) {
			System.out.println("resultStr =" + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int ret = jsonRet.getInt("ret");
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				// Both ret and err_code must be 0; err_code 0 with a non-zero ret reaches the else
				// branch and sends code 0 with a String payload.
				if (err_code == 0 && ret == 0) {
					JSONObject obj = jsonRet.getJSONObject("data");
					// The total goes out before the orders are parsed, so a malformed order
					// afterwards gives the handler 10102 followed by 1.
					api.sendMessage(handler, 10102, String
									.valueOf(obj.getInt("total_number")));
					JSONArray data = obj.getJSONArray("orders");
					System.out.println("orders.."+data);
					
					// An empty orders array is reported as 50 with msg rather than as an empty
					// list.
					if (data != null && data.length() > 0) {
						List<MallOrder> mallorders = new ArrayList<MallOrder>();
						for (int i = 0; i < data.length(); i++) {
							JSONObject ordersObj = data.getJSONObject(i);
							// Every field is read with a throwing getter, so one missing key in
							// any order fails the whole page with code 1, and no partial list is
							// sent.
							MallOrder o = new MallOrder();
							o.setId(ordersObj.getString("id"));
							o.setStatus(ordersObj.getInt("status"));
							o.setPrice(ordersObj.getDouble("price"));
							o.setDiscount(ordersObj.getDouble("discount"));
							o.setReferrer(ordersObj.getString("referrer"));
							o.setCreatedDate(ordersObj.getString("created_date"));
							o.setPaymentDate(ordersObj.getString("payment_date"));
							o.setDeliveryDate(ordersObj.getString("delivery_date"));
							o.setCompletedDate(ordersObj.getString("completed_date"));
							o.setFullname(ordersObj.getString("fullname"));
							o.setMobile(ordersObj.getString("mobile"));
							o.setPhone(ordersObj.getString("phone"));
							o.setProvinceId(ordersObj.getString("province_id"));
							o.setCityId(ordersObj.getString("city_id"));
							o.setAreaId(ordersObj.getString("area_id"));
							o.setTownId(ordersObj.getString("town_id"));
							o.setStreet(ordersObj.getString("street"));
							o.setPostcode(ordersObj.getString("postcode"));
							o.setExpressCode(ordersObj.getString("express_code"));
							o.setExpressCompany(ordersObj.getString("express_company"));
							// Each order must carry a products array. Its lines are parsed the
							// same strict way and attached before the order is added. For example,
							// two orders with 3 and 0 products give a list of two MallOrders, the
							// second with an empty product list.
							JSONArray productsAry = ordersObj.getJSONArray("products");
							System.out.println("productsAry::"+productsAry.length());
							System.out.println("productsAry::"+productsAry);
							List<OrderProduct> products = new ArrayList<OrderProduct>();
							for(int j = 0 ;j < productsAry.length();j++){
								JSONObject ordersProduct = productsAry.getJSONObject(j);
								System.out.println("ordersObj::"+ordersObj);
								OrderProduct p = new OrderProduct();
								p.setOrderId(ordersProduct.getString("order_id"));
								p.setProductId(ordersProduct.getString("product_id"));
								p.setImgUrl(ordersProduct.getString("img_url"));
								p.setProductName(ordersProduct.getString("product_name"));
								p.setProductPrice(ordersProduct.getDouble("product_price"));
								p.setQuantity(ordersProduct.getInt("quantity"));
								p.setDiscount(ordersProduct.getDouble("discount"));
								p.setRemark(ordersProduct.getString("remark"));
								products.add(p);
							}
							o.setProducts(products);
							mallorders.add(o);
						}
						// The list keeps the server's order.
						api.sendMessage(handler, 0, mallorders);
					} else {
						api.sendMessage(handler, 50, msg);
					}
				} else {
					api.sendMessage(handler, err_code, msg);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				api.sendMessage(handler, 1, null);
			}
			
		} else {
			api.sendMessage(handler, 10041, null);
		}
		
	}
	
}
