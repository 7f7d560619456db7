/*
 * Keeps Song records in a SQLite table through a DBHelper tied to the table name given at
 * construction, and turns each cursor row into a Song with getSong. Lookups by type also filter on
 * the member id read from SharedPreferencesUtil. Deleting a local audio also removes its rows from
 * mix_audio_custom and stamps record_date on mix_audio_sync for every mix that held it.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.entity.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SongIfcImpl implements SongIfc {
	/**
	 * Built once in the constructor; every query and write in this class goes through it.
	 */
	DBHelper db;
	Context context;
	/**
	 * Passed to most DBHelper calls, but insert and findLocalMusicExist do not use it.
	 */
	String table;

	public SongIfcImpl(Context context,String table) {
		db = new DBHelper(context);
		this.table=table;
		this.context=context;
	}

	@Override
	public List<Song> findAll() {
		return null;
	}

	@Override
	public void insert(List<Song> song) {
		
	}

	@Override
	public void insert(Song song) throws IOException {
		db.insertAudio(song,context);
	}

	@Override
	public void deleteByID(int ID) {
		
	}

	@Override
	public void deleteByAudioID(int audioID) {
		db.deleteByAudioId(table,audioID);
	}

	@Override
	public void deleteByLocalID(String LocalID) {
		// The song row is removed first; the binding cleanup below runs whether or not a row was
		// deleted.
		db.deleteByLocalId(table,LocalID);

		//判断该本地音频是否有绑定关系
		StringBuilder sb = new StringBuilder();
		// The bound mix ids are read before the delete below, because once the bindings are gone
		// they can no longer be found.
		sb.append("select mix_id from ").append("mix_audio_custom");
		sb.append(" where audio_id = "+ LocalID);
		Cursor cursor = db.rawQuery(sb.toString());
		// With no bindings nothing else runs, and the cursor is still closed below.
		if(cursor.getCount()>0){
			List<Integer> mixid = new ArrayList<Integer>();
			while (cursor.moveToNext()) {
				mixid.add(cursor.getInt(cursor.getColumnIndexOrThrow("mix_id")));
			}

			//清除在自定义绑定关系表的该音频
			sb.setLength(0);
			sb.append("delete FROM ").append("mix_audio_custom");
			sb.append(" WHERE audio_id = "+LocalID);
			db.execSql(sb.toString());


			sb.setLength(0);

			// Each collected mix gets its own UPDATE, so mix ids [3, 7] issue two statements with
			// the same date string.
			for (int i = 0; i < mixid.size(); i++) {
				sb.setLength(0);
				sb.append("UPDATE ").append("mix_audio_sync");
				sb.append(" SET record_date = '");
				sb.append(MyDateUtil.getDateFormatToString(null));
				sb.append(	"' where mix_id = " + mixid.get(i));
				db.execSql(sb.toString());
			}
		}
		cursor.close();

	}

	@Override
	public void updateByID(Song song) {
	}

	@Override
	public List<Song> findAllName() {
		return null;
	}

	@Override
	public void deleteTable() {
	}

	@Override
	public void insertOrUpdate(List<Song> Songs) {
	}

	@Override
	public List<Song> findSongByType(int type) {
		List<Song> Song_appointfragment = new ArrayList<Song>();

		// Matches rows whose type column equals the given value and whose member id is the current
		// one from SharedPreferencesUtil.
		Cursor cursor = db.queryByTypeMember(table, "type", String.valueOf(type), SharedPreferencesUtil.getMemberId(context));
		while (cursor.moveToNext()) {
			Song song = getSong(cursor);
			// A row is kept only if it has a name and at least one of url, path or a nonzero type;
			// name "Rain" with null url, null path and type 0 is dropped, while the same row with
			// type 2 is kept.
			if ((song.getUrl() != null || song.getPath() != null || song.getType() != 0) && song.getName() != null) {
				Song_appointfragment.add(song);
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		return Song_appointfragment;
	}
	/**
	 * Reads the cursor's current row by column name without moving it; getColumnIndexOrThrow
	 * throws IllegalArgumentException if any of the ten columns is absent.
	 */
	public Song getSong(Cursor cursor){
		Song song = new Song();
		song.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
		song.setAudioId(cursor.getInt(cursor.getColumnIndexOrThrow("audioId")));
		song.setLocalId(cursor.getString(cursor.getColumnIndexOrThrow("localId")));
		song.setMemberid(cursor.getString(cursor.getColumnIndexOrThrow("memberId")));
		song.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		song.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
		song.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("icon")));
		song.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
		song.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
		song.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
		return song;
	}
	@Override
	public Song findBySongPathID(String ID) {
		// The cursor is moved to its first row before getSong and is not closed here.
		Cursor cursor=db.queryByAudioOrLocal(table, ID,"0");
		cursor.moveToFirst();
				return getSong(cursor);
	}

	@Override
	public void UpdateSongStatus(Song song, int status, int flag) {
		db.updateStatusPath(table, song, status, flag);
	}

	@Override
	public Song findSongByAudioId(String ID) {
		// When nothing matches, the freshly built empty Song is returned, so callers get an object
		// rather than null.
		Song song=new Song();
		Cursor cursor=db.queryAudioOrLocalAll(table,"audioId",ID);
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			song=getSong(cursor);
		}
		return song;
	}

	@Override
	public void updateAudioIdByLocalId(int audioId, String localId) {
		db.updateAudioId(table,audioId, localId);
	}

	@Override
	public boolean findLocalMusicExist(Song song, String type) {
		// The check uses only the song's name and the given type, not this instance's table.
		return db.audioExists(song.getName(), type, context);
	}
}
