/*
 * Shares a text report through the popup's shareUtil: it first sets the text share content, then
 * sends it to the platform chosen by index, or for index 6 copies the text to the clipboard and
 * shows a toast.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareTextRunnable implements Runnable {
	final ShareTextHandler owner;
	private final String text;
	private final int index;

	ShareTextRunnable(ShareTextHandler owner, String text, int index) {
		this.owner = owner;
		this.text = text;
		this.index= index;
	}

	public void run() {
		Log.v("Share", "obj::" + this.text);
		this.owner.owner.shareUtil.setTextShareContent("", "我的睡眠监测报告：", R.drawable.share_icon,
	    		this.text);
	    	
		// Indices 1 to 5 map to WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and SINA; an index below 1 or
		// above 6 only sets the content.
		if (this.index == 1) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.WEIXIN);
			return;
		}
		if (this.index == 2) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
			return;
		}
		if (this.index == 3) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.QQ);
			return;
		}
		if (this.index == 4) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.QZONE);
			return;
		}
		if (this.index == 5) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.SINA);
			return;
		}		
		if(this.index==6){
			// This reads the popup's static appContext, so that context must be set before the
			// runnable runs.
			ClipboardManager cmb = (ClipboardManager) SharePopupWindow.appContext.getSystemService(Context.CLIPBOARD_SERVICE); 
			cmb.setText(this.text);
			Toast.makeText(SharePopupWindow.appContext, "成功复制到粘贴板", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
