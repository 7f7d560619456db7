/*
 * Acts on the choice made in an audio item's action dialog, and the song's status picks the work.
 * Status 1 deletes the local record. Status 2 also drops the song from UploadState and broadcasts
 * the removal. Status 5 stops the download through DownloadService. Statuses 4, 3 and 11 query the
 * server through WebServiceUtil, with the activity's handler as the reply target. In every case it
 * then sends 2032 so MyAudioHandler reloads the list, calls checkAndSync and closes the dialog.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;

class MyAudioActionDialogListener implements DialogInterface.OnClickListener {

    final MyAudioActivity activity;
    private final DownloadSong song;
    private final int position;

    MyAudioActionDialogListener(MyAudioActivity activity, DownloadSong song, int position) {
        super();
        this.activity = activity;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity's shared DAO is replaced with a new one on the audio_new table before any
        // branch uses it.
        activity.audioDao = new CustomMixAudioIfcImpl(activity.context,
                "audio_new");

        if (song.getStatus() == 1) {
            activity.audioDao.removeContent(song
                    .getLocalId());

        } else if (song.getStatus() == 2) {
            // The map entry is found through the song now at position in activity.songs, not the
            // captured song, so the list must not change while the dialog is open.
            UploadState.songsById.remove(activity.songs.get(position).getId());

            // The broadcast carries action uploads, what 3 and a text payload, so receivers
            // registered for that action learn the upload entry was removed.
            Intent intentMixnew = new Intent();
            intentMixnew.setAction("uploads");
            intentMixnew.putExtra("what", 3);
            intentMixnew.putExtra("obj", "delete success");
            activity.context.sendBroadcast(intentMixnew);

            activity.audioDao.removeContent(song
                    .getLocalId());

        } else if (song.getStatus() == 5) {
            // Statuses 5, 4, 3 and 11 need the network. When offline nothing is stopped or
            // removed, yet the list is still reloaded below.
            if (NetworkUtil.isConnected(activity.context)) {

				/* 终止下载 */
                Intent intent = new Intent();
                intent.setClass(activity.context,
                        DownloadService.class);
                intent.putExtra("downloadsong", song);
                intent.putExtra("flag", "delete");
                activity.context.startService(intent);

                // The song leaves the in-memory download map only after the service has been asked
                // to delete its download.
                DownloadState.songsById.remove(activity.songs.get(position).getId());

                WebServiceUtil.fetchByKeyword(
                        song.getLocalId(), activity.context,
                        activity.handler);

            }
        } else if (song.getStatus() == 4) {
            if (NetworkUtil.isConnected(activity.context)) {
                WebServiceUtil.fetchByKeyword(song.getLocalId(),
                        activity.context, activity.handler);
            }
        }

        else if (song.getStatus() == 3 || song.getStatus() ==11) {
            if (NetworkUtil.isConnected(activity.context)) {
                WebServiceUtil.fetchByKeyword(song.getLocalId(),
                        activity.context, activity.handler);
                // The message 0 branch of MyAudioHandler reads this key back through
                // findContentByKey.
                DownloadState.currentKey=song.getLocalId();
            }
        }

        // This is sent for every status, including ones no branch matched, so the list is always
        // rebuilt from the DAO before syncing.
        activity.handler.sendEmptyMessage(2032);

        activity.checkAndSync();
        dialog.dismiss();
    }

}
