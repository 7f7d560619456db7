/*
 * Feeds a carousel that appears to scroll endlessly. getCount reports Integer.MAX_VALUE and each
 * position wraps by modulo onto the ad list. With a null or empty list, it cycles local
 * placeholder images with an empty title and no click action. Ad rows pass their unwrapped
 * position to AdClickListener. openUrl hands a URL to any app that can view it, and shows a toast
 * if starting that activity throws.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.Ad;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.List;

public class ViewFlowAdImageAdapter extends BaseAdapter {
	Context context;

	List<Ad> entities;

    private ImageLoader imageLoader;
    private DisplayImageOptions imageLoadOptions;

	/**
	 * The five placeholders are cycled as position % 5.
	 */
	private int[] localImageResIds = {
			R.drawable.ic_launcher,
			R.drawable.ic_launcher,
			R.drawable.ic_launcher,
			R.drawable.ic_launcher,
			R.drawable.ic_launcher
	};

	/**
	 * This constructor leaves entities and imageLoader null, so every row takes the placeholder
	 * branch and the loader is never touched.
	 */
	public ViewFlowAdImageAdapter(Context context) {
		this.context = context;
	}

	public ViewFlowAdImageAdapter(Context context, List<Ad> entities, DisplayImageOptions imageLoadOptions, ImageLoader imageLoader) {
		this.context = context;
		this.entities = entities;

        this.imageLoader = imageLoader;
        this.imageLoadOptions = imageLoadOptions;
	}

	public int getCount() {
		return Integer.MAX_VALUE; // 设置成最大，使用户察觉不到边界，造成可以向两个方向无限滑动的假象
	}

	public Object getItem(int position) {
		return entities != null && entities.size() > 0 ? entities.size() : localImageResIds.length;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = View.inflate(context, R.layout.item_image_flow, null);
		}
		ImageViewAware imageViewAware = new ImageViewAware((ImageView) view.findViewById(R.id.image), false);

		// For example, position 7 with no ads shows placeholder 7 % 5 = 2. The title and click
		// listener are cleared so a recycled view does not keep ad data.
		if (entities == null || entities.isEmpty()) {
			((ImageView) view.findViewById(R.id.image)).setImageResource(localImageResIds[position % localImageResIds.length]);
			((TextView) view.findViewById(R.id.title)).setText("");
			view.setOnClickListener(null);
			return view;
		}

		// For example, position 1000003 with four ads shows ad 1000003 % 4 = 3.
		imageLoader.displayImage(entities.get(position % entities.size()).getImgUrl(), imageViewAware, imageLoadOptions);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(entities.get(position % entities.size()).getTitle());

		// The listener receives the unwrapped position, not the list index.
		view.setOnClickListener(new AdClickListener(this,position));


		return view;
	}

    /**
     * 在浏览器中打开的广告URL
     * @param url
     */
    public void openUrl(String url){
        // Any exception from building or starting the view intent is caught. For example, a URL
        // that no installed app can open throws here, and the user gets a toast instead of a
        // crash.
        try {
			Log.v("startWeb", "" + url);
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(url));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showResource(context,
					R.string.toast_msg_has_no_brower);
		}
    }
}
