/*
 * Lists mix sounds as rows with a title and an icon. An icon value that is non-empty, not the text
 * "null" and contains a dot is read as a file name under a fixed folder on external storage and
 * decoded into a bitmap. Any other value is looked up as a drawable resource name in the app
 * package.
 */
package com.garberia.hypnotherapist.fourm.adapter;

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
import com.garberia.hypnotherapist.fourm.model.MyMixSound;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 混声选择adapter
 */
public class MixAdapter extends BaseAdapter {
	private LayoutInflater inflater; // Activity的布局加载类
	private List<MyMixSound> items;  // 混声列表
	private Context context;			// 当前上下文
	private String logTag ="aTest::SelectSoundAdapter";
	
	public MixAdapter(Context context, List<MyMixSound> items) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SoundViewHolder holder = null;
		if (convertView == null) {
			holder = new SoundViewHolder();
			convertView = inflater.inflate(R.layout.adapter_select_sound_layout, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_select_sound);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_select_sound);
			convertView.setTag(holder);
		}else{
			holder = (SoundViewHolder) convertView.getTag();
		}
		
		MyMixSound item = new MyMixSound();
		if(items!=null){
			item = items.get(position);
			holder.titleView.setText(item.getName());
			String icon = item.getIcon();
			// For example, "rain.png" is loaded from the mixpic folder, while "rain" becomes the
			// resource lookup "<package>:drawable/rain".
			if(icon!=null && !icon.equals("") && !icon.equals("null")&& icon.contains(".")){
				File f = new File(Environment.getExternalStorageDirectory().getPath()+"/"+"examplevendor/hypnotherapist/user/mixpic"+"/"+icon);
				// Clear the icon a recycled row last showed, in case the file is missing or fails
				// to load.
				holder.iconView.setImageDrawable(null);
				// When the file does not exist, the icon stays cleared.
				if(f.exists()){
	    			try {
	    				BitmapFactory.Options options = new BitmapFactory.Options();
	    				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	    				// inPurgeable and inInputShareable are ignored on newer Android versions,
	    				// where the decoder allocates normally.
	    				options.inPurgeable = true;
	    				options.inInputShareable = true;
	    				InputStream is = new FileInputStream(f);
	    				Bitmap b = BitmapFactory.decodeStream(is, null, options);
	    				is.close();
	    				holder.iconView.setImageBitmap(b);
	    			}catch (Exception e) {
	    				e.printStackTrace();
	    			}catch (OutOfMemoryError e2) {
	    				e2.printStackTrace();
					}
				}
			}else{
				// 图标是应用内的drawable资源名
				int resId = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + icon, null, null);
				// getIdentifier returns 0 when no drawable of that name exists.
				holder.iconView.setImageResource(resId);
			}
		}
		return convertView;
	}
	
	/**
	 * 混声选择Holder
	 * 包括
	 * 1，混声title
	 * 2，混声icon
	 */
	class SoundViewHolder {
		TextView titleView;
		ImageView iconView;
	}
}
