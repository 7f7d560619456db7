/*
 * Resumes a paused transfer when a list item is tapped, but only while the network is connected.
 * It sends start or setState intents to DownloadService or UploadService. The static maps in
 * UploadState and DownloadState decide which transfer the song belongs to. Taps are throttled to
 * one per second. Download branches are throttled per song through DownloadState.clickTimes.
 * Upload branches use activity.totalBytes, which holds the time of the last handled tap on any
 * song. Each started service is followed by MSG_REFRESH_LIST so the row redraws.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;

import java.io.Serializable;

/**
 * Handles a tap on an item in the audio list. The branches are checked in order and the first one
 * that acts returns: a paused song resumes its upload when it is being uploaded (status 2) and its
 * download otherwise, and both take precedence over a state change.
 */
class MyAudioItemClickListener implements AdapterView.OnItemClickListener {

    final MyAudioActivity activity;

    MyAudioItemClickListener(MyAudioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
                            long id) {
        // When offline a tap does nothing at all: there is no toast and no state change.
        if (NetworkUtil.isConnected(activity.context)) {

            if (activity.songs.get(position).getUrl() != null) {

                // A stored download id other than -1 with a matching URL means this song is the
                // active download, so the tap only shows a notice.
                if (AppPreferences.getDownMIXNID(activity.context) != -1) {
                    if (AppPreferences.getDownMusUrl(activity.context).equals(
                            activity.songs.get(position).getUrl())) {
                        // 此音频正在下载
                        ToastUtil.showResource(activity.context, R.string.my_audio_downloading);
                        return;
                    }
                }

                Log.e("lgc", "进入1" + UploadState.pausedByUrl.get(activity.songs.get(position)
                        .getUrl()));
                // The null test comes first because unboxing a missing Boolean entry would throw a
                // NullPointerException.
                if (activity.songs.get(position).getStatus() != 2
                        && UploadState.pausedByUrl.get(activity.songs.get(position)
                        .getUrl()) != null
                        && UploadState.pausedByUrl.get(activity.songs.get(position)
                        .getUrl())) {
                    Log.e("lgc", "进入1");
                    // Without a size record the tap skips this branch and falls through to the
                    // checks below.
                    if (UploadState.sizesByUrl.get(activity.songs.get(position)
                            .getUrl()) != null) {

                        if (DownloadState.clickTimes.get(activity.songs
                                .get(position).getId()) == null) {
                            // Seeding with 0 makes the first tap always pass, since the current
                            // time minus 0 is far above 1000 ms.
                            DownloadState.clickTimes.put(
                                    activity.songs.get(position).getId(), 0l);
                        }
                        // 一秒内的重复点击只给出提示
                        if (System.currentTimeMillis()
                                - DownloadState.clickTimes.get(activity.songs
                                .get(position).getId()) > 1000) {
                            Log.e("lgc", "进入11");

                            // The loading dialog is requested first. The paused flag is then
                            // cleared so that a further tap no longer matches this branch.
                            activity.handler.sendEmptyMessage(MyAudioActivity.MSG_SHOW_LOADING);

                            UploadState.pausedByUrl.put(activity.songs.get(position)
                                    .getUrl(), false);
                            Intent downloadIntent = new Intent();
                            downloadIntent.setClass(activity.context,
                                    DownloadService.class);
                            downloadIntent.putExtra("downloadsong",
                                    (Serializable) activity.songs.get(position));
                            downloadIntent.putExtra("downflg", 0);
                            downloadIntent.putExtra("flag", "startDownload");

                            activity.context.startService(downloadIntent);

                            activity.handler.sendEmptyMessage(MyAudioActivity.MSG_REFRESH_LIST);

                        } else {
                            // A second tap within 1000 ms, for example 400 ms after the first,
                            // gets only this notice.
                            activity.showToastResource(R.string.message_downpuse_tips);
                        }
                        // Both stamps are updated even when the tap was refused. Taps every 500 ms
                        // are therefore refused each time, because each one restarts the wait.
                        activity.totalBytes = System.currentTimeMillis();
                        DownloadState.clickTimes.put(activity.songs.get(position).getId(), activity.totalBytes);

                        return;
                    }
                }
            }


            // Only a status 2 song can act here, because a paused song of any other status that
            // has a size record already returned above.
            if (activity.songs.get(position).getUrl() != null) {
                Log.e("lgc", "进入2" + UploadState.pausedByUrl.get(activity.songs.get(position)
                        .getUrl()));

                if (UploadState.pausedByUrl.get(activity.songs.get(position)
                        .getUrl()) != null) {

                    if (UploadState.pausedByUrl.get(activity.songs.get(position)
                            .getUrl())) {
                        Log.e("lgc", "进入2");
                        if (UploadState.sizesByUrl.get(activity.songs.get(position)
                                .getUrl()) != null) {
                            // The gap is measured from activity.totalBytes, so a handled tap on
                            // any song in the last second blocks this one.
                            if(System.currentTimeMillis()-activity.totalBytes>1000) {
                                Intent downloadIntent = new Intent();

                                    UploadState.pausedByUrl.put(activity.songs.get(position)
                                            .getUrl(), false);
                                    downloadIntent.setClass(activity.context,
                                            UploadService.class);
                                    downloadIntent.putExtra("flag", "startDownload");
                                    downloadIntent.putExtra("uploadsong",
                                            (Serializable) activity.songs.get(position));

                                    activity.context.startService(downloadIntent);

                                activity.handler.sendEmptyMessage(MyAudioActivity.MSG_REFRESH_LIST);
                            }else {
                                activity.showToastResource(R.string.message_downpuse_tips);
                            }

                            activity.totalBytes=System.currentTimeMillis();

                            return;
                        }
                    }
                }
            }

            // fileSizesById must hold exactly 1 and the song must be registered in
            // DownloadState.songsById. The null check guards the Integer unboxing.
            if (UploadState.fileSizesById.get(activity.songs.get(position)
                    .getId()) != null
                    && UploadState.fileSizesById.get(activity.songs.get(position)
                    .getId()) == 1) {
                Log.e("lgc", "进入3");

                if (DownloadState.songsById.get(activity.songs.get(position)
                        .getId()) != null) {
                    if (DownloadState.clickTimes.get(activity.songs
                            .get(position).getId()) == null) {
                        DownloadState.clickTimes.put(
                                activity.songs.get(position).getId(), 0l);
                    }
                    if (System.currentTimeMillis()
                            - DownloadState.clickTimes.get(activity.songs
                            .get(position).getId()) > 1000) {
                        Log.e("lgc", "进入33");

                        Intent downloadIntent = new Intent();
                        downloadIntent.setClass(activity.context,
                                DownloadService.class);
                        // setState carries state 3 and the DownloadSong registered in
                        // DownloadState.songsById, rather than the list entry.
                        downloadIntent.putExtra("flag", "setState");
                        FileState state = new FileState();
                        state.setState(3);
                        downloadIntent.putExtra("fileState", state);
                        downloadIntent.putExtra("downflg", 0);
                        downloadIntent
                                .putExtra("isbone", false);
                        downloadIntent.putExtra("downloadsong",
                                DownloadState.songsById.get(activity.songs
                                        .get(position).getId()));

                        activity.context.startService(downloadIntent);

                        activity.handler.sendEmptyMessage(MyAudioActivity.MSG_REFRESH_LIST);


                    } else {
                        activity.showToastResource(R.string.message_downpuse_tips);
                    }
                    activity.totalBytes = System.currentTimeMillis();
                    DownloadState.clickTimes.put(activity.songs.get(position).getId(), activity.totalBytes);

                    return;
                }
            }


            // Last check: a completeSizesById value of 0 plus a registered UploadState song sends
            // state 3 to UploadService. That state uses the upload package's own FileState type.
            if (UploadState.completeSizesById.get(activity.songs.get(position).getId())!= null
                    && UploadState.completeSizesById.get(activity.songs.get(position).getId())== 0) {
                if (UploadState.songsById.get(activity.songs.get(position)
                        .getId()) != null) {

                    if(System.currentTimeMillis()-activity.totalBytes>1000) {
                        Log.e("lgc", "进入44");
                        Intent downloadIntent = new Intent();
                        downloadIntent.setClass(activity.context, UploadService.class);
                        downloadIntent.putExtra("flag", "setState");
                        com.garberia.hypnotherapist.util.uploadmusic.entity.FileState state = new com.garberia.hypnotherapist.util.uploadmusic.entity.FileState();
                        state.setState(3);
                        downloadIntent.putExtra("fileState", state);
                        downloadIntent.putExtra("uploadsong", UploadState.songsById.get(activity.songs.get(position).getId()));
                        activity.context.startService(downloadIntent);
                        activity.handler.sendEmptyMessage(MyAudioActivity.MSG_REFRESH_LIST);
                    }else {
                        activity.showToastResource(R.string.message_downpuse_tips);
                    }

                    // No return is needed because this is the final branch. The stamp is updated
                    // whether or not the service was started.
                    activity.totalBytes=System.currentTimeMillis();
                }
            }
        }

    }

}
