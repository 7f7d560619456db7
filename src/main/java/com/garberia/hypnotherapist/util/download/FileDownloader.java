/*
 * Downloads one URL into a local file with several threads. Each thread fetches its own byte range
 * through an HTTP Range request and writes it at the matching file offset. getDownloadInfo must
 * run first: it either sizes the file, splits it into ranges and saves them in DownloadDao, or
 * reloads the saved ranges with their progress, and it fills threadInfos for startDownloads. Each
 * thread saves its progress after every chunk and reports it to the handler. The static state
 * field is shared by all downloaders in the process, so pausing one stops every running thread.
 */
package com.garberia.hypnotherapist.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.family.DownloadDao;
import com.garberia.hypnotherapist.util.family.DownloadInfo;
import com.garberia.hypnotherapist.util.family.ThreadInfo;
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

	public static final int STATE_IDLE       = 1;
	public static final int STATE_DOWNLOADING= 2;
	public static final int STATE_PAUSED     = 3;
	public static int       state            = STATE_IDLE;
	private static final int BUFFER_SIZE = 1024 * 10;
	private String url;
	private String filePath;
	private int fileLength;
	private int threadCount;
	private Handler handler;
	private List<ThreadInfo> threadInfos;
	private Context context;

	/**
	 * 下载器
	 * 
	 * @param urlstr
	 *            下载路径
	 * @param localFile
	 *            文件保存路径
	 * @param threadcount
	 *            线程数
	 * @param context
	 */
	public FileDownloader(String urlstr, String localFile, int threadcount,
			Context context, Handler handler) {
		this.url = urlstr;
		this.filePath = localFile;
		this.threadCount = threadcount;
		this.handler = handler;
		this.context = context;
	}

	public boolean isDownloading(){
	    return (state == STATE_DOWNLOADING);
	}
	
	public DownloadInfo getDownloadInfo() {
		int downloadedSize = 0;
		int fileSize = 0;
		if (!hasDownloadRecord(this.url)) {
			Log.v("TAG", "isFirst");
			fetchFileLength();
			// Zero or less means the length could not be read. threadInfos is left as it was, so
			// on a fresh downloader startDownloads then does nothing.
			if (fileLength <= 0) {
				return new DownloadInfo(0, 0, this.url);
			}
			// blockSize rounds down and the last range takes the remainder: 100 bytes over 3
			// threads gives 0-32, 33-65 and 66-99. A threadCount of 0 makes this division throw.
			int blockSize = fileLength / threadCount;
			threadInfos = new ArrayList<ThreadInfo>();
			ThreadInfo threadInfo = null;
			for (int i = 0; i < threadCount - 1; i++) {
				threadInfo = new ThreadInfo(i, i * blockSize,
						(i + 1) * blockSize - 1, 0, this.url);
				threadInfos.add(threadInfo);
			}
			threadInfo = new ThreadInfo(threadCount - 1, (threadCount - 1)
					* blockSize, fileLength - 1, 0, this.url);
			threadInfos.add(threadInfo);
			DownloadDao.getInstance(context).saveThreadInfos(threadInfos);
			System.out.println("正在 创建一个LoadInfo对象记载下载器的具体信息..........");
			DownloadInfo downloadInfo = new DownloadInfo(fileLength, 0,
					this.url);
			return downloadInfo;
		} else {
			fetchFileLength();
			System.out.println(" 得到数据库中已有的urlstr的下载器的具体信息..........");
			threadInfos = DownloadDao.getInstance(context).queryThreadInfos(
					this.url);
			Log.v("TAG", "not isFirst size=" + threadInfos.size());
			// Totals come from the saved ranges, not from the fresh length. With the ranges above
			// and 10 bytes done in each, fileSize is 100 and downloadedSize is 30.
			for (ThreadInfo info : threadInfos) {
				downloadedSize += info.getDownloadedSize();
				fileSize += (info.getEndPosition() - info.getStartPosition() + 1);
			}

			DownloadInfo downloadInfo = new DownloadInfo(fileSize,
					downloadedSize, this.url);
			return downloadInfo;
		}
	}

	private void fetchFileLength() {
		try {
			System.out.println("初始化..........");
			URL url = new URL(this.url);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");

			// getContentLength returns -1 when the server sends no length. setLength(-1) then
			// throws, and the catch below prints it and resets fileLength to zero.
			fileLength = conn.getContentLength();
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			// The file is sized up front so each thread can seek straight to its own offset.
			RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
			accessFile.setLength(fileLength);
			accessFile.close();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			fileLength = 0;
		}
	}

	private boolean hasDownloadRecord(String urlstr) {
		return DownloadDao.getInstance(context).hasRecord(urlstr);
	}

	public void startDownloads() {
		// Needs threadInfos from getDownloadInfo. Because state is static, this also refuses while
		// any downloader in the process is downloading. state stays downloading after the threads
		// end until resetState is called.
		if(threadInfos == null || state == STATE_DOWNLOADING) return;
		 
		state = STATE_DOWNLOADING;
		for (ThreadInfo info : threadInfos) {
			new DownloadThread(info.getThreadId(), info.getStartPosition(),
					info.getEndPosition(), info.getDownloadedSize(),
					info.getUrl()).start();
		}
	}

	// 删除数据库中的数据
	public void deleteDownloadRecord(String urlstr) {
		// Afterwards hasDownloadRecord is false for the URL, so the next getDownloadInfo splits
		// the file afresh.
		DownloadDao.getInstance(context).deleteRecord(urlstr);
	}
	
	public void pauseDownload(){
	    state = STATE_PAUSED;
	}
	
	public void resetState(){
	    state = STATE_IDLE;
	}
	
	public class DownloadThread extends Thread {
		private int threadId;
		private int startPosition;
		private int endPosition;
		private int downloadedSize;
		private String url;

		public DownloadThread(int threadId, int startPosition, int endPosition,
				int downloadedSize, String urlstr) {
			this.threadId = threadId;
			this.startPosition = startPosition;
			this.endPosition = endPosition;
			this.downloadedSize = downloadedSize;
			this.url = urlstr;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile accessFile = null;
			InputStream inStream = null;
			try {
				URL url = new URL(this.url);

				System.out.println("MyThread::urlstr=" + this.url);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(5 * 1000);
				conn.setRequestMethod("GET");

				// Resumes where this range stopped: start 33 with 10 bytes done asks for bytes
				// 43-65 and seeks to 43.
				conn.setRequestProperty("Range", "bytes="
						+ (startPosition + downloadedSize) + "-" + endPosition);
				accessFile = new RandomAccessFile(filePath,
						"rws");
				accessFile.seek(startPosition + downloadedSize);
				inStream = conn.getInputStream();

				byte[] buffer = new byte[BUFFER_SIZE];
				int offset = 0;
				// read may return fewer than BUFFER_SIZE bytes; offset holds the count actually
				// read, not a file position.
				while ((offset = inStream.read(buffer)) != -1) {
					Message msg = Message.obtain();
					// With no network, the chunk just read is neither written nor counted. The
					// handler gets what 2 and this thread ends, leaving the saved progress at the
					// last written chunk.
					if (!NetworkUtil.isNetworkAvailable(context)) {
						msg.what = 2;
						msg.obj = this.url;
						msg.arg1 = offset;
						System.out.println("Downloader      没联网");
						handler.sendMessage(msg);
						break;
					} else {
						accessFile.write(buffer, 0, offset);
						downloadedSize += offset;
						// Saved after every chunk, so a later getDownloadInfo resumes from exactly
						// here.
						DownloadDao.getInstance(context).updateProgress(
								threadId, downloadedSize, this.url);

						msg.what = 1;
						msg.obj = this.url;
						msg.arg1 = offset;

						// arg1 is this chunk's size, while the "size" extra is this thread's
						// running total within its range.
						msg.getData().putInt("size", downloadedSize);
						handler.sendMessage(msg); // 发送一条消息到handler
					}
					// Checked after the chunk is written, so a pause keeps the current chunk and
					// stops before the next read.
					if(state == STATE_PAUSED) break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Each close has its own try, so a failure closing the stream still lets the file
				// close and the connection disconnect.
				try {
					if (inStream != null) {
						inStream.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (accessFile != null) {
						accessFile.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}
}
