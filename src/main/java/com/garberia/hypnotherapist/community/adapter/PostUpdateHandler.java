/*
 * Applies thread-operation results to PostListAdapter's list on the main looper. msg.obj carries
 * the changed ForumThread, and msg.what decides whether the first item with the same id is
 * replaced through updateItem or removed through removeItem. Unknown codes, a null list and
 * unmatched ids change nothing.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.community.entity.ForumThread;

class PostUpdateHandler extends Handler {
	final PostListAdapter adapter;
	PostUpdateHandler(PostListAdapter postListAdapter, Looper mainLooper) {
		super(mainLooper);
		adapter=postListAdapter;
	}

	@Override
	public void handleMessage(Message msg) {
		int operation=msg.what;
		switch (operation) {
		case 20151110: // 更新帖子
		{
			ForumThread temp=(ForumThread) msg.obj;
			if(adapter.items!=null){
				int length=adapter.items.size();
				for(int i=0;i<length;i++){
					if(temp.getId()==adapter.items.get(i).getId()){
						adapter.updateItem(temp, i);
						// The loop stops after the first match, so only one item with a given id
						// is updated.
						break;
					}
				}
			}
		}
			break;
		case 20151111: // 删除帖子
		{
			ForumThread temp=(ForumThread) msg.obj;
			if(adapter.items!=null){
				int length=adapter.items.size();
				for(int i=0;i<length;i++){
					if(temp.getId()==adapter.items.get(i).getId()){
						adapter.removeItem(i);
						// Breaking right after removeItem keeps the loop from reading indexes that
						// shifted when the item was removed.
						break;
					}
				}
			}
		}
		break;

		default:
			break;
		}
	}
	
}
