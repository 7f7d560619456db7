/*
 * Shows a full-screen hint layer over the main fragment with the saved session time, and closes it
 * on any tap. Its finish() override turns off the exit animation and records that the main
 * fragment has been opened.
 */
package com.garberia.hypnotherapist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.garberia.hypnotherapist.util.data.AppPreferences;

public class MainFragmentMaskActivity extends Activity {
	
	TextView timeText;
	int saveTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainfragmentmask);
		timeText = (TextView) findViewById(R.id.mainfragment_mask_text);
		// Reads "savetime" from the private "setting" preferences, defaulting to 0. Only 15, 30,
		// 45 and 60 are kept and anything else becomes 30, so 9999 never reaches updateTimeText
		// from here.
		saveTime=this.getSharedPreferences("setting", Context.MODE_PRIVATE).getInt("savetime", saveTime);	
		switch (saveTime) {
		case 15:
		case 30:
		case 45:
		case 60:
			break;
		default:
			saveTime = 30;
			break;
		}	
		updateTimeText(saveTime);
		findViewById(R.id.mainfragment_mask_layout).setOnClickListener(new FinishClickListener(this));

	}

	/**
	 * Formats minutes as "minutes:00", so 45 shows "45:00". A 0 is treated as 30 and shows
	 * "30:00", and 9999 shows the unlimited-time string.
	 */
	public void updateTimeText(int time) {
		try{
			Log.v("handleTime", "choice::"+time);
			if(time==0) 
				time=30;
			if(time==9999)
				timeText.setText(R.string.mixtime_unlimit);
			else{
				StringBuilder sb = new StringBuilder();				
				sb.append(time);
				sb.append(":");
				sb.append("00");
				Log.v("handleTime", "builder::"+sb.toString());
				timeText.setText(sb.toString());
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}

	}
	
	@Override
	public void finish() {
		// Passing 0, 0 removes the exit animation for this activity.
		overridePendingTransition(0, 0);
		super.finish();
		
		// The preference is written after super.finish(), so it is recorded however the mask was
		// closed.
		AppPreferences.setFirstOpenMainFragment(MainFragmentMaskActivity.this, false);
	}

}
