/*
 * Runnable that uploads the current cover image. It reads the file imageFileName from
 * BitmapUtil.userDir, Base64-encodes it and sends it with memberId and clientKey as an UploadPhoto
 * request. If ret is 0, it stores the returned url and name, renames the local file to that name
 * and sends code 0. A nonzero ret reports the server's err_code and msg, while a null reply or any
 * exception reports 2000. Nothing happens when imageFileName is null.
 */
package com.garberia.hypnotherapist.mix;

import android.util.Base64;
import android.util.Log;

import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.StreamUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class PhotoUploadTask implements Runnable{
	final CustomMixActivity activity;
	PhotoUploadTask(CustomMixActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// 从文件中读取封面图
			System.out.println("bitmap != null");
			if(activity.imageFileName!=null){
				FileInputStream in = new FileInputStream(BitmapUtil.userDir + "/" + activity.imageFileName);
				Log.v("SetMember::UploadPhoto", "file=" +BitmapUtil.userDir + "/" +activity.imageFileName);
				Log.v("SetMember::UploadPhoto", "in=" +in.toString());
				byte[] bitStream = StreamUtil.readStream(in);//封面图
				// 将数据包装成Base64格式
				bitStream=Base64.encode(bitStream, Base64.DEFAULT);
				HashMap params = new HashMap();
				params.put("memberId", activity.config.getMemberId());
				params.put("clientKey", activity.config.getClientKey());
				// Base64 output is pure ASCII, so converting it with the platform charset gives
				// the same text.
				params.put("photoStream", new String(bitStream));// 加入封面图
				// 请求：UploadPhoto
				String resultStr = WebServiceClient.requestServer(
						"UploadPhoto",
						params);
				System.out.println("UploadPhoto::resultStr_ph =" + resultStr);
				if (resultStr != null) {
					JSONObject obj_result = new JSONObject(
							resultStr);
					if (obj_result.getInt("ret") == 0) {
						Log.d("SetMember::UploadPhoto", "照片提交成功");
						JSONObject data = obj_result.getJSONObject("data");
						activity.iconUrl = data.getString("url");
						activity.iconName = data.getString("name");
						Log.v("UploadPhoto", "iconUrl::"+activity.iconUrl);
						Log.v("UploadPhoto", "iconName::"+activity.iconName);
						// The rename makes the local cover file match the server name now held in
						// iconName.
						activity.renameCoverFile(activity.imageFileName, activity.iconName);
						// Code 0 makes CustomMixHandler show the success dialog, and the mix is
						// saved once that dialog is dismissed.
						activity.sendMessageWhat(0);
					} else {
						// A nonzero ret is expected to come with err_code and msg; if either is
						// missing, the JSON exception is reported with code 2000.
						int err_code = obj_result.getInt("err_code");
						String msg = obj_result.getString("msg");
						activity.showError(err_code, (Object) msg);
					}
				} else {
					System.out.println("UploadPhoto::resultStr_ph =null");
					// A missing reply is reported with the same code, 2000, that CustomMixHandler
					// treats as a network error.
					activity.showError(2000, (Object) null);
				}
			}
		} catch (Exception e) {
			System.out.println("UploadPhoto::Exception");
			e.printStackTrace();
			// Any I/O, request or JSON parsing failure also ends here as 2000.
			activity.showError(2000, (Object) null);
			
		}
	}
}
