/*
 * Uploads one song file in chunks, resuming from positions kept in a Dao database and
 * SharedPreferences. getDownloaderInfors loads or creates the position record, then download
 * starts a MyThread per record. That thread registers a broadcast receiver for the action
 * "uploads" and sends the first chunk. Each later chunk is sent only when the receiver gets
 * what=0, so the upload advances one chunk per broadcast. What values 1 to 3 end the upload, clear
 * the saved state and stop UploadService. State, positions and the receiver live in instance
 * fields shared by the threads and the receiver.
 */
package com.garberia.hypnotherapist.util.uploadmusic.uploader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.garberia.hypnotherapist.util.dao.SongIfc;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.json.UploadAudioServiceUtil;
import com.garberia.hypnotherapist.util.uploadmusic.dao.Dao;
import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.uploadmusic.entity.FileAccessI;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.uploadmusic.entity.LoadInfo;
import com.garberia.hypnotherapist.util.uploadmusic.entity.Stateupload;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;
import com.garberia.hypnotherapist.util.web.CheckNetwork;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Uploader{
    private Song nowUploadSongs;
    private int threadCount;
	private Context context;
    private Handler mHandler;
    public int state = 1;//1.为重置，2.为开始，3.为暂停
    private Dao dao;
    private int fileSize;//file大小
    private int  range;//每个线程处理的数量
    private List<DownloadInfo> infos;
    /**
     * state only takes these three values. download starts threads only when state is not
     * DOWNLOADING. The chunk methods and the receiver do nothing while state is PAUSE.
     */
    private static final int INIT = 1;
    private static final int DOWNLOADING = 2;
    private static final int PAUSE = 3;
    private boolean isFinish = false;
    //当前处理的文件的记录
    private String urlstrs;
    /**
     * threadIds and urlstrs are overwritten by every MyThread constructor, so they hold the last
     * thread's values. dao.updataInfos and the progress messages read them.
     */
    private int threadIds;
 // 当前上传位置
    long nStartPos = 0;
    /**
     * Null means no receiver is registered. Every path that ends the upload unregisters the
     * receiver and sets this back to null, so a later MyThread registers a fresh one.
     */
    private UploadReceiver myReceiver;
 // 当前读取的长度
    long nRead =0;

    long nStart = 0;
    static boolean isloadReceiver = true;
    int indexs = 0;
    //服务端上传返回文件名
    String servefliename = "";
    static boolean flv = true;
	/**
	 * @param uploadSongs
	 * @param threadCount
	 * @param context
	 * @param mHandler
	 * 
	 */
	public Uploader(Song uploadSongs, int threadCount,Context context, Handler mHandler) {
		super();
		this.nowUploadSongs = uploadSongs;
		this.threadCount = threadCount;
		this.context = context;
		this.mHandler = mHandler;
		dao = new Dao(context);
	}
 /**
  * Besides answering, this clears isFinish whenever the state is DOWNLOADING.
  */
 public boolean isdownloading(){
	 System.out.println("正在上传。。。。"+state+"===2");
	 if(state==DOWNLOADING){
		 isFinish = false;
	 }
	 return state==DOWNLOADING;
 }
 public boolean isPause(){
	 return state==PAUSE;
 }
   public LoadInfo getDownloaderInfors(){
	   // When the Dao's isHasInfors reports true, a new position record is built from the file
	   // size and saved. Otherwise the stored records are summed.
	   if(isFirst(nowUploadSongs.getPath()))
		{
			init();
			System.out.println("fileSize2...."+fileSize);
			// For example, fileSize 1000 with threadCount 2 gives range 500, and the single record
			// covers thread 1 from 500 to 1000. With threadCount 1 it covers thread 0 from 0 to
			// 1000.
			range = fileSize / threadCount;
			System.out.println("range is:" + range);
			infos = new ArrayList<DownloadInfo>();
			   // Only one record is created, for the last thread id, whatever threadCount is.
			   DownloadInfo info = new DownloadInfo(threadCount - 1, (threadCount - 1)
					* range,fileSize, 0, nowUploadSongs.getPath());	
			   System.out.println("set threaid："+info.getThreadId()+"startPos:"+info.getStartPos()+"endPos:"
			   +info.getEndPos()+"CompeleteSize:"+info.getCompeleteSize()+"url:"+info.getUrl()); 
				infos.add(info);
			//保存infos中的数据到数据库
			dao.saveInfos(infos,context);
			//创建一个LoadInfo对象记载上传信息
			LoadInfo loadInfo = new LoadInfo(fileSize, 0,nowUploadSongs.getPath());
			return loadInfo;
		} else
		{
			//得到数据库中已有的详细信息
			if (fileSize == 0) {
				// A fresh Uploader has fileSize 0, so the size is read from the file again before
				// later chunk logic needs it.
				init();
			}
			System.out.println("fileSize3...."+fileSize);
		   infos = dao.getInfos(nowUploadSongs.getPath());
			//创建一个LoadInfo对象记载上传信息
			int size = 0;
			int completeSize = 0;
			for (DownloadInfo info : infos)
			{
				completeSize += info.getCompeleteSize();
				// Each record counts end minus start plus one, so a record from 0 to 1000 adds
				// 1001.
				size += info.getEndPos() - info.getStartPos() + 1;//文件大小
			}
			LoadInfo loadInfo = new LoadInfo(size, completeSize,nowUploadSongs.getPath());
			return loadInfo;
		}
   }
 // 读取文件大小
   private void init()
   {
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(nowUploadSongs.getPath());
		} catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
		}
		// If the file cannot be opened, fileSize keeps its old value, which is 0 on a new
		// instance.
		if (fis == null) {
			return;
		}
		try
		{
			// For a FileInputStream on a regular file opened at offset 0, available reports the
			// whole file length as an int.
			fileSize = fis.available();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void download() {

		//如果存在上传信息
		if (infos != null)
		{
			System.out.println("infos is not null");
			// The state is set before any thread starts, so a repeated call starts nothing more.
			// download needs getDownloaderInfors to have filled infos first, or it does nothing.
			if (state != DOWNLOADING)
			{
				state = DOWNLOADING;
				for (DownloadInfo info : infos)
				{
					// Each thread registers the receiver if needed and sends the first chunk from
					// its record's start plus completed size.
					new MyThread(info.getThreadId(), info.getStartPos(),
							info.getEndPos(), info.getCompeleteSize(), info.getUrl(),context)
							.start();
				}
			}
		}

	}
	 class UploadReceiver extends BroadcastReceiver{
		 private Context context;
		 public UploadReceiver(Context context){
			 this.context = context;
		 }
		 public void registerAction(String action,Context context){ 
			   IntentFilter filter=new IntentFilter(); 
			   filter.addAction(action); 
			   // From API 33, a receiver registered at runtime must declare whether it is
			   // exported. Not exported fits reportUploadFailure, whose broadcast is limited to
			   // this package.
			   if (Build.VERSION.SDK_INT >= 33) {
				   context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
			   } else {
				   context.registerReceiver(this, filter);
			   }
			  } 
		 
		 @Override
		 public void onReceive(Context context, Intent intent) {
				String actionName = intent.getAction();
				if (actionName.equals("uploads")) {
				int what = intent.getIntExtra("what", 0);
				String msg = intent.getStringExtra("obj");
				System.out.println("what"+what);
					try {
						// While paused, broadcasts are ignored. Since the next chunk is sent only
						// from what=0, pausing stops the chain after the chunk in flight.
						if(state == PAUSE){
							System.out.println("-----pause----");
						}else if(what == 0){//一块上传结束，继续下一块
							// The server file name from each reply is kept both in the field and
							// in preferences, so a resumed MyThread reuses it.
							String filename = intent.getStringExtra("servicefilename");
							servefliename = filename;
							//记录下filename
							SharedPreferencesUtil.setUploadServiceName(context,servefliename);
							// Once every byte is sent, the receiver is removed. cutFileUpload is
							// still called but sends nothing, because its start is not below the
							// file length.
							if(nStartPos >= new FileAccessI(nowUploadSongs.getPath(), 0).getFileLength()){
								Uploader.this.context.unregisterReceiver(myReceiver);
								myReceiver = null;
							}
							state = DOWNLOADING;
							isFinish = false;
							flv = false;
							cutFileUpload();//循环上传
						}else if(what==1){//上传失败
							System.out.println("上传有情况1----------------是---------"+msg);
			    			// Failure cleanup: unregister, clear the saved server name and chunk
			    			// index, and mark the song with status 3 in the audio_new table.
			    			Uploader.this.context.unregisterReceiver(myReceiver);
			    			myReceiver = null;
			    			SharedPreferencesUtil.setUploadServiceName(context,"");
			    			 SharedPreferencesUtil.setUploadIndex(context,0);
			    			//修改状态为错误状态
			    			 SongIfc songIfc = new SongIfcImpl(context,"audio_new");
							songIfc.UpdateSongStatus(nowUploadSongs, 3,1);
			    		Stateupload.isup = -1;
			    				// The received intent itself is retargeted at UploadService and
			    				// reused to stop that service with the delete flag.
			    				intent.setClass(context, UploadService.class);
								intent.putExtra("uploadsong", nowUploadSongs);
								intent.putExtra("flag", "delete");
								FileState fileState = new FileState();
								fileState.setState(0);
								intent.putExtra("fileState", fileState);
								context.stopService(intent);
			     state = INIT;
			}else if(what ==2){
				// With the network up, what=2 gets the same cleanup as a failure, without the song
				// status change, and reports to the handler with what=2. Without the network, the
				// upload is kept and the service is told to set state 3.
				if(CheckNetwork.isNetworkAvailable(context)){
				System.out.println("上传有情况额2----------------是---------"+msg);
    			Uploader.this.context.unregisterReceiver(myReceiver);
    			myReceiver = null;
    			SharedPreferencesUtil.setUploadServiceName(context,"");
    			 SharedPreferencesUtil.setUploadIndex(context,0);
    		Stateupload.isup = -1;
    				intent.setClass(context, UploadService.class);
					intent.putExtra("uploadsong", nowUploadSongs);
					intent.putExtra("flag", "delete");
					FileState fileState = new FileState();
					fileState.setState(0);
					intent.putExtra("fileState", fileState);
					context.stopService(intent);
					Message message = Message.obtain();
					message.what = 2;
					message.obj = urlstrs;
					message.getData().putSerializable("uploadSongs", nowUploadSongs);
					// 发送消息
					mHandler.sendMessage(message);
					
     state = INIT;}else{
    	 //没有网络时让服务设置状态
    	 intent.setClass(context, UploadService.class);
			intent.putExtra("flag", "setState");
			FileState filestate = new FileState();
			filestate.setState(3);
			intent.putExtra("fileState", filestate);
			//传入需要上传文件的对象
			intent.putExtra("uploadsong", nowUploadSongs);
			 //启动服务
			context.startService(intent);
     }
			}
			else if(what==3){//上传失败
				// what=3 always gets the full cleanup and reports to the handler with what=3,
				// without checking the network.
				System.out.println("上传有情况额2----------------是---------"+msg);
	    			Uploader.this.context.unregisterReceiver(myReceiver);
	    			myReceiver = null;
	    		Stateupload.isup = -1;
	    		SharedPreferencesUtil.setUploadServiceName(context,"");
    			 SharedPreferencesUtil.setUploadIndex(context,0);
	    			
				intent.setClass(context, UploadService.class);
				intent.putExtra("uploadsong", nowUploadSongs);
				intent.putExtra("flag", "delete");
				FileState fileState = new FileState();
				fileState.setState(0);
				intent.putExtra("fileState", fileState);
				context.stopService(intent);
				Message message = Message.obtain();
				message.what = 3;
				message.obj = urlstrs;
				message.getData().putSerializable("uploadSongs", nowUploadSongs);
				// 发送消息
				mHandler.sendMessage(message);
				 state = INIT;
			}
			    	
					}catch(Exception e){
						e.printStackTrace();
                       
						System.out.println("上传有问题");
						
							 // Any exception in the handling above only notifies the service, with
							 // state 3, when there is no network.
							 if(!CheckNetwork.isNetworkAvailable(context)){
								    intent.setClass(context, UploadService.class);
									intent.putExtra("flag", "setState");
									FileState filestate = new FileState();
									filestate.setState(3);
									intent.putExtra("fileState", filestate);
									intent.putExtra("uploadsong", nowUploadSongs);
									 //启动服务
									context.startService(intent);
							 }
					}
				}
			
		}
	 }
	
/**
 * 
 *删除数据库中的urlstr
 */
	public void delete(String urlstr) {
		System.out.println("删除数据库中一urlstr");
		dao.delete(urlstr);
	}
    /**
     * 
     * 设置暂停
     */
	public void pause() {
		System.out.println("暂停");
		// Only the flag changes. A chunk already sent still completes, but its reply is ignored.
		state = PAUSE;
	}
   /**
    * 
    *重置上传状态
    */
	public void reset() {
		System.out.println("重置");
		state = INIT;
	}
	//判断数据库中是否已有该文件的记录
	private boolean isFirst(String urlstr)
	{
		// The Dao's isHasInfors result is returned as is, and getDownloaderInfors takes true as
		// the case that creates a new record.
		return dao.isHasInfors(urlstr);
	}

//从记录的位置上传一块文件
	public void cutFileUpload2(int startPos,int compeleteSize,int index,String oldServefliename){
		
		// Sends the first chunk of a thread's range from stored positions, using the chunk index
		// and server file name restored from preferences.
		try{
		
		indexs = index;
		System.out.println("run   cutFileUpload...."+state);
        if(state == PAUSE){
			System.out.println("-----pause1----");
		}else{

	     UploadAudioServiceUtil audioService = new UploadAudioServiceUtil();
	    
	     FileAccessI fileAccessI = new FileAccessI(nowUploadSongs.getPath(), 0);
	     long length = fileAccessI.getFileLength();
         System.out.println(nowUploadSongs.getName()+"文件长度...length.."+length); 
         final int mBufferSize  = 1024*100;//100kb
          byte [] b = new byte[mBufferSize];
          // For example, startPos 0 and compeleteSize 204800 give nStart 204800. If getContent
          // then returns 45200 bytes of a 250000-byte file, nStartPos becomes 250000 and isFinish
          // is set.
          nStart = startPos+compeleteSize;
          
		if( nStart < length ){
			FileAccessI.Detail detail = fileAccessI.getContent(nStart);
			nRead = detail.length;
			final byte[] buffer = detail.b;
             nStart += nRead;
             nStartPos = nStart;
             //二进制Base64
             final byte[] encod = Base64.encode(buffer, Base64.DEFAULT);
		  	 Message message = Message.obtain();
			 message.what = 1;
			 message.obj = urlstrs;
			 final int nowsize = (int)nStartPos;
		     message.arg2 = nowsize;
		     //传入当前的文件进度和文件总大小
		  	 message.getData().putSerializable("uploadSongs",nowUploadSongs);
		  	 message.getData().putInt("length", (int)length);
		  	 if(nowsize == length){
	     	 System.out.println(nowUploadSongs.getName()+"=="+"文件长度一样，下载完成=");
	     	 isFinish = true;
	         }
			 // Order: the chunk is sent, the Dao position is saved, progress goes to the handler
			 // as what=1 with arg2 set to bytes sent and a "length" extra, and then the next chunk
			 // index is stored.
			 audioService.UploadAudio(encod, nowUploadSongs,oldServefliename,indexs,isFinish,context,mHandler);
		     dao.updataInfos(threadIds, nowsize, urlstrs,context);
		     mHandler.sendMessage(message);
		     indexs++;
		     SharedPreferencesUtil.setUploadIndex(context,indexs);
		}

	}}catch(Exception e){
		// Any error is reported as a what=1 broadcast, so the receiver runs the failure cleanup.
		reportUploadFailure(e);
	}
	}

	private void reportUploadFailure(Exception e) {
		e.printStackTrace();
		// The broadcast is restricted to this app's package, which matches the receiver registered
		// as not exported.
		Intent failed = new Intent("uploads");
		failed.setPackage(context.getPackageName());
		failed.putExtra("what", 1);
		failed.putExtra("obj", String.valueOf(e));
		context.sendBroadcast(failed);
	}
	
	
    /**
     * 
     *上传下一块文件
     */
			public void cutFileUpload(){
				// Sends the next chunk after a what=0 reply. It continues from nStartPos and uses
				// the index and server file name held in fields instead of preferences.
				try{
				
				System.out.println("run   cutFileUpload...."+state);
               final int mBufferSize  = 1024*100;//100kb
                if(state == PAUSE){
					System.out.println("-----pause1----");
				}else{

			     UploadAudioServiceUtil audioService = new UploadAudioServiceUtil();
			    
			     FileAccessI fileAccessI = new FileAccessI(nowUploadSongs.getPath(), 0);
			     long length = fileAccessI.getFileLength();
                 System.out.println(nowUploadSongs.getName()+"文件长度...length.."+length); 
                 
                  byte [] b = new byte[mBufferSize];
                  nStart = nStartPos;
                if( nStart < length ){
					FileAccessI.Detail detail = fileAccessI.getContent(nStart);
					nRead = detail.length;
					final byte[] buffer = detail.b;
                     nStart += nRead;
                     nStartPos = nStart;
                     //二进制Base64
                     final byte[] encod = Base64.encode(buffer, Base64.DEFAULT);
   
				  	 Message message = Message.obtain();
					 message.what = 1;
					 message.obj = urlstrs;
					 final int nowsize = (int)nStartPos;
				     message.arg2 = nowsize;
				     //传入当前的文件进度和文件总大小
				  	 message.getData().putSerializable("uploadSongs",nowUploadSongs);
				  	 message.getData().putInt("length", (int)length);
				  	 if(nowsize == length){
			     	 System.out.println(nowUploadSongs.getName()+"=="+"文件长度一样，下载完成=");
			     	 isFinish=true;
                      }
					// servefliename was just set from the what=0 broadcast that led here.
					audioService.UploadAudio(encod, nowUploadSongs,servefliename,indexs,isFinish,context,mHandler);
				     dao.updataInfos(threadIds, nowsize, urlstrs,context);
				     mHandler.sendMessage(message);
				     indexs++;
				     SharedPreferencesUtil.setUploadIndex(context,indexs);
				}
           }
           
		}catch(Exception e){
			reportUploadFailure(e);
		}
			}
	
	/**
	 * Worker thread for one position record: it makes sure the receiver is registered, then sends
	 * the first chunk of its range.
	 */
	public class MyThread extends Thread
	{
		private int threadId;
		private int startPos;
		private int endPos;
		private int compeleteSize;
		private String urlstr;
		private Context context;
		public MyThread(int threadId, int startPos, int endPos,
				int compeleteSize, String urlstr,Context context)
		{
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.compeleteSize = compeleteSize;
			this.urlstr = urlstr;
			this.context =context;
			// These writes to the outer fields decide which record and path the Dao updates and
			// progress messages refer to.
			threadIds = threadId;
			urlstrs = urlstr;
			
		}
		
		@Override
		public void run() {
			try {
				// The receiver is registered only once per Uploader, even when several threads
				// start.
				if (myReceiver == null) {
		     		
		     		myReceiver = new UploadReceiver(context);
		     		myReceiver.registerAction("uploads",context);
		     	}
				 System.out.println("state/..."+state);
				if (state == PAUSE) {
					System.out.println("-----pause----");
					
				} else {
					// The saved index and server name let an interrupted upload continue its chunk
					// numbering on the same server file.
					cutFileUpload2(startPos, compeleteSize,SharedPreferencesUtil.getUploadIndex(context),SharedPreferencesUtil.getUploadServiceName(context));
					System.out.println("run   state...."+state);
				}
			} catch (Exception e) {
				System.out.println("threaid has exception");
				e.printStackTrace();

			}
		}

	}

}
