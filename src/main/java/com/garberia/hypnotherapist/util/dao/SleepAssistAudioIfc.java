/*
 * Declares audio queries that hand back raw Cursors, along with save and delete calls for sounds
 * and mix audio. Android Cursors hold database resources, so whoever receives one must close it.
 */
package com.garberia.hypnotherapist.util.dao;

import android.database.Cursor;

public abstract interface SleepAssistAudioIfc
{	
	public abstract Cursor findAllByMixItem(String[] item,String orderBy,int item_id);
	public abstract Cursor findByMix(String[] item,String orderBy,Object mixType);
	public abstract Cursor findByMixAudio(String[] item,String orderBy,Object mixAudioId);
	public abstract Cursor findByCustomvolume(String[] item,String orderBy,Object id);
	public abstract Cursor findByMusicAudio(String[] item);
	public abstract Cursor findAllByDefaultAudio(String[] item);
	public abstract Cursor findAllByCustomAudio(String[] item);
	
	
	/**
	 * InsertOrUpdateSave reports success as a boolean, while InsertOrUpdateSave1 returns a long.
	 */
	public abstract boolean InsertOrUpdateSave(Integer id,int soundType,String path, float volume);
	
	public abstract long InsertOrUpdateSave1(Integer id,String title, String path);
	
	public abstract boolean delete(Integer id);
	public abstract boolean deleteMixAudio(Integer id);
	
}
