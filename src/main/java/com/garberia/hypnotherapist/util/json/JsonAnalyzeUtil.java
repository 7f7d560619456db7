/*
 * Reads single top-level fields from a JSON reply string and passes results to an Android Handler.
 * getRet, getMsg and getErrorCode each parse the whole string again with JSONTokener and read one
 * key: ret, message or err_code. On a JSONException they log it and return -1 or a fixed default
 * text. sendMsg packs a what code and a payload into a Message for a Handler.
 */
package com.garberia.hypnotherapist.util.json;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json解析类
 */
public class JsonAnalyzeUtil {

	/**
	 * Json解析ret，解析失败返回-1
	 */
	public static int getRet(String js) {
		// -1 is returned both for unparseable text and for a reply without a ret key, so
		// {"message":"x"} gives -1, the same as a reply whose ret really is -1.
		int ret = -1;
		JSONTokener jsonParser;
		try {
			jsonParser = new JSONTokener(js);
			// Only a JSONException falls back to the default. If the top level is an array such as
			// [1], nextValue returns a JSONArray, and the cast throws ClassCastException out to
			// the caller.
			JSONObject instance = (JSONObject) jsonParser.nextValue();
			ret = instance.getInt("ret");
		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return ret;
	}

	/**
	 * Json解析message
	 */
	public static String getMsg(String js) {
		// This default text is returned when the reply has no message key or does not parse.
		String status = "未知异常";
		JSONTokener jsonParser;
		try {
			jsonParser = new JSONTokener(js);
			JSONObject instance = (JSONObject) jsonParser.nextValue();
			status = instance.getString("message");
		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return status;
	}

	/**
	 * Json解析err_code，解析失败返回-1
	 */
	public static int getErrorCode(String js) {
		JSONTokener jsonParser;
		// err_code is read the same way as ret: a missing key or a parse failure leaves -1.
		int err_code = -1;
		try {
			jsonParser = new JSONTokener(js);
			JSONObject instance = (JSONObject) jsonParser.nextValue();
			err_code = instance.getInt("err_code");
		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return err_code;
	}

	/**
	 * 通过Handler发送消息
	 * 
	 * @param handler
	 * @param whatId
	 * @param objs
	 */
	public static void sendMsg(Handler handler, int whatId, Object objs) {
		// The Message is built before the null check, so with a null handler the call does
		// nothing. A non-null handler receives the message on the thread that owns its Looper.
		Message msg = new Message();
		msg.what = whatId;
		msg.obj = objs;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}
}
