/*
 * Splits a remote file into byte ranges, downloads each range on its own thread into one local
 * file, and keeps each thread's progress in a Dao so a later run can resume. Call prepareDownload
 * first: it either fetches the size and creates new range records, or reloads the stored ones. It
 * returns the total and completed byte counts. startThreads then launches one DownloadThread per
 * record. Every thread writes at its own offset, saves its completed count after each chunk, and
 * posts progress or failure messages to the shared Handler. The public state field is shared by
 * all threads, and pauseDownload stops them after their current chunk.
 */
package com.garberia.hypnotherapist.util.bone.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.bone.dao.Dao;
import com.garberia.hypnotherapist.util.bone.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.bone.entity.DownloadProgress;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件下载器
 */

public class FileDownloader {
    /**
     * Values for the state field; the running threads only read it to see whether a pause was
     * requested.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_DOWNLOADING = 2;
    private static final int STATE_PAUSED_FLAG = 3;
    private Context context;
    private Dao dao;
    private int fileSize;// 文件大小
    private List<DownloadInfo> threadInfos;// 各线程的下载信息
    /**
     * Set only when a new task is split; the resume branch of prepareDownload uses a local of the
     * same name instead.
     */
    private int rangeSize;// 每条线程下载大小
    private String fileName;// 文件名字
    private String url;// 下载路径
    private String saveDir;// 保存文件夹
    private int threadCount;// 线程数
    private Handler handler;
    /**
     * Written by the controlling code and read by every running DownloadThread after each chunk.
     */
    public int state = STATE_IDLE;// 下载状态

    /**
     * Only stores the arguments and opens a Dao; no network or file work happens until
     * prepareDownload.
     */
    public FileDownloader(String fileName, String url, String saveDir, int threadCount, Context context, Handler handler) {
        this.fileName = fileName;
        this.url = url;
        this.saveDir = saveDir;
        this.threadCount = threadCount;
        this.context = context;
        this.handler = handler;
        dao = new Dao(context);
    }

    public boolean isDownloading() {
        System.out.println("正在下载。。。。" + state + "===" + STATE_DOWNLOADING);
        return state == STATE_DOWNLOADING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED_FLAG;
    }

    /**
     * Returns total and completed bytes for the URL and leaves threadInfos ready for startThreads;
     * a size of zero means the size could not be fetched.
     */
    public DownloadProgress prepareDownload() {
        // 如果没有下载记录
        if (hasRecord(url)) {
            // This branch runs when dao.isNewTask(url) returns true. It sets fileSize and
            // pre-sizes the local file, and if that fails fileSize stays at or below zero.
            fetchFileSize();
            System.out.println("第一次初始化....文件大小。。" + fileSize);
            if (fileSize <= 0) {
                return new DownloadProgress(0, 0, url);
            }
            // threadCount must be positive, because zero throws ArithmeticException here. Integer
            // division leaves the remainder to the last thread.
            rangeSize = fileSize / threadCount;
            System.out.println("range is:" + rangeSize);
            threadInfos = new ArrayList<>();
            // 1.初始化每条线程的info信息并添加到集合中
            for (int i = 0; i < threadCount - 1; i++) {
                // Each of the first threadCount-1 threads gets a range of exactly rangeSize bytes,
                // inclusive at both ends. For example, with fileSize 1000 and 3 threads, rangeSize
                // is 333, thread 0 gets 0..332 and thread 1 gets 333..665.
                DownloadInfo info = new DownloadInfo(i, rangeSize * i, (i + 1) * rangeSize - 1, 0, url);
                System.out.println("set threaid：" + info.getThreadId() + "startPos:" + info.getStartPos() + "endPos:" + info.getEndPos() + "CompeleteSize:" + info.getCompleteSize() + "url:" + info.getUrl());
                threadInfos.add(info);
            }
            // The last thread takes everything from its start up to fileSize, so in the example
            // above thread 2 gets 666..1000.
            DownloadInfo info = new DownloadInfo(threadCount - 1, (threadCount - 1) * rangeSize, fileSize, 0, url);
            System.out.println("set threaid：" + info.getThreadId() + "startPos:" + info.getStartPos() + "endPos:" + info.getEndPos() + "CompeleteSize:" + info.getCompleteSize() + "url:" + info.getUrl());
            threadInfos.add(info);
            // 2.存到数据库
            dao.saveInfos(threadInfos, context);

        } else// 如果有下载记录
        {
            System.out.println("第二次初始化....文件大小。。" + fileSize);
            // For a known task, the stored ranges and completed counts replace fresh ones, and
            // fileSize is not fetched at all.
            threadInfos = dao.getInfos(url);
            int rangeSize = 0;
            int completeSize = 0;
            for (DownloadInfo info : threadInfos) {
                completeSize += info.getCompleteSize();
                // Ranges are inclusive, so a record with 333..665 adds 333 bytes to the total.
                rangeSize += info.getEndPos() - info.getStartPos() + 1;// 得到每条线程需要下载的文件大小
            }
            // The total is rebuilt from the stored ranges; for the split above it is 333+333+335.
            return new DownloadProgress(rangeSize, completeSize, url);
        }
        // Reached only for a new task whose size was fetched, so nothing is completed yet.
        return new DownloadProgress(fileSize, 0, url);
    }

