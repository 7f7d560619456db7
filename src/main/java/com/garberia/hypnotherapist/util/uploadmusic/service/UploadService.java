/*
 * Runs song uploads through one SongUploader per url, kept in the static downloaders map. onStart
 * reads the "flag" extra. "startDownload" prepares and starts an upload, "setState" toggles pause
 * and resume when the FileState state is nonzero, and "delete" drops all bookkeeping for the song.
 * UploadHandler reports progress back, updates completeSizes and calls clearSongState when an
 * upload finishes, fails or is cleaned up. The maps, dao and currentSong are static, so they
 * outlive a service instance and serve the static cancelAllUploads.
 */
package com.garberia.hypnotherapist.util.uploadmusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.garberia.hypnotherapist.mix.MyAudioActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.uploadmusic.dao.Dao;
import com.garberia.hypnotherapist.util.uploadmusic.entity.FileState;
import com.garberia.hypnotherapist.util.uploadmusic.entity.LoadInfo;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;
import com.garberia.hypnotherapist.util.uploadmusic.upload.SongUploader;

import java.util.HashMap;
import java.util.Map;

public class UploadService extends Service {

    /**
     * An entry stays until clearSongState removes it, so starting the same url again reuses the
     * existing uploader.
     */
    public static Map<String, SongUploader> downloaders = new HashMap<String, SongUploader>();
    private int startOffset = 0;
    private SongUploader downloader;
    static DownloadSong currentSong;

    /**
     * Completed bytes per url, written by startDownload, continueDownload and each progress
     * message.
     */
    static Map<String, Integer> completeSizes = new HashMap<String, Integer>();
    private static Map<String, Integer> fileSizes = new HashMap<String, Integer>();
    /**
     * Assigned in onCreate. cancelAllUploads and the handler use it, so those need the service to
     * have been created first.
     */
    public static Dao dao = null;
    private static Map<Integer, DownloadSong> songs = new HashMap<Integer, DownloadSong>();
    private static Map<String, Integer> sizes = new HashMap<String, Integer>();

    @Override
    public IBinder onBind(Intent intent) {

        // The service cannot be bound; clients reach it only through start intents.
        return null;


    }


