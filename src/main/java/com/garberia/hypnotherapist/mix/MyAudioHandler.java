/*
 * Turns message codes into list and UI updates on MyAudioActivity. The no-argument Handler
 * constructor binds it to the creating thread's Looper, so it runs there. Codes 2032 and 0 rebuild
 * activity.songs from the audio_new table, and 0 also toasts a delete success. MSG_REFRESH_LIST
 * only redraws, 2000 toasts the message text and MSG_SHOW_LOADING shows the loading dialog. Other
 * codes are ignored.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class MyAudioHandler extends Handler {

    final MyAudioActivity activity;

    MyAudioHandler(MyAudioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2032:
                activity.audioDao = new CustomMixAudioIfcImpl(
                        activity.context, "audio_new");
                // The list holds the type 0 rows. The adapter gets the new list before
                // notifyDataSetChanged so the redraw reads it.
                activity.songs = activity.audioDao.findContentsByType(0);

                activity.adapter.setSongs(activity.songs);
                activity.adapter.notifyDataSetChanged();
                break;
            case MyAudioActivity.MSG_REFRESH_LIST:
                activity.adapter.notifyDataSetChanged();
                break;
            case 0:
                ToastUtil.showResource(activity.context, R.string.toast_msg_delete_succeed);
                activity.audioDao = new CustomMixAudioIfcImpl(
                        activity.context, "audio_new");
                activity.audioDao.findContentByKey(DownloadState.currentKey);
                activity.songs = activity.audioDao.findContentsByType(0);
                activity.adapter.setSongs(activity.songs);
                activity.adapter.notifyDataSetChanged();
                break;
            case 2000:
                // msg.obj must be non-null, since toString is called on it.
                ToastUtil.showText(activity.context, msg.obj.toString());
                break;
            case MyAudioActivity.MSG_SHOW_LOADING:
                LoadingDialog.show(activity.context,R.string.checknet_getfileSize);
                break;
            default:
                break;
        }
    }

}
