/*
 * Lists a post's pictures in a grid. Each cell starts as an itemSize square, and
 * AspectRatioLoadListener then resizes it to the picture's aspect ratio at the same width. Because
 * cells are recycled, the square reset runs on every call so a reused cell does not carry the
 * previous picture's height.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.Picture;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;

/**
 * 动态详情-----图片gridView
 */
public class DetailPicAdapter extends BaseListAdapter<Picture>{
	/**
	 * Pixel width of every cell, read directly by AspectRatioLoadListener.
	 */
	int itemSize;

	public DetailPicAdapter(Context mCtx, ImageLoader imageLoader,
			DisplayImageOptions options,int itemSize) {
		super(mCtx, imageLoader, options);
		this.itemSize = itemSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Picture item = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.details_pic_item,
					parent, false);
		}
		ImageView pic = ViewFinder.find(convertView,
				R.id.dynamic_item_image);
		// The params are changed in place without setLayoutParams. The listener's onLoadingStarted
		// applies them through setLayoutParams on the same view.
		ViewGroup.LayoutParams params=pic.getLayoutParams();
		params.width=itemSize;
		params.height=itemSize;
		imageLoader.displayImage(item.getUrl(),
				new ImageViewAware(
						pic, false), options, 
						new AspectRatioLoadListener(this, item));
		return convertView;
	}
}
