/*
 * Shows a list of mixes read from a query object, with a banner above it whose visibility depends
 * on flags in stored preferences. onCreateView fixes the order: init creates the query and loads
 * the list, initView finds the views, loadView sets up the banner and attaches the adapter, and
 * initHandler creates the handler. The adapter reads mixEntityList and the fragment's views, so
 * data loading and view lookup must come before loadView. Each row is drawn in getView by first
 * resetting its widgets to defaults and then applying bone-music, status and selection states in
 * turn.
 */
package com.garberia.hypnotherapist.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.bone.entity.StateBonedownload;
import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.dao.MixEntityQueryIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixEntityQueryIfcImpl;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.entity.MixEntity;
import com.garberia.hypnotherapist.util.omeview.PercentProgressBar;
import com.garberia.hypnotherapist.util.omeview.SharePopupwindow;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.share.ShareUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MixFragment2 extends BaseFragment implements View.OnClickListener {

	private TextView title;
	private ImageView mix_add;
	private ListView listView;
	private MixFragmentAdapter adapter;
	private ArrayList<MixEntity> mixEntityList;
	private MixEntityQueryIfc mixQuery;
	private View rootView;
	
	//骨传导Ad启动页
	private RelativeLayout ad_layout;
	private Button ad_close;
	private ImageView ad_image;
	private View ad_line;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is kept in a field because initView looks up every child through it
		// and the share popup is anchored to it.
		rootView = inflater.inflate(R.layout.fragment_mix, null);
		// init must run first: it fills mixEntityList, which the adapter built in loadView reads
		// in getCount.
		init();
		initView();
		loadView();
		initHandler();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void init() {
		// The query object must exist before loadData, which calls it.
		mixQuery = new MixEntityQueryIfcImpl(context);
		loadData();
	}

	@Override
	protected void initView() {
		title = (TextView) rootView.findViewById(R.id.fragment_mix_title);
		mix_add = (ImageView) rootView.findViewById(R.id.fragment_mix_addmix);
		ad_line=(View)rootView.findViewById(R.id.fragment_mix_ad_line);
		ad_layout = (RelativeLayout) rootView
				.findViewById(R.id.fragment_mix_ad);
		ad_image = (ImageView) rootView
				.findViewById(R.id.fragment_mix_ad_image);
		ad_close = (Button) rootView.findViewById(R.id.fragment_mix_ad_close);
		listView = (ListView) rootView.findViewById(R.id.fragment_mix_listview);
	}

	@Override
	protected void loadView() {
		
		// isFristIn can also rewrite several preference flags, so it is called once per view
		// creation and its result decides the banner and its divider together.
		if (isFristIn()) {
			ad_layout.setVisibility(View.VISIBLE);
			ad_line.setVisibility(View.VISIBLE);
			
		} else {
			ad_layout.setVisibility(View.GONE);
			ad_line.setVisibility(View.GONE);
		}
		// The banner image is loaded even when the banner is hidden.
		changeAd();
		mix_add.setOnClickListener(this);
		ad_image.setOnClickListener(this);
		ad_close.setOnClickListener(this);
		
		adapter = new MixFragmentAdapter();
		listView.setAdapter(adapter);
		loadListViewListener();
	}

	@Override
	protected void initHandler() {
		// This handler is the one passed to DownPhotoUtil when a row icon file is missing;
		// handleMessage here does nothing with what it receives.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
			};
		};
	}

	private void loadData() {
		mixEntityList = mixQuery.findAllMix();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	private void loadListViewListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}

		});
	}

	private class MixFragmentAdapter extends BaseAdapter{

		/**
		 * -1 means no row is selected, because list positions start at 0; isPlaying picks which
		 * indicator the selected row shows.
		 */
		private int selectIndex = -1;
		private boolean isPlaying = false;
		
		public MixFragmentAdapter(){
			StateBonedownload.inputMydownload();
		}
		
		@Override
		public int getCount() {
			return mixEntityList.size();
		}

		@Override
		public Object getItem(int position) {
			return mixEntityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		public int getSelectIndex() {
			return selectIndex;
		}

		public void setSelectIndex(int selectIndex) {
			this.selectIndex = selectIndex;
		}

		public void setIsPlayer(boolean isPlaying) {
			this.isPlaying = isPlaying;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every call rebuilds the row state in a fixed order: reset,
			// icon, share click, bone-music state, status state, click listeners, then selection.
			// Later steps override earlier ones; for example, a status 3 row that is selected ends
			// with blue text, not white.
			final MixEntity entity = (MixEntity) getItem(position);
			ViewHolder holder = null;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.mymix_listview_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.tips=(ImageView)convertView.findViewById(R.id.tips);				
				holder.pause = (ImageView) convertView.findViewById(R.id.pause);
				holder.option = (ImageView) convertView.findViewById(R.id.share);
				holder.download = (ImageView) convertView.findViewById(R.id.download);
				holder.playing = (ProgressBar) convertView.findViewById(R.id.playing);
				holder.download_progressbar=(PercentProgressBar)convertView.findViewById(R.id.download_progressbar);
				holder.warning = (ImageView) convertView.findViewById(R.id.warning);

				convertView.setTag(holder);
				// The holder is attached to the entity only when a row is first inflated, not when
				// a recycled view is reused.
				entity.setViewHolder(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText(entity.getName());
			RegainView(holder);
			setItemIcon(holder.icon, entity.getIconPath(), entity.getIconUrl());
			setOptionClick(holder.option, entity);
			setBoneItemView(holder,entity);
			setStatusItemView(holder, entity);
			setItemDownloadClick(holder, entity);
			setItemDownloadProgressClick(holder,entity);
			setSeletedItemView(position, holder);

			return convertView;
		}
		
		/**
		 * Resets every widget a later step may change, so a recycled view never keeps the previous
		 * row's indicators or text colour.
		 */
		private void RegainView(ViewHolder holder){
			holder.tips.setVisibility(View.GONE);
			holder.download.setVisibility(View.GONE);
			holder.download_progressbar.setVisibility(View.GONE);
			holder.option.setVisibility(View.VISIBLE);
			holder.warning.setVisibility(View.GONE);
			holder.name.setTextColor(getResources().getColor(R.color.white));
			holder.pause.setVisibility(View.GONE);
			holder.playing.setVisibility(View.GONE);
		}
		
		private void setItemIcon(ImageView imageView, String iconPath, String iconUrl) {
			// A path with a dot is treated as a file name under the mix picture folder on external
			// storage. A path without a dot is treated as a drawable name: "calm.png" is read from
			// a file, while "calm" is resolved through getIdentifier. An unknown drawable name
			// resolves to 0.
			if (iconPath.contains(".")) {
				File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" 
						+ "garberia/hypnotherapist/user/mixpic" + "/" + iconPath);
				
				if (file.exists()) {
					
					try {
						BitmapFactory.Options opt = new BitmapFactory.Options();
						opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
						opt.inPurgeable = true;
						opt.inInputShareable = true;
						// If decoding throws an exception or runs out of memory, the error is only
						// printed, and the view keeps whatever image it showed before, which may
						// belong to a recycled row.
						InputStream is = new FileInputStream(file);
						Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
						is.close();
						
						imageView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					} catch (OutOfMemoryError ee) {
						ee.printStackTrace();
					}

				} else {
					// A missing icon file is downloaded from iconUrl into that same path, so a
					// later getView finds it on disk.
					DownPhotoUtil.downloadMixAudioIcon(context, iconUrl, file, handler);
				}
			} else {
				int resid = context.getResources().getIdentifier(context.getPackageName()
						+ ":drawable/" + iconPath, null, null);
				imageView.setImageResource(resid);
			}
		}
		
		private void setOptionClick(ImageView option, final MixEntity entity) {
			option.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showShareWindow(entity);
				}
			});
		}
		
		private void setBoneItemView(ViewHolder holder ,MixEntity entity){
			//骨音乐下载栏位
			if(entity.getName().equals(Constant.boneMusic[0])){
				holder.tips.setVisibility(View.VISIBLE);		
				if(SharedPreferencesUtil.getDownLoadComplete(context)){
					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					holder.name.setTextColor(getResources().getColor(R.color.white));
				}else{
					Log.v("123","StateBonedownload.isload.get(0)::"+StateBonedownload.isload.get(0));
				if(StateBonedownload.isload.get(0)){
					holder.download_progressbar.setVisibility(View.VISIBLE);
					holder.download.setVisibility(View.GONE);
					holder.option.setVisibility(View.GONE);
				}else{
				holder.download.setVisibility(View.VISIBLE);
				holder.option.setVisibility(View.GONE);
				}
				holder.name.setTextColor(getResources().getColor(R.color.white30));			
				}
			}
			if(entity.getName().equals(Constant.boneMusic[1])){
				holder.tips.setVisibility(View.VISIBLE);
				if(SharedPreferencesUtil.getDownLoadComplete1(context)){
					Log.d("123","60已下载");
					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					holder.name.setTextColor(getResources().getColor(R.color.white));
				}else{
					Log.v("123","StateBonedownload.isload.get(1)::"+StateBonedownload.isload.get(1));
					if(StateBonedownload.isload.get(1)){
						holder.download_progressbar.setVisibility(View.VISIBLE);
						holder.download.setVisibility(View.GONE);
						holder.option.setVisibility(View.GONE);
					}else{
						holder.download.setVisibility(View.VISIBLE);
						holder.option.setVisibility(View.GONE);
					}
					holder.name.setTextColor(getResources().getColor(R.color.white30));
				}
			}
		}
		
		private void setSeletedItemView(int position, ViewHolder holder) {
			// Only the selected position gets a playing or pause indicator; every other row keeps
			// both hidden from RegainView.
			if (position == selectIndex) {
				if (isPlaying) {
					holder.playing.setVisibility(android.view.View.VISIBLE);
					holder.pause.setVisibility(android.view.View.GONE);
					holder.name.setTextColor(context.getResources().getColor(R.color.textBlue00));
				} else {
					holder.playing.setVisibility(android.view.View.GONE);
					holder.pause.setVisibility(android.view.View.VISIBLE);
					holder.name.setTextColor(context.getResources().getColor(R.color.textBlue00));
				}
			}
		}

		private void setStatusItemView(ViewHolder holder, MixEntity entity) {
			Log.v("setStatusItemView", "entity::"+entity.toString());
			// Type 2 rows skip this step. Status 0 shows a warning with the share option, 1 shows
			// the download button, 2 shows the progress bar, and 3 is the normal state with white
			// text. Any other value leaves the earlier state in place.
			if (entity.getType() != 2) {
				switch (entity.getStatus()) {
				case 0:
					holder.name.setTextColor(getResources().getColor(R.color.white30));
					holder.warning.setVisibility(View.VISIBLE);
					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					break;
				case 1:
					holder.name.setTextColor(getResources().getColor(R.color.white30));
					holder.warning.setVisibility(View.GONE);
					holder.download.setVisibility(View.VISIBLE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.GONE);
					break;
				case 2:
					holder.name.setTextColor(getResources().getColor(R.color.white30));
					holder.warning.setVisibility(View.GONE);
					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.VISIBLE);
					holder.option.setVisibility(View.GONE);
					break;
				case 3:
					holder.name.setTextColor(getResources().getColor(R.color.white));
					holder.warning.setVisibility(View.GONE);
					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		}
		
		private void setItemDownloadClick(ViewHolder holder, final MixEntity entity) {
			holder.download.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
		}

		private void setItemDownloadProgressClick(ViewHolder holder, final MixEntity entity) {
			holder.download_progressbar.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
		}
		
		/**
		 * 弹出分享窗口
		 * @param entity 要分享的实体类
		 */
		private void showShareWindow(MixEntity entity) {
			// Type 0 shares system audio and type 2 shares an empty list; every other type shares
			// custom audio.
			ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
			int tempStatus = mixQuery.getTempStatus(entity);
			if (entity.getType() == 0 || entity.getType() == 2) {
				if (entity.getType() == 0) {
					arrayList = mixQuery.findMixSystemAudio(entity.getMixId());
				}
			} else {
				arrayList = mixQuery.findMixCustomAudio(entity.getMixId());
			}
			
			ShareUtil.isShareAudio = true;
			// The share data is set before show is called, and the popup is looked up through
			// newInstance for each step.
			SharePopupwindow.newInstance((Activity) context).setShareData(arrayList, entity.getName());
			
			// For temp status -1 or 6, forum data is also set. The mix id must parse as an int, or
			// parseInt throws NumberFormatException.
			if (tempStatus == -1 || tempStatus == 6) {
				SharePopupwindow.newInstance((Activity) context).setShareDataToForum(null, null, Integer.parseInt(entity.getMixId()));
			}
			
			SharePopupwindow.newInstance((Activity) context).show(rootView, tempStatus, new SharePopupwindow.onSharePopupListener() {

				 	
				@Override
				public void onEdit() {
					
				}


				@Override
				public void onDownload() {
					
					
				}
				

				@Override
				public void onDelete() {
					
				}
				

				@Override
				public void onCopy() {
				
				}
				
				
			});
		}
	}

	/**
	 * Holds a row's child views and is stored as the row's tag, so recycled rows skip
	 * findViewById.
	 */
	private class ViewHolder {
		TextView name;
		ImageView icon;
		ImageView tips;
		ImageView pause;
		ImageView option;
		ImageView download;
		ProgressBar playing;
		PercentProgressBar download_progressbar;
		ImageView warning;
	}
	
	/**
	 * 判断是否显示广告栏，并在首次显示时重置相关标记
	 */
	private boolean isFristIn() {
		// Checks run in priority order. If the new-banner flag is set, the banner shows once, and
		// that flag is cleared, the load-page count is cleared and the logo-click flag is set. On
		// later calls, bone conduction being active hides the banner, an unset logo flag hides it,
		// and a load-page count of exactly 3 hides it. Any other count, such as 4, shows it.
		boolean isFrist = true;
		if (SharedPreferencesUtil.getNewAD2Banner(context)) {
			isFrist = true;
			Log.v("isFristIn", "1");
			SharedPreferencesUtil.setNewAD2Banner(context, false);
			SharedPreferencesUtil.clearLoadPageCount(context);
			SharedPreferencesUtil.setFristClickLogo(context, true);
		} else if (SharedPreferencesUtil
				.getActivateBoneConduction(context)) {
			isFrist = false;
			Log.v("isFristIn", "2");
		} else if (!SharedPreferencesUtil.getFristClickLogo(context)) {
			isFrist = false;
			Log.v("isFristIn", "3");
		} else if (SharedPreferencesUtil.getLoadPageCount(context) == 3) {
			isFrist = false;
			Log.v("isFristIn", "4");
		} else {
			Log.v("isFristIn", "5");
			isFrist = true;
		}
		
		
		
		return isFrist;
	}
	
	
	private void changeAd() {
		try {
			Log.v("changeAd", "start");
			// A null stored name leaves the layout's default image. A name whose file does not
			// exist also changes nothing.
			String filepath = SharedPreferencesUtil.getHoriPicFile(context);
			if (filepath != null) {
				Log.v("changeAd", "start1");
				File pic = new File(Environment
						.getExternalStorageDirectory()
						+ "/garberia/hypnotherapist/user/ad/" + filepath);
				Log.v("changeAd", "pic::" + pic.getPath());

				if (pic.exists()) {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					InputStream is = new FileInputStream(pic);
					Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
					is.close();
					ad_image.setImageBitmap(bitmap);
					// These MATCH_PARENT params are replaced at once by the sized params set in
					// getADImageMsg.
					RelativeLayout.LayoutParams para;
					para = (RelativeLayout.LayoutParams) ad_image
							.getLayoutParams();
					para.height = RelativeLayout.LayoutParams.MATCH_PARENT;
					para.width = RelativeLayout.LayoutParams.MATCH_PARENT;
					ad_image.setLayoutParams(para);
					ad_image.setScaleType(ImageView.ScaleType.FIT_XY);
					// opt.outWidth and opt.outHeight hold the decoded image size used for scaling.
					getADImageMsg(opt.outWidth, opt.outHeight);
					Log.v("changeAd",
							"finish");
				}
			}
		} catch (Exception e) {
			// Any exception or out-of-memory error while loading, including a zero width in
			// getADImageMsg, falls back to the bundled banner drawable.
			e.printStackTrace();
			setOldAD();
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
			setOldAD();
		}
	}
	
	public void getADImageMsg(int width, int height) {
		Log.v("getADImageMsg", "width::" + width);
		Log.v("getADImageMsg", "height::" + height);
		Log.v("getADImageMsg", "screenW::" + MainActivity.screenW);
		// The width is the screen width minus 10dp on each side. At a density where 10dp is 30px
		// on a 1080px screen, this gives 1020.
		int layoutWidth = MainActivity.screenW
				- DensityUtil.dip2px(context, 10) * 2;
		// The height keeps the image's aspect ratio: a 600x200 image at width 1020 gets height
		// 340. A width of 0 throws ArithmeticException.
		int layoutHeight = (layoutWidth * height) / width;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				layoutWidth, layoutHeight);
		ad_image.setLayoutParams(params);
	}
	
	private void setOldAD() {
		ad_image.setImageResource(R.drawable.ad_new);
		ad_image.setScaleType(ImageView.ScaleType.FIT_XY);
	}
	
	
}
