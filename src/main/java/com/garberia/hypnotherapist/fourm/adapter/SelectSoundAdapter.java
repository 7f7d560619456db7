/*
 * Fills a list of mix sounds, each row showing the sound's name and a cover picture. The cover is
 * decoded from an image file in the user mixpic folder on external storage when the icon value
 * looks like a file name. Otherwise it comes from a drawable resource looked up by that value.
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

public class SelectSoundAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<MyMixSound> mixSounds;
	private Context context;

	private String TAG = "aTest::SelectSoundAdapter";

	public SelectSoundAdapter(Context context, List<MyMixSound> mixSounds) {

		mLayoutInflater = LayoutInflater.from(context);

		this.mixSounds = mixSounds;
		this.context = context;

	}

	@Override
	public int getCount() {

		return mixSounds.size();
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
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_select_sound_layout, null);
			holder.nameTextView = (TextView) convertView
					.findViewById(R.id.tv_select_sound);
			holder.photoImageView = (ImageView) convertView
					.findViewById(R.id.iv_select_sound);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyMixSound mixSound = new MyMixSound();
		if (mixSounds != null) {
			mixSound = mixSounds.get(position);
			holder.nameTextView.setText(mixSound.getName());
			// 正副混音的封面加载
			String mUserMixImageName = mixSound.getIcon();
			// An icon counts as a file only when it is non-empty, is not the text "null" and
			// contains a dot, as in "a.jpg"; anything else, including null, goes to the drawable
			// lookup.
			if (mUserMixImageName != null && !mUserMixImageName.equals("")&&!mUserMixImageName.equals("null")&&mUserMixImageName.contains(".")) {
			    File mPicFile = new File(Environment.getExternalStorageDirectory().getPath()+ "/"
						+ "garberia/hypnotherapist/user/mixpic" + "/" + mUserMixImageName);
			    
			    // Clear the cover a recycled row last showed, in case the file is missing or fails
			    // to load.
			    holder.photoImageView.setImageDrawable(null);
			    if(mPicFile.exists()){
			    	Bitmap bitmap = null;
			    	try {
			    		// Decodes at full ARGB_8888 quality; the purgeable and input-shareable
			    		// flags let older platform releases reclaim the pixel memory and are
			    		// ignored by newer ones.
			    		BitmapFactory.Options opt = new BitmapFactory.Options();  
			    		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;   
			    		opt.inPurgeable = true;   
			    		opt.inInputShareable = true; 
			    		InputStream is = new FileInputStream(mPicFile);
						bitmap = BitmapFactory.decodeStream(is, null, opt);
						is.close();						
						holder.photoImageView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
			    }
			}else {
				// The name is resolved at run time as a drawable in the app's own package, so icon
				// "cover" becomes drawable/cover; getIdentifier returns 0 when no such drawable
				// exists.
				int resid = context.getResources().getIdentifier(context.getPackageName()+":drawable/" + mUserMixImageName, null, null);
				holder.photoImageView.setImageResource(resid);
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView nameTextView;
		ImageView photoImageView;
	}
}
