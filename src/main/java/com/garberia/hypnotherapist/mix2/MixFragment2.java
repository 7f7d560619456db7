/*
 * Shows the stored mix entries in a list, with an optional ad banner above it. onCreateView
 * inflates the layout. Then init creates the query object and loads every record into mixes,
 * initView looks up the views, loadView decides whether the ad shows, loads the ad image, wires
 * the clicks and attaches the adapter, and initHandler creates the handler. The inner adapter
 * draws each row from mixes: it resets the row, loads its icon, then applies the download, status
 * and playing states in that order, so later steps override earlier ones. A share click goes back
 * to the adapter's showMixDialog, which inserts the entry, gathers its share data and opens the
 * share popup.
 */
package com.garberia.hypnotherapist.mix2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.bone.entity.BoneDownloadState;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.MapDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixEntityQueryIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.family.MixEntity;
import com.garberia.hypnotherapist.util.omeview.PercentProgressBar;
import com.garberia.hypnotherapist.util.omeview.SharePopupDismissListener;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.share.ShareUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so the add-mix icon, the ad image and the ad close button can all
 * share one handler.
 */
public class MixFragment2 extends BaseFragment implements OnClickListener{
	private View rootView ;
	private ImageView addMixView ;
	private Button adCloseButton ;
	private TextView titleView;
	private ImageView adImageView ;
	
	private RelativeLayout adLayout ;
	private View adLine ;
	
	private MixAdapter adapter ;
	private ListView mixListView ;
	
	/**
	 * Backing list for MixAdapter, which reads this field on every getCount and getItem call, so
	 * it must be non-null once the adapter is attached.
	 */
	private ArrayList<MixEntity> mixes ;
	
	/**
	 * Built as a MixEntityQueryIfcImpl. It serves the initial load, the insert done before
	 * sharing, and the share-data lookups.
	 */
	private MapDao mixQuery ;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		// With a null parent, the layout root's layout attributes have no parent to resolve
		// against; the fragment framework attaches the returned view itself.
		rootView = inflater.inflate(R.layout.fragment_mix, null);
		// init must run first: it loads mixes, which the adapter built in loadView reads for
		// getCount.
		init();
		// initView only looks up views; loadView dereferences them, so it must follow.
		initView();
		loadView();
		// Rows are drawn during layout, which happens after onCreateView returns, so the handler
		// that loadIcon passes on is already set by then.
		initHandler();
  		return rootView ;
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void init() {
		// The query object must exist before loadMixes calls findAllRecords on it.
		mixQuery = new MixEntityQueryIfcImpl(context);
		loadMixes() ;
	}
	
	@Override
	protected void initView() {
		titleView = (TextView) rootView.findViewById(R.id.fragment_mix_title) ;
		addMixView = (ImageView) rootView.findViewById(R.id.fragment_mix_addmix) ;

		adLine = rootView.findViewById(R.id.fragment_mix_ad_line);
		adLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_mix_ad) ;
		adImageView = (ImageView) rootView.findViewById(R.id.fragment_mix_ad_image) ;
		adCloseButton = (Button) rootView.findViewById(R.id.fragment_mix_ad_close) ;
		
