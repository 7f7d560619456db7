/*
 * Downloads one banner image over HTTP into picFile, then advances the static counter
 * ForumFragment.adDownloadIndex. It then either hands the next item's getSummary() to
 * ForumFragment.downloadAdPhoto or, once the counter reaches bannerSize, sends message 1000001 to
 * handler. The counter must hold the index of the item this task fetches, since the next one is
 * bannerList.get(counter). On failure the file is deleted, and no further download or message
 * follows from this task.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import com.garberia.hypnotherapist.fourm.model.ForumInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class BannerPicDownloadTask implements Runnable {
    private final int bannerSize;
    private final String url;
    private final File picFile;
    /**
     * Raw list whose items are cast to ForumInfo; each item's summary supplies the next download
     * URL.
     */
    private final List bannerList;
    private final Handler handler;

    BannerPicDownloadTask(int bannerSize, String url, File picFile, List bannerList, Handler handler) {
        this.bannerSize = bannerSize;
        this.url = url;
        this.picFile = picFile;
        this.bannerList = bannerList;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Log.e("muk", bannerSize + "bannerSize 正在下载：：=============================：" + ForumFragment.adDownloadIndex);
            HttpGet httpGet = new HttpGet(url);//取得HttpGet对象
            HttpClient httpClient = new DefaultHttpClient();//取得HttpClient对象
            HttpResponse httpResponse = httpClient.execute(httpGet);//请求HttpClient，取得HttpResponse
            HttpEntity entity = httpResponse.getEntity();//取得HttpResponse的实体数据
            // BufferedHttpEntity reads the whole response body into memory before the copy loop
            // runs.
            HttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
            InputStream is = bufHttpEntity.getContent();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int readLen = 0;
            while ((readLen = is.read(buf)) != -1) {
                baos.write(buf, 0, readLen);
            }
            byte[] by = baos.toByteArray();
            baos.close();
            is.close();
            // The file is opened only after the full body is in memory, replacing any earlier
            // content.
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(by);
            fos.flush();
            fos.close();
            Log.e("muk", "downloadGGPic下载完成：：：" + ForumFragment.adDownloadIndex);
            ForumFragment.adDownloadIndex += 1;
            // Example with bannerSize 3: after items 0 and 1 the counter becomes 1, then 2, both
            // at most 2, so the next item is requested. After item 2 it becomes 3, and 1000001 is
            // sent.
            if (bannerSize > 0 && ForumFragment.adDownloadIndex <= (bannerSize - 1)) {
                Log.e("muk", "downloadGGPic下载中：：：" + ForumFragment.adDownloadIndex);
                ForumFragment.downloadAdPhoto(((ForumInfo) bannerList.get(ForumFragment.adDownloadIndex)).getSummary(), bannerSize, bannerList, handler);
            } else if (ForumFragment.adDownloadIndex >= bannerSize) {
                handler.sendEmptyMessage(1000001);
            }
        } catch (Exception e) {
            Log.d("DownPhotoUtil", "下载失败，删除下载，原因可能是服务器不存在该图片");
            picFile.delete();//下载失败，删除下载，原因可能是服务器不存在该图片
        }

    }
}
