/*
 * Applies a picked timer row: it moves the check mark, stores the minutes under savetime, and
 * pushes them into MainFragment's instance through chosenMinutes, captureStartTime, the minute
 * label and the progress bar maximum. It then closes the shared TimingDialog.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.mix2.MainFragment;

class TimingItemClickListener implements AdapterView.OnItemClickListener {
	final TimingDialog dialog;
	
	TimingItemClickListener(TimingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any exception from the preference writes or the MainFragment calls is printed and
		// swallowed, and the dismiss below still runs.
		try {
			dialog.adapter.setSelectedPosition(position);
			dialog.adapter.notifyDataSetChanged();
			// Row to minutes: 0 is 15, 1 is 30, 2 is 45, 3 is 60 and 4 is 9999; any other position
			// only moves the check mark.
			switch (position) {
			case 0:
				dialog.preferences.edit().putInt("savetime", 15).commit();
				MainFragment.getInstance().chosenMinutes = 15;
				MainFragment.getInstance().captureStartTime();
				MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
				// The maximum is in seconds: 15 * 60 = 900, and for row 4, 9999 * 60 = 599940.
				MainFragment.getInstance().progressBar.setMax(15 * 60);
				break;
			case 1:
				dialog.preferences.edit().putInt("savetime", 30).commit();
				MainFragment.getInstance().chosenMinutes = 30;
				MainFragment.getInstance().captureStartTime();
				MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
				MainFragment.getInstance().progressBar.setMax(30 * 60);
				break;
			case 2:
				dialog.preferences.edit().putInt("savetime", 45).commit();
				MainFragment.getInstance().chosenMinutes = 45;
				MainFragment.getInstance().captureStartTime();
				MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
				MainFragment.getInstance().progressBar.setMax(45 * 60);
				break;
			case 3:
				dialog.preferences.edit().putInt("savetime", 60).commit();
				MainFragment.getInstance().chosenMinutes = 60;
				MainFragment.getInstance().captureStartTime();
				MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
				MainFragment.getInstance().progressBar.setMax(60 * 60);
				break;
			case 4:
				dialog.preferences.edit().putInt("savetime", 9999).commit();
				MainFragment.getInstance().chosenMinutes = 9999;
				MainFragment.getInstance().captureStartTime();
				MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
				MainFragment.getInstance().progressBar.setMax(9999 * 60);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Dismisses through the static instance, which is the same dialog when it came from
		// getInstance.
		if (TimingDialog.instance.isShowing()) {
			TimingDialog.instance.dismiss();
		}
	}

}
