/*
 * Shows a list of mixes: user mixes from mix_custom followed by preset mixes from mix, including
 * the two bone-conduction tracks, with play, edit, share, delete and download actions.
 * onCreateView runs init, initView, loadView and initHandler in that order, so arrayList is filled
 * before the adapter is built (which also registers the progress receiver) and the Handler is
 * created last and handed to Config. Clicks change state kept in SharedPreferencesUtil, in static
 * Statedownload and StateBonedownload fields and in the MainFragment singleton, then redraw with
 * notifyDataSetChanged. Downloads start through DownloadService intents, and progress broadcasts
 * are stored in preferences that getView reads to draw bars and finish completed downloads.
 */
package com.garberia.hypnotherapist.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.login.dao.FamilyIfc;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.mix.ChangeMixActivity;
import com.garberia.hypnotherapist.util.DeviceInfoUtil;
import com.garberia.hypnotherapist.util.MusicFileUtil;
import com.garberia.hypnotherapist.util.MusicPlayer;
import com.garberia.hypnotherapist.util.bone.entity.StateBonedownload;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.MD5Util;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.dialog.MyProgressBarDialogUtil;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.dowmmusic.entity.Statedownload;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.download.Downloader;
import com.garberia.hypnotherapist.util.entity.DownloadInfomation;
import com.garberia.hypnotherapist.util.entity.DownloadInfomationSingle;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.json.ReErrorCode;
import com.garberia.hypnotherapist.util.json.SyncUtil;
import com.garberia.hypnotherapist.util.omeview.PercentProgressBar;
import com.garberia.hypnotherapist.util.omeview.SharePopupwindow;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.share.ShareUtil;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.CheckNet;
import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.util.web.WebServiceUtils;
import com.garberia.hypnotherapist.vip.ActivationActivity;
import com.garberia.hypnotherapist.vip.HaveToBuyActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MixFragment extends BaseFragment implements OnClickListener {
	/**
	 * Time in milliseconds of the last progress-bar tap on a user mix. The one-second check reads
	 * the per-mix value in Statedownload.downLoadCurrentclicked, which is written next to this
	 * field.
	 */
	private long lastClick;
	/**
	 * Same role for pauseDownload, whose one-second check reads
	 * Statedownload.downLoadCurrentclicked2.
	 */
	private long lastClick2;
	/**
	 * Handler message codes. HANDLE_ICONDLSUCCESS only redraws the list; it is posted by the
	 * progress receiver, by getView when a download reaches 100, and by sendRefresh.
	 */
	public static final int HANDLE_ICONDLSUCCESS = 10000002;
	private static final int HANDLE_DELETE = 10000001;
	private static final int HANDLE_SYNC = 10000003;
	private static final int HANDLE_SHOWDIALOG = 10000004;
	/**
	 * Values of the string stored under "status" in a row map, as written by loadData and
	 * setMusicStatus. loadData sets 1 when any audio has status 4 or 10, and 2 marks a running
	 * download. isLocalAudioExist branches on these three values.
	 */
	private static final int STATUS_UNEXIST = 0;
	private static final int STATUS_CLOUDEXIST = 1;
	private static final int STATUS_DLING = 2;
	private View rootView;
	private TextView title;
	private ImageView mix_add;
	private MixFragmentAdapter adapter;
	/**
	 * One map per mix with string keys id, name, icon and type, plus status, iconUrl or name_en
	 * depending on the source table. List positions are adapter positions, so every click handler
	 * and posted message indexes this list directly.
	 */
	private ArrayList<HashMap<String, String>> arrayList;
	/**
	 * Audio list of the mix last opened in showShareWindow. Its onDownload callback reads it
	 * later, so it has to be assigned before the popup is shown.
	 */
	private ArrayList<HashMap<String, Object>> arrayList_final;
	private DiskLruCachePhotoDownloadUtil photoDownloadUtil;
	private ImageView ad_image;
	private RelativeLayout ad_layout;
	private View ad_line;
	private Button ad_close;
	private Button bt_cancel;// 弹窗中的取消按钮
	private Button bt_activate;// 弹窗中的激活按钮
	private Button bt_ok;// 弹窗中的确定按钮
	private Dialog activateDialog;// 弹窗
	private EditText et_activateid; // 卡号
	private EditText et_password; // 密码
	private Button recovery;
	private String serial;
	/**
	 * First family record, refreshed in init and onResume. judgeActivate opens the activation
	 * screen only when it is non-null.
	 */
	private Family family;
	private String pwd;
	private FamilyIfc ifc;
	private List<Family> familys;
	private ListView listView;
	/**
	 * registerReceiver replaces this reference on each call, and onDestroy unregisters only the
	 * instance held here.
	 */
	private MixFragmentAdapter.UpdateBoneReceiver myReceiver;
	/**
	 * Both callbacks are the hosting activity, cast in onAttach.
	 */
	public onMixSettingSelectListener mCallback;
	public onBoneSettingSelectListener mBoneCallback;
	private final String URL = "http://download.example/hypnotist/";
	public String mix30 = "a7d574c0d49ce7af39bebf162b00f289.mp3";
	public String mix60 = "05109151c1af3c649449b127d808f1e6.mp3";
	private String musicnames = "";
	private String urls = "";

	/**
	 * Implemented by the host activity and called with true after a user or preset mix starts
	 * playing from this list.
	 */
	public interface onMixSettingSelectListener {
		public void onMusicSelected(boolean isFragment);
	}

	/**
	 * Called with true after one of the two bone-conduction tracks starts playing from this list.
	 */
	public interface onBoneSettingSelectListener {
		public void onBoneMusicSelected(boolean isFragment);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both casts share one try, so an activity that lacks either interface fails here with the
		// same message.
		try {
			mCallback = (onMixSettingSelectListener) activity;
			mBoneCallback = (onBoneSettingSelectListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onMixSettingSelectListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mix, null);
		// The order matters. init fills arrayList before loadView builds the adapter over it. The
		// handler field is set only in initHandler, and the send helpers at the end of the class
		// rebuild it if a post fails before then.
		init();
		initView();
		loadView();
		initHandler();
		return rootView;
	}

	@Override
	public void onResume() {

		try {
			// Reloads the family list on every resume, so judgeActivate sees a family that was
			// added while another screen was open.
			ifc = new FamilyIfcImpl(context);
			familys = ifc.findAll();
			if (null != familys && familys.size() > 0) {
				family = familys.get(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Re-reads the stored selection and moves the highlight before the list is redrawn.
		handlePlayIcon();

		// The adapter constructor assigns myReceiver, so this branch runs only when no receiver
		// was ever created.
		if (myReceiver == null) {
			adapter.registerReceiver();
		}

		// Starts a background check of the two bone-conduction files; a file that matches posts a
		// redraw through sendRefresh.
		checkBoneMusic();

		adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stops pending icon downloads and writes the disk cache out when the fragment leaves the
		// screen.
		photoDownloadUtil.cancelAllTasks();
		photoDownloadUtil.fluchCache();
	}

	@Override
	public void onDestroy() {
		if (null != myReceiver) {
			context.unregisterReceiver(myReceiver);
		}
		photoDownloadUtil.cancelAllTasks();
		Log.e("cdd", "onDestroy=======================");
		super.onDestroy();
	}

	@Override
	protected void init() {
		// Loads the family, creates arrayList, fills it from the database, then creates the icon
		// cache helper. It also runs again from the OK button of the activation-success dialog,
		// together with the other three setup steps.
		try {
			ifc = new FamilyIfcImpl(context);
			familys = ifc.findAll();
			if (null != familys && familys.size() > 0) {
				family = familys.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// arrayList has to exist before loadData, which clears it and appends to it.
		arrayList = new ArrayList<HashMap<String, String>>();
		loadData();
		arrayList_final = new ArrayList<HashMap<String, Object>>();
		photoDownloadUtil = new DiskLruCachePhotoDownloadUtil(context);
	}

	@Override
	protected void initView() {
		// All views come from rootView, so this can only run after onCreateView has inflated it.
		title = (TextView) rootView.findViewById(R.id.fragment_mix_title);
		mix_add = (ImageView) rootView.findViewById(R.id.fragment_mix_addmix);
		ad_line = (View) rootView.findViewById(R.id.fragment_mix_ad_line);
		ad_layout = (RelativeLayout) rootView.findViewById(R.id.fragment_mix_ad);
		ad_image = (ImageView) rootView.findViewById(R.id.fragment_mix_ad_image);
		ad_close = (Button) rootView.findViewById(R.id.fragment_mix_ad_close);
		listView = (ListView) rootView.findViewById(R.id.fragment_mix_listview);
		recovery = (Button) rootView.findViewById(R.id.fragment_mix_recovery_btn);
	}

	@Override
	protected void loadView() {
		// isFristIn may also reset stored ad flags. The visibility chosen here can still be
		// overridden by changeAd, which hides the ad when its image is missing or cannot be
		// decoded.
		if (isFristIn()) {
			ad_layout.setVisibility(View.VISIBLE);
			ad_line.setVisibility(View.VISIBLE);
		} else {
			ad_layout.setVisibility(View.GONE);
			ad_line.setVisibility(View.GONE);
		}
		changeAd();
		mix_add.setOnClickListener(this);
		ad_image.setOnClickListener(this);
		ad_close.setOnClickListener(this);
		recovery.setOnClickListener(this);

		// Creating the adapter also registers the progress receiver through its constructor.
		adapter = new MixFragmentAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Bone-conduction rows are recognised by their name against Constant.boneMusic,
				// not by id or type.
				final HashMap<String, String> hashMap = arrayList.get(position);
				if (hashMap.get("name").equals(Constant.boneMusic[0])
						|| hashMap.get("name").equals(Constant.boneMusic[1])) {
					// When judgeActivate fails it has already opened the login or activation
					// screen, and nothing else happens on this tap.
					if (judgeActivate()) {
						if (hashMap.get("name").equals(Constant.boneMusic[0])) {
							// Download-complete flag for the first track. checkBoneMusic and
							// getView set it once the file is verified or fully downloaded.
							if (SharedPreferencesUtil.getDownLoadComplete(context)) {
								// 文件在sd卡被清空的时候，将下载状态重置
								if (!MusicFileUtil.isMusicFile(context, mix30)) {
									// A stored id and type of -10 are read by handlePlayIcon as
									// "nothing selected" and replaced with the default selection.
									SharedPreferencesUtil.setMixAudioSelectIdAndType(
											context, //
											-10, // localId
											-10);// type
									SharedPreferencesUtil.setDownLoadComplete(context, false);

									// -1 never equals a row position in getView, so no row is
									// highlighted.
									adapter.setSelectIndex(-1);
									adapter.setIsPlaying(false);
									adapter.notifyDataSetChanged();

									Statedownload
											.showToasts(context, R.string.toast_file_unexist);
									return;
								}
								// 点击播放骨传导
								SharedPreferencesUtil.setMixAudioSelectIdAndType(
										context, //
										Integer.parseInt(hashMap.get("id")), // localId
										0);// type
								// The row is marked as playing before the toggle check below,
								// which may reset it straight away.
								adapter.setSelectIndex(position);
								adapter.setIsPlaying(true);
								adapter.notifyDataSetChanged();
								// A tap on the row that is already playing stops it.
								// getCompareSelectIndex holds the position last started from this
								// list, so an equal position while the player runs means a second
								// tap on the same row.
								if (MusicPlayer.newInstance().isOnePlaying()
										&& SharedPreferencesUtil
												.getCompareSelectIndex(context) == position) {
									stopMusic();
									SharedPreferencesUtil.setCompareSelectIndex(context,
											position);
									adapter.setIsPlaying(false);
									adapter.notifyDataSetChanged();
								} else {
									// toPlay resets MainFragment's timer and flags. The bone
									// fields then tell MainFragment which track to use before the
									// activity is notified.
									toPlay(position);
									
									MainFragment.newInstance().isBone = true;
									MainFragment.newInstance().BONESELECT = Constant.boneMusic[0];
									mBoneCallback.onBoneMusicSelected(true);
									SharedPreferencesUtil.setCompareSelectIndex(context,
											position);
								}
							} else {
								// Not downloaded yet: the toast depends on
								// Statedownload.nowBoneDownState. A value of 1 asks the user to
								// press the download button, 2 reports a running download and 3
								// asks to download first; any other value shows nothing.
								if (hashMap.get("name").equals(Constant.boneMusic[0])
										&& (Statedownload.nowBoneDownState == 1)) {
									Statedownload
									.showToasts(
											context,
											R.string.toast_click_rightbutton_to_download);
								} else {
									if (hashMap.get("name").equals(Constant.boneMusic[0])
											&& (Statedownload.nowBoneDownState == 2)) {
										Statedownload
												.showToasts(context,
														R.string.toast_downloading);
									} else if (hashMap.get("name").equals(
											Constant.boneMusic[0])
											&& (Statedownload.nowBoneDownState == 3)) {
										Statedownload
										.showToasts(
												context,
												R.string.toast_please_download_first);
									}
								}
							}
						} else if (hashMap.get("name").equals(Constant.boneMusic[1])) {
							// Same flow for the second track, using the ...1 preference flags,
							// mix60 and nowBoneDownState1.
							if (SharedPreferencesUtil.getDownLoadComplete1(context)) {

								// 文件在sd卡被清空的时候，将下载状态重置
								if (!MusicFileUtil.isMusicFile(context, mix60)) {
									SharedPreferencesUtil.setMixAudioSelectIdAndType(
											context, //
											-10, // localId
											-10);// type
									SharedPreferencesUtil.setDownLoadComplete1(context,
											false);

									adapter.setSelectIndex(-1);
									adapter.setIsPlaying(false);
									adapter.notifyDataSetChanged();

									Statedownload
											.showToasts(context, R.string.toast_file_unexist);
									return;
								}
								// 点击播放60分钟骨传导
								SharedPreferencesUtil.setMixAudioSelectIdAndType(context, //
										Integer.parseInt(hashMap.get("id")),// localId
										0);// type
								adapter.setSelectIndex(position);
								adapter.setIsPlaying(true);
								adapter.notifyDataSetChanged();
								if (MusicPlayer.newInstance().isOnePlaying()
										&& SharedPreferencesUtil
												.getCompareSelectIndex(context) == position) {
									stopMusic();
									SharedPreferencesUtil.setCompareSelectIndex(context,
											position);
									adapter.setIsPlaying(false);
									adapter.notifyDataSetChanged();
								} else {
									toPlay(position);


									MainFragment.newInstance().isBone = true;
									MainFragment.newInstance().BONESELECT = Constant.boneMusic[1];
									mBoneCallback.onBoneMusicSelected(true);
									SharedPreferencesUtil.setCompareSelectIndex(context,
											position);
								}
							} else {
								if (hashMap.get("name").equals(Constant.boneMusic[1])
										&& (Statedownload.nowBoneDownState1 == 1)) {
									Statedownload
									.showToasts(
											context,
											R.string.toast_click_rightbutton_to_download);
								} else {
									if (hashMap.get("name").equals(Constant.boneMusic[1])
											&& (Statedownload.nowBoneDownState1 == 2)) {
										Statedownload
												.showToasts(context,
														R.string.toast_downloading);
									} else if (hashMap.get("name").equals(
											Constant.boneMusic[1])
											&& (Statedownload.nowBoneDownState1 == 3)) {
										Statedownload
										.showToasts(
												context,
												R.string.toast_please_download_first);
									}
								}
							}
						}
					}
				} else {
					// For user mixes isLocalAudioExist shows its own dialog or toast and returns
					// false when audio is missing; rows of other types pass at once.
					if (isLocalAudioExist(position)) {
						// MainFragment is asked to refresh before a type -1 mix is selected.
						if (Integer.parseInt(hashMap.get("type")) == -1) {
							MainFragment.newInstance().sendMixFragmentRefresh2();
						}
						config.isClickToPlay = false;

						
						// The row's id and type are stored so that handlePlayIcon and MainFragment
						// can find the selection again.
						SharedPreferencesUtil.setMixAudioSelectIdAndType(context, Integer
								.parseInt(hashMap.get("id")), Integer.parseInt(hashMap
								.get("type")));

						MainFragment.newInstance().isBone = false;
						if (MusicPlayer.newInstance().isOnePlaying()
								&& SharedPreferencesUtil.getCompareSelectIndex(context) == position) {
							stopMusic();
							SharedPreferencesUtil.setCompareSelectIndex(context, position);
							adapter.setIsPlaying(false);
							adapter.notifyDataSetChanged();
						} else {
							adapter.setSelectIndex(position);
							adapter.setIsPlaying(true);
							adapter.notifyDataSetChanged();
							toPlay(position);
							SharedPreferencesUtil.setCompareSelectIndex(context, position);

							// A stored savetime of 0 is replaced with 15 on the first play;
							// non-zero values are kept.
							SharedPreferences setting = getActivity().getSharedPreferences(
									"setting", Context.MODE_PRIVATE);
							if (setting.getInt("savetime", 0) == 0)
								setting.edit().putInt("savetime", 15).commit();

							mCallback.onMusicSelected(true);
						}
					}
				}
			}
		});
	}

	/**
	 * Prepares MainFragment for a new track rather than starting audio itself. It pauses anything
	 * playing, clears the progress bar, cancels its timer, zeroes the counters, restarts the time
	 * display and clears isPause, then stores isRoadSave and save as true. Any exception, such as
	 * the activity being gone, is printed and ignored.
	 */
	private void toPlay(int position) {
		try {
			if (MusicPlayer.newInstance().isOnePlaying()) {
				MusicPlayer.newInstance().pause();
				MainFragment.newInstance().progressBar.setProgress(0);
			}
			// minute and second are zeroed in both branches, so the display restarts from zero
			// whether the timer existed or only its task did.
			if (null != MainFragment.newInstance().timer) {
				MainFragment.newInstance().timer.cancel();
				MainFragment.newInstance().timer = null;
				MainFragment.newInstance().minute = 0;
				MainFragment.newInstance().second = 0;
			}
			if (null != MainFragment.newInstance().timerTask) {
				MainFragment.newInstance().timerTask = null;
				MainFragment.newInstance().minute = 0;
				MainFragment.newInstance().second = 0;
			}
			MainFragment.newInstance().num = 0;
			MainFragment.newInstance().handleStartTime();
			MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
			MainFragment.newInstance().isPause = false;
			
			getActivity().overridePendingTransition(R.anim.go_in,R.anim.go_out);
			
			SharedPreferences setting = getActivity().getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			setting.edit().putBoolean("isRoadSave", true).commit();
			setting.edit().putBoolean("save", true).commit();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initHandler() {
		// Creates the Handler through which the adapter, the receiver, the dialogs and other
		// components (through Config) reach this list on the thread that runs initHandler. Each
		// call replaces the previous Handler.
		handler = new Handler() {

			public void handleMessage(android.os.Message msg) {

				super.handleMessage(msg);
				switch (msg.what) {
				// 2022 reloads the rows and the selection but shows the selected row as paused.
				case 2022:
					loadData();
					handlePlayIcon();
					adapter.setIsPlaying(false);
					adapter.notifyDataSetChanged();
					break;

				// 9001 and 9003, posted by sendMusicStop and sendMusicPlay, only switch the
				// highlighted row between paused and playing.
				case 9001:
					try {
						adapter.setIsPlaying(false);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 9003:
					try {
						adapter.setIsPlaying(true);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case HANDLE_ICONDLSUCCESS:
					adapter.notifyDataSetChanged();
					break;
				// Sync with a null map only starts a server sync; no local delete follows.
				case HANDLE_SYNC:
					Sync(null, HANDLE_SYNC);
					break;
				// 2025, posted by sendRefresh2, reloads rows, selection and bone status, then
				// makes MainFragment reload its audio.
				case 2025:
					loadData();
					handlePlayIcon();
					checkBoneMusic();
					adapter.notifyDataSetChanged();
					MainFragment.newInstance().loadAudio();
					break;
				// The row is removed from the list first so the screen updates at once. Its
				// database rows are deleted right away when logged out, or after the server sync
				// reports 2025. msg.obj is the position from showDeleteDialog, so the list must
				// not change between posting and handling.
				case HANDLE_DELETE:
					Log.v("mixFragment", "HANDLE_DELETE");
					int pos = (Integer) msg.obj;
					final HashMap<String, String> hashMap = arrayList.get(pos);
					arrayList.remove(pos);
					handlePlayIcon();
					adapter.notifyDataSetChanged();
					if (SharedPreferencesUtil.isLoginIn(context)) {
						Sync(hashMap, HANDLE_DELETE);
					} else {
						deleteMixAudioCustom(hashMap);
					}
					break;
				case HANDLE_SHOWDIALOG:
					MyProgressBarDialogUtil.show(context, R.string.checknet_getfileSize);
					break;

				// 2000 is posted by activate when the request fails or the reply cannot be parsed;
				// the text comes from ReErrorCode.
				case 2000:
					Statedownload.showToasts(context,
							ReErrorCode.reString(context, msg.what));
					break;
				// 0 is posted by activate on success. bt_ok is assigned inside
				// createLoadingDialog2, so its listener can only be set after that call.
				case 0:
					SharedPreferencesUtil.setActivateBoneConduction(context, true);
					createLoadingDialog2(getActivity(), R.layout.activate_success,
							R.id.success_view).show();

					bt_ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Closing the dialog rebuilds the whole fragment state, Handler
							// included, so the bone rows reflect the new activation.
							if (null != activateDialog) {
								activateDialog.cancel();
								init();
								initView();
								loadView();
								initHandler();
							}
						}
					});
					break;

				// Other codes, including server error codes passed on by activate, show msg.obj as
				// a toast when it is present.
				default:
					Log.v("MixFragment", "what::" + msg.what);
					if (msg.obj != null) {
						Statedownload.showToasts(context, msg.obj.toString());
					}
					break;
				}
			}
		};
		try {

			// When config is null it is taken from the application context, and the cast requires
			// that context to be a Config. Any failure is printed and the Handler is then not
			// registered.
			if (null == config) {
				config = (Config) getActivity().getApplicationContext();
			}
			config.setMixSettingHandler(handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opening the mix editor first stops playback and shows the row as paused;
			// Downloader.state is set to 3 before the editor starts.
			case R.id.fragment_mix_addmix:
				MobclickAgent.onEvent(context, "MIX_ADD");
				stopMusic();

				adapter.setIsPlaying(false);
				adapter.notifyDataSetChanged();
				Downloader.state = 3;
				Intent intent = new Intent();
				intent.setClass(getActivity(), ChangeMixActivity.class);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);

				break;

			// An ad tap records an analytics event with AD=1, then opens the ad through
			// startIntent(1).
			case R.id.fragment_mix_ad_image:
			HashMap<String, String> map = new HashMap<String, String>();
				map.put("AD", "1");
				MobclickAgent.onEvent(context, "AD", map);
				startIntent(1);
				break;
			// Closing the ad clears the first-click flag, so isFristIn returns false on later
			// loads unless a new-banner flag is pending.
			case R.id.fragment_mix_ad_close:
				SharedPreferencesUtil.setFristClickLogo(context, false);
				ad_layout.setVisibility(View.GONE);
				ad_line.setVisibility(View.GONE);

				break;

			// Logged-in users go to the purchase list, everyone else to login.
			case R.id.fragment_mix_recovery_btn:
				Intent intent2 = new Intent();
				if(SharedPreferencesUtil.isLoginIn(context)){
					intent2.setClass(context, HaveToBuyActivity.class);
				}else{
					intent2.setClass(context, LoginActivity.class);
				}
				
				startActivity(intent2);
				activity.overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
				break;
			default:
			break;
		}
	}

	/**
	 * 加载混音列表数据
	 */
	private void loadData() {
		// Rebuilds arrayList from the database: user mixes from mix_custom first, then presets
		// from mix, so user mixes always come before presets. The list is cleared in place because
		// the adapter keeps reading the same object.
		if (arrayList != null) {
			arrayList.clear();
		}
		DBHelper dbHelper = new DBHelper(context);
		Cursor findMix = dbHelper.find("mix", new String[] { "id", "name", "icon", "name_en" });
		Cursor findCustom = dbHelper.find("mix_custom", new String[] { "id", "name", "icon" });
		try {
			// A user mix is skipped when its mix_audio_sync row marks it deleted or belongs to
			// another member id; mixes with no sync row are kept.
			while (findCustom.moveToNext()) {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				Cursor findMixAudioSync = dbHelper.findMixAudioSync("mix_audio_sync",
						findCustom.getInt(findCustom.getColumnIndexOrThrow("id")));
				if (findMixAudioSync.getCount() > 0) {
					findMixAudioSync.moveToFirst();
					int is_deleted = findMixAudioSync.getInt(findMixAudioSync
							.getColumnIndexOrThrow("is_deleted"));
					int memberId = findMixAudioSync.getInt(findMixAudioSync
							.getColumnIndexOrThrow("memberId"));
					if (is_deleted == 1) {
						findMixAudioSync.close();
						continue;
					}
					if (memberId != SharedPreferencesUtil.getMemberId(context)) {
						findMixAudioSync.close();
						continue;
					}
					hashMap.put("iconUrl", findMixAudioSync.getString(findMixAudioSync
							.getColumnIndexOrThrow("icon_url")));
				}

				findMixAudioSync.close();

				hashMap.put("id", findCustom.getString(findCustom.getColumnIndexOrThrow("id")));
				hashMap.put("name", findCustom
						.getString(findCustom.getColumnIndexOrThrow("name")));
				// An icon stored as null, empty or the text "null" falls back to findBBTIcon
				// below.
				String icon = findCustom.getString(findCustom.getColumnIndexOrThrow("icon"));
				// bbt的混音icon没有，去mix_audio_custom中获取
				if (icon == null || icon.equals("") || icon.equals("null")) {
					icon = dbHelper.findBBTIcon("mix_audio_custom", hashMap.get("id"));
				}
				hashMap.put("icon", icon);
				// 同步表中的类型 0 转为 -1，1 转为 4
				String thistype = dbHelper.findMixAudioSyncType("mix_audio_sync",
						hashMap.get("id"));
				// Sync types other than "0" and "1" are kept unchanged.
				if (thistype.equals("0")) {
					thistype = String.valueOf(-1);
				} else if (thistype.equals("1")) {
					thistype = String.valueOf(4);
				}
				hashMap.put("type", thistype);

				/**
				 * 根据mix_id到mix_audio_custom里面找到这个混音配置的所有声音，
				 * 然后根据声音的id去audio_new里找这个声音的状态，据此设置混音的status
				 */
				Cursor cursor = dbHelper.find("mix_audio_custom", new String[] { "audio_id" },
						"mix_id", hashMap.get("id"));

				// Collects the status of each audio of this mix whose audio_new type is 0; audio
				// of other types does not affect the row.
				List<Integer> staus = new ArrayList<Integer>();

				// audio_id可能是localId也可能是cloudId
				while (cursor.moveToNext()) {
					String audioIdOrLocalId = cursor.getString(cursor
							.getColumnIndexOrThrow("audio_id"));
					Cursor cursor2 = dbHelper.findByAudioIdOrLocalId("audio_new",
							"type ,status", audioIdOrLocalId);

					if (cursor2.getCount() > 0) {
						cursor2.moveToFirst();
						try {

							int status = cursor2.getInt(cursor2.getColumnIndexOrThrow("status"));
							int type = cursor2.getInt(cursor2.getColumnIndexOrThrow("type"));

							if (type == 0) {
								staus.add(status);
							}

						} catch (Exception e) {
							e.printStackTrace();
							hashMap.put("status", String.valueOf(0));
						}
					} else {
						// An audio with no audio_new row sets the mix to 0 straight away, though a
						// later status in the loop below can still overwrite it.
						hashMap.put("status", String.valueOf(0));
					}

					cursor2.close();
				}
				// Derives the row status. A 4 or 10 sets 1 and stops; otherwise each 0, 11 and 5
				// overwrites it with 0, null and 2, so the last of those wins. For example, [0, 5]
				// gives 2, [5, 4] gives 1, [11] gives null, and [3] leaves whatever was there,
				// possibly nothing.
				for (int i = 0; i < staus.size(); i++) {
					if (staus.get(i) == 4 || staus.get(i) == 10) {
						hashMap.put("status", String.valueOf(1));
						break;
					}
					if (staus.get(i) == 0) {
						hashMap.put("status", String.valueOf(0));
						continue;
					}
					if (staus.get(i) == 11) {
						hashMap.put("status", null);
						continue;
					}

					if (staus.get(i) == 5) {// 下载中
						hashMap.put("status", String.valueOf(2));
						continue;
					}
				}
				cursor.close();
				arrayList.add(hashMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			while (findMix.moveToNext()) {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				String id = findMix.getString(findMix.getColumnIndexOrThrow("id"));
				hashMap.put("id", id);
				hashMap.put("name", findMix.getString(findMix.getColumnIndexOrThrow("name")));
				hashMap.put("icon", findMix.getString(findMix.getColumnIndexOrThrow("icon")));
				hashMap
						.put("name_en", findMix.getString(findMix
								.getColumnIndexOrThrow("name_en")));
				// Preset ids 6 and 7 get type 2, so getView, handlePlayIcon and the progress
				// checks treat them as the bone-conduction tracks; other presets get 0.
				if (id.equals("6") || id.equals("7")) {
					hashMap.put("type", String.valueOf(2));
				} else {
					hashMap.put("type", String.valueOf(0));
				}
				arrayList.add(hashMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The cursors and the helper are closed after both loops even if one loop threw, because
		// those exceptions are caught above.
		if (findCustom != null) {
			findCustom.close();
		}
		if (findMix != null) {
			findMix.close();
		}
		if (dbHelper != null) {
			try {
				dbHelper.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pauses through MainFragment and resets its counter and time display. The row highlight is
	 * left alone, so callers update the adapter themselves.
	 */
	public void stopMusic() {
		MainFragment.newInstance().pauseMusic();
		{
			MainFragment.newInstance().num = 0;
			MainFragment.newInstance().handleStartTime();
			MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
		}
	}

	/**
	 * 混音 描述:在播放前判断本地音频是否被删除
	 */
	private boolean isNotHave = false;

	/**
	 * Checks each audio of a user mix (types -1, 4 and 8) before play or edit, and returns false
	 * after showing the matching dialog or toast; other types return true at once. Only audio
	 * whose audio_new type is 0 is checked, and an audio with no audio_new row counts as type 0
	 * with no path and status 0.
	 */
	private boolean isLocalAudioExist(final int pos) {
		HashMap<String, String> hashMap = arrayList.get(pos);
		int oldtype = Integer.parseInt(hashMap.get("type"));
		final int mix_id = Integer.parseInt(hashMap.get("id"));
		if (oldtype == -1 || oldtype == 4 || oldtype == 8) {
			String sta = hashMap.get("status");
			// -1 stands for a row without a status value and matches none of the STATUS_ cases
			// below.
			int status = -1;
			if (null != sta) {
				status = Integer.parseInt(sta);
			}

			DBHelper dbHelper = new DBHelper(context);
			Cursor cursor_MixAudio = dbHelper.find("mix_audio_custom", new String[] { "audio_id" },
					"mix_id", mix_id);

			/*
			 * 判断条件主要有两点： 1，判断本地音频文件是否存在，
			 * 2，判断音频是否没有准备好，如果有那么提示需要下载。 作了对应的提示处理
			 */
			while (cursor_MixAudio.moveToNext()) {
				String audioIdOrLocalId = cursor_MixAudio.getString(cursor_MixAudio
						.getColumnIndexOrThrow("audio_id"));// 可能是localId也可能是cloudId
				// 根据cloudId或localId查audio_new表，找到对应的type和path判断是否存在
				Cursor cursor_audio = dbHelper.findByAudioIdOrLocalId("audio_new",
						"type , path , status", audioIdOrLocalId);
				cursor_audio.moveToFirst();
				int type;
				if (cursor_audio.getCount() == 0) {
					type = 0;
				} else {
					type = cursor_audio.getInt(cursor_audio.getColumnIndexOrThrow("type"));
				}
				if (type == 0) {// 只判断type=0的音频是否存在
					String path;
					if (cursor_audio.getCount() == 0) {
						path = null;
						status = 0;
					} else {
						path = cursor_audio.getString(cursor_audio.getColumnIndexOrThrow("path"));
					}
					if (null != path) {
						int status_local = cursor_audio.getInt(cursor_audio
								.getColumnIndexOrThrow("status"));
						// 如果path不为空，根据该路径去判断手机中声音文件是否存在
						File file = new File(path);

						// A missing file whose local status is 11 or 4 leads to the download offer
						// and sets isNotHave, which lets showShareNeedDownloadDialog queue one
						// type-0 audio whatever its status. Other statuses lead to the removal
						// offer.
						if (!file.exists()) {
							cursor_audio.close();
							cursor_MixAudio.close();
							dbHelper.close();
							if (status_local == 11 || status_local == 4) {
								isNotHave = true;
								showShareNeedDownloadDialog(pos);
							} else {
								showLocalNotExistDialog(pos, mix_id);
							}
							return false;
						}
						// A file that exists but still has local status 4 is also sent to the
						// download offer.
						if (status_local == 4) {
							isNotHave = true;
							showShareNeedDownloadDialog(pos);
							return false;
						}
					} else {// 文件没有准备好，则弹出窗口提示是否需要下载
						// With no path, the mix row's own status decides: 0 offers removal, 1
						// offers a download, and 2 offers a download only when no download is
						// running, otherwise a toast reports the running one.
						cursor_audio.close();
						cursor_MixAudio.close();
						dbHelper.close();
						if (status == STATUS_UNEXIST) {
							showLocalNotExistDialog(pos, mix_id);
							return false;
						} else if (status == STATUS_CLOUDEXIST) {
							if (oldtype == 4 || oldtype == 8) {

								showShareNeedDownloadDialog(pos);
							} else {
								showShareNeedDownloadDialog(pos);
							}
							return false;
						} else if (status == STATUS_DLING) {
							if (SharedPreferencesUtil.getDownState(context)) {
								showShareNeedDownloadDialog(pos);
							} else {
								Statedownload.showToasts(context, R.string.toast_downloading);
							}
							return false;
						}
					}
				}
				cursor_audio.close();
			}
			cursor_MixAudio.close();
			dbHelper.close();
		}
		return true;
	}

	/**
	 * 判断是否激活
	 */
	public boolean judgeActivate() {
		// Returns true only for a logged-in user whose bone conduction is activated. Otherwise it
		// opens login with FlagFromActivate or, when a family record exists, the activation
		// screen, and returns false.
		if (!SharedPreferencesUtil.isLoginIn(context)) {

			startIntent(2);

		} else {
			// 用户已登录，判断产品是否激活
			if (SharedPreferencesUtil.getActivateBoneConduction(context)) {
				// 产品已激活
				return true;
			} else {
				// 产品未激活，跳转到激活界面
				if (family != null) {
					Intent intent = new Intent(context, ActivationActivity.class);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.in_righttoleft,
							R.anim.out_righttoleft);
				}

			}
		}
		return false;
	}

	/**
	 * 创建激活弹出窗
	 * 
	 * @param context
	 *            传进来的context
	 * @param id
	 *            弹出窗的layout
	 * @param layoutid
	 *            弹出窗布局中的根布局id
	 * @return 自定义的dialog
	 */
	public Dialog createLoadingDialog(Context context, int id, int layoutid) {
		// Inflates the layout and keeps its buttons and input fields in fragment fields, so only
		// one such dialog is tracked at a time. layoutid has to name a LinearLayout inside the
		// layout, and that LinearLayout becomes the dialog content.
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(id, null);// 得到布局
		LinearLayout layout = (LinearLayout) v.findViewById(layoutid);// 弹出窗的根布局
		bt_cancel = (Button) v.findViewById(R.id.bt_cancel);// 取消按钮
		bt_activate = (Button) v.findViewById(R.id.bt_activate);// 激活按钮
		et_activateid = (EditText) v.findViewById(R.id.et_activateid);// 卡号
		et_password = (EditText) v.findViewById(R.id.et_password);// 密码

		activateDialog = new Dialog(context, R.style.MyDialog);// 创建
		// 设置输入框字体
		et_activateid.setTypeface(Typeface.SANS_SERIF);
		et_password.setTypeface(Typeface.SANS_SERIF);
		activateDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));// 设置
		return activateDialog;// 返回弹出窗
	}

	/**
	 * Like createLoadingDialog but binds only bt_ok. It replaces activateDialog, which the OK
	 * listener set in initHandler cancels.
	 */
	public Dialog createLoadingDialog2(Context context, int id, int layoutid) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(id, null);
		LinearLayout layout = (LinearLayout) v.findViewById(layoutid);

		bt_ok = (Button) v.findViewById(R.id.bt_ok);// 确定按钮

		activateDialog = new Dialog(context, R.style.MyDialog);// 创建

		activateDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));// 设置自定义的dialog的布局

		return activateDialog;// 返回弹出窗
	}

	/**
	 * 激活骨传导硬件
	 */
	private void activate(final String cardNumber, final String pinNumber) {
		// Sends card number and PIN, with member id, client key and device id, to the
		// ActivateForBoneConduction web service on a new thread. The result goes through sendMsg:
		// what 0 with the message on success, the server's err_code with its message on failure,
		// and 2000 when the reply is missing or cannot be parsed.
		try {
			MyThread.startNewThread(new Runnable() {

				@Override
				public void run() {
					HashMap<String, Object> PARAMS = new HashMap<String, Object>();
					PARAMS.put("memberId", config.getMemberId());
					PARAMS.put("clientKey", config.getClientKey());
					// 卡号
					PARAMS.put("cardNumber", cardNumber);
					// 密码
					PARAMS.put("pinNumber", pinNumber);
					PARAMS.put("deviceId", DeviceInfoUtil.getDeviceId(context));

					String resultStr = WebServiceUtils.callDotNetWS(
							"ActivateForBoneConduction", PARAMS);
					Log.v("activate", "resultStr::" + resultStr);
					if (null != resultStr) {

						try {
							JSONObject temp = new JSONObject(resultStr);
							// err_code becomes msg.what unchanged, so a server code equal to
							// another case in the Handler runs that case instead of the default
							// toast.
							int err_code = temp.getInt("err_code");

							String msg = temp.getString("msg");
							if (err_code == 0) {
								sendMsg(0, msg);
							} else {
								sendMsg(err_code, msg);
							}
						} catch (Exception e) {
							sendMsg(2000, null);
							e.printStackTrace();
						}
					} else {
						sendMsg(2000, null);
					}
				}
			});
		} catch (Exception e) {
			// Reached only if starting the thread throws; failures inside the thread are handled
			// above.
			sendMsg(2000, null);
			e.printStackTrace();
		}

	}

	/**
	 * 启动开启广告的方式(目前都是设置成浏览器打开的方式)，或跳转登录
	 * 
	 * @param code_AType
	 *            功能
	 */
	private void startIntent(int code_AType) {
		// Code 1 opens the ad, and every stored open type leads to startWebType1. Code 2 opens
		// login with FlagFromActivate set to 1. Other codes do nothing.
		switch (code_AType) {
		case 1:
			int AOValue = SharedPreferencesUtil.getHoriADOpenType(context);
			switch (AOValue) {
			case 1:
				startWebType1();
				break;

			default:
				startWebType1();
				break;
			}
			break;
		case 2:

			// 跳转登录，登录后激活骨传导
			Intent intent = new Intent(context, LoginActivity.class);
			int FlagFromActivate = 1;
			intent.putExtra("FlagFromActivate", FlagFromActivate);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		default:
			break;
		}
	}

	private void startWebType1() {
		try {
			Log.v("startWebType1", "" + SharedPreferencesUtil.getHoriADURL(context));
			// Opens the stored ad URL with ACTION_VIEW. Any exception, such as no app being able
			// to handle the URL, shows the no-browser toast.
			Intent itent = new Intent("android.intent.action.VIEW", Uri
					.parse(SharedPreferencesUtil.getHoriADURL(context)));
			startActivity(itent);
			activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
		} catch (Exception e) {
			Statedownload.showToasts(context, R.string.toast_msg_has_no_brower);
		}
	}

	/**
	 * 判断是否第一次使用 判断广告特殊情况
	 * 
	 * @return
	 */
	private boolean isFristIn() {
		// Decides whether the ad banner shows. A pending new-banner flag wins: it is cleared, the
		// page counter is reset, the first-click flag is set and true is returned. Otherwise the
		// banner is hidden when bone conduction is activated, when the ad was closed, or when the
		// page count equals 3; any other count shows it.
		if (SharedPreferencesUtil.getNewAD2Banner(context)) {
			SharedPreferencesUtil.setNewAD2Banner(context, false);
			SharedPreferencesUtil.clearLoadPageCount(context);
			SharedPreferencesUtil.setFristClickLogo(context, true);
		} else {
			if (SharedPreferencesUtil.getActivateBoneConduction(context)) {
				return false;
			} else {
				if (!SharedPreferencesUtil.getFristClickLogo(context)) {
					return false;
				} else if (SharedPreferencesUtil.getLoadPageCount(context) == 3) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 修改广告的图片
	 */
	private void changeAd() {

		try {
			// Loads the ad image from the ad folder on external storage, using the file name kept
			// in preferences. No name, no file, a decode exception or an OutOfMemoryError all hide
			// the ad through setOldAD.
			String filepath = SharedPreferencesUtil.getHoriPicFile(context);

			if (filepath != null) {
				File pic = new File(Environment.getExternalStorageDirectory()
						+ "/garberia/hypnotherapist/user/ad/" + filepath);

				if (pic.exists()) {

					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

					opt.inPurgeable = true;
					opt.inInputShareable = true;
					InputStream is = new FileInputStream(pic);
					Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
					is.close();
					ad_image.setImageBitmap(bitmap);
					// The cast needs ad_image to sit in a RelativeLayout. These fill-parent params
					// are replaced at once by getADImageMsg with an aspect-correct size, and a
					// zero image width there throws, which the catch below turns into a hidden ad.
					LayoutParams para = (LayoutParams) ad_image.getLayoutParams();
					para.height = LayoutParams.MATCH_PARENT;
					para.width = LayoutParams.MATCH_PARENT;
					ad_image.setLayoutParams(para);
					ad_image.setScaleType(ScaleType.FIT_XY);
					getADImageMsg(opt.outWidth, opt.outHeight);
				} else {
					setOldAD();
				}
			} else {
				setOldAD();
			}

		} catch (Exception e) {
			e.printStackTrace();
			setOldAD();
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
			setOldAD();
		}

	}

	/**
	 * 根据图片尺寸设置广告大小
	 * 
	 * @param width
	 * @param height
	 */
	public void getADImageMsg(int width, int height) {

		// Makes the image as wide as the screen less 10 dp on each side and keeps the picture's
		// aspect ratio. Example: a 1080 px screen with 10 dp = 30 px gives width 1020, and a
		// 600x200 image gives height 1020*200/600 = 340. The arithmetic is int, and a width of 0
		// throws ArithmeticException.
		int layoutWidth = MainActivity.screenW
				- DensityUtil.dip2px(context, 10) * 2;
		int layoutHeight = layoutWidth * height / width;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				layoutWidth, layoutHeight);
		ad_image.setLayoutParams(params);

	}

	/**
	 * 隐藏广告
	 */
	private void setOldAD() {
		ad_layout.setVisibility(View.GONE);
		ad_line.setVisibility(View.GONE);

	}

	/**
	 * 显示删除声音弹出框
	 */
	public void showDeleteDialog(final int pos) {
		// Asks for confirmation, then removes a user mix of type -1 or 4. Other types only get a
		// failure toast, and the return skips the dismiss, so the dialog stays open. The sync row
		// is flagged deleted with the current local time; the list removal and database cleanup
		// follow in the HANDLE_DELETE case.
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_msg_sure_delete);
		builder.setNegativeButton(R.string.btn_cancel,
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.btn_delete,
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						DBHelper dbHelper = new DBHelper(context);
						try {
							HashMap<String, String> hashMap = arrayList.get(pos);
							switch (Integer.parseInt(hashMap.get("type"))) {
							case -1:
							case 4:
								dbHelper.updateMixAudioSyncIsDeleted("mix_audio_sync", hashMap
										.get("id"), 1, MyDateUtil.getDateFormatToString(null));// 记录本地的修改时间
								// When the deleted mix is the selected one, playback stops and the
								// highlight moves to index 0. The stored selection becomes -10/-10
								// so handlePlayIcon falls back to the default mix, and
								// MainFragment reloads its mix audio.
								if (pos == adapter.getSelectIndex()) {
									stopMusic();

									adapter.setIsPlaying(false);
									adapter.setSelectIndex(0);

									SharedPreferencesUtil.setMixAudioSelectIdAndType(context, //
											-10, // localMixId
											-10);// type

									MainFragment.newInstance().handleMixAudio();

									SharedPreferences setting = getActivity()
											.getSharedPreferences("setting",
													Context.MODE_PRIVATE);
									setting.edit().putBoolean("isRoadSave", true).commit();
									setting.edit().putBoolean("save", true).commit();

								}
								Statedownload.showToasts(context,
										R.string.toast_msg_delete_succeed);
								// The position travels in msg.obj, and the Handler indexes
								// arrayList with it, so no rows may be added or removed before the
								// message is handled.
								Message msg = Message.obtain();
								msg.what = HANDLE_DELETE;
								msg.obj = pos;
								handler.sendMessage(msg);
								break;
							default:
								Statedownload.showToasts(context,
										R.string.toast_msg_delete_failed);
								return;
							}

						} catch (Exception e) {
							e.printStackTrace();
							Statedownload
									.showToasts(context, R.string.toast_msg_delete_failed);
						} finally {

							dbHelper.close();
						}

						dialog.dismiss();
					}

				});
		builder.create().show();
	}

	/**
	 * 显示本地音频不存在时提示对话框
	 */
	private void showLocalNotExistDialog(final int pos, final int mix_id) {
		// Offered when audio of a mix is missing locally. Confirming removes each pairing of this
		// mix with a type-0 audio whose audio_new status is 0, and stamps the mix's type-2 sync
		// row with the current time. It then starts a sync, opens the editor for the mix, stops
		// playback and marks the row paused.
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_local_unexist);
		builder.setNegativeButton(R.string.btn_cancel,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.btn_ok,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						StringBuilder sql = new StringBuilder();
						DBHelper dbHelper = new DBHelper(context);
						Cursor cursor = dbHelper.find("mix_audio_custom",
								new String[] { "audio_id" }, "mix_id", mix_id);
						while (cursor.moveToNext()) {
							// One builder is reused for every statement, so it is emptied first.
							sql.setLength(0);
							Cursor cursor2 = dbHelper.findLocalMusicPathById("audio_new",
									cursor.getString(cursor.getColumnIndexOrThrow("audio_id")),
									String.valueOf(0));
							if (cursor2.getCount() > 0) {
								cursor2.moveToFirst();
								if (cursor2.getInt(cursor2.getColumnIndexOrThrow("status")) == 0) {
									// 删除未下载的定制的声音
									String audioIdOrLocalId = cursor2.getString(cursor2
											.getColumnIndexOrThrow("localId"));
									// The statement matches audio_id against the audio's localId
									// column.
									sql.append("delete from ").append("mix_audio_custom").append(
											" where mix_id = ").append(mix_id).append(
											" and audio_id = ").append(audioIdOrLocalId);
									dbHelper.doSomethingForSql(sql.toString());
								}
							}
							cursor2.close();
						}
						cursor.close();
						// 修改本地时间
						sql.setLength(0);
						sql.append("update ").append("mix_audio_sync").append(
								" set record_date = '").append(
								MyDateUtil.getDateFormatToString(null)).append(
								"' where mix_id = ").append(mix_id).append(" and type = 2");
						dbHelper.doSomethingForSql(sql.toString());
						dbHelper.close();
						dialog.dismiss();
						// HANDLE_SYNC goes through the Handler, which calls Sync without a map, so
						// only a server sync follows.
						handler.sendEmptyMessage(HANDLE_SYNC);
						searchMixAudioCustom(pos);
						stopMusic();

						sendMusicStop();
					}
				});
		builder.create().show();
	}

	/**
	 * 显示混音中的声音需要下载的提示对话框
	 */
	private void showShareNeedDownloadDialog(final int pos) {
		// Offers to download the missing audio of a mix. When confirmed with a network, it builds
		// the mix's audio list with types. If no download is running, it marks the row as
		// downloading and queues each type-0 audio whose audio_new status is 4, 5 or 10, or one
		// more when isNotHave is set, each with the row's type.
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_local_unexist2);
		builder.setNegativeButton(R.string.btn_grade,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.btn_down,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (CheckNetwork.checkNetwork(context)) {
							// This local list hides the field of the same name, so the list kept
							// by showShareWindow is untouched.
							ArrayList<HashMap<String, Object>> arrayList_final = new ArrayList<HashMap<String, Object>>();
							HashMap<String, String> thisMap = arrayList.get(pos);
							DBHelper dbHelper = new DBHelper(context);
							Cursor thisCursor = dbHelper.find("mix_audio_custom", null,
									"mix_id", thisMap.get("id"));
							while (thisCursor.moveToNext()) {
								HashMap<String, Object> hashMap = new HashMap<String, Object>();
								String audio_id = thisCursor.getString(thisCursor
										.getColumnIndexOrThrow("audio_id"));
								String vol = thisCursor.getString(thisCursor
										.getColumnIndexOrThrow("volume"));
								int volume = (int) (Float.parseFloat(vol) * 100f);
								hashMap.put("id", audio_id);
								hashMap.put("volume", volume);

								Cursor findAudio = dbHelper.findByAudioIdOrLocalId(
										"audio_new", "type , status", audio_id);
								findAudio.moveToFirst();
								if (findAudio.getCount() != 0) {
									int type = findAudio.getInt(findAudio
											.getColumnIndexOrThrow("type"));
									findAudio.close();
									hashMap.put("type", type);
									arrayList_final.add(hashMap);
								}
							}
							thisCursor.close();
							if (SharedPreferencesUtil.getDownState(context)) {// 判断是否可以开始下载
								// setMusicStatus marks the row as downloading before the queue is
								// known; when nothing qualifies,
								// MainFragment.sendMixFragmentRefresh2 is called instead of
								// starting the service.
								setMusicStatus(pos);
								DownloadInfomation downloadInfomation = new DownloadInfomation();
								downloadInfomation.setId(Integer.parseInt(thisMap.get("id")));
								List<DownloadInfomationSingle> downloadInfomationSingles = new ArrayList<DownloadInfomationSingle>();
								List<Integer> strAudio = new ArrayList<Integer>();
								for (int i = 0; i < arrayList_final.size(); i++) {
									HashMap<String, Object> hashMap = arrayList_final.get(i);
									if (String.valueOf(hashMap.get("type")).equals("0")) {
										Cursor cursor = dbHelper.find("audio_new",
												new String[] { "url", "status" }, "audioId",
												hashMap.get("id"));
										if (cursor.getCount() > 0) {
											cursor.moveToFirst();
											int status = cursor.getInt(cursor
													.getColumnIndexOrThrow("status"));
											if (status == 4 || status == 5 || status == 10
													|| isNotHave) {
												// isNotHave is cleared by the first audio that
												// reaches this test, so at most one audio is queued
												// because of it.
												isNotHave = false;
												DownloadInfomationSingle single = new DownloadInfomationSingle();
												single.setAudioId(Integer.parseInt(String
														.valueOf(hashMap.get("id"))));
												single.setName(String.valueOf(hashMap.get("id")));
												single.setType(Integer.parseInt(thisMap.get("type")));
												single.setURL(cursor.getString(cursor
														.getColumnIndexOrThrow("url")));
												downloadInfomationSingles.add(single);
												strAudio.add(single.getAudioId());
											}
										}
									}
								}
								if (strAudio.size() != 0) {
									// 该声音已在下载中
									for (int i = 0; i < strAudio.size(); i++) {
										// If any queued audio has the id of the download in
										// progress, only a toast is shown and nothing starts.
										if (strAudio.get(i).intValue() == SharedPreferencesUtil
												.getDownMUSNID(context)) {
											Statedownload.showToasts(context,
													R.string.message_isdown);
											return;
										}
									}
									// The size dialog is posted, the download state is set to busy
									// and the service is started with downflg 2 and flag
									// startDownload. The Statedownload maps for the current mix
									// are then emptied.
									handler.sendEmptyMessage(HANDLE_SHOWDIALOG);
									SharedPreferencesUtil.setDownState(context, false);// 正在下载中
									downloadInfomation.setAudioList(downloadInfomationSingles);
									Intent intent = new Intent();
									intent.setClass(context, DownloadService.class);
									intent.putExtra("lismapsong", downloadInfomation);
									intent.putExtra("downflg", 2);
									intent.putExtra("flag", "startDownload");
									context.startService(intent);
									Statedownload.downLoadCurrentMix.clear();// 清空
									Statedownload.downLoadCurrentType.clear();
									Statedownload.downLoadCurrentMixCUs.clear();
									Statedownload.downLoadCurrentcfinishs.clear();
								} else {
									MainFragment.newInstance().sendMixFragmentRefresh2();
								}
							} else {
								Statedownload.showToasts(context, R.string.message_now_load);
							}
							if (null != dbHelper) {
								dbHelper.close();
							}
							adapter.notifyDataSetChanged();
							try {
								if (SharePopupwindow.newInstance(context).isShowing()) {
									SharePopupwindow.newInstance(context).dismiss();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}).setPositiveRed(true);
		builder.create().show();
	}

	/**
	 * Draws each row of arrayList and owns the actions reached from a row: bone-track downloads
	 * and pauses, state changes for user-mix downloads, and the share popup. selectIndex and
	 * isPlaying decide which row shows the playing or paused mark; callers change them and then
	 * call notifyDataSetChanged.
	 */
	private class MixFragmentAdapter extends BaseAdapter {
		private int selectIndex = -1;
		private boolean isPlaying = false;
		private Map<String, Downloader> downloaders = new HashMap<String, Downloader>();
		private Map<String, PercentProgressBar> ProgressBars = new HashMap<String, PercentProgressBar>();
		private String urls;

		Song nowdownloadSongslist;

		/**
		 * Fields kept by startDownloads between calls; a name that matches neither bone track
		 * leaves the previous values in place.
		 */
		String urlstr = "";
		int id = -1;
		String musicname = "";

		/**
		 * Registers the progress receiver as soon as the adapter is built, so creating the adapter
		 * in loadView also starts listening.
		 */
		public MixFragmentAdapter() {
			registerReceiver();
		}

		/**
		 * Reads arrayList directly, so the list must be changed on the UI thread and followed by
		 * notifyDataSetChanged.
		 */
		public int getCount() {
			return arrayList.size();
		}

		public Object getItem(int position) {
			return arrayList.get(position);
		}

		/**
		 * Item ids are not used; every row returns 0.
		 */
		public long getItemId(int position) {
			return 0;
		}

		public void setSelectIndex(int selectIndex) {
			this.selectIndex = selectIndex;
		}

		public int getSelectIndex() {
			return selectIndex;
		}

		public void setIsPlaying(boolean isPlaying) {
			this.isPlaying = isPlaying;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every visibility and colour has to be set on each pass.
			// Several views are reset first and later blocks override earlier ones, so the order
			// of the blocks decides the final look. getView also finishes bone downloads when the
			// stored progress reaches 100.
			final HashMap<String, String> hashMap = arrayList.get(position);
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.mymix_listview_item,
						null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.tips = (ImageView) convertView.findViewById(R.id.tips);
				holder.pause = (ImageView) convertView.findViewById(R.id.pause);
				holder.option = (ImageView) convertView.findViewById(R.id.share);
				holder.download = (ImageView) convertView.findViewById(R.id.download);
				holder.playing = (ProgressBar) convertView.findViewById(R.id.playing);
				holder.download_progressbar = (PercentProgressBar) convertView
						.findViewById(R.id.download_progressbar);
				holder.warning = (ImageView) convertView.findViewById(R.id.warning);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// An icon with a dot is a file name in the mixpic folder on external storage; one
			// without a dot is a drawable resource name. A missing or empty file shows the
			// drawable of that name meanwhile and starts a download from iconUrl into that file,
			// passing the Handler.
			String iconPath = hashMap.get("icon");
			if (iconPath != null && !iconPath.equals("") && !iconPath.equals("null")) {
				if (iconPath.contains(".")) {
					File file = new File(new StringBuilder().append(
							Environment.getExternalStorageDirectory().getPath()).append("/")
							.append("garberia/hypnotherapist/user/mixpic").append("/").append(iconPath)
							.toString());
					if (file.exists() && file.length() != 0) {
						try {
							BitmapFactory.Options opt = new BitmapFactory.Options();
							opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
							opt.inPurgeable = true;
							opt.inInputShareable = true;
							InputStream is = new FileInputStream(file);
							Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
							is.close();
							holder.icon.setImageBitmap(bitmap);
						} catch (Exception e) {
							e.printStackTrace();
							int resid = context.getResources().getIdentifier(
									context.getPackageName() + ":drawable/"
											+ hashMap.get("icon"), null, null);
							holder.icon.setImageResource(resid);
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							int resid = context.getResources().getIdentifier(
									context.getPackageName() + ":drawable/"
											+ hashMap.get("icon"), null, null);
							holder.icon.setImageResource(resid);
						}
					} else {
						int resid = context.getResources().getIdentifier(
								context.getPackageName() + ":drawable/" + hashMap.get("icon"),
								null, null);
						holder.icon.setImageResource(resid);

						DownPhotoUtil.downloadMixAudioIcon(context, hashMap.get("iconUrl"), file,
								handler);
					}
				} else {
					int resid = context.getResources().getIdentifier(
							context.getPackageName() + ":drawable/" + hashMap.get("icon"), null,
							null);
					holder.icon.setImageResource(resid);
				}
			} else {
				int resid = context.getResources().getIdentifier(
						context.getPackageName() + ":drawable/" + hashMap.get("icon"), null, null);
				holder.icon.setImageResource(resid);
			}

			// getIdentifier returns 0 for an unknown name, which leaves no drawable; in that case
			// the icon download from iconUrl is started again.
			if (holder.icon.getDrawable() == null) {
				Log.v("MixFragment", "icon null");
				int resid = context.getResources().getIdentifier(
						context.getPackageName() + ":drawable/" + hashMap.get("icon"), null, null);
				holder.icon.setImageResource(resid);
				File file = new File(new StringBuilder().append(
						Environment.getExternalStorageDirectory().getPath()).append("/").append(
						"garberia/hypnotherapist/user/mixpic").append("/").append(iconPath).toString());
				DownPhotoUtil.downloadMixAudioIcon(context, hashMap.get("iconUrl"), file, handler);
			}else{
				Log.v("MixFragment", "icon exist");
			}

			// Language 2 shows name_en when it is present; other languages, and rows without
			// name_en, show name.
			if (Constant.getLanguage(context) == 2) {
				String name_en = hashMap.get("name_en");
				if (name_en != null && !name_en.equals("")) {
					holder.name.setText(name_en);
				} else {
					holder.name.setText(hashMap.get("name"));
				}
			} else {
				holder.name.setText(hashMap.get("name"));
			}

			// Defaults for a recycled view: no tips, no download button or progress bar, option
			// button visible.
			holder.tips.setVisibility(View.GONE);

			holder.download.setVisibility(View.GONE);
			holder.download_progressbar.setVisibility(View.GONE);
			holder.option.setVisibility(View.VISIBLE);

			holder.option.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showShareWindow(position, Integer.parseInt(hashMap.get("type")), Integer
							.parseInt(hashMap.get("id")), hashMap.get("name"));
				}
			});

			// Bone rows show the tips icon. Until the track is downloaded,
			// StateBonedownload.isload tells a running download (progress bar) from none (download
			// button), and the name is dimmed.
			if (hashMap.get("name").equals(Constant.boneMusic[0])) {
				holder.tips.setVisibility(View.VISIBLE);
				if (SharedPreferencesUtil.getDownLoadComplete(context)) {

					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					holder.name.setTextColor(getResources().getColor(R.color.white));
				} else {
					if (StateBonedownload.isload.get(0)) {
						holder.download_progressbar.setVisibility(View.VISIBLE);
						holder.download.setVisibility(View.GONE);
						holder.option.setVisibility(View.GONE);
					} else {
						holder.download.setVisibility(View.VISIBLE);
						holder.option.setVisibility(View.GONE);
					}
					holder.name.setTextColor(getResources().getColor(R.color.white30));
				}
			}
			if (hashMap.get("name").equals(Constant.boneMusic[1])) {

				holder.tips.setVisibility(View.VISIBLE);

				if (SharedPreferencesUtil.getDownLoadComplete1(context)) {

					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					holder.name.setTextColor(getResources().getColor(R.color.white));
				} else {
					if (StateBonedownload.isload.get(1)) {
						holder.download_progressbar.setVisibility(View.VISIBLE);
						holder.download.setVisibility(View.GONE);
						holder.option.setVisibility(View.GONE);
					} else {

						holder.download.setVisibility(View.VISIBLE);
						holder.option.setVisibility(View.GONE);
					}
					holder.name.setTextColor(getResources().getColor(R.color.white30));
				}
			}

			// On the selected row, isPlaying picks the spinner or the pause icon, and the name is
			// blue in both cases.
			if (position == selectIndex) {
				if (isPlaying) {
					holder.playing.setVisibility(View.VISIBLE);
					holder.pause.setVisibility(View.GONE);
					holder.name.setTextColor(context.getResources().getColor(R.color.textBlue00));
				} else {
					holder.playing.setVisibility(View.GONE);
					holder.pause.setVisibility(View.VISIBLE);
					holder.name.setTextColor(context.getResources().getColor(R.color.textBlue00));
				}
			} else {
				holder.playing.setVisibility(View.GONE);
				holder.pause.setVisibility(View.GONE);
				// Unselected type -1 mixes show their status: 0 the warning, 1 the option button,
				// 2 the progress bar; a missing status shows the plain white name. Other types
				// except 2 get the plain look, and type 2 rows are handled further down.
				if (hashMap.get("type").equals(String.valueOf(-1))) {
					String status = hashMap.get("status");
					if (null != status) {
						holder.name.setTextColor(getResources().getColor(R.color.white30));
						int sta = Integer.parseInt(status);
						if (sta == 0) {
							// status=0 显示警告，即混音中有声音在本地不存在
							holder.warning.setVisibility(View.VISIBLE);
							holder.download.setVisibility(View.GONE);
							holder.option.setVisibility(View.VISIBLE);
							holder.download_progressbar.setVisibility(View.GONE);
						} else if (sta == 1) {
							holder.warning.setVisibility(View.GONE);
							holder.download.setVisibility(View.GONE);
							holder.option.setVisibility(View.VISIBLE);
							holder.download_progressbar.setVisibility(View.GONE);
						} else if (sta == 2) {
							holder.download.setVisibility(View.GONE);
							holder.option.setVisibility(View.GONE);
							holder.download_progressbar.setVisibility(View.VISIBLE);
						} else {
							holder.download.setVisibility(View.GONE);
							holder.option.setVisibility(View.VISIBLE);
							holder.download_progressbar.setVisibility(View.GONE);
						}
					} else {
						holder.name.setTextColor(getResources().getColor(R.color.white));
						holder.warning.setVisibility(View.GONE);
						holder.download.setVisibility(View.GONE);
						holder.option.setVisibility(View.VISIBLE);
					}
				} else if (!hashMap.get("type").equals(String.valueOf(2))) {
					holder.name.setTextColor(context.getResources().getColor(R.color.bgWhite));
					holder.warning.setVisibility(View.GONE);

					holder.download.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
				}
			}
			holder.download.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Bone rows need login and activation before checkstartDownload; any other row
					// opens the download offer for that mix.
					if (hashMap.get("name").equals(Constant.boneMusic[0])
							|| hashMap.get("name").equals(Constant.boneMusic[1])) {
						if (SharedPreferencesUtil.isLoginIn(context)) {
							if (!SharedPreferencesUtil.getActivateBoneConduction(context)) {
								activity.startActivity(new Intent(activity,
										ActivationActivity.class));
								activity.overridePendingTransition(R.anim.in_righttoleft,
										R.anim.out_righttoleft);

							} else {
									checkstartDownload(v);
							}
						} else {
							activity.startActivity(new Intent(activity, LoginActivity.class));
							activity.overridePendingTransition(R.anim.in_righttoleft,
									R.anim.out_righttoleft);
						}
					} else {
						showShareNeedDownloadDialog(position);
					}
				}
			});

			holder.download_progressbar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Type 2 rows pause or resume the bone download. Types 4 and -1 send a
					// setState request for the mix's type-0 audio, at most once per second per mix
					// id, timed through Statedownload.downLoadCurrentclicked.
					if (hashMap.get("type").equals(String.valueOf(STATUS_DLING))) {
						pauseDownload(v);
					} else if (hashMap.get("type").equals(String.valueOf(4))
							|| hashMap.get("type").equals(String.valueOf(-1))) {
						// A first tap stores 0, so the one-second test below passes.
						if (null == Statedownload.downLoadCurrentclicked.get(Integer
								.parseInt(hashMap.get("id")))) {
							Statedownload.downLoadCurrentclicked.put(Integer.parseInt(hashMap
									.get("id")), (long) 0);
						}
						if (CheckNetwork.checkNetwork(context)) {
							if ((System.currentTimeMillis() - Statedownload.downLoadCurrentclicked
									.get(Integer.parseInt(hashMap.get("id"))).longValue()) > 1000) {
								// The toast reflects Statedownload.nowDownState before the
								// request: 2 or 3 each have their own message.
								if (Statedownload.nowDownState == 2)// 下载中
									Statedownload.showToasts(context, R.string.message_downgoon);
								else if (Statedownload.nowDownState == 3)// 暂停
									Statedownload.showToasts(context, R.string.message_downpuse);

								ArrayList<HashMap<String, Object>> arrayList_final = new ArrayList<HashMap<String, Object>>();
								HashMap<String, String> thisMap = arrayList.get(position);
								DBHelper dbHelper = new DBHelper(context);
								Cursor thisCursor = dbHelper.find("mix_audio_custom", null,
										"mix_id", thisMap.get("id"));
								while (thisCursor.moveToNext()) {
									HashMap<String, Object> hashMap = new HashMap<String, Object>();
									String audio_id = thisCursor.getString(thisCursor
											.getColumnIndexOrThrow("audio_id"));
									String vol = thisCursor.getString(thisCursor
											.getColumnIndexOrThrow("volume"));
									int volume = (int) (Float.parseFloat(vol) * 100f);
									hashMap.put("id", audio_id);
									hashMap.put("volume", volume);

									Cursor findAudio = dbHelper.findByAudioIdOrLocalId(
											"audio_new", "type , status", audio_id);
									findAudio.moveToFirst();
									if (findAudio.getCount() != 0) {
										int type = findAudio.getInt(findAudio
												.getColumnIndexOrThrow("type"));
										hashMap.put("type", type);
										arrayList_final.add(hashMap);
									}
									findAudio.close();
								}
								thisCursor.close();
								DownloadInfomation downloadInfomation = new DownloadInfomation();
								downloadInfomation.setId(Integer
										.parseInt(hashMap.get("id")));
								List<DownloadInfomationSingle> downloadInfomationSingles = new ArrayList<DownloadInfomationSingle>();
								for (int i = 0; i < arrayList_final.size(); i++) {
									HashMap<String, Object> hashMap = arrayList_final.get(i);
									if (String.valueOf(hashMap.get("type")).equals("0")) {
										Cursor cursor = dbHelper.find("audio_new",
												new String[] { "url" }, "audioId", hashMap
														.get("id"));
										if (cursor.getCount() > 0) {
											cursor.moveToFirst();
											DownloadInfomationSingle single = new DownloadInfomationSingle();
											single.setAudioId(Integer.parseInt(String
													.valueOf(hashMap.get("id"))));
											single.setName(String
													.valueOf(hashMap.get("id")));
											// Each audio is sent with type 4 and a FileState of 3,
											// the same values for both mix types that reach here.
											single.setType(4);
											single.setURL(cursor.getString(cursor
													.getColumnIndexOrThrow("url")));
											downloadInfomationSingles.add(single);
										}
									}
								}
								downloadInfomation.setAudioList(downloadInfomationSingles);
								Intent intent = new Intent();
								intent.setClass(context, DownloadService.class);
								FileState filestate = new FileState();
								filestate.setState(3);
								intent.putExtra("fileState", filestate);
								intent.putExtra("lismapsong", downloadInfomation);
								intent.putExtra("downflg", 2);
								intent.putExtra("flag", "setState");
								context.startService(intent);
								if (null != dbHelper) {
									dbHelper.close();
								}
							} else {
								Statedownload.showToasts(context,
										R.string.message_downpuse_tips);
							}
							// The tap time is stored even when the request was refused, so
							// repeated quick taps keep pushing the next allowed tap back.
							lastClick = System.currentTimeMillis();
							Statedownload.downLoadCurrentclicked.put(Integer
									.parseInt(hashMap.get("id")), Long
									.valueOf(lastClick));

						}

					}
				}
			});
			// The preset bone rows, ids 6 and 7, take their name colour from the matching
			// download-complete flag.
			if (hashMap.get("type").equals(String.valueOf(2))) {

				holder.warning.setVisibility(View.GONE);
				if (hashMap.get("id").equals("6")) {
					if (SharedPreferencesUtil.getDownLoadComplete(context)) {
						holder.name.setTextColor(context.getResources().getColor(R.color.white));
					} else {
						holder.name
								.setTextColor(context.getResources().getColor(R.color.white30));
					}
				}

				if (hashMap.get("id").equals("7")) {
					if (SharedPreferencesUtil.getDownLoadComplete1(context)) {
						holder.name.setTextColor(context.getResources().getColor(R.color.white));
					} else {
						holder.name
								.setTextColor(context.getResources().getColor(R.color.white30));
					}

				}
			}
			// Type 4 rows are dimmed while they hold any status value.
			if (hashMap.get("type").equals(String.valueOf(4))) {
				if (hashMap.get("status") != null) {
					holder.name.setTextColor(getResources().getColor(R.color.white30));
				} else {
					holder.name.setTextColor(getResources().getColor(R.color.white));
				}
			}
			if (hashMap.get("type").equals(String.valueOf(0))) {
				holder.warning.setVisibility(View.GONE);
			}
			// The stored download progress belongs to this row when its id and type match the
			// saved ones and a count is set; the row then shows the progress bar with that count.
			if (CheckNetwork.isNetworkAvailable(context)
					&& SharedPreferencesUtil.getDownMusicID(context) != -1
					&& SharedPreferencesUtil.getDownMusicID(context) == Integer
							.parseInt(hashMap.get("id"))
					&& SharedPreferencesUtil.getDownMusicCount(context) != -1
					&& SharedPreferencesUtil.getDownMusictype(context) == Integer
							.parseInt(hashMap.get("type"))) {

				// An entry in downLoadCurrentcfinishs for the downloading id forces the count to
				// 100.
				if (Statedownload.downLoadCurrentcfinishs
						.get(SharedPreferencesUtil.getDownMusicID(context)) != null) {
					SharedPreferencesUtil.setDownMusicCount(context, 100);
					Statedownload.downLoadCurrentcfinishs
							.remove(Statedownload.downLoadCurrentMixCUs.get(Integer
									.valueOf(Integer.parseInt(hashMap.get("id")))));
				}

				holder.download_progressbar.setVisibility(View.VISIBLE);
				holder.option.setVisibility(View.GONE);
				holder.download_progressbar.setProgress(SharedPreferencesUtil
						.getDownMusicCount(context));
				MyProgressBarDialogUtil.dismiss();
				// At 100 the download is finished here. The bone track named in
				// StateBonedownload.music30 or music60 is marked complete, its marker is cleared
				// and an analytics event is sent. When getDownMusicsize is 0, the download prefs
				// go back to -1 and -10 and the busy state is released; a redraw is then posted.
				if (SharedPreferencesUtil.getDownMusicCount(context) == 100) {

					HashMap<String, String> map = new HashMap<String, String>();

					if (StateBonedownload.music30.equals(Constant.boneMusic[0])) {
						SharedPreferencesUtil.setDownLoadComplete(context, true);
						map.put("BONE_DOWNLOAD_1", "1");
						MobclickAgent.onEvent(context, "BONE_DOWNLOAD_1", map);
						System.out.println("30fenz....................");
						StateBonedownload.isload.set(0, false);// 设置该文件下载完成
						StateBonedownload.music30 = "";
					} else if (StateBonedownload.music60.equals(Constant.boneMusic[1])) {
						SharedPreferencesUtil.setDownLoadComplete1(context, true);
						map.put("BONE_DOWNLOAD_2", "1");
						MobclickAgent.onEvent(context, "BONE_DOWNLOAD_2", map);
						System.out.println("60fenz....................");
						StateBonedownload.music60 = "";
						StateBonedownload.isload.set(1, false);
					}

					if (SharedPreferencesUtil.getDownMusicsize(context) == 0) {

						SharedPreferencesUtil.setDownState(context, true);

						Statedownload.nowdownsizes = 0;

						SharedPreferencesUtil.setDownMusicID(context, -1);
						SharedPreferencesUtil.setDownMusicCount(context, -1);
						SharedPreferencesUtil.setDownMusictype(context, -10);// 重置
						Statedownload.downLoadCurrentcfinishs.clear();
					}
					// 进度条消失，展示option
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
					handler.sendEmptyMessage(HANDLE_ICONDLSUCCESS);

				}
			}
			// For bone rows the size dialog is dismissed on every draw and the download button
			// re-enabled. Progress is shown while the saved id and type match, and hidden again at
			// 100.
			if (hashMap.get("type").equals(String.valueOf(2))) {
				holder.warning.setVisibility(View.GONE);
				MyProgressBarDialogUtil.dismiss();
				holder.download.setEnabled(true);
				if (SharedPreferencesUtil.getDownMusicID(context) != -1
						&& SharedPreferencesUtil.getDownMusicID(context) == Integer
								.parseInt(hashMap.get("id"))
						&& SharedPreferencesUtil.getDownMusicCount(context) != -1
						&& SharedPreferencesUtil.getDownMusictype(context) == Integer
								.parseInt(hashMap.get("type"))) {

					holder.download_progressbar.setVisibility(View.VISIBLE);
					holder.option.setVisibility(View.GONE);
					holder.download.setVisibility(View.GONE);
					holder.download_progressbar.setProgress(SharedPreferencesUtil
							.getDownMusicCount(context));
					if (SharedPreferencesUtil.getDownMusicCount(context) == 100) {
						holder.download_progressbar.setVisibility(View.GONE);
						holder.option.setVisibility(View.VISIBLE);
					}
				}
			}
			// User mixes of types 4 and -1 show the bar only while they are the saved download;
			// otherwise the option button comes back.
			if (hashMap.get("type").equals(String.valueOf(4))
					|| hashMap.get("type").equals(String.valueOf(-1))) {

				if (SharedPreferencesUtil.getDownMusicID(context) != -1
						&& SharedPreferencesUtil.getDownMusicID(context) == Integer
								.parseInt(hashMap.get("id"))
						&& SharedPreferencesUtil.getDownMusicCount(context) != -1
						&& SharedPreferencesUtil.getDownMusictype(context) == Integer
								.parseInt(hashMap.get("type"))) {
					holder.download_progressbar.setVisibility(View.VISIBLE);
					MyProgressBarDialogUtil.dismiss();
					holder.option.setVisibility(View.GONE);
					holder.download_progressbar.setProgress(SharedPreferencesUtil
							.getDownMusicCount(context));
					if (SharedPreferencesUtil.getDownMusicCount(context) == 100) {
						holder.download_progressbar.setVisibility(View.GONE);
						holder.option.setVisibility(View.VISIBLE);
					}
				} else {
					holder.download_progressbar.setVisibility(View.GONE);
					holder.option.setVisibility(View.VISIBLE);
				}
			}

			return convertView;
		}

		/**
		 * Warns about a connection that is not Wi-Fi. Continuing calls startDownloads with the
		 * same row view; cancelling only closes the dialog.
		 */
		private void showTips(Context myContext, final View v) {

			AlertDialog.Builder b = new AlertDialog.Builder(myContext).setMessage(
					R.string.checknet_not_wifi_state);
			b.setPositiveButton(R.string.btn_goon,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
								startDownloads(v);
						}
					})
					.setNeutralButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
						}
					}).create();
			b.show();
		}

		/**
		 * 检测网络
		 */

		public void checkstartDownload(final View v) {

			// 做一下2G、3G、4G和wifi的判断
			if(CheckNetwork.checkNetwork(context)){
			// 2G, 3G and 4G ask for confirmation first, Wi-Fi starts at once, and an unknown state
			// only runs the network check again.
			CheckNet.NetState stateCode = CheckNet.isConnected(context);

			switch (stateCode) {
			case NET_2G:
				showTips(context, v);
				break;
			case NET_3G:
				showTips(context, v);
				break;
			case NET_4G:
				showTips(context, v);
				break;
			case NET_WIFI:
				startDownloads(v);
				break;
			case NET_UNKNOWN:
				CheckNetwork.checkNetwork(context);
				break;
			default:
				Log.i("1232", "异常");
				break;
			}
			}

		}

		/**
		 * 开始下载
		 * 
		 * @param v
		 */

		public void startDownloads(View v) {

			// The row is found two parents above the tapped view, and its displayed name picks the
			// track, so this depends on the row layout and on the text getView set. Starting needs
			// the download state to be free, and it is set to busy before the request goes out.
			LinearLayout layout = (LinearLayout) v.getParent().getParent();
			String resouceName = ((TextView) layout.findViewById(R.id.name)).getText().toString();

			if (SharedPreferencesUtil.getDownState(context)) {// 判断是否可以开始下载
				SharedPreferencesUtil.setDownState(context, false);// 正在下载中

				if (resouceName.equals(Constant.boneMusic[0])) {
					urlstr = new StringBuilder().append(Constant.URL).append(Constant.mix30).toString();
					StateBonedownload.music30 = Constant.boneMusic[0];
					musicname = Constant.mix30;
					StateBonedownload.isload.set(0, true);// 6 30分钟
					id = 6;
				} else if (resouceName.equals(Constant.boneMusic[1])) {
					urlstr = new StringBuilder().append(Constant.URL).append(Constant.mix60).toString();
					StateBonedownload.music60 = Constant.boneMusic[1];
					StateBonedownload.isload.set(1, true); //7 60分钟
					musicname = Constant.mix60;
					id = 7;
				}
				MyProgressBarDialogUtil.show(context, R.string.checknet_getfileSize);
				stardown(v, id, musicname, urlstr);

			} else {
				 Statedownload.showToasts(context, R.string.message_now_load);
			}
			
		}

		/**
		 * 启动下载
		 * 
		 * @param v
		 */
		public void stardown(View v, int id, String musicname, String urlstr) {

			// Asks DownloadService for one file: the track id, 6 or 7, as both mix and audio id,
			// the file name, type 2, downflg 3 and flag startDownload. The Statedownload maps are
			// cleared and the stored mix selection becomes -10/-10, so handlePlayIcon falls back
			// to the default selection.
			DownloadInfomation downloadInfomation = new DownloadInfomation();
			downloadInfomation.setId(id);

			List<DownloadInfomationSingle> downloadInfomationSingles = new ArrayList<DownloadInfomationSingle>();

			DownloadInfomationSingle single = new DownloadInfomationSingle();

			single.setAudioId(id);
			single.setName(musicname);
			single.setType(2);

			single.setURL(urlstr);

			downloadInfomationSingles.add(single);

			downloadInfomation.setAudioList(downloadInfomationSingles);
			Intent intent = new Intent();
			intent.setClass(context, DownloadService.class);

			intent.putExtra("lismapsong", downloadInfomation);
			intent.putExtra("downflg", 3);
			intent.putExtra("flag", "startDownload");
			context.startService(intent);
			Statedownload.downLoadCurrentMix.clear();// 清空
			Statedownload.downLoadCurrentType.clear();
			Statedownload.downLoadCurrentMixCUs.clear();
			Statedownload.downLoadCurrentcfinishs.clear();

			SharedPreferencesUtil.setMixAudioSelectIdAndType(context, -10, -10);
		}

		/**
		 * 暂停下载
		 * 
		 * @param v
		 */
		public void pauseDownload(View v) {

			// Toggles the running bone download with a setState request carrying FileState 3 and
			// downflg 3. The tapped view's parent holds the download button and bar, and its
			// grandparent holds the name that picks the track. The toast reflects whether the
			// state was 2 or 3 before the tap.
			LinearLayout layout = (LinearLayout) v.getParent().getParent();
			if (CheckNetwork.checkNetwork(context)) {// 判断是否有网络
				ImageView btn_download = (ImageView) ((View) v.getParent())
						.findViewById(R.id.download);
				PercentProgressBar download_progressbar = (PercentProgressBar) ((View) v
						.getParent()).findViewById(R.id.download_progressbar);
				
				String urlstr = "";
				String musicname = "";
				btn_download.setVisibility(View.GONE);
				download_progressbar.setVisibility(View.VISIBLE);
				btn_download.setEnabled(false);

				String resouceName = ((TextView) layout.findViewById(R.id.name)).getText()
						.toString();
				if (resouceName.equals(Constant.boneMusic[0])) {
					urlstr = new StringBuilder().append(Constant.URL).append(Constant.mix30).toString();
					musicname = Constant.mix30;
					StateBonedownload.isload.set(0, false);
					id = 6;
					StateBonedownload.music30 = Constant.boneMusic[0];
					if (Statedownload.nowBoneDownState == 2) {
						Statedownload.showToasts(context, R.string.toast_pause);
					} else if (Statedownload.nowBoneDownState == 3) {
						Statedownload.showToasts(context, R.string.message_downgoon);
					}
				} else if (resouceName.equals(Constant.boneMusic[1])) {
					urlstr = new StringBuilder().append(Constant.URL).append(Constant.mix60).toString();
					musicname = Constant.mix60;
					StateBonedownload.isload.set(1, false);
					StateBonedownload.music60 = Constant.boneMusic[1];
					id = 7;
					if (Statedownload.nowBoneDownState1 == 2) {
						Statedownload.showToasts(context, R.string.toast_pause);
					} else if (Statedownload.nowBoneDownState1 == 3) {
						Statedownload.showToasts(context, R.string.message_downgoon);
					}
				}

				// -1L goes through toString and parseInt to the int -1, used as mix id, audio id
				// and key of the one-second check for both tracks, so only the name and URL tell
				// the tracks apart.
				Long playing_downid = -1L;// 下载的musicid
				if (null == Statedownload.downLoadCurrentclicked2
						.get(Integer.parseInt(playing_downid.toString()))) {
					Statedownload.downLoadCurrentclicked2
							.put(Integer.parseInt(playing_downid.toString()), Long.valueOf(0));
				}
				if ((System.currentTimeMillis() - Statedownload.downLoadCurrentclicked2.get(
						Integer.parseInt(playing_downid.toString())).longValue()) <= 1000) {
					Statedownload.showToasts(context, R.string.message_downpuse_tips);
				} else {
					DownloadInfomation downloadInfomation = new DownloadInfomation();
					downloadInfomation.setId(Integer.parseInt(playing_downid.toString()));
					List<DownloadInfomationSingle> downloadInfomationSingles = new ArrayList<DownloadInfomationSingle>();

					DownloadInfomationSingle single = new DownloadInfomationSingle();
					single.setAudioId(Integer.parseInt(playing_downid.toString()));
					single.setName(musicname);
					single.setType(2);
					single.setURL(urlstr);
					downloadInfomationSingles.add(single);
					downloadInfomation.setAudioList(downloadInfomationSingles);
					Intent intent = new Intent();
					intent.setClass(context, DownloadService.class);
					FileState filestate = new FileState();
					filestate.setState(3);
					intent.putExtra("fileState", filestate);
					intent.putExtra("lismapsong", downloadInfomation);
					intent.putExtra("downflg", 3);
					intent.putExtra("flag", "setState");
					context.startService(intent);
				}
				// The tap time is stored whether or not the request was sent.
				lastClick2 = System.currentTimeMillis();

				Statedownload.downLoadCurrentclicked2.put(Integer.parseInt(playing_downid
						.toString()), Long.valueOf(lastClick2));

			}
		}

		/**
		 * Turns updatebonedown_action broadcasts into stored download progress that getView reads
		 * when it redraws.
		 */
		class UpdateBoneReceiver extends BroadcastReceiver {
			private Context context = null;

			public UpdateBoneReceiver(Context context) {
				this.context = context;
			}

			public void registerAction(String action, Context context) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(action);

				context.registerReceiver(this, intentFilter);
			}

			@Override
			public void onReceive(Context context, Intent intent) {
				// ishavefile true means the file was already present: the download state is freed,
				// a toast says so, and MainFragment refreshes.
				if (intent.getAction().equals("updatebonedown_action")) {
					boolean ishavefile = intent.getBooleanExtra("ishavefile", false);
					if (ishavefile) {
						SharedPreferencesUtil.setDownState(context, true);// 下载完成了
						// 已经存在该文件
						Statedownload.showToasts(context, R.string.toast_music_downloaded);
						MainFragment.newInstance().sendMixFragmentRefresh();
					} else {

						int completeSize = intent.getIntExtra("completeSize", 0);
						int fileSize = intent.getIntExtra("fileSize", 0);

						// Progress is completeSize/fileSize as a percentage truncated to int.
						// Example: 512 of 1024 gives 0.5 and 50, and 1023 of 1024 gives 99. Under
						// float rules a fileSize of 0 gives NaN for 0 of 0 (result 0) or infinity
						// otherwise (result Integer.MAX_VALUE).
						float num = (float) completeSize / fileSize;
						int result = (int) (num * 100);
						nowdownloadSongslist = (Song) intent
								.getSerializableExtra("downloadSongs");
						// At 100 the id, count and type are always stored. Below 100 they are
						// stored only when no download id is saved yet or the percentage changed,
						// so a repeated value causes no redraw.
						if (result == 100) {

							SharedPreferencesUtil.setDownMusicID(context,
									nowdownloadSongslist.getId());
							SharedPreferencesUtil.setDownMusicCount(context, result);
							SharedPreferencesUtil.setDownMusictype(context,
									nowdownloadSongslist.getType());// 记录

							handler.sendEmptyMessage(HANDLE_ICONDLSUCCESS);
						} else {
							if (SharedPreferencesUtil.getDownMusicID(context) != -1) {
								if (result != SharedPreferencesUtil.getDownMusicCount(context)) {
									SharedPreferencesUtil.setDownMusicID(context,
											nowdownloadSongslist.getId());
									SharedPreferencesUtil.setDownMusicCount(context, result);
									SharedPreferencesUtil.setDownMusictype(context,
											nowdownloadSongslist.getType());// 记录
									handler.sendEmptyMessage(HANDLE_ICONDLSUCCESS);
								}
							} else {
								SharedPreferencesUtil.setDownMusicID(context,
										nowdownloadSongslist.getId());
								SharedPreferencesUtil.setDownMusicCount(context, result);
								SharedPreferencesUtil.setDownMusictype(context,
										nowdownloadSongslist.getType());// 记录
								handler.sendEmptyMessage(HANDLE_ICONDLSUCCESS);
							}
						}

					}
				}
			}
		}

		/**
		 * Creates a new receiver and replaces myReceiver. While
		 * StateBonedownload.isdownloadingfirst is true it first runs
		 * StateBonedownload.inputMydownload and then clears the flag.
		 */
		public void registerReceiver() {
			myReceiver = new UpdateBoneReceiver(context);
			if (StateBonedownload.isdownloadingfirst) {
				StateBonedownload.inputMydownload();
				StateBonedownload.isdownloadingfirst = false;
			}

			myReceiver.registerAction("updatebonedown_action", context);
		}

		/**
		 * Collects the mix's audio with type and volume, the stored value scaled by 100 and
		 * truncated (0.5 gives 50). It then works out the popup state from the row type and shows
		 * SharePopupwindow with edit, delete, copy and download actions.
		 */
		public void showShareWindow(final int pos, final int state, final int id,
				final String name) {

			DBHelper dbHelper = new DBHelper(context);
			String[] key = { "audio_id,volume" };
			int type;
			ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
			Cursor cursor = null;
			int statess = state;
			// For user mixes the state starts as the row type and changes per type-0 audio. A
			// status other than 3, 4, 5 or 11, or a missing audio_new row, sets 1 and stops; -1
			// becomes 6; 4 or 8 with status 4 or 5 becomes 8. Type-0 audio that changes nothing is
			// left out, so type 4 with statuses [4, 3] gives 8 and lists only the first audio.
			if (statess != 0) {
				cursor = dbHelper.find("mix_audio_custom", key, "mix_id", id);
				while (cursor.moveToNext()) {
					int status = 0;
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					String audio_id = cursor.getString(cursor.getColumnIndexOrThrow("audio_id"));
					int volume = (int) (Float.parseFloat(cursor.getString(cursor
							.getColumnIndexOrThrow("volume"))) * 100f);
					hashMap.put("id", audio_id);
					hashMap.put("volume", volume);

					Cursor findAudio = dbHelper.findByAudioIdOrLocalId("audio_new",
							"type , status", audio_id);
					findAudio.moveToFirst();
					if (findAudio.getCount() == 0) {
						type = 0;
					} else {
						type = findAudio
								.getInt(findAudio.getColumnIndexOrThrow("type"));
						status = findAudio.getInt(findAudio
								.getColumnIndexOrThrow("status"));
					}
					findAudio.close();

					if (type == 0) {
						if (status != 3 && status != 4 && status != 5  && status != 11 ) {
							statess = 1;
							break;
						}

						if (statess == -1) {
							statess = 6;

							hashMap.put("type", type);
							arrayList.add(hashMap);
							continue;
						}
						if ((statess == 4 || statess == 8)
								&& (status == 4 || status == 5)) {
							statess = 8;
							hashMap.put("type", type);
							arrayList.add(hashMap);
							continue;
						}

						continue;
					}
					hashMap.put("type", type);
					arrayList.add(hashMap);
				}
			} else {
				// Preset mixes read mix_audio and look up each audio by audioId; the first row of
				// that lookup is read without a count check.
				cursor = dbHelper.find("mix_audio", key, "mix_id", id);
				while (cursor.moveToNext()) {
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					String audio_id = cursor.getString(cursor.getColumnIndexOrThrow("audio_id"));
					int volume = (int) (Float.parseFloat(cursor.getString(cursor
							.getColumnIndexOrThrow("volume"))) * 100f);
					hashMap.put("id", audio_id);
					hashMap.put("volume", volume);

					Cursor findAudio = dbHelper.find("audio_new", new String[] { "type" },
							"audioId", audio_id);
					findAudio.moveToFirst();
					type = findAudio.getInt(findAudio.getColumnIndexOrThrow("type"));
					findAudio.close();
					hashMap.put("type", type);
					arrayList.add(hashMap);
				}
			}
			if (cursor != null) {
				cursor.close();
			}
			dbHelper.close();

			ShareUtil.isShareAudio = true;
			SharePopupwindow.newInstance(context).setShareData(arrayList, name);
			// Only states -1 and 6 also give the popup forum-share data.
			if (statess == -1 || statess == 6) {
				SharePopupwindow.newInstance(context).setShareDataToForum(null, null, id);
			}
			// Kept in the field for onDownload, which runs later from the popup.
			arrayList_final = arrayList;
			SharePopupwindow.newInstance(context).show(rootView, statess,
					new SharePopupwindow.onSharePopupListener() {
						@Override
						public void onEdit() {
							if (SharePopupwindow.newInstance(context).isShowing()) {
								SharePopupwindow.newInstance(context).dismiss();
							}
							// Edit goes through isLocalAudioExist, so a mix with missing audio
							// shows its dialog instead of opening the editor.
							if (isLocalAudioExist(pos)) {
								stopMusic();
								searchMixAudioCustom(pos);

								adapter.setIsPlaying(false);
								adapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onDelete() {
							if (SharePopupwindow.newInstance(context).isShowing()) {
								SharePopupwindow.newInstance(context).dismiss();
							}
							showDeleteDialog(pos);
						}

						@Override
						public void onCopy() {
							Statedownload.showToasts(context, "copy");
						}

						@Override
						public void onDownload() {
							// With a network and a free download state, queues each type-0 audio
							// that has a URL in audio_new, with type 4, after marking the row
							// downloading and setting the busy state. A busy state only shows a
							// toast. Either way the list is redrawn and the popup closed.
							if (CheckNetwork.checkNetwork(context)) {
								if (SharedPreferencesUtil.getDownState(context)) {// 判断是否可以开始下载
									setMusicStatus(pos);
									handler.sendEmptyMessage(HANDLE_SHOWDIALOG);
									SharedPreferencesUtil.setDownState(context, false);// 正在下载中
									int audioCount = 0;
									DownloadInfomation downloadInfomation = new DownloadInfomation();
									downloadInfomation.setId(id);
									List<DownloadInfomationSingle> downloadInfomationSingles = new ArrayList<DownloadInfomationSingle>();
									HashMap<String, Object> hashMap;
									DBHelper dbHelper = new DBHelper(context);
									for (int i = 0; i < arrayList_final.size(); i++) {
										hashMap = arrayList_final.get(i);
										if (String.valueOf(hashMap.get("type")).equals("0")) {
											Cursor cursor = dbHelper.find("audio_new",
													new String[] { "url" }, "audioId", hashMap
															.get("id"));
											if (cursor.getCount() > 0) {
												audioCount++;
												cursor.moveToFirst();
												DownloadInfomationSingle single = new DownloadInfomationSingle();
												single.setAudioId(Integer.parseInt(String
														.valueOf(hashMap.get("id"))));
												single.setName(String.valueOf(hashMap.get("id")));
												single.setType(4);
												single.setURL(cursor.getString(cursor
														.getColumnIndexOrThrow("url")));
												downloadInfomationSingles.add(single);
											}
										}
									}
									downloadInfomation.setAudioList(downloadInfomationSingles);
									System.out.println("audioCount..." + audioCount);
									System.out.println("downloadInfomation..."
											+ downloadInfomation.getAudioList().size());
									Intent intent = new Intent();
									intent.setClass(context, DownloadService.class);

									intent.putExtra("lismapsong", downloadInfomation);
									intent.putExtra("downflg", 2);
									intent.putExtra("flag", "startDownload");
									context.startService(intent);
									Statedownload.downLoadCurrentMix.clear();// 清空
									Statedownload.downLoadCurrentType.clear();
									Statedownload.downLoadCurrentMixCUs.clear();
									Statedownload.downLoadCurrentcfinishs.clear();

									if (SharePopupwindow.newInstance(context).isShowing()) {
										SharePopupwindow.newInstance(context).dismiss();
									}

								} else {

									Statedownload.showToasts(context, R.string.message_now_load);
								}
								adapter.notifyDataSetChanged();
								if (SharePopupwindow.newInstance(context).isShowing()) {
									SharePopupwindow.newInstance(context).dismiss();
								}
							}
						}
					});

		}

	}

	/**
	 * If posting throws, for example because the Handler is not set yet, the Handler is rebuilt
	 * and the message posted again; the three methods below follow the same pattern.
	 */
	public void sendMusicStop() {
		try {
			handler.sendEmptyMessage(9001);
		} catch (Exception e) {
			e.printStackTrace();
			initHandler();
			handler.sendEmptyMessage(9001);
		}
	}

	/**
	 * Shows the selected row as playing through message 9003.
	 */
	public void sendMusicPlay() {
		try {
			handler.sendEmptyMessage(9003);
		} catch (Exception e) {
			e.printStackTrace();
			initHandler();
			handler.sendEmptyMessage(9003);
		}
	}

	/**
	 * Safe to call from a background thread, as checkBoneMusic does; the redraw runs on the
	 * Handler's thread.
	 */
	public void sendRefresh() {
		try {
			handler.sendEmptyMessage(HANDLE_ICONDLSUCCESS);
		} catch (Exception e) {
			e.printStackTrace();
			initHandler();
			handler.sendEmptyMessage(HANDLE_ICONDLSUCCESS);
		}
	}

	/**
	 * Posts 2025 for a full reload of rows, selection and bone state.
	 */
	public void sendRefresh2() {
		try {
			handler.sendEmptyMessage(2025);
		} catch (Exception e) {
			e.printStackTrace();
			initHandler();
			handler.sendEmptyMessage(2025);
		}
	}

	/**
	 * Marks the row as downloading in memory only; the next loadData works the status out again
	 * from the database.
	 */
	public void setMusicStatus(int pos) {
		HashMap<String, String> hashMap = arrayList.get(pos);
		hashMap.put("status", String.valueOf(STATUS_DLING));// 下载中
		arrayList.set(pos, hashMap);
	}

	/**
	 * 处理播放列表图标 描述:找到当前选中的id和type在SP中记录索引 ，播放时调用
	 */
	public void handlePlayIcon() {
		// Maps the stored selection to a list position. A stored type of -10 means nothing was
		// chosen, so id 1 with type 0 is stored and used. Type 0 with id 6 or 7 becomes 2 to match
		// the preset types from loadData; for example, a stored (7, 0) finds the row with id 7 and
		// type 2. No match leaves the previous selection.
		int type = SharedPreferencesUtil.getMixAudioSelectType(context);
		int selectID = SharedPreferencesUtil.getMixAudioSelectId(context);

		if (type == -10) {// 未选择时，默认mix_id为1，type为0
			SharedPreferencesUtil.setMixAudioSelectIdAndType(context, 1, 0);
			type = 0;
		}
		if (selectID == -10) {
			selectID = 1;
		}
		// type==2 为骨传导
		if (type == 0 && (selectID == 6 || selectID == 7)) {// 判断是不是骨传导
			type = 2;
		}

		for (int i = 0; i < arrayList.size(); i++) {
			HashMap<String, String> hashMap = arrayList.get(i);
			if (hashMap.get("type").equals(String.valueOf(type))) {
				if (hashMap.get("id").equals(String.valueOf(selectID))) {
					adapter.setSelectIndex(i);

					// The click handlers compare against this index to detect a second tap on the
					// playing row.
					SharedPreferencesUtil.setCompareSelectIndex(context, i);
					break;
				}
			}
		}
	}

	/**
	 * 与服务器端同步混音数据，删除时在同步完成后再删除本地数据
	 * 
	 * @param hashMap
	 *            之前获取到的数据
	 * @param handle
	 */

	public void Sync(final HashMap<String, String> hashMap, final int handle) {
		// Runs only for a logged-in user with a network. Otherwise nothing happens, and on the
		// delete path the local mix rows stay while the sync row already marks them deleted, which
		// keeps loadData hiding the mix. For a delete, the local rows are removed once the sync
		// thread reports 2025; 2000 and other codes do nothing.
		if (SharedPreferencesUtil.isLoginIn(context)) {
			if (!CheckNetwork.isNetworkAvailable(context))
				return;
			SyncUtil.SyncSleepThread(context, new Handler() {
				public void handleMessage(Message msg) {
					if (handle == HANDLE_DELETE) {
						switch (msg.what) {
						case 2025:
							deleteMixAudioCustom(hashMap);
							break;
						case 2000:
							break;
						default:
							break;
						}
					}
				}
			});
		}
	}

	/**
	 * 从sqlite中删除混音中的值
	 * 
	 * @param hashMap
	 */
	private void deleteMixAudioCustom(final HashMap<String, String> hashMap) {
		// Deletes a user mix in three steps, each only when the one before reported success: the
		// mix_custom row, its mix_audio_custom pairings, then its mix_audio_sync row. The sync
		// type is 0 for row type -1 and 1 for type 4, the reverse of loadData's mapping; other
		// types delete nothing.
		boolean isDelete = false;
		DBHelper dbHelper = new DBHelper(context);
		int type = Integer.parseInt(hashMap.get("type"));
		String mix_sync_type = null;
		switch (type) {
		case -1:
			isDelete = dbHelper.delete("mix_custom", Integer.parseInt(hashMap.get("id")));
			mix_sync_type = "0";
			break;
		case 4:
			isDelete = dbHelper.delete("mix_custom", Integer.parseInt(hashMap.get("id")));
			mix_sync_type = "1";
			break;
		default:
			break;
		}
		if (isDelete) {
			switch (type) {
			case -1:
				isDelete = dbHelper.deleteMixAudio("mix_audio_custom", Integer.parseInt(hashMap
						.get("id")));
				break;
			case 4:
				isDelete = dbHelper.deleteMixAudio("mix_audio_custom", Integer.parseInt(hashMap
						.get("id")));
				break;
			default:
				break;
			}
		}
		if (isDelete) {
			dbHelper.deleteMixAudioSync("mix_audio_sync", hashMap.get("id"), mix_sync_type);
		}
		dbHelper.close();
	}

	/**
	 * 进入修改界面
	 * 
	 * @param position
	 */
	public void searchMixAudioCustom(int position) {
		// Opens ChangeMixActivity in edit mode with the row's name and id as extras; the id is
		// passed as a string.
		HashMap<String, String> hashMap = arrayList.get(position);
		Intent intent = new Intent();
		intent.setClass(context, ChangeMixActivity.class);
		intent.putExtra("edit", true);
		intent.putExtra("editname", hashMap.get("name"));
		intent.putExtra("id", hashMap.get("id"));
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	// 检查骨传导音频是否已完整下载
	private void checkBoneMusic() {
		// Only for logged-in users with bone conduction activated. The work runs on a new thread
		// because it reads whole files to hash them.
		Log.v("MainFragment", "checkBoneMusic");
		if (SharedPreferencesUtil.isLoginIn(context)) {
			if (SharedPreferencesUtil.getActivateBoneConduction(context)) {
				new Thread() {
					public void run() {
						final String path_1 = Constant.SD_PATH_FOR_AUDIO
								+ "a7d574c0d49ce7af39bebf162b00f289.mp3";
						// The numbers are the byte counts each file must have before its MD5 is
						// compared.
						checkBoneMusic(path_1, 40804682, 1);// 30

						final String path_2 = Constant.SD_PATH_FOR_AUDIO
								+ "05109151c1af3c649449b127d808f1e6.mp3";
						checkBoneMusic(path_2, 81600987, 2);// 60
					}
				}.start();
			}
		}
	}

	/**
	 * A file counts as complete only when it exists, FileInputStream.available() equals the
	 * expected size and its MD5 matches the Constant value. It is then marked complete, the
	 * download state is freed, its StateBonedownload marker is cleared and a redraw is posted. Any
	 * mismatch leaves the flags unchanged.
	 */
	private void checkBoneMusic(String path, long size, int song) {
		Log.v("MainFragment", "checkBoneMusic4First");
		File file = new File(path);
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				if (fis.available() == size) {
					switch (song) {
					case 1:
						if (Constant.mix30_MD5.equals(MD5Util.calculateMD5(file))) {
							SharedPreferencesUtil.setDownLoadComplete(context, true);
							SharedPreferencesUtil.setDownState(context, true);
							StateBonedownload.isload.set(0, false);
							StateBonedownload.music30 = "";
							sendRefresh();
							Log.v("MainFragment", "checkBoneMusic4First::exist");
						}
						break;
					case 2:
						if (Constant.mix60_MD5.equals(MD5Util.calculateMD5(file))) {
							SharedPreferencesUtil.setDownLoadComplete1(context, true);
							SharedPreferencesUtil.setDownState(context, true);
							StateBonedownload.music60 = "";
							StateBonedownload.isload.set(1, false);
							sendRefresh();
						}
						break;

					default:
						break;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != fis) {
					try {
						fis.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Holds a row's child views in the row's tag, so recycled rows skip the findViewById calls.
	 */
	private class ViewHolder {
		TextView name;
		ImageView icon;
		ImageView tips;
		ImageView pause;
		ImageView option;// 分享下载
		ImageView download;
		ProgressBar playing;
		PercentProgressBar download_progressbar;
		ImageView warning;// 混音中音频是否被删除的提示
	}
}
