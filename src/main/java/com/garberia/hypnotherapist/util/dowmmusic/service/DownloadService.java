/*
 * Runs audio downloads as a started Android service, driven by intents whose "flag" extra chooses
 * start, pause/resume or delete. A single song goes straight to a FileDownloader. A list of track
 * items first passes through DownloadTask, which asks each URL for its size on a background thread
 * and then starts the first track with that size already known. FileDownloader instances live in a
 * static map keyed by file key, so a later pause, resume or delete intent finds the same
 * downloader. Progress records go through the static Dao made in onCreate, so onCreate must run
 * before any method that uses dao.
 */
package com.garberia.hypnotherapist.util.dowmmusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix.MyAudioActivity;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.CustomMixAudioIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.FileMd5Util;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.dao.Dao;
import com.garberia.hypnotherapist.util.dowmmusic.downloader.FileDownloader;
import com.garberia.hypnotherapist.util.dowmmusic.entity.BoneDownloadItem;
import com.garberia.hypnotherapist.util.bone.entity.DownloadProgress;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.family.DownloadFileItem;
import com.garberia.hypnotherapist.util.family.DownloadList;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadService extends Service{
	
	private final String tag = "DownloadService";
	/**
	 * Filled by DownloadTask.fetchFileInfos with one size entry per track; handleResult reads
	 * entry 0 to start the first track.
	 */
	List<BoneDownloadItem> fileInfos;
	/**
	 * Track list from the most recent list-style start intent; the setState branch checks it for
	 * null to tell whether this service instance already began a list download.
	 */
	List<DownloadFileItem> fileItems;
	List<Map<Integer, ?>> itemMaps;
	/**
	 * Sum of the content lengths reported for every track in the list, reset to 0 at the start of
	 * each fetch.
	 */
	int totalFileSize=0;
	int downloadCount=0;
	
	/**
	 * Shared by every FileDownloader this service creates, so all progress messages are handled in
	 * one place.
	 */
	private Handler handler = new DownloadMessageHandler(this);
	private FileDownloader currentDownloader;
	/**
	 * Static, so downloaders outlive a single service instance; startDownload and prepareDownload
	 * reuse an existing entry, which lets a paused download resume with its own state.
	 */
	public static Map<String,FileDownloader> downloaders = new HashMap<String,FileDownloader>();
	/**
	 * Holds the completed amount per file key, written from DownloadProgress.getComplete().
	 */
	static Map<String, Integer> fileSizes = new HashMap<String, Integer>();
	/**
	 * Holds the total file size per file key, written from DownloadProgress.getFileSize().
	 */
	static Map<String, Integer> fileStateIds = new HashMap<String, Integer>();
	public static Dao dao = null;
	/**
	 * Keyed by mix ID; entries are added for single-song starts and removed only in
	 * removeDownload.
	 */
	private static Map<Integer, DownloadSong> songsById = new HashMap<Integer, DownloadSong>();
	public static DownloadSong currentSong;
	/**
	 * Only single-song starts (downflg 0) append here; cancelAllDownloads walks this queue.
	 */
	public static List<DownloadSong> songQueue = new ArrayList<DownloadSong>();
	/**
	 * Reset to false by every incoming intent and set to true by cancelAllDownloads.
	 */
	public static boolean loggingOut = false;
	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means clients cannot bind; all work arrives through start intents.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		dao = new Dao(this);
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		if(intent != null){
			loggingOut = false;
			String flag = intent.getStringExtra("flag");
			Log.e(tag, "onStart::flag::"+flag);
			// downflg 0 carries one DownloadSong that starts at once; 2 or 3 carries a
			// DownloadList whose sizes must be fetched first.
			if(flag.equals("startDownload")){
				int downFlag=intent.getIntExtra("downflg", 0);
				if (downFlag==0) {					
					DownloadSong song = (DownloadSong) intent.getSerializableExtra("downloadsong");
					song.setDownFlag(downFlag);
					songsById.put(Integer.valueOf(song.getMixId()), song);
					songQueue.add(song);
					startDownload(song);
				}else if (downFlag==2||downFlag==3) {
					DownloadList song = (DownloadList) intent.getSerializableExtra("lismapsong");
					Log.e(tag, "onStart::start download::1");
					fileItems=song.getFileItems();//取得列表集合
					// A list with no items cannot be downloaded, so the user is told and the
					// download state flag goes back to true before returning.
					if(fileItems==null){
						DownloadState.showMessage(this, R.string.checknet_down_error);
						AppPreferences.setDownState(DownloadService.this, true);
						return;
					}
					DownloadTask downloadTask=new DownloadTask(DownloadService.this,song.getMixId());
					downloadTask.execute(fileItems);//后台获得文件大小并判断
				}
			}
			if(flag.equals("setState")){
				int downFlag=intent.getIntExtra("downflg", 0);
				if (downFlag==2||downFlag==3) {
					DownloadList song = (DownloadList) intent.getSerializableExtra("lismapsong");
					// fileItems is non-null only after a list start in this service instance, so
					// that case toggles the first track, the one DownloadTask started.
					if(fileItems!=null){
						DownloadFileItem dl=fileItems.get(0);
						DownloadSong itemSong=new DownloadSong();
						itemSong.setMixId(song.getMixId());
						itemSong.setSongId(dl.getSongId());
						itemSong.setFileKey(dl.getKey());
						itemSong.setUrl(dl.getUrl());
						itemSong.setDownFlag(dl.getFlag());
						Log.e(tag, "songs22暂停.."+itemSong.toString()+"==混音ID=="+song.getMixId());
						FileState songFileState=(FileState) intent.getParcelableExtra("fileState");
						int state = songFileState.getState();
						//此处为判断是否在下载，如果在下载则暂停否则开始
						if(state!=0){
							pauseOrResume(itemSong);//下载暂停或开始继续下载
						}
					}else{
						List<DownloadFileItem> dowlist = song.getFileItems();
						if (dowlist!=null) {
							for(int i=0;i<dowlist.size();i++){
								DownloadFileItem dl=dowlist.get(i);
								DownloadSong itemSong=new DownloadSong();
								itemSong.setMixId(song.getMixId());
								itemSong.setSongId(dl.getSongId());
								itemSong.setFileKey(dl.getKey());
								itemSong.setUrl(dl.getUrl());
								itemSong.setDownFlag(dl.getFlag());
								new CustomMixAudioIfcImpl(DownloadService.this, "audio_new").updateContentStatus(itemSong, 4, 1);
								dao.deleteByKey(itemSong.getFileKey());
							}
							AppPreferences.setDownState(DownloadService.this, true);
							DownloadState.downloadIndex=0;
							AppPreferences.setDownMusicID(DownloadService.this, -1);
							AppPreferences.setDownMusicCount(DownloadService.this, -1);
							AppPreferences.setDownMusicType(DownloadService.this, -1);
							AppPreferences.setDownState(DownloadService.this, true);
							DownloadState.pendingStates.clear();
							DownloadState.showMessage(DownloadService.this, R.string.checknet_down_error);
							MainFragment.getInstance().notifyPlayerStop();
						}
					}
				}else{
					DownloadSong song = (DownloadSong) intent.getSerializableExtra("downloadsong");
					FileState songFileState=(FileState) intent.getParcelableExtra("fileState");
					int state = songFileState.getState();
					//此处为判断是否在下载，如果在下载则暂停否则开始
					if(state!=0){
						pauseOrResume(song);//下载暂停或开始继续下载
					}
				}
			}
			if(flag.equals("delete")){
				DownloadSong song = (DownloadSong) intent.getSerializableExtra("downloadsong");
				// A null key cannot locate the DB record or downloader, so only a toast is shown.
				if(song.getFileKey()!=null){
					//删除数据库记录
					dao.deleteByKey(song.getFileKey());
					// Clears the downloader and all in-memory maps for this key; the DB row was
					// already deleted just above.
					removeDownload(song.getFileKey(),song.getMixId(), DownloadState.toLocalName(song.getFileName()));
					if(MyAudioActivity.instance!=null){
						MyAudioActivity.instance.refreshList();
					}
				}else{
					ToastUtil.show2(this, getString(R.string.toast_msg_delete_failed));
				}
				
			}
			super.onStart(intent, startId);
		}
	}

	/**
	 * Creates or reuses the downloader for the song's key and starts it only when it is not
	 * already running, so a repeated start intent does nothing. prepare() supplies the total and
	 * completed sizes, which are saved as a FileState with state 1 before the transfer begins.
	 */
	public void startDownload(DownloadSong song){
		int threadCount = DownloadState.threadCount;
		String key = song.getFileKey();
		String name = DownloadState.toLocalName(song.getFileName());
		File f =new File(AppConstants.AUDIO_DIR_COPY);
		if(!f.exists()){
			f.mkdirs();
		}
		String path = AppConstants.AUDIO_DIR_COPY;
		currentDownloader = downloaders.get(key);
		if(currentDownloader == null){
			currentDownloader = new FileDownloader(song, path, threadCount, this, handler);
			downloaders.put(key, currentDownloader);
		}
		if(!currentDownloader.isDownloading()){
			DownloadProgress progress = currentDownloader.prepare();
			FileState fileState=new FileState(name, key, progress.getFileSize(), progress.getComplete(), 1);
			dao.saveFileState(fileState, this);
			fileStateIds.put(key, progress.getFileSize());//文件下载状态
			fileSizes.put(key, progress.getComplete());
			currentDownloader.startDownload();
		}
	}
	
	/**
	 * Same flow as startDownload, but prepareWithSize receives the size DownloadTask already
	 * fetched, so the length is not asked for again.
	 */
	public void startDownloadAt(DownloadSong song,int fileSize){
		int threadCount = DownloadState.threadCount;
		String key = song.getFileKey();
		String name = DownloadState.toLocalName(song.getFileName());
		File f =new File(AppConstants.AUDIO_DIR_COPY);
		if(!f.exists()){
			f.mkdirs();
		}
		String path = AppConstants.AUDIO_DIR_COPY;
		currentDownloader = downloaders.get(key);
		if(currentDownloader == null){
			currentDownloader = new FileDownloader(song, path, threadCount, this, handler);
			downloaders.put(key, currentDownloader);
		}
		if(!currentDownloader.isDownloading()){
			DownloadProgress progress = currentDownloader.prepareWithSize(fileSize);
			FileState fileState=new FileState(name, key, progress.getFileSize(), progress.getComplete(), 1);
			dao.saveFileState(fileState, this);
			fileStateIds.put(key, progress.getFileSize());//文件下载状态
			fileSizes.put(key, progress.getComplete());
			currentDownloader.startDownload();
		}
	}
	
	/**
	 * Restarts a download without writing a new FileState, so the DB record saved by the first
	 * start stays as it is.
	 */
	public void prepareDownload(DownloadSong song){
		int threadCount = DownloadState.threadCount;
		String key = song.getFileKey();
		String path = AppConstants.AUDIO_DIR_COPY;
		currentDownloader = downloaders.get(key);
		if(currentDownloader == null){
			currentDownloader = new FileDownloader(song, path, threadCount, this, handler);
			downloaders.put(key, currentDownloader);
		}
		if(!currentDownloader.isDownloading()) {//判断下载状态
			DownloadProgress progress = currentDownloader.prepare();
			fileSizes.put(key, progress.getComplete());
			currentDownloader.startDownload();
		}
	}
	
	/**
	 * Toggles one download. A running downloader is paused with stateCode 2. A paused one is reset
	 * and sent through prepareDownload with stateCode 3, reusing the same map entry. A key with no
	 * downloader starts fresh.
	 */
	public void pauseOrResume(DownloadSong song){
		String key =song.getFileKey();
		System.out.println("正在下载则暂停"+key);
		FileDownloader downloader = downloaders.get(key);
		if(null != downloader){
			System.out.println("setState method");
			if(downloader.isDownloading()){//如果在下载着
				System.out.println("正在下载则暂停");
				DownloadState.stateCode = 2;
				downloader.pauseDownload();
			}else if(downloader.isPaused()){
				System.out.println(" 已经停止就开始下载");
				DownloadState.stateCode = 3;
				// The reset must come before prepareDownload, because prepareDownload starts only
				// when isDownloading() is false.
				downloader.resetDownload();//设置为初始状态。
				prepareDownload(song);
			}
		}else{
			System.out.println(" downloader开始下载");
			prepareDownload(song);
		}
	}
	
	@Override
	public void onDestroy() {
		stopSelf();
		super.onDestroy();
	}
	
	/**
	 * Static, so it depends on dao set by an earlier onCreate. Each queued song loses its DB row
	 * and has its downloader paused, not removed, so the map entries stay. The currentSong block
	 * then also resets bone flags, preferences and pending states, and stops the player.
	 */
	public static void cancelAllDownloads(Context context) {
		if(songQueue != null){
			loggingOut = true;
			int size = songQueue.size();
			System.out.println("size======"+size);
			for (int i = 0; i < size; i++) {
				System.out.println("退出登录，取消下载，还原下载状态");
				dao.deleteByKey(songQueue.get(i).getFileKey());//原声未下载 清空数据库信息
				if(downloaders.get(songQueue.get(i).getFileKey()) != null){
					downloaders.get(songQueue.get(i).getFileKey()).pauseDownload();
					System.out.println(songQueue.get(i).getFileKey()+"剩下downloaders   长度。。"+downloaders.size());
				}
			}
			AppPreferences.setDownState(context, true);
			if(MyAudioActivity.instance != null){
				MyAudioActivity.instance.refreshList();
			}
		}
		if(currentSong != null){
			loggingOut = true;
			dao.deleteByKey(currentSong.getFileKey());//原声未下载 清空数据库信息
			if(downloaders.get(currentSong.getFileKey()) != null){
				downloaders.get(currentSong.getFileKey()).pauseDownload();
				System.out.println(currentSong.getFileKey()+"剩下downloaders   长度。。"+downloaders.size());
			}
			DownloadState.boneNameOne = "";//骨传导下载标志
			DownloadState.boneNameTwo = "";//骨传导下载标志
			AppPreferences.setDownState(context, true);
			DownloadState.downloadIndex=0;
			AppPreferences.setDownMusicID(context, -1);
			AppPreferences.setDownMusicCount(context, -1);
			// This path writes -10 as the music type, while the setState reset writes -1.
			AppPreferences.setDownMusicType(context,-10);
			DownloadState.pendingStates.clear();
			DownloadState.boneFlags.set(0, false);
			DownloadState.boneFlags.set(1, false);
			MainFragment.getInstance().notifyPlayerStop();
		}
	}

	/**
	 * Each map lookup is null-checked, so calling this for a key with no downloader or map entries
	 * does nothing for those maps. The downloader's task is deleted and reset before the entry is
	 * removed.
	 */
	static void removeDownload(String fileKey,int mixId,String name) {
		if(downloaders.get(fileKey) != null){
			downloaders.get(fileKey).deleteTask(fileKey);
			downloaders.get(fileKey).resetDownload();
			downloaders.remove(fileKey);
			System.out.println(fileKey+"剩下downloaders   长度。。"+downloaders.size());
		}
		if(fileSizes.get(fileKey) != null){
			fileSizes.remove(fileKey);
		}
		if(fileStateIds.get(fileKey) != null){
			fileStateIds.remove(fileKey);
		}
		// mixId is boxed to Integer here, matching the keys that onStart stored.
		if(songsById.get(mixId) != null){
			songsById.remove(mixId);
		}
	}
	/**
	 * Runs fetchFileInfos off the main thread and passes its result to handleResult on the main
	 * thread. It writes the outer fileInfos, totalFileSize and downloadCount fields, so only one
	 * task should run at a time.
	 */
	class DownloadTask extends AsyncTask<List<DownloadFileItem>, Integer, List<BoneDownloadItem>> {

		
        private Context context;
        /**
         * Set in the background pass when a local file is complete and its hash matches;
         * handleResult then skips downloading.
         */
        private boolean alreadyDownloaded=false;
        private int mixId;
        public DownloadTask(Context context,int mixId) {
            this.context = context;
            this.mixId=mixId;
        }
        /**
         * 初始化时调用
         */
        @Override
        protected void onPreExecute() {
            Log.e(tag, "onPreExecute");
        }

        /**
         * 子线程运行方法
         */
        @Override
        protected List<BoneDownloadItem> doInBackground(List<DownloadFileItem>... params) {
            return fetchFileInfos(params);
        }

        /**
         * 子线程运行结束后返回的结果
         * 更新UI
         */
        @Override
        protected void onPostExecute(List<BoneDownloadItem> boneDownloadItems) {
            handleResult(boneDownloadItems);
        }

        /**
         * 在运行当中可以更改的UI 调用publishProgress是被调用
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            handleProgress(values);
        }

        /**
         * 处理结果需要的方法
         *
         * @param fileInfos
         */
        protected void handleResult(List<BoneDownloadItem> fileInfos) {
            // A null list means some size request failed or threw, so the loading dialog is closed
            // and the user is told.
            if (fileInfos != null) {//说明已经获得文件的大小
            	// A file already on disk is only reported by broadcast, and no download starts.
            	if (alreadyDownloaded) {
            		Intent intent=new Intent();
            		intent.setAction("updatebonedown_action");
					intent.putExtra("ishavefile", true);
                    DownloadService.this.sendBroadcast(intent);//直接关闭
				}else{
					// Only the first track in fileItems becomes currentSong and is downloaded
					// here; it is marked status 5 before starting.
					DownloadFileItem dl=fileItems.get(0);
					DownloadSong itemSong=new DownloadSong();
					itemSong.setMixId(mixId);
					itemSong.setSongId(dl.getSongId());
					itemSong.setFileKey(dl.getKey());
					itemSong.setUrl(dl.getUrl());
					itemSong.setDownFlag(dl.getFlag());
					itemSong.setType(dl.getType());
					currentSong = itemSong;
					new CustomMixAudioIfcImpl(DownloadService.this, "audio_new").updateContentStatus(itemSong,//修改下载状态
							5,1);
					// getId() is never set on itemSong here, so this choice depends on
					// DownloadSong's default id.
					if (currentSong.getId()==-1) {
						AppPreferences.setDownMUSNID(context, dl.getSongId());
						AppPreferences.setDownMusUrl(context, dl.getUrl());
						MainFragment.getInstance().notifyPlayerStop();
					}else{
						MainFragment.getInstance().notifyPlayerStart();
					}
					// false marks a download in progress; every failure path in this class sets it
					// back to true.
					AppPreferences.setDownState(context, false);//初始化下载状态
					//直接读取文件大小
					startDownloadAt(currentSong,DownloadService.this.fileInfos.get(0).getFileSize());
				}
            } else {//获得不了取消动画
            	LoadingDialog.dismissProgress();
                DownloadState.showMessage(context,R.string.checknet_getfileSize_error);
    			AppPreferences.setDownState(context, true);
            }
        }

        /**
         * 如果有更改UI直接在这里设置
         *
         * @param values
         */
        protected void handleProgress(Integer... values) {
        }



        /**
         * 得到文件的大小
         *
         * @param params
         * @return
         */
        protected List<BoneDownloadItem> fetchFileInfos(List<DownloadFileItem>... params) {//后台得到文件信息
            HttpURLConnection connection;
            // The field is replaced, not cleared, so handleResult reads only sizes from this run.
            fileInfos = new ArrayList<BoneDownloadItem>();
            List<DownloadFileItem> items = params[0];
            try {				
            	// stays false once any checked local file is missing
            	boolean filesExist = true;
            	downloadCount=0;
            	totalFileSize=0;
				for (int i = 0; i < items.size(); i++) {
					URL url = new URL(items.get(i).getUrl());
					connection = (HttpURLConnection) url.openConnection();
					// Only the connect phase has a 5 second limit; reading the response has no
					// timeout set here.
					connection.setConnectTimeout(5000);//超时时间
					connection.setRequestMethod("GET");//设置获取数据的方法
					// 200 and 206 both count as success; any other code ends the whole fetch with
					// null, even if earlier tracks succeeded.
					if (connection.getResponseCode()==HttpURLConnection.HTTP_OK||connection.getResponseCode()==HttpURLConnection.HTTP_PARTIAL) {
						//如果请求成功
						int fileSize = connection.getContentLength();//获得文件的大小
						Log.e(tag, "doInBackground::得到文件大小");
						BoneDownloadItem fileInfo = new BoneDownloadItem();
						fileInfo.setSongId(items.get(i).getSongId());
						fileInfo.setFileSize(fileSize);
						fileInfos.add(fileInfo);
						//获取多首音轨的大小和
						totalFileSize=totalFileSize+fileInfo.getFileSize();
						System.out.println("totalFileSize..文件长度."+totalFileSize);
						// Only flag 2 items are checked for an existing local copy.
						if(items.get(i).getFlag()==2){
							//获得已经下载部分文件大小
							File file = new File(AppConstants.AUDIO_DIR_COPY +DownloadState.toLocalName(items.get(i).getKey()));
							long downloaded_part_size = 0L;					
							if(file.exists()){
								try {
									// available() on a new stream is used as the local file
									// length; if opening or reading throws, the size stays 0 and
									// the check below fails.
									downloaded_part_size = new FileInputStream(file).available();
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							if(!new File(AppConstants.AUDIO_DIR_COPY + DownloadState.toLocalName(items.get(i).getKey())).exists()){
								filesExist = false;
							}
							// Together the two bounds require the local length to equal the
							// reported size. Example: a 4,194,304-byte file against a reported
							// 4,194,304 passes, and a 4,000,000-byte partial file does not.
							if(filesExist && downloaded_part_size>= fileSize && downloaded_part_size <= fileSize){
								// The file must also match one of two expected MD5 constants, so a
								// file of the right length but wrong content is downloaded again.
								if (AppConstants.MD5_HASH_ONE.equals(FileMd5Util.computeMd5(file))||AppConstants.MD5_HASH_TWO.equals(FileMd5Util.computeMd5(file))) {
									// Only one bone title is marked complete per matching file:
									// the first slot wins if both names are set.
									if(DownloadState.boneNameOne.equals(AppConstants.TITLE_NAMES[0])){//完成标志
				                		AppPreferences.setDownLoadComplete(context, true);
				                		DownloadState.boneFlags.set(0, false);
				                		DownloadState.boneNameOne = "";//骨传导下载标志
				                	}else if(DownloadState.boneNameTwo.equals(AppConstants.TITLE_NAMES[1])){//完成标志
				                		AppPreferences.setDownLoadComplete1(context, true);
				                		DownloadState.boneNameTwo = "";//骨传导下载标志
				                		DownloadState.boneFlags.set(1, false);
				                	}
				                	alreadyDownloaded=true;
								}	
							}
						}
					}else{
						Log.e(tag, "doInBackground::获取文件超时或者获取不了");
						fileInfos.clear();
			            fileInfos = null;
			            LoadingDialog.dismissProgress();
						AppPreferences.setDownState(context, true);
						return null;
					}
					// Reached only on success, because the failure branch returns first.
					connection.disconnect();
				}
				// Walks the outer fileItems list from the start and marks leading flag -1 items
				// with status 10, stopping at the first item with another flag.
				for (int j = 0; j < fileItems.size(); j++) {
					DownloadFileItem dl=fileItems.get(j);
					if(dl.getFlag()==-1){
						DownloadSong itemSong=new DownloadSong();
						itemSong.setMixId(mixId);
						itemSong.setSongId(dl.getSongId());
						itemSong.setFileKey(dl.getKey());
						itemSong.setUrl(dl.getUrl());
						itemSong.setDownFlag(dl.getFlag());
						new CustomMixAudioIfcImpl(context, "audio_new").updateContentStatus(itemSong,//修改下载状态
								10,1);
						Log.e(tag, "doInBackground::修改下载状态...."+dl.getKey());
					}else{
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(tag, "doInBackground::catch获取文件超时或者获取不了2");
				fileInfos.clear();
	            fileInfos = null;
	            LoadingDialog.dismissProgress();
				AppPreferences.setDownState(context, true);
				return null;
			}
	return fileInfos;
        }
	
		}
}
