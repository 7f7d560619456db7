/*
 * Tries to open a mail app with an ACTION_SENDTO intent when the email row is tapped. If
 * startActivity throws, for example because no installed app handles the intent, a short toast
 * tells the user there is no email client.
 */
package com.garberia.hypnotherapist.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;

class AboutViewEmailListener implements View.OnClickListener {
	final AboutViewActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	AboutViewEmailListener(AboutViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mailto;
		try {
			mailto = new Intent(Intent.ACTION_SENDTO);
			mailto.setData(Uri.parse(""));
			activity.startActivity(mailto);
		} catch (Exception e) {
			Toast.makeText(
					activity,
					activity.getResources().getString(
							R.string.setting_info_no_e_mail),
					Toast.LENGTH_SHORT).show(); // 提醒用户没有E_mail客户端
		}
	}
}
