/*
 * Backs a grid of thumbnails. Each cell loads thumbnailUrls[position] through the shared
 * DiskLruCachePhotoDownloadUtil at a fixed height, and a tap opens the full-size imageUrls through
 * PhotoClickListener. With limitToThree set, at most three cells appear, and the third shows a
 * total-count label when there are more images.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

public class PhotoGridAdapter extends BaseAdapter {

    Context context;
    private int thumbnailSize;
    private DiskLruCachePhotoDownloadUtil photoDownloader;
	/**
	 * Package-visible for PhotoClickListener. The cell count comes from this array, and
	 * thumbnailUrls is indexed by the same positions, so it must be at least as long.
	 */
	String[] imageUrls;
    private String[] thumbnailUrls;
    private boolean limitToThree = false;

    public PhotoGridAdapter(Context context, String[] thumbnailUrls,
			String[] imageUrls,
			DiskLruCachePhotoDownloadUtil photoDownloader, boolean limitToThree) {
    	this.context = context;
    	this.thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
    	this.photoDownloader = photoDownloader;
    	this.thumbnailUrls = thumbnailUrls;
    	this.imageUrls = imageUrls;
    	this.limitToThree = limitToThree;
	}

	@Override
    public int getCount() {
        // With the limit, 5 images give 3 cells and 2 images give 2. Without the limit, every
        // image gets a cell.
        if(limitToThree && imageUrls.length >= 3) {
        	return 3;
        } else {
        	return imageUrls.length;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
    	PhotoViewHolder viewHolder = null;

		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.photo_layout, null);
			viewHolder = new PhotoViewHolder();
    		viewHolder.photo = (ImageView) view.findViewById(R.id.photo);
    		viewHolder.totalText = (TextView) view.findViewById(R.id.photo_gridview_item_tv_total);
			view.setTag(viewHolder);
		} else {
			viewHolder = (PhotoViewHolder) view.getTag();
		}
		
		// Each cell's ImageView is forced to the thumbnail height, which is written only when it
		// differs. setThumbnailSize rebinds the cells so that this runs again.
		if (viewHolder.photo.getLayoutParams().height != thumbnailSize) {
			viewHolder.photo.getLayoutParams().height = thumbnailSize;
        }

		viewHolder.photo.setTag(thumbnailUrls[position]);
		// The placeholder goes in before loading, so a recycled cell does not keep the old picture
		// while the new one loads.
		viewHolder.photo.setImageResource(R.drawable.unload);
		Log.v("PhotoGridView", "url::" + thumbnailUrls[position]);
		photoDownloader.displayPhoto(viewHolder.photo,
				thumbnailUrls[position], false, false);
		viewHolder.photo.setOnClickListener(new PhotoClickListener(this, position));
		// Only the third cell shows the label, and only when there are more than three images.
		// With 7 images, the label joins the nounce_about_all string, 7 and the nounce_about_zhang
		// string.
		if(limitToThree && imageUrls.length > 3 && position == 2) {
			viewHolder.totalText.setVisibility(View.VISIBLE);
			viewHolder.totalText.setText(context.getString(R.string.nounce_about_all)+ imageUrls.length+context.getString(R.string.nounce_about_zhang));
			return view;
		}
        return view;
    }

    class PhotoViewHolder {
    	ImageView photo;
    	TextView totalText;
    }

    /**
     * A new size rebinds all cells; passing the current size does nothing.
     */
    public void setThumbnailSize(int value) {
        if (value != thumbnailSize) {
            thumbnailSize = value;
            notifyDataSetChanged();
        }
    }
}
