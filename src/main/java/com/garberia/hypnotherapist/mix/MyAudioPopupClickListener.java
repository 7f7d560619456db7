/*
 * Opens the mix actions popup for one row of the audio list adapter and shows it over the
 * activity's decor view. The popup is built from the adapter's context, songs, handler and
 * enclosing activity, plus UploadState.currentId. The song is read when the row is tapped, so
 * position must still index it.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

import com.garberia.hypnotherapist.util.omeview.MixHandlePopup;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;

class MyAudioPopupClickListener implements View.OnClickListener {

    final MyAudioActivity.AudioListAdapter holder;
    private final int position;

    MyAudioPopupClickListener(MyAudioActivity.AudioListAdapter holder,
                                     int position) {
        super();
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 弹出混音音频菜单
        MixHandlePopup popMenu = MixHandlePopup.getInstance(holder.context,
                holder.songs.get(position), position, holder.handler,
                UploadState.currentId,
                holder.activity.downloadSize, holder.activity.activity);
        popMenu.showMenu(holder.activity.decorView);
    }

}
