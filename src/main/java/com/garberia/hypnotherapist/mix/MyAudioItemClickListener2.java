/*
 * Item handler for the local-audio list. Row 0 is an entry point: depending on
 * AppPreferences.isShareAudio, it either shows the local-audio dialog or pauses playback and opens
 * MyAudioActivity. Every other row is an audio file that must still exist. If it does, the row
 * toggles in or out of the mix like MixItemToggleListener, with the same six-item limit. A missing
 * file, or any failure while checking it, brings up the delete dialog instead.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.io.File;
import java.util.HashMap;

class MyAudioItemClickListener2 implements AdapterView.OnItemClickListener {

    final ChangeMixActivity activity;

    MyAudioItemClickListener2(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            // 判读MyAudio是否要将提示框展示
            if (!AppPreferences.isShareAudio(this.activity.context)) {
                this.activity.showLocalAudioDialog();
            } else {
                activity.pauseAll();
                Intent toMyAudio = new Intent(this.activity.context, MyAudioActivity.class);
                this.activity.startActivity(toMyAudio);
                this.activity.overridePendingTransition(R.anim.in_righttoleft,
                        R.anim.out_righttoleft);
            }

        } else {
            ChangeMixActivity.ItemHolder holder = (ChangeMixActivity.ItemHolder) view.getTag();
            HashMap map = holder.getData();
            try {
                // A null "path" makes the File constructor throw NullPointerException, which the
                // catch below sends to the delete dialog.
                File music = new File((String) map.get("path"));
                if (music.exists()) {
                    // The row's own selected flag decides whether this tap removes the file from
                    // the mix or adds it.
                    if (holder.selected) {
                        holder.selected = false;
                        holder.setSelectedStyle(false);
                        this.activity.stopByName(map);
                        this.activity.removeSelectedByName(map);
                        // The bottom bar goes away once the mix is empty.
                        if (this.activity.selectedLayout.getChildCount() == 0) {
                            this.activity.bottomLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (this.activity.selectedLayout.getChildCount() == 6) {
                            holder.selected = false;
                            holder.setSelectedStyle(false);
                            // 最多选择6个
                            this.activity.showToast(R.string.mixing_full_tips);
                        } else {
                            this.activity.postMessage(1000001, holder);
                            holder.selected = true;
                            holder.setSelectedStyle(true);
                            this.activity.playAudio(map);
                        }
                    }

                } else {
                    // 文件不存在时提示
                    this.activity.showDeleteDialog(false, map, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any error while checking the file is handled as if the file were missing.
                this.activity.showDeleteDialog(false, map, position);
                return;
            }
        }
    }
}
