/*
 * Overwrites an existing saved mix once the user confirms. It rewrites the mix_custom record with
 * id activity.count and deletes that mix's audio rows. It then writes one row per non-empty slot
 * of MixingActivity.config, passing each volume through formatFloat. It relies on
 * SaveMixClickListener having set count and mixPath before the dialog opened.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;

import java.util.HashMap;

class SaveMixOverwriteListener implements DialogInterface.OnClickListener {

    final SaveMixClickListener listener;

    SaveMixOverwriteListener(SaveMixClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.mixId = listener.activity.dbHelper
                .saveNamedRecord("mix_custom", listener.activity.count, listener.activity.mixPath,
                        listener.activity.getBrainwaveName());
        Boolean isSuccess[] = {true, true, true, true, true, true};
        // count is the id found by the name scan. A value of 0 or less means there is no record to
        // replace, so only a failure toast shows and the screen stays open.
        if (listener.activity.count > 0) {
            // 先清除旧的音频记录，再写入当前配置
            listener.activity.dbHelper.deleteByMixId("mix_audio_custom", listener.activity.count);
            int j = 0;
            // Counting works as in a fresh save. Empty slots count as done, the first failure
            // breaks the loop, and success shows only when j reaches 6.
            for (int i = 0; i < 6; i++) {

                if (!MixingActivity.config.urls[i]
                        .equals("")) {
                    isSuccess[i] = listener.activity.dbHelper.saveMixAudio(
                            "mix_audio_custom", null, listener.activity.count,
                            MixingActivity.config.urls[i],
                            listener.activity.formatFloat(MixingActivity.config.volumes[i]));
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Audio", MixingActivity.config.urls[i]);
                    com.umeng.analytics.MobclickAgent.onEvent(listener.activity.context,
                            "MIX_CHOOSE", map);
                }
                if (!isSuccess[i]) {
                    Toast.makeText(listener.activity, R.string.toast_msg_covery_failed,
                            Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    j++;
                }
            }
            if (j == 6) {
                Toast.makeText(listener.activity, R.string.toast_msg_covery_succeed,
                        Toast.LENGTH_SHORT).show();
            }
            // Result 1 and finish happen even after a partial failure, and by then the old audio
            // rows are already deleted.
            listener.activity.setResult(1);
            listener.activity.finish();
        } else {
            Toast.makeText(listener.activity, R.string.toast_msg_covery_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
