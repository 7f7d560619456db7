/*
 * Runs as the app's Application object. onCreate publishes it through getInstance, points the
 * database directory at the app's own databases folder, sets up the shared image loader with its
 * disk cache, and starts the push library. Screens register Handlers through the setters. The send
 * and notify methods post fresh Messages to whichever of those handlers are set, and drop them
 * when none is. Session, user and a few preference-backed values are cached here; some load lazily
 * from AppPreferences, and resetConfig clears several of them.
 */
package com.garberia.hypnotherapist.util.config;

import com.garberia.hypnotherapist.util.dbhelp.DbConstants;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.CaseFamilyUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.task.ThreadPoolManager;

import java.io.File;

/**
 * 存储全局性公共数据，主要包括访问凭据及会话Session等信息
 * 
 */
public class Config extends Application
{

    /**
     * Static, so one value is shared across the process; sendTimerMessage reads it as arg1 at send
     * time.
     */
    public static int         progressValue = 0;
    public Handler         mainHandler;
    private Handler        messageHandler;
    public boolean         dataReady    = false;
    public boolean         mixMode;
    private Handler        updateHandler;
    private Handler        errorHandler;
    private Handler        resultHandler;
    private Handler        shareHandler;
    private Handler        dialogHandler;
    private String         sessionId;
    private Family            userInfo;
    private Handler        listHandler;
    private Handler        progressHandler;
    private Handler        loginHandler;
    private Handler        pushHandler;
    private Handler        forumHandler;
    private Handler		   notifyHandler;
    private Handler        refreshHandler;
    private Handler        loadHandler;

    private Handler        callbackHandler;
    private Handler        timerHandler;
    private Handler        extraHandler;

    /** 缓存图片的地址 **/
    public static final String CACHE_DIR     = Environment
                                                     .getExternalStorageDirectory()
                                                     .toString() + "/data/Cache/";
    private ThreadPoolManager  downloader;
    public static int loadCount = 0;
    public boolean            fromCache    = false;

    private Handler searchHandler;
    private int channelId;
    private String imei;
    private String versionName;
    private String osVersion;
    private Handler pageHandler;
    private Handler spareHandler;
    /** The running application (set in onCreate). */
    private static Config instance;
    /** Saves family members' data on the server and in the local table. */
    public final CaseFamilyUtil caseFamilyUtil = new CaseFamilyUtil();

    /**
     * Returns null until onCreate has run.
     */
    public static Config getInstance()
    {
        return instance;
    }

    public Handler getPageHandler() 
    {
        return pageHandler;
    }

    public void setPageHandler(Handler pageHandler) 
    {
        this.pageHandler = pageHandler;
    }

    public void setMessageHandler(Handler handler)
    {
        messageHandler = handler;
    }

    public Handler getMessageHandler()
    {
        return messageHandler;
    }

    /** The mix list's handler: told (2025, 2022) when the user's mixes changed. */
    public Handler getHandler()
    {
        return extraHandler;
    }

    public void setHandler(Handler handler)
    {
        extraHandler = handler;
    }

    /**
     * Posts the caller's Message as is. A Message can be queued only once, so callers must not
     * reuse one after sending. With no handler set, the message is silently dropped.
     */
    public void sendMessage(Message msg)
    {
        if (messageHandler != null)
        {
            messageHandler.sendMessage(msg);
        }
    }

    public void setDownloader(ThreadPoolManager manager)
    {
        downloader = manager;
    }

    public ThreadPoolManager getDownloader()
    {
        return downloader;
    }

    /**
     * Treats 0 and -1 as unset and reloads the stored member id whenever it sees either. The field
     * starts at 0 and resetConfig sets it to -1, so the first call after either one reads
     * preferences. If the stored id is itself 0 or -1, every call reads again.
     */
    public int getChannelId()
    {
        if(this.channelId ==-1 || this.channelId==0 )
        {
            this.channelId = AppPreferences.getMemberId(getApplicationContext());
        }
        return channelId;
    }

    public void setChannelId(int channelId)
    {
        this.channelId = channelId;
    }

    /**
     * Loads the stored client key only while the field is null; after resetConfig nulls it, the
     * next call reloads it.
     */
    public String getImei()
    {
        if(this.imei ==null )
        {
            this.imei = AppPreferences.getClientKey(getApplicationContext());
        }
        return imei;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }

