/*
 * Shows up to three thumbnails of a picture list in a row, and the third cell shows the total when
 * there are more than three. Each image is at least a third of the screen width less 40dp.
 * ThumbnailLoadListener reads itemWidth to crop oversized thumbnails. No row can be selected.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.Picture;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;
import com.garberia.hypnotherapist.util.photo.ScreenUtil;

public class PhotoThumbAdapter extends BaseListAdapter<Picture>{

	private int thumbnailSize;
	/**
	 * Example: a 1080 px screen at density 3 gives 40dp = 120 px, so (1080-120)/3 = 320 px.
	 */
	int itemWidth = 0;// 列表item的宽
	

	public PhotoThumbAdapter(Context mCtx, ImageLoader imageLoader,
			DisplayImageOptions options) {
		super(mCtx, imageLoader, options);
		// Taken from a dimension resource; setThumbnailSize can replace it.
		thumbnailSize = mCtx.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		// The cast requires the context passed in to be an Activity.
		itemWidth = (ScreenUtil.getScreenWidth((Activity) mCtx) - ScreenUtil.dpToPx(
				mCtx, 40f)) / 3;
		Log.e("tkz", "width::::::::" + itemWidth);
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	@Override
	public int getCount() {
		// Caps the count at three: 5 items give 3, 2 items give 2, and a null list gives 0.
		int count=0;
		if(items!=null){
			if(items.size()>3){
				count=3;
			}else{
				count=items.size();
			}
		}
		return count;
	}

	public void setThumbnailSize(int width) {
		if (width != thumbnailSize) {
			thumbnailSize = width;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Picture picture = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.photo_layout, parent, false);
		}
		final ImageView image = ViewFinder.find(convertView, R.id.photo);
		TextView totalTxt=ViewFinder.find(convertView, R.id.photo_gridview_item_tv_total);
		image.setMinimumWidth(itemWidth);
		image.setMinimumHeight(itemWidth);
		imageLoader.displayImage(picture.getIconPreview(),
				new ImageViewAware(
						image, false), options, new ThumbnailLoadListener(this, image));
		// Only index 2, the last visible cell, can show the total; for example, 5 items show
		// "共5张". Every other path sets GONE so a recycled view does not keep the label.
		if(position==2){
			if(items.size()>3){
				totalTxt.setVisibility(View.VISIBLE);
				totalTxt.setText("共"+items.size()+"张 ");
			}else{
				totalTxt.setVisibility(View.GONE);
			}
		}else{
			totalTxt.setVisibility(View.GONE);
		}
		return convertView;
	}
	

}
