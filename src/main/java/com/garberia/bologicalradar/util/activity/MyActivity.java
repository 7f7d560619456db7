/*
 * Base Activity for the app's screens. On create it hides the window title, keeps itself in the
 * public context field, reads the large-screen flag and obtains the shared UiHelper. The lifecycle
 * overrides only log, and finish applies a closing transition chosen by animType. The empty
 * protected methods are left for subclasses to override, and none of them is called here.
 */
package com.garberia.bologicalradar.util.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;

import com.garberia.bologicalradar.AppResourceIds;
import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.thread.UiHelper;

public class MyActivity extends Activity {
	public Context context;
	public Handler handler;
	/**
	 * Selects the closing transition in loadAnim; at its default of 0 it gives the left-to-right
	 * pair.
	 */
	protected int animType;
	protected PowerManager powerManager = null;
	protected PowerManager.WakeLock wakeLock = null;
	protected boolean largeScreen = true;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Window features must be requested before any content is set, so subclasses should call
    	// setContentView only after this super.onCreate returns.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		context = this;
		
		// True until onCreate runs.
		largeScreen = BleServiceFlags.isLargeScreen(context);
		UiHelper.getInstance();
	} 
    
    @Override
	protected void onResume() {
		
		super.onResume();
		Log.e("lgc","-------------------------onResume--------------------------------------------");
	}
    
    @Override
	protected void onDestroy() {
    	Log.e("lgc","-------------------------onDestroy--------------------------------------------");
		super.onDestroy();
	}
    
    @Override
	protected void onPause() {
		super.onPause();
		Log.e("lgc","-------------------------onPause--------------------------------------------");
	}
    
	protected void onInitView() {
		
	}
	
	protected void onRegisterListener() 
	{
		
		
	}
	
	protected void onDataChanged()
	{
		
		
	}
	
	protected void onPrepareData()
	{
		
		
	}
	
	protected void onLoadData() {

	}

	protected void initData() {
	}

	protected void initViews() {
	}

	protected void initCallbacks() {
	}

	protected void initHandler() {
	}
	
	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must be called right after finish to affect the closing
		// transition, which is why the animation is applied here.
		loadAnim();
	}
	
	/** 关闭页面时的切换动画*/
	protected void loadAnim(){
		Log.e("mul","loadAnim::::" + animType);
		// Value 1 picks the right-to-left pair; 0 and every other value fall back to
		// left-to-right.
		switch (animType) {
			case 0:
				overridePendingTransition(AppResourceIds.AnimationIds.garberia_in_lefttoright,AppResourceIds.AnimationIds.garberia_out_lefttoright);
			break;
			case 1:
				overridePendingTransition(AppResourceIds.AnimationIds.garberia_in_righttoleft,AppResourceIds.AnimationIds.garberia_out_righttoleft);
			break;
			default:
				overridePendingTransition(AppResourceIds.AnimationIds.garberia_in_lefttoright,AppResourceIds.AnimationIds.garberia_out_lefttoright);
			break;
		}
	}
}
