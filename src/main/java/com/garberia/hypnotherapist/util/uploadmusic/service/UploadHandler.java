/*
 * Turns uploader messages into state changes and "updateUIs" broadcasts, on the Looper of the
 * thread that builds UploadService. Each message carries the url in obj and the song under
 * "uploadSongs". what 1 is progress: arg2 holds the completed bytes and "length" the file size.
 * what 2 is failure, and what 3 is a silent cleanup. Finished and failed uploads end with the
 * saved state deleted, the uploading-url preference cleared and UploadService.clearSongState
 * called.
 */
package com.garberia.hypnotherapist.util.uploadmusic.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.mix.MyAudioActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;

class UploadHandler extends Handler {
    final UploadService service;

    UploadHandler(UploadService uploadService) {
        this.service = uploadService;
    }

    @Override
    public void handleMessage(Message msg) {
        String url = (String) msg.obj;
        DownloadSong song = (DownloadSong) msg.getData().getSerializable("uploadSongs");
        // currentSong is set on every message, including failure and cleanup, so cancelAllUploads
        // later acts on the last song reported.
        service.currentSong = song;
        if (msg.what == 1) {
            int completeSize = msg.arg2;
            int fileSize = msg.getData().getInt("length");
            service.completeSizes.put(url, completeSize);
            LoadingDialog.dismiss();
            // Completion is recognised only when the completed count exactly equals the file size.
            if (completeSize == fileSize) {
                service.dao.deleteState(url);
                AppPreferences.setUploadingUrl(service, null);
                ToastUtil.show2(service, "< " + song.getName() + " >上传完成！");
                Log.e("wocao", "nowfilelenght====" + fileSize);
                CustomMixAudioIfcImpl cma = new CustomMixAudioIfcImpl(service, "audio_new");

                // Records status 3 for the finished song through the audio DAO before it is added
                // to completedSongs.
                cma.updateContentStatus(song, 3, 1);
                UploadState.completedSongs.put(song.getId(), song);
                service.clearSongState(url, song.getId());
                if (MyAudioActivity.instance != null) {
                    MyAudioActivity.instance.refreshList();
                }
            }
            // The progress broadcast goes out for every what 1 message, including the final one
            // after cleanup, always with isup 0.
            Intent intent = new Intent();
            intent.setAction("updateUIs");
            intent.putExtra("what", 1);
            intent.putExtra("completeSize", completeSize);
            intent.putExtra("fileSize", fileSize);
            // Computed in float and truncated, so 700 of 1000 gives 70. A fileSize of 0 makes the
            // cast yield 0 for 0/0 (NaN) or Integer.MAX_VALUE for a positive count.
            UploadState.percentById.put(song.getId(), (int) ((float) completeSize / (float) fileSize * 100));
            intent.putExtra("isup", 0);
            intent.putExtra("url", url);
            intent.putExtra("uploadsong", song);
            service.sendBroadcast(intent);
        } else if (msg.what == 2) {
            LoadingDialog.dismiss();
            ToastUtil.show2(service, "< " + song.getName() + " > 上传失败,请重试");
            UploadState.failedSongs.put(song.getId(), song);
            service.dao.deleteState(url);
            AppPreferences.setUploadingUrl(service, null);
            service.clearSongState(url, song.getId());
            Intent intent = new Intent();
            intent.setAction("updateUIs");
            intent.putExtra("uploadsong", song);
            intent.putExtra("what", 2);
            service.sendBroadcast(intent);
        } else if (msg.what == 3) {
            service.dao.deleteState(url);
            service.clearSongState(url, song.getId());
        }
    }
}
