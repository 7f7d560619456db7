/*
 * Posts a reply to a thread, optionally with a picture. doWork first tries to upload the image
 * paths held in PictureHolder.selectedImages, compressing large files, and keeps the last
 * successful upload in photo; its name then goes with the thread id and content into the AddReview
 * request. The request's total becomes the review's id, and the first stored family member's id,
 * name and avatar are copied onto the review. onSuccess hands the filled review to the handler
 * with code 6009, or shows the error text.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Picture;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.community.request.CreateThreadRequest;
import com.garberia.hypnotherapist.fourm.util.ImageCompressUtil;
import com.garberia.hypnotherapist.fourm.util.HttpUtil;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddReviewTask extends CallbackTask {
    private Handler handler;
    private Review review;
    boolean sent = false;
    private String errorMessage = "";

    public AddReviewTask(Context context, Review review, Handler handler) {
        super(context, false);
        this.handler = handler;
        this.review = review;
    }

    private String photoUrl;

    @Override
    protected void doWork() throws Exception {
        // 第一步，先本地图片上传，得到图片的URL
        // 第二步，在把Picture对象的url和name，先存进review对象的pics里，
        // 第三步，再对review进行写JSON和DataJson
        if (PictureHolder.selectedImages.size() > 0) {
            int size = PictureHolder.selectedImages.size();
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                datas.add(PictureHolder.selectedImages.get(i).getPath());
            }
            uploadPhotos(datas);
            if (photo != null) {
                JSONArray ja = new JSONArray();
                ja.put(Picture.toJson(photo));
                Log.d("pics", "pics::" + ja.toString());

                // The uploaded picture's name, not its url, is what the AddReview request carries;
                // the full Picture object goes into the review's pics list.
                photoUrl = photo.getName();
                List<Picture> pictures = new ArrayList<>();
                pictures.add(photo);
                review.setPics(pictures);
            }
        }
        DataJson dataJson = new DataJson(context);
        dataJson.setConfig(review.getThreadId(),
                review.getContent(), photoUrl);
        Log.d("tkz", "mDataJson.getParam()::" + dataJson.toParams().toString());
        CreateThreadRequest request = new CreateThreadRequest(context,
                "AddReview", dataJson.toParams(), handler);
        sent = request.isFinished();
        review.setId(request.getTotal());

        FamilyIfcImpl ifcImpl = new FamilyIfcImpl(context);
        List<Family> families = ifcImpl.getFamilyList();
        // The author fields are filled from the first family entry whether or not the post
        // succeeded; with no family stored they stay as they were.
        if (families != null && families.size() > 0) {
            Family family = families.get(0);
            review.setMemberId(family.getMemberId());
            review.setUserName(family.getName());
            review.setUserAvatar(family.getAvatar());
            review.setCreatedDate(DateUtil.formatDate(null));

        }
        // Overwrites the empty-string default, so errorMessage can be null here and onSuccess then
        // shows nothing.
        errorMessage = request.getErrorMessage();
    }

    @Override
    protected void onSuccess() {
        if (sent && handler != null) {
            postToHandler(handler, 6009, review);
        } else {
            if (errorMessage != null) {
                ToastUtil.show2(context, errorMessage);
            }
        }
    }

    /**
     * Each successful upload replaces this, so with several images only the last one sent
     * survives.
     */
    private Picture photo;

    private List<String> uploadPhotos(List<String> datas) {
        List<String> bms = new ArrayList<String>();
        for (int i = 0; i < datas.size(); i++) {
            try {
                String path = datas.get(i);
                FileInputStream is = new FileInputStream(path);
                byte[] bytes = null;
                // t is compared with the stream's available bytes divided by 100, so 30000 stands
                // for about 3,000,000 bytes.
                int t = 30000;
                // 文件超过阈值时按当前等级压缩，否则降低阈值再试下一级；上传成功后处理下一张
                for (int j = 11; j > 0; j--) {
                    try {
                        if ((is.available() / 100) > t) {
                            bytes = HttpUtil.readStream(ImageCompressUtil.compress(is, j));
                        } else {
                            // Each pass that does not compress lowers t to 300*(j-2)^2: 24300,
                            // 19200, 14700, 10800, 7500, 4800, 2700, 1200, 300, then 0 at j=2,
                            // where the file is read uncompressed. A 2,500,000-byte file gives
                            // 25000: it fails against 30000 at j=11, passes against 24300 at j=10,
                            // and is compressed at level 10.
                            t = (j - 2) * 300 * (j - 2);
                            if (j != 2) {
                                continue;
                            } else {
                                bytes = HttpUtil.readStream(is);
                            }
                        }
                        // Every path through the inner loop reaches this at most once and then
                        // breaks or returns, so at most one upload is tried per image.
                        byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
                        HashMap params = new HashMap();

                        params.put("memberId",
                                AppPreferences.getMemberId(context));
                        params.put("clientKey",
                                AppPreferences.getClientKey(context));
                        params.put("photoStream", new String(encode));
                        String str = new String();

                        str = WebServiceClient.requestServer("UploadPhoto",
                                params);

                        if (str != null) {
                            Log.e("tkz", "resultStr_ph::" + str);
                            JSONObject jsonObject = new JSONObject(str);
                            // A ret of 0 marks success; only then is the stream closed and the
                            // inner loop left for the next image.
                            if (jsonObject.getInt("ret") == 0) {
                                photo = new Picture();
                                JSONObject obj = jsonObject.getJSONObject("data");
                                photo.setUrl(obj.getString("url"));
                                photo.setName(obj.getString("name"));
                                is.close();
                                break;
                            }
                        }
                        // Reached when the response is null or ret is not 0: the method returns at
                        // once, so any later images are not uploaded.
                        return bms;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return bms;
    }
}
