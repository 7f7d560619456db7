/*
 * Declares storage operations for DownloadSong entries: single and batch saves and updates,
 * lookups by song name, by key, by int type or in full, and removal by package name, by int id, by
 * type or all at once. Only saveContent declares IOException, so callers of that method alone must
 * handle the checked exception.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.io.IOException;
import java.util.List;

public abstract interface ContentDao {

	/**
	 * @return Content
	 */
	public abstract DownloadSong findContent(String songname);

	/**
	 * 增加Content
	 * 
	 * @param contentEntity
	 */
	public abstract void saveContent(DownloadSong contentEntity) throws IOException;
	
	public abstract void removeContent(String musicPackageName);

	public abstract void clearContent(int contentType);

	/**
	 * 更新Content
	 * 
	 * @param contentEntity
	 */
	public abstract void updateContent(DownloadSong contentEntity);
	
	
	public abstract void deleteContent(int ContentId);
	

	/**
	 * 检查该Content是否存在
	 * 
	 * @param contentId
	 */
	public abstract boolean hasContent(DownloadSong contentId, String url);
	

	public abstract void updateContents(List<DownloadSong> contentEntities);

	/**
	 * 增加Contents
	 * 
	 * @param contentEntities
	 */
	public abstract void saveContents(List<DownloadSong> contentEntities);

	/**
	 * 查询Content列表
	 */
	public abstract List<DownloadSong> findAllContents();

	public abstract List<DownloadSong> findContentList();

	public abstract List<DownloadSong> findContentsByType(int contentType);

	public abstract DownloadSong findContentByKey(String songKey);

	public abstract void updateContentName(int contentId, String contentName);

	/**
	 * Takes the entity together with a separate int status and int local content id, instead of
	 * reading those values from the entity.
	 */
	public abstract void updateContentStatus(DownloadSong curDownloadSong, int cStatus,
			int localContentId);

	public abstract void clearAllContents();

}
