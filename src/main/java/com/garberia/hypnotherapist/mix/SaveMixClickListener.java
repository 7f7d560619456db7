/*
 * Saves the current six-slot mix from MixingActivity.config under the name typed into etSaveName.
 * It scans the activity's cursor of saved mixes for that name. A new name inserts a mix_custom row
 * plus one mix_audio_custom row per non-empty slot. An existing name stores its id in
 * activity.count and asks for confirmation, handing off to SaveMixOverwriteListener or
 * SaveMixCancelListener.
 */
package com.garberia.hypnotherapist.mix;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;

import java.util.HashMap;

class SaveMixClickListener implements View.OnClickListener {

    final SaveMixActivity activity;

    SaveMixClickListener(SaveMixActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Boolean isNew = true;
        activity.rowCount = activity.prefs.getInt("transmissionchoose", 1);
        activity.name = activity.prefs.getString("transmissionmusic", "");
        activity.mixName = activity.prefs.getString("transmissionvolume", "");

        // The cursor is rewound on each tap so the name scan starts at the first saved mix.
        activity.c.moveToFirst();
        activity.mixPath = activity.etSaveName.getText().toString();
        if (!activity.mixPath.equals("")) {
            com.umeng.analytics.MobclickAgent.onEvent(activity.context,
                    "MIX_SAVE");
            // nameList needs room for getCount entries. The isLast guard stops the cursor on the
            // last row instead of moving past it. If several rows share the name, count ends with
            // the last one's id.
            for (int i = 0; i < activity.c.getCount(); i++) {
                activity.nameList[i] = activity.c.getString(activity.c
                        .getColumnIndexOrThrow("name"));

                if (activity.mixPath.equals(activity.nameList[i])) {
                    isNew = false;
                    activity.count = activity.c.getInt(activity.c
                            .getColumnIndexOrThrow("id"));
                }
                if (!activity.c.isLast()) {
                    activity.c.moveToNext();
                }
            }
            if (isNew) {

                // Passing null as the id inserts a new record, and a returned id above 0 is taken
                // as success.
                activity.mixId = activity.dbHelper.saveNamedRecord(
                        "mix_custom", null, activity.mixPath,
                        activity.getBrainwaveName());
                Boolean isSuccess[] = {true, true, true, true, true, true};

                if (activity.mixId > 0) {

                    int j = 0;
                    for (int i = 0; i < 6; i++) {
                        // Empty URLs are skipped and keep their true flag, so they still add to j.
                        if (!MixingActivity.config.urls[i].equals("")) {
                            isSuccess[i] = activity.dbHelper.saveMixAudio(
                                    "mix_audio_custom", null, (int) activity.mixId,
                                    MixingActivity.config.urls[i],
                                    MixingActivity.config.volumes[i]);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("Audio", MixingActivity.config.urls[i]);
                            com.umeng.analytics.MobclickAgent.onEvent(activity.context,
                                    "MIX_CHOOSE", map);
                        }
                        // The first failed slot stops the loop. Example: if slot 2 fails, j is 2,
                        // so the preferences and result 1 are skipped, yet finish still runs
                        // below.
                        if (!isSuccess[i]) {
                            Toast.makeText(activity, R.string.toast_msg_save_failed,
                                    Toast.LENGTH_SHORT).show();
                            break;

                        } else {
                            j++;
                        }
                    }
                    if (j == 6) {
                        // Each flag is committed in its own edit. These flags and result 1 are set
                        // only when all six slots counted.
                        activity.prefs.edit().putInt("coverarg", 0).commit();
                        activity.prefs.edit().putBoolean("save", true)
                                .commit();
                        activity.prefs.edit().putBoolean("isRoadSave", true)
                                .commit();
                        Toast.makeText(activity, R.string.toast_msg_save_succeed,
                                Toast.LENGTH_SHORT).show();
                        activity.setResult(1);
                    }
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.toast_msg_save_failed,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // The overwrite itself happens in SaveMixOverwriteListener, which reads the
                // activity.count set during the scan above.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.dialog_msg_is_covery);
                builder.setTitle(R.string.dialog_title_sure_covery_file);
                builder.setPositiveButton(R.string.btn_ok, new SaveMixOverwriteListener(this));
                builder.setNegativeButton(R.string.exit, new SaveMixCancelListener(this));
                builder.create().show();
            }
        } else {
            Toast.makeText(activity, R.string.toast_msg_name_not_null,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
