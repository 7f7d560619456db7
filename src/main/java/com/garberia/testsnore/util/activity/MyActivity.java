/*
 * A base Activity that hides the window title, keeps itself in context and logs its resume, pause
 * and destroy callbacks. On finish it plays a slide transition chosen by mode. It offers empty
 * hooks for subclasses to override, and none of them is called here. wakeEnabled starts as true,
 * but onCreate replaces it with the result of SnoreUtil.isLargeScreen.
 */
package com.garberia.testsnore.util.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;

import com.garberia.testsnore.SnoreResources;
import com.garberia.testsnore.util.SnoreUtil;

/**
 * <h3>Activity基类</h3>
 */
public class  MyActivity extends Activity{
    public Context context;
    
    
    /**
     * Read only by applyTransitionAnim, where 1 picks the right-to-left pair and 0 or any other
     * value picks left-to-right; the default int 0 gives left-to-right.
     */
    protected int mode;// 屏幕切换的动画模式
    protected Handler handler;

    protected PowerManager powerManager = null;// 电源管理
    protected PowerManager.WakeLock wakeLock = null;// 电源锁
    protected boolean wakeEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts requestWindowFeature only before content is added, so a subclass must
        // call setContentView after super.onCreate, or this call throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // Replaces the default true, so after onCreate the flag reflects the screen-size check
        // only.
        wakeEnabled = SnoreUtil.isLargeScreen(context);
       
    }
    @Override
    protected void onResume(){
    	super.onResume();
    	Log.e("lgc", "-------------------------onResume--------------------------------------------");
    }
    
    @Override
    protected void onDestroy(){
    	Log.e("lgc", "-------------------------onDestroy--------------------------------------------");
    	super.onDestroy();
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	Log.e("lgc", "-------------------------onPause--------------------------------------------");
    }
    
 


    

    /**
     * Empty by default; nothing in this class calls it or the four hooks below, so a subclass must
     * both override and invoke them.
     */
    protected void releaseResources() {// 资源释放的统一接口

    }

    protected void loadData() {// 资源加载的统一接口

    }

    protected void initData() {// 初始化数据的统一接口

    }

    protected void initViews() {// 初始化资源的统一接口

    }

    protected void initListeners() {// 初始化事件绑定的统一接口

    }

   
    @Override
	public void finish() {
		super.finish();
		// overridePendingTransition takes effect only when called right after finish(), so this
		// order must be kept.
		applyTransitionAnim();
	}
    /**
     * 应用转换动画
     */
    protected void applyTransitionAnim() {
    	Log.e("mul", "loadAnim::::"+mode);
        // Example: mode 1 slides right-to-left; mode 2 falls to default and uses the same pair as
        // mode 0.
        switch (this.mode) {
        case 0:
        	
            this.overridePendingTransition(SnoreResources.Anim.garberia_in_lefttoright,
                                            SnoreResources.Anim.garberia_out_lefttoright);
            break;
        case 1:
           
            this.overridePendingTransition(SnoreResources.Anim.garberia_in_righttoleft,
                                            SnoreResources.Anim.garberia_out_righttoleft);
            break;
        default:
        	
        	this.overridePendingTransition(SnoreResources.Anim.garberia_in_lefttoright,
                    SnoreResources.Anim.garberia_out_lefttoright);
        	break;
        }
    }

}
