/*
 * Downloads one song's file over HTTP in byte-range blocks, with one worker thread per block. Each
 * worker writes its block into the same file at its offset and saves its progress through Dao, so
 * a later run can resume. A caller first builds or reloads the block list in infos, either with
 * getDownloaderInfors (which asks the server for the size) or with getDownloaderInfors2 (which
 * takes the size it is given). download() then starts a MyThread for each block; workers read the
 * shared state field between reads, so pause() and reset() stop them. Each written chunk is
 * reported to mHandler as a Message, and a failure is reported once per download() run, guarded by
 * isfirsterror, through an intent to DownloadService.
 */
package com.garberia.hypnotherapist.util.dowmmusic.uploader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.dialog.MyProgressBarDialogUtil;
import com.garberia.hypnotherapist.util.dowmmusic.dao.Dao;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.dowmmusic.entity.LoadInfo;
import com.garberia.hypnotherapist.util.dowmmusic.entity.Statedownload;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.web.CheckNetwork;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载器
 * 
 */
public class Downloader {
	/**
	 * Holds the per-block rows keyed by URL; isFirst also queries it.
	 */
	private Dao dao;
	/**
	 * Set by init() or getDownloaderInfors2, and also used by the workers to choose their throttle
	 * delay and as arg2 in what 1 messages.
	 */
	private int fileSize;// 所要下载的文件的大小
	private List<DownloadInfo> infos;// 存放下载信息类的集合
	private static final int INIT = 1;// 定义三种下载的状态：初始化状态，正在下载状态，暂停状态
	private static final int DOWNLOADING = 2;
	private static final int PAUSE = 3;
	/**
	 * Read by every worker before each write, so setting it to PAUSE or INIT stops them at their
	 * next read.
	 */
	public int state = INIT;// 当前下载器的初始化状态为初始化状态
	private int threadCount;// 下载线程的个数
	/**
	 * Reassigned for each block in download(), so it refers only to the last thread started, which
	 * is the one delete() interrupts.
	 */
	private MyThread downThread;// 下载的线程
	private String savePath;// 文件的保存路径
	private Song nowdownloadSongs = null;
	private Handler mHandler;
	/**
	 * Bytes per block except the last; set only when blocks are split afresh.
	 */
	private int range;
	private Context context;
	/**
	 * Copied from the song's type; it decides whether workers send what 1 or what 2 messages.
	 */
	private int downType=0;
	/**
	 * Shared by all workers of this Downloader: the first one to hit a failure clears it and sends
	 * the single error report, and download() sets it back to true.
	 */
	private boolean isfirsterror = true;

	public Downloader(Song nowdownloadSongs, String savePath, int threadCount,
			Context context, Handler mHandler) {// 构造函数
		this.nowdownloadSongs = nowdownloadSongs;// 赋值要下载的歌曲

		this.savePath = savePath;// 赋值文件保存的路径
		this.threadCount = threadCount;// 赋值下载的线程的个数
		this.context = context;
		this.mHandler = mHandler;
		downType = nowdownloadSongs.getType();
		dao = new Dao(context);// 通过context 创建dao对象实例，用于保存下载信息
	}

	public boolean isdownloading() {// 当前状态是否为正在下载的方法
		System.out.println("正在下载。。。。"+state+"===2");
		return state == DOWNLOADING;
	}

	public boolean isPause() {// 当前状态时候为暂停状态的方法
		return state == PAUSE;
	}

	/**
	 * Zero both before init() has run and after init() found no usable length.
	 */
	public boolean isFilesizeNone() {// 当服务器的文件大小为0是返回true
		return fileSize == 0;
	}

