/*
 * Closes the popup when a finger lifts above the top of the delete/report button, e.g. lifting at
 * y 120 with the button top at 400; every touch returns true, so it is consumed.
 */
package com.garberia.hypnotherapist.community.popup;

import android.view.MotionEvent;
import android.view.View;

import com.garberia.hypnotherapist.R;

//点击弹窗上方的空白处时关闭弹窗
class PopupTouchListener implements View.OnTouchListener{
	final ThreadActionPopup popup;
	
	PopupTouchListener(ThreadActionPopup popup){
		this.popup=popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int preport_delete_Top = popup.contentView.findViewById(R.id.preport_delete).getTop();
		int y=(int) event.getY();
		if(event.getAction()==MotionEvent.ACTION_UP){
			if(y<preport_delete_Top){
				popup.dismiss();
			}
		}
		return true;
	}
}
