/*
 * Receives messages from the marquee's scroll thread; any message just invalidates the view so it
 * redraws at the new offset.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;

/**
 * 跑马灯句柄
 */
class MarqueeHandler extends Handler {
	
	final MarqueeView marqueeView;
	
	MarqueeHandler(MarqueeView marqueeview)
	{
		marqueeView = marqueeview;
	}
	
	/**
	 * 处理
	 */
    @Override
    public void handleMessage(Message message) {
        marqueeView.invalidate();
 }
 
 
}
