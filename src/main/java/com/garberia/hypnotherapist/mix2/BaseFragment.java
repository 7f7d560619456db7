/*
 * A base fragment that subclasses extend. It takes the context, the activity and the application
 * Config in onCreate, pairs page-analytics start and end calls across onResume and onPause, and on
 * each resume starts a sync through SyncUtil when more than ten minutes have passed since the
 * stored sync time. Results are sent to a MixRefreshHandler. Subclasses override the empty hooks
 * and must assign handler before they call sendWhatMessage.
 */
package com.garberia.hypnotherapist.mix2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment基类，包含公用方法、属性
 *
 */
public class BaseFragment extends Fragment {
    /*上下文Context*/
    public Context context;
    /*应用级别的Context*/
    public Config config;
    /*Activity对象*/
    protected Activity activity;
    /* Mix刷新处理Handler */
    protected Handler messageHandler;
    /*上一次进入该页面的时间*/
    protected long resumeTime = 0l;
    /*上一次检测更新的时间*/
    protected long lastCheckTime = 0l;
    /**
     * Receives messages from sendWhatMessage; it is never assigned here, so calling
     * sendWhatMessage before a subclass sets it throws NullPointerException.
     */
    public Handler handler;

    /**
     * Fragment创建回调函数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
        activity = this.getActivity();
        // The application object is cast to Config, which throws ClassCastException unless the
        // app's Application class is Config.
        config = (Config) this.getActivity().getApplicationContext();
        //初始化
        messageHandler = new MixRefreshHandler(this);
    }

    /**
     * Fragment创建View回调函数
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the fragment no view of its own; subclasses that show UI must
        // override this.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fragment失去焦点回调函数
     */
    @Override
    public void onPause() {
        super.onPause();
        // Page analytics end here and start again in onResume(), so the two calls must stay
        // paired per class name.
        Log.d("test", "BaseFragment::onPause");
        //统计界面浏览会话结束时长统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(context);
    }

    /**
     * Fragment获得焦点回调函数
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("test", "BaseFragment::onResume");
        //统计界面浏览会话开始时长统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(context);
        //检测更新
        resumeTime = System.currentTimeMillis();
        // The stored sync time, not the previous resume time, is the reference, so repeated
        // resumes within ten minutes of a sync do not trigger another request.
        lastCheckTime = AppPreferences.getSyncLastTime(context);
        if (isTimeExpired(resumeTime, lastCheckTime)) {
            requestUpdate();
        }
    }


    /**
     * Empty hook; a subclass fills it in.
     */
    protected void init() {

    }

    protected void initTitle() {

    }

    protected void initView() {

    }

    protected void loadView() {

    }

    protected void initHandler() {

    }

    /**
     * 发送handler消息
     */
    protected void sendWhatMessage(int what, String obj) {
        // Message.obtain reuses a pooled Message rather than allocating one each time.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * 检查是否过了10分钟
     *
     * @param newTime 最新时间
     * @param oldTime 上次检查的时间
     * @return 是否过期, true 表示已过10分钟
     */
    public boolean isTimeExpired(long newTime, long oldTime) {
        // 十分钟为单位进行同步
        long Mintime = 10 * 60 * 1000;
        // 比较上次同步时间
        if ((newTime - oldTime) > Mintime) {
            // The comparison is strict: a difference of exactly 600000 ms gives false and 600001
            // ms gives true.
            Log.v("CompareTime", "CompareTime is true ");
            // 需要同步了
            return true;
        } else {
            Log.v("CompareTime", "CompareTime is false ");
            // 不需要同步了
            return false;
        }
    }

    /**
     * 请求更新
     */
    public void requestUpdate() {
        //已经登录并且网络连接正常
        if (AppPreferences.isLoggedIn(context) && NetworkUtil.isNetworkAvailable(context)) {
            // Nothing is requested when the user is logged out or offline, and the stored sync
            // time is left unchanged.
            SyncUtil.startSync(context, messageHandler);
        }
    }
}