	public LoadInfo getDownloaderInfors() {// 得到下载器的下载信息，LoadInfo用于保存所下载文件基本信息类
		// isFirst returns dao.isHasInfors; when it is true the blocks are split and saved afresh,
		// otherwise the saved rows for this URL are reloaded.
		if (isFirst(nowdownloadSongs.getUrl())) {// 判断当前的url，是否有下载记录
			init();
			// Without a size no block is computed or saved.
			if (isFilesizeNone()) {
				return new LoadInfo(0, 0, nowdownloadSongs.getUrl());
			}
			System.out.println("第一次初始化....文件大小。。" + fileSize);
			// With fileSize 1000 and threadCount 3, range is 333, so the loop gives blocks 0–332
			// and 333–665, and the last block starts at 666 and runs to fileSize. A threadCount of
			// 0 makes this division throw.
			range = fileSize / threadCount;// 得到每个线程所要下载文件的长度
			System.out.println("range is:" + range);
			infos = new ArrayList<DownloadInfo>();
			for (int i = 0; i < threadCount - 1; i++) {// 循环存放每个线程下载信息的
				DownloadInfo info = new DownloadInfo(i, i * range, (i + 1)
						* range - 1, 0, nowdownloadSongs.getUrl());
	
				System.out.println("11111111111set threaid：" + info.getThreadId()
						+ "startPos:" + info.getStartPos() + "endPos:"
						+ info.getEndPos() + "CompeleteSize:"
						+ info.getCompeleteSize() + "url:" + info.getUrl());
				infos.add(info);
			}
			DownloadInfo info = new DownloadInfo(threadCount - 1, (threadCount - 1)
							* range, fileSize, 0, nowdownloadSongs.getUrl());

			System.out.println("set threaid：" + info.getThreadId() + "startPos:"
					+ info.getStartPos() + "endPos:" + info.getEndPos()
					+ "CompeleteSize:" + info.getCompeleteSize() + "url:"
					+ info.getUrl());
			infos.add(info);

			// Each block is saved with zero progress; workers later update their row by threadId
			// and URL through dao.updataInfos.
			dao.saveInfos(infos, context);
			LoadInfo loadInfo = new LoadInfo(fileSize, 0, nowdownloadSongs.getUrl());// 下载器信息的记录类赋值对象
			return loadInfo;
		} else {// 如果依然存在下载信息，获取之前保存的信息

			// The reload path still needs fileSize for throttling and messages, so the server is
			// asked only when the size is still unknown.
			if (fileSize == 0) {
				init();
			}
			System.out.println("第二次初始化....文件大小。。" + fileSize);
			infos = dao.getInfos(nowdownloadSongs.getUrl());// 得到所下载文件的保存到数据库中的信息
			int size = 0;
			int completeSize = 0;
			for (DownloadInfo info : infos) {
				completeSize += info.getCompeleteSize();// 统计现在已经完成的进度
				// The total is rebuilt as the sum of endPos - startPos + 1 over the saved blocks;
				// blocks 0–499 with 200 done and 500–999 with 100 done give size 1000 and
				// completeSize 300.
				size = size + info.getEndPos() - info.getStartPos() + 1;//计算要下载的文件的大小
			}
			LoadInfo loadInfo = new LoadInfo(size, completeSize,
					nowdownloadSongs.getUrl());
			return loadInfo;
		}
	}
	
	
	/**
	 * Works like getDownloaderInfors, but a fresh split uses the caller's size instead of asking
	 * the server, and on reload init() runs only when the given size is 0.
	 */
	public LoadInfo getDownloaderInfors2(int filesize) {// 得到下载器的下载信息，LoadInfo用于保存所下载文件基本信息类
		fileSize=filesize;
		if (isFirst(nowdownloadSongs.getUrl())) {// 判断当前的url，是否有下载记录
			
			System.out.println("第一次初始化....文件大小。。" + fileSize);
			range = fileSize / threadCount;// 得到每个线程所要下载文件的长度
			System.out.println("range is:" + range);
			infos = new ArrayList<DownloadInfo>();
			for (int i = 0; i < threadCount - 1; i++) {// 循环存放每个线程下载信息的
				DownloadInfo info = new DownloadInfo(i, i * range, (i + 1)
						* range - 1, 0, nowdownloadSongs.getUrl());
				/** 获取每个线程所要下载的区块范围 */
				System.out.println("set threaid：" + info.getThreadId()
						+ "startPos:" + info.getStartPos() + "endPos:"
						+ info.getEndPos() + "CompeleteSize:"
						+ info.getCompeleteSize() + "url:" + info.getUrl());
				infos.add(info);
			}
			/** 获取最后一个线程所要下载的区块范围 */
			DownloadInfo info = new DownloadInfo(threadCount - 1, (threadCount - 1)
							* range, fileSize, 0, nowdownloadSongs.getUrl());

			System.out.println("set threaid：" + info.getThreadId() + "startPos:"
					+ info.getStartPos() + "endPos:" + info.getEndPos()
					+ "CompeleteSize:" + info.getCompeleteSize() + "url:"
					+ info.getUrl());
			infos.add(info);

			dao.saveInfos(infos, context);
			LoadInfo loadInfo = new LoadInfo(fileSize, 0, nowdownloadSongs.getUrl());// 下载器信息的记录类赋值对象
			return loadInfo;
		} else {// 如果依然存在下载信息，获取之前保存的信息

			if (fileSize == 0) {
				init();
			}
			System.out.println("第二次初始化....文件大小。。" + fileSize);
			infos = dao.getInfos(nowdownloadSongs.getUrl());// 得到所下载文件的保存到数据库中的信息
			int size = 0;
			int completeSize = 0;
			for (DownloadInfo info : infos) {
				completeSize += info.getCompeleteSize();// 统计现在已经完成的进度
				size = size + info.getEndPos() - info.getStartPos() + 1;//计算要下载的文件的大小
			}
			LoadInfo loadInfo = new LoadInfo(size, completeSize,
					nowdownloadSongs.getUrl());
			return loadInfo;
		}
	}