    /**
     * 获取文件大小
     */
    private void fetchFileSize() {
        // Makes one GET request. On 200 or 206 it records the Content-Length and creates the save
        // directory if needed. It then sizes the local file to that length, so the threads can
        // seek and write at any offset.
        HttpURLConnection conn = null;
        try {
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200 || conn.getResponseCode() == 206) {
                // HttpURLConnection reports -1 when the length is unknown, which makes
                // prepareDownload give up.
                fileSize = conn.getContentLength();
                System.out.println("大小==================" + fileSize);
                if (fileSize <= 0) {
                    Toast.makeText(context, "网络故障,无法获取文件大小.", Toast.LENGTH_SHORT).show();
                }
                File fileName = new File(saveDir);
                if (!fileName.exists()) {
                    if (fileName.mkdirs())
                        System.out.println("mkdirs success.");
                }
                File file = new File(saveDir, this.fileName);
                // 创建本地文件
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
                // 设置本地文件大小
                randomAccessFile.setLength(fileSize);
                randomAccessFile.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an unreachable host, leaves fileSize at 0, so prepareDownload
            // returns an empty progress.
            fileSize = 0;
        }
    }

    /**
     * 开始下载
     */
    public void startThreads() {
        // Does nothing until prepareDownload has filled threadInfos.
        if (threadInfos != null) {
            System.out.println("infos is not null");
            // A second call while threads are running would start duplicate writers for the same
            // ranges.
            if (state == STATE_DOWNLOADING) {
                return;
            }
            // A paused downloader can be restarted here, because only the downloading state blocks
            // the start.
            state = STATE_DOWNLOADING;
            // 开始线程进行下载
            for (DownloadInfo info : threadInfos) {
                // Each thread continues from its stored completed count, not from zero.
                new DownloadThread(info.getThreadId(), info.getStartPos(), info.getEndPos(), info.getCompleteSize(), info.getUrl(), context).start();
            }

        }
    }

    /**
     * 得的下载记录
     */
    private boolean hasRecord(String url) {
        // Returns the Dao's new-task answer, which prepareDownload uses to choose between creating
        // and reloading ranges.
        return dao.isNewTask(url);
    }

    /**
     * 删除数据库中的记录
     */
    public void removeRecord(String url) {
        // Deletes the stored progress for the URL from the Dao.
        dao.delete(url);
    }

    /**
     * 暂停下载
     */
    public void pauseDownload() {
        // Running threads see this after writing their current chunk and return. Their saved
        // counts let the next startThreads resume.
        state = STATE_PAUSED_FLAG;
    }

    public void resetState() {
        // Marks the downloader as neither downloading nor paused.
        state = STATE_IDLE;
    }

