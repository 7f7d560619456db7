/*
 * Drives MainActivity's startup fragment sequence from handler messages. Message 1 swaps the guide
 * fragment for the loading fragment and removes the guide. Message 2 leaves fullscreen, swaps the
 * loading fragment for the main fragment, removes the loading fragment, handles any QQ intent and
 * requests garbage collection. Other codes are ignored.
 */
package com.garberia.hypnotherapist;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.garberia.hypnotherapist.mix2.MainFragment;

class StartupHandler extends Handler {
	final MainActivity mainActivity;

	StartupHandler(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Log.v("MainActivity", "HANDLER_GUIDEACTIVITY_FINISH");	
			mainActivity.switchFragment(mainActivity.guideFragment,mainActivity.loadingFragment);
			mainActivity.removeGuideFragment();

			break;
		case 2:
			Log.v("MainActivity", "HANDLER_LOADINGACTIVITY_FINISH");
			// Fullscreen is cleared before the main fragment appears, so the status bar is back
			// once the loading screen ends.
			mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mainActivity.switchFragment(mainActivity.loadingFragment, MainFragment.getInstance());
			mainActivity.removeLoadingFragment();
	        mainActivity.handleQqIntent();	
	        
			// This is only a hint to the runtime; collection is not guaranteed.
			System.gc();
			break;
		}
	}

	

}
