/*
 * Uploads a local audio file chunk by chunk, one chunk per round trip, and reports progress and
 * results to a Handler. prepareUpload reads or creates the saved range record through the Dao and
 * must run before resumeUpload, which marks the uploader as uploading and starts one
 * UploadRangeThread per range. Each thread registers a receiver for the "uploads" action and sends
 * the first Base64 chunk, resuming from the saved offset, chunk index and server file name. Here
 * each later chunk is sent from onReceive only after a what 0 answer, so the chain advances
 * through uploadedBytes, chunkIndex and serviceFileName, which the threads and receiver share.
 * Answers 1 and 3, and 2 while the network is up, end the chain, clear the saved index and name,
 * and stop UploadService; while paused, each step sends nothing.
 */
package com.garberia.hypnotherapist.util.uploadmusic.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.AudioUploader;
import com.garberia.hypnotherapist.util.uploadmusic.dao.Dao;
import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadFile;
import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.uploadmusic.entity.LoadInfo;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件逻辑类
 */
public class SongUploader {
	/**
	 * Byte ranges for this file, filled by prepareUpload from the Dao record or built fresh;
	 * resumeUpload starts nothing while it is null.
	 */
	private List<DownloadInfo> uploadRanges;
	private int threadCount;
	/**
	 * Set from FileInputStream.available() in computeFileLength; onReceive compares uploadedBytes
	 * with it to spot the last answer, so it stays 0 until prepareUpload runs.
	 */
	private int fileLength;
	private int rangeSize;
	/**
	 * songId and songUrl are overwritten by each UploadRangeThread constructor, so with several
	 * ranges they hold the values of the last thread built.
	 */
	private int songId;
	private String songUrl;
	private Dao dao;

	private DownloadSong uploadSong;
	private Context context;
	private Handler handler;
	private static final int STATE_IDLE = 1;// 空闲状态
	private static final int STATE_UPLOADING = 2;// 上传状态
	private static final int STATE_PAUSED = 3;// 暂停状态

	/**
	 * Starts idle; resumeUpload sets it to uploading, pauseUpload to paused, and resetUpload,
	 * reportFailure and the ending receiver answers set it back to idle.
	 */
	public int state = STATE_IDLE;

	// 上传是否完成
	private boolean uploadComplete = false;
	/**
	 * Static, so one value is shared by every SongUploader; uploadReady is set false each time a
	 * what 0 answer arrives.
	 */
	static boolean sessionStarted = true;
	static boolean uploadReady = true;

	/**
	 * Created and registered by the first range thread to run, and kept in a field so onReceive
	 * can unregister it.
	 */
	private UploadStateReceiver stateReceiver;

	/**
	 * Does no I/O; call prepareUpload before resumeUpload so the ranges and file length are set.
	 */
	public SongUploader(DownloadSong uploadSong, int threadCount, Context ctx, Handler handler) {
		this.uploadSong = uploadSong;
		this.threadCount = threadCount;
		this.context = ctx;
		this.handler = handler;
		dao = new Dao(ctx);
	}

	/**
	 * 判断是否在上传
	 * @return 是否在上传
	 */
	public boolean isUploading() {
		boolean isUploading = false;
		System.out.println("正在上传。。。。" + state + "===" + STATE_UPLOADING);
		// Reading the flag while uploading also clears uploadComplete, so calling this resets the
		// last-chunk marker.
		if (state == STATE_UPLOADING) {
			uploadComplete = false;
		}
		if (state == STATE_UPLOADING) {
			isUploading = true;
		}
		return isUploading;
	}

	public boolean isPaused() {
		return state == STATE_PAUSED;
	}

	/**
	 * 删除数据库中的上传记录
	 * @param string
	 *            文件地址
	 */
	public void deleteRecord(String string) {
		System.out.println("删除数据库中urlstr");
		dao.delete(string);
	}

	/**
	 * 暂停
	 */
	public void pauseUpload() {
		System.out.println("暂停");
		// Only sets the flag; work already started is not interrupted, but later thread runs,
		// chunk steps and receiver answers send nothing while paused.
		state = STATE_PAUSED;
	}

