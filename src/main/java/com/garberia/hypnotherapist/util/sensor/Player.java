/*
 * Plays the raw resource "testplacement" on a looping MediaPlayer on the alarm stream. Once it is
 * prepared and audio focus is granted, playback starts at a near-silent volume, and
 * SoundLevelSensor then changes the volume through setVolume. The prepared flag gates onPrepared:
 * when it is false, preparation is handled as completion. Focus callbacks pause, duck or restart
 * playback, and after stop releases the player the public controls do nothing.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

public class Player implements AudioManager.OnAudioFocusChangeListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener{

	private Context context;
	private boolean paused, started, prepared, keepAlive;
	public MediaPlayer mediaPlayer;
	private Handler handler;

	public Player(Context context) {
		super();

		this.context = context;

		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnCompletionListener(this);
			// The alarm stream ties loudness to the alarm volume; the focus request later names
			// STREAM_MUSIC.
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
			// Because the player loops, reaching the end of the track does not call onCompletion;
			// it runs from the error path or from onPrepared's fallback.
			mediaPlayer.setLooping(true);
		}

		// getIdentifier returns 0 when no raw resource has that name; then no data source is set
		// and prepareAsync is never called.
		int Volueres = context.getResources().getIdentifier("testplacement", "raw", context.getPackageName());
		Log.v("Player", "Volueres:::"+Volueres);
		if (Volueres == 0) {
			Log.v("Player", "testplacement不是一个资源文件：：");
		} else {
			AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(Volueres);
			try {
				mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// Set before prepareAsync so that onPrepared sees it; onError and onCompletion clear
			// it.
			prepared = true;
			mediaPlayer.prepareAsync();
		}

	}
	
	public void setVolume(float leftVolume, float rightVolume) {
		if (mediaPlayer != null) {
			Log.v("Player", "setVolue:::"+leftVolume);
			mediaPlayer.setVolume(leftVolume, rightVolume);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.v("Player", "onPrepared");

		if (!prepared) {
			onCompletion(mp);
			return;
		}

		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			Log.v("Player", "开始播放音乐");
			// 开始播放
			mediaPlayer.start();
			// 0.0001 keeps the track playing but almost inaudible until SoundLevelSensor sets a
			// volume in the 0–1 range.
			mediaPlayer.setVolume(new Float("0.0001"), new Float("0.0001"));
		}else{
			Log.v("Player", "无法获得音频焦点::");
		}

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		Log.d("Player", "onError: what = " + what + ", extra = " + extra);

		prepared = false;
		started = false;
		paused = false;
		mediaPlayer.reset();

		// Returning false makes MediaPlayer also call onCompletion, which releases the player
		// because keepAlive is never set in this class.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("Player", "onCompletion");

		prepared = false;
		paused = false;

		if (!keepAlive) {

			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}

			// Audio Focus
			AudioManager audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			audioManager.abandonAudioFocus(this);
		}

	}

	/*
	 * Audio Focus events
	 */

	@Override
	public void onAudioFocusChange(int focusChange) {

		//暂时失去Audio的焦点。你需要暂时停止一切正在播放的音乐。
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			Log.v("Player","AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
			// pause
			if (mediaPlayer != null) {
				mediaPlayer.pause();
			}
			
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

			Log.v("Player","AudioManager.AUDIOFOCUS_LOSS");

		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			// lower volume

			Log.v("Player","AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");

			if (mediaPlayer != null) {
				// Ducking drops to the same near-silent level used at start; regaining focus
				// restarts playback but does not restore the earlier volume.
				mediaPlayer.setVolume(new Float("0.0001"), new Float("0.0001"));
			}
		} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			//重新获得Audio的焦点，重新开始播放音乐。

			Log.v("Player","AudioManager.AUDIOFOCUS_GAIN");

			if (mediaPlayer != null) {
				mediaPlayer.start();
			}
		}
	}

	public void stop(){
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	public void pause(){
		// The isPlaying checks make pause and resume harmless to repeat.
		if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
			mediaPlayer.pause();
		}
	}

	public void resume(){
		if(mediaPlayer!=null&&!mediaPlayer.isPlaying()){
			mediaPlayer.start();
		}
	}
}
