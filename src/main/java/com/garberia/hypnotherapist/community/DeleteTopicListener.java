/*
 * Dialog button listener that closes the dialog, shows an indefinite progress indicator on the
 * activity's context, then calls BbsServiceJsonUtil.buyMixAudio with the activity's handler,
 * thread id and current mix id.
 */
package com.garberia.hypnotherapist.community;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;

class DeleteTopicListener implements DialogInterface.OnClickListener{
	final DetailsActivity activity;
	
	DeleteTopicListener(DetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			LoadingDialog.showIndefiniteProgress(activity.context);
		new BbsServiceJsonUtil().buyMixAudio(activity.context, activity.handler, activity.threadId, activity.currentMix.getId());
	}

}