	/**
	 * 重置
	 */
	public void resetUpload() {
		System.out.println("重置");
		// Returning to idle lets resumeUpload start threads again, since it skips only when
		// already uploading.
		state = STATE_IDLE;
	}

	/**
	 * Fills uploadRanges and returns totals for the progress display. When the DAO has no
	 * record for this path, a single range covering the whole file is built and saved.
	 * For 1000 bytes and threadCount 3, rangeSize is 333 and the range runs 0..1000. Otherwise
	 * the saved ranges are read back and summed.
	 */
	public LoadInfo prepareUpload() {
		/**
		 * 判断数据库中是否有上传记录
		 */
		if (hasRecord(uploadSong.getUrl())) {
			// 先得到文件的长度
			if (fileLength == 0) {
				// Keeps a length from an earlier call on this instance; the file is only measured
				// when none is known yet.
				computeFileLength();
			}
			System.out.println("fileSize3...." + fileLength);
			// Each saved completeSize is the offset from its startPos at which the next chunk
			// begins.
			uploadRanges = dao.findRanges(uploadSong.getUrl());
			int compeleteSize = 0;
			int fileSize = 0;
			for (DownloadInfo info : uploadRanges) {
				compeleteSize += info.getCompleteSize();
				// Counts each range inclusive of both ends, so a range 0..999 adds 1000 bytes.
				fileSize += info.getEndPos() - info.getStartPos() + 1;
			}
			return new LoadInfo(fileSize, compeleteSize, uploadSong.getUrl());
		} else {
			// 先得到文件的长度
			computeFileLength();

			System.out.println("fileSize2...." + fileLength);
			rangeSize = fileLength / threadCount;

			System.out.println("range is:" + rangeSize);

			uploadRanges = new ArrayList<DownloadInfo>();
			// One range for the whole file, with threadId threadCount - 1, start 0, end fileLength
			// and nothing sent yet, so only one UploadRangeThread runs whatever threadCount is.
			DownloadInfo info = new DownloadInfo(threadCount - 1, 0, fileLength,
					0, uploadSong.getUrl());
			System.out.println("set threaid：" + info.getThreadId() + "startPos:" + info.getStartPos() + "endPos:"
					+ info.getEndPos() + "CompeleteSize:" + info.getCompleteSize() + "url:" + info.getUrl());
			uploadRanges.add(info);
			// Saving the record makes the next prepareUpload take the resume branch.
			dao.saveRanges(uploadRanges, context);
			return new LoadInfo(fileLength, 0, uploadSong.getUrl());
		}
	}

