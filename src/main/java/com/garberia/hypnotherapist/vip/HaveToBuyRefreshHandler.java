/*
 * Handler created for each pull-to-refresh sync. Only message code 2025 resets the page number to
 * 1 and reloads the first page at the current page size; other codes are ignored.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

class HaveToBuyRefreshHandler extends Handler {
	final HaveToBuyRefreshListener listener;
    HaveToBuyRefreshHandler(HaveToBuyRefreshListener hRefreshListener)
    {
		this.listener = hRefreshListener;
	}
	@Override
    public void handleMessage(Message msg) { 
        switch (msg.what) {
        case 2025:
            // 加载初始数据
        	listener.activity.pageNumber = 1;
			listener.activity.loadMixes(listener.activity.pageNumber, listener.activity.pageSize);
            break;
        default:
            break;
        }
    } 
}
