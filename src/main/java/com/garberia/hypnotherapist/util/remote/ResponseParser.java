/*
 * Static helpers read single fields from a server's JSON reply and hand results to an Android
 * Handler. Each getter parses the text again on its own and returns a default instead of throwing
 * when the JSON is malformed or the key is missing. sendMessage wraps what and obj into a Message
 * and queues it only when a handler is given.
 */
package com.garberia.hypnotherapist.util.remote;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 响应数据解析器
 */
public class ResponseParser {

	/**
	 * 获取状态码
	 * 
	 * @param json
	 * @return 状态码
	 */
	public static int getRet(String json) {
		// The default of -1 is returned when parsing fails or there is no integer "ret" key; for
		// example, {"ret":0} yields 0.
		int ret = -1;
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			ret = jsonObject.getInt("ret");
		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return ret;
	}

	/**
	 * 获取消息
	 * 
	 * @param json
	 * @return 消息
	 */
	public static String getMessage(String json) {
		// This fixed fallback text is returned whenever parsing fails or "message" is absent.
		String message = "未知异常";
		try {
			JSONTokener jsonParser = new JSONTokener(json);
			// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			message = jsonObject.getString("message");

		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return message;

	}

	/**
	 * 获取错误码
	 * 
	 * @param json
	 * @return 错误码
	 */
	public static int getErrCode(String json) {
		int errCode = -1;
		try {
			JSONTokener jsonParser = new JSONTokener(json);

			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			// The key here is "err_code", with an underscore, not the "ret" read by getRet.
			errCode = jsonObject.getInt("err_code");

		} catch (JSONException ex) {
			Log.d("test", "JSONException::ex");
		}
		return errCode;

	}

	/**
	 * 发送消息
	 * 
	 * @param handler
	 *            处理handler
	 * @param what
	 *            操作常量
	 * @param obj
	 *            数据对象
	 */
	public static void sendMessage(Handler handler, int what, Object obj) {
		// 创建消息对象
		Message msg = new Message();
		// 获取传过来的参数
		msg.what = what;
		msg.obj = obj;
		// 获取消息队列，将消息对象放入消息队列
		if (handler != null) {
			// With a null handler the Message is built and then dropped, with no error.
			handler.sendMessage(msg);
		}
	}

}
