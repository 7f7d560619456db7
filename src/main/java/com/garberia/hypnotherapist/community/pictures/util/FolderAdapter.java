/*
 * Lists the albums held in AlbumActivity.albumList, one TextView each, reading for example
 * "Screenshots (12)". Tapping a row copies that album's pictures into
 * ShowAllPhotoActivity.photoItems and starts that screen with the album name as the folderName
 * extra. The static list is therefore set before the activity reads it.
 */
package com.garberia.hypnotherapist.community.pictures.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.community.pictures.AlbumActivity;
import com.garberia.hypnotherapist.community.pictures.ShowAllPhotoActivity;

import java.util.ArrayList;

/**
 * The albums of the device by name and picture count; a tap shows the album's pictures.
 */
public class FolderAdapter extends BaseAdapter {

	private final Context context;

	public FolderAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A list that is not loaded yet counts as empty; getItem and getView assume it is set.
		return AlbumActivity.albumList == null ? 0 : AlbumActivity.albumList.size();
	}

	@Override
	public Object getItem(int position) {
		return AlbumActivity.albumList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ImageFolder folder = AlbumActivity.albumList.get(position);
		TextView view = new TextView(context);
		view.setText(folder.name + " (" + folder.images.size() + ")");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is copied, so changes on the next screen leave the album's own list
				// alone; the ImageItem objects are shared.
				ShowAllPhotoActivity.photoItems = new ArrayList<ImageItem>(folder.images);
				Intent intent = new Intent(context, ShowAllPhotoActivity.class);
				intent.putExtra("folderName", folder.name);
				context.startActivity(intent);
			}
		});
		return view;
	}
}
