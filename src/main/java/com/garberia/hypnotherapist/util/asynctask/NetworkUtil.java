/*
 * Checks connectivity through the ConnectivityManager's active network and, in some methods,
 * prompts the user with an AlertDialog. A network counts as present when the active NetworkInfo is
 * non-null and isAvailable(). isWifiConnected differs: it asks isConnected() and checks for the
 * Wi-Fi type. In each dialog one button opens system settings and the other cancels the dialog; in
 * the activity variant it also finishes the activity.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

public class NetworkUtil {
	/**
	 * Returns availability. When the network is unavailable it also shows a prompt whose OK button
	 * opens settings. If building or showing that prompt throws, a toast with the same message is
	 * shown instead.
	 */
	public static boolean checkNetworkWithDialog(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean mNetworkAvailable = false;
		if (mConnectivityManager.getActiveNetworkInfo() != null)
			mNetworkAvailable = mConnectivityManager.getActiveNetworkInfo()
					.isAvailable();
		if (!mNetworkAvailable) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setMessage(R.string.checknet_nonet_to_link);

				builder.setPositiveButton(R.string.btn_ok,
						new OpenNetworkSettingsListener(context))
						.setNeutralButton(R.string.btn_cancel,
								new CancelListener()).create();
				builder.show();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showResource(context, R.string.checknet_nonet_to_link);
			}
		}
		return mNetworkAvailable;
	}

	/**
	 * Returns false when there is no active network or when any exception is thrown while
	 * querying, rather than propagating it.
	 */
	public static boolean isNetworkAvailable(Context context) {

		boolean is_network = false;
		try {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = mConnectivityManager
					.getActiveNetworkInfo();

			if (networkInfo != null) {
				return is_network = networkInfo.isAvailable();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return is_network;
	}

	/**
	 * Like checkNetworkWithDialog, except the cancel button also finishes the activity, and dialog
	 * errors are not caught.
	 */
	public static boolean checkNetworkWithActivity(Activity activity) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean mNetworkAvailable = false;
		if (mConnectivityManager.getActiveNetworkInfo() != null)
			mNetworkAvailable = mConnectivityManager.getActiveNetworkInfo()
					.isAvailable();
		if (!mNetworkAvailable) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setMessage(R.string.checknet_nonet_to_link);
			builder.setPositiveButton(R.string.btn_ok,
					new OpenNetworkSettingsActivityListener(activity))
					.setNeutralButton(R.string.btn_cancel,
							new ExitActivityListener(activity)).create();

			builder.show();
		}
		return mNetworkAvailable;
	}

	// Always returns false after showing either the timeout or the no-connection dialog.
	public static boolean showNetworkErrorDialog(Activity activity) {

		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null && mNetworkInfo.isAvailable())
			showTimeoutDialog(activity);
		else
			showNoConnectionDialog(activity);
		return false;
	}

	/**
	 * Both buttons only cancel the dialog; the listener behind the retry label sends no request.
	 */
	private static void showTimeoutDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setMessage(R.string.checknet_connection_timeout);
		builder.setPositiveButton(R.string.btn_retry,
				new CancelDialogListener())
				.setNeutralButton(R.string.btn_cancel,
						new DismissDialogListener()).create();
		builder.show();
	}

	/**
	 * Titled prompt whose OK button opens settings from the activity and whose cancel button just
	 * cancels the dialog.
	 */
	private static void showNoConnectionDialog(Activity context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(R.string.checknet_no_connection)
				.setMessage(R.string.checknet_nonet_to_link);
		builder.setPositiveButton(R.string.btn_ok,
				new OpenNetworkSettingsDialogListener(context))
				.setNeutralButton(R.string.btn_cancel, new CloseDialogListener())
				.create();
		builder.show();
	}


	/**
	 * This method and the five after it delegate to isNetworkAvailable and share its
	 * false-on-error behaviour.
	 */
	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isOnline(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isInternetReachable(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean checkPrecondition(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean checkNetworkState(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * Requires the active network to be connected, not merely available, and of Wi-Fi type;
	 * exceptions are not caught here.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