	/**
	 * fileSize stays unchanged if the response is neither 200 nor 206 or the request throws.
	 * getContentLength returns -1 when the length is unknown, which is stored as 0 and reported by the toast.
	 */
	private void init() {// 获取连接文件的大小信息
		try {
			URL url = new URL(nowdownloadSongs.getUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 打开连接
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			// getResponseCode sends the request; the size is read only from a 200 or 206 response.
			if (conn.getResponseCode() == 200 || conn.getResponseCode() == 206) {
				fileSize = conn.getContentLength();// 得到文件的长度
				Log.e("BIG","得到文件大小");
				if (fileSize <= 0) {
					fileSize = 0;
					Toast.makeText(context, "网络故障,无法获取文件大小.", Toast.LENGTH_SHORT).show();
				}
				// The save directory is created here, so a worker's RandomAccessFile can later
				// open its file inside it.
				File dir = new File(savePath);// 判断保存目录是否存在
				if (!dir.exists()) {
					if (dir.mkdirs())
						System.out.println("mkdirs success.");
				}
				conn.disconnect();
			}
		} catch (Exception e) {
			// Any failure, including a malformed URL, only closes the progress dialog and leaves
			// fileSize as it was.
			MyProgressBarDialogUtil.dismiss();
			System.out.println("初始化有问题");
		}
	}

	public void download() {// 开始下载
		// Needs infos from one of the getDownloaderInfors methods first; otherwise nothing
		// happens.
		if (infos != null) {
			System.out.println("infos is not null");
			if (state == DOWNLOADING) {

				// A second call while downloading starts no more threads and only closes the
				// progress dialog.
				MyProgressBarDialogUtil.dismiss();
			} else {
				state = DOWNLOADING;
				// Re-arms the single error report for this run.
				isfirsterror = true;
				// The two mix songs also mirror their state into static Statedownload fields, as
				// pause() and reset() do.
				if(nowdownloadSongs.getName().equals(Constant.mix30)){
					Statedownload.nowBoneDownState = DOWNLOADING;
				}else if(nowdownloadSongs.getName().equals(Constant.mix60)){
					Statedownload.nowBoneDownState1 = DOWNLOADING;
				}
				
				// Each block gets its own thread at priority 7, resuming from its saved
				// compeleteSize.
				for (DownloadInfo info : infos) {// 开始各个线程的下载
					downThread = new MyThread(info.getThreadId(),
							info.getStartPos(), info.getEndPos(),
							info.getCompeleteSize(), info.getUrl(), context);
					downThread.setPriority(7);
					downThread.start();
				}
			}
		}
	}

	public void delete(String urlstr) {
		// Removes the saved rows for urlstr, then interrupts downThread if a thread has been
		// started.
		dao.delete(urlstr);
		if(downThread!=null){
			downThread.interrupt();
		}
		System.out.println("delete=================");
	}

	public void pause() {// 将状态设置为暂停
		// Workers see PAUSE at their next read, close their streams and return; their saved
		// compeleteSize lets a later download() continue each block.
		state = PAUSE;
		if(nowdownloadSongs.getName().equals(Constant.mix30)){
			Statedownload.nowBoneDownState = state;
		}else if(nowdownloadSongs.getName().equals(Constant.mix60)){
			Statedownload.nowBoneDownState1 = state;
		}
	
	}

	public void reset() {// 重置下载状态
		// INIT stops running workers in the same way as PAUSE.
		state = INIT;
		System.out.println("reset=================");
		if(nowdownloadSongs.getName().equals(Constant.mix30)){
			Statedownload.nowBoneDownState = state;
		}else if(nowdownloadSongs.getName().equals(Constant.mix60)){
			Statedownload.nowBoneDownState1 = state;
		}
	
	}

	private boolean isFirst(String urlstr) {// 判断是否是第一次下载
		return dao.isHasInfors(urlstr);
	}

	/** 下载的线程 */
	public class MyThread extends Thread {
		private int threadId;
		private int startPos;
		private int endPos;
		/**
		 * Bytes of this block already written; it starts from the saved value and grows with each
		 * write.
		 */
		private int compeleteSize;
		private String urlstr;
		private Context context;

		/**
		 * 
		 * @param threadId
		 *            线程的id
		 * @param startPos
		 *            开始点
		 * @param endPos
		 *            结束点
		 * @param compeleteSize
		 *            完成度
		 * @param urlstr
		 *            下载地址
		 * @param context
		 *            上下文句柄
		 */
		public MyThread(int threadId, int startPos, int endPos,
				int compeleteSize, String urlstr, Context context) {
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.compeleteSize = compeleteSize;
			this.urlstr = urlstr;
			this.context = context;
		}

		@Override
		public void run() {// 线程执行下载任务
			HttpURLConnection conn = null;
			RandomAccessFile output = null;
			InputStream inStream = null;
			// Every block writes into this same file, whose name comes from
			// Statedownload.isHaveMP3.
			File file = new File(savePath,Statedownload.isHaveMP3(nowdownloadSongs.getName()));
			try {
				URL url = new URL(urlstr);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setUseCaches(true);
				/*
				 * ** 设置每个线程下载文件的区间 **
				 */
				conn.setRequestProperty("Range", "bytes=" + (startPos + compeleteSize) + "-" + endPos);
				System.out.println("responseCode:" + conn.getResponseCode());
				// The Range header asks for bytes from startPos + compeleteSize to endPos, so a
				// resumed block continues where it stopped: block 333–665 with 100 done requests
				// bytes=433-665 and seeks to 433 below.
				if (conn.getResponseCode() == 206 || (conn.getResponseCode() == 200 && startPos + compeleteSize == 0 && endPos >= fileSize - 1)) {
					// Mode rwd makes each write of file content reach storage synchronously.
					output = new RandomAccessFile(file, "rwd");
					// The seek matches the Range start; a 200 response is accepted only when this
					// block starts at byte 0 and covers the whole file.
					output.seek(startPos + compeleteSize);// 找到对应的区域

					inStream = conn.getInputStream();
					// A read returns at most 100 KB, so arg1 in a message is at most 102400.
					byte[] buffer = new byte[1024 * 100];
					int version = getVersion();
					String vers="手机系统版本===";
					if(version>=21){vers+="5.0+的手机系统";}else{vers+="低于5.0的手机系统";}
					System.out.println(vers);
					boolean isfirstdown = true;
					// The delay between writes depends on SDK level and fileSize: on SDK 21 or
					// later it is 1, 3, 6 or 9 ms from the largest to the smallest file, otherwise
					// 100 to 400 ms; a 5 MB file waits 3 or 200 ms. A fileSize of exactly
					// 1024*1024 matches no branch and keeps 0.
					int sleeptime = 0;
					if (version >= 21) {

						if (fileSize > 10 * 1024 * 1024) {
							sleeptime = 1;
						} else if (fileSize <= 10 * 1024 * 1024
								&& fileSize >= 2 * 1024 * 1024) {
							sleeptime = 3;
						} else if (fileSize < 2 * 1024 * 1024
								&& fileSize > 1024 * 1024) {
							// Besides setting 6 ms, this case also waits 10 ms once before the
							// first read.
							SystemClock.sleep(10);
							sleeptime = 6;
						} else if (fileSize < 1024 * 1024) {

							sleeptime = 9;

						}
					} else {
						if (fileSize > 10 * 1024 * 1024) {
							sleeptime = 100;
						} else if (fileSize <= 10 * 1024 * 1024
								&& fileSize >= 2 * 1024 * 1024) {
							sleeptime = 200;
						} else if (fileSize < 2 * 1024 * 1024
								&& fileSize > 1024 * 1024) {
							sleeptime = 300;
						} else if (fileSize < 1024 * 1024) {
							sleeptime = 400;

						}

					}
					int len;
					// read returns -1 at the end of this block's range, which ends the loop
					// normally.
					while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
						
						// Checked after a chunk is read but before it is written, so that chunk is
						// dropped and the saved compeleteSize still points at its start.
						if (state == PAUSE || state == INIT) {
							if (inStream != null) {
								inStream.close();
							}
							if (output != null) {
								output.close();
							}
							if (conn != null) {
								conn.disconnect();
							}
							return;
						}
						// The network is checked for each chunk; while it is up, the shared flags
						// record that along with the current state.
						if (CheckNetwork.isNetworkAvailable(context)) {
							Statedownload.haveInternet = true;
							Statedownload.havesate = state;
						} else {
							// isfirsterror belongs to the Downloader, not the thread, so only the
							// first thread that loses the network reports it. Every thread stops,
							// so no read data is dropped and a resume asks for it again.
							if (isfirsterror) {
								isfirsterror = false;
								Statedownload.haveInternet = false;
								Log.e("xxx", "...没网了。。。。");
								Statedownload.havesate = state;
								Intent intent = new Intent();
								intent.setClass(context, DownloadService.class);
								intent.putExtra("flag", "setState");
								FileState Downfile = new FileState();
								Downfile.setState(3);
								intent.putExtra("fileState", Downfile);
								intent.putExtra("downloadsong",
										nowdownloadSongs);
								context.startService(intent);

								inStream.close();
								output.close();
								conn.disconnect();
								MyProgressBarDialogUtil.dismiss();

								return;
							}
							// 没网时本次读取的数据不写入
							return;
						}

						// The first chunk is written at once; each later one waits sleeptime ms.
						if (isfirstdown) {
							isfirstdown = false;
						} else {

							SystemClock.sleep(sleeptime);
						}
						if(downType==0||downType==1){
							// The chunk is written before progress is saved, so a saved
							// compeleteSize never counts bytes that were not written.
							output.write(buffer, 0, len);
							compeleteSize += len;
							// 保存下载进度
							dao.updataInfos(threadId, compeleteSize, urlstr, context);
							Message message = Message.obtain();
							message.what = 1;
							message.obj = urlstr;
							message.arg1 = len;// len 本次读取的长度
							message.arg2 = fileSize;// 文件总大小
							message.getData().putSerializable("downloadSongs",
									nowdownloadSongs);
							// Sent from this worker thread; mHandler handles it on the thread of
							// its own Looper.
							mHandler.sendMessage(message);// 将下载结果返回给主线程
						}else  if(downType==2||downType==4||downType==-1){
							
							output.write(buffer, 0, len);
							compeleteSize += len;
							// 保存下载进度
							dao.updataInfos(threadId, compeleteSize, urlstr, context);
							Message message = Message.obtain();
							// Unlike what 1 messages, these carry no fileSize in arg2.
							message.what = 2;
							message.obj = urlstr;
							message.arg1 = len;// len 本次读取的长度
							message.getData().putSerializable("downloadSongs",
									nowdownloadSongs);
							mHandler.sendMessage(message);// 将下载结果返回给主线程。
						}
					
					}
					System.out.println("threadid:线程关闭" + threadId + "is over");
				} else {
					// Any response other than 206, or a 200 that does not cover the whole file, is
					// handled as a failure.
					System.out.println("下载有问题1");
					// Only the first failing worker of this run reports: it marks the song in
					// Audio4.db through UpdateSongStatus(song, 4, 1), flags the network as lost
					// and sends DownloadService a setState intent with FileState state 3.
					if(isfirsterror){
						isfirsterror = false;
						MyProgressBarDialogUtil.dismiss();
						// 更新数据库里面的歌曲状态
						SongIfc songIfc = new SongIfcImpl(context, "Audio4.db");
						songIfc.UpdateSongStatus(nowdownloadSongs,4, 1);
						Statedownload.haveInternet = false;
						Statedownload.havesate = state;
						Intent intent = new Intent();
						intent.setClass(context, DownloadService.class);
						intent.putExtra("flag", "setState");
						FileState Downfile = new FileState();
						Downfile.setState(3);
						intent.putExtra("fileState", Downfile);
						intent.putExtra("downloadsong",
								nowdownloadSongs);
						context.startService(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception during the request or the loop gets the same single report as a
				// bad response.
				if(isfirsterror){
					isfirsterror = false;
					MyProgressBarDialogUtil.dismiss();
					System.out.println("下载有问题2");
					// 更新数据库里面的歌曲状态
					SongIfc songIfc = new SongIfcImpl(context, "Audio4.db");
					songIfc.UpdateSongStatus(nowdownloadSongs,4, 1);
					Statedownload.haveInternet = false;
					Statedownload.havesate = state;
					Intent intent = new Intent();
					intent.setClass(context, DownloadService.class);
					intent.putExtra("flag", "setState");
					FileState Downfile = new FileState();
					Downfile.setState(3);
					intent.putExtra("fileState", Downfile);
					intent.putExtra("downloadsong",
							nowdownloadSongs);
					context.startService(intent);
				}

			} finally {
				System.out.println("finally:。。。。。。");
				// Runs on every exit, including the early returns inside the loop; a failure while
				// closing also updates the song status.
				try {
					if (inStream != null) {
						inStream.close();
					}
					if (output != null) {
						output.close();
					}
					if (conn != null) {
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// 更新数据库里面的歌曲状态
					SongIfc songIfc = new SongIfcImpl(context, "Audio4.db");
					songIfc.UpdateSongStatus(nowdownloadSongs,4, 1);
					MyProgressBarDialogUtil.dismiss();
				}

			}
		}
	}

	/**
	 * Parses the Build.VERSION.SDK string; if parsing fails it returns 0, which selects the
	 * below-21 delays.
	 */
	private int getVersion() {
		int SDK_INT = 0;
		try {
			SDK_INT = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			System.out.println("获取版本失败");
		}
		return SDK_INT;
	}
}
