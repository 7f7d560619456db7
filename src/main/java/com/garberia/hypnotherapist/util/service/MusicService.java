/*
 * Plays an alarm or a ringtone in a background service, driven by the start intent's extras: a
 * file path, a status, an id and a pause flag. Each start releases the previous player and builds
 * a new MediaPlayer. Status 1 uses the alarm stream at the stored volume. If the path fails to
 * load, a bundled asset is used instead. The player is then left paused or started, and alarms
 * fade in through a countdown timer. A phone-state listener pauses playback during calls and
 * resumes it when the phone goes idle; onDestroy stops the player and unregisters the listener.
 */
package com.garberia.hypnotherapist.util.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.io.FileDescriptor;
import java.io.IOException;

public class MusicService extends Service {
	private static final String TAG = "MusicService";

	/**
	 * Counts fade ticks; each new VolumeFadeTimer resets it to 1, so tick 30 reaches full gain
	 * 1.0.
	 */
	private int fadeStep = 0; 
    /**
     * Cleared once the final volume has been applied and not set again in this class, so only the
     * first fade in a service instance applies it.
     */
    private boolean pendingFinalVolume = true;
    /**
     * Alarm stream index read from preferences; it sets the stream volume and is also passed to
     * setVolume when the fade ends.
     */
    private int targetVolume = 0;

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
	}

	public int onStartCommand(Intent intent, int flags, int startId) {

		// The null check below registers the listener only once per service instance, even across
		// repeated starts.
		telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		// 来电状态监听器
		if (callStateListener == null) {
			callStateListener = new CallStateListener();
			telephonyManager.listen(callStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}
		// A repeated or redelivered start would otherwise leave the old player holding its
		// resources.
		if (player != null) {
			player.release();
		}

		// When true, the player is prepared but left paused instead of started.
		boolean paused = intent.getBooleanExtra("tor", false);

		// Defaults to 1, so an intent without a status is treated as an alarm.
		int status = intent.getIntExtra("status", 1);
		System.out.println("status." + status);
		String path = intent.getStringExtra("path");
		currentId = intent.getIntExtra("id", 0); 
		try {
			System.out.println("SleepAlarm.status." + AlarmCalculator.status);
			if (status == 1) {
				player = new MediaPlayer();
				player.setAudioStreamType(AudioManager.STREAM_ALARM);  
                targetVolume = AppPreferences.getAlarmVolume(this);   
				AudioManager amg = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				amg.setStreamVolume(AudioManager.STREAM_ALARM, targetVolume, 0); 
				System.out.println("进入闹钟播放");
			} else {
				player = new MediaPlayer();
				System.out.println("进入铃声播放");
			}

			// Any failure with the given path, such as a null or unreadable path, falls through to
			// the bundled asset on a fresh alarm-stream player.
			try {
				
				player.setDataSource(path);
				player.prepare();
			} catch (Exception e) {
	
				AssetManager am = getAssets();
				AssetFileDescriptor assetFileDescriptor = null;
				try {
					assetFileDescriptor = am.openFd("ajianyue.mp3");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				FileDescriptor fileDescriptor = assetFileDescriptor
						.getFileDescriptor();
				// After a failed setDataSource or prepare the old player cannot be reused, so it
				// is released and replaced.
				player.release();
				player = new MediaPlayer();
				player.setAudioStreamType(AudioManager.STREAM_ALARM);
				try {
					player.setDataSource(fileDescriptor,
							assetFileDescriptor.getStartOffset(),
							assetFileDescriptor.getLength());
					player.prepare();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		if (paused) {
			player.pause();
		} else {
			if (status == 1) {
				 // Starts silent so the fade timer can raise the gain step by step.
				 player.setVolume(0f, 0f); 
                 player.start();
                 // Ticks once per second for AlarmCalculator.fadeDuration milliseconds; for
                 // example, 30000 ms gives about 30 ticks, enough to reach full gain.
                 volumeFadeTimer = new VolumeFadeTimer (AlarmCalculator.fadeDuration,1000);
                 volumeFadeTimer.start(); 
			}else {
				player.start();	
			}
		}
		System.out.println("status.."+status);
		player.setOnCompletionListener(new LoopCompletionListener(this, status));

		player.setOnErrorListener(new MusicErrorListener(this));
		// If the process is killed, the system restarts the service with the same intent, which
		// runs this method again.
		return START_REDELIVER_INTENT;
	}

	public void onDestroy() {
		super.onDestroy();
		player.stop();
		player.release();
		 if (volumeFadeTimer!=null) {
			 volumeFadeTimer.cancel();
			 volumeFadeTimer = null;
         }
		if (telephonyManager != null && callStateListener != null)
			telephonyManager.listen(callStateListener,
					PhoneStateListener.LISTEN_NONE);
	}

	static int currentId;
    public static VolumeFadeTimer volumeFadeTimer;
	public class VolumeFadeTimer extends CountDownTimer { 
        
        public VolumeFadeTimer(long millisInFuture, long countDownInterval) { 
            super(millisInFuture,countDownInterval); 
            fadeStep = 1;     
          
        } 
        @Override   
        public void onFinish() { 
        } 

        @Override 
        public void onTick(long millisUntilFinished) { 
        	System.out.println("volumes.............................." + targetVolume);
            // Gain is fadeStep/30, so step 15 gives 0.5 and step 30 gives 1.0; the next tick makes
            // one call with targetVolume.
            if (fadeStep < 31) {  
                player.setVolume(1/30f*fadeStep,1/30f*fadeStep); 
                
                System.out.println("nowtime  * v::" + ((1/30f*fadeStep)));  
                fadeStep++;   
                System.out.println("nowtime.." + fadeStep); 
            } else if (pendingFinalVolume) {
                player.setVolume(targetVolume, targetVolume);   
                pendingFinalVolume = false; 
            } 
        } 
    } 

	TelephonyManager telephonyManager;
	CallStateListener callStateListener;
	MediaPlayer player;

	// ************************监听电话************************
	public class CallStateListener extends PhoneStateListener {

		boolean wasInCall = false;
		/**
		 * Set on ringing or off-hook, so idle resumes only playback that a call paused.
		 */
		boolean pausedForCall = false;

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE: // 待机状态

				if (pausedForCall) {
					pausedForCall = false;

					// 暂停播放的时候才去播放
					try {
						resumePlayback();
						System.out.println("MusicService去挂机");
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
				break;
			case TelephonyManager.CALL_STATE_RINGING: // 来电
				pausedForCall = true;
				try {
					pausePlayback();
					System.out.println("MusicService来电暂停");
				} catch (Exception e) {
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK: // 摘机状态
				pausedForCall = true;
				try {
					pausePlayback();
					System.out.println("MusicService去点暂停");
				} catch (Exception e) {
				}

				break;
			default:
				break;
			}
		}

	}

	private void resumePlayback() {
		if (player != null) {
			player.start();
		}
	}

	private void pausePlayback() {
		if (player != null) {
			player.pause();
		}
	}

	/**
	 * A stopped MediaPlayer must be prepared again before it can play, so this prepares and
	 * rewinds to the start but does not restart playback.
	 */
	final void restartPlayback() {
		if (player != null) {
			player.stop();
			try {
				player.prepare();
				player.seekTo(0);
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

}
