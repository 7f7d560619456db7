/*
 * Dialog-style screen where the user names a mix. onCreate loads the layout, puts a new
 * TrackAdapter in a static field, opens a cursor over every mix_custom row and hands the buttons
 * to the save and back listeners. The cursor stays open until finish() closes it. Each window
 * focus change schedules a soft-input toggle for the name field 500 ms later. Shared static arrays
 * hold per-track names and volumes.
 */
package com.garberia.hypnotherapist.mix;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.TrackAdapter;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SaveMixActivity extends BaseActivity {
	EditText etSaveName;
	private Button btnSaveYes;
	private Button btnSaveCancel;
	private Button btnClose;
	public static LinearLayout container;
	SharedPreferences prefs;
	DBHelper dbHelper;
	int count;
	Cursor c;
	String name;
	String mixName;
	String mixPath;
	public static TrackAdapter adapter;
	/**
	 * Six shared track slots; an empty string marks an unused slot.
	 */
	public static String[] track = { "", "", "", "", "", "" };
	/**
	 * The volume for each of the six slots, with -1 as the unset value.
	 */
	public static float[] volume = { -1, -1, -1, -1, -1, -1 };
	public long mixId;
	int rowCount;
	String[] nameList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.savedialog);
		adapter = new TrackAdapter();
		etSaveName = (EditText) findViewById(R.id.savename);
		btnSaveYes = (Button) findViewById(R.id.suresave);
		btnSaveCancel = (Button) findViewById(R.id.cancelsave);
		prefs = getSharedPreferences("setting", MODE_PRIVATE);
		dbHelper = new DBHelper(this);
		// columns is declared further down, but as an instance field it is set during
		// construction, so it is not null here.
		c = dbHelper.queryAll("mix_custom", columns);
		// Only sized from the row count here; it is filled elsewhere.
		nameList = new String[c.getCount()];
		btnSaveYes.setOnClickListener(new SaveMixClickListener(this));
		btnSaveCancel.setOnClickListener(new SaveMixBackListener(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		requestFocusDelayed(hasFocus, etSaveName);
	}

	// 延迟500毫秒后处理输入框焦点
	private void requestFocusDelayed(final boolean hasFocus, final View v) {
		Handler handler = new Handler();
		// Both gaining and losing focus post a new runnable, which receives hasFocus.
		handler.postDelayed(new SoftInputToggleRunnable(this,v,hasFocus), 500);
	}

	final float formatFloat(double array) {
		// The pattern rounds to two decimals with US symbols so that the decimal point is always
		// '.', which Float.parseFloat needs; for example, 0.456 formats as ".46" and parses to
		// 0.46f.
		float a = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(array));
		return a;
	}

	@Override
	public void finish(){
		if(c!=null){
			c.close();
		}
		super.finish();
	}
	//根据当前记录判断脑波类型
	public  String getBrainwaveName(){
		
		String brainwaveType;
		// Codes "1" to "5" map to fixed type names; any other value falls through to "theta", but
		// a null trackTypes[0] throws on equals.
		if (MixingActivity.config.trackTypes[0].equals("1")) { //Alpha
			brainwaveType = "alpha";
		} else if (MixingActivity.config.trackTypes[0].equals("2")) { //Theta
			brainwaveType = "theta";
		} else if (MixingActivity.config.trackTypes[0].equals("3")) { //Delta
			brainwaveType = "delta_high";
		} else  if (MixingActivity.config.trackTypes[0].equals("4")) {
			brainwaveType = "delta_low";
		}else if (MixingActivity.config.trackTypes[0].equals("5")  ){//无节律
			brainwaveType = "whitenoise";
		} else { 
			//默认选中Theta
			brainwaveType = "theta";
		}
		 
		return brainwaveType;
	}
	private String[] columns = {
			"id",
			"name",
			"icon" 
		
	};
}
