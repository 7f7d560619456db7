/*
 * Static helpers that call the app's .NET web service from a background thread and report each
 * result to the caller's Handler. Each method starts a Runnable through MyThread.startNewThread,
 * builds a request map from the app id and the member id and client key stored by
 * SharedPreferencesUtil, calls a named operation through WebServiceUtils.callDotNetWS and parses
 * the JSON reply. Most calls send their fields as one JSON string under the key "dataJson"; the
 * order, activation and recharge calls pass named fields directly. Replies come back as Messages
 * whose what holds 0, a fixed code or the server's code and whose obj holds the payload or server
 * text; some methods also write SharedPreferences or the local audio table first. Every public
 * method returns before the reply arrives, so callers must wait for the Handler message rather
 * than use the return value.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.DeviceInfoUtil;
import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.MyProgressBarDialogUtil;
import com.garberia.hypnotherapist.util.dowmmusic.entity.Statedownload;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.HttpUtil;
import com.garberia.hypnotherapist.util.web.WebServiceUtils;
import com.garberia.hypnotherapist.vip.mall.entity.ClientInformation;
import com.garberia.hypnotherapist.vip.mall.entity.OrderDTO;
import com.garberia.hypnotherapist.vip.mall.entity.ProductDTO;
import com.garberia.hypnotherapist.vip.mall.entity.ProductDetail;
import com.garberia.hypnotherapist.wxapi.Entity.WXPayEntity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 逻辑处理
 */
