/*
 * Dialog button listener that only dismisses the dialog it was clicked in, with no other effect.
 */
package com.garberia.hypnotherapist.community;

import android.content.DialogInterface;

//关闭提示对话框
class DialogDismissListener2 implements DialogInterface.OnClickListener{
	final DetailsActivity activity;
	DialogDismissListener2(DetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
