/*
 * Declares storage for Song records. It covers batch and single inserts, status updates, and
 * lookups by online audio id, path id or type, plus deletes by local id, audio id, row id or the
 * whole table.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.entity.Song;

import java.io.IOException;
import java.util.List;

public abstract interface SongIfc
{	
	void insertOrUpdate(List<Song> songs);
	void insert(List<Song> songs);

	/**
	 * Only this single-song insert declares IOException, so callers of it must handle that checked
	 * exception while the list inserts do not.
	 */
	public abstract void insert(Song songs) throws IOException;

	public abstract List<Song> findAll();

	public abstract List<Song> findAllName();

	public abstract void deleteByID(int id);

	public abstract void UpdateSongStatus(Song song, int onlineStatus, int localStatus);

	/**
	 * 本地音乐存在云端查询
	 * 
	 * @param onlineAudioID
	 * @return
	 */
	public abstract Song findSongByAudioId(String onlineAudioID);

	public abstract void deleteTable();

	/**
	 * Checks a song against a local path rather than against its stored fields alone.
	 */
	public abstract boolean findLocalMusicExist(Song song, String localPath);

	public abstract void updateAudioIdByLocalId(int id, String audioId);

	public abstract void deleteByLocalID(String local_audio_id);

	public abstract void deleteByAudioID(int id);

	public abstract Song findBySongPathID(String id);

	public abstract List<Song> findSongByType(int localExist);

	void updateByID(Song song);
}
