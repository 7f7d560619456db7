/*
 * Sends one chunk of an audio file to the UploadAudio web service on a background thread and
 * reports the outcome as an "uploads" broadcast. UploadAudio stores the context in a field before
 * it starts the thread, and sendMsg depends on that field, so sendMsg works only after UploadAudio
 * has run. A what of 0 means the server accepted the chunk, and 2 means failure, with a message
 * text in obj.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.WebServiceUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传音频
 * 
 */
public class UploadAudioServiceUtil{
	private Config config;
	private Context context;

	/**
	 * 上传分段信息
	 */
	public void sendMsg(Handler myHandler, int what, String obj,String servicename) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = obj;
		if(myHandler!=null){
			Log.e("fanhui", "返回东西...servicename..."+servicename);
			// The intent extras carry the same what and obj as the Message, plus the server file
			// name under servicefilename.
			Intent i = new Intent();
			i.setAction("uploads");
			i.putExtra("what", what);
			i.putExtra("obj", obj);
			i.putExtra("servicefilename", servicename);
			context.sendBroadcast(i);
		}
	}
	public HashMap<String, Object> reMap(HashMap<String, Object> reMap) {
		// Serialises the whole map to one JSON string and returns a new map that holds it under
		// the single key dataJson.
		JSONObject object = new JSONObject(reMap);
		String data2 = object.toString();
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dataJson", data2);
		return dataMap;
	}

	// fileStream 为音频分片的 byte[] 字节,streamIndex 为分片的记数,isFinish 为是否是最后一片,
	// myHandler 不为空时才发出广播
	public void UploadAudio(final byte[] fileStream, final Song song,
			final String servefliename, final int streamIndex,
			final boolean isFinish, final Context context,
			final Handler myHandler) {
		this.context=context;
		try {
			MyThread.startNewThread(new Runnable() {

				public void run() {
					// The application context must be the Config subclass, or this cast throws
					// ClassCastException inside the thread.
					config = ((Config) context.getApplicationContext());
					String appId = AppConstant.APPID;
					String memberId = config.getMemberId();
					String clientKey = config.getClientKey();

					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("appId", appId);
					PARAMS.put("memberId", memberId);
					PARAMS.put("clientKey", clientKey);
					// The chunk bytes are decoded with the platform default charset so that they
					// fit a string parameter.
					PARAMS.put("fileStream ", new String(fileStream));
					PARAMS.put("fliename ", song.getName()+".mp3");
					PARAMS.put("servefliename ", servefliename);
					PARAMS.put("streamIndex", streamIndex);
					PARAMS.put("isFinish", isFinish);

					String result = WebServiceUtils.callDotNetWS(
							"UploadAudio", PARAMS);

					if (result != null) {
						JSONObject temp = null;
						try {
							// A missing err_code, ret or msg field throws JSONException, as does a
							// missing data or serve_fliename field on success, and each case is
							// reported as what 2.
							temp = new JSONObject(result);
							int err_code = temp.getInt("err_code");
							temp.getInt("ret");
							String msgString = temp.getString("msg");
							if (err_code == 0) {
								JSONObject jsonObject = temp
										.getJSONObject("data");// 根据名称获取Json
								// Only the final chunk stores the server's audio_id against the
								// song's local id in the audio_new table.
								if (isFinish) {
									Log.e("UploadAudioServiceUtil",
											"结束了...");
									SongIfc songIfc = new SongIfcImpl(
											context,
											"audio_new");
									songIfc.updateAudioIdByLocalId(
											jsonObject.getInt("audio_id"),
											song.getLocalId());
								}
								sendMsg(myHandler, err_code, msgString
										+ "", jsonObject.getString("serve_fliename"));
							} else {
								// A non-zero err_code is reported as what 2 with text such as
								// "err_code::5" and an empty file name.
								sendMsg(myHandler, 2, "err_code::"
										+ err_code, "");
							}
						} catch (OutOfMemoryError e4) {
							e4.printStackTrace();
							System.gc();
							sendMsg(myHandler, 2, context.getString(R.string.json_error_1),
									"");
						} catch (JSONException e) {
							e.printStackTrace();
							Log.e("UploadAudioServiceUtil",
									"UploadAudio-json-发现异常");
							sendMsg(myHandler, 2, context.getString(R.string.json_error_1),
									"");
						}
					} else {

						sendMsg(myHandler,
								2,
								context.getString(
										R.string.json_error_no_return_value_error),
								"");
						Log.e("UploadAudioServiceUtil", "返回值为空");

					}
				}
			});

		} catch (Exception e) {

			// Only exceptions raised while starting the thread reach this catch; failures inside
			// run() are either handled by the inner catches or end that thread.
			e.printStackTrace();
			sendMsg(myHandler, 2, context.getString(R.string.json_error_1),
					"");
			Log.e("UploadAudioServiceUtil", "UploadAudio--发现异常");

		}
	}
}
