/*
 * Screen that scans external storage for audio files. The constructor creates the scan thread
 * around ScanMusicRunnable, and onCreate runs the BaseActivity setup hooks in order before
 * starting that thread. initListeners installs ScanMusicHandler as the shared handler. startScan
 * and postMessage both depend on that handler, which is why the thread starts only after setup.
 * startScan gives FileScanner the context, handler and activity and scans from the storage root,
 * while postMessage wraps a code and an optional object into a Message for the handler.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.FileScanner;
import com.garberia.hypnotherapist.util.MusicCache;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 扫描存储卡中音频的类
 *
 */
public class ScanMusicActivity extends BaseActivity{

	private FrameLayout scanFrame;
	ProgressBar stopProgress;
	ProgressBar scanProgress;
	TextView scanNumText;
	TextView pathText;
	TextView completeText;
	ImageView stopIcon;
	private LinearLayout dataLayout1;
	private LinearLayout dataLayout2;

	private final int msgFound=2;
	private final int msgProgress=3;
	private final int msgError=4;
	private final int msgDone=5;
	private final int msgCancel=6;
	/**
	 * Starts as true, so the screen is in the scanning state as soon as it is created.
	 */
	boolean scanning = true;

	Thread scanThread;
	private ArrayList<HashMap<String, Object>> musicList;

	public ScanMusicActivity() {
		// Each activity instance owns one Thread, and a Thread can be started only once.
		scanThread = new Thread(new ScanMusicRunnable(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mix_scan_music);
		initViews();
		initTitle();
		bindViews();
		initData();
		initListeners();
		// Started last, so the views and the handler already exist when scanning begins.
		scanThread.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void initViews() {
		super.initViews();
	}
	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitle(activity, R.string.title_mix_scan_music);
		ImageView ib = TitleBarUtil.showLeftButton(this, R.drawable.title_back);
		ib.setOnClickListener(new ScanMusicCancelListener(this));

	}

	@Override
	protected void bindViews() {
		super.bindViews();
		stopIcon = (ImageView) findViewById(R.id.mix_scan_music_progressbar_stop);
		scanFrame = (FrameLayout) findViewById(R.id.mix_scan_music_fl);
		stopProgress = (ProgressBar) findViewById(R.id.mix_scan_music_progressbar);
		scanProgress = (ProgressBar) findViewById(R.id.mix_scan_music_progressBar1);
		dataLayout1 = (LinearLayout) findViewById(R.id.mix_scan_music_data_ll1);
		dataLayout2 = (LinearLayout) findViewById(R.id.mix_scan_music_data_ll2);
		completeText = (TextView) findViewById(R.id.mix_scan_music_complete_txt);
		pathText = (TextView) findViewById(R.id.mix_scan_music_path_txt);
		scanNumText = (TextView) findViewById(R.id.mix_scan_music_scan_num_txt);
	}

	@Override
	protected void initData() {
		super.initData();
		completeText.setText("0");
		// The count label starts at "0" followed by the unit string.
		scanNumText.setText("0"+getString(R.string.mix_nounce_shou));
		// The bar's maximum is the size of MusicCache.files at creation time, and 0 if that list
		// is empty.
		scanProgress.setMax(MusicCache.files.size());
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		handler = new ScanMusicHandler(this);
	}
	
	//开始过程
	final void startScan() {
		FileScanner scan = new FileScanner(context, handler, activity);
		// The scan starts at the external storage root path.
		scan.scan(Environment.getExternalStorageDirectory().getAbsolutePath());
	}

	public void postMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		if (obj != null) {
			msg.obj = obj;
		}
		// sendMessage may be called from the scan thread; the message is handled on the handler's
		// own looper.
		handler.sendMessage(msg);
	}

}
