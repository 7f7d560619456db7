/*
 * Wraps several remote calls, each run inside a Runnable given to MyThread.startNewThread: the
 * method builds a parameter map from the Config application object (member id, client key and, for
 * most calls, AppConstant.APPID), calls WebServiceUtils.callDotNetWS with a method name, parses
 * the JSON reply with org.json, and reports back only through Message objects posted to the
 * caller's Handler. Some calls also write reply fields through SharedPreferencesUtil, so screens
 * read those values from preferences after the message arrives. Most requests are first packed by
 * reMap into one dataJson string, while getProductByPayInfo and GetOrderData send their keys as
 * separate parameters. Message what values are either fixed local codes or the server's err_code
 * passed through unchanged.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.dao.FamilyIfc;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dialog.MyProgressBarDialogUtil;
import com.garberia.hypnotherapist.util.entity.ActiveGold;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.entity.Task;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.util.web.WebServiceUtils;
import com.garberia.hypnotherapist.vip.mall.entity.OrderDTO;
import com.garberia.hypnotherapist.vip.mall.entity.Pay;
import com.garberia.hypnotherapist.vip.mall.entity.ProductDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is config, and reMap reads none, so GetGoldData and GetMyTaskData can
 * create a throwaway instance just to call reMap.
 */
public class LoadServiceJsonUtil {

	/**
	 * Overwritten with the application Config inside each background run, so it holds whichever
	 * call assigned it last; getProductByPayInfo uses a local variable instead.
	 */
	private Config config;

	/**
	 * 传递参数
	 * 
	 * @param handler
	 * @param code
	 * @param msg
	 */
	public void sendMsg(Handler handler, int code, String msg) {
		// With a null handler the message is built but not sent. When a caller passes a literal
		// null as the third argument, Java picks this String overload over the Object one because
		// String is the more specific type.
		Message message = Message.obtain();// 消息
		message.what = code;
		message.obj = msg;
		if (handler != null) {
			handler.sendMessage(message);// 往handler发送消息
		}
	}

	/**
	 * 传递参数
	 * 
	 * @param handler
	 * @param code
	 * @param obj
	 */
	public void sendMsg(Handler handler, int code, Object obj) {
		// Same as the String overload, but lets a List or other object travel in obj; the result
		// lists of GetGoldData, GetOrderData and GetMyTaskData arrive through this one.
		Message message = Message.obtain();
		message.what = code;
		message.obj = obj;// 存放消息
		if (handler != null) {
			handler.sendMessage(message);
		}
	}
	
