/*
 * Pull-list listener for HaveToBuyActivity. Refresh and load-more both start a sync through
 * SyncUtil and differ only in the handler that receives the result.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView.OnLoadListener;

class HaveToBuyRefreshListener implements OnLoadListener {
	final HaveToBuyActivity activity;
	HaveToBuyRefreshListener(HaveToBuyActivity activity)
	{
		this.activity=activity;
	}
	// 刷新
    @Override
	public void onRefresh() { 
	   
	    // Each refresh gets a fresh HaveToBuyRefreshHandler, which reloads page 1 when the sync
	    // reports 2025.
	    SyncUtil.startSync(activity.context, new HaveToBuyRefreshHandler(this)); // 执行刷新操作
	} 
    
    // 加载更多
	@Override
    public void onLoadMore() { 
		SyncUtil.startSync(activity.context, new HaveToBuyHandler(this));
	} 
	
}
