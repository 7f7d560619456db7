/*
 * Screen for one of two monitoring settings, chosen by the mode extra: the alarm on/off switch
 * with a choice of six stored values, or the alarm sound picked from a list. onCreate runs
 * initOptions first because it reads mode and builds groups and selectedPosition, which initTitle,
 * initData and the adapter all read afterwards. Child clicks, the toggle and the title back button
 * are delegated to separate listener classes given this activity, and the package-private methods
 * below are the operations open to them. finish stops any preview player and, in sound mode, may
 * call togglePlayback on MainFragment.
 */
package com.garberia.hypnotherapist.monitoring;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测过程->唤醒|声音控制
 * 
 * 
 */
@SuppressLint("InflateParams")
public class SleepModeActivity extends BaseActivity {
	private String TAG = "SleepModeActivity";
	private RelativeLayout titleLayout;
	private View titleUpLine, titleDownLine, listViewLine;
	private TextView titleView, contentView;
	private ImageView toggleView;
	/**
	 * Accepted values of the EXTRA_MODE intent extra.
	 */
	public static final int MODE_ALARM = 1, MODE_ALARM_SOUND = 2;
	/**
	 * Stays 0 until initOptions reads the extra; only the two MODE constants get a groups list,
	 * which initData needs.
	 */
	int mode = 0;
	/**
	 * Switch state; in alarm mode it comes from AppPreferences, in sound mode initData forces it
	 * true.
	 */
	boolean enabled = false;
	/**
	 * Stored alarm values, index-aligned with the six alarm labels in loadAlarmOptions: child 2
	 * saves and matches 20.
	 */
	private int[] DURATIONS = { 10, 15, 20, 30, 45, 60 };
	private static final int REQUEST_CODE = 1001;
	private List<ModeGroup> groups;
	public static final String EXTRA_MODE = "mode";
	private String[] musicNames;
	private String[] musicFiles;
	private ExpandableListView expandableList;
	private int musicType, musicIndex;
	SleepModeAdapter adapter;
	/**
	 * Preselected [group, child] for the adapter's checkmark, filled by loadAlarmOptions or
	 * loadMusicOptions and left at 0 where they find no match.
	 */
	private int[] selectedPosition = new int[2];
	/**
	 * Preview player; null when nothing has been played or after stopPlayback released it.
	 */
	private OMEPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleepmode);
		// Set before initOptions because loadMusicOptions reads it by the same index as the
		// alarm_music names, so that array must have no more than these six entries.
		musicFiles = new String[] {"", "amuqin", "aniaoming", "", "ashuqin", "atianmeilingsheng" };
		// Order matters: initOptions sets mode and groups, initViews finds the views, and only
		// then can initData build the adapter and set visibility.
		initOptions();
		initTitle();
		initViews();
		initData();
		initHandler();
		bindChildClick();
	}

	@Override
	protected void onDestroy() {
		// finish may already have run by now; repeating it is harmless for playback because
		// stopPlayback nulls the player.
		finish();
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs for every mode; the sound-mode branch below calls it again, which does nothing once
		// player is null.
		stopPlayback();
		switch (mode) {
			case MODE_ALARM_SOUND : {
				stopPlayback();
				// MainFragment's togglePlayback is called only when its playing flag is set and
				// stopped is not.
				if (MainFragment.getInstance().playing && !MainFragment.getInstance().stopped) {
					MainFragment.getInstance().togglePlayback();
				}
				break;
			}
			default :
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// super.onKeyDown still runs afterwards, so the default back handling also applies and
			// finish can be reached twice.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		musicNames = getResources().getStringArray(R.array.alarm_music);
		try {
			Intent intent = getIntent();
			// A missing extra yields MODE_ALARM; an exception here is printed and mode keeps its
			// previous value.
			mode = intent.getIntExtra(EXTRA_MODE, MODE_ALARM);
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (mode) {
			case MODE_ALARM : {
				loadAlarmOptions();
				break;
			}
			case MODE_ALARM_SOUND : {
				// Sound mode calls pausePlayback when MainFragment's playing and stopped flags are
				// both false, then builds the music list.
				if (!MainFragment.getInstance().playing && !MainFragment.getInstance().stopped)
					MainFragment.getInstance().pausePlayback();
				loadMusicOptions();
				break;
			}
			default :
				break;
		}
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleBarTransparent(this);
		switch (mode) {
			case MODE_ALARM : {
				TitleBarUtil.setTitleRes(activity, R.string.monitor_alarm);
				break;
			}
			case MODE_ALARM_SOUND : {
				TitleBarUtil.setTitleRes(activity, R.string.monitor_alarm_sound);
				break;
			}
			default :
				break;
		}
		// The title back button is wired through SleepModeCloseListener, separately from
		// onKeyDown.
		TitleBarUtil.setLeftImageButton(activity, R.drawable.title_back).setOnClickListener(new SleepModeCloseListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleLayout = (RelativeLayout) findViewById(R.id.sleepmode_title_layout);
		titleUpLine = findViewById(R.id.sleepmode_title_upline);
		titleDownLine = findViewById(R.id.sleepmode_title_downline);
		titleView = (TextView) findViewById(R.id.sleepmode_title);
		toggleView = (ImageView) findViewById(R.id.sleepmode_toggle);
		contentView = (TextView) findViewById(R.id.sleepmode_content);
		listViewLine = findViewById(R.id.sleepmode_listview_line);
		expandableList = (ExpandableListView) findViewById(R.id.sleepmode_listview);
	}

	@Override
	protected void initData() {
		super.initData();
		adapter = new SleepModeAdapter();
		// groups and selectedPosition were filled by initOptions; a mode other than the two
		// constants leaves groups null, and groups.size below then fails.
		adapter.setGroups(groups);
		adapter.setSelection(selectedPosition[0], selectedPosition[1]);
		expandableList.setAdapter(adapter);
		expandableList.setGroupIndicator(null);
		// Every group is expanded up front; with the group indicator removed, groups act as plain
		// headers.
		for (int i = 0; i < groups.size(); i++) {
			expandableList.expandGroup(i);
		}
		switch (mode) {
			case MODE_ALARM : {
				if (enabled) {
					contentView.setVisibility(View.VISIBLE);
				} else {
					contentView.setVisibility(View.GONE);
				}
				titleView.setText(R.string.monitor_alarm);
				break;
			}
			case MODE_ALARM_SOUND : {
				contentView.setVisibility(View.GONE);
				titleView.setText(R.string.monitor_alarm_sound);
				// Sound mode hides the on/off header and forces enabled true, so the list is shown
				// and the toggle image reads on.
				titleLayout.setVisibility(View.GONE);
				titleUpLine.setVisibility(View.GONE);
				titleDownLine.setVisibility(View.GONE);
				enabled = true;
				break;
			}
			default :
				break;
		}
		listViewLine.setVisibility(View.GONE);
		// Visibility and toggle image follow enabled here, the same way applyEnabled updates them
		// later.
		setListVisible(enabled);
		setToggleImage(enabled);
		toggleView.setOnClickListener(new SleepModeToggleListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new SleepModeHandler(this);
	}

	private void setListVisible(boolean visible) {
		if (visible) {
			expandableList.setVisibility(View.VISIBLE);
		} else {
			expandableList.setVisibility(View.GONE);
		}
	}

	private void setToggleImage(boolean on) {
		if (on) {
			toggleView.setImageResource(R.drawable.toggle_sleepmode_on);
		} else {
			toggleView.setImageResource(R.drawable.toggle_sleepmode_off);
		}
	}

	/**
	 * The parameter shadows the enabled field, which this method leaves unchanged. Only alarm mode
	 * persists the state, via AppPreferences.setAlarmClock, and shows contentView when on; in
	 * sound mode nothing is saved.
	 */
	void applyEnabled(boolean enabled) {
		setToggleImage(enabled);
		setListVisible(enabled);
		switch (mode) {
			case MODE_ALARM : {
				AppPreferences.setAlarmClock(context, enabled);
				if (enabled) {
					contentView.setVisibility(View.VISIBLE);
				} else {
					contentView.setVisibility(View.GONE);
				}
				break;
			}
			default :
				break;
		}
	}

	/**
	 * Adapter whose children are Strings in alarm mode and MusicItems in sound mode; getChildView
	 * casts by mode, so the items must match it.
	 */
	class SleepModeAdapter extends BaseExpandableListAdapter {
		private List<ModeGroup> groups;
		/**
		 * -1 means nothing is checked; both must be non-negative for any checkmark to show.
		 */
		private int selectedGroup = -1, selectedChild = -1;

		private SleepModeAdapter() {
		}

		public void setGroups(List<ModeGroup> groups) {
			this.groups = groups;
		}

		public void setSelection(int group, int child) {
			selectedGroup = group;
			selectedChild = child;
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groups.get(groupPosition).getItems().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return groups.get(groupPosition).getItems().get(childPosition);
		}

		/**
		 * Every id is 0, and hasStableIds returns false, so the list does not rely on these ids.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean arg1, View convertView, ViewGroup arg3) {
			// The group name is written only when the view is inflated, so a recycled view keeps
			// its earlier text; each mode builds just one group.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.listview_item_style3, null);
				TextView textView = (TextView) convertView.findViewById(R.id.sleepmode_item_style3_text);
				convertView.setTag(textView);
				textView.setText(groups.get(groupPosition).getName());
				textView.getPaint().setFakeBoldText(true);
				convertView.setClickable(true);
			} else {
				TextView textView = (TextView) convertView.getTag();
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean arg2, View convertView, ViewGroup arg4) {
			ChildViewHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.listview_item_style2, null);
				holder = new ChildViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.sleepmode_item_text);
				holder.iconView = (ImageView) convertView.findViewById(R.id.sleepmode_item_image);
				convertView.setTag(holder);
			} else {
				holder = (ChildViewHolder) convertView.getTag();
			}
			switch (mode) {
				case MODE_ALARM : {
					String data = (String) getChild(groupPosition, childPosition);
					holder.nameView.setText(data);
					break;
				}
				case MODE_ALARM_SOUND : {
					MusicItem item = (MusicItem) getChild(groupPosition, childPosition);
					holder.nameView.setText(item.getTitle());
					// Keeps the row's MusicItem on the holder, reachable through the view's tag.
					holder.item = item;
					break;
				}
				default :
					break;
			}
			// The checkmark shows only on the child matching selectedGroup and selectedChild;
			// every other row hides it explicitly because a recycled view may carry a visible
			// icon.
			if (selectedChild > -1 && selectedGroup > -1) {
				if (selectedGroup == groupPosition && selectedChild == childPosition) {
					holder.iconView.setVisibility(View.VISIBLE);
				} else {
					holder.iconView.setVisibility(View.GONE);
				}
			} else {
				holder.iconView.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}
	}

	public class ChildViewHolder {
		TextView nameView;
		ImageView iconView;
		MusicItem item;
	}

	private void bindChildClick() {
		expandableList.setOnChildClickListener(new SleepModeChildClickListener(this));
	}

	/**
	 * Alarm mode: one group of six labels, index-aligned with DURATIONS. The checked child is the
	 * saved score's index, so a saved 45 gives child 4, and a value not in DURATIONS gives 3.
	 */
	private void loadAlarmOptions() {
		List<Object> list = new ArrayList<Object>();
		list.add(getString(R.string.alarm_wakeup_a));
		list.add(getString(R.string.alarm_wakeup_b));
		list.add(getString(R.string.alarm_wakeup_c));
		list.add(getString(R.string.alarm_wakeup_d));
		list.add(getString(R.string.alarm_wakeup_f));
		list.add(getString(R.string.alarm_wakeup_g));
		groups = new ArrayList<ModeGroup>();
		ModeGroup item = new ModeGroup();
		item.setName(getString(R.string.alarm_wakeup_the_rang));
		item.setItems(list);

		groups.add(item);
		enabled = AppPreferences.isAlarmClock(context);
		selectedPosition[0] = 0;
		selectedPosition[1] = indexOfDuration(AppPreferences.getAlarmScore(context));
	}

	/**
	 * Sound mode: builds one unnamed group with an item per alarm_music name, with ids starting at
	 * 1 and type always 5. A saved type or id of -1 falls back to 5 and 1.
	 */
	private void loadMusicOptions() {
		musicType = AppPreferences.getAlarmSoundType(context);
		musicIndex = AppPreferences.getAlarmSoundID(context);
		if (musicType == -1) {
			musicType = 5;
		}
		if (musicIndex == -1) {
			musicIndex = 1;
		}
		groups = new ArrayList<ModeGroup>();
		ModeGroup item = new ModeGroup();
		item = new ModeGroup();
		item.setName("");
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < musicNames.length; i++) {
			MusicItem music = new MusicItem();
			music.setId(String.valueOf(i + 1));
			music.setTitle(musicNames[i]);
			music.setPath(musicFiles[i]);
			music.setType(String.valueOf(5));
			list.add(music);
			// Stored ids are 1-based and children 0-based, so saved id 3 checks child 2; an id
			// matching no item leaves child 0.
			if (musicIndex == i + 1) {
				selectedPosition[1] = i;
			}
		}
		item.setItems(list);
		groups.add(item);
		// Only one group exists, so a saved type other than 5 points selectedPosition at group 1
		// and no child shows a checkmark.
		if (musicType == 5) {
			selectedPosition[0] = 0;
		} else {
			selectedPosition[0] = 1;
		}
	}

	/**
	 * Linear search of DURATIONS returning the matching index, or 3 (the entry 30) when the value
	 * is absent.
	 */
	private int indexOfDuration(int duration) {
		for (int i = 0, length = DURATIONS.length; i < length; i++) {
			if (DURATIONS[i] == duration) {
				return i;
			}
		}
		return 3;
	}

	private class ModeGroup {
		private String name;
		private List<Object> items;

		public List<Object> getItems() {
			return items;
		}

		public void setItems(List<Object> items) {
			this.items = items;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * durationIndex must be 0 to 5 and is the child position in the alarm list, so child 0 stores
	 * 10.
	 */
	void saveDuration(int durationIndex) {
		AppPreferences.setAlarmScore(context, DURATIONS[durationIndex]);
	}

	class MusicItem {
		private String id, title, path, type;

		private MusicItem() {
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * Group 0 stores type 5 and any other group type 4; the id is the item's 1-based id string,
	 * which is numeric for every item loadMusicOptions builds.
	 */
	void saveMusicChoice(int groupIndex, MusicItem item) {
		if (groupIndex == 0) {
			AppPreferences.setAlarmSoundType(context, 5);
			AppPreferences.setAlarmSoundID(context, Integer.parseInt(item.getId()));
		} else {
			AppPreferences.setAlarmSoundType(context, 4);
			AppPreferences.setAlarmSoundID(context, Integer.parseInt(item.getId()));
		}
	}

	/**
	 * Acts only when a player exists and is playing; after release the field is nulled, so repeat
	 * calls do nothing.
	 */
	final void stopPlayback() {
		if (player != null && player.isPlaying()) {
			player.Stop();
			player.release();
			player = null;
		}
	}

	/**
	 * Type 5 items are opened with OMEPlayer.Create on the path and other types through
	 * setDataSource; both then play at volume 1. The field is replaced without stopping an earlier
	 * player, and a failure is only printed.
	 */
	void playMusic(MusicItem item) {
		try {
			if (String.valueOf(5).equals(item.getType())) {
				player = OMEPlayer.Create(item.getPath() + "");
			} else {
				player = new OMEPlayer();
				player.setDataSource(item.getPath());
			}

			player.setVolume(1F);
			player.Play();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
