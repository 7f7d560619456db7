/*
 * Confirm button of the share dialog. It clears ShareUtil.isSharing, opens the share popup
 * anchored on the activity window's decor view with arguments 3 and null, and then dismisses the
 * dialog.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.share.ShareUtil;

class ShareConfirmListener implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    ShareConfirmListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareUtil.isSharing = false;
        SharePopupWindow.getInstance(this.activity.context).showShare(this.activity.activity.getWindow().getDecorView(), 3, null);
        dialog.dismiss();
    }
}
