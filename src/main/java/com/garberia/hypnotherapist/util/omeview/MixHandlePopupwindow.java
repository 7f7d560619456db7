/*
 * Shows a bottom-anchored action sheet for one song in a list, offering upload, download, delete
 * or cancel according to the song's status code. The static factory stores the song, list
 * position, handler, upload flag, download count and activity in static fields and keeps one popup
 * alive, so show and the click handlers act on the values from the latest newInstance call. show
 * picks which buttons are visible, and onClick routes each button to setUploadAudio,
 * setDowmloadAudio or deleteMusic. These start UploadService or DownloadService, update the song's
 * stored status through songIfc and post message codes to the handler. A touch released above the
 * sheet's panel dismisses it.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dowmmusic.entity.Statedownload;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.json.HypnotistWSUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.Stateupload;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;
import com.garberia.hypnotherapist.util.web.CheckNetwork;

/**
 * 点击音乐操作弹出窗口
 */
public class MixHandlePopupwindow extends PopupWindow implements
		View.OnClickListener {
	private Button uploadBtn;
	private Button downloadBtn;
	private Button deleteBtn;
	private Button cancelBtn;
	private SongIfc songIfc;
	private View view;
	/**
	 * These statics are overwritten on every newInstance call and read by the one shared popup, so
	 * show and onClick use whichever song, handler and counts were passed last.
	 */
	private static Song song;
	private static Activity myactivity;
	private static Context context;
	private static int position;
	private static MixHandlePopupwindow instance;
	private static Handler handler;
	/**
	 * Download容器状态
	 */
	private static int downSize;
	/**
	 * Upload flag from the caller; setUploadAudio treats 0 as an upload already running and
	 * refuses to start another.
	 */
	private static int isup;

	/**
	 * Private so popups come only from newInstance, which sets the static context first; init
	 * reads that static field to build songIfc. The order matters: initView must find the buttons
	 * before loadView attaches listeners to them.
	 */
	private MixHandlePopupwindow(Context context) {
		super(context);
		if (view == null) {
			view = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.pop_mix_hanle, null);
		}
		this.setContentView(view);
		init();
		initView();
		loadView();
	}

	public static MixHandlePopupwindow newInstance(Context context, Song song,
			int position, Handler handler, int isup, int downsize,
			Activity activity) {
		// A different context gets its own popup, view and songIfc.
		if (MixHandlePopupwindow.context != context) {
			instance = null;
		}
		MixHandlePopupwindow.context = context;
		MixHandlePopupwindow.song = song;
		MixHandlePopupwindow.position = position;
		MixHandlePopupwindow.handler = handler;
		MixHandlePopupwindow.isup = isup;
		MixHandlePopupwindow.downSize = downsize;
		MixHandlePopupwindow.myactivity = activity;
		// The popup is built on the first call or when the context changes; otherwise it is
		// reused with the same context for the inflated view and songIfc.
		if (instance == null) {
			instance = new MixHandlePopupwindow(context);
		}
		return instance;
	}

	private void init() {
		// Full width and content height, focusable so the window takes input; 0xb0000000 is black
		// with alpha 0xb0, which dims the area behind the panel.
		this.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// All status updates and deletes below go through this object, bound to the context
		// current when the popup was built.
		songIfc = new SongIfcImpl(context, "audio_new");
	}

	private void initView() {
		uploadBtn = (Button) view.findViewById(R.id.btn_upload);
		downloadBtn = (Button) view.findViewById(R.id.btn_download);
		deleteBtn = (Button) view.findViewById(R.id.btn_delete);
		cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
	}

	private void loadView() {
		uploadBtn.setOnClickListener(this);
		downloadBtn.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The root view also covers the space above the panel, so a release with y above
				// the panel's top closes the window: with the panel top at 600, a release at y 300
				// dismisses and one at 700 does not. Returning true consumes every touch on the
				// root view.
				int height = view.findViewById(R.id.mix_handle_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	/**
	 * Song status codes read from Song and written back through songIfc; show and deleteMusic
	 * branch on them.
	 */
	public static final int STATUS_PATH_NOT_FIND = 0;
	public static final int STATUS_TO_UPLOAD = 1;
	public static final int STATUS_UPLOADING = 2;
	public static final int STATUS_ON_CLOUD_NORMAL = 3;
	public static final int STATUS_TO_DOWNLOAD = 4;
	public static final int STATUS_DOWNLOADING = 5;
	public static final int STATUS_UPLOAD_FAIL = 6;
	public static final int STATUS_DOWNLOAD_FAIL = 7;
	public static final int STATUS_UPLOAD_SUCCEED = 8;
	public static final int STATUS_DOWNLOAD_SUCCEED = 9;
	public static final int STATUS_WAITE_TO_DOWNLOAD = 10;
	public static final int STATUS_MIX_DOWNLOAD_FINISHED = 11;

	/**
	 * 显示以长按菜单
	 * 
	 * @param parent
	 *            the parent view
	 */
	public void show(View parent) {
		// / 设置弹出状态下显示的功能按钮
		switch (song.getStatus()) {
		// 文件路径不存在
		case STATUS_PATH_NOT_FIND:
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.GONE);
			break;
		// 待上传
		case STATUS_TO_UPLOAD:
			uploadBtn.setVisibility(View.VISIBLE);
			downloadBtn.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.VISIBLE);
			break;
		// 上传中
		case STATUS_UPLOADING:

			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.VISIBLE);
			break;
		case STATUS_MIX_DOWNLOAD_FINISHED:
		case STATUS_ON_CLOUD_NORMAL:
			// 在云端
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.VISIBLE);
			break;
		case STATUS_TO_DOWNLOAD:// 待下载
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.VISIBLE);
			deleteBtn.setVisibility(View.VISIBLE);
			break;
		case STATUS_DOWNLOADING:// 正在下载
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
			// While downloading, delete is hidden only when this song's url matches the url stored
			// as the current download.
			isDownMixMusic();
			break;
		case STATUS_WAITE_TO_DOWNLOAD:// 待下载
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.GONE);
			break;
		// Unlisted statuses offer no action on the reused buttons.
		default:
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.GONE);
			break;
		}
		// 未激活上传状态
		if (!SharedPreferencesUtil.getActivateUploadAudio(context)) {
			// Without upload activation, upload and download stay hidden whatever the status, so
			// at most delete and cancel remain.
			uploadBtn.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.GONE);
		}
		// Anchored to the bottom centre of the parent's window with zero offsets.
		this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * The null check must come first because equals is called on the stored url; with no stored
	 * url, delete stays visible.
	 */
	private void isDownMixMusic() {
		// 是否正在下载当前混合音
		if (SharedPreferencesUtil.getDownMusUrl(context) != null) {
			if (SharedPreferencesUtil.getDownMusUrl(context).equals(
					song.getUrl())) {
				deleteBtn.setVisibility(View.GONE);
			} else {
				deleteBtn.setVisibility(View.VISIBLE);
			}
		} else {
			deleteBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Upload dismisses the popup only after starting an upload, and download dismisses
		// whenever the count is below the limit. Delete always sends 2032 and dismisses, even when
		// deleteMusic did nothing for the status or had no network.
		switch (v.getId()) {
		// 下载
		case R.id.btn_download:
			setDowmloadAudio();
			break;
		// 上传
		case R.id.btn_upload:
			setUploadAudio();
			break;
		// 删除
		case R.id.btn_delete:
			// 删除选中的音乐
			deleteMusic();
			// 删除完返回数据
			handler.sendEmptyMessage(2032);
			dismiss();
			break;
		// 取消
		case R.id.btn_cancel:
			dismiss();
			break;
		}

	}

	/**
	 * Needs network and a login. Without login, this opens LoginActivity with a slide transition
	 * on the stored activity and leaves the popup open. Without network, this method does nothing
	 * further.
	 */
	public void setUploadAudio() {
		// 网络已开启
		if (CheckNetwork.checkNetwork(context)) {
			// 是否登陆
			if (SharedPreferencesUtil.isLoginIn(context)) {

				// 当前有正在上传的歌曲
				if (isup == 0) {
					ToastUtil.show(context, context.getResources().getString(
							R.string.message_now_uploadload));
				} else {
					// Order: post 10000013, clear the shared finished and error upload
					// collections, mark this path false in isdownMCcurrent, start UploadService
					// with the song, store the uploading status, then post 2032.
					handler.sendEmptyMessage(10000013);
					// 开启上传
					Stateupload.songuploadfinishs.clear();
					Stateupload.songuploadErrors.clear();
					Intent intent = new Intent();
					Stateupload.isdownMCcurrent.put(song.getPath(), false);
					intent.setClass(context, UploadService.class);
					intent.putExtra("flag", "startDownload");
					intent.putExtra("uploadsong", song);
					context.startService(intent);
					songIfc.UpdateSongStatus(song, STATUS_UPLOADING, 1);
					handler.sendEmptyMessage(2032);
					// 消除弹窗
					dismiss();
				}
			} else {
				Intent intent2Login = new Intent(context, LoginActivity.class);
				context.startActivity(intent2Login);
				myactivity.overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			}
		}
	}

	/**
	 * Compares the caller's downSize with the shared limit Statedownload.downsize. Equal shows the
	 * full toast, smaller proceeds, and larger does nothing. With a limit of 3, a downSize of 3
	 * toasts and 2 continues.
	 */
	public void setDowmloadAudio() {
		if (CheckNetwork.checkNetwork(context)) {
			// 正在下载的歌曲已满
			if (downSize == Statedownload.downsize) {
				ToastUtil.show(context, context.getResources().getString(
						R.string.message_now_downloadmax));
			} else if (downSize < Statedownload.downsize) {
				// 隐藏弹窗
				dismiss();
				// 通过ID找到所点击的歌曲是否在正在下载类别里 如果没有 就开始下载 如果有就Toast
				if (Statedownload.downClickSong.get(song.getId()) != null) {
					ToastUtil.show(context, context.getResources().getString(
							R.string.message_now_loadthis));
				} else {
					// A song not yet in downClickSong gets its audio id saved as the download in
					// progress. Then 10000013 is posted, its url marked false, DownloadService
					// started with downflg 0, the downloading status stored, and 2032 posted.
					SharedPreferencesUtil.setDownMUSNID(context,
							song.getAudioId());
					handler.sendEmptyMessage(10000013);
					Stateupload.isdownMCcurrent.put(song.getUrl(), false);
					// 开启下载
					Intent it = new Intent();
					it.setClass(context, DownloadService.class);
					it.putExtra("downloadsong", song);
					it.putExtra("downflg", 0);
					it.putExtra("flag", "startDownload");
					context.startService(it);
					songIfc.UpdateSongStatus(song, STATUS_DOWNLOADING, 1);
					handler.sendEmptyMessage(2032);
				}
			}
		}
	}

	/**
	 * Local statuses delete the row directly. Cloud statuses call deleteMemberAudio with the
	 * handler and, without network, do nothing. Path-not-found, waiting and unlisted statuses fall
	 * to default and do nothing.
	 */
	public void deleteMusic() {
		switch (song.getStatus()) {
		// 待上传
		case STATUS_TO_UPLOAD:// 待上传
			// 如果是待上传不调用接口,直接删
			songIfc.deleteByLocalID(song.getLocalId());
			break;
		// 上传中
		case STATUS_UPLOADING:
			// 删除
			Stateupload.listsongs.remove(Integer.valueOf(song.getId()));
			// The song's id has just left Stateupload.listsongs; an "uploads" broadcast with what
			// 3 goes out before the local row is deleted.
			Intent intentReceive = new Intent();
			intentReceive.setAction("uploads");
			intentReceive.putExtra("what", 3);
			intentReceive.putExtra("obj", "delete success");
			context.sendBroadcast(intentReceive);
			// 执行删除方法
			songIfc.deleteByLocalID(song.getLocalId());
			break;
		// 在云端
		case STATUS_MIX_DOWNLOAD_FINISHED:
		case STATUS_ON_CLOUD_NORMAL:
			if (CheckNetwork.checkNetwork(context)) {
				HypnotistWSUtil.deleteMemberAudio(song.getAudioId(), context,
						handler);
				// Only this branch records the audio id in Statedownload.audioID.
				Statedownload.audioID = song.getAudioId();
			}
			break;
		// 待下载
		case STATUS_TO_DOWNLOAD:
			if (CheckNetwork.checkNetwork(context)) {
				HypnotistWSUtil.deleteMemberAudio(song.getAudioId(), context,
						handler);
			}
			break;
		// 下载中
		case STATUS_DOWNLOADING:
			if (CheckNetwork.checkNetwork(context)) {
				// 停止下载
				Intent intent = new Intent();
				// The service gets flag "delete" for this song, the id leaves downClickSong, and
				// then the server delete is requested.
				intent.setClass(context, DownloadService.class);
				intent.putExtra("downloadsong", song);
				intent.putExtra("flag", "delete");
				context.startService(intent);
				Statedownload.downClickSong.remove(Integer.valueOf(song.getId()));
				HypnotistWSUtil.deleteMemberAudio(song.getAudioId(), context,
						handler);
			}
			break;
		default:
			break;
		}
	}
}