	/**
	 * Leaves fileLength unchanged if the file cannot be opened, and uses the stream's available()
	 * count as the size.
	 */
	private void computeFileLength() {
		// 计算文件长度
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(uploadSong.getUrl());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			fileLength = fis.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动文件上传线程
	 */
	public void resumeUpload() {
		// Null until prepareUpload has run, in which case nothing starts.
		if (uploadRanges != null) {
			System.out.println("infos is not null");
			// Stops a second set of threads from starting while a chain is already running.
			if (state != STATE_UPLOADING) {
				state = STATE_UPLOADING;
				for (DownloadInfo info : uploadRanges) {
					// Each thread carries its range's saved progress, so sending resumes where the
					// record left off.
					new UploadRangeThread(info.getThreadId(), info.getStartPos(), info.getEndPos(),
							info.getCompleteSize(), info.getUrl(), context).start();
				}
			}
		}
	}

	/**
	 * 判断记录是否存在
	 */
	private boolean hasRecord(String urlstr) {
		return dao.exists(urlstr);
	}

	/**
	 * Chain state shared by the range threads and the receiver: next chunk number, bytes sent so
	 * far, size of the last chunk read, offset after it, and the server-side name from the first
	 * answer.
	 */
	int chunkIndex = 0;
	long uploadedBytes = 0;
	long chunkLength = 0;
	long chunkPosition = 0;
	String serviceFileName = "";

	/**
	 * 文件上传线程
	 */
	public class UploadRangeThread extends Thread {
		private int threadId, startPos, endPos, completeSize;
		private String url;
		private Context context;

		public UploadRangeThread(int threadId, int startPos, int endPos, int completeSize, String url,
				Context context) {
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.completeSize = completeSize;
			this.url = url;
			this.context = context;
			// Writes the outer fields, which progress messages and Dao updates use later.
			songId = threadId;
			songUrl = url;
		}

		@Override
		public void run() {
			try {
				// The receiver is registered at most once per uploader. It is unregistered when the
				// last chunk is answered (and the field cleared) or when a 1, 2 or 3 result arrives.
				if (stateReceiver == null) {
					stateReceiver = new UploadStateReceiver(context);
					stateReceiver.register("uploads", context);
				}
				System.out.println("state/..." + state);
				// A paused uploader still registers the receiver but sends no chunk.
				if (state == STATE_PAUSED) {
					System.out.println("-----pause----");
				} else {
					// The chunk index and server file name come from preferences, so a restarted
					// upload continues the numbering and targets the same server file.
					uploadChunk(startPos, completeSize, AppPreferences.getUploadIndex(context),
							AppPreferences.getUploadServiceName(context));// 读取记录的数据
					System.out.println("run   state...." + state);
				}
			} catch (Exception e) {
				System.out.println("threaid has exception");
				e.printStackTrace();
			}

		}
	}

	/**
	 * 分割上传
	 * @param startPos
	 *            起始位置
	 * @param completeSize
	 *            已完成的大小
	 * @param chunkIndex
	 *            第几个分块
	 * @param name
	 *            上传音频的标识
	 */
	public void uploadChunk(int startPos, int completeSize, int chunkIndex, String name) {

		try {
			// Overwrites the shared index so uploadNextChunk goes on numbering from here.
			this.chunkIndex = chunkIndex;
			System.out.println("run   cutFileUpload...." + state);

			if (state == STATE_PAUSED) {
				System.out.println("-----pause1----");
			} else {
				AudioUploader audioUploader = new AudioUploader();
				DownloadFile downloadFile = new DownloadFile(uploadSong.getUrl(), 0L);
				/* 文件长度 */
				long length = downloadFile.length();
				System.out.println(uploadSong.getName() + "文件长度...length.." + length);
				// Resumes at the range start plus what was already sent; start 0 with 4096 done
				// reads from offset 4096.
				chunkPosition = startPos + completeSize;
				/* 分块上传 */
				if (chunkPosition < length) {
					// The chunk size comes from DownloadFile's result, so offsets advance by
					// whatever it read.
					DownloadFile.ReadResult result = downloadFile.read(chunkPosition);
					chunkLength = result.length;
					byte[] buffer = result.data;
					chunkPosition += chunkLength;
					uploadedBytes = chunkPosition;
					// Android Base64.DEFAULT pads and breaks lines every 76 characters; only the
					// first chunkLength bytes of the buffer are encoded.
					byte[] encodedData = Base64.encode(buffer, 0, (int) chunkLength, Base64.DEFAULT);
					/** 发送进度 */
					Message m = Message.obtain();
					// what 1 is a progress update: obj is the path, arg2 the bytes sent, and the
					// bundle holds the song and total length.
					m.what = 1;
					m.obj = songUrl;
					m.arg2 = (int) uploadedBytes;

					m.getData().putSerializable("uploadSongs", uploadSong);
					m.getData().putInt("length", (int) length);
					// Marks this chunk as the last when the new offset reaches the file length,
					// and the flag goes to the server with it.
					if ((int) uploadedBytes == length) {
						System.out.println(uploadSong.getName() + "==文件长度一样，下载完成=");
						uploadComplete = true;
					}
					// The first chunk is sent under the name passed in; later ones use
					// serviceFileName from the receiver.
					audioUploader.uploadAudio(encodedData, uploadSong, name, this.chunkIndex, uploadComplete, context,
							handler);
					// Progress is saved before the handler hears of it, so a restart resumes after
					// this chunk.
					dao.updateProgress(songId, (int) uploadedBytes, songUrl, context);
					handler.sendMessage(m);
					// Persisted after each send so a restart numbers the next chunk correctly.
					this.chunkIndex = this.chunkIndex + 1;
					AppPreferences.setUploadIndex(context, this.chunkIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			reportFailure();
		}
	}

	/**
	 * Called from onReceive after a what 0 answer; it continues from uploadedBytes rather than a
	 * range offset, and once every byte is sent it sends nothing, which ends the chain.
	 */
	public void uploadNextChunk() {

		try {
			System.out.println("run   cutFileUpload...." + state);
			if (state == STATE_PAUSED) {
				System.out.println("-----pause1----");
			} else {
				AudioUploader audioUploader = new AudioUploader();
				DownloadFile downloadFile = new DownloadFile(uploadSong.getUrl(), 0L);
				/* 文件长度 */
				long length = downloadFile.length();
				System.out.println(uploadSong.getName() + "文件长度...length.." + length);

				/* 分块上传 */
				chunkPosition = uploadedBytes;
				if (chunkPosition < length) {
					DownloadFile.ReadResult result = downloadFile.read(chunkPosition);
					chunkLength = result.length;
					byte[] buffer = result.data;
					chunkPosition += chunkLength;
					uploadedBytes = chunkPosition;
					byte[] encodedData = Base64.encode(buffer, 0, (int) chunkLength, Base64.DEFAULT);
					/** 发送进度 */
					Message m = Message.obtain();
					m.what = 1;
					m.obj = songUrl;
					m.arg2 = (int) uploadedBytes;

					m.getData().putSerializable("uploadSongs", uploadSong);
					m.getData().putInt("length", (int) length);
					if ((int) uploadedBytes == length) {
						System.out.println(uploadSong.getName() + "==文件长度一样，下载完成=");
						uploadComplete = true;
					}
					audioUploader.uploadAudio(encodedData, uploadSong, serviceFileName, chunkIndex, uploadComplete,
							context, handler);
					dao.updateProgress(songId, (int) uploadedBytes, songUrl, context);
					handler.sendMessage(m);
					chunkIndex = chunkIndex + 1;
					AppPreferences.setUploadIndex(context, chunkIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			reportFailure();
		}
	}

	/**
	 * Tells the handler that the upload failed (what 2), as a refused chunk does.
	 */
	private void reportFailure() {
		// Going idle lets a later resumeUpload start a new chain.
		state = STATE_IDLE;
		Message m = Message.obtain();
		m.what = 2;
		m.obj = songUrl;
		m.getData().putSerializable("uploadSongs", uploadSong);
		handler.sendMessage(m);
	}

	/***
	 * 广播接收器
	 */
	class UploadStateReceiver extends BroadcastReceiver {

		private Context context;

		public UploadStateReceiver(Context context) {
			this.context = context;
		}

		/***
		 * 注册广播
		 */
		public void register(String action, Context context) {
			// Listens only for the one action given, which the first thread passes as "uploads".
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			// From API 33 a runtime receiver must state whether other apps may send to it; this
			// one is not exported.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(this, filter);
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("uploads")) {

				// A missing what extra reads as 0 and is handled like an accepted chunk.
				int what = intent.getIntExtra("what", 0);

				/**
				 * surl 返回的结果
				 */
				String surl = intent.getStringExtra("obj");

				System.out.println("what" + what);
				try {
					// While paused the answer is dropped and no next chunk is sent.
					if (state == STATE_PAUSED) {
						System.out.println("-----pause----");
					} else {
						if (what == 0) {

							// what 0 means the chunk was accepted; the server file name is saved
							// so a restart sends to the same file.
							String servicename = intent.getStringExtra("servicefilename");
							serviceFileName = servicename;
							AppPreferences.setUploadServiceName(context, serviceFileName);
							// The answer to the last chunk ends the chain, so the receiver is released.
							if (uploadedBytes >= fileLength) {
								SongUploader.this.context.unregisterReceiver(stateReceiver);
								stateReceiver = null;
							}
							// Marks uploading again and clears the last-chunk marker before
							// sending the next chunk.
							state = STATE_UPLOADING;
							uploadComplete = false;
							uploadReady = false;
							// After the last chunk this finds no bytes left and sends nothing.
							uploadNextChunk();
						} else if (what == 1) {
							System.out.println("上传有情况1----------------是---------" + surl);
							// what 1 ends the upload: the saved index and name are cleared so the
							// next upload starts at chunk 0 with a new name, the song gets status
							// values 3 and 1, and the service is stopped with a delete flag.
							SongUploader.this.context.unregisterReceiver(stateReceiver);
							AppPreferences.setUploadServiceName(context, "");
							AppPreferences.setUploadIndex(context, 0);
							CustomMixAudioIfcImpl camii = new CustomMixAudioIfcImpl(context, "audio_new");
							camii.updateContentStatus(uploadSong, 3, 1);
							UploadState.currentId = -1;

							intent.setClass(context, UploadService.class);
							intent.putExtra("uploadsong", uploadSong);
							intent.putExtra("flag", "delete");
							FileState fileState = new FileState();
							fileState.setFlags(0);
							intent.putExtra("fileState", fileState);
							context.stopService(intent);
							state = STATE_IDLE;

						} else if (what == 2) {
							// what 2 with network does the same cleanup as what 1, without the
							// status update, and also sends a what 2 message to the handler.
							if (NetworkUtil.isNetworkAvailable(context)) {
								System.out.println("上传有情况额2----------------是---------" + surl);
								SongUploader.this.context.unregisterReceiver(stateReceiver);
								AppPreferences.setUploadServiceName(context, "");
								AppPreferences.setUploadIndex(context, 0);
								UploadState.currentId = -1;

								intent.setClass(context, UploadService.class);
								intent.putExtra("uploadsong", uploadSong);
								intent.putExtra("flag", "delete");
								FileState fileState = new FileState();
								fileState.setFlags(0);
								intent.putExtra("fileState", fileState);
								context.stopService(intent);
								Message m = Message.obtain();
								m.what = 2;
								m.obj = songUrl;
								m.getData().putSerializable("uploadSongs", uploadSong);
								handler.sendMessage(m);
								state = STATE_IDLE;
							} else {
								// Without network the receiver stays registered and the saved
								// index and name are kept, while the service is asked to set flag
								// 3 for the song.
								intent.setClass(context, UploadService.class);
								intent.putExtra("flag", "setState");
								FileState fileStat = new FileState();
								fileStat.setFlags(3);
								intent.putExtra("fileState", fileStat);
								intent.putExtra("uploadsong", uploadSong);
								context.startService(intent);
							}
						} else if (what == 3) {
							System.out.println("上传有情况额2----------------是---------" + surl);
							// what 3 does the same cleanup as what 2 with network, then sends a
							// what 3 message to the handler.
							SongUploader.this.context.unregisterReceiver(stateReceiver);
							UploadState.currentId = -1;
							AppPreferences.setUploadServiceName(context, "");
							AppPreferences.setUploadIndex(context, 0);

							intent.setClass(context, UploadService.class);
							intent.putExtra("uploadsong", uploadSong);
							intent.putExtra("flag", "delete");
							FileState fileState = new FileState();
							fileState.setFlags(0);
							intent.putExtra("fileState", fileState);
							context.stopService(intent);
							Message m = Message.obtain();
							m.what = 3;
							m.obj = songUrl;
							m.getData().putSerializable("uploadSongs", uploadSong);
							handler.sendMessage(m);
							state = STATE_IDLE;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();

					System.out.println("上传有问题");

					// A failure while handling an answer only triggers the setState request when
					// the network is down; otherwise it is just logged.
					if (!NetworkUtil.isNetworkAvailable(context)) {
						intent.setClass(context, UploadService.class);
						intent.putExtra("flag", "setState");
						FileState fileStat = new FileState();
						fileStat.setFlags(3);
						intent.putExtra("fileState", fileStat);
						intent.putExtra("uploadsong", uploadSong);
						context.startService(intent);
					}
				}

			}

		}

	}

}
