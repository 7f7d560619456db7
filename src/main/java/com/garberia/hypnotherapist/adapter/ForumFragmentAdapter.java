/*
 * Shows forum recommendation entries as rows with a title, a subtitle and an image. When the
 * network flag set by Update is true, loadPic takes the last path segment of the image URL and
 * looks for a file of that name in a fixed folder on external storage. When the flag is false, the
 * first three rows instead get bundled section images chosen by position. Rows are recycled
 * through a ViewHolder tag, and Update swaps the list and the flag together before the redraw.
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
import com.garberia.hypnotherapist.fourm.entity.BBSHomeRecommendInfoDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ForumFragmentAdapter extends BaseAdapter {

	private List<BBSHomeRecommendInfoDTO> bbsHomeRecommendInfoDTOs;
	private Context context;
	/**
	 * Defaults to true, so a new adapter tries the on-disk images until Update says otherwise.
	 */
	private boolean isNetworkConnect = true;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param bbsHomeRecommendInfoDTOs
	 */
	public ForumFragmentAdapter(Context context,
			List<BBSHomeRecommendInfoDTO> bbsHomeRecommendInfoDTOs) {
		this.context = context;
		this.bbsHomeRecommendInfoDTOs = bbsHomeRecommendInfoDTOs;
	}

	/**
	 * 刷新数据
	 * 
	 * @param bbsHomeRecommendInfoDTOs
	 * @param isNetworkConnect
	 */
	public void Update(List<BBSHomeRecommendInfoDTO> bbsHomeRecommendInfoDTOs,
			boolean isNetworkConnect) {
		this.bbsHomeRecommendInfoDTOs = new ArrayList<BBSHomeRecommendInfoDTO>();
		this.bbsHomeRecommendInfoDTOs = bbsHomeRecommendInfoDTOs;
		// The flag is set together with the list, so the redraw below uses both new values.
		this.isNetworkConnect = isNetworkConnect;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return bbsHomeRecommendInfoDTOs.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_fourm_index, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.listview_fourm_index_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.listview_fourm_index_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.listview_fourm_index_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(bbsHomeRecommendInfoDTOs.get(position).getTitle());
		holder.content.setText(bbsHomeRecommendInfoDTOs.get(position)
				.getSubtitle());
		if (isNetworkConnect) {
			loadPic(context, bbsHomeRecommendInfoDTOs.get(position)
					.getImg_url(), holder.image, R.drawable.fourm_section_1);
		} else {
			// Offline, only positions 0 to 2 are given an image here; position 3 and above set
			// none.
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
			}

		}
		return convertView;
	}

	private class ViewHolder {
		TextView title;
		TextView content;
		ImageView image;
	}

	/**
	 * load图片
	 * 
	 * @param context
	 * @param imgurl
	 * @param img
	 * @param drawable
	 */
	@SuppressWarnings("deprecation")
	public static void loadPic(Context context, String imgurl, ImageView img,
			int drawable) {
		// Sets img directly and returns nothing. drawable is the resource used for a null URL or a
		// failed load.
		Bitmap bitmap = null;
		if (imgurl == null || imgurl.equals(null)) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					drawable);
			img.setImageBitmap(bitmap);
		} else {
			// 解析字符串，获取含后缀名的文件名字
			String[] temparray = imgurl.split("/");
			// For example, "a/b/c.png" splits into three segments, so the file looked up is
			// "c.png" in the goods folder. A string with no slash yields one element, and no image
			// is set.
			if (temparray.length > 1) {
				InputStream inputStream = null;
				try {// 用文件流的方式，获取SDCard图片
					String name = temparray[temparray.length - 1];
					File pic = new File(Environment
							.getExternalStorageDirectory()
							+ "/garberia/hypnotherapist/goods/" + "/" + name);
					// A missing file sets no image at all; the default drawable is used only when
					// reading or decoding throws.
					if (pic.exists()) {
						BitmapFactory.Options opt = new BitmapFactory.Options();
						opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
						opt.inPurgeable = true;// 同时设置才会有效
						opt.inInputShareable = true;// 当系统内存不够时候图片自动被回收
						inputStream = new FileInputStream(pic);
						bitmap = BitmapFactory.decodeStream(inputStream, null,
								opt);
						inputStream.close();
						img.setImageBitmap(bitmap);
					}
				} catch (Exception e) {
					// Any exception while opening or decoding the file falls back to the default
					// drawable.
					e.printStackTrace();
					bitmap = BitmapFactory.decodeResource(context.getResources(),
							drawable);
					img.setImageBitmap(bitmap);
				} catch (OutOfMemoryError e) {
					// OutOfMemoryError is an Error, not an Exception, so it needs its own catch to
					// get the same fallback.
					e.printStackTrace();
					bitmap = BitmapFactory.decodeResource(context.getResources(),
							drawable);
					img.setImageBitmap(bitmap);
				}
			}
		}
	}
	
}
