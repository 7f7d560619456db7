/*
 * Reads and writes rows of a caller-named audio table through a DBHelper built per instance,
 * turning each row into a DownloadSong with readRow. Lookups by type, by key and by audio id build
 * songs from cursor columns. Writes, renames and status changes go straight to DBHelper with the
 * stored table name or context. removeContent deletes the audio row, then clears the audio's rows
 * in mix_audio_custom, and stamps a new record date in mix_audio_sync for each mix that used that
 * audio.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.ContentDao;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义混音表的访问实现类
 */
public class CustomMixAudioIfcImpl implements ContentDao {

	/**
	 * Created in the constructor and used by every query and write here, so each instance holds
	 * its own helper.
	 */
	DBHelper dbHelper;
	
	/**
	 * Supplied by the caller and passed to every table-scoped helper call; the mix link and sync
	 * tables in removeContent are fixed names instead.
	 */
	String tableName;
	
	Context context;
	
	public CustomMixAudioIfcImpl(Context c, String table){
		
		this.dbHelper = new DBHelper(c);
		
		this.tableName = table;
		
		this.context = c;
	}
	
	@Override
	public List<DownloadSong> findAllContents() {

		return null;
	}

	@Override
	public void saveContents(List<DownloadSong> entityLists) {
	}

	@Override
	public void saveContent(DownloadSong entity) throws IOException {

		// Hands over the song and the context; the stored table name is not passed here.
		this.dbHelper.insertAudio(entity, this.context);
	}

	@Override
	public void deleteContent(int id) {
	}

	@Override
	public void clearContent(int contentType) {

		this.dbHelper.deleteByType(this.tableName, contentType);
	}

	@Override
	public void removeContent(String audioId) {

		this.dbHelper.deleteByLocalId(this.tableName, audioId);
		
		// Parsed only after the row delete has run, so " 42 " becomes 42, but text that is not a
		// number throws NumberFormatException after that delete has already been done.
		long audioIdValue = Long.parseLong(audioId.trim());
		
		StringBuilder sb = new StringBuilder();
		sb.append("select mix_id from ").append("mix_audio_custom").append(" where audio_id = ").append(audioIdValue);
		Cursor queryCursor = this.dbHelper.rawQuery(sb.toString());
		// Mix ids are collected before the link rows are deleted, because after the delete this
		// query could no longer find which mixes used the audio.
		if(queryCursor.getCount() > 0){
			
			List<Integer> list = new ArrayList<Integer>();
			while(queryCursor.moveToNext()){
				int mixId = queryCursor.getInt(queryCursor.getColumnIndexOrThrow("mix_id"));
				list.add(mixId);
			}
			
			//删除混音关联自定义音频的关联表数据
			sb.setLength(0);
			sb.append("delete FROM ").append("mix_audio_custom").append(" WHERE audio_id = ").append(audioIdValue);
			this.dbHelper.execSql(sb.toString());
			
			sb.setLength(0);
			//修改混音同步表的修改时间
			for(int i = 0; i < list.size(); i++){
				sb.setLength(0);
				sb.append("UPDATE ").append("mix_audio_sync").append(" SET record_date = '").append(DateUtil.getCurrentDate((String) null))
				.append("' where mix_id = ").append(list.get(i));
				this.dbHelper.execSql(sb.toString());
			}
		}
		
		// Reached whether or not any link rows matched, so the cursor is closed on both paths.
		queryCursor.close();
	}

	@Override
	public void updateContent(DownloadSong entity) {
	}

	@Override
	public void updateContentName(int id, String name) {
		this.dbHelper.updateAudioId(this.tableName, id, name);
	}

	@Override
	public List<DownloadSong> findContentList() {

		return null;
	}

	@Override
	public void clearAllContents() {
	}

	@Override
	public void updateContents(List<DownloadSong> entityLists) {
	}

	@Override
	public List<DownloadSong> findContentsByType(int type) {

		List<DownloadSong> entityLists = new ArrayList<DownloadSong>();
		
		String typeStr = String.valueOf(type);
		
		Cursor cursor = this.dbHelper.queryByTypeMember(this.tableName, "type", typeStr, AppPreferences.getMemberId(this.context));
		
		while (cursor.moveToNext()) {
			
			DownloadSong song = readRow(cursor);
			//跳过缺少音频信息的记录
			if((song.getUrl() == null && song.getPath() == null && song.getAudioId() == 0)
					|| song.getName() == null)
				continue;
			
			entityLists.add(song);
		}
		if(null != cursor)
			cursor.close();
		
		return entityLists;
	}
	
	/**
	 * Maps the row at the cursor's current position and does not move the cursor. A column missing
	 * from the query makes getColumnIndexOrThrow throw IllegalArgumentException.
	 */
	public DownloadSong readRow(Cursor cursor){
		
		DownloadSong song = new DownloadSong();
		song.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
		song.setAudioId(cursor.getInt(cursor.getColumnIndexOrThrow("audioId")));
		song.setLocalId(cursor.getString(cursor.getColumnIndexOrThrow("localId")));
		song.setMemberId(cursor.getString(cursor.getColumnIndexOrThrow("memberId")));
		song.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		song.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
		song.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("icon")));
		song.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
		song.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
		song.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
		
		return song;
	}

	@Override
	public DownloadSong findContent(String audioId) {
		
		return readRow(this.dbHelper.queryByAudioOrLocal(this.tableName, audioId, "0"));
	}

	@Override
	public void updateContentStatus(DownloadSong entity, int oldType, int type) {

		this.dbHelper.updateStatusPath(this.tableName, entity, oldType, type);
	}

	@Override
	public DownloadSong findContentByKey(String audioId) {
		
		// Starts as an empty song, so a key with no match returns a blank DownloadSong rather than
		// null.
		DownloadSong song = new DownloadSong();
		
		Cursor cursor = this.dbHelper.queryAudioOrLocalAll(this.tableName, "audioId", audioId);
		if(cursor.getCount() > 0){
			// Only the first matching row is read when several match.
			cursor.moveToFirst();
			song = readRow(cursor);
		}
		
		return song;
	}
	
	@Override
	public boolean hasContent(DownloadSong content, String tableName2) {

		// Checks by the song's name against the table passed in, not against the stored tableName.
		return this.dbHelper.audioExists(content.getName(), tableName2, this.context);
	}
}
