/*
 * Runs when the logout dialog is confirmed. It closes the dialog, clears the local mix tables,
 * resets playback, preferences, app config and family data, and notifies the app config's handler.
 * It then reloads the main fragment's mix list, cancels all downloads and uploads, and opens
 * LoginActivity.
 */
package com.garberia.hypnotherapist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;

class LogoutListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;

	LogoutListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The dialog is dismissed first so it is gone before the clearing work and the switch to
		// the login screen.
		dialog.dismiss();
		DBHelper dbHelper = new DBHelper(mainActivity.context);
	    dbHelper.clearTable("mix_audio_sync");
	    dbHelper.clearTable("mix_custom"); //清掉数据
	    dbHelper.clearTable("mix_audio_custom");
	    dbHelper.clearTable("mix_audio_sync");
	    dbHelper.close();
	    // Playback is reset right after the database is closed.
	    mainActivity.resetPlaybackState();

		//清楚配置项
		AppPreferences.resetToDefaults(mainActivity.context);
		mainActivity.appConfig.resetConfig();
		new FamilyIfcImpl(mainActivity.context).clearAll();
		//通知
		try{
			// The handler lookup and send are wrapped in try, so if they throw, the log records it
			// and the remaining reset steps still run.
			Handler handler = mainActivity.appConfig.getHandler();				 
			handler.sendEmptyMessage(2022);	
		}catch(Exception ex){
			ex.printStackTrace();
		}   	
		//更新本地列表 历史分享
		MainFragment.getInstance().loadMixInfo();
		
		DownloadService.cancelAllDownloads(mainActivity.context);
		UploadService.cancelAllUploads(mainActivity.context);
				 
				    	// Starts LoginActivity with "qqlogin" set to true; MainActivity itself is
				    	// not finished here.
				    	Intent intent = new Intent(mainActivity, LoginActivity.class);
				    	intent.putExtra("qqlogin", true);
						mainActivity.startActivity(intent);
						mainActivity.overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);

	}

}
