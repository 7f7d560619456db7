/*
 * Returns the tapped entry of the owner's items list to the caller as a RESULT_OK result. It then
 * finishes the owner and sets exitMode to 2.
 */
package com.garberia.hypnotherapist.fourm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.fourm.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class SelectSoundItemClickListener implements AdapterView.OnItemClickListener {
	final SelectMixActivity owner;

	SelectSoundItemClickListener(SelectMixActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The current time is formatted with the device locale and passed to two DateUtil calls.
		Date now = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		DateUtil.formatYearMonth(format.format(now));
		DateUtil.reformatDateTime(format.format(now), "yyyy年MM月");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// A non-null item goes back as the serializable extra SoundFile. A null item sends only
		// its position as the string extra SoundName, for example "4" for position 4.
		if (owner.items.get(position) != null) {
			bundle.putSerializable("SoundFile", owner.items.get(position));
			intent.putExtras(bundle);
		} else
			intent.putExtra("SoundName", position + "");
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
		owner.exitMode = 2;
	}
}
