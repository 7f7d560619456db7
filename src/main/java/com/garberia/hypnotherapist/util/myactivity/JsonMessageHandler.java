/*
 * Handler that BaseActivity uses as jsonHandler, bound to the Looper of the thread that creates
 * it. Messages 4018 and 4019 carry a JSONObject from which exp and a second integer are read. A
 * nonzero second value is passed to ToastUtil.showReward next to exp; zero passes null in its
 * place. A missing or non-integer field prints the JSONException and no reward is shown. Code 111
 * only logs, and other codes are ignored.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class JsonMessageHandler extends Handler{
	
	final BaseActivity activity;
	
	JsonMessageHandler(BaseActivity a){
		super();
		activity = a;
		
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 111:
			Log.v("", "");
			break;
		case 4018:
			JSONObject json_object_New = (JSONObject)msg.obj;
			try {
				int gameExpNew = json_object_New.getInt("exp");
				
				int credit5New = json_object_New.getInt("");
				
				if(credit5New!=0){
					ToastUtil.showReward(activity.context, 
							"",
							""+credit5New, ""+gameExpNew);
				}else{
					ToastUtil.showReward(activity.context, 
							"",
							null, ""+gameExpNew);
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			break;
		case 4019:
			JSONObject json_object_Reply = (JSONObject)msg.obj;
			try {
				int gameExpReply = json_object_Reply.getInt("exp");
				
				int credit5Reply = json_object_Reply.getInt("");
				
				if(credit5Reply!=0){
					ToastUtil.showReward(activity.context, 
							"",
							""+credit5Reply, ""+gameExpReply);
				}else{
					ToastUtil.showReward(activity.context, 
							"",
							null,""+gameExpReply);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			break;
		
		}

	}

}
