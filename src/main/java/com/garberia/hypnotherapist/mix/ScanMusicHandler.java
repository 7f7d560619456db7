/*
 * Handles ScanMusicActivity's scan updates. Code 2 carries a count and refreshes the counter,
 * progress bar and percentage. Code 3 shows the current song's name, 4 hides stopProgress and
 * shows stopIcon, and 2033 moves on to ChooseMusicActivity.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.MusicScanner;
import com.garberia.hypnotherapist.util.family.DownloadSong;

class ScanMusicHandler extends Handler {

    final ScanMusicActivity activity;

    ScanMusicHandler(ScanMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Opens the music chooser and finishes this screen; transitionType 1 is set before finish
            // so the result is taken as a completed scan.
            case 2033:
                Intent scanMusic = new Intent(this.activity.context, ChooseMusicActivity.class);
                this.activity.startActivity(scanMusic);
                this.activity.transitionType = 1;
                this.activity.finish();
                break;
            case 2:
                int number = ((Integer) msg.obj).intValue();
                this.activity.scanNumText.setText(String.valueOf(number) + this.activity.getString(R.string.mix_nounce_shou));
                // The bar is set to number + 1, while the counter text shows number itself.
                this.activity.scanProgress.setProgress(number + 1);
                // The percentage divides number + 1 by the size of MusicScanner.fileList in float
                // arithmetic and then truncates. For example, number 4 of 8 files gives 5 / 8 *
                // 100 = 62.5, shown as 62, where integer division would give 0. An empty list
                // skips the division and shows 0.
                if (MusicScanner.fileList.size() != 0) {
                    int per = (int) ((number + 1) / (float) MusicScanner.fileList.size() * 100.0f);
                    this.activity.completeText.setText(String.valueOf(per));
                } else {
                    this.activity.completeText.setText(String.valueOf(0));
                }
                break;
            case 3:
                DownloadSong song = (DownloadSong) msg.obj;
                this.activity.pathText.setText(song.getName());
                break;
            case 4:
                this.activity.stopProgress.setVisibility(View.GONE);
                this.activity.stopIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