    @Override
    public void onCreate() {
        super.onCreate();
        dao = new Dao(UploadService.this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent is ignored.
        if (intent != null) {
            final DownloadSong songs = (DownloadSong) intent.getSerializableExtra("uploadsong");
            String uniqueId = intent.getStringExtra("flag");
            // The "flag" extra must be present, since equals is called on it. Only one of the
            // three strings can match.
            if (uniqueId.equals("startDownload")) {
                startDownload(songs);
            }
            if (uniqueId.equals("setState")) {
                FileState fileState = intent.getParcelableExtra("fileState");
                // A state of 0 leaves the upload alone; any other value toggles it.
                if (fileState.getState() != 0) {
                    toggleDownload(songs);
                }
            }
            if (uniqueId.equals("delete")) {

                clearSongState(songs.getUrl(), songs.getId());
            }

        }
        super.onStart(intent, startId);
    }


    /**
     * Reuses or creates the uploader for the song's url. Only when that uploader is not uploading
     * does it prepare it, persist a FileState with state 1, cache the sizes, store the url in
     * preferences and resume. While an upload runs, a second call changes only the downloader
     * field.
     */
    public void startDownload(DownloadSong song) {
        System.out.println("\u542f\u52a8\u670d\u52a1\u3002\u3002\u3002-0\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
        String url = song.getUrl();
        String newFileName = DownloadState.getFileName(song.getName());
        downloader = downloaders.get(url);
        if (downloader == null) {
            Log.e("xxxxxxx","进入startDownload...downloader是空的 .");
            downloader = new SongUploader(song, 1, UploadService.this, handler);
            downloaders.put(url, downloader);
            // Only songs that get a new uploader are recorded in songs.
            songs.put(song.getId(), song);
        }
        System.out.println("songsize............" + songs.size());
        if (!downloader.isUploading()) {
            // prepareUpload must run before resumeUpload. Its LoadInfo supplies the bytes already
            // done and the total that are persisted and cached.
            LoadInfo loadInfo = downloader.prepareUpload();// 返回的loadinfo对象，包含了已经下载的大小和整个文件的大小
            FileState fs = new FileState(newFileName, url, loadInfo.getComplete(), loadInfo.getFileSize(), 1);
            dao.saveState(fs, UploadService.this);
            completeSizes.put(url, loadInfo.getComplete());
            System.out.println("\u542f\u52a8\u670d\u52a1\u3002\u3002\u30021\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002" + loadInfo.getComplete());
            System.out.println("\u542f\u52a8\u670d\u52a1\u3002\u3002\u30022\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002" + loadInfo.getFileSize());
            fileSizes.put(url, fs.getFileSize());//每次点下载(点击页面的下载按钮)，先将遗留数据填到页面
            currentSong = song;
            AppPreferences.setUploadingUrl(this, url);


            downloader.resumeUpload();
        }


    }

    /**
     * Same start path as startDownload, but it saves no FileState. It also leaves fileSizes, songs
     * and the uploading-url preference untouched.
     */
    public void continueDownload(DownloadSong song) {
        String url = song.getUrl();
        downloader = downloaders.get(url);
        if (downloader == null) {
            downloader = new SongUploader(song, 1, UploadService.this, handler);
            downloaders.put(url, downloader);
        }
        if (!downloader.isUploading()) {
            LoadInfo loadInfo = downloader.prepareUpload();// 返回的loadinfo对象，包含了已经下载的大小和整个文件的大小
            completeSizes.put(url, loadInfo.getComplete());
            currentSong = song;
            downloader.resumeUpload();
        }
    }

    /**
     * A running uploader is paused, and a paused one is reset and then restarted through
     * continueDownload. A missing uploader is created and started. One that is neither uploading
     * nor paused is left as it is.
     */
    public void toggleDownload(DownloadSong songs) {

        String url = songs.getUrl();
        SongUploader downloader = downloaders.get(url);//每次进入方法都要判断一下下载器是不是空
        if (downloader != null) {
            System.out.println("setState method");
            if (downloader.isUploading()) {
                System.out.println("正在上传则暂停");
                downloader.pauseUpload();
            } else if (downloader.isPaused()) {
                System.out.println("已经停止就开始上传");
                // The reset comes before continueDownload, which then prepares and resumes the
                // same uploader.
                downloader.resetUpload();
                continueDownload(songs);
            }
        } else {
            continueDownload(songs);
        }
    }

    /**
     * Built as a field initializer, so the handler exists before onCreate and posts to the Looper
     * of the thread constructing the service.
     */
    private Handler handler = new UploadHandler(this);


    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();

    }


    /**
     * 退出登录时候
     */
    public static void cancelAllUploads(Context context) {
        // Does nothing until some song has been started or has reported progress. Otherwise it
        // restores that song's status to 1, deletes its saved state, pauses its uploader and
        // clears the per-id maps. currentSong and the uploader's entry in downloaders stay in
        // place.
        if (currentSong != null) {
            System.out.println("退出登录，取消上传，还原上传状态");
            CustomMixAudioIfcImpl cma = new CustomMixAudioIfcImpl(context, "audio_new");
            cma.updateContentStatus(currentSong, 1, 1);
            dao.deleteState(currentSong.getUrl());
            if (downloaders.get(currentSong.getUrl()) != null) {
                System.out.println("downloaders..");
                downloaders.get(currentSong.getUrl()).pauseUpload();
            }
            UploadState.completeSizesById.clear();
            UploadState.songsById.clear();
            UploadState.currentId = -1;
            if (MyAudioActivity.instance != null) {
                MyAudioActivity.instance.refreshList();
            }
        }
    }

    /**
     * Removes one upload from this class's maps. The uploader first deletes its record and is
     * reset, then leaves downloaders. Each get check only gates a log line, so a url or id that is
     * absent is skipped and repeat calls do nothing. The UploadState maps are not touched here.
     */
    static void clearSongState(String url, int songId) {
        if (downloaders.get(url) != null) {
            System.out.println("downloaders..");
            downloaders.get(url).deleteRecord(url);
            downloaders.get(url).resetUpload();
            downloaders.remove(url);
        }
        if (completeSizes.get(url) != null) {
            System.out.println("completeSizes..");
            completeSizes.remove(url);
        }
        if (fileSizes.get(url) != null) {
            System.out.println("fileSizes..");
            fileSizes.remove(url);
        }
        if (sizes.get(url) != null) {
            System.out.println("sizes..");
            sizes.remove(url);
        }
        if (songs.get(songId) != null) {
            System.out.println("listsongs..");
            songs.remove(songId);
        }
    }


}
