// Stand-in for Umeng feedback (com.umeng.fb.NotificationType): how new replies are announced.
package com.umeng.fb;

public enum NotificationType {
	AlertDialog, NotificationBar
}