		mixListView = (ListView) rootView.findViewById(R.id.fragment_mix_listview) ;
		
	}
	
	@Override
	protected void loadView() {
		// shouldShowAd also writes preferences on a first run, so calling it more than once per
		// load could give a different answer.
		if(shouldShowAd()){
			adLayout.setVisibility(View.VISIBLE);
			adLine.setVisibility(View.VISIBLE);
		}else{
			adLayout.setVisibility(View.GONE);
			adLine.setVisibility(View.GONE);
		}
		// The ad image is loaded whether or not the banner was made visible above.
		loadAdImage();
		
		addMixView.setOnClickListener(this);
		adImageView.setOnClickListener(this);
		adCloseButton.setOnClickListener(this);
		
		// Constructing the adapter runs BoneDownloadState.init, before any row reads
		// BoneDownloadState.loaded.
		adapter = new MixAdapter();
		mixListView.setAdapter(adapter);
		
		setItemClickListener() ;
	}
	
	@Override
	protected void initHandler() {
		handler = new MixFragmentHandler(this) ;
	}
	
	private void loadMixes(){
		mixes = mixQuery.findAllRecords() ;
	}
	
	/**listCell**/
	private class ViewHolder{
		/**
		 * One holder per inflated row view, stored as that view's tag, so a recycled row reuses
		 * these lookups instead of calling findViewById again.
		 */
		TextView name ;
		ImageView icon ;
		ImageView tips ;
		ImageView pause ;
		ImageView share ;
		ImageView download ;
		ImageView warning ;
		ProgressBar playingBar ;
		PercentProgressBar downloadProgress ;
	}
	
	/**
	 * Adapter over the fragment's mixes list. It also tracks which row is selected and whether
	 * that row is playing, which getView turns into a spinner or a pause icon.
	 */
	class MixAdapter extends BaseAdapter{
		/**
		 * -1 matches no position, since positions start at 0, so updatePlayingState styles no row
		 * until a selection is set.
		 */
		private int selectedPosition = -1;
		private boolean playing = false ;
		
		public MixAdapter(){
			BoneDownloadState.init();
		}
		@Override
		public int getCount() {
			return mixes.size();
		}
		@Override
		public Object getItem(int position) {
			return mixes.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Every item reports id 0, so the id handed to the item click listener carries no
			// information; position is what identifies a row.
			return 0;
		}
		
		public int getSelectedPosition() {
			return selectedPosition;
		}
		public void setSelectedPosition(int selectedPosition) {
			// Only stores the value. Rows already on screen keep their look until getView runs
			// again, for example after notifyDataSetChanged.
			this.selectedPosition = selectedPosition;
		}

		public void setPlaying(boolean playing) {
			this.playing = playing;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final MixEntity entity = (MixEntity)getItem(position) ;
			ViewHolder holder;
			// A new row is inflated and its views looked up only when the ListView has no recycled
			// view to offer.
			if(convertView == null){
				holder = new ViewHolder() ;
				convertView = LayoutInflater.from(context).inflate(R.layout.mymix_listview_item, null) ;
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.tips = (ImageView) convertView.findViewById(R.id.tips);
				holder.pause = (ImageView) convertView.findViewById(R.id.pause);
				holder.share = (ImageView) convertView.findViewById(R.id.share);
				holder.download = (ImageView) convertView.findViewById(R.id.download);
				holder.playingBar = (ProgressBar) convertView.findViewById(R.id.playing);
				holder.downloadProgress = (PercentProgressBar) convertView.findViewById(R.id.download_progressbar);
				holder.warning = (ImageView) convertView.findViewById(R.id.warning);
				convertView.setTag(holder);
				entity.setViewHolder(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.name.setText(entity.getName());
			// A recycled view still carries the previous row's visibility and text color, so
			// everything is reset before this row's state is applied.
			resetItemViews(holder);
			
			loadIcon(holder.icon, entity.getIcon(), entity.getUrl());
			bindShareClick(holder.share, entity);
			// Order matters because each step can overwrite the last. For example, an entry with
			// status 3 gets white text from updateStatusView, and if it is the selected row,
			// updatePlayingState then turns the text blue.
			updateStateViews(holder, entity);
			updateStatusView(holder, entity);
			// The download and progress listeners are created anew on every bind, including for
			// recycled rows.
			bindDownloadClick(holder, entity);
			bindProgressClick(holder, entity);
			updatePlayingState(position, holder);
			
			return convertView ;
		}
		
		private void resetItemViews(ViewHolder holder){
			holder.tips.setVisibility(View.GONE);
			holder.download.setVisibility(View.GONE);
			holder.downloadProgress.setVisibility(View.GONE);
			holder.share.setVisibility(View.VISIBLE);
			holder.warning.setVisibility(View.GONE);
			holder.name.setTextColor(getResources().getColor(R.color.white));
			holder.pause.setVisibility(View.GONE); 
			holder.playingBar.setVisibility(View.GONE);
		}
		
		private void loadIcon(ImageView imageView , String icon ,  String url){
			// An icon name containing a dot is treated as a file under the external mixpic folder;
			// any other name is looked up as a drawable. For example, "cover.png" is read from
			// disk, while "mix_icon" is resolved as a drawable resource.
			if(icon.contains(".")){
				File iconFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "garberia/hypnotherapist/user/mixpic" + "/" + icon);
				if(iconFile.exists()){
					try {
						Options options = new Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						options.inPurgeable = true;
						options.inInputShareable = true;
						InputStream is = new FileInputStream(iconFile);
						Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
						is.close() ;
						imageView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}else{
					// When the file is missing, the image view is not set here; the download is
					// given the target file and the fragment's handler.
					DownPhotoUtil.downloadMixAudioIcon(context, url, iconFile, handler);
				}
			}else{
				// getIdentifier resolves the full "package:drawable/name" string and returns 0
				// when no drawable has that name.
				imageView.setImageResource(context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + icon, null, null));
			}
		
		}
		
		private void bindShareClick(ImageView shareView , final MixEntity entity){
			shareView.setOnClickListener(new MixShareClickListener(this, entity));
		}
		
		/**
		 * Only the two entries whose names match TITLE_NAMES[0] and [1] get this handling. The
		 * first uses isDownLoadComplete with loaded index 0, and the second uses
		 * isDownLoadComplete1 with index 1. Trace: if not complete and loaded is true, the
		 * progress bar shows, the download and share icons hide, and the name is dimmed to
		 * white30.
		 */
		private void updateStateViews(ViewHolder holder ,MixEntity entity){
		//bone download 
		if(entity.getName().equals(AppConstants.TITLE_NAMES[0])){
			holder.tips.setVisibility(View.VISIBLE);
			if(AppPreferences.isDownLoadComplete(context)){
				holder.download.setVisibility(View.GONE);
				holder.downloadProgress.setVisibility(View.GONE);
				holder.share.setVisibility(View.VISIBLE);
				holder.name.setTextColor(getResources().getColor(R.color.white));
			}else{
				Log.v("123", "StateBonedownload.isload.get(0)::" + BoneDownloadState.loaded.get(0));
				//downloading
				if(BoneDownloadState.loaded.get(0)){
					holder.downloadProgress.setVisibility(View.VISIBLE);
					holder.download.setVisibility(View.GONE);
					holder.share.setVisibility(View.GONE);
				}else{
					holder.download.setVisibility(View.VISIBLE);
					holder.share.setVisibility(View.GONE);
				}
				holder.name.setTextColor(getResources().getColor(R.color.white30));
			}
		}
		//60 bone download 
		if(entity.getName().equals(AppConstants.TITLE_NAMES[1])){
			holder.tips.setVisibility(View.VISIBLE);
			if(AppPreferences.isDownLoadComplete1(context)){
				Log.d("123","60已下载");
				holder.download.setVisibility(View.GONE);
				holder.downloadProgress.setVisibility(View.GONE);
				holder.share.setVisibility(View.VISIBLE);
				holder.name.setTextColor(getResources().getColor(R.color.white));
			}else{
				Log.v("123", "StateBonedownload.isload.get(1)::" + BoneDownloadState.loaded.get(1));
				//downloading
				if(BoneDownloadState.loaded.get(1)){
					holder.downloadProgress.setVisibility(View.VISIBLE);
					holder.download.setVisibility(View.GONE);
					holder.share.setVisibility(View.GONE);
				}else{
					holder.download.setVisibility(View.VISIBLE);
					holder.share.setVisibility(View.GONE);
				}
				holder.name.setTextColor(getResources().getColor(R.color.white30));
			}
		}
		
		
	}
		
		/**
		 * Only the selected row is restyled, and its text turns blue whether or not it is playing;
		 * the playing flag only chooses between the spinner and the pause icon.
		 */
		private void updatePlayingState(int position , ViewHolder holder){
				if(position == selectedPosition){
					if(playing){
						holder.playingBar.setVisibility(View.VISIBLE);
						holder.pause.setVisibility(View.GONE);
						holder.name.setTextColor(context.getResources().getColor(R.color.textBlue00)); 
					}else{
						holder.playingBar.setVisibility(View.GONE);
						holder.pause.setVisibility(View.VISIBLE);
						holder.name.setTextColor(context.getResources().getColor(R.color.textBlue00));
					}
				}
		}
		
		private void updateStatusView(ViewHolder holder , MixEntity entity){
			Log.v("setStatusItemView", "entity::" + entity.toString());
			// Entries of type 2 skip this step and keep what updateStateViews set. For other
			// types: status 0 shows the warning and share icons, 1 the download icon, 2 the
			// progress bar, and 3 shows plain white text with share. Any other status leaves the
			// row unchanged.
			if(entity.getType() != 2){
				switch(entity.getStatus()){
				case 0:
					holder.name.setTextColor(getResources().getColor(R.color.white30));
					holder.warning.setVisibility(View.VISIBLE);
					holder.download.setVisibility(View.GONE);
					holder.downloadProgress.setVisibility(View.GONE);
					holder.share.setVisibility(View.VISIBLE);
					break ;
				case 1:
					holder.name.setTextColor(getResources().getColor(R.color.white30));
					holder.warning.setVisibility(View.GONE);
					holder.download.setVisibility(View.VISIBLE);
					holder.downloadProgress.setVisibility(View.GONE);
					holder.share.setVisibility(View.GONE);
					break ;
				case 2 : 
					holder.name.setTextColor(getResources().getColor(R.color.white30));
					holder.warning.setVisibility(View.GONE);
					holder.download.setVisibility(View.GONE);
					holder.downloadProgress.setVisibility(View.VISIBLE);
					holder.share.setVisibility(View.GONE);
					break ;
				case 3 :
					holder.name.setTextColor(getResources().getColor(R.color.white));
					holder.warning.setVisibility(View.GONE);
					holder.download.setVisibility(View.GONE);
					holder.downloadProgress.setVisibility(View.GONE);
					holder.share.setVisibility(View.VISIBLE);
					break ;
				}
			}
		}
		
		private void bindDownloadClick(ViewHolder holder , MixEntity entity){
			holder.download.setOnClickListener(new MixDownloadClickListener2(this));
		}
		
		private void bindProgressClick(ViewHolder holder , MixEntity entity){
			holder.downloadProgress.setOnClickListener(new MixProgressClickListener(this));
		}

		/**
		 * 显示MIX歌单的分享弹窗
		 * @param entity
		 */
		void showMixDialog(final MixEntity entity){
			// The insert's return code decides whether forum share data is set, and it is also
			// passed to the popup's show call.
			int addRecord2DB = 0;

			ArrayList<HashMap<String , Object>> list = new ArrayList<HashMap<String,Object>>() ;
			addRecord2DB = mixQuery.insertRecord(entity);
			// Type 0 mixes are looked up by key; all other types use findRecordMaps.
			if(entity.getType() == 0){
				if(entity.getType() == 0){
					list = mixQuery.findRecordMapsByKey(entity.getId()) ;
				}
			}else{
				list = mixQuery.findRecordMaps(entity.getId()) ;
			}
			
			// A static flag, set to true on every call; nothing in this file resets it.
			ShareUtil.shareFlag = true;		
			// context must be an Activity, or this cast throws ClassCastException.
			SharePopupWindow.getInstance((Activity)context).setShareDataList(list, entity.getName());
			
			if(addRecord2DB == -1 || addRecord2DB == 6 ) {
				// parseInt throws NumberFormatException when the entity id is not a decimal
				// integer.
				SharePopupWindow.getInstance((Activity)context).setShareDataToForum(null, null,Integer.parseInt(entity.getId()));
			} 
			SharePopupWindow.getInstance((Activity)context).show(rootView, addRecord2DB, 
					new SharePopupDismissListener() {
						@Override
						public boolean onDismiss(boolean isSharing, int methodType) {
							return true;
						}
					});
		}
	}
		
	/*******************事件监听**************************/
	private void setItemClickListener(){
		// The item listener receives the fragment itself rather than the adapter.
		mixListView.setOnItemClickListener(new MixItemClickListener3(this));
	}
	
	/*
	 * 是否显示广告
	 */
	private boolean shouldShowAd(){
		// Shown by default. On the first call after the new-banner flag is set, that flag is
		// cleared, the page count is reset, logo-clicked is set, and the ad shows. Otherwise the
		// ad is hidden if bone conduction is activated or the logo was never clicked.
		boolean show = true;
		if(AppPreferences.isNewAD2Banner(context)){
			Log.v("isFristIn", "1");
			AppPreferences.setNewAD2Banner(context,false);
			AppPreferences.resetLoadPageCount(context);
			AppPreferences.setFristClickLogo(context, true);
		}else{
			if(AppPreferences.isActivateBoneConduction(context)){  //如果激活了骨传导
				Log.v("isFristIn", "2");
				show = false ;
			}else{
				if(AppPreferences.isFristClickLogo(context)){//点击过logo
					// The test is exact equality, so with the logo clicked, a count of 2 shows the
					// ad, 3 hides it, and 4 shows it again.
					if(AppPreferences.getLoadPageCount(context) == 3){ //看过的首页数==3
						Log.v("isFristIn", "4");
						show = false ;
					}else{
						Log.v("isFristIn", "5");
					}
				}else{//未点击过logo
					Log.v("isFristIn", "3");
				
					show = false ;
				}
			}
		}
		
		return show ;
	}
	

	
	@Override
	public void onClick(View v) {
		v.getId();
	}

	private void loadAdImage(){
		try {
			Log.v("changeAd", "start");
			// With no stored image name nothing is loaded, and the view keeps whatever image the
			// layout gives it.
			String adImageName = AppPreferences.getAdImageName(context);
			if(adImageName != null){
				Log.v("changeAd", "start1");
				File adFile = new File(Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/user/ad/" + adImageName);
				Log.v("changeAd", "pic::" + adFile.getPath());
				// A missing file also falls through without calling setDefaultAdImage; only a
				// thrown exception or OutOfMemoryError brings in the default.
				if(adFile.exists()){
					Options options = new Options();
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					options.inPurgeable = true;
					options.inInputShareable = true;
					InputStream is = new FileInputStream(adFile);
					Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
					is.close() ;
					adImageView.setImageBitmap(bitmap);
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adImageView.getLayoutParams();
					lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
					lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
					adImageView.setLayoutParams(lp);
					adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// decodeStream fills outWidth and outHeight in options with the decoded
					// image's pixel size.
					setAdImageSize(options.outWidth, options.outHeight);
					Log.v("changeAd", "finish");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			setDefaultAdImage();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			setDefaultAdImage();
		}
	}
    
	/**
	 * Fits the banner to the screen width minus a 10dp margin on each side and keeps the image's
	 * aspect ratio. Example: screenWidth 1080 with 10dp at 30px gives width 1020; a 600x200 image
	 * gives height 1020*200/600 = 340. An imageW of 0 throws ArithmeticException, which
	 * loadAdImage's catch turns into the default image.
	 */
	public void setAdImageSize(int imageW , int imageH){
		Log.v("getADImageMsg", "width::" + imageW);
		Log.v("getADImageMsg", "height::" + imageH);
		Log.v("getADImageMsg", "screenW::" + MainActivity.screenWidth);
		int width = MainActivity.screenWidth - DensityUtil.dpToPx(context, 10.0F) * 2;
		int height = width * imageH / imageW ;
		// Fresh params carry no RelativeLayout rules, so any rules the view had before are
		// dropped.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,height);
		adImageView.setLayoutParams(lp);
	}

	
    /**
     * Fallback used by loadAdImage when reading, decoding or sizing the ad image throws.
     */
    private void setDefaultAdImage(){
    	adImageView.setImageResource(R.drawable.ad_new);
    	adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
