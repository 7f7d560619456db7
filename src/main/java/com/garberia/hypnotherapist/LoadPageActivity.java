/*
 * Shows the launch ad screen. It loads a stored ad picture into the background, wires click
 * handlers on the background and the ad image, and after a three-second countdown opens
 * MainActivity and closes itself. The countdown restarts on every resume and is cancelled on
 * pause, so it only completes while the screen stays in front for the full time. handleAdAction
 * logs an analytics event and opens the stored ad URL. A first Back press asks for a second, and a
 * second press within two seconds ends the whole process.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

public class LoadPageActivity extends BaseActivity{
	SkipTimer skipTimer;
	private ImageView loginBackground;
	private ImageView adImage;
	private boolean exitPending = false;
	private long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager); //加载广告主界面
		// Runs 3000 ms in total with a tick every 1000 ms; onTick is empty, so only onFinish has
		// an effect.
		skipTimer = new SkipTimer(3000, 1000);		
		loginBackground = (ImageView) findViewById(R.id.myloginbg);
		adImage = (ImageView) findViewById(R.id.ib_image);
		initData();
		skipTimer.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Cancelling before starting restarts the countdown from the full three seconds on each
		// resume, rather than running it twice.
		skipTimer.cancel();
		skipTimer.start();
	}

	@Override
	protected void onPause() {
		// Stops the countdown while the screen is paused, so MainActivity is not launched from the
		// background.
		skipTimer.cancel();
		super.onPause();
	}

	@Override
	public void initData() {
		loginBackground.setOnClickListener(new LoadPageButtonClickListener(this));
		adImage.setOnClickListener(new LoadPageSkipClickListener(this)); // 设置跳过按钮
		loadAdImage();
		
	}
	
	/**
	 * When the countdown ends this opens MainActivity and finishes this screen so Back cannot
	 * return to it. The zoom transition is applied after finish().
	 */
	class SkipTimer extends CountDownTimer {

		private SkipTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Intent intent = new Intent(LoadPageActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
	
	/**
	 * Records an "AD" analytics event with AD set to "0", then reads the stored open type. Every
	 * open type value leads to openAdUrl.
	 */
	final void handleAdAction(){
		
		HashMap<String, String> hashMap2 = new HashMap<String, String>();
	   hashMap2.put("AD","0");
	   com.umeng.analytics.MobclickAgent.onEvent(context,"AD", hashMap2);
		int openType=AppPreferences.getMainAdOpenType(context);
		
		switch (openType){
		case 1:
			openAdUrl();
			break;
		default:
			openAdUrl();
			break;
		
		}
		
	}
	/**
	 * Opens the stored URL with a VIEW intent. Any exception, such as no app able to handle it,
	 * shows the no-browser toast instead.
	 */
	private void openAdUrl(){
		try{
			Intent intent=new Intent("android.intent.action.VIEW",Uri.parse(AppPreferences.getMainADURL(context)));
			startActivity(intent);
			activity.overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
		}catch(Exception ex){
			ToastUtil.showResource(context, R.string.toast_msg_has_no_brower);
		}
	}
	
	private void showDefaultAd(){
		loginBackground.setImageResource(R.drawable.ad_bg);
	}
	
	/**
	 * The stored file name is resolved under a fixed folder on external storage. If the name is
	 * null or the file does not exist, the background keeps its layout image. A decode exception
	 * or OutOfMemoryError falls back to the bundled default picture.
	 */
	private void loadAdImage(){
		try{
			Log.v("changeAd", "start");
			String path=AppPreferences.getMainPicFile(context);
			if(path!=null){
				Log.v("changeAd", "start1");
				File pic = new File(Environment.getExternalStorageDirectory()+"/garberia/hypnotherapist/user/ad/"+path);
				Log.v("changeAd", "pic::"+pic.getPath());
				if(pic.exists()){
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 picture needs 1080*1920*4
					// = 8,294,400 bytes, about 7.9 MB.
					opts.inPreferredConfig=Bitmap.Config.ARGB_8888;/*img 像素*/
					opts.inPurgeable = true;/*同时设置才会有效*/
					opts.inInputShareable = true;/*当系统内存不够时候图片自动被回收*/
					InputStream sfile = new FileInputStream(pic);
					// If the data cannot be decoded without throwing, decodeStream returns null
					// and the view is left without an image.
					Bitmap bitmap = BitmapFactory.decodeStream(sfile, null,opts);
					sfile.close();
					loginBackground.setImageBitmap(bitmap);
					Log.v("changeAd", "finish");
				}
			}
		}catch(Exception crash) {
			crash.printStackTrace();
			showDefaultAd();
		} catch (java.lang.OutOfMemoryError error) {
			error.printStackTrace();
			showDefaultAd();
		}
	}
	/**
	 * Back is always consumed here. The first press shows a toast and records its down time. Later
	 * presses exit if they come within 2000 ms of the recorded time, and otherwise restart that
	 * window. For example, presses at 0, 2500 and 3000 ms give a toast, another toast, then exit,
	 * since 3000-2500 = 500 is not over 2000.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(!exitPending){				
				Toast.makeText(LoadPageActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = event.getDownTime();
				exitPending = true;
			}else if((event.getDownTime()-lastBackPressTime)>2000){
				Toast.makeText(LoadPageActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = event.getDownTime();
			}else{
				// The analytics agent is told about the shutdown before the process is killed.
				com.umeng.analytics.MobclickAgent.onKillProcess(context);
				android.os.Process.killProcess(android.os.Process.myPid());	
			}			
			return true;
		}
		return super.onKeyDown(keyCode, event);
}
}
