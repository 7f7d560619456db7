/*
 * Confirm-button handler that wipes the local account: it empties the mix tables, logs out, resets
 * preferences and config, drops the family table, notifies the main handler, reloads mix info,
 * cancels downloads and uploads, and closes MyInfoActivity.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;

class MyInfoClearDataListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    MyInfoClearDataListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first; all clearing work then runs synchronously within this
        // click.
        dialog.dismiss();
        // 清除MixCustom表的数据
        DBHelper helper = new DBHelper(activity.context);
        helper.clearTable("mix_audio_sync");
        helper.clearTable("mix_custom");
        helper.clearTable("mix_audio_custom");
        helper.clearTable("mix_audio_sync");
        // The helper is closed only after every clearTable call has run.
        helper.close();
        // 清楚用户信息
        activity.logout();
        AppPreferences.resetToDefaults(activity.context);
        activity.config.resetConfig();
        // 删除成员表
        FamilyIfcImpl familyIfc = new FamilyIfcImpl(activity.context);
        familyIfc.deleteTable();
        // Code 2022 is sent after the family table is gone and before mix info is reloaded.
        activity.config.mainHandler.sendEmptyMessage(2022);
        // 初始化默认配置
        MainFragment.getInstance().loadMixInfo();
        //删除下载列表
        DownloadService.cancelAllDownloads(activity.context);
        //删除上传列表
        UploadService.cancelAllUploads(activity.context);
        // The activity finishes last, after downloads and uploads are cancelled.
        activity.finish();
    }
}
