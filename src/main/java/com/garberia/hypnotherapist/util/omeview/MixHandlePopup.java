/*
 * Bottom popup of song actions (upload, download, delete, cancel) whose visible buttons depend on
 * the current song's status code. getInstance writes the song, handler, limits, context and
 * activity into static fields and reuses one popup unless the context changed. showMenu then sets
 * button visibility and shows the popup, and button clicks run upload, download or delete against
 * those static fields. The actions start UploadService or DownloadService or a server request,
 * update the song's status through the DAO and send messages 10000013 and 2032 to the caller's
 * handler. Taps above the popup body go to MixHandleTouchListener.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dao.ContentDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;

/**
 * 歌曲操作弹出窗口
 */
public class MixHandlePopup extends PopupWindow implements View.OnClickListener {

    /**
     * These status codes are matched against song.getStatus(); upload and download write the
     * literals 2 (UPLOADING) and 5 (DOWNLOADING) through the DAO, so those two values must stay in
     * step with these constants.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOCAL = 1;
    public static final int STATE_UPLOADING = 2;
    public static final int STATE_UPLOADED = 3;
    public static final int STATE_REMOTE = 4;
    public static final int STATE_DOWNLOADING = 5;
    public static final int STATE_DOWNLOADED = 6;
    public static final int STATE_UPLOAD_FAILED = 7;
    public static final int STATE_DOWNLOAD_FAILED = 8;
    public static final int STATE_PAUSED = 9;
    public static final int STATE_HIDDEN = 10;
    public static final int STATE_SHARED = 11;

	/** 上传按钮. */
    private Button uploadButton;
	
    /** 下载按钮. */
    private Button downloadButton;
	
    /** 删除按钮. */
    private Button deleteButton;
	
    /** 取消按钮. */
    private Button cancelButton;
	
    /** 内容视图. */
    View contentView;
    
    /** 数据库持久化操作类. */
    private ContentDao musicDao;
    
    /** 上下文. */
    private static Context context;
    
    /** 当前歌曲. */
    private static DownloadSong song;
  
    /** 启动源. */
    private static int sourceType;
    
    /** 刷新界面的Handler. */
    private static Handler handler;
    
    /** 为0时提示正在上传. */
    private static int uploadLimit;
    
    /** 当前下载数量. */
    private static int downloadCount;
    
    /** 活动. */
    private static Activity activity;
    
