/*
 * Handles task-related messages for MainActivity. Code 0 carries a JSONObject sign-in reward,
 * which is shown as a reward toast, recorded as today's sign-in and logged as an analytics event.
 * Code 111 records today's sign-in without a toast, and 2027 triggers push registration. All other
 * codes are ignored.
 */
package com.garberia.hypnotherapist;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MissionHandler extends Handler {
	final MainActivity mainActivity;

	MissionHandler(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {	
		case 0:				
			// msg.obj must be a JSONObject with integer "exp" and "gold". If either is missing,
			// the JSONException is caught and neither the toast nor the sign-in date is saved.
			JSONObject dataj = (JSONObject) msg.obj;
			try {
				int exp = dataj.getInt("exp");
				int gold = dataj.getInt("gold");
				String text1 = mainActivity.getResources().getString(R.string.my_mission_signin_success);
				// Each reward line is its label followed by " +" and the amount, so gold 5 reads
				// as the gold label plus " +5".
				String text2 = mainActivity.getResources().getString(R.string.my_mission_gold)+" +"+gold;
				String text3 = mainActivity.getResources().getString(R.string.my_mission_experience)+" +"+exp;
				ToastUtil.showReward(mainActivity.context, text1, text2, text3);	

				AppPreferences.setSignInToday(mainActivity.context, DateUtil.getCurrentDate());
				com.umeng.analytics.MobclickAgent.onEvent(mainActivity.context,"TASK_SIGNIN");
			} catch (JSONException e) {
				e.printStackTrace();
			}			
			break;
			//更新状态
		case 111:
			Log.v("AccsessMXTaskWSUtil", "Constant.ERRCODE_MISSION_COMPLETED");
			// Records today's date just as a reward does, so the sign-in counts as done without
			// showing a toast.
			AppPreferences.setSignInToday(mainActivity.context, DateUtil.getCurrentDate());
			break;
 
		case 2027:
			mainActivity.registerPush();		
			break;

		
		default:
			break;
			}
	}	


}
