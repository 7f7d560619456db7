/*
 * Queries the media store for every external image's path and album name, newest first, and groups
 * them into ImageFolder lists kept on a lazily created single instance. init must supply a context
 * before the first getAlbumList. Later calls return the cached list unless refresh is set.
 */
package com.garberia.hypnotherapist.community.pictures.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures of the device from the media store, grouped by album.
 */
public class AlbumManager {

	private static AlbumManager instance;
	private Context context;
	private List<ImageFolder> albums;

	public static AlbumManager getInstance() {
		if (instance == null) {
			instance = new AlbumManager();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	/** The albums, read again from the media store when refresh is set or not read yet. */
	public List<ImageFolder> getAlbumList(boolean refresh) {
		if (albums == null || refresh) {
			// The linked map keeps albums in order of their newest picture, because rows arrive
			// newest first.
			Map<String, ImageFolder> byName = new LinkedHashMap<String, ImageFolder>();
			String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
			Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
					null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			// A null cursor leaves the map empty, so the result is an empty list rather than null.
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// Index 1 is the album name and index 0 the file path, in the order of
					// columns.
					String bucket = cursor.getString(1);
					ImageFolder folder = byName.get(bucket);
					if (folder == null) {
						folder = new ImageFolder();
						folder.name = bucket;
						byName.put(bucket, folder);
					}
					ImageItem item = new ImageItem();
					item.setPath(cursor.getString(0));
					folder.images.add(item);
				}
				cursor.close();
			}
			albums = new ArrayList<ImageFolder>(byName.values());
		}
		return albums;
	}
}