    /**
     * 初始化齿轮手柄弹出窗口.
     * 
     * @param context
     *            上下文
     * 
     */
    @SuppressWarnings("deprecation")
	private MixHandlePopup(Context context) {
        super(context);
        if (contentView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.pop_mix_hanle, null);
        }
        // The content must be set before bindViews looks up the buttons, and bindViews must run
        // before bindListeners, which dereferences them.
        setContentView(contentView);
        initWindow();
        bindViews();
        bindListeners();
    }

    /**
     * 单例实例.
     */
    private static MixHandlePopup instance;
    
    /**
     * 获取弹出窗口实例
     */
    public static MixHandlePopup getInstance(Context context, DownloadSong currentPlayingSong, int sourceType,
            Handler handler, int uploadLimit, int downloadCount, Activity activity) {
        // Every call replaces the shared static state; the popup is rebuilt when the context changes.
        Context previousContext = MixHandlePopup.context;
        // Assigned before the popup is constructed below, because initWindow builds the DAO from
        // this static context.
        MixHandlePopup.context = context;
        MixHandlePopup.song = currentPlayingSong;
        MixHandlePopup.sourceType = sourceType;
        MixHandlePopup.handler = handler;
        MixHandlePopup.uploadLimit = uploadLimit;
        MixHandlePopup.downloadCount = downloadCount;
        MixHandlePopup.activity = activity;
        // The popup, its views and the DAO are built on the first call and again for a new context.
        if (instance == null || previousContext != context) {
            // Contexts are compared by reference; the same context with a new song reuses the
            // popup, whose methods read the song and limits from the static fields just set.
            instance = new MixHandlePopup(context);
        }
        return instance;
    }

    /**
     * 初始化窗口
     */
    @SuppressWarnings("deprecation")
    private void initWindow() {
        // 设置布局的参数
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // The DAO keeps the context it was built with; since getInstance rebuilds the popup on a
        // context change, that context matches the static one.
        musicDao = new CustomMixAudioIfcImpl(MixHandlePopup.context, "audio_new");
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
    	// Each id must exist in pop_mix_hanle; a missing one leaves a null that bindListeners then
    	// dereferences.
    	uploadButton = (Button) contentView.findViewById(R.id.btn_upload);
    	downloadButton = (Button) contentView.findViewById(R.id.btn_download);
    	deleteButton = (Button) contentView.findViewById(R.id.btn_delete);
    	cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
    	uploadButton.setOnClickListener(this);
    	downloadButton.setOnClickListener(this);
    	deleteButton.setOnClickListener(this);
    	cancelButton.setOnClickListener(this);
    	// Touches on the content view go to MixHandleTouchListener, which dismisses the popup on a
    	// release above the popup body.
    	contentView.setOnTouchListener(new MixHandleTouchListener(this));
    }

    /**
     * 显示齿轮处理按钮选择框
     * @param anchor  本组件的对象
     */
    public void showMenu(View anchor) {
        // Statuses not listed here hide the upload, download and delete buttons.
        switch (MixHandlePopup.song.getStatus()) {
            case STATE_NONE:
            	uploadButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            case STATE_LOCAL:
            		uploadButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            // Uploading, uploaded and shared songs all show only delete.
            case STATE_UPLOADING:
            	uploadButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case STATE_UPLOADED:
            case STATE_SHARED:
            	uploadButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case STATE_REMOTE:
                uploadButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case STATE_DOWNLOADING:
            	uploadButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                // Delete is hidden for the song whose URL matches the saved download URL.
                updateDeleteVisibility();
                break;
            // Also reached by DOWNLOADED, UPLOAD_FAILED, DOWNLOAD_FAILED and PAUSED, which have no
            // case of their own.
            case STATE_HIDDEN:
            default:
            	uploadButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);  
                break;
        }// end switch song status
        // When upload is switched off in preferences, upload and download are hidden whatever the
        // status; delete keeps its status-based visibility.
        if (!AppPreferences.isActivateUploadAudio(context))
        {
        	uploadButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }
        // Cancel is never hidden here, so the popup always offers at least one button.
        this.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 更新删除视图键
     */
    private void updateDeleteVisibility() {
       // A missing saved URL leaves delete visible; otherwise delete is hidden only on an exact
       // string match with this song's URL.
       if(AppPreferences.getDownMusUrl(context)!=null){
        if (AppPreferences.getDownMusUrl(context).equals(song.getUrl())) {
            this.deleteButton.setVisibility(View.GONE);
        } else {
            this.deleteButton.setVisibility(View.VISIBLE);
        }
       }else{
    	   this.deleteButton.setVisibility(View.VISIBLE);
       }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // download and upload dismiss the popup themselves, and only on some paths, so this case
        // does not dismiss it.
        case R.id.btn_download:
                // Download
            	MixHandlePopup.this.download();
                break;

            case R.id.btn_upload:
                 // Upload
            	MixHandlePopup.this.upload();
                break;
             
            // The refresh message and the dismiss follow every delete call, whichever branch it
            // took, even when it did nothing offline.
            case R.id.btn_delete:
                // Delete
            	MixHandlePopup.this.delete();
                // 通知刷新视图
                handler.sendEmptyMessage(2032);
                this.dismiss();
                break;
             
            case R.id.btn_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * 上传.
     */
    public void upload() {
        // Offline, the method does nothing and the popup stays open.
        if (NetworkUtil.isNetworkAvailable(MixHandlePopup.context)) {
            // 已登录
            if (AppPreferences.isLoggedIn(MixHandlePopup.context)) {
                // Only exactly 0 shows the toast and stops; any other value starts the upload.
                if (uploadLimit == 0) {
                    ToastUtil.show2(MixHandlePopup.context, MixHandlePopup.context.getResources().getString(
                            R.string.message_now_uploadload));
                } else {
                    // 10000013 is sent before the service starts and 2032 after the status write,
                    // so the handler sees both in that order.
                    handler.sendEmptyMessage(10000013);
                    // 在上传前清空上传状态集合
                    UploadState.completedSongs.clear();
                    UploadState.failedSongs.clear();

                    // 重新设置暂停标志并启动上传服务
                    Intent intent = new Intent();
                    // Marks this song's URL as not paused before the service is started with it.
                    UploadState.pausedByUrl.put(song.getUrl(), false);
                    intent.setClass(MixHandlePopup.context, UploadService.class);
                    intent.putExtra("flag", "startDownload");
                    intent.putExtra("uploadsong", song);
                    MixHandlePopup.context.startService(intent);
                    // 更新所选歌曲的状态
                    musicDao.updateContentStatus(song, 2, 1);
                    // Sent after writing status 2 (STATE_UPLOADING), so a refresh on 2032 can read
                    // the new status.
                    handler.sendEmptyMessage(2032);
                    // The popup closes only on this started path; the toast and login paths leave
                    // it open.
                    this.dismiss();
                }
            } else {
                // When the user is not logged in, the login screen opens instead and nothing is
                // uploaded.
                Intent intent = new Intent(MixHandlePopup.context, LoginActivity.class);
                MixHandlePopup.context.startActivity(intent);
                activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
            }
        }
    }

    /**
     * 下载.
     */
    public void download() {
        if (NetworkUtil.isNetworkAvailable(MixHandlePopup.context)) {
        	// 下载最大歌曲数
        	if (downloadCount == DownloadState.maxDownloads) {
                // Reached when downloadCount equals the maximum; a count above it matches neither
                // branch and nothing happens, e.g. maximum 3 and count 4.
                ToastUtil.show2(MixHandlePopup.context, MixHandlePopup.context.getResources().getString(
                        R.string.message_now_downloadmax));
            } else if (downloadCount < DownloadState.maxDownloads) {
                // Dismissed before the duplicate check, so a repeated request also closes the
                // popup and then shows the toast.
                this.dismiss();
                // 检查此歌曲是否正在下载
                if (DownloadState.downloadingSongs.get(song.getId()) != null) {
                    // downloadingSongs is keyed by song id; an entry there blocks a second start.
                    ToastUtil.show2(MixHandlePopup.context, MixHandlePopup.context.getResources().getString(
                            R.string.message_now_loadthis));
                } else {
                    // 在下载之前，保存下载歌曲的ID
                    AppPreferences.setDownMUSNID(MixHandlePopup.context, MixHandlePopup.song.getAudioId());
                    handler.sendEmptyMessage(10000013);
                    // The same URL-keyed pause map used by upload is reset for downloads too.
                    UploadState.pausedByUrl.put(song.getUrl(), false);
                    Intent intent = new Intent();
                    intent.setClass(this.context, DownloadService.class);
                    intent.putExtra("downloadsong", song);
                    intent.putExtra("downflg", 0);
                    intent.putExtra("flag", "startDownload");
                    this.context.startService(intent);
                    // 更新所选歌曲的状态
                    musicDao.updateContentStatus(song, 5, 1);
                    // Follows the write of status 5 (STATE_DOWNLOADING), for which showMenu then
                    // consults updateDeleteVisibility.
                    handler.sendEmptyMessage(2032);
                }
            }
        }
    }

    /**
     * 删除歌曲.
     */
    public void delete() {
        // Statuses with no case (NONE, DOWNLOADED, both failed states, PAUSED, HIDDEN) delete
        // nothing.
        switch (MixHandlePopup.song.getStatus()) {
            case STATE_LOCAL:
                musicDao.removeContent(song.getLocalId());
                break;
            case STATE_UPLOADING:// 上传中
            	//清除上传集合
                UploadState.songsById.remove(Integer.valueOf(song.getId()));
                // After the song is dropped from the upload set, an "uploads" broadcast with what
                // 3 reports the deletion, and then the local row is removed.
                Intent intent = new Intent();
                intent.setAction("uploads");
                intent.putExtra("what", 3);
                intent.putExtra("obj", "delete success");
                MixHandlePopup.context.sendBroadcast(intent);
                musicDao.removeContent(song.getLocalId());
                break;
            case STATE_UPLOADED:
            case STATE_SHARED:
                if (NetworkUtil.isNetworkAvailable(MixHandlePopup.context)) {
                    // Server-side removal is requested by audio id with the caller's handler
                    // passed along; the local row is left in place here.
                    WebServiceUtil.fetchByKeyword(String.valueOf(MixHandlePopup.song.getAudioId()), MixHandlePopup.context, handler);
                    // 记录正在删除的歌曲ID
                    DownloadState.deletingMusicId = MixHandlePopup.song.getAudioId();
                }
                break;
            case STATE_REMOTE:
                if (NetworkUtil.isNetworkAvailable(MixHandlePopup.context)) {
                    WebServiceUtil.fetchByKeyword(String.valueOf(MixHandlePopup.song.getAudioId()), MixHandlePopup.context, handler);
                }
                break;
            case STATE_DOWNLOADING:// 下载中
                if (NetworkUtil.isNetworkAvailable(MixHandlePopup.context)) {
                    // 构建关于删除下载服务的意图
                    intent = new Intent();
                    // intent is the variable declared in the STATE_UPLOADING case; switch cases
                    // share one scope, so it is only assigned here.
                    intent.setClass(this.context, DownloadService.class);
                    intent.putExtra("downloadsong", song);
                    intent.putExtra("flag", "delete");
                    this.context.startService(intent);
                    // Removed after the service call, so download() stops treating this id as in
                    // progress.
                    DownloadState.downloadingSongs.remove(Integer.valueOf(song.getId()));
                    WebServiceUtil.fetchByKeyword(String.valueOf(MixHandlePopup.song.getAudioId()), MixHandlePopup.context, handler);
                }
                break;
        }// end switch
    }
}
