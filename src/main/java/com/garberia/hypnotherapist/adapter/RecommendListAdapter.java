/*
 * Shows RecommendInfo entries as rows with a title, a subtitle and an image, and reuses recycled
 * views through ForumViewHolder. With useImages set, the image is loaded from a local file whose
 * name is the last path segment of the item's image URL. Otherwise the first three rows get fixed
 * section drawables. loadImage is static and does the file lookup, the decode and the fallback to
 * a default drawable. setData replaces both the list and the image mode and then refreshes the
 * list.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区页面的ListView中的展示适配器
 */
public class RecommendListAdapter extends BaseAdapter {

	private Context context;
	private List<RecommendInfo> items;
	/**
	 * Starts true, so rows load local images until setData passes false.
	 */
	private boolean useImages=true; //是否加载已下载的图片

	/**
	 * 构造函数
	 */
	public RecommendListAdapter(Context context, List<RecommendInfo> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * update the item list of this adapter
	 */
	public void setData(List<RecommendInfo> items,boolean useImages) {
		// items ends up as the caller's list, because the next line assigns it.
		this.items = new ArrayList<RecommendInfo>();
		this.items = items;
		this.useImages=useImages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ForumViewHolder {
		ImageView image;
		TextView title;
		TextView content;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForumViewHolder holder = null;
		if (convertView == null) {
			holder = new ForumViewHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.listview_fourm_index, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.listview_fourm_index_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.listview_fourm_index_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.listview_fourm_index_content);
			convertView.setTag(holder);
		} else {
			holder = (ForumViewHolder) convertView.getTag();
		}
		// fill in data content
		holder.title.setText(items.get(position).getTitle());
		holder.content.setText(items.get(position).getSubtitle());
		// Each row's image comes from its own URL, with fourm_section_1 as the fallback drawable.
		if (useImages) {
			loadImage(context, items.get(position).getImgUrl(), holder.image,
					R.drawable.fourm_section_1);
		}
		// we should set the images
		else {
			// Positions 0 to 2 get section drawables 1 to 3; other positions set no image here, so
			// a recycled ImageView keeps whatever it showed last.
			switch (position) {
			case 0:
				holder.image.setImageResource(R.drawable.fourm_section_1);
				break;
			case 1:
				holder.image.setImageResource(R.drawable.fourm_section_2);
				break;
			case 2:
				holder.image.setImageResource(R.drawable.fourm_section_3);
				break;
			default:
				break;
			}
		}
		return convertView;
	}

	/**
	 * 将图片URL对应的本地图片文件显示在指定的ImageView上
	 */
	public static void loadImage(final Context context, String url,
			ImageView image, int defaultResID) {
		// By the equals contract a non-null String never equals null, so only a null url shows the
		// default drawable and returns.
		if (url == null || url.equals(null)) {
			image.setImageBitmap(BitmapFactory.decodeResource(context
					.getResources(), defaultResID));
			return;
		}
		// "img/a.png" splits into ["img", "a.png"], so the file name is "a.png". A url with no "/"
		// gives one element, and then nothing is set on the ImageView.
		String[] protoals = url.split("/");
		if (protoals.length > 1) {
			try {
				String name = protoals[protoals.length - 1];
				// The file is looked up under a fixed folder in external storage, by the last URL
				// segment only.
				File imageFile = new File(
						Environment.getExternalStorageDirectory()
								+ "/examplevendor/hypnotherapist/goods//"
								+ name);
				// When the file is missing, no image is set and the default drawable is not used
				// either.
				if (imageFile.exists()) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					options.inPurgeable = true;
					options.inInputShareable = true;
					InputStream is = null;
					is = new FileInputStream(imageFile);
					Bitmap b = BitmapFactory.decodeStream(is, null, options);
					// The stream is closed once decoding finishes, before the bitmap is shown.
					is.close();
					image.setImageBitmap(b);
				}
			} catch (Exception e) {
				// Any exception while opening, reading or decoding falls back to the default
				// drawable.
				e.printStackTrace();
				image.setImageBitmap(BitmapFactory
						.decodeResource(context.getResources(),
								defaultResID));
			} catch (OutOfMemoryError e) {
				// A bitmap too large to allocate also falls back to the default drawable instead
				// of crashing the list.
				e.printStackTrace();
				image.setImageBitmap(BitmapFactory
						.decodeResource(context.getResources(),
								defaultResID));
			}
		}
	}

}
