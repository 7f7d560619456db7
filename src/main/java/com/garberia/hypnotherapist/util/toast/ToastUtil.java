/*
 * Shows Android toasts in four forms: short with a string or a string resource, centred, centred
 * with a spinner before the text, or long and centred from an inflated layout with three optional
 * lines. Every method is static and shows its toast at once. The show, showText, showToast and
 * showMessage methods only forward to the earlier methods, so changing those earlier methods
 * changes these too.
 */
package com.garberia.hypnotherapist.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;

/**
 * 自定义消息提示工具类
 * @ClassName: ToastUtil 
 *
 */
public class ToastUtil {
	public static void show2(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	public static void showResource(Context context, int msgId){
		Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
	}
	
    public static void showCentered(Context context, String msg){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // CENTER with zero x and y offsets puts the toast in the middle of the screen instead of
        // its default place near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
    
	public static void showCenteredWithProgress(Context context, String msg){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout toastView = (LinearLayout) toast.getView();
        ProgressBar progressCircle = new ProgressBar(context);
        // Index 0 places the spinner before the message text inside the same layout. Text toasts
        // have no view on Android 11 and later, and then show the message alone.
        if (toastView != null) toastView.addView(progressCircle, 0);
		toast.show();
	}
	
	/**
	 * 自定义 toast提示
	 */
	public static void showReward(Context context, String msg1, String msg2, String msg3) {
		LayoutInflater inflater = LayoutInflater.from(context);  
		// A null parent means the root element's layout parameters from the XML are not applied to
		// the inflated view.
		View view = inflater.inflate(R.layout.ometoast_layout, null);  
		TextView msg_1 = (TextView) view.findViewById(R.id.title);  
		TextView msg_2 = (TextView) view.findViewById(R.id.gold_value);  
		TextView msg_3 = (TextView) view.findViewById(R.id.experience_value);
		// A null argument hides its line with GONE, so the line takes no space; the three lines
		// are handled separately, so any mix may appear.
		if (msg1 != null) {
			msg_1.setText(msg1);
		} else {
			msg_1.setVisibility(View.GONE);
		}
		if (msg2 != null) {
			msg_2.setText(msg2);
		} else {
			msg_2.setVisibility(View.GONE);
		}
		if (msg3 != null) {
			msg_3.setText(msg3);
		} else {
			msg_3.setVisibility(View.GONE);
		}
		// A toast built with the constructor has no view until setView supplies the inflated
		// layout, and LENGTH_LONG keeps it up longer than the other toasts here.
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);  
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show(); 
	}

	public static void show(Context context, String msg) {
		show2(context, msg);
	}

	public static void show(Context context, int msgId) {
		showResource(context, msgId);
	}

	public static void showText(Context context, String msg) {
		show2(context, msg);
	}

	public static void showToast(Context context, int msgId) {
		showResource(context, msgId);
	}

	public static void showMessage(Context context, String msg1, String msg2, String msg3) {
		showReward(context, msg1, msg2, msg3);
	}
}
