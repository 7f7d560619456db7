package com.garberia.hypnotherapist.mix2;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.mix.ChangeMixActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.share.ShareUtil;
import com.garberia.hypnotherapist.vip.ActivationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * The mix page of the main screen: lists the official mixes (table mix) and the user's own mixes
 * (mix_custom, unless marked deleted in mix_audio_sync); a tap on a row selects that mix and has
 * the host activity play it, a second tap on the playing row pauses it. The add button opens the
 * mixing screen.
 */
public class MixFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;
	private ListView listView;

	public List<HashMap<String, Object>> mixList = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> audioItems = new ArrayList<HashMap<String, Object>>();
	public MixItemAdapter mixAdapter;
	/** The host activity, told when a mix (or one of the two titled tracks) is chosen. */
	public MusicListFragment.OnMusicSelectedListener playerOne;
	public MusicListFragment.OnBoneMusicSelectedListener playerTwo;
	/** Files of the two titled tracks (TITLE_NAMES[0] and [1]). */
	public String fileOne = AppConstants.FILE_NAME_ONE;
	public String fileTwo = AppConstants.FILE_NAME_TWO;
	public Button successButton;
	public Timer downloadTimer;
	public boolean downloadAll = false;
	public long lastClickTime = 0L;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement both listener interfaces, or these casts throw
		// ClassCastException on attach.
		playerOne = (MusicListFragment.OnMusicSelectedListener) activity;
		playerTwo = (MusicListFragment.OnBoneMusicSelectedListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mix, null);
		// Order matters: init fills mixList before loadView builds the adapter on it, and
		// initHandler comes last so the receiver it registers finds a handler.
		init();
		initView();
		loadView();
		initHandler();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The tables may have changed on the mixing screen or through downloads. loadMixList does
		// not notify the adapter, so refreshPlayState must follow it.
		loadMixList();
		refreshPlayState();
	}

	@Override
	protected void init() {
		loadMixList();
	}

	@Override
	protected void initView() {
		listView = (ListView) rootView.findViewById(R.id.fragment_mix_listview);
	}

	@Override
	protected void loadView() {
		mixAdapter = new MixItemAdapter(this);
		listView.setAdapter(mixAdapter);
		listView.setOnItemClickListener(new MixItemClickListener(this));
		rootView.findViewById(R.id.fragment_mix_addmix).setOnClickListener(this);
	}

	/** The add button: stops what plays and opens the mixing screen for a new mix. */
	@Override
	public void onClick(View v) {
		clearSelection();
		mixAdapter.setPlaying(false);
		mixAdapter.notifyDataSetChanged();
		startActivity(new Intent(context, ChangeMixActivity.class));
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	@Override
	protected void initHandler() {
		handler = new MixMessageHandler(this);
		config.setHandler(handler);
		// Registered here and unregistered in onDestroyView, once per view lifetime;
		// RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
		context.registerReceiver(downloadReceiver, new IntentFilter("updatebonedown_action"), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		context.unregisterReceiver(downloadReceiver);
	}

	/** The download service's progress: once no sound of the mix is left to fetch, the page reloads (2025). */
	private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			// downSize defaults to -1, so an intent without that extra does not count as nothing
			// left.
			if (intent.getBooleanExtra("ishavefile", false) || intent.getIntExtra("downSize", -1) == 0) {
				handler.sendEmptyMessage(2025);
			}
		}
	};

	/**
	 * Reads the user's mixes (types -1 and 4 from the sync table) and the official ones (type 0,
	 * or 2 for the two titled tracks 6 and 7) into mixList; every value is a String.
	 */
	void loadMixList() {
		// The list is rebuilt from scratch with the user's mixes first, so the positions of the
		// official mixes shift with the number of user mixes.
		mixList.clear();
		DBHelper db = new DBHelper(context);
		try {
			Cursor custom = db.queryAll("mix_custom", new String[] { "id", "name", "icon" });
			while (custom != null && custom.moveToNext()) {
				String id = custom.getString(custom.getColumnIndexOrThrow("id"));
				Cursor sync = db.queryByField("mix_audio_sync", new String[] { "is_deleted", "type" }, "mix_id", id);
				// A mix without a sync row counts as type "-1" and is not deleted.
				String type = String.valueOf(-1);
				boolean deleted = false;
				if (sync.moveToFirst()) {
					deleted = sync.getInt(sync.getColumnIndexOrThrow("is_deleted")) == 1;
					// Sync type 1 becomes "4"; any other value becomes "-1".
					type = sync.getInt(sync.getColumnIndexOrThrow("type")) == 1 ? String.valueOf(4) : String.valueOf(-1);
				}
				// Each sync cursor is closed inside the loop, so the cursors do not pile up one
				// per mix.
				sync.close();
				if (deleted) {
					continue;
				}
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("id", id);
				item.put("name", custom.getString(custom.getColumnIndexOrThrow("name")));
				item.put("icon", custom.getString(custom.getColumnIndexOrThrow("icon")));
				item.put("type", type);
				item.put("status", mixStatus(db, id));
				mixList.add(item);
			}
			if (custom != null) {
				custom.close();
			}
			Cursor mix = db.queryAll("mix", new String[] { "id", "name", "icon" });
			while (mix != null && mix.moveToNext()) {
				String id = mix.getString(mix.getColumnIndexOrThrow("id"));
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("id", id);
				item.put("name", mix.getString(mix.getColumnIndexOrThrow("name")));
				item.put("icon", mix.getString(mix.getColumnIndexOrThrow("icon")));
				// Official rows get no "status" key, so status checks on them see null and never
				// match "1" or "2".
				item.put("type", id.equals("6") || id.equals("7") ? String.valueOf(2) : String.valueOf(0));
				mixList.add(item);
			}
			if (mix != null) {
				mix.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after a failure too, since the catch does not return.
		db.close();
	}

	/**
	 * "1" when a sound of the mix still waits for its download (audio_new status 4 or 10), "2"
	 * while one is downloading (5), else "3" (ready).
	 */
	private String mixStatus(DBHelper db, String mixId) {
		// Starts as ready, so a mix with no sounds, or whose sounds have no audio_new row, counts
		// as "3".
		String status = String.valueOf(3);
		Cursor cursor = db.queryByField("mix_audio_custom", new String[] { "audio_id" }, "mix_id", mixId);
		while (cursor.moveToNext()) {
			Cursor audio = db.queryByField("audio_new", new String[] { "status" }, "audioId",
					cursor.getString(cursor.getColumnIndexOrThrow("audio_id")));
			if (audio.moveToFirst()) {
				int audioStatus = audio.getInt(audio.getColumnIndexOrThrow("status"));
				if (audioStatus == 4 || audioStatus == 10) {
					status = String.valueOf(1);
				} else if (audioStatus == 5 && !status.equals(String.valueOf(1))) {
					status = String.valueOf(2);
				}
			}
			audio.close();
		}
		cursor.close();
		return status;
	}

	/**
	 * The titled tracks play only for a logged-in user whose bone-conduction set is activated; for
	 * another user this opens the login screen, or for a logged-in one the activation screen.
	 */
	boolean canHandleClick() {
		// Login is checked before activation, so a logged-out user never sees the activation
		// screen.
		if (!AppPreferences.isLoggedIn(context)) {
			startActivity(new Intent(context, LoginActivity.class).putExtra("FlagFromActivate", 1));
		} else if (!AppPreferences.isActivateBoneConduction(context)) {
			startActivity(new Intent(context, ActivationActivity.class));
		} else {
			return true;
		}
		// Reached only when one of the two screens was opened.
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
		return false;
	}

	/**
	 * Fetches titled track song (1 or 2) from the server into path, unless the file is there whole
	 * already; once it has its size the track counts as downloaded. Runs on SongDownloadThread.
	 */
	void downloadSong(String path, long size, int song) {
		File file = new File(path);
		// DownState false marks a download as running, and openMixView refuses to start another.
		// The closing steps after the catch set it back to true even when the fetch failed.
		AppPreferences.setDownState(context, false);
		// The index is song - 1: song 1 uses 0 and song 2 uses 1, the same index getView takes
		// from TITLE_NAMES.
		DownloadState.loaded.set(song - 1, true);
		setSongState(song, 2);
		handler.sendEmptyMessage(10000002);
		try {
			// A file whose length already equals size is not fetched. A missing file has length 0,
			// so it is fetched unless size is 0.
			if (file.length() != size) {
				file.getParentFile().mkdirs();
				// Only the file name is appended to the base URL, so the server file must have the
				// same name as the local one.
				HttpURLConnection conn = (HttpURLConnection) new URL(AppConstants.BASE_DOWNLOAD_URL + file.getName()).openConnection();
				conn.setConnectTimeout(5000);
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[65536];
				// Only the n bytes read each time are written, so a short last read adds no
				// padding.
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Completion is judged by length alone; a failed or partial fetch leaves the flag false
		// and sends message -1 with the network error text.
		boolean complete = file.length() == size;
		if (song == 1) {
			AppPreferences.setDownLoadComplete(context, complete);
		} else {
			AppPreferences.setDownLoadComplete1(context, complete);
		}
		if (!complete) {
			handler.obtainMessage(-1, context.getString(R.string.checknet_down_error)).sendToTarget();
		}
		DownloadState.loaded.set(song - 1, false);
		setSongState(song, 1);
		AppPreferences.setDownState(context, true);
		handler.sendEmptyMessage(10000002);
	}

	/** What a tap on a titled track that is not downloaded says: 1 download it, 2 downloading. */
	private void setSongState(int song, int state) {
		// Any song other than 1 is treated as song 2.
		if (song == 1) {
			DownloadState.songOneState = state;
		} else {
			DownloadState.songTwoState = state;
		}
	}

	/**
	 * A user's mix plays only when each of its sounds is on the phone. A sound that waits for its
	 * download (status 4, or 11 with its file gone) offers the download; a local sound that is gone offers to drop it
	 * from the mix.
	 */
	boolean onPlaySelectAudio(int position) {
		HashMap<String, Object> item = mixList.get(position);
		int type = Integer.parseInt((String) item.get("type"));
		// Only the user's mix types -1, 4 and 8 are checked; official mixes (0, 2) always play.
		if (type != -1 && type != 4 && type != 8) {
			return true;
		}
		int mixId = Integer.parseInt((String) item.get("id"));
		DBHelper db = new DBHelper(context);
		Cursor cursor = db.queryByField("mix_audio_custom", new String[] { "audio_id" }, "mix_id", mixId);
		try {
			while (cursor.moveToNext()) {
				Cursor audio = db.queryAudioOrLocalAll("audio_new", "type , path , status",
						cursor.getString(cursor.getColumnIndexOrThrow("audio_id")));
				// Only sounds of audio type 0 are checked; other types and sounds without a row
				// pass.
				if (audio.moveToFirst() && audio.getInt(audio.getColumnIndexOrThrow("type")) == 0) {
					String path = audio.getString(audio.getColumnIndexOrThrow("path"));
					int status = audio.getInt(audio.getColumnIndexOrThrow("status"));
					audio.close();
					// This check precedes the missing-file check, so a waiting sound offers its
					// download, never its removal. Status 11 with an existing file passes.
					if (status == 4 || (status == 11 && (path == null || !new File(path).exists()))) {
						showNeedDownloadDialog(position);
						return false;
					}
					if (path == null || !new File(path).exists()) {
						showLocalNotExistDialog(position, mixId);
						return false;
					}
				} else {
					audio.close();
				}
			}
		} finally {
			cursor.close();
			db.close();
		}
		return true;
	}

	private void showNeedDownloadDialog(int position) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_local_unexist2);
		builder.setNegativeButton(R.string.btn_grade, new DismissClickListener(this));
		builder.setPositiveButton(R.string.btn_down, new MixDownloadListener(this, position));
		builder.create().show();
	}

	private void showLocalNotExistDialog(int position, int mixId) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_local_unexist);
		builder.setNegativeButton(R.string.btn_cancel, new DismissClickListener(this));
		builder.setPositiveButton(R.string.btn_ok, new ClearMixAudioListener(this, mixId, position));
		builder.create().show();
	}

	/** Asks before deleting the user's mix at position. */
	void deleteMix(int position) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_msg_sure_delete);
		builder.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(this));
		builder.setPositiveButton(R.string.btn_delete, new MixDeleteListener(this, position));
		builder.create().show();
	}

	/** Edit from the row's menu: the mix can be edited only when its sounds are all there. */
	static boolean removeMixItem(MixFragment fragment, int position) {
		return fragment.onPlaySelectAudio(position);
	}

	/** The row's menu button: offers delete (and download when sounds are missing). */
	static void onItemSelected(MixFragment fragment, int position) {
		HashMap<String, Object> item = fragment.mixList.get(position);
		// Official rows have no status, so their menu always leads to deleteMix.
		if (String.valueOf(1).equals(item.get("status"))) {
			fragment.showNeedDownloadDialog(position);
		} else {
			fragment.deleteMix(position);
		}
	}

	/** The row shows its download progress from now on. */
	void markDownloading(int position) {
		mixList.get(position).put("status", String.valueOf(2));
	}

	/** Once a download ended, the next one may start. */
	void resetDownloadState() {
		AppPreferences.setDownState(context, true);
	}

	/** Reads the list again, so it shows what the database now holds. */
	void saveMixList() {
		loadMixList();
	}

	/** Stops what plays and opens the mixing screen on the user's mix at position, to edit it. */
	void clearMixAudio(int position) {
		MainFragment.getInstance().stopPlayback();
		HashMap<String, Object> item = mixList.get(position);
		Intent intent = new Intent(context, ChangeMixActivity.class);
		intent.putExtra(ChangeMixActivity.EXTRA_EDIT, true);
		intent.putExtra(ChangeMixActivity.EXTRA_EDIT_NAME, (String) item.get("name"));
		intent.putExtra(ChangeMixActivity.EXTRA_ID, (String) item.get("id"));
		startActivity(intent);
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	/** A logged-in user's delete goes to the server first; the local rows go once it answers. */
	void dispatchRequest(HashMap mixInfo, int requestType) {
		SyncUtil.startSync(context, new DeleteHandler(this, requestType, mixInfo));
	}

	/** Removes the user's mix, its sounds list and its sync row from the database. */
	void deleteLocalMix(HashMap mixInfo) {
		DBHelper db = new DBHelper(context);
		int mixId = Integer.parseInt((String) mixInfo.get("id"));
		// The sounds list and sync row are removed only when the mix_custom row itself was
		// deleted.
		if (db.deleteById("mix_custom", mixId)) {
			db.deleteByMixId("mix_audio_custom", mixId);
			db.deleteByMixId("mix_audio_sync", mixId);
		}
		db.close();
	}

	/** Stops what plays and rewinds the timer, so the chosen mix starts from the beginning. */
	void playAudio(int position) {
		MainFragment main = MainFragment.getInstance();
		try {
			if (PlayStateManager.getInstance().isPlaying()) {
				PlayStateManager.getInstance().pause();
				main.progressBar.setProgress(0);
			}
			if (main.countdownTimer != null) {
				main.countdownTimer.cancel();
				main.countdownTimer = null;
			}
			// The countdown and elapsed time are cleared, so the next mix counts from zero toward
			// chosenMinutes.
			main.countdownTask = null;
			main.elapsedSeconds = 0;
			main.elapsedMinutes = 0;
			main.tabSixSelected = 0;
			main.captureStartTime();
			main.showMinutes(main.chosenMinutes);
			main.playing = false;
			SharedPreferences setting = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
			setting.edit().putBoolean("isRoadSave", true).commit();
			setting.edit().putBoolean("save", true).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Pauses the playing mix (second tap on its row). */
	void clearSelection() {
		MainFragment main = MainFragment.getInstance();
		main.pausePlayback();
		main.tabSixSelected = 0;
		main.captureStartTime();
		main.showMinutes(main.chosenMinutes);
	}

	void resetSelection() {
		mixAdapter.setSelectedIndex(-1);
		mixAdapter.setPlaying(false);
	}

	void refreshMixList() {
		loadMixList();
		mixAdapter.notifyDataSetChanged();
	}

	Context getActivityContext() {
		return getActivity();
	}

	/** Marks the row of the selected mix as playing. */
	public void refreshPlayState() {
		if (mixAdapter == null) {
			return;
		}
		int id = AppPreferences.getMixAudioSelectId(context);
		int type = AppPreferences.getMixAudioSelectType(context);
		for (int i = 0; i < mixList.size(); i++) {
			HashMap<String, Object> item = mixList.get(i);
			int itemType = Integer.parseInt((String) item.get("type"));
			// Id and type must both match, because a user's mix and an official one can share an
			// id. A titled track (type 2) also matches a stored type 0. When several rows match
			// the last one wins; with no match the old index stays.
			if (String.valueOf(id).equals(item.get("id")) && (itemType == type || (itemType == 2 && type == 0))) {
				mixAdapter.setSelectedIndex(i);
			}
		}
		mixAdapter.setPlaying(PlayStateManager.getInstance().isPlaying());
		mixAdapter.notifyDataSetChanged();
	}

	public void refreshStopState() {
		if (mixAdapter != null) {
			mixAdapter.setPlaying(false);
			mixAdapter.notifyDataSetChanged();
		}
	}

	public void onPlayerStart() {
		handler.sendEmptyMessage(9003);
	}

	public void onPlayerStop() {
		handler.sendEmptyMessage(9001);
	}

	/** A dialog showing the part rootId of the layout layoutId (the activation result), with its OK button. */
	Dialog buildDialog(Context context, int layoutId, int rootId) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		View root = view.findViewById(rootId);
		successButton = (Button) view.findViewById(R.id.bt_ok);
		Dialog dialog = new Dialog(context, R.style.myDialog2);
		// The root is detached from its inflated parent first, since a view with a parent cannot
		// be set as content (IllegalStateException).
		if (root.getParent() instanceof ViewGroup) {
			((ViewGroup) root.getParent()).removeView(root);
		}
		dialog.setContentView(root);
		return dialog;
	}

	/**
	 * Row list of the mix page; selectedIndex is the chosen mix, playing whether it sounds now.
	 */
	public class MixItemAdapter extends BaseAdapter {
		final MixFragment fragment;
		/**
		 * -1 means no row is selected.
		 */
		private int selectedIndex = -1;
		private boolean playing = false;
		private boolean editable = false;

		MixItemAdapter(MixFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			return mixList.size();
		}

		@Override
		public Object getItem(int position) {
			return mixList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setSelectedIndex(int selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		public void setSelectedPosition(int selectedPosition) {
			this.selectedIndex = selectedPosition;
		}

		public int getSelectedPosition() {
			return selectedIndex;
		}

		public void setPlaying(boolean playing) {
			this.playing = playing;
		}

		public void setEditable(boolean editable) {
			this.editable = editable;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every visibility and listener below is set on each bind to
			// keep one row's state off another.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.mymix_listview_item, null);
			}
			HashMap<String, Object> item = mixList.get(position);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			View download = convertView.findViewById(R.id.download);
			View progress = convertView.findViewById(R.id.download_progressbar);
			View share = convertView.findViewById(R.id.share);
			View pause = convertView.findViewById(R.id.pause);
			View playingBar = convertView.findViewById(R.id.playing);
			name.setText((String) item.get("name"));
			String iconName = (String) item.get("icon");
			// An icon name without a dot is a drawable resource; one with a dot is a file under
			// the external mixpic folder.
			if (iconName != null && !iconName.contains(".")) {
				icon.setImageResource(context.getResources().getIdentifier(
						context.getPackageName() + ":drawable/" + iconName, null, null));
			} else if (iconName != null) {
				File iconFile = new File(android.os.Environment.getExternalStorageDirectory().getPath()
						+ "/garberia/hypnotherapist/user/mixpic/" + iconName);
				if (iconFile.exists()) {
					icon.setImageBitmap(android.graphics.BitmapFactory.decodeFile(iconFile.getPath()));
				}
			}
			// A titled track waits for its download until its completion flag is set; a user's mix
			// while a sound of it has status "1" (waits) or "2" (downloading).
			int titled = Arrays.asList(AppConstants.TITLE_NAMES).indexOf(item.get("name"));
			// titled is -1 for the user's mixes; the complete value read for them is used only for
			// titled rows. Index 0 reads isDownLoadComplete and index 1 reads isDownLoadComplete1.
			boolean complete = titled == 0 ? AppPreferences.isDownLoadComplete(context) : AppPreferences.isDownLoadComplete1(context);
			boolean loading = titled >= 0 ? DownloadState.loaded.get(titled) : String.valueOf(2).equals(item.get("status"));
			boolean waiting = titled >= 0 ? !complete && !loading : String.valueOf(1).equals(item.get("status"));
			download.setVisibility(waiting ? View.VISIBLE : View.GONE);
			progress.setVisibility(loading ? View.VISIBLE : View.GONE);
			// Share is hidden while a download runs and for a titled track that is not yet
			// complete.
			share.setVisibility(loading || (titled >= 0 && !complete) ? View.GONE : View.VISIBLE);
			boolean selected = position == selectedIndex;
			playingBar.setVisibility(selected && playing ? View.VISIBLE : View.GONE);
			pause.setVisibility(selected && !playing ? View.VISIBLE : View.GONE);
			name.setTextColor(context.getResources().getColor(selected ? R.color.textBlue00 : R.color.white));
			if (titled >= 0) {
				share.setOnClickListener(new MixVipClickListener(this, item, position));
				download.setOnClickListener(new MixDownloadClickListener(this, item, position));
			} else {
				share.setOnClickListener(new MixItemClickListener2(this, position, item));
				download.setOnClickListener(new MixVipClickListener(this, item, position));
			}
			progress.setOnClickListener(new MixDownloadClickListener(this, item, position));
			return convertView;
		}

		/**
		 * The share button of a user's or an official mix: the share popup, with edit, delete and,
		 * for a synced mix whose sounds wait, download (mode 8). The mix's sounds stay in
		 * audioItems for that download.
		 */
		void handleItemClick(int position, int type, int mixId, String name) {
			// mode starts as the row's type and is changed by the sounds read below.
			int mode = type;
			audioItems.clear();
			DBHelper db = new DBHelper(context);
			// Types 0 and 2 read the official table mix_audio; all others read mix_audio_custom.
			Cursor cursor = db.queryByField(type == 0 || type == 2 ? "mix_audio" : "mix_audio_custom",
					new String[] { "audio_id", "volume" }, "mix_id", mixId);
			while (cursor.moveToNext()) {
				HashMap<String, Object> audio = new HashMap<String, Object>();
				audio.put("id", cursor.getString(0));
				// Volume is stored as a fraction and becomes a truncated percent: "0.75" gives 75,
				// "0.333" gives 33.
				audio.put("volume", (int) (Float.parseFloat(cursor.getString(1)) * 100));
				Cursor found = db.queryAudioOrLocalAll("audio_new", "type , status", cursor.getString(0));
				// A sound without an audio_new row counts as type 0 with status 0.
				int audioType = found.moveToFirst() ? found.getInt(found.getColumnIndexOrThrow("type")) : 0;
				int status = found.getCount() > 0 ? found.getInt(found.getColumnIndexOrThrow("status")) : 0;
				found.close();
				audio.put("type", audioType);
				audioItems.add(audio);
				if (type != 0 && audioType == 0) {
					// A type-0 sound with a status outside 3, 4, 5 and 11 sets mode 1 and stops
					// the reading, so audioItems then ends with that sound. Otherwise a type -1
					// mix becomes 6, and a type 4 mix with a waiting or downloading sound
					// (statuses 3 then 4) becomes 8.
					if (status != 3 && status != 4 && status != 5 && status != 11) {
						mode = 1;
						break;
					} else if (mode == -1) {
						mode = 6;
					} else if ((mode == 4 || mode == 8) && (status == 4 || status == 5)) {
						mode = 8;
					}
				}
			}
			cursor.close();
			db.close();
			ShareUtil.isShareAudio = true;
			SharePopupWindow popup = SharePopupWindow.getInstance(context);
			popup.setShareDataList(audioItems, name);
			// Only the user's unsynced mixes (mode -1 or 6) also carry forum data.
			if (mode == -1 || mode == 6) {
				popup.setShareDataToForum(null, null, mixId);
			}
			popup.showShare(rootView, mode, new MixDialogCallback(this, position, mixId));
		}

		/** A titled track's share button, for a logged-in, activated user: the share popup of its row. */
		void showSharePopup(View view) {
			int position = listView.getPositionForView(view);
			HashMap<String, Object> item = mixList.get(position);
			handleItemClick(position, 2, Integer.parseInt((String) item.get("id")), (String) item.get("name"));
		}

		/**
		 * A titled track's download button or progress: for a logged-in, activated user the download
		 * starts at once on Wi-Fi; on another network a dialog asks first.
		 */
		void showDownloadPopup(View view) {
			// canHandleClick opens the login or activation screen on its own, so this only
			// returns.
			if (!canHandleClick() || !NetworkUtil.checkNetworkWithDialog(context)) {
				return;
			}
			if (NetworkUtil.isWifiConnected(context)) {
				openMixView(view);
				return;
			}
			MyDialog.Builder builder = new MyDialog.Builder(context);
			builder.setTitle(R.string.checknet_not_wifi_state);
			builder.setNegativeButton(R.string.btn_cancel, new CancelDialogListener(this));
			builder.setPositiveButton(R.string.btn_goon, new MixViewClickListener(this, view));
			builder.create().show();
		}

		/** Downloads the two titled tracks (SongDownloadThread), unless a download runs already. */
		void openMixView(View view) {
			if (!AppPreferences.isDownState(context)) {
				DownloadState.showToast(context, R.string.message_now_load);
				return;
			}
			// Set before the thread starts, so a second tap in the meantime already sees a running
			// download.
			AppPreferences.setDownState(context, false);
			new SongDownloadThread(fragment).start();
		}
	}
}
