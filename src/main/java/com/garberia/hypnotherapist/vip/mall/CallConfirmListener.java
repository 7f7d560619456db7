/*
 * Dialog button handler for the call prompt: it dismisses the dialog, builds an intent with the
 * call action and a parsed URI, and starts that intent through the order detail activity.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallConfirmListener implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse(""));
        activity.startActivity(intent);
    }
	
	CallConfirmListener(OrderDetailActivity activity) {
		this.activity=activity;
	}
	
	final OrderDetailActivity activity;
	
	
	
}
