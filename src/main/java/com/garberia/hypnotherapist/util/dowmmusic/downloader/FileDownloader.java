/*
 * Downloads one song into a single local file with several threads, each fetching its own
 * inclusive byte range over HTTP and writing it at its own offset. prepare or prepareWithSize must
 * run first: either splits the size into ranges and saves them through Dao, or reloads the saved
 * ranges with their completed bytes, so startDownload can resume each thread where it stopped.
 * Every written chunk updates its record and sends a Handler message. The state field lets
 * pauseDownload and resetDownload stop threads at their next chunk; failures are reported once per
 * start.
 */
package com.garberia.hypnotherapist.util.dowmmusic.downloader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.dao.Dao;
import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.bone.entity.DownloadProgress;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FileDownloader {
	private Context context;
	private Dao dao;
	private int fileSize;
	private List<DownloadInfo> threadInfos;
	/**
	 * Read by every DownloadThread before each chunk; starts as STATE_RESET so the first
	 * startDownload spawns threads.
	 */
	public int state = 1;
	private final static int STATE_RESET =1;

	private final static int STATE_DOWNLOADING = 2;
	private final static int STATE_PAUSED = 3;
	private int rangeSize;// 定义每条线的大小
	private String saveDir;
	/**
	 * Holds only the thread started last by startDownload, so deleteTask interrupts that one.
	 */
	private DownloadThread downloadThread;
	private DownloadSong song = null;
	private int threadCount;
	private Handler handler;
	/**
	 * Copied from the song at construction; selects the Handler message each chunk sends: what 1
	 * for types 0 and 1, what 2 for types 2, 4 and -1.
	 */
	private int songType = 0;
	/**
	 * True while no failure has been reported since the last startDownload; the first failing
	 * thread sets it to false so DownloadService and the audio database hear of it once.
	 */
	private boolean errorReported = true;

	/**
	 * 
	 * @param song
	 *            下载的歌曲
	 * @param saveDir
	 *            保存路径
	 * @param threadCount
	 *            线程数
	 */
	public FileDownloader(DownloadSong song, String saveDir, int threadCount,
			Context ctx, Handler handler) {
		this.song = song;
		this.saveDir = saveDir;
		this.threadCount = threadCount;
		context = ctx;
		this.handler = handler;
		songType = song.getType();
		dao = new Dao(context);
	}

	public boolean isDownloading() {
		System.out.println("正在下载。。。。" + state + "===" + STATE_DOWNLOADING);
		return state == STATE_DOWNLOADING;
	}

	public boolean isPaused() {
		return state == STATE_PAUSED;
	}

	/**
	 * fetchFileSize leaves fileSize at 0 when the server sends no length, the request fails, or it
	 * was never called.
	 */
	public boolean isSizeUnknown() {
		return fileSize == 0;
	}

	/**
	 * Chooses a fresh split or a resume by dao.isNew on the url; the fresh path asks the server
	 * for the size, the resume path sums the saved records, and either way the returned progress
	 * carries total and completed bytes.
	 */
	public DownloadProgress prepare() {
		if (hasRecord(song.getUrl())) {
			fetchFileSize();
			// Without a size nothing is saved, and the song goes back to not downloaded as when a
			// thread fails.
			if (isSizeUnknown()) {
				LoadingDialog.dismissProgress();
				new CustomMixAudioIfcImpl(context, "Audio4.db").updateContentStatus(song, 4, 1);
				// threadInfos is assigned only after this check, so on a first call it stays null
				// and a following startDownload returns at once.
				return new DownloadProgress(0, 0, song.getUrl());
			}
			System.out.println("第一次初始化....文件大小。。" + fileSize);
			// 根据下载的线程数，计算每条线程要下载的大小
			rangeSize = fileSize / threadCount;
			System.out.println("range is:" + rangeSize);
			// rangeSize is an integer quotient and the remainder goes to the last range: 1000
			// bytes over 3 threads gives rangeSize 333 and ranges 0–332, 333–665 and 666–999.
			threadInfos = new ArrayList<DownloadInfo>();
			// 生成下载记录，用于记录每个线程下载了多少数据，插入到数据库中
			for (int i = 0; i < threadCount - 1; i++) {
				// Both ends are inclusive, matching the Range header each thread sends; every
				// range but the last holds exactly rangeSize bytes.
				DownloadInfo info = new DownloadInfo(i, i
						* rangeSize, (i + 1) * rangeSize - 1, 0, song.getUrl());
				System.out.println("11111111111set threaid：" + info.getThreadId()
						+ "startPos:" + info.getStartPos() + "endPos:" + info.getEndPos()
						+ "CompeleteSize:" + info.getCompleteSize() + "url:"
						+ info.getUrl());
				threadInfos.add(info);
			}
			// The last range ends at fileSize - 1, the last byte of the file.
			DownloadInfo info = new DownloadInfo(threadCount - 1,
					(threadCount - 1) * rangeSize, fileSize - 1, 0, song.getUrl());
			System.out.println("set threaid：" + info.getThreadId()
					+ "startPos:" + info.getStartPos() + "endPos:" + info.getEndPos()
					+ "CompeleteSize:" + info.getCompleteSize() + "url:"
					+ info.getUrl());
			threadInfos.add(info);

			// 保存初始记录
			dao.saveInfos(threadInfos, context);
			return new DownloadProgress(fileSize, 0,
					song.getUrl());
		} else {
			// The threads still read fileSize for their per-chunk pause and for arg2 of type 0 and
			// 1 messages, so a fresh downloader asks the server again.
			if (fileSize == 0) {
				fetchFileSize();
			}
			System.out.println("第二次初始化....文件大小。。" + fileSize);
			// Each saved record carries the bytes written so far; startDownload restarts each
			// thread at startPos plus that count.
			threadInfos = dao.getInfos(song.getUrl());
			int size = 0;
			int temp = 0;
			// The sum of (end - start + 1) over the ranges in the example above gives 333 + 333 +
			// 334 = 1000.
			for (DownloadInfo info : threadInfos) {
				temp = temp + info.getCompleteSize();
				size = size + (info.getEndPos() - info.getStartPos() + 1);
			}
			return new DownloadProgress(size, temp, song.getUrl());
		}
	}

	/**
	 * Like prepare, but the fresh path stores the given size instead of asking the server, so it
	 * splits and saves ranges for whatever size it receives.
	 */
	public DownloadProgress prepareWithSize(int fileSize) {
		this.fileSize = fileSize;
		if (hasRecord(song.getUrl())) {
			System.out.println("第一次初始化....文件大小。。" + fileSize);
			rangeSize = fileSize / threadCount;
			System.out.println("range is:" + rangeSize);
			threadInfos = new ArrayList<DownloadInfo>();
			for (int i = 0; i < threadCount - 1; i++) {
				DownloadInfo info = new DownloadInfo(i, i
						* rangeSize, (i + 1) * rangeSize - 1, 0, song.getUrl());
				System.out.println("set threaid：" + info.getThreadId()
						+ "startPos:" + info.getStartPos() + "endPos:" + info.getEndPos()
						+ "CompeleteSize:" + info.getCompleteSize() + "url:"
						+ info.getUrl());
				threadInfos.add(info);
			}
			DownloadInfo info = new DownloadInfo(threadCount - 1,
					(threadCount - 1) * rangeSize, fileSize - 1, 0, song.getUrl());
			System.out.println("set threaid：" + info.getThreadId()
					+ "startPos:" + info.getStartPos() + "endPos:" + info.getEndPos()
					+ "CompeleteSize:" + info.getCompleteSize() + "url:"
					+ info.getUrl());
			threadInfos.add(info);
			dao.saveInfos(threadInfos, context);
			return new DownloadProgress(fileSize, 0, song.getUrl());
		} else {
			// This tests the parameter, which shadows the field; fetchFileSize writes the field,
			// which the log line and the threads read.
			if (fileSize == 0) {
				fetchFileSize();
			}
			System.out.println("第二次初始化....文件大小。。" + this.fileSize);
			threadInfos = dao.getInfos(song.getUrl());
			int size = 0;
			int temp = 0;
			for (DownloadInfo info : threadInfos) {
				temp = temp + info.getCompleteSize();
				size = size + (info.getEndPos() - info.getStartPos() + 1);
			}
			return new DownloadProgress(size, temp, song.getUrl());
		}
	}

	/**
	 * 获取文件大小
	 */
	private void fetchFileSize() {
		// Any exception, such as a malformed url or no connection within 5 seconds, leaves
		// fileSize as it was and only closes the loading dialog.
		try {
			URL url = new URL(song.getUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");

			// Any status other than 200 or 206 also leaves fileSize unchanged.
			if (conn.getResponseCode() == 200
					|| conn.getResponseCode() == 206) {
				// getContentLength returns -1 when the server sends no length. The warning below
				// covers that case and resets fileSize to 0.
				fileSize = conn.getContentLength();
				Log.e("BIG", "得到文件大小");
				if (fileSize <= 0) {
					fileSize = 0;
					Toast.makeText(context, "网络故障,无法获取文件大小.", Toast.LENGTH_SHORT).show();
				}
				// The directory is made here because RandomAccessFile creates the file but not its
				// parent folders.
				File dir = new File(saveDir);
				if (!dir.exists()) {
					boolean b = dir.mkdirs();
					if (b)
						System.out.println("mkdirs success.");
				}
				// 关闭资源
				conn.disconnect();
			}
		} catch (Exception e) {
			LoadingDialog.dismissProgress();
			System.out.println("初始化有问题");
		}
	}
	
	/**
	 * Must follow prepare or prepareWithSize; without threadInfos it does nothing.
	 */
	public void startDownload() {

		if (threadInfos == null) {
			return;
		}
		System.out.println("infos is not null");
		// A second call while running starts no extra threads, which would write the same ranges
		// twice; it only closes the loading dialog.
		if (state == STATE_DOWNLOADING) {
			LoadingDialog.dismissProgress();
		} else {
			state = STATE_DOWNLOADING;
			// Re-arms the one-time failure report for this run.
			errorReported = true;
			// Only the two files named in AppConstants have their state mirrored into
			// DownloadState; other songs keep it only here.
			if(song.getFileName().equals(AppConstants.FILE_NAME_ONE )){
				DownloadState.fileOneState = state;
			}else if(song.getFileName().equals(AppConstants.FILE_NAME_TWO)){
				DownloadState.fileTwoState = state;
			}
			// 生成与下载记录数量相当的线程
			for (DownloadInfo info : threadInfos) {
				// One thread per saved record, each resuming from the bytes it already completed.
				downloadThread = new DownloadThread(info.getThreadId(),
						info.getStartPos(), info.getEndPos(), info.getCompleteSize(), info.getUrl(),context);
				// 7 is above Thread.NORM_PRIORITY, which is 5.
				downloadThread.setPriority(7);
				downloadThread.start();
			}
		}

	}

	/**
	 * Removes the saved records for path through Dao and interrupts the last started thread; state
	 * is left unchanged.
	 */
	public void deleteTask(String path) {
		dao.delete(path);
		if (downloadThread != null) {
			downloadThread.interrupt();
		}
		System.out.println("delete=================");
	}

	/**
	 * Threads see the new state only at their next chunk; since each written chunk's count is
	 * already saved, a later prepare and startDownload resume from there.
	 */
	public void pauseDownload() {
		state = STATE_PAUSED;
		if(song.getFileName().equals(AppConstants.FILE_NAME_ONE )){
			DownloadState.fileOneState = state;
		}else if(song.getFileName().equals(AppConstants.FILE_NAME_TWO)){
			DownloadState.fileTwoState = state;
		}
	}

	/**
	 * Stops threads the same way as pauseDownload; the two differ only in the value left in state
	 * and DownloadState.
	 */
	public void resetDownload() {
		state = STATE_RESET;
		System.out.println("reset=================");
		if(song.getFileName().equals(AppConstants.FILE_NAME_ONE )){
			DownloadState.fileOneState = state;
		}else if(song.getFileName().equals(AppConstants.FILE_NAME_TWO)){
			DownloadState.fileTwoState = state;
		}
	}

	/**
	 * 文件是否有下载记录
	 * 
	 * @param urlstr
	 * @return
	 */
	private boolean hasRecord(String urlstr) {
		return dao.isNew(urlstr);
	}

	/**
	 * 判断版本
	 * 
	 * @return
	 */
	private int getSdkVersion() {
		// Build.VERSION.SDK is a string; one that does not parse yields 0, which run treats as
		// below 21.
		int sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
			System.out.println("获取版本失败");
		}
		return sdkVersion;
	}

	/**
	 * Fetches one inclusive byte range into the shared save file, reading the outer downloader's
	 * state, fileSize, songType, errorReported, dao and handler, which all threads of one
	 * FileDownloader share.
	 */
	public class DownloadThread extends Thread {
		private int threadId;
		private int startPos;
		private int endPos;
		private int completedSize;
		private String url;
		private Context context;

		/**
		 * 
		 * @param threadId
		 *            线程ID
		 * @param startPos
		 *            开始点
		 * @param endPos
		 *            结束点
		 * @param completedSize
		 *            已完成的大小
		 * @param url
		 *            下载URL
		 */
		public DownloadThread(int threadId, int startPos, int endPos,
				int completedSize, String url, Context context) {
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.completedSize = completedSize;
			this.url = url;
			this.context = context;
		}

		@Override
		public void run() {
			RandomAccessFile randOut = null;
			InputStream inStream = null;
			// All threads of a song open the same file, named by DownloadState.getSaveFileName;
			// they never overlap because each writes only its own range.
			File saveFile = new File(saveDir,
					DownloadState.getSaveFileName(song.getFileName()));
			HttpURLConnection conn = null;
			try {
				URL url = new URL(this.url);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5 * 1000);
				conn.setRequestMethod("GET");
				conn.setUseCaches(true);
				// Requests only the bytes not yet written: in the 1000-byte split, thread 1 with
				// 100 bytes done sends bytes=433-665.
				conn.setRequestProperty("Range", "bytes=" + (startPos + completedSize) + "-"
						+ endPos);// 设置获取实体数据的范围
				System.out.println("responseCode:" + conn.getResponseCode());
				// 206 means the server honoured the range; a plain 200 sends the whole file from
				// byte 0, usable only when this range also starts at 0.
				if (conn.getResponseCode() == 206
						|| (conn.getResponseCode() == 200 && startPos + completedSize == 0)) {

					// Mode rwd writes each change to the file's content to storage synchronously,
					// and seek puts this thread's bytes at its own offset.
					randOut = new RandomAccessFile(saveFile, "rwd");
					randOut.seek(startPos + completedSize);
					inStream = conn.getInputStream();
					byte[] buffer = new byte[1024 * 100];
					int length = 0;
					int sdkVersion = getSdkVersion();
					String sdkVersionStr;
					// The pause per chunk depends on file size and is much shorter on SDK 21 and
					// later: a 5 MB file gets 3 ms there and 200 ms below. A size of exactly 1 MB
					// matches no bucket and keeps 0.
					boolean sleepChunk = true;
					long sleepTime = 0;
					// 如果是android5.0的系统
					if (sdkVersion >= 21) {
						sdkVersionStr = "5.0+的手机系统";
						if (fileSize > 10 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 1;
						} else if (fileSize <= 10 * 1024 * 1024
								&& fileSize >= 2 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 3;
						} else if (fileSize < 2 * 1024 * 1024
								&& fileSize > 1 * 1024 * 1024) {
							SystemClock.sleep(10);
							sleepChunk = true;
							sleepTime = 6;
						} else if (fileSize < 1 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 9;
						}
					} else {// 如果是android5.0以下的系统
						sdkVersionStr = "低于5.0的手机系统";
						if (fileSize > 10 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 100;
						} else if (fileSize <= 10 * 1024 * 1024
								&& fileSize >= 2 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 200;
						} else if (fileSize < 2 * 1024 * 1024
								&& fileSize > 1 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 300;
						} else if (fileSize < 1 * 1024 * 1024) {
							sleepChunk = true;
							sleepTime = 400;
						}
					}
					System.out.println("手机系统版本===" + sdkVersionStr);

					// Each read returns at most 100 KB; -1 comes once the response body for the
					// requested range is exhausted.
					while ((length = inStream.read(buffer, 0, buffer.length)) != -1) {
						// Checked before writing, so the chunk just read is dropped uncounted and
						// a resume requests those bytes again.
						if (state == STATE_PAUSED || state == STATE_RESET) {
							if (inStream != null) {
								inStream.close();
							}
							if (randOut != null) {
								randOut.close();
							}
							if (conn != null) {
								conn.disconnect();
							}
							return;
						}
						// The network is checked for every chunk, not only when a read fails.
						if (NetworkUtil.isNetworkAvailable(context)) {
							DownloadState.downloadRunning = true;
							DownloadState.currentState = state;
							// sleepChunk starts true, so the first chunk is written without
							// waiting and every later one waits sleepTime ms.
							if (sleepChunk) {
								sleepChunk = false;
							} else {
								SystemClock.sleep(sleepTime);
							}
							if (songType == 0 || songType == 1) {
								randOut.write(buffer, 0, length);
								completedSize += length;
								// Saving after every chunk keeps the stored completed size equal
								// to the bytes written, which a resume relies on.
								dao.updateInfo(threadId, completedSize, this.url, context);
								// arg1 is the chunk length so the receiver can add up progress;
								// arg2 is the whole file size.
								Message msg = Message.obtain();
								msg.what = 1;
								msg.obj = this.url;
								msg.arg1 = length;
								msg.arg2 = fileSize;
								msg.getData().putSerializable("downloadSongs",
										song);
								handler.sendMessage(msg);
							} else if (songType == 2 || songType == 4
									|| songType == -1) {
								randOut.write(buffer, 0, length);
								completedSize += length;
								dao.updateInfo(threadId, completedSize, this.url, context);
								Message msg = Message.obtain();
								msg.what = 2;
								msg.obj = this.url;
								msg.arg1 = length;
								msg.getData().putSerializable("downloadSongs",
										song);
								handler.sendMessage(msg);
							}
						} else {
							// Only the first thread to see the loss reports it; every thread
							// stops, so no chunk is dropped and a resume asks for it again.
							if (errorReported) {
								errorReported = false;
								DownloadState.downloadRunning = false;
								Log.e("xxx", "...没网了。。。。");
								DownloadState.currentState = state;
								// A FileState with state 3 goes to DownloadService under the
								// setState flag to mark this song failed.
								Intent intent = new Intent();
								intent.setClass(context, DownloadService.class);
								intent.putExtra("flag", "setState");
								FileState fileState = new FileState();
								fileState
										.setState(3);
								intent.putExtra("fileState", fileState);
								intent.putExtra("downloadsong", song);
								context.startService(intent);
								inStream.close();
								randOut.close();
								conn.disconnect();
								LoadingDialog.dismissProgress();
								return;
							}
							// Threads that see the loss after the first report just stop; the
							// finally block closes their streams.
							return;
						}
					}
					System.out.println("threadid:线程关闭" + threadId
							+ "is over");
				} else {
					System.out.println("下载有问题1");
					// Any other status code, or 200 for a range not starting at 0, marks the song through
					// CustomMixAudioIfcImpl and tells DownloadService, once per task.
					if (errorReported) {
						errorReported = false;
						LoadingDialog.dismissProgress();
						CustomMixAudioIfcImpl dao = new CustomMixAudioIfcImpl(context, "Audio4.db");
						dao.updateContentStatus(song, 4, 1);
						DownloadState.downloadRunning = false;
						DownloadState.currentState = state;
						Intent intent = new Intent();
						intent.setClass(context, DownloadService.class);
						intent.putExtra("flag", "setState");
						FileState fileState = new FileState();
						fileState
								.setState(3);
						intent.putExtra("fileState", fileState);
						intent.putExtra("downloadsong", song);
						context.startService(intent);
					}
				}
			} catch (Exception e) {
				// Any failure in connecting, reading, writing or saving ends here and is reported
				// like a bad status, once per run.
				e.printStackTrace();
				if (errorReported) {
					errorReported = false;
					LoadingDialog.dismissProgress();
					System.out.println("下载有问题2");
					CustomMixAudioIfcImpl dao = new CustomMixAudioIfcImpl(context, "Audio4.db");
					dao.updateContentStatus(song, 4, 1);
					DownloadState.downloadRunning = false;
					DownloadState.currentState = state;
					Intent intent = new Intent();
					intent.setClass(context, DownloadService.class);
					intent.putExtra("flag", "setState");
					FileState fileState = new FileState();
					fileState
							.setState(3);
					intent.putExtra("fileState", fileState);
					intent.putExtra("downloadsong", song);
					context.startService(intent);
				}
				
			} finally {
				// Runs after every path, including the early returns; closing a stream already
				// closed there has no effect.
				System.out.println("finally:。。。。。。");
				try {
					if (inStream != null) {
						inStream.close();
					}
					if (randOut != null) {
						randOut.close();
					}
					if (conn != null) {
						conn.disconnect();
					}
				} catch (Exception e) {
					// A failure while closing also marks the song through CustomMixAudioIfcImpl,
					// without any DownloadService report.
					e.printStackTrace();
					CustomMixAudioIfcImpl dao = new CustomMixAudioIfcImpl(context, "Audio4.db");
					dao.updateContentStatus(song, 4, 1);
					LoadingDialog.dismissProgress();
				}
			}
		}
	}
}