    /**
     * Fills versionName from AppPreferences.getUserName on first use while null, then returns the
     * cached value until setVersionName replaces it.
     */
    public String getVersionName()
    {
        if(this.versionName==null )
        {
            this.versionName = AppPreferences.getUserName(getApplicationContext());
        }
        return versionName;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    /**
     * Fills osVersion from AppPreferences.getPassWord on first use while null, then returns the
     * cached value.
     */
    public String getOsVersion()
    {
        if(this.osVersion ==null )
        {
            this.osVersion = AppPreferences.getPassWord(getApplicationContext());
        }
        return osVersion;
    }

    public void setOsVersion(String osVersion)
    {
        this.osVersion = osVersion;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public Family getUserInfo()
    {
        return userInfo;
    }

    public void setUserInfo(Family userInfo)
    {
        this.userInfo = userInfo;
    }

    /** The logged-in member, as stored at login. */
    public int getMemberId()
    {
        // Reads preferences on every call without caching, unlike getChannelId, which reads the
        // same stored id but keeps it in a field.
        return AppPreferences.getMemberId(this);
    }

    public String getClientKey()
    {
        return AppPreferences.getClientKey(this);
    }

    /**
     * dataReady becomes true only here and goes back to false only in resetConfig.
     */
    public void markDataReady()
    {
        dataReady = true;
    }

    public void setResultHandler(Handler handler)
    {
        resultHandler = handler;
    }

    public Handler getResultHandler()
    {
        return resultHandler;
    }

    /**
     * Builds a new Message on each call, because a Message that is already queued cannot be sent
     * again.
     */
    public void notifyResult()
    {
        if (resultHandler != null)
        {
            Message msg = new Message();
            msg.what = 2022;
            resultHandler.sendMessage(msg);
        }
    }

    public void setErrorHandler(Handler handler)
    {
        errorHandler = handler;
    }

    public Handler getErrorHandler()
    {
        return errorHandler;
    }

    /**
     * The error and share handlers are checked independently, each gets its own Message object,
     * and either may be absent.
     */
    public void notifyErrors()
    {
        if (errorHandler != null)
        {
            Message msg = new Message();
            msg.what = 2027;
            errorHandler.sendMessage(msg);
        }
        
        if(shareHandler !=null)
        {
            Message msg = new Message();
            msg.what = 2027;
            shareHandler.sendMessage(msg);
        }
    }
    
    public Handler getShareHandler()
    {
        return shareHandler;
    }

    public void setShareHandler(Handler shareHandler)
    {
        this.shareHandler = shareHandler;
    }
    public void setDialogHandler(Handler handler)
    {
        dialogHandler = handler;
    }

    public Handler getDialogHandler()
    {
        return dialogHandler;
    }

    public void sendDialogMessage()
    {
        if (dialogHandler != null)
        {
            Message msg = new Message();
            msg.what = 1000;
            dialogHandler.sendMessage(msg);
        }
    }

    public void setListHandler(Handler handler)
    {
        listHandler = handler;
    }

    public Handler getListHandler()
    {
        return listHandler;
    }

    /**
     * Uses the same what value as sendDialogMessage but on the list handler. notifyOrderChanged
     * also posts to this handler with a caller-chosen what, so its code must tell the messages
     * apart by what.
     */
    public void sendListMessage()
    {
        if (listHandler != null)
        {
            Message msg = new Message();
            msg.what = 1000;
            listHandler.sendMessage(msg);
        }
    }

    /** Tells the order list (the list handler) that an order changed. */
    public void notifyOrderChanged(Message msg)
    {
        if (listHandler != null)
        {
            listHandler.sendMessage(msg);
        }
    }

    public void setTimerHandler(Handler handler)
    {
        timerHandler = handler;
    }

    public Handler getTimerHandler()
    {
        return timerHandler;
    }

    /**
     * arg1 is a snapshot of the static progressValue taken when the message is built; later
     * changes do not reach this message.
     */
    public void sendTimerMessage()
    {
        if (timerHandler != null)
        {
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = progressValue;
            timerHandler.sendMessage(msg);
        }
    }

    public void setProgressHandler(Handler handler)
    {
        progressHandler = handler;
    }

    public Handler getProgressHandler()
    {
        return progressHandler;
    }

    /**
     * what and obj come from the caller unchanged, so the progress handler decides what each
     * message means by its what.
     */
    public void sendProgressMessage(int what, Object arg)
    {
        if (progressHandler != null)
        {
            Message msg = new Message();
            msg.what = what;
            msg.obj = arg;
            progressHandler.sendMessage(msg);
        }
    }

    public void setPushHandler(Handler pushHandler)
    {
        this.pushHandler = pushHandler;
    }

    public Handler getPushHandler()
    {
        return pushHandler;
    }

    /**
     * refreshHandler also receives 2014 from sendLoadMessages, so its code must branch on what to
     * tell the two calls apart.
     */
    public void sendRefreshMessages()
    {
        if(refreshHandler != null)
        {
            Message msgs = new Message();
            msgs.what = 2020;
            refreshHandler.sendMessage(msgs);
        }
        
        if (forumHandler != null)
        {
            Message msg = new Message();
            msg.what = 2020;
            forumHandler.sendMessage(msg);
        }
    }

    public void setForumHandler(Handler handler)
    {
        forumHandler = handler;
    }

    public void setNotifyHandler(Handler handler){
		notifyHandler = handler;
	}
	public void sendNotifyMessage(){
		if(notifyHandler != null){
			Message msg = new Message();
            msg.what = 1011;
            notifyHandler.sendMessage(msg);
		}
	}
    public void setLoadHandler(Handler handler)
    {
        loadHandler = handler;
    }

    public void setRefreshHandler(Handler handler)
    {
        refreshHandler = handler;
    }
    
    
    public void sendLoadMessages(){
    	if (loadHandler != null)
        {
            Message msg = new Message();
            msg.what = 2013;
            loadHandler.sendMessage(msg);
        }
        
        if (refreshHandler != null)
        {
            Message msg = new Message();
            msg.what = 2014;
            refreshHandler.sendMessage(msg);
        }
    }
    

    public Handler getCallbackHandler()
    {
        return callbackHandler;
    }

    public void setCallbackHandler(Handler handler)
    {
        callbackHandler = handler;
    }
    
    public void sendCallbackMessage(int whatData){
    	if(callbackHandler != null){
    		Message msg = new Message();
    		msg.what = whatData;
    		callbackHandler.sendMessage(msg);
    	}
    }

    public Handler getUpdateHandler()
    {
        return updateHandler;
    }

    public void setUpdateHandler(Handler handler)
    {
        updateHandler = handler;
    }

    /**
     * Setting channelId to -1 and imei to null makes the next getChannelId and getImei reload from
     * preferences. Registered handlers are left untouched.
     */
    public void resetConfig()
    {
        userInfo = null;
        sessionId = null;
        channelId = -1;
        imei =null;
        dataReady = false;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first, so getInstance already works for code run by the steps below and for
        // everything afterwards.
        instance = this;
        // 数据库目录：本应用的 databases 目录
        DbConstants.DATABASE_DIR = getDatabasePath(DbConstants.DB_AUDIO).getParent() + "/";
        /** 初始化缓存 **/
        initImageLoader(getApplicationContext());
        JPushInterface.setDebugMode(false);//打印日志设置
        JPushInterface.init(this);//推送设置
    }

    /**
     * Configures the process-wide ImageLoader. Disk cache has no size limit under CACHE_DIR, and
     * memory uses weak references that the collector may drop. Only one decoded size is kept in
     * memory per image. Queued loads run newest first (LIFO) on threads of priority 3.
     */
    public static void initImageLoader(Context context)
    {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(3)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(new File(CACHE_DIR)))
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);

    }

    public Handler getLoginHandler()
    {
        return loginHandler;
    }

    public void setLoginHandler(Handler loginHandler)
    {
        this.loginHandler = loginHandler;
    }

    public Handler getSearchHandler()
    {
        return searchHandler;
    }

    public void setSearchHandler(Handler searchHandler)
    {
        this.searchHandler = searchHandler;
    }

    /**
     * The home handler is kept in spareHandler, while getHandler and setHandler use extraHandler.
     */
    public Handler getHomeHandler()
    {
        return spareHandler;
    }

    public void setHomeHandler(Handler handler)
    {
        this.spareHandler = handler;
    }
}
