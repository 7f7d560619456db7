package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.asynctask.StreamUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Background task that uploads locally modified mix sound icons to the server.
 * <p>
 * This task:
 * - Consumes icon IDs from SyncUtil.pendingIconIds queue
 * - Reads icon files from local storage (file name taken from mix_custom.icon)
 * - Encodes icons as Base64 for upload
 * - Sends UploadPhoto requests to server
 * - Receives server-assigned icon filenames and updates database
 * - After completing all uploads, triggers full sync
 */
 class IconUploadTask implements Runnable {
    private final Context context;

    /**
     * Constructs an icon upload task with the given Android context.
     *
     * @param context The Android context, used for database access and SyncUtil.startSync()
     */
    IconUploadTask(Context context) {
        this.context = context;
    }

    /**
     * Uploads all pending icons, then triggers full sync.
     */
    @Override
    public void run() {
        // Any exception ends processing of the remaining icons and skips the final sync.
        try {
            Integer resultStr = 0;
            DBHelper db = new DBHelper(context);
            // Sets the shared config that the upload parameters and later SyncUtil calls read.
            SyncUtil.config = (Config) context.getApplicationContext();

            // Process all icons in the pending queue
            while (true) {
                // Drains the queue: each id is removed before its upload, so a failed id is not
                // retried.
                Integer id = SyncUtil.pendingIconIds.poll();
                if (id == null) {
                    break;
                } else {
                    // Get the icon filename from the database
                    Cursor cursor = db
                            .queryByField("mix_custom",
                                    new String[]{"icon"}, "id",
                                    id);
                    // If the row is gone, the cursor is empty and reading the column throws,
                    // ending the whole run.
                    cursor.moveToFirst();
                    String icon = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow("icon"));

                    Log.v("UploadIcon", "icon=" + icon);

                    cursor.close();

                    // Convert icon to Base64 for upload
                    FileInputStream in = new FileInputStream(Environment
                            .getExternalStorageDirectory().getPath()
                            + "/"
                            + "garberia/hypnotherapist/user/mixpic"
                            + "/"
                            + icon);
                    Log.v("UploadIcon", "in=" + in.toString());

                    // The file is read fully into memory, then Base64 encoded with line breaks, as
                    // Base64.DEFAULT adds them.
                    final byte[] icon_code = Base64.encode(
                            StreamUtil.readStream(in),
                            Base64.DEFAULT);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("memberId", SyncUtil.config.getMemberId());
                    params.put("clientKey", SyncUtil.config.getClientKey());
                    params.put("photoStream", new String(icon_code));
                    String resultStr_ph = WebServiceClient
                            .requestServer("UploadPhoto", params);
                    System.out
                            .println("UploadIcon::resultStr_ph =" + resultStr_ph);
                    // A null response or a non-zero ret leaves the local file and row unchanged.
                    if (resultStr_ph != null) {
                        JSONObject obj = new JSONObject(resultStr_ph);
                        int ret = obj.getInt("ret");
                        if (ret == 0) {
                            Log.d("UploadIcon", "照片提交成功");
                            JSONObject data = obj.getJSONObject("data");

                            String icon_url = data.getString("url");
                            String icon_path = data.getString("name");
                            Log.v("UploadIcon", "icon_url::"
                                    + icon_url);
                            Log.v("UploadIcon", "icon::" + icon);
                            // The file is renamed first so mix_custom.icon then names a file that
                            // exists under the server name.
                            SyncUtil.renameMixPic(icon, icon_path);
                            SyncUtil.updateMixIcon(db, id, icon_path,
                                    icon_url);
                        } else {
                            int err_code = obj
                                    .getInt("err_code");
                            String msg = obj.getString("msg");
                        }
                    } else {
                        System.out
                                .println("UploadPhoto::resultStr_ph =null");
                    }
                }
            }

            // Closed only on the success path. Exceptions skip this.
            db.close();
            // Sync
            SyncUtil.startSync(context, new Handler(Looper.getMainLooper()));
        } catch (Exception e) {
            System.out.println("UploadPhoto::Exception");
            e.printStackTrace();
        }
    }
}
