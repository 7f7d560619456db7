/*
 * Dialog button handler that dismisses the dialog it belongs to and does nothing else, whichever
 * button index is passed.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;

class CallCancelListener  implements android.content.DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
	
	CallCancelListener(OrderDetailActivity activity) {
		this.activity=activity;
	}
	
    final OrderDetailActivity activity;

}
