/*
 * Applies a page-load result to the two list views of HaveToBuyActivity. Each message first clears
 * the loading state and stops both lists' refresh and load-more indicators. A success message then
 * replaces or extends the two item lists depending on the page number, and error codes show a
 * server error or a toast. Finally, load-more stays on only while the requested pages cover fewer
 * items than the server total.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

class HaveToBuyDataHandler extends Handler {
	final HaveToBuyActivity activity;
	HaveToBuyDataHandler(HaveToBuyActivity activity)
	{
		this.activity=activity;
	}
	@Override
    public void handleMessage(Message msg) { 
		activity.setLoadingState(2, null);
		activity.allListView.stopRefresh(); // 刷新停止
		activity.allListView.stopLoadMore(); // 加载更多停止
		activity.unexistListView.stopRefresh(); // 刷新停止
		activity.unexistListView.stopLoadMore();
		switch (msg.what) {
		case 0: // 成功的状态 
			// arg1 carries the total item count. Zero shows the empty message and skips the list
			// update, but the paging check below still runs with the previous noPage.
			int tNumber = msg.arg1;
			Log.v("initHandler", "ERRCODE_SUCEED::tNumber::"+tNumber);
			if (tNumber == 0) {
				activity.showServerError(R.string.webview_error_empty);
				break;
			}
			activity.noPage = tNumber;
			// obj is read as a two-element list: index 0 feeds allMixes and index 1 feeds
			// unexistMixes. Any cast or index error is only printed, and the adapters then get
			// whatever lists the activity already held.
			ArrayList list = (ArrayList) msg.obj;
			Log.v("initHandler", "list::"+list.toString());
			// 放入全部数据
			try {
				// Page 1 replaces both lists, as after a refresh; later pages append to them.
				if (activity.pageNumber == 1) {
					if (activity.allMixes != null) {
						activity.allMixes.clear(); // 清除上次数据
					}
					activity.allMixes = (ArrayList) list.get(0);
					if (activity.unexistMixes != null) {
						activity.unexistMixes.clear(); // 清除上次数据
					}
					activity.unexistMixes = (ArrayList) list.get(1);
				} else {
					activity.allMixes.addAll((Collection) list.get(0));
					activity.unexistMixes.addAll((Collection) list.get(1));
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.allAdapter.setMixes(activity.allMixes);
			activity.unexistAdapter.setMixes(activity.unexistMixes);
			activity.allAdapter.notifyDataSetChanged();
			activity.unexistAdapter.notifyDataSetChanged();
			// 刷新成功时间
			String mDateTime = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss    ").format(new Date(System.currentTimeMillis()));
			activity.allListView.setRefreshTime(mDateTime);
			activity.unexistListView.setRefreshTime(mDateTime);
			break;
		case 2000:
			activity.showServerError(R.string.json_error_10041);
			break;
		case 3001:
			activity.showServerError(R.string.webview_error);
			break;

		default:
			ToastUtil.show2(activity.context, ErrorMessages.getErrorMessageOrDefault(activity.context, msg.what, String.valueOf(msg.obj)));
			break;
		}
		// Example: with pageSize 10 and noPage 25, load-more stays on for pages 1 and 2 (10 and 20
		// are below 25) and turns off at page 3 (30 >= 25).
		if (activity.pageNumber*activity.pageSize >= activity.noPage) {
			Log.v("test", "不可以额");
			activity.allListView.setPullLoadEnable(false);
			activity.allListView.hideFooter();
			activity.unexistListView.setPullLoadEnable(false);
			activity.unexistListView.hideFooter();
		}else{
			Log.v("test", "可以上拉加载更多：："  );
			activity.allListView.setPullLoadEnable(true);
			activity.unexistListView.setPullLoadEnable(true);
		}
	}
 
}
