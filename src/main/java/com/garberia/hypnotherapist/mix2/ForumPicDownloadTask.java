/*
 * Downloads one forum section image over HTTP into picFile, then advances the static counter
 * ForumFragment.sectionDownloadIndex. It then either hands the next RecommendInfo's getImgUrl() to
 * ForumFragment.downloadSectionPhoto or, once the counter reaches bannerSize, sends message
 * 1000002 to handler. The counter must hold the index of the item this task fetches, since the
 * next one is threadList.get(counter). Success and failure advance the chain the same way, so
 * 1000002 arrives even when some images failed.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import com.garberia.hypnotherapist.fourm.model.RecommendInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class ForumPicDownloadTask implements Runnable {
    /**
     * Count of section items to fetch; the counter must reach it before 1000002 is sent.
     */
    private final int bannerSize;
    private final String url;
    private final File picFile;
    /**
     * Raw list whose items are cast to RecommendInfo.
     */
    private final List threadList;
    private final Handler handler;

    ForumPicDownloadTask(int bannerSize, String url, File picFile, List threadList, Handler handler) {
        this.bannerSize = bannerSize;
        this.url = url;
        this.picFile = picFile;
        this.threadList = threadList;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Log.e("muk", bannerSize + "bannerSize 正在下载：：=============================：" + ForumFragment.sectionDownloadIndex);
            HttpGet httpGet = new HttpGet(url);//取得HttpGet对象
            HttpClient httpClient = new DefaultHttpClient();//取得HttpClient对象
            HttpResponse httpResponse = httpClient.execute(httpGet);//请求HttpClient，取得HttpResponse
            HttpEntity entity = httpResponse.getEntity();//取得HttpResponse的实体数据
            // BufferedHttpEntity holds the whole body in memory; it is then copied into one byte
            // array before any file write.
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
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(by);
            fos.flush();
            fos.close();
            Log.e("muk", "downloadGGPic下载完成：：：" + ForumFragment.sectionDownloadIndex);
            ForumFragment.sectionDownloadIndex += 1;
            // Example with bannerSize 2: after item 0 the counter is 1, which is at most 1, so
            // item 1 is requested. After item 1 the counter is 2, and 1000002 is sent.
            if (bannerSize > 0 && ForumFragment.sectionDownloadIndex <= (bannerSize - 1)) {
                Log.e("muk", "downloadGGPic下载中：：：" + ForumFragment.sectionDownloadIndex);
                ForumFragment.downloadSectionPhoto(((RecommendInfo) threadList.get(ForumFragment.sectionDownloadIndex)).getImgUrl(), bannerSize, threadList, handler);
            } else if (ForumFragment.sectionDownloadIndex >= bannerSize) {
                handler.sendEmptyMessage(1000002);
            }
        } catch (Exception e) {
            Log.d("DownPhotoUtil", "下载失败，删除下载，原因可能是服务器不存在该图片");
            // Removing the file on any failure prevents a broken image being shown; the chain
            // then moves on to the next section.
            picFile.delete();//下载失败，删除下载，原因可能是服务器不存在该图片
            // Example: if item 0 of 2 fails, its file is deleted, the counter becomes 1, and item
            // 1 is still fetched.
            ForumFragment.sectionDownloadIndex += 1;
            if (bannerSize > 0 && ForumFragment.sectionDownloadIndex <= (bannerSize - 1)) {
                ForumFragment.downloadSectionPhoto(((RecommendInfo) threadList.get(ForumFragment.sectionDownloadIndex)).getImgUrl(), bannerSize, threadList, handler);
            } else if (ForumFragment.sectionDownloadIndex >= bannerSize) {
                handler.sendEmptyMessage(1000002);
            }
        }

    }
}
