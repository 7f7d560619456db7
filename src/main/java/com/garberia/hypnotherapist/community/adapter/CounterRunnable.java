/*
 * Raises PictureHolder.loadedCount one step at a time until it equals the number of selected
 * images. It posts a what=1 message to the adapter's handler on each step and once more at the
 * end, so the grid is refreshed on the handler's thread.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.os.Message;

import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;

class CounterRunnable implements Runnable{

		final GridAdapter adapter;

		CounterRunnable(GridAdapter adapter){
			this.adapter = adapter;
		}

		@Override
		public void run() {
			// 计数追上已选图片数量，每步通知刷新
			while(PictureHolder.loadedCount<PictureHolder.selectedImages.size()){
				PictureHolder.loadedCount++;
				Message message=new Message();
		        message.what=1;
		        adapter.handler.sendMessage(message);
			}
			// This message is sent even when the loop never runs, so one refresh always follows.
			Message message=new Message();
	        message.what=1;
	        adapter.handler.sendMessage(message);
		}
		
	}