public class HypnotistWSUtil {
	/**
	 * GetHypnotistSleepReportForShare
	 * 
	 * @param context
	 * @param handler
	 * @param sleepID
	 * @param type
	 */
	public static void GetHypnotistSleepReportForShare(final Context context, final Handler handler, final String sleepID, final int type) {

		// Showing the progress dialog happens on the calling thread before the worker starts; if
		// it fails, the trace is printed and the share request still goes ahead.
		try {
			MyProgressBarDialogUtil.show(context, R.string.sharing);
		} catch (Exception e1) {
			try {
				e1.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("HypnotistWSUtil", "error");
				return;
			}
		}

		try {
			// The network call runs on a new thread so the caller is never blocked; anything
			// thrown inside run() is not seen by the outer catch.
			MyThread.startNewThread(new Runnable() {
				public void run() {
					// Shared request body: app id, stored member id and client key, plus the sleep
					// record to share.
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					param.put("sleep_id", sleepID);

					// 组成json数据
					JSONObject object = new JSONObject(param);
					// The map is serialized to one JSON string and sent as the single "dataJson"
					// parameter, the form this family of operations expects.
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					// Only the key names are logged, not the values, so the client key does not
					// reach the log here.
					Log.v("HypnotistWSUtil", "GetHypnotistSleepReportForShare::PARAMS::" + param.keySet());
					String resultStr = WebServiceUtils.callDotNetWS("GetSleepReportForShare", PARAMS);
					Log.v("HypnotistWSUtil", "GetHypnotistSleepReportForShare::resultStr::" + resultStr);

					// A null reply is reported as 10041, with the caller's type in arg1 as below.
					if (resultStr != null) {
						try {
							// getInt and getString throw if "err_code" or "msg" is missing; the
							// catch below only prints, so the Handler then gets no message at all.
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							Message message = Message.obtain();
							if (handler != null) {
								// On success what is 0 and obj is the share URL read from
								// data.url; a reply without data.url throws and sends nothing.
								if (err_code == 0) {
									JSONObject data = temp.getJSONObject("data");
									String url = data.getString("url");
									message.what = 0;
									message.obj = url;
									// arg1 echoes the caller's type on both branches, so one
									// Handler can tell which share target a reply belongs to.
									message.arg1 = type;
									handler.sendMessage(message);
								} else {
									// On failure the server's own err_code becomes what and its
									// text becomes obj, so the Handler must treat any non-zero
									// what from this call as an error.
									message.what = err_code;
									message.obj = msg;
									message.arg1 = type;
									handler.sendMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (handler != null) {
						handler.sendMessage(handler.obtainMessage(10041, type, 0));
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HypnotistWSUtil", "error");
		}
	}

	/**
	 * GetSleepDetailBySleepId
	 * 
	 * @param context
	 * @param handler
	 * @param sleepID
	 */
	public static void GetSleepDetailBySleepId(final Context context, final Handler handler, final String sleepID) {

		// Unlike the share request, no progress dialog is shown here.
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					param.put("sleep_id", sleepID);

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					// A null reply is dropped without notifying the Handler.
					String resultStr = WebServiceUtils.callDotNetWS("GetSleepDetailBySleepId", PARAMS);

					Log.v("HypnotistWSUtil", "GetSleepDetailBySleepId::resultStr::" + resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							Message message = Message.obtain();
							if (handler != null) {
								if (err_code == 0) {
									JSONObject data = temp.getJSONObject("data");
									// Both arrays are read before either is stored; if
									// "sleep_snore" is missing the exception fires first and
									// neither SyncUtil setter runs.
									JSONArray sleep_detail = data.getJSONArray("sleep_detail");
									JSONArray snoreData = data.getJSONArray("sleep_snore");

									// The detail and snore arrays are handed to SyncUtil before
									// 2029 is sent, so the Handler can read the stored data as
									// soon as it receives the message.
									SyncUtil.setSleepDetail(context, sleep_detail);
									SyncUtil.setSnoreData(context, snoreData);
									message.what = 2029;
									handler.sendMessage(message);
								} else {
									// Any non-zero err_code is reported as 2031 with the server
									// text, hiding the specific code from the Handler.
									message.what = 2031;
									message.obj = msg;
									handler.sendMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HypnotistWSUtil", "error");
		}
	}

	/**
	 * TaskShareHypnotistMixAudio
	 * 
	 * @param context
	 * @param handler
	 */
	public static void TaskShareHypnotistMixAudio(final Context context, final Handler handler) {

		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					Log.v("HypnotistWSUtil", "TaskShareHypnotistMixAudio::PARAMS::" + param.keySet());
					// The map carries no extra fields; the member is identified only by id and
					// client key.
					String resultStr = WebServiceUtils.callDotNetWS("TaskForShareMixAudio", PARAMS);
					Log.v("HypnotistWSUtil", "TaskShareHypnotistMixAudio::resultStr::" + resultStr);

					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							Message message = Message.obtain();
							if (handler != null) {
								if (err_code == 0) {
									JSONObject jsonObj = temp.getJSONObject("data");
									// what is the err_code itself on both branches, so success
									// arrives as 0 with the data JSONObject in obj and failure as
									// the server code with a String in obj.
									message.what = err_code;
									message.obj = jsonObj;
									handler.sendMessage(message);
								} else {
									message.what = err_code;
									message.obj = msg;
									handler.sendMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("AccsessMXTaskWSUtil", "error");
		}
	}

	/**
	 * TaskSignIn
	 * 
	 * @param context
	 * @param handler
	 */
	public static void TaskSignIn(final Context context, final Handler handler) {
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					Log.v("HypnotistWSUtil", "TaskSignIn::PARAMS::" + param.keySet());
					// A null reply is dropped without notifying the Handler.
					String resultStr = WebServiceUtils.callDotNetWS("TaskForSignIn", PARAMS);
					Log.v("HypnotistWSUtil", "TaskSignIn::resultStr::" + resultStr);

					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");

							Message message = Message.obtain();
							if (handler != null) {
								// Only a successful reply reaches the Handler (what 0, obj the
								// data object); a non-zero err_code is read but nothing is sent.
								if (err_code == 0) {
									JSONObject jsonObj = temp.getJSONObject("data");
									Log.v("HypnotistWSUtil", "TaskSignIn::jsonObj::" + jsonObj.toString());
									message.what = err_code;
									message.obj = jsonObj;
									handler.sendMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("HypnotistWSUtil", "error");
		}
	}

	/**
	 * 点赞
	 * 
	 * @param context
	 * @param handler
	 * @param thread_id
	 */
	public static void taskLikeThread(final Context context, final Handler handler, final int thread_id) {
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					// thread_id is put as an int, so it is serialized as a JSON number rather than
					// a string.
					param.put("thread_id", thread_id);

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					Log.v("HypnotistWSUtil", "TaskLikeThread::PARAMS::" + param.keySet());
					String resultStr = WebServiceUtils.callDotNetWS("TaskLikeThread", PARAMS);
					// A null reply is dropped; the result is only logged when one arrived.
					if (resultStr != null) {
						Log.v("HypnotistWSUtil", "TaskLikeThread::resultStr::" + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");

							Message message = Message.obtain();
							if (handler != null) {
								if (err_code == 0) {
									JSONObject jsonObj = temp.getJSONObject("data");
									Log.v("HypnotistWSUtil", "TaskLikeThread::jsonObj::" + jsonObj.toString());
									// Success is reported as 4018 with the data object in obj
									// rather than as err_code 0.
									message.what = 4018;
									message.obj = jsonObj;
									handler.sendMessage(message);
								} else {
									// Failure carries the server code in what and 4018 in arg1, so
									// the Handler can tell a failed like from other failures with
									// the same code.
									message.what = err_code;
									message.obj = msg;
									message.arg1 = 4018;
									handler.sendMessage(message);
								}
							}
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
	 * 打赏
	 * 
	 * @param context
	 * @param handler
	 * @param thread_id
	 */
	public static void taskReviewThread(final Context context, final Handler handler, final int thread_id) {
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					// thread_id is sent as a JSON number, as in taskLikeThread.
					param.put("thread_id", thread_id);

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					Log.v("HypnotistWSUtil", "TaskReviewThread::PARAMS::" + param.keySet());
					String resultStr = WebServiceUtils.callDotNetWS("TaskReviewThread", PARAMS);
					if (resultStr != null) {
						Log.v("HypnotistWSUtil", "TaskReviewThread::resultStr::" + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");

							Message message = Message.obtain();
							if (handler != null) {
								if (err_code == 0) {
									JSONObject jsonObj = temp.getJSONObject("data");
									Log.v("HypnotistWSUtil", "TaskReviewThread::jsonObj::" + jsonObj.toString());
									// Success is reported as 4019 with the data object in obj.
									message.what = 4019;
									message.obj = jsonObj;
									handler.sendMessage(message);
								} else {
									// Failure sends the server code and text; arg1 stays 0 because
									// Message.obtain returns a cleared message, so unlike
									// taskLikeThread the request type is not tagged.
									message.what = err_code;
									message.obj = msg;
									handler.sendMessage(message);
								}
							}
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
	 * Requests payment parameters for an existing order and delivers them to the Handler as a
	 * WXPayEntity.
	 */
	public static void getWXPayInfo(final Context context, final Handler handler, final String orderId) {

		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					param.put("order_id", orderId);

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);
					Log.v("HypnotistWSUtil", "getWXPayInfo::PARAMS::" + param.keySet());

					// A null reply is dropped without notifying the Handler.
					String resultStr = WebServiceUtils.callDotNetWS("GetWXPayInfo", PARAMS);
					if (resultStr != null) {
						Log.v("HypnotistWSUtil", "getWXPayInfo::resultStr::" + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							Message message = Message.obtain();
							if (handler != null) {
								if (err_code == 0) {
									JSONObject jsonObj = temp.getJSONObject("data");
									// The seven fields are copied one by one from data; if any key
									// is missing getString throws, the partly filled entity is
									// discarded and no message is sent.
									WXPayEntity entity = new WXPayEntity();
									entity.setAppId(jsonObj.getString("appid"));
									entity.setNoncestr(jsonObj.getString("noncestr"));
									entity.setWXPayPackage(jsonObj.getString("package"));
									entity.setPartnerId(jsonObj.getString("partnerid"));
									entity.setPrepayId(jsonObj.getString("prepayid"));
									entity.setSign(jsonObj.getString("sign"));
									entity.setTimestamp(jsonObj.getString("timestamp"));
									// Success is reported as 4020 with the entity in obj; failure
									// below uses the server code and text.
									message.what = 4020;
									message.obj = entity;
									handler.sendMessage(message);
									Log.v("HypnotistWSUtil", "getWXPayInfo::entity::" + entity.toString());
								} else {
									message.what = err_code;
									message.obj = msg;
									handler.sendMessage(message);
								}
							}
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
	 * Submits a sale order built from the caller's OrderDTO and fills in the server-assigned id,
	 * price and status on that same object.
	 */
	public static OrderDTO getSubmintSaleOrder(final Context context, final Handler handler, final OrderDTO mOrderDTO) {
		// The dialog is shown on the calling thread before the worker starts; nothing in this
		// method closes it.
		MyProgressBarDialogUtil.show(context, R.string.cancle_sumbit_ing);

		MyThread.startNewThread(new Runnable() {
			public void run() {
				try {
					HashMap<String, Object> param = new HashMap<String, Object>();
					// This operation takes named parameters directly, with camelCase keys, instead
					// of the "dataJson" wrapper used above.
					param.put("memberId", SharedPreferencesUtil.getMemberId(context));
					param.put("clientKey", SharedPreferencesUtil.getCilenKey(context));

					JSONObject orderJson = new JSONObject();
					// Fields the form does not collect (referrer, phone, town_id) are sent as
					// empty strings.
					orderJson.put("referrer", "");
					orderJson.put("fullname", mOrderDTO.getFullname());
					orderJson.put("mobile", mOrderDTO.getMobile());
					orderJson.put("phone", "");
					orderJson.put("province_id", mOrderDTO.getProvince_id());
					orderJson.put("city_id", mOrderDTO.getCity_id());
					orderJson.put("area_id", mOrderDTO.getArea_id());
					orderJson.put("town_id", "");
					orderJson.put("street", mOrderDTO.getStreet());
					orderJson.put("postcode", mOrderDTO.getPostcode());
					JSONArray jsonArray = new JSONArray();
					JSONObject products = new JSONObject();
					// Only the first product in the DTO is sent; an empty product list throws here
					// and ends in the 10041 reply from the catch below.
					ProductDTO dto = mOrderDTO.getProducts().get(0);
					products.put("product_id", dto.getProduct_id());
					products.put("quantity", dto.getQuantity());
					products.put("discount", dto.getDiscount());
					products.put("promotion_type", dto.getPromotion_type());
					products.put("remark", dto.getRemark());
					jsonArray.put(products);
					orderJson.put("products", jsonArray);
					// The order itself travels as a JSON string inside the orderJson parameter,
					// not as a nested object.
					param.put("orderJson", orderJson.toString());

					System.err.println("param" + param.keySet());

					String resultStr = WebServiceUtils.callDotNetWS("SubmitSaleOrder", param);
					if (resultStr != null) {
						Log.d("test", "提交订单返回JSON::" + resultStr);
						JSONObject reString = new JSONObject(resultStr);
						// This reply reports its status in "ret", not "err_code".
						int ret = reString.getInt("ret");
						String msg = reString.getString("msg");
						if (ret == 0) {
							JSONObject data = reString.getJSONObject("data");
							int order_id = data.getInt("order_id");
							double price = data.getDouble("price");
							int status = data.getInt("status");
							// The reply values are written into the caller's DTO before it is sent
							// as obj with what 0; for example order_id 1234 becomes the string id
							// "1234".
							mOrderDTO.setID(String.valueOf(order_id));
							mOrderDTO.setPrice(price);
							mOrderDTO.setStatus(status);
							mOrderDTO.setID(String.valueOf(order_id));
							sendMsg(0, handler, mOrderDTO);
						} else {
							// A non-zero ret is passed through as what, with the server text in
							// obj.
							sendMsg(ret, handler, msg);
						}
					} else {
						sendMsg(10041, handler, null);
					}
				} catch (Exception e) {
					// Every exception, including a malformed reply or a missing data field, is
					// reported as 10041 with null obj, the same code used for a null reply.
					sendMsg(10041, handler, null);
					Log.v("test", "服务器有问题：：" + e.toString());
				}
			}
		});

		// Returned at once, before the worker has run; id, price and status are only set once the
		// 0 message is sent.
		return mOrderDTO;
	}

	/**
	 * Submits a one-product sale order built from a product detail and the buyer's address data,
	 * reporting the new order id to the Handler.
	 */
	public static void getSubmitSaleOrder(final Context context, final Handler handler, final ProductDetail productDetail, final ClientInformation information) {
		MyThread.startNewThread(new Runnable() {
			public void run() {
				try {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("memberId", SharedPreferencesUtil.getMemberId(context));
					param.put("clientKey", SharedPreferencesUtil.getCilenKey(context));

					// Same order layout as getSubmintSaleOrder, but filled from ClientInformation
					// and ProductDetail.
					JSONObject orderJson = new JSONObject();
					orderJson.put("referrer", "");
					orderJson.put("fullname", information.getFullname());
					orderJson.put("mobile", information.getMobile());
					orderJson.put("phone", "");
					orderJson.put("province_id", information.getProvince_id());
					orderJson.put("city_id", information.getCity_id());
					orderJson.put("area_id", information.getArea_id());
					orderJson.put("town_id", "");
					orderJson.put("street", information.getStreet());
					orderJson.put("postcode", information.getPostcode());
					JSONArray jsonArray = new JSONArray();
					JSONObject products = new JSONObject();
					products.put("product_id", productDetail.getId());
					products.put("quantity", productDetail.getQuantity());
					// Discount is always 0 and promotion type always 1 for this path.
					products.put("discount", 0);
					products.put("promotion_type", 1);
					products.put("remark", productDetail.getRemark());
					jsonArray.put(products);
					orderJson.put("products", jsonArray);
					param.put("orderJson", orderJson.toString());

					System.err.println("param" + param.keySet());

					String resultStr = WebServiceUtils.callDotNetWS("SubmitSaleOrder", param);
					if (resultStr != null) {
						JSONObject reString = new JSONObject(resultStr);
						int ret = reString.getInt("ret");
						String msg = reString.getString("msg");
						if (ret == 0) {
							JSONObject data = reString.getJSONObject("data");
							int order_id = data.getInt("order_id");
							// On success obj is the order id as a boxed Integer.
							sendMsg(0, handler, order_id);
						} else {
							// Every failure, server-side or local, is collapsed to what 2000 with
							// a String in obj, so the Handler cannot tell the cases apart by code.
							sendMsg(2000, handler, msg);
						}
					} else {
						sendMsg(2000, handler, context.getString(R.string.json_error_1));
					}
				} catch (Exception e) {
					sendMsg(2000, handler, context.getString(R.string.json_error_1));
				}
			}
		});
	}

	/**
	 * Fetches the member's audio list, stores it in the local "audio_new" table, then tells the
	 * Handler to reload.
	 */
	public static void getMemberAudios(final Context context, final Handler handler) {
		MyThread.startNewThread(new Runnable() {
			public void run() {
				try {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);
					Log.v("getMemberAudios", "params::" + param.keySet());
					// The reply uses "ret" as its status field, like the order calls.
					String resultStr = WebServiceUtils.callDotNetWS("GetMemberAudios", PARAMS);
					Log.v("getMemberAudios", "resultStr::" + resultStr);
					if (resultStr != null) {
						JSONObject temp = new JSONObject(resultStr);
						int ret = temp.getInt("ret");
						String msg = temp.getString("msg");
						if (ret == 0) {
							JSONObject data = temp.getJSONObject("data");
							// getJSONArray throws rather than returning null when "audios" is
							// missing, which lands in the catch below.
							JSONArray audios = data.getJSONArray("audios");
							// An empty list is reported as error 2000 with the generic error text,
							// the same as a failed call.
							if (audios != null && audios.length() > 0) {
								// 解析音乐
								setMemberAudios(context, audios);
								sendMsg(2034, handler, null);
							} else {
								sendMsg(2000, handler, context.getString(R.string.json_error_1));
							}
						} else {
							sendMsg(2000, handler, msg);
						}
					} else {
						sendMsg(2000, handler, context.getString(R.string.json_error_1));
					}
				} catch (Exception e) {
					sendMsg(2000, handler, context.getString(R.string.json_error_1));
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Writes audio entries from index 41 onward into the "audio_new" table, skipping entries whose
	 * local row does not pass the status check below.
	 */
	private static void setMemberAudios(Context context, JSONArray array) {
		Log.v("setMemberAudios", "array::" + array.toString());
		Log.v("setMemberAudios", "array.size::" + array.length());
		// One helper is opened for the whole loop and closed in the finally block on every path.
		DBHelper dbHelper = new DBHelper(context);
		try {
			// Entries at indices 0 to 40 are never stored; with 45 entries only indices 41 to 44
			// are written, and with 41 or fewer nothing is.
			if (array.length() > 41) {
				for (int i = 41; i < array.length(); i++) {
					try {
						JSONObject object = (JSONObject) array.get(i);
						Log.v("setMemberAudios", object.toString());

						String audioID = object.getString("audio_id");
						String type = object.getString("type");
						String name = object.getString("name");
						String url = object.getString("url");
						// Every row this method writes gets status 4.
						int status = 4;
						// An empty name is replaced by the audio id so the stored row always has a
						// display name.
						if (name.equals("") || name == null) {
							name = audioID;
						}

						// A new SongIfcImpl on the same table is created for each entry.
						SongIfc songIfc = new SongIfcImpl(context, "audio_new");
						Song song = songIfc.findSongByAudioId(audioID);
						// replaceAudio runs only when the local lookup has no path, a status other
						// than 3 and below 5, and an audio id different from this entry's;
						// otherwise the row is left untouched and only logged.
						if (song.getPath() == null && song.getStatus() != 3 && song.getStatus() < 5 && song.getAudioId() != Integer.valueOf(audioID)) {
							dbHelper.replaceAudio("audio_new", audioID, SharedPreferencesUtil.getMemberId(context), type, name, url, status);
							Log.v("setMemberAudios", "insert");
						} else {
							Log.v("setMemberAudios", "song::" + song.toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
			} else {
				Log.v("setMemberAudios", "ok");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.close();
		}
	}

	/**
	 * Fetches one advertisement and persists its open type, image and target URL for later
	 * display; the caller is not notified.
	 */
	public static void getAd(final Context context, final String ad_id) {
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> param = new HashMap<String, Object>();
					// Request fields describe the device: app version, device id, model, OS
					// version, screen size from MainActivity's static fields, IP, network type and
					// carrier.
					param.put("ad_id", ad_id);
					param.put("app_id", AppConstant.APPID);
					param.put("app_version", DeviceInfoUtil.getVersionName(context));
					param.put("device_id", DeviceInfoUtil.getDeviceID(context));
					param.put("device_model", android.os.Build.MODEL);
					param.put("device_os", "Android");
					param.put("device_os_version", android.os.Build.VERSION.RELEASE);
					param.put("device_resolution_width", MainActivity.screenW);
					param.put("device_resolution_height", MainActivity.screenH);
					param.put("ip", HttpUtil.GetNetIp(context));
					param.put("network", DeviceInfoUtil.getNetWorkType(context));
					param.put("carrier", DeviceInfoUtil.getIMSI(context));

					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();

					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);

					Log.v("getAd", "PARAMS::" + PARAMS);
					String resultStr = WebServiceUtils.callDotNetWS("GetAD", PARAMS);
					if (resultStr != null) {
						Log.v("getAd", "resultStr::" + resultStr);
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							if (err_code == 0) {
								JSONObject data = temp.getJSONObject("data");
								JSONArray ads = data.getJSONArray("ad");
								// Only the first ad is used; an empty array throws and is caught
								// below, leaving the stored ad unchanged.
								JSONObject ad = ads.getJSONObject(0);
								// Only these two ad ids are recognized: the first stores into slot
								// 0, the second into slot 1, and the slot index is passed to both
								// setADOpenType and downloadADPic; any other id parses the reply
								// but stores nothing.
								if (ad_id.equals("b2166d2af0597ab606a347eff6ffb27a")) { // 主页面AD
									SharedPreferencesUtil.setADOpenType(context, 0, ad.getInt("type"));
									DownPhotoUtil.downloadADPic(context, 0, ad.getString("img_url"));
									SharedPreferencesUtil.setMainADURL(context, ad.getString("ad_url"));
								} else if (ad_id.equals("55d3374e9f3d88ecd5fb562d7a449e65")) {// 横屏AD
									SharedPreferencesUtil.setADOpenType(context, 1, ad.getInt("type"));
									DownPhotoUtil.downloadADPic(context, 1, ad.getString("img_url"));
									SharedPreferencesUtil.setHoriADURL(context, ad.getString("ad_url"));
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							Log.v("getAd", "error");
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param audioID
	 * @param context
	 * @param handler
	 */
	public static void deleteMemberAudio(final int audioID, final Context context, final Handler handler) {
		// Deletes the audio on the server, and only after a successful reply removes its local row
		// as well.
		MyThread.startNewThread(new Runnable() {
			public void run() {
				try {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					// audio_id is sent as a JSON number.
					param.put("audio_id", audioID);
					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();
					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);
					Log.v("deleteMemberAudio", "params::" + param.keySet());
					String resultStr = WebServiceUtils.callDotNetWS("DeleteMemberAudio", PARAMS);
					if (resultStr != null) {
						Log.v("deleteMemberAudio", "resultStr::" + resultStr);
						JSONObject temp = new JSONObject(resultStr);
						int ret = temp.getInt("ret");
						String msg = temp.getString("msg");
						if (ret == 0) {
							// The Handler is notified before the local row is deleted, so it may
							// run while the row still exists.
							sendMsg(0, handler, msg);
							/**
							 * 删除成功后删除本地音乐
							 */
							SongIfc songIfc = new SongIfcImpl(context, "audio_new");
							// The local delete happens only for ret 0; a failed server call leaves
							// the local row in place.
							songIfc.deleteByAudioID(audioID);
						} else {
							sendMsg(2000, handler, msg);
						}
					} else {
						// A null reply and any exception both give what 2000 with the generic
						// error text.
						sendMsg(2000, handler, context.getString(R.string.json_error_1));
					}
				} catch (Exception e) {
					sendMsg(2000, handler, context.getString(R.string.json_error_1));
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获得组合音频
	 * 
	 * @param mix_audio_id
	 * @param context
	 * @param handler
	 */
	public static void getMixAudio(final String mix_audio_id, final Context context, final Handler handler) {
		// Looks up the component audio URLs of a mix and hands them to the Handler unparsed.
		MyThread.startNewThread(new Runnable() {
			public void run() {
				try {
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("app_id", AppConstant.APPID);
					param.put("member_id", SharedPreferencesUtil.getMemberId(context));
					param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
					param.put("mix_audio_id", mix_audio_id);

					// 组成json数据
					JSONObject object = new JSONObject(param);
					String infoJson = object.toString();
					HashMap<String, String> PARAMS = new HashMap<String, String>();
					PARAMS.put("dataJson", infoJson);
					Log.v("getMixAudio", "params::" + param.keySet());

					String resultStr = WebServiceUtils.callDotNetWS("GetAudiosURLByMixAudioId", PARAMS);
					if (resultStr != null) {
						Log.v("getMixAudio", "resultStr::" + resultStr);
						JSONObject temp = new JSONObject(resultStr);
						int ret = temp.getInt("ret");
						String msg = temp.getString("msg");
						if (ret == 0) {
							JSONObject data = temp.getJSONObject("data");
							JSONArray audios = data.getJSONArray("audios");
							// On success obj is the raw JSONArray from data.audios; the Handler
							// must parse it.
							sendMsg(0, handler, audios);
						} else {
							sendMsg(2000, handler, msg);
						}
					} else {
						sendMsg(2000, handler, context.getString(R.string.json_error_1));
					}
				} catch (Exception e) {
					sendMsg(2000, handler, context.getString(R.string.json_error_1));
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 骨传导耳机激活
	 * 
	 * @param context
	 * @param handler
	 * @param cardNumber
	 * @param pinNumber
	 */
	public static void Activate(final Context context, final Handler handler, final String cardNumber, final String pinNumber) {
		// Activates a card-based device for the member; parameters are passed directly, not
		// wrapped in "dataJson".
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", SharedPreferencesUtil.getMemberId(context));
					PARAMS.put("clientKey", SharedPreferencesUtil.getCilenKey(context));
					PARAMS.put("cardNumber", cardNumber);
					PARAMS.put("pinNumber", pinNumber);
					PARAMS.put("deviceId", DeviceInfoUtil.getDeviceId(context));
					// The reply's status key is "err_code" here, unlike the audio and order calls
					// that use "ret".
					String resultStr = WebServiceUtils.callDotNetWS("ActivateForBoneConduction", PARAMS);
					Log.v("activate", "resultStr::" + resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// Success and failure both carry the server text in obj; what is 0
								// or the server's code.
								sendMsg(0, handler, msg);
							} else {
								sendMsg(err_code, handler, msg);
							}
						} catch (Exception e) {
							// A malformed reply is reported as 2000 with null obj, the same as a
							// null reply.
							sendMsg(2000, handler, null);
							e.printStackTrace();
						}
					} else {
						sendMsg(2000, handler, null);
					}
				}
			});
		} catch (Exception e) {
			// The outer catch only covers starting the thread; failures inside run() are handled
			// there.
			sendMsg(2000, handler, null);
			e.printStackTrace();
		}
	}

	/**
	 * 骨传导耳机金币激活
	 * 
	 * @param context
	 * @param handler
	 */
	public static void GoldActivateForBoneConduction(final Context context, final Handler handler) {
		// Activates the same device type using the member's gold balance rather than a card, so
		// only member id and client key are sent.
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", SharedPreferencesUtil.getMemberId(context));
					PARAMS.put("clientKey", SharedPreferencesUtil.getCilenKey(context));
					String resultStr = WebServiceUtils.callDotNetWS("GoldActivateForBoneConduction", PARAMS);
					Log.v("GoldActivateForBoneConduction", "resultStr::" + resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							// Any non-zero err_code is passed through unchanged to the Handler.
							if (err_code == 0) {
								sendMsg(0, handler, msg);
							} else {
								sendMsg(err_code, handler, msg);
							}
						} catch (Exception e) {
							sendMsg(2000, handler, null);
							e.printStackTrace();
						}
					} else {
						sendMsg(2000, handler, null);
					}
				}
			});
		} catch (Exception e) {
			sendMsg(2000, handler, null);
			e.printStackTrace();
		}
	}

	/**
	 * 用卡充值金币
	 * 
	 * @param context
	 * @param handler
	 * @param cardNumber
	 * @param pinNumber
	 */
	public static void GoldRecharge(final Context context, final Handler handler, final String cardNumber, final String pinNumber) {
		// Redeems a recharge card and adds the granted gold to the locally stored balance.
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", SharedPreferencesUtil.getMemberId(context));
					PARAMS.put("clientKey", SharedPreferencesUtil.getCilenKey(context));
					PARAMS.put("cardNumber", cardNumber);
					PARAMS.put("pinNumber", pinNumber);
					String resultStr = WebServiceUtils.callDotNetWS("RechargeableGoldWithCard", PARAMS);
					Log.v("GoldRecharge", "resultStr::" + resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// data is read before the message is sent, so a missing "data"
								// object throws and only 2000 reaches the Handler.
								JSONObject data = temp.getJSONObject("data");
								// The message is sent before the local balance is updated, so a
								// Handler reading the balance right away may see the old value.
								sendMsg(0, handler, msg);
								int gold = data.getInt("gold");
								// The granted amount is added to the stored balance, e.g. 120
								// stored plus 30 granted stores 150; it is not replaced by a
								// server total.
								SharedPreferencesUtil.setGold(context, SharedPreferencesUtil.getGold(context) + gold);
								// The toast text is built from two string resources with the
								// granted amount between them.
								Statedownload.showToasts(context, context.getResources().getString(R.string.gold_recharge_success) + gold
										+ context.getResources().getString(R.string.gold_recharge_success2));
							} else {
								sendMsg(err_code, handler, msg);
							}
						} catch (Exception e) {
							sendMsg(2000, handler, null);
							e.printStackTrace();
						}
					} else {
						sendMsg(2000, handler, null);
					}
				}
			});
		} catch (Exception e) {
			sendMsg(2000, handler, null);
			e.printStackTrace();
		}
	}

	/**
	 * 枕头激活
	 * 
	 * @param context
	 * @param handler
	 * @param cardNum
	 * @param psw
	 */
	public static void ActivateForPillow(final Context context, final Handler handler, final String cardNum, final String psw) {
		// Activates a pillow device with card number and password and records the activation
		// locally.
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", SharedPreferencesUtil.getMemberId(context));
					PARAMS.put("clientKey", SharedPreferencesUtil.getCilenKey(context));
					PARAMS.put("cardNumber", cardNum);
					PARAMS.put("pinNumber", psw);
					PARAMS.put("deviceId", DeviceInfoUtil.getDeviceID(context));
					String resultStr = WebServiceUtils.callDotNetWS("ActivateForPillow", PARAMS);
					Log.v("ActivateForPillow", "resultStr::" + resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// The local flag is set before the message is sent, so the Handler
								// already sees it as activated.
								SharedPreferencesUtil.setActivatePillow(context, true);
								sendMsg(0, handler, msg);
							} else {
								sendMsg(err_code, handler, msg);
							}
						} catch (Exception e) {
							sendMsg(2000, handler, null);
							e.printStackTrace();
						}
					} else {
						sendMsg(2000, handler, null);
					}
				}
			});
		} catch (Exception e) {
			sendMsg(2000, handler, null);
			e.printStackTrace();
		}
	}

	/**
	 * 头垫激活
	 * 
	 * @param context
	 * @param handler
	 * @param cardNum
	 * @param psw
	 */
	public static void ActivateForHeadPad(final Context context, final Handler handler, final String cardNum, final String psw) {
		// Same flow as ActivateForPillow, but calls the headrest operation and sets the head pad
		// flag.
		try {
			MyThread.startNewThread(new Runnable() {
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", SharedPreferencesUtil.getMemberId(context));
					PARAMS.put("clientKey", SharedPreferencesUtil.getCilenKey(context));
					PARAMS.put("cardNumber", cardNum);
					PARAMS.put("pinNumber", psw);
					PARAMS.put("deviceId", DeviceInfoUtil.getDeviceID(context));
					String resultStr = WebServiceUtils.callDotNetWS("ActivateForHeadrest", PARAMS);
					Log.v("ActivateForHeadPad", "resultStr::" + resultStr);
					if (resultStr != null) {
						try {
							JSONObject temp = new JSONObject(resultStr);
							int err_code = temp.getInt("err_code");
							String msg = temp.getString("msg");
							if (err_code == 0) {
								// The flag is written only on err_code 0; a failure leaves any
								// previous value unchanged.
								SharedPreferencesUtil.setActivateHeadPad(context, true);
								sendMsg(0, handler, msg);
							} else {
								sendMsg(err_code, handler, msg);
							}
						} catch (Exception e) {
							sendMsg(2000, handler, null);
							e.printStackTrace();
						}
					} else {
						sendMsg(2000, handler, null);
					}
				}
			});
		} catch (Exception e) {
			sendMsg(2000, handler, null);
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh Message with the given code and payload and posts it; handler must not be
	 * null, since sendMessage is called on it directly inside the worker thread.
	 */
	private static void sendMsg(int flag, Handler handler, Object msg) {
		Message message = new Message();
		message.what = flag;
		message.obj = msg;
		handler.sendMessage(message);
	}
}