	/**
	 * Serializes pay with ToJsonUtil.pay2String and sends it with camelCase memberId and
	 * clientKey, without reMap and without an app id. Outcomes are 4011 with null obj on err_code
	 * 0, 4012 with the server msg on a non-zero err_code, and 4012 with null obj when the reply is
	 * null, unparsable, or the task could not be scheduled.
	 */
	public void getProductByPayInfo(final Pay pay,
			final Context context, final Handler handler) {
		
		// The outer try only sees errors raised while scheduling; anything thrown in run() outside
		// the inner try, such as a failed Config cast, is not turned into a message.
		try {
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					final Config config = (Config) context.getApplicationContext();
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", config.getMemberId());
					PARAMS.put("clientKey", config.getClientKey());
					
					String payJson = ToJsonUtil.pay2String(context, pay);
					Log.d("test", "payJson::"+payJson);
					PARAMS.put("payJson", payJson);

					System.out.println("WebServiceUtils is called! "
							+ PARAMS.keySet().toString());
					String resultStr = WebServiceUtils.callDotNetWS(
							"GetProductByPayInfo", PARAMS);

					if (resultStr != null) {
						try {
							System.out.println("resultStr =" + resultStr);
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							// msg is read before err_code is tested, so a reply without a msg
							// string goes to the JSONException branch and yields 4012 even when
							// err_code is 0.
							String msg = temp.getString("msg");
							if (err_code == 0) {
								sendMsg(handler, 4011,
										null);
							} else {
								sendMsg(handler, 4012,
										msg);
							}

						} catch (JSONException e) {
							System.out.println("resultStr =JSONException");
							e.printStackTrace();
							sendMsg(handler, 4012,
									null);
						}
					} else {
						sendMsg(handler, 4012,
								null);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			sendMsg(handler, 4012, null);
		}

	}

	/**
	 * Packs every parameter into one JSON object string stored under the single key dataJson,
	 * which is what the reMap-using service methods receive. For example, a map holding app_id and
	 * member_id 7 becomes a map with one entry, dataJson, whose value is a JSON text such as
	 * {"app_id":...,"member_id":7}. Only the key set is logged, not the values.
	 */
	public HashMap<String, Object> reMap(HashMap<String, Object> param) {
		JSONObject object=new JSONObject(param);
		
		String dataJson=object.toString();
		
		HashMap<String, Object> dataMap=new HashMap<String, Object>();
		
		dataMap.put("dataJson", dataJson);
		Log.d("test", "dataMap::"+param.keySet().toString());
		return dataMap;
	}
	
	/**
	 * 获取进入主界面后，必须调用的成员信息接口
	 * @param context
	 * @param handler
	 * @param family
	 */
	public void getMemberInfo(final Context context, final Handler handler,
			final Family family) {
		try {
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					config = (Config) context.getApplicationContext();
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", config.getMemberId());
					param.put("client_key", config.getClientKey());

					String resultStr = WebServiceUtils.callDotNetWS(
							"GetMemberInfo", reMap(param));

					// A null reply sends no message at all, so the handler hears nothing in that
					// case.
					if (resultStr != null) {
						Log.d("LoadServiceJsonUtil", "getMemberInfo::"
								+ "received");
						try {

							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// Each field is written to preferences as soon as it is read; if a
								// later key is missing, the earlier writes stay and the exception
								// is only printed, with no message sent.
								JSONObject info = temp.getJSONObject("info");
								int exp = info.getInt("exp");
								SharedPreferencesUtil.setExp(context, exp);
								
								int up_exp = info.getInt("up_exp");
								SharedPreferencesUtil.setUpExp(context, up_exp);
								
								int next_exp = info.getInt("next_exp");
								SharedPreferencesUtil.setNextExp(context, next_exp);
								
								int level = info.getInt("level");
								SharedPreferencesUtil.setLevel(context, level);
								
								int gold = info.getInt("gold");
								SharedPreferencesUtil.setGold(context, gold);
								
								String name = info.getString("name");
								SharedPreferencesUtil.setUserName(context, name);
								
								// family must be non-null. Its avatar is updated and persisted
								// through FamilyIfcImpl.updateByID before the same URL is also
								// stored in preferences.
								family.setAvatar(info.getString("avatar"));
								FamilyIfc ifc = new FamilyIfcImpl(context);
								ifc.updateByID(family);
								
								SharedPreferencesUtil.setUserImg(context, info.getString("avatar"));		
								
								// 获取腾讯健康绑定
								JSONObject qqHealth = temp.getJSONObject("qq");
								// The qq object sits at the top level of the reply beside info,
								// not inside it; if it is absent the success path stops here and
								// 4015 is never sent.
								boolean isBind = qqHealth.getBoolean("is_qq_health_accredit");
								SharedPreferencesUtil.setQQHealthBind(context, isBind);
								
								// 保存或清除腾讯健康授权信息
								if(isBind)
								{
									SharedPreferencesUtil.setQQHealthOpenID(context, qqHealth.getString("open_id"));
									SharedPreferencesUtil.setQQHealthToken(context, qqHealth.getString("access_token"));
								}
								else
								{
									// When not bound, both stored values are set to null so no
									// earlier open id or token survives an unbind.
									SharedPreferencesUtil.setQQHealthOpenID(context, null);
									SharedPreferencesUtil.setQQHealthToken(context, null);
								}

								// 4015 is sent only after every preference write above has
								// completed, so the receiver can read them back; a non-zero
								// err_code is forwarded as what instead.
								sendMsg(handler, 4015, msg);
							} else {
								sendMsg(handler, err_code, msg);
							}

						} catch (OutOfMemoryError e) {
							e.printStackTrace();

							// After an OutOfMemoryError no message is sent; the code only requests
							// garbage collection.
							System.gc();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取商城链接
	 * @param context
	 * @param handler
	 */
	public void getShopWrapInfo(final Context context, final Handler handler) {
		try {
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					config = (Config) context.getApplicationContext();
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", config.getMemberId());
					param.put("client_key", config.getClientKey());
					String resultStr = WebServiceUtils.callDotNetWS(
							"GetShopWrapInfo", reMap(param));
					// A null reply leaves preferences untouched and sends nothing.
					if (resultStr != null) {
						Log.d("test", "getShopWrapInfo::"
								+ resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// On success all four fields, including the shop URL, are stored
								// and then 4016 follows; a non-zero err_code is forwarded as what
								// with the server msg.
								JSONObject data = temp.getJSONObject("data");
								SharedPreferencesUtil.setShopWrapTitle(context, data.getString("title"));
								SharedPreferencesUtil.setShopWrapMessage(context, data.getString("content"));
								SharedPreferencesUtil.setShopWrapImg(context, data.getString("img_url"));
								SharedPreferencesUtil.setShopWrapURL(context, data.getString("shop_url"));

								sendMsg(handler, 4016, msg);
							} else {
								sendMsg(handler, err_code, msg);
							}

						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							System.gc();
							// The out-of-memory path clears the stored URL and restores title and
							// message from string resources; the stored image is left as it was,
							// and no message is sent.
							SharedPreferencesUtil.setShopWrapURL(context, null);
							SharedPreferencesUtil.setShopWrapTitle(context, context.getResources().getString(R.string.setting_mygoldshop));
							SharedPreferencesUtil.setShopWrapMessage(context, context.getResources().getString(R.string.setting_mygoldshop_introduction));
							
						} catch (JSONException e) {
							// A parse failure falls back to the resource title and message but
							// keeps any stored URL and image, and sends no message; any field
							// written before the failing key stays unless it is the title or
							// message.
							e.printStackTrace();
							SharedPreferencesUtil.setShopWrapTitle(context, context.getResources().getString(R.string.setting_mygoldshop));
							SharedPreferencesUtil.setShopWrapMessage(context, context.getResources().getString(R.string.setting_mygoldshop_introduction));
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取任务链接
	 * @param context
	 * @param handler
	 */
	public void getTaskWrapInfo(final Context context, final Handler handler) {
		try {
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					config = (Config) context.getApplicationContext();
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", config.getMemberId());
					param.put("client_key", config.getClientKey());
					String resultStr = WebServiceUtils.callDotNetWS(
							"GetTaskWrapInfo", reMap(param));
					if (resultStr != null) {
						Log.d("test", "getTaskWrapInfo::"
								+ resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// Mirrors getShopWrapInfo but has no URL field and reports success
								// with 4017.
								JSONObject data = temp.getJSONObject("data");
								SharedPreferencesUtil.setTaskWrapTitle(context, data.getString("title"));
								SharedPreferencesUtil.setTaskWrapMessage(context, data.getString("content"));
								SharedPreferencesUtil.setTaskWrapImg(context, data.getString("img_url"));

								sendMsg(handler, 4017, msg);
							} else {
								sendMsg(handler, err_code, msg);
							}

						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							System.gc();
							// Both failure paths restore title and message from the my-work string
							// resources, keep the stored image, and send no message.
							SharedPreferencesUtil.setTaskWrapTitle(context, context.getResources().getString(R.string.setting_mywork));
							SharedPreferencesUtil.setTaskWrapMessage(context, context.getResources().getString(R.string.setting_mywork_introduction));
							
						} catch (JSONException e) {
							e.printStackTrace();
							SharedPreferencesUtil.setTaskWrapTitle(context, context.getResources().getString(R.string.setting_mywork));
							SharedPreferencesUtil.setTaskWrapMessage(context, context.getResources().getString(R.string.setting_mywork_introduction));
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 取消订单
	 * @param context
	 * @param handler
	 * @param order_id
	 */
	public void GoToCancelOrder(final Context context,
			final Handler handler, final String order_id) {
		
		try {
			// The progress dialog is shown before the request is scheduled; nothing in this method
			// dismisses it, so that is left to whoever handles the resulting message.
			MyProgressBarDialogUtil.show(context, R.string.cancle_order_ing);
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					config = (Config) context.getApplicationContext();
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", config.getMemberId());
					param.put("client_key", config.getClientKey());
					param.put("order_id", order_id);
					String resultStr = WebServiceUtils.callDotNetWS(
							"CancelOrder", reMap(param));
					Log.d("test", "CancelOrder::"
							+ resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							// The value is discarded, but getInt still requires a numeric ret key;
							// without it the reply takes the JSONException path and sends 1.
							temp.getInt("ret");
							String msg = temp.getString("msg");
							if (err_code == 0) {

								// Success sends 4005 with the server msg as a String; a non-zero
								// err_code is forwarded as what together with the msg.
								sendMsg(handler, 4005,
										"" + msg);
							} else {
								sendMsg(handler,err_code,msg);
							}

						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							// Out of memory sends nothing, unlike a parse failure (1) or a null
							// reply (10041).
							System.gc();
						} catch (JSONException e) {
							e.printStackTrace();
							sendMsg(handler, 1, null);
						}
					} else {
						sendMsg(handler, 10041, null);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// Scheduling failures, including one thrown while showing the dialog, are reported as
			// 10041, the same code as a null reply.
			sendMsg(handler, 10041, null);
		}
	}
	
	/**
	 * 获取最新订单数量
	 * @param context
	 * @param handler
	 * @param last_refresh_time
	 */
	public void getOrderChangeCount(final Context context,
			final Handler handler, final String last_refresh_time) {

		try {
			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					config = (Config) context.getApplicationContext();
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", config.getMemberId());
					param.put("client_key", config.getClientKey());
					// The refresh time is passed through unchanged as a string.
					param.put("last_refresh_time", last_refresh_time);
					String resultStr = WebServiceUtils.callDotNetWS(
							"GetOrderChangeCount", reMap(param));
					Log.d("test", "getOrderChangeCount::"
							+ resultStr);
					if (resultStr != null) {
						Log.d("test", "getOrderChangeCount::"
								+ resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								JSONObject data = temp.getJSONObject("data");
								// The count is only stored in preferences; the 4018 message
								// carries the server msg, not the count, so receivers read the
								// number back through SharedPreferencesUtil.
								SharedPreferencesUtil.setOrderChangeCount(context, data.getInt("count"));
								Log.d("test11", "订单数量有::");
								sendMsg(handler, 4018, ""+msg);
							} else {
								Log.d("test11", "订单数量没有::");
								sendMsg(handler,err_code,msg);
							}
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							System.gc();
						} catch (JSONException e) {
							// Parse failures and a null reply both end without any handler
							// message.
							e.printStackTrace();
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取元宝明细
	 * @param context
	 * @param handler
	 * @param page_index
	 * @param page_size
	 */
	public void GetGoldData(final Context context,
			final Handler handler, final int page_index, final int page_size) {
		// Without a network this sends 3001 before returning and starts no request.
		if (CheckNetwork.isNetworkAvailable(context)) {

			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					config = (Config) context.getApplicationContext();
					PARAMS.put("app_id", AppConstant.APPID);
					PARAMS.put("member_id", config.getMemberId());
					PARAMS.put("client_key", config.getClientKey());
					PARAMS.put("page_index", page_index);
					PARAMS.put("page_size", page_size);

					System.out.println("PARAMS=" + PARAMS.keySet().toString());

					// The fresh instance is used only for reMap, which reads no instance state, so
					// the packed parameters are the same as with this instance.
					String resultStr = WebServiceUtils.callDotNetWS(
							"GetGoldDetail", new LoadServiceJsonUtil()
									.reMap(PARAMS));
					List<ActiveGold> activeGolds = new ArrayList<ActiveGold>();
					if (resultStr != null) {
						System.out.println("resultStr =" + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							// 是否成功 0-成功
							int ret = temp.getInt("ret");
							int code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							// Both ret and err_code must be 0. A non-zero err_code becomes what;
							// if err_code is 0 but ret is not, the else branch sends what 0 with
							// the msg String, so what 0 can carry either a String or the result
							// list.
							if (code == 0 && ret == 0) {
								JSONObject data = temp.getJSONObject("data");
								// The total is sent first as its own 10102 message holding a
								// decimal string, before the list is parsed, so a receiver gets
								// 10102 even when the list step later fails with 1 or finds no
								// rows and sends 2000.
								sendMsg(handler,
										10102,
										String.valueOf(data
												.getInt("total_number")));
								JSONArray goldArray = data
										.getJSONArray("gold_detail");
								if (goldArray != null && goldArray.length() > 0) {
									for (int j = 0; j < goldArray.length(); j++) {
										JSONObject jsActiveGold = goldArray
												.getJSONObject(j);
										ActiveGold activeGold = new ActiveGold();
										activeGold.setDetail(jsActiveGold
												.getString("name"));
										activeGold.setDate(jsActiveGold
												.getString("created_date"));
										activeGold.setGoldNumber(jsActiveGold
												.getInt("gold"));
										// Rows whose gold is 0 are dropped: for entries of 5, 0
										// and 3 gold the list holds two items. A non-empty array
										// whose rows are all 0 still sends what 0 with an empty
										// list.
										if (activeGold.getGoldNumber() != 0) {
											activeGolds.add(activeGold);
										}
									}
									sendMsg(handler, 0,
											activeGolds);
								} else {
									sendMsg(handler,
											2000,
											msg);
								}
							} else {
								sendMsg(handler,code,msg);
							}
						} catch (JSONException e) {
							// A missing or mistyped key anywhere, including gold_detail itself,
							// lands here and sends 1, possibly after 10102 was already sent.
							e.printStackTrace();
							sendMsg(handler, 1, null);
						}
					} else {
						sendMsg(handler, 10041, null);
					}
				}
			});
		} else {
			sendMsg(handler, 3001, null);
		}
	}
	
	/**
	 * 获取购物订单
	 * @param context
	 * @param handler
	 * @param page
	 * @param count
	 */
	public void GetOrderData(final Context context,
			final Handler handler, final int page, final int count) {
		if (CheckNetwork.isNetworkAvailable(context)) {

			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {
					// This call sends memberId, clientKey, count and page as separate parameters,
					// without reMap and without an app id.
					final String METHOD_NAME = "GetSaleOrdersByMemberId";
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					config = (Config) context.getApplicationContext();
					PARAMS.put("memberId", config.getMemberId());
					PARAMS.put("clientKey", config.getClientKey());
					PARAMS.put("count", count);
					PARAMS.put("page", page);
					System.out.println("PARAMS=" + PARAMS.keySet().toString());
					String resultStr = WebServiceUtils.callDotNetWS(
							METHOD_NAME, PARAMS);
					System.out.println("resultStr...." + resultStr);
					if (resultStr != null) {
						System.out.println("resultStr =" + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							// 是否成功 0-成功
							int ret = temp.getInt("ret");
							int code = temp.getInt("err_code");

							String msg = temp.getString("msg");
							if (code == 0 && ret == 0) {
								JSONObject data = temp.getJSONObject("data");
								// As in GetGoldData, 10102 with the total is sent before orders
								// are parsed, and an empty orders array sends 50 with the server
								// msg.
								sendMsg(handler,
										10102,
										String.valueOf(data
												.getInt("total_number")));
								JSONArray orders = data.getJSONArray("orders");
								System.out.println("orders.." + orders);
								if (orders != null && orders.length() > 0) {
									List<OrderDTO> odtos = new ArrayList<OrderDTO>();
									for (int j = 0; j < orders.length(); j++) {
										JSONObject ordersObj = orders
												.getJSONObject(j);

										OrderDTO order = new OrderDTO();
										// Every field is read with a strict getter, so one order
										// or product lacking any of these keys, or holding a price
										// that cannot be read as a number, fails the whole page
										// with code 1 and no list is sent.
										order.setID(ordersObj.getString("id"));
										order.setStatus(ordersObj.getInt("status"));
										order.setPrice(ordersObj.getDouble("price"));
										order.setDiscount(ordersObj
												.getDouble("discount"));
										order.setReferrer(ordersObj
												.getString("referrer"));
										order.setCreated_date(ordersObj
												.getString("created_date"));
										order.setPayment_date(ordersObj
												.getString("payment_date"));
										order.setDelivery_date(ordersObj
												.getString("delivery_date"));
										order.setCompleted_date(ordersObj
												.getString("completed_date"));
										order.setFullname(ordersObj
												.getString("fullname"));
										order.setMobile(ordersObj
												.getString("mobile"));
										order.setPhone(ordersObj
												.getString("phone"));
										order.setProvince_id(ordersObj
												.getString("province_id"));
										order.setCity_id(ordersObj
												.getString("city_id"));
										order.setArea_id(ordersObj
												.getString("area_id"));
										order.setTown_id(ordersObj
												.getString("town_id"));
										order.setStreet(ordersObj
												.getString("street"));
										order.setPostcode(ordersObj
												.getString("postcode"));
										order.setExpress_code(ordersObj
												.getString("express_code"));
										order.setExpress_company(ordersObj
												.getString("express_company"));
										JSONArray productsAry = ordersObj
												.getJSONArray("products");

										System.out.println("productsAry::"
												+ productsAry.length());
										System.out
												.println("productsAry::"
														+ productsAry);
										List<ProductDTO> pdtos = new ArrayList<ProductDTO>();
										// Each order's products are collected into a new list
										// attached with setProducts before the order is added, so
										// an order with an empty products array gets an empty
										// list.
										for (int k = 0; k < productsAry
												.length(); k++) {
											JSONObject proJs = productsAry
													.getJSONObject(k);
											System.out.println("ordersObj::"
													+ ordersObj);
											ProductDTO pdto = new ProductDTO();
											pdto.setOrder_id(proJs
													.getString("order_id"));
											pdto.setProduct_id(proJs
													.getString("product_id"));
											pdto.setImg_url(proJs
													.getString("img_url"));
											pdto.setProduct_name(proJs
													.getString("product_name"));
											pdto.setProduct_price(proJs
													.getDouble("product_price"));
											pdto.setQuantity(proJs
													.getInt("quantity"));
											pdto.setDiscount(proJs
													.getDouble("discount"));
											pdto.setRemark(proJs
													.getString("remark"));

											pdtos.add(pdto);
										}
										order.setProducts(pdtos);
										odtos.add(order);
									}
									// The finished list goes out as what 0 through the Object
									// overload.
									sendMsg(handler, 0,
											odtos);
								} else {
									sendMsg(handler, 50,
											msg);
								}
							} else {
								sendMsg(handler,code,msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							sendMsg(handler, 1, null);
						}
					} else {
						sendMsg(handler, 10041, null);
					}
				}
			});
		} else {
			sendMsg(handler, 3001, null);
		}
	}
	
	/**
	 * 加载我的任务数据
	 * @param context
	 * @param handler
	 */
	public void GetMyTaskData(final Context context,
			final Handler handler) {
		// As in GetGoldData, no network means 3001 and no request.
		if (CheckNetwork.isNetworkAvailable(context)) {
			Log.e("aTest", "start ");

			MyThread.startNewThread(new Runnable() {
				@Override
				public void run() {

					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("app_id", AppConstant.APPID);
					config = (Config) context.getApplicationContext();
					PARAMS.put("member_id", config.getMemberId());
					PARAMS.put("client_key", config.getClientKey());
					Log.e("PARAMS=", PARAMS.keySet().toString());
					String resultStr = WebServiceUtils.callDotNetWS(
							"GetTasksAndProgress", new LoadServiceJsonUtil()
									.reMap(PARAMS));
					if (resultStr != null) {
						Log.e("aTest", "resultStr : " + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							// 是否成功 0-成功
							int ret = temp.getInt("ret");
							int code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (code == 0 && ret == 0) {
								// tasks is read from inside data; a missing data object or tasks
								// array throws and sends 1.
								JSONArray goldArray = temp.getJSONObject(
										"data").getJSONArray("tasks");

								if (goldArray != null && goldArray.length() > 0) {
									List<Task> tempActiveGolds = new ArrayList<Task>();
									for (int j = 0; j < goldArray.length(); j++) {
										JSONObject jsActiveGold = goldArray
												.getJSONObject(j);
										Task task = new Task();
										task.setId(jsActiveGold.getInt("id"));
										task.setName(jsActiveGold
												.getString("name"));
										// The task's count is taken from finished_times, while
										// exp, gold and their _times fields are copied as given.
										task.setCount(jsActiveGold
												.getInt("finished_times"));
										task.setExp(jsActiveGold
												.getInt("exp"));
										task.setExp_times(jsActiveGold
												.getInt("exp_times"));
										task.setGold(jsActiveGold
												.getInt("gold"));
										task.setGold_times(jsActiveGold
												.getInt("gold_times"));

										tempActiveGolds.add(task);
									}
									// Success sends the task list as what 0; an empty tasks array
									// sends 2000 with the server msg, and unlike the gold and
									// order lists no 10102 total is sent.
									sendMsg(handler, 0,
											tempActiveGolds);
								} else {
									sendMsg(handler,
											2000, msg);
								}
							} else {
								sendMsg(handler, code, msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							sendMsg(handler, 1, null);
						}

					} else {
						// A null reply sends 10041, matching GetGoldData and GetOrderData.
						sendMsg(handler, 10041, null);
					}

				}
			});
		} else {
			sendMsg(handler, 3001, null);
		}
	}
}
