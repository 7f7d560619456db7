/*
 * Background job that uploads the chosen photo and then submits the profile update. When
 * photoBitmap is set, it reads the saved file named photoFileName, Base64-encodes it and posts it
 * with memberId and clientKey as UploadPhoto. On ret 0 the name returned by the server is stored
 * on family and the local file is renamed to it. submitFamilyUpdate is called on every path that
 * throws nothing, including after an error code or a null reply has been sent. An exception sends
 * 2000 instead and skips it.
 */
package com.garberia.hypnotherapist.login;

import android.util.Base64;
import android.util.Log;

import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.StreamUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.photo.FileUtil;

/**
 * 上传照片
 */
class UploadPhotoTask implements Runnable {

    final UserEditActivity activity;

    UploadPhotoTask(UserEditActivity userEditActivity) {
        activity = userEditActivity;
    }

    @Override
    public void run() {
        /**
         * 1.把bitmap 以 流的形式 上传
         */
        try {
            if (activity.photoBitmap != null) {
                System.out.println("bitmap != null");
                // The bitmap object itself is not sent; the bytes come from this file in
                // BitmapUtil.userDir, so a missing file throws FileNotFoundException and reports
                // 2000.
                FileInputStream in = new FileInputStream(BitmapUtil.userDir
                        + "/" + activity.photoFileName);
                Log.v("addFamily::UploadPhoto", "in=" + in.toString());
                byte[] b = StreamUtil.readStream(in);

                // Base64.DEFAULT wraps its output with line breaks every 76 characters, and those
                // breaks stay in the photoStream string.
                byte[] ph = Base64.encode(b, Base64.DEFAULT);
                HashMap<String, Object> param = new HashMap<>();
                param.put("memberId", activity.config.getMemberId());
                param.put("clientKey", activity.config.getClientKey());
                param.put("photoStream", new String(ph));

                String resultStr_ph = WebServiceClient
                        .requestServer("UploadPhoto", param);
                System.out.println("UploadPhoto::resultStr_ph ="
                        + resultStr_ph);
                if (resultStr_ph != null) {

                    JSONObject json = new JSONObject(resultStr_ph);
                    int ret = json.getInt("ret");
                    if (ret == 0) {
                        Log
                                .d("addFamily::UploadPhoto",
                                        "\u7167\u7247\u63d0\u4ea4\u6210\u529f");
                        JSONObject data = json.getJSONObject("data");
                        String name = data.getString("name");
                        activity.family.setPhotoName(name);
                        Log.d("addFamily::UploadPhoto", "family="
                                + activity.family.getPhotoName());
                        // Renaming keeps the local copy under the name the server assigned, so the
                        // file matches family's photo name.
                        FileUtil.renameFile(BitmapUtil.userDir,
                                activity.photoFileName, activity.family.getPhotoName());
                    } else {
                        int errCode = json.getInt("err_code");
                        String msg = json.getString("msg");
                        activity.sendMessage(errCode, msg);
                    }
                } else {
                    System.out.println("UploadPhoto::resultStr_ph =null");
                    activity.sendMessage(2000, null);
                }
            } else {
                System.out.println("UploadPhoto::bitmap = null");
            }

            activity.submitFamilyUpdate();
        } catch (Exception e) {
            System.out.println("UploadPhoto::Exception");
            activity.sendMessage(2000, null);
            e.printStackTrace();
        }
    }
}
