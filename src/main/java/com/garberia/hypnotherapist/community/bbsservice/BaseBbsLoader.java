/*
 * Defines a base for loaders that make one blocking web-service call while being constructed and
 * pass the reply to a subclass. Each constructor stores its arguments and then calls loadData.
 * loadData chooses how to pack the request from requestType, sends it with WebServiceClient, and
 * on err_code 0 hands the whole reply object to parseResponse. A missing network, an empty reply
 * or a nonzero err_code sets errorMessage and, when a handler is given, posts a Message to it.
 * resultMap and dataList are shared with subclasses, which fill them in parseResponse.
 */
package com.garberia.hypnotherapist.community.bbsservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBbsLoader<T> {
	protected int total;
	protected String dataString;
	protected boolean finished = false;
	// 0 = params sent as dataJson, 1 = member id only, 2 = post with pictures
	private int requestType = 0;
	protected Context context;
	protected Handler handler;
	protected String action;
	private int memberId;
	protected HashMap<String, Object> resultMap;
	protected List<T> dataList;
	protected T dataItem;
	protected String errorMessage;
	protected HashMap<String, Object> params;

	public int getTotal() {
		return total;
	}

	public String getDataString() {
		return dataString;
	}

	public boolean isFinished() {
		return finished;
	}

	public HashMap<String, Object> getResultMap() {
		return resultMap;
	}

	public T getDataItem() {
		return dataItem;
	}

	public List<T> getDataList() {
		return dataList;
	}

	/**
	 * With requestType 1 only memberId is sent; params stays null.
	 */
	protected BaseBbsLoader(Context context, String action, int memberId,
			Handler handler, int requestType) {
		this.context = context;
		this.action = action;
		this.memberId = memberId;
		this.requestType = requestType;
		this.handler = handler;
		// Loading starts here, so parseResponse runs before any subclass constructor body or field
		// initializer and must not depend on them; the calling thread blocks until the request
		// ends.
		loadData();
	}

	protected BaseBbsLoader(Context context, String action,
			HashMap<String, Object> params, Handler handler, int requestType) {
		this.context = context;
		this.action = action;
		this.params = params;
		this.handler = handler;
		this.requestType = requestType;
		loadData();
	}

	/**
	 * Leaves requestType at its default 0, so params go out serialized under dataJson; memberId
	 * stays 0.
	 */
	protected BaseBbsLoader(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		this.context = context;
		this.action = action;
		this.params = params;
		this.handler = handler;
		loadData();
	}

	/**
	 * Resets resultMap and dataList on every call; "list" holds the same dataList instance, so
	 * items a subclass adds to dataList appear in the map without a second put.
	 */
	protected void loadData() {
		String responseResult = null;
		resultMap = new HashMap<String, Object>();
		dataList = new ArrayList<T>();
		resultMap.put("list", dataList);
		resultMap.put("total", 0);
		if (NetworkUtil.isNetworkAvailable(context)) {
			if (requestType == 1) {
				responseResult = WebServiceClient.requestServer(action,
						buildMemberParams(memberId));
			} else if (requestType == 0) {
				responseResult = WebServiceClient.requestServer(action,
						buildDataJsonParams(params));
			} else if (requestType == 2) {
				responseResult = WebServiceClient.requestServer(action,
						buildBbsPostParams(params));
			}
			Log.v("BaseLoadBBSServiceJson", action + "::" + responseResult);
			if (responseResult != null) {
				try {
					JSONObject resultObject = new JSONObject(responseResult);
					int resultCode = resultObject.getInt("err_code");
					String message = resultObject.getString("msg");
					// Only err_code 0 reaches parseResponse; the base posts no success message, so
					// the subclass decides what the handler receives.
					if (resultCode == 0) {
						parseResponse(resultObject);
					} else {
						if (handler != null) {
							postResult(handler, resultCode, message);
						}
						errorMessage = message;
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					System.gc();
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");
				}
			} else {
				if (handler != null) {
					Log.e("tkz", "服务器没有响应：：：" + action);
					// Code 3000 is shared with the no-network case; the two differ only in obj,
					// which is this text here and null there.
					postResult(handler, 3000, "服务器没有响应");
				}
				errorMessage = "服务器没有响应";
			}
		} else {
			if (handler != null) {
				Log.e("tkz", "没有链接网络：：：" + action);
				postResult(handler, 3000, null);
			}
			errorMessage = "没有连接网络";
		}
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	protected abstract void parseResponse(JSONObject jsonObject);

	/**
	 * Takes a Message from the global pool and queues it, so the handler processes it on its own
	 * thread after this returns; a null handler drops it. A bare null third argument selects this
	 * String overload.
	 */
	protected void postResult(Handler handler, int code, String message) {
		Message msg = Message.obtain();
		msg.what = code;
		msg.obj = message;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	protected void postResult(Handler handler, int code, Object object) {
		Message msg = Message.obtain();
		msg.what = code;
		msg.obj = object;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * Affects only later loadData calls, since the constructor has already loaded; params must be
	 * non-null because the log line reads from it.
	 */
	public void setParams(HashMap<String, Object> params) {
		this.params = params;
		Log.v("test", "setParam::" + params.get("search_type"));
	}

	protected HashMap<String, Object> buildMemberParams(int memberId) {
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("memberId", memberId);
		Log.d("test", "dataMap::" + dataMap.toString());
		return dataMap;
	}

	/**
	 * Serializes the whole map into one JSON string under the single key dataJson, e.g. a map with
	 * page=1 becomes dataJson = {"page":1}.
	 */
	protected HashMap<String, Object> buildDataJsonParams(
			HashMap<String, Object> params) {
		final String json = new JSONObject(params).toString();
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dataJson", json);
		Log.d("test", "dataMap::" + dataMap.keySet());
		return dataMap;
	}

	/**
	 * Copies only app_id, member_id, client_key, thread_id and content through toString, so each
	 * must be present and non-null or a NullPointerException is thrown; other keys are dropped.
	 */
	protected HashMap<String, Object> buildBbsPostParams(
			HashMap<String, Object> params) {
		HashMap<String, String> subMap = new HashMap<String, String>();
		subMap.put("app_id", params.get("app_id")
				.toString());
		subMap.put("member_id", params.get("member_id")
				.toString());
		subMap.put("client_key", params.get("client_key")
				.toString());
		subMap.put("thread_id", params.get("thread_id")
				.toString());
		subMap.put("content", params.get("content")
				.toString());
		final JSONObject object = new JSONObject(subMap);
		JSONArray arrays = new JSONArray();
		JSONObject pic = new JSONObject();
		// pics becomes a one-element array holding an object with its text as name, e.g. "a.jpg"
		// gives "pics":[{"name":"a.jpg"}]; absent or null pics leaves the key out.
		if (params.containsKey("pics")
				&& params.get("pics") != null) {
			try {
				pic.put("name", params.get("pics")
						.toString());
				arrays.put(pic);
				object.put("pics", arrays);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.e("test", "object::" + object.names());
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dataJson", object.toString());
		return dataMap;
	}
}
