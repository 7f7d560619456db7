// Stand-in for Umeng feedback (com.umeng.fb.UMFeedbackService): reply notifications from the
// feedback server; there is no server here, so nothing is announced.
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