    /**
     * 下载线程
     */

    public class DownloadThread extends Thread {
        private int threadId;
        private int startPos;
        private int endPos;
        /**
         * Bytes of this range already written. It grows with each chunk and is saved to the Dao
         * each time.
         */
        private int completeSize;
        private String downloadUrl;
        private Context appContext;
        /**
         * Length of the most recent read, reported with failure messages.
         */
        private int lastReadSize = 0;

        public DownloadThread(int threadId, int startPos, int endPos, int completeSize, String downloadUrl, Context appContext) {
            this.threadId = threadId;
            this.startPos = startPos;
            this.endPos = endPos;
            this.completeSize = completeSize;
            this.downloadUrl = downloadUrl;
            this.appContext = appContext;
        }

        /**
         * Requests only the unfinished part of the range and writes it at the matching file
         * offset. It reports each written chunk with what=1 and any stop caused by lost network or
         * an error with what=2, with obj set to the URL.
         */
        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile randomAccessFile = null;
            InputStream is = null;
            // All threads open the same file separately and write only within their own ranges.
            File file = new File(saveDir, fileName);
            try {
                URL url = new URL(downloadUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                // 设置范围
                conn.setRequestProperty("Range", "bytes=" + (startPos + completeSize) + "-" + endPos);
                // For example, start 333 with 100 done and end 665 requests bytes 433-665.
                System.out.println("responseCode:" + conn.getResponseCode());
                // A 206 answer honours the range. A plain 200 is accepted only when one thread is
                // fetching from byte 0, because then the whole body is the wanted range.
                if (conn.getResponseCode() == 206 || (conn.getResponseCode() == 200 && threadCount == 1 && startPos + completeSize == 0)) {
                    // 向文件写入数据
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // The write offset matches the first requested byte, so resumed data lands
                    // right after what is already written.
                    randomAccessFile.seek(startPos + completeSize);
                    is = conn.getInputStream();
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                        // A new message is obtained for every chunk because each one is handed to
                        // the Handler.
                        Message message = Message.obtain();
                        lastReadSize = len;
                        // 写入文件
                        if (NetworkUtil.isNetworkConnected(appContext)) {
                            // The count is saved only after the write, so a stop before this point
                            // makes the next resume request the same bytes again.
                            randomAccessFile.write(buffer, 0, len);
                            completeSize += len;
                            // 将下载进度保存在数据库
                            dao.updateInfo(threadId, completeSize, downloadUrl, appContext);
                            // 更新进度
                            message.what = 1;
                            message.obj = downloadUrl;
                            message.arg1 = len;

                            handler.sendMessage(message); // 给Handler发送消息
                        } else {
                            // When the network is lost, the chunk just read is not written, and
                            // the thread returns after reporting what=2.
                            message.what = 2;
                            message.obj = downloadUrl;
                            message.arg1 = len;
                            handler.sendMessage(message); // 给Handler发送消息
                            return;
                        }
                        // 如果点击了暂停按钮
                        if (state == STATE_PAUSED_FLAG) {
                            // Checked only after a chunk is handled, so a pause takes effect
                            // within one buffer of up to 8192 bytes.
                            System.out.println("-----pause----");
                            return;
                        }

                    }
                    System.out.println("threadid:" + threadId + "is over");

                }
            } catch (Exception e) {
                System.out.println("threaid has exception");
                e.printStackTrace();
                // Any exception is reported as what=2, with the length of the last read.
                Message message = Message.obtain();
                message.what = 2;
                message.obj = downloadUrl;
                message.arg1 = lastReadSize;
                handler.sendMessage(message); // 给Handler发送消息
            } finally {
                // Closing runs on every exit path. If the response code was not accepted, the
                // stream and file were never opened, so the first close throws and the handler
                // gets what=2.
                try {
                    is.close();
                    randomAccessFile.close();
                    conn.disconnect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = downloadUrl;
                    message.arg1 = lastReadSize;
                    handler.sendMessage(message); // 给Handler发送消息
                }
            }

        }
    }
}
