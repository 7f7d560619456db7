/*
 * Wraps one MediaPlayer that plays a path on the music stream. prepare resets the player, sets the
 * source and prepares asynchronously, and onPrepared then starts playback itself, so callers do
 * not need to call start after prepare. The end of playback reaches the CompletionCallback through
 * AudioCompletionListener, not through this class's own onCompletion. release frees the player and
 * sets the field to null, after which start, pause and prepare must not be called.
 */
package com.garberia.hypnotherapist.fourm.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;

/***
 *         播放器
 * 
 */
public class AudioPlayer implements OnBufferingUpdateListener,
	OnCompletionListener, OnPreparedListener
{
    public MediaPlayer mediaPlayer; // 媒体播放器（单独/唯一）
    private Timer progressTimer = new Timer();// 计时器

    private PreparedCallback preparedCallback;
    /**
     * Package-visible so AudioCompletionListener can read it when playback ends.
     */
    CompletionCallback completionCallback;

    /**
     * 初始化播放器设置监听
     */
    public AudioPlayer()
    {
	try
	{
	    mediaPlayer = new MediaPlayer();
	    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	    mediaPlayer.setOnBufferingUpdateListener(this);
	    mediaPlayer.setOnPreparedListener(this);
	    // The separate listener replaces this object as completion listener, so the onCompletion
	    // below is not registered here.
	    mediaPlayer
		    .setOnCompletionListener(new AudioCompletionListener(this));
	} catch (Exception e)
	{
	    Log.e("mediaPlayer", "error", e);
	}
    }

    /**
     * 开始播放
     */
    public void start()
    {
	mediaPlayer.start();
    }

    /**
     * 初始化音频
     * 
     * @param filePath
     *            文件路径
     */
    public void prepare(String filePath)
    {
	try
	{
	    // Reset returns the player to the idle state, which lets prepare be called again with a
	    // new path while a previous file is loaded or playing.
	    mediaPlayer.reset();
	    mediaPlayer.setDataSource(filePath);
	    // Returns at once; playback begins later in onPrepared on the player's callback.
	    mediaPlayer.prepareAsync();
	} catch (IllegalArgumentException e)
	{
	    e.printStackTrace();
	} catch (IllegalStateException e)
	{
	    e.printStackTrace();
	} catch (IOException e)
	{
	    e.printStackTrace();
	}

    }

    /**
     * 暂停
     */
    public void pause()
    {
	mediaPlayer.pause();
    }

    /**
     * 释放播放器
     */
    public void release()
    {
	if (mediaPlayer != null)
	{
	    try
	    {
		// The player is reset and stopped before release; any exception is only logged and leaves
		// the field non-null.
		mediaPlayer.reset();
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;

	    } catch (Exception e)
	    {
		Log.d("PlayerUtil", e.toString());
	    }
	}
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
	// Starts playback as soon as preparation finishes; preparedCallback is not consulted here.
	mp.start();
	Log.e("mediaPlayer", "onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
	Log.e("mediaPlayer", "onCompletion");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent)
    {
    }

    /**
     * 设置 onPrepared 回调函数
     * 
     * @param preparedCallback
     *            回调函数
     */
    public void setPreparedCallback(PreparedCallback preparedCallback)
    {
	this.preparedCallback = preparedCallback;
    }

    public interface PreparedCallback
    {
	void onPrepared2(MediaPlayer mp);
    }

    public interface CompletionCallback
    {
	void onComplete(MediaPlayer mp);
    }

    public void setCompletionCallback(CompletionCallback completionCallback)
    {
	this.completionCallback = completionCallback;
    }

}
