/*
 * Lists the user's purchased mixes under two tabs: every mix, and only those flagged deleted,
 * which can be recovered. loadView requests the first page through MixLoadTask, or sends message
 * 3001 to the handler when there is no network. parseMixes turns a server JSON array into the two
 * lists, and both lists share the same MixAudioSync objects. Each tab has its own MixListAdapter
 * and pull-to-load list view. removeMix clears a mix's deleted flag in the database and moves it
 * out of the deleted list, and finish closes the database helper and starts a sync.
 */
package com.garberia.hypnotherapist.vip;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dao.ItemDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixAudioSyncIfcImpl;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.family.AudioInfo;
import com.garberia.hypnotherapist.util.family.MixAudioSync;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HaveToBuyActivity extends BaseActivity implements OnClickListener{
	private DBHelper dbHelper;
	private ItemDao mixDao;
	ArrayList<MixAudioSync> allMixes;
	ArrayList<MixAudioSync> unexistMixes;
	MixListAdapter allAdapter;
	MixListAdapter unexistAdapter;
	Chat_ListView allListView;
	Chat_ListView unexistListView;
	private TextView allTab;
	private TextView unexistTab;
	private TextView errorText;
	private LinearLayout emptyErrorLayout;
	private RelativeLayout listLayout;
	
	int noPage = -1;
	/**
	 * loadView and the error-layout retry both request page pageNumber with pageSize items, page 1
	 * of 10 at the start; the retry resets pageNumber to 1 first.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_havetobuy);
		initData();
		initTitle();
		initView();
		initHandler();
		// initHandler must run before loadView, because loadMixes sends message 3001 through
		// handler when offline and would fail on a null handler. initData and initView come
		// earlier because the adapters wrap the lists and loadView uses the tab views.
		loadView();
	}
	
	@Override
	public void finish() {
		super.finish();
		// After super.finish() the helper is closed, both lists stop any refresh in progress, and
		// a sync starts with a Handler bound to the calling thread's looper.
		if(dbHelper != null)
			dbHelper.close();
		allListView.stopRefresh();
		unexistListView.stopRefresh();
		SyncUtil.startSync(context, new Handler());
	}
	@Override
	protected void initData() {
		allMixes = new ArrayList<MixAudioSync>();
		unexistMixes = new ArrayList<MixAudioSync>();
		mixDao = new MixAudioSyncIfcImpl(context);
		dbHelper = new DBHelper(context);
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.setting_myhavetobuy);
		TitleBarUtil.setLeftImage(this, R.drawable.title_back).setOnClickListener(new HaveToBuyCloseListener(this));
	}

	@Override
	protected void initView() {
		allTab = (TextView)findViewById(R.id.havetobuy_all);
		unexistTab = (TextView)findViewById(R.id.havetobuy_unexist);
		
		listLayout = (RelativeLayout) findViewById(R.id.havetobuy_listview_layout);
		allListView = (Chat_ListView)findViewById(R.id.havetobuy_listview_all);
		unexistListView = (Chat_ListView)findViewById(R.id.havetobuy_listview_unexist);
		
		emptyErrorLayout = (LinearLayout) findViewById(R.id.empty_json_error);
		errorText = (TextView)findViewById(R.id.error_describe);
	}

	protected void loadView() {
		allTab.setSelected(true);
		allTab.setOnClickListener(this);
		unexistTab.setOnClickListener(this);
		
		initAllList();
		initUnexistList();
		setLoadingState(1, null);
		loadMixes(pageNumber, pageSize);
	}
	
	@Override
	protected void initHandler() {
		// One handler object serves as both messageHandler and handler; loadMixes and the icon
		// downloads post to it.
		messageHandler = handler = new HaveToBuyDataHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// A tap on the error layout retries from page 1 and puts the screen back on the all
			// tab, whichever tab was selected.
			case R.id.empty_json_error:
				pageNumber = 1;
				setLoadingState(1, null);
				loadMixes(pageNumber, pageSize);
				listLayout.setVisibility(View.VISIBLE);
				unexistListView.setVisibility(View.GONE);
				allListView.setVisibility(View.VISIBLE);
				allTab.setSelected(true);
				unexistTab.setSelected(false);
				break;
			default:
				// Every other id goes to switchTab, which ignores ids other than the two tabs.
				switchTab(v);
				break;
		}
	}

	/********************************** 初始化列表 ********************************/
	
	private void initAllList() {
		// The adapter keeps the allMixes list object itself, so changes to that list show after
		// notifyDataSetChanged.
		allAdapter = new MixListAdapter(allMixes);
		allListView.setAdapter(allAdapter);
		allListView.setPullLoadEnable(true);
		allListView.setXListViewListener(new HaveToBuyRefreshListener(this));
	}
	
	private void initUnexistList() {
		unexistAdapter = new MixListAdapter(unexistMixes);
		unexistListView.setAdapter(unexistAdapter);
		unexistListView.setPullLoadEnable(true);
		unexistListView.setXListViewListener(new UnexistListListener(this));
		// The deleted-mixes list starts hidden; switchTab shows it when its tab is chosen and the
		// list has items.
		unexistListView.setVisibility(View.GONE);
	}
	
	/********************************* ListAdapter ******************************/
	
	public class MixListAdapter extends BaseAdapter{
		
		private ArrayList<MixAudioSync> mixes;
		
		public MixListAdapter(ArrayList<MixAudioSync> mixes) {
			super();
			this.mixes = mixes;
		}
		
		/**
		 * Only the reference changes here, so the caller must call notifyDataSetChanged
		 * afterwards.
		 */
		public void setMixes(ArrayList<MixAudioSync> mixes) {
			this.mixes = mixes;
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
			// Every row reports id 0, so ids can't tell rows apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;  
			MixAudioSync mix = mixes.get(position);
			// Rows are recycled through the ViewHolder kept as the view's tag, so every field,
			// including the recovery button's visibility and listener, is set again on each call.
			if (convertView == null) {  
				convertView = LayoutInflater.from(context).inflate(R.layout.mymix_listview_item, null);  
				holder = new ViewHolder(convertView);  
				convertView.setTag(holder);  
			} else {  
				holder = (ViewHolder) convertView.getTag();  
			}
			holder.name.setText(mix.getTitle());
			setItemIcon(holder.icon, mix.getIcon(), mix.getIconUrl());
			// Only mixes flagged deleted (1) show the recovery button; its listener is rebound to
			// the current mix because the row may have shown another mix before.
			if(mix.getIsDeleted() == 1){
				holder.recoveryButton.setVisibility(View.VISIBLE);
				holder.recoveryButton.setOnClickListener(new RecoveryClickListener(this, mix));
			}else{
				holder.recoveryButton.setVisibility(View.GONE);
			}
			return convertView;
		}
		
		private void setItemIcon(ImageView imageView, String path, String url) {
			Log.v("setItemIcon", "iconPath::" + path);
			Log.v("setItemIcon", "iconUrl::" + url);
			// A path with a dot, such as "icon_3.png", is taken as a file name in the mixpic
			// folder on external storage. It is decoded from there, or if absent it is downloaded
			// to that file through DownPhotoUtil with the handler. A path without a dot, as
			// resolveIconName may leave it, is looked up as a drawable name.
			if(path != null && path.contains(".")){
				File file = new File(Environment.getExternalStorageDirectory().getPath()+"/"
						+ "garberia/hypnotherapist/user/mixpic" + "/"+path);
				if(file.exists()){
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				        options.inPurgeable       = true;  
				        options.inInputShareable  = true;  
						InputStream is = new FileInputStream(file);
						// Decode failures and out-of-memory errors are only logged, and the image
						// view is left unchanged.
						Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
						is.close();
						imageView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}else{
					DownPhotoUtil.downloadMixAudioIcon(context, url, file, handler);
				}
			}else{
				// getIdentifier returns 0 when no drawable has this name.
				imageView.setImageResource(context.getResources().getIdentifier(context.getPackageName()+":drawable/"+path, null, null));
			}
		}
		
		/**
		 * Recovers a deleted mix: it leaves the deleted list, its flag becomes 0 and its updated
		 * date is set, then the database is written. The same object stays in allMixes, so its row
		 * there hides the recovery button on the next redraw. If either database call throws, the
		 * flag goes back to 1, the mix is appended at the end of the deleted list and a failure
		 * toast appears.
		 */
		void removeMix(MixAudioSync mix){
			unexistMixes.remove(mix);
			mix.setIsDeleted(0);
			mix.setUpdatedDate(DateUtil.formatDate((String) null));
			try {
				mixDao.updateItem(dbHelper, mix);
				// deleteItem removes no row: it refreshes the mix's audio URLs, as insertItems does.
				mixDao.deleteItem(dbHelper, mix);
			} catch (Exception e) {
				e.printStackTrace();
				mix.setIsDeleted(1);
				unexistMixes.add(mix);
				ToastUtil.showResource(context, R.string.mix_recovery_failed);
			}
			// Both adapters are notified because the mix is held in both lists.
			allAdapter.notifyDataSetChanged();
			unexistAdapter.notifyDataSetChanged();
		}
	}
	
	
	/**************************** 服务器错误 *****************************/

	void showServerError(int resId){
		// With mixes already in the all list, only a toast appears and the list stays. In the
		// other two branches, which act alike, the list is hidden and the error layout shows
		// resId; the layout is made clickable so a tap retries through onClick.
		Log.v("handleServerErr", "");
		if(allMixes.size() > 0){
			ToastUtil.showResource(context, R.string.json_error_10041);
			Log.v("handleServerErr", "1");
		}else if(unexistMixes.size() > 0){
			Log.v("handleServerErr", "2");
			errorText.setText(resId);
			errorText.setVisibility(View.VISIBLE);
			emptyErrorLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			emptyErrorLayout.setOnClickListener(this);
		}else{
			Log.v("handleServerErr", "3");
			errorText.setText(resId);
			errorText.setVisibility(View.VISIBLE);
			emptyErrorLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			emptyErrorLayout.setOnClickListener(this);
		}
	}
	
	/*************************** 切换TAB ***********************************/
	
	private void switchTab(View v){
		switch (v.getId()) {
			case R.id.havetobuy_all:
				// Tapping the all tab while it is selected does nothing. Otherwise the deleted
				// list is hidden, and the all list is shown only when it has items.
				if(!allTab.isSelected()){
					allTab.setSelected(true);
					unexistTab.setSelected(false);
					unexistListView.setVisibility(View.GONE);
					if(allMixes.size() > 0){
						listLayout.setVisibility(View.VISIBLE);
						allListView.setVisibility(View.VISIBLE);
					}
				}
				break;

			case R.id.havetobuy_unexist:
				if (!unexistTab.isSelected()) {
					unexistTab.setSelected(true);
					allTab.setSelected(false);
					allListView.setVisibility(View.GONE);
					if(unexistMixes.size() > 0){
						listLayout.setVisibility(View.VISIBLE);
						unexistListView.setVisibility(View.VISIBLE);
					}else if(allMixes.size() > 0){
						listLayout.setVisibility(View.GONE);
						errorText.setText("");
						errorText.setVisibility(View.VISIBLE);
						emptyErrorLayout.setVisibility(View.VISIBLE);
						unexistListView.setVisibility(View.GONE);
						emptyErrorLayout.setOnClickListener(null);
					}
				}
				break;
		}
	}
	
	/***************************** 加载下载Mix的任务 **************************************/
	void loadMixes(int noPage, int per){
		// The parameter noPage is the page number and shadows the field of the same name; per is
		// the page size.
		if(NetworkUtil.isNetworkAvailable(context)){
			TaskExecutor.execute(new MixLoadTask(this, noPage, per));
		}else{
			handler.sendEmptyMessage(3001);
		}
	}
	
	/********************************** ViewHolder **************************************/
	
	private class ViewHolder{
		/**
		 * Finds the row's views once. The share image and the linels text are hidden, linels2 is
		 * shown and the name is set to black.
		 */
		ImageView icon;
		TextView name;
		Button recoveryButton;
		public ViewHolder(View view){
			icon = (ImageView)view.findViewById(R.id.icon);
			name = (TextView)view.findViewById(R.id.name);
			ImageView image = (ImageView)view.findViewById(R.id.share);
			TextView linels = (TextView)view.findViewById(R.id.linels);
			View linels2 = (View)view.findViewById(R.id.linels2);
			recoveryButton = (Button) view.findViewById(R.id.recovery);
			linels.setVisibility(View.GONE);
			image.setVisibility(View.GONE);
			linels2.setVisibility(View.VISIBLE);

			name.setTextColor(getResources().getColor(R.color.black));
		}
	}
	
	/*************************************************************
	 * 加载Mix
	 */
	ArrayList<ArrayList<MixAudioSync>> parseMixes(JSONArray jsonArray){
		// Returns two lists: index 0 holds every parsed mix and index 1 only those with is_delete
		// true, as the same objects. Three entries with only the second deleted give [[m1, m2,
		// m3], [m2]]. Both lists are added only after the loop, so any exception returns an empty
		// outer list and drops the partial parse.
		ArrayList<ArrayList<MixAudioSync>> mixs = new ArrayList<ArrayList<MixAudioSync>>();
		try {
			Log.v("handleJSONArray", "size::"+jsonArray.length());
			JSONObject object;
			MixAudioSync mix;
			ArrayList<MixAudioSync> allMixs = new ArrayList<MixAudioSync>();
			ArrayList<MixAudioSync> unexistMixs = new ArrayList<MixAudioSync>();
			
			for(int i = 0; i < jsonArray.length(); i++){
				object = jsonArray.getJSONObject(i);
				mix = new MixAudioSync();
				mix.setMixAudioId(object.getString("mix_audio_id"));
				mix.setTitle(object.getString("title"));
				mix.setIsDeleted(object.getBoolean("is_delete") ? 1 : 0);
				mix.setAudios(parseAudios(object.getJSONArray("audios")));
				// The audios and the icon URL are set before the icon name because resolveIconName
				// reads both.
				mix.setIconUrl(emptyIfInvalid(object.getString("icon")));
				mix.setIcon(resolveIconName(mix.getAudios(), mix.getIconUrl()));
				mix.setSyncFlag(1);
				allMixs.add(mix);
				
				if(mix.getIsDeleted() == 1)
					unexistMixs.add(mix);
			}
			mixs.add(allMixs);
			mixs.add(unexistMixs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mixs;
	}
	
	/**
	 * Any failure on any entry returns null rather than the audios read so far.
	 */
	ArrayList<AudioInfo> parseAudios(JSONArray array){
		ArrayList<AudioInfo> beans = null;
		try {
			beans = new ArrayList<AudioInfo>();
			AudioInfo bean;
			JSONObject object;
			for(int i = 0; i < array.length(); i++){
				object = array.getJSONObject(i);
				bean = new AudioInfo();
				bean.setAudioId(object.getString("audio_id"));
				bean.setType(object.getInt("type"));
				bean.setVolume(object.getInt("volume"));
				bean.setUrl(object.getString("url"));
				beans.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			beans = null;
		}
		return beans;
	}
	
	private String emptyIfInvalid(String icon){
		// org.json's getString turns a JSON null into the text "null", which isEmptyString treats
		// as empty.
		return isEmptyString(icon) ? "" : icon;
	}
	
	private String resolveIconName(List<AudioInfo> audios, String icon){
		String iconName = icon;
		if(isEmptyString(iconName)){
			// Fall back to the icon of the first audio of type 1 stored locally
			iconName = null;
			DBHelper helper = new DBHelper(context);
			AudioInfo audio;
			Cursor cursor;
			for(Iterator<AudioInfo> iterator = audios.iterator(); iterator.hasNext();){
				audio = iterator.next();
				if(audio.getType() != 1)
					continue;
				// Only the first audio of type 1 is looked up, in the audio_new table by its audio
				// ID. With no type-1 audio the name stays null, and setItemIcon then treats it as
				// a drawable name.
				cursor = helper.queryByField("audio_new", new String[]{"icon"}, "audioId", audio.getAudioId());
				cursor.moveToFirst();
				iconName = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
				cursor.close();
				break;
			}
			helper.close();
		}else{
			// A value with a dot keeps only its last path segment, so "img/mix/icon_3.png" becomes
			// "icon_3.png", the file name setItemIcon looks for. A value without a dot is kept
			// whole.
			if(iconName.contains(".")){
				String[] arr = iconName.split("/");
				iconName = arr[arr.length - 1];
			}
		}
		return iconName;
	}

	/**
	 * True for null, the empty string and the literal text "null".
	 */
	public boolean isEmptyString(String string){
		if(string == null || string.equals("") || string.equals("null"))
			return true;
		return false;
	}
}
