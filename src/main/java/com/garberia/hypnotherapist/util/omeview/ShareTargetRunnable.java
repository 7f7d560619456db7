/*
 * Delayed share step for ShareTypeHandler: it maps the index to a platform and calls the popup's
 * shareUtil.shareTo, with 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 QZONE and 5 SINA. Any other index
 * does nothing.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareTargetRunnable implements Runnable {
	final ShareTypeHandler owner;
	private final int index;

	ShareTargetRunnable(ShareTypeHandler owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public void run() {
		Log.v("Share", "obj::" + this.index);
		// Each match returns at once, so at most one shareTo call runs.
		if (this.index == 1) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.WEIXIN);
			return;
		}
		if (this.index == 2) {
			this.owner.owner.shareUtil.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
			return;
		}
		if (this.index == 3) {
			Log.v("Share", "obj == MESSAGE_OBJ_QQ");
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
	}
}
