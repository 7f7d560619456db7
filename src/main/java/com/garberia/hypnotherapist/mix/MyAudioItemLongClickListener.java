/*
 * Opens the delete dialog for the long-pressed song, passing the song and its position. It returns
 * true to consume the press, so no ordinary item click follows.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;
import android.widget.AdapterView;

class MyAudioItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MyAudioActivity activity;

    MyAudioItemLongClickListener(MyAudioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        // 打开删除对话框
        activity.showDeleteDialog(activity.songs.get(position), position);
        return true;
    }

}
