/*
 * Runnable that uploads the member's avatar file, Base64-encoded, to the UploadPhoto service and
 * then hands off to MyInfoSaveTask on the same thread. The file name is the last path segment of
 * family.getAvatar() and the file is read from BitmapUtil.userDir. A successful upload stores the
 * returned url on the family object before the save sends it; failures report an error code
 * through sendMessage.
 */
package com.garberia.hypnotherapist.vip;

import android.util.Base64;
import android.util.Log;

import java.io.FileInputStream;
import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.StreamUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class MyInfoUploadPhotoTask implements Runnable {

    final MyInfoActivity activity;

    MyInfoUploadPhotoTask(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            System.out.println("bitmap != null");
            String url = activity.family.getAvatar();
            // Splitting on "/" keeps the last segment, e.g. "a/b/face.jpg" gives "face.jpg"; a
            // value with no slash is used whole, and since split drops empty trailing parts,
            // "pics/" yields one element and is also used whole. A null avatar throws and reports
            // 2000.
            String[] strings = url.split("/");
            String name = null;
            if (strings.length != 1) {
                name = strings[strings.length - 1];
            } else {
                name = url;
            }
            if (name != null) {

                // Reads the file from BitmapUtil.userDir. If the file is missing, the exception is
                // logged, an error message is sent and the save still runs.
                FileInputStream in = new FileInputStream(BitmapUtil.userDir + "/"
                        + name);
                Log.v("SetMember::UploadPhoto", "file=" + BitmapUtil.userDir + "/" + name);
                Log.v("SetMember::UploadPhoto", "in=" + in.toString());

                byte[] bitmapByte = StreamUtil.readStream(in);
                // Base64.DEFAULT inserts a line break every 76 characters; the encoded bytes
                // become a String in the platform charset.
                bitmapByte = Base64.encode(bitmapByte, Base64.DEFAULT);
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("memberId", activity.config.getMemberId());
                params.put("clientKey", activity.config.getClientKey());
                params.put("photoStream", new String(bitmapByte));
                String resultStr_ph = WebServiceClient.requestServer("UploadPhoto", params);
                System.out.println("UploadPhoto::resultStr_ph =" + resultStr_ph);
                if (resultStr_ph != null) {
                    JSONObject jsonObject_ph = new JSONObject(resultStr_ph);
                    // Only ret is checked here; on ret 0 the server's data.url replaces the
                    // family's photo URL, and the returned name is only logged.
                    if (jsonObject_ph.getInt("ret") == 0) {
                        Log.d("SetMember::UploadPhoto", "照片提交成功");
                        JSONObject data = jsonObject_ph.getJSONObject("data");
                        String rename = data.getString("name");
                        activity.family.setPhotoUrl(data.getString("url"));
                        Log.d("SetMember::UploadPhoto", "family=" + activity.family.getPhotoUrl());
                        Log.d("SetMember::UploadPhoto", "rename=" + rename);
                    } else {
                        int errCode = jsonObject_ph.getInt("err_code");
                        String msg = jsonObject_ph.getString("msg");
                        activity.sendMessage(errCode, msg);
                    }
                } else {
                    System.out.println("UploadPhoto::resultStr_ph =null");
                    activity.sendMessage(2000, null);
                }
            }
        } catch (Exception e) {
            System.out.println("UploadPhoto::Exception");
            e.printStackTrace();
            activity.sendMessage(2000, null);
        }
        // Runs after success, a server error, a null response or an exception.
        new MyInfoSaveTask(activity).run();
    }
}
