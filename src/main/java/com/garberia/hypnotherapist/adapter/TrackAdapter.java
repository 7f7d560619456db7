/*
 * Lists tracks and, for the row named through setSelectedIndex, starts or stops that row's file on
 * one of six shared static players held by MixingActivity. getView inflates a fresh row, copies
 * map values into its text views, shows the volume bar for selected rows, tags the row's views
 * with tagBase plus position, and attaches click, long-click and seek-bar listeners. Slot
 * ownership is tracked in three six-entry arrays here. The playing count and each slot's path and
 * volume are written into the shared AppConfig and SaveMixActivity's static arrays. The setters
 * must run before the list draws, since getView reads paths, introductions and the selection
 * values directly.
 */
package com.garberia.hypnotherapist.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix.MixingActivity;
import com.garberia.hypnotherapist.mix.SaveMixActivity;
import com.garberia.hypnotherapist.util.config.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TrackAdapter extends BaseAdapter {
	/**
	 * Per-row text for the introduction view, indexed by position; when this is null the view's
	 * text is left as the layout set it.
	 */
	private String[] introductions;
	private LayoutInflater inflater;
	/**
	 * Row data: each map supplies the text bound into the views listed in viewIds, and the list
	 * size is the row count.
	 */
	private List<Map<String, String>> items;
	/**
	 * Map keys paired by index with viewIds: the view with id viewIds[i] gets
	 * items.get(position).get(keys[i]), so keys needs at least as many entries as viewIds.
	 */
	private String[] keys;
	int[] trackIds;
	/**
	 * File path per row. A started slot plays the path at the requested row, and a non-null array
	 * also switches rows to the mixing click handlers instead of the playback one.
	 */
	String[] paths;
	String[] titles;
	String[] labels;
	private int[] viewIds;
	private int[] levels;
	private int[] offsets;
	private int layoutRes;
	/**
	 * Already multiplied by 100000 in setTagBase; each row's views are tagged tagBase + position.
	 */
	private int tagBase;
	/**
	 * Tag of the row loaded on each of the six slots, or -2 when the slot is free; a slot is
	 * stopped only while this equals activeTags at the same index.
	 */
	int[] playingTags = { -2, -2, -2, -2, -2, -2 };
	/**
	 * getView uses only index 0. It is 1 once the row is found to own a slot or a slot has taken
	 * or released it, and 0 otherwise. A 0 lets the next free player take the track and, at the
	 * end, triggers the limit message.
	 */
	int[] flags = { -2, -2, -2, -2, -2, -2 };
	/**
	 * Tag of the row owning each slot, -1 when free. Slots 0 to 4 belong to musicPlayer1 to
	 * musicPlayer5, and slot 5 belongs to mainPlayer.
	 */
	int[] activeTags = { -1, -1, -1, -1, -1, -1 };
	/**
	 * Per-position flag for rows that show their volume bar; getView reads it and clears it when a
	 * track is stopped while six slots are playing.
	 */
	boolean[] selected = new boolean[18];
	/**
	 * Volume percentage per position, shown as text and as seek-bar progress for selected rows.
	 */
	int[] volumes = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
	/**
	 * Position whose track getView should start or stop on its next pass for that row; -1 means no
	 * request, and getView sets it back to -1 after handling it.
	 */
	public int selectedIndex = -1;
	/**
	 * Fraction that getView scales by 100 into the requested row's seek-bar progress.
	 */
	public float volume = -1;

	Activity activity;
	/**
	 * Shared mix state: getView changes playingCount and the per-slot path and volume arrays, and
	 * deselectTrack clears trackSelected.
	 */
	AppConfig state;
	Context context;

	public TrackAdapter() {
	}

	/**
	 * Stores the row data and view bindings and obtains the inflater; "layout_inflater" is the
	 * value of Context.LAYOUT_INFLATER_SERVICE.
	 */
	public TrackAdapter(Context context, int layoutRes,
			List<Map<String, String>> items, String[] keys, int[] viewIds,
			AppConfig state, Activity activity) {
		this.layoutRes = layoutRes;
		this.items = items;
		this.keys = keys;
		this.viewIds = viewIds;
		this.activity = activity;
		this.context = context;
		this.state = state;
		this.inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() {
		// One row per map in items.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// No row object is exposed through the adapter; rows are drawn from the maps and arrays
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	/**
	 * The field ends up holding the caller's array itself, so later changes to it show in rows
	 * drawn afterwards; the other array setters below behave the same way.
	 */
	public void setPaths(String[] paths) {
		this.paths = new String[paths.length];
		this.paths = paths;
	}

	public void setTrackIds(int[] trackIds) {
		this.trackIds = new int[trackIds.length];
		this.trackIds = trackIds;
	}

	public void setLabels(String[] labels) {
		this.labels = new String[labels.length];
		this.labels = labels;
	}

	public void setIntroductions(String[] introductions) {
		this.introductions = new String[introductions.length];
		this.introductions = introductions;
	}

	public void setLevels(int[] levels) {
		this.levels = new int[levels.length];
		this.levels = levels;
	}

	public void setOffsets(int[] offsets) {
		this.offsets = new int[offsets.length];
		this.offsets = offsets;
	}

	/**
	 * Scales the base so that rows in different lists get distinct tags. Base 1 tags row 3 as
	 * 100003, while base 2 tags it as 200003, which is at or above deselectTrack's 200000
	 * threshold.
	 */
	public void setTagBase(int tagBase) {
		this.tagBase = 100000 * tagBase;
	}

	/**
	 * The start or stop happens only when the list next draws this row through getView.
	 */
	public void setSelectedIndex(int position) {
		this.selectedIndex = position;
	}

	/**
	 * Sets the value getView converts into seek-bar progress for the requested row.
	 */
	public void setVolume(float volume) {
		this.volume = volume;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so everything a row shows is rebuilt from the
		// adapter's fields each time.
		View view = this.inflater.inflate(this.layoutRes, null);
		Map map = (Map) this.items.get(position);
		// Binds each configured view id to its map key; fillText skips any view that is not a
		// TextView.
		for (int i = 0; i < this.viewIds.length; ++i) {
			View bindView = view.findViewById(this.viewIds[i]);
			fillText(bindView, map, this.keys[i]);
		}
		View rowView = view;
		if (view == null)
			rowView = this.inflater.inflate(R.layout.musiclist, parent, false);
	
		// These four views are looked up in the row built from layoutRes, so that layout must
		// contain all of them.
		final TextView text1 = (TextView) view.findViewById(R.id.soundtext);
		final SeekBar seekBar = (SeekBar) view.findViewById(R.id.soundseekBar);
		final TextView textIntroduction = (TextView) view.findViewById(R.id.introduction);
		final LinearLayout linearButton = (LinearLayout) view.findViewById(R.id.linearbutton);
		if (this.introductions != null) {
			textIntroduction.setText(this.introductions[position]);
		}

		// Selected rows get the highlight background and a visible volume bar with its percentage;
		// a stored 50 shows "50%" and sets progress to 50.
		if (this.selected[position]) {
			linearButton.setBackgroundResource(com.garberia.hypnotherapist.R.color.transparent_a1);
			seekBar.setVisibility(View.VISIBLE);
			text1.setVisibility(View.VISIBLE);
			text1.setText(new StringBuilder(String.valueOf(this.volumes[position])).append("%").toString());
			seekBar.setProgress(volumes[position]);
		} else {
			linearButton.setBackgroundResource(com.garberia.hypnotherapist.R.color.transparent);
			seekBar.setVisibility(View.GONE);
			text1.setVisibility(View.GONE);
		}

		// All three views get the same tag so that listeners and the slot code below can tell
		// which row a view belongs to.
		textIntroduction.setTag(Integer.valueOf(this.tagBase + position));
		seekBar.setTag(Integer.valueOf(this.tagBase + position));
		linearButton.setTag(Integer.valueOf(this.tagBase + position));
		// The comparison uses the full tag, not the position, so with a base of 100000 row 3 shows
		// its introduction only when MixingActivity.selectedIndex is 100003.
		if (Integer.parseInt(textIntroduction.getTag().toString()) == MixingActivity.selectedIndex)
			textIntroduction.setVisibility(View.VISIBLE);
		else {
			textIntroduction.setVisibility(View.GONE);
		}

		// With paths set, a long click opens the delete dialog and a click goes to
		// MixTrackClickListener; without paths, a click goes to PlaybackClickListener.
		if (this.paths != null) {
			linearButton.setOnLongClickListener(new TrackLongClickListener(
					this, position));
			linearButton.setOnClickListener(new MixTrackClickListener(this,
					position, position, seekBar, text1));
		} else {
			linearButton.setOnClickListener(new PlaybackClickListener(this,
					position, seekBar, text1, linearButton, textIntroduction));
		}
		
		// Every row gets a volume listener, even when its bar is hidden.
		seekBar.setOnSeekBarChangeListener(new VolumeChangeListener(this,
				position, text1));

		// The block below runs only for the row at selectedIndex, once setSelectedIndex has been
		// given a value other than -1, and clears it afterwards. It reads paths[selectedIndex], so
		// paths must already be set by then.
		if (this.selectedIndex != -1 && position == this.selectedIndex) {
			// The requested volume is applied first; 0.35 becomes progress 35. The listener
			// attached above is already in place when this runs.
			seekBar.setProgress((int) (this.volume * 100.0F));
			try {	
			// If the row's tag is found in activeTags, flags[0] becomes 1. That blocks every start
			// branch below and leaves only the stop branch of the slot the row owns able to act.
			this.flags[0] = 0;
			for (int i = 0; i < 6; ++i) {
				if (((Integer) linearButton.getTag()).intValue() == this.activeTags[i]) {
					this.flags[0] = 1;
				}
			}
			// Below six playing slots, each player is tried in turn. A free player takes the track
			// only while flags[0] is 0, and the first taker sets it to 1 so later players skip. A
			// player owned by this row is stopped instead. The order is musicPlayer1, 2, 3, 5, 4,
			// then mainPlayer, so with slots 0 to 2 busy a new track lands on musicPlayer5 in slot
			// 4.
			if (this.state.playingCount < 6) {
				System.out.println("小于6。。。。。");
				// Start path: reset to idle, set the source, loop, prepare synchronously and
				// start, then record the slot with a volume of 0.5 in both AppConfig and
				// SaveMixActivity.
				if ((!(MixingActivity.musicPlayer1.isPlaying()))&& (this.flags[0] == 0)){
					MixingActivity.musicPlayer1.reset();
					Log.v("test", "path[" + selectedIndex + "]=" + paths[selectedIndex]);
					MixingActivity.musicPlayer1.setDataSource(this.paths[this.selectedIndex]);
					MixingActivity.musicPlayer1.setLooping(true);
					MixingActivity.musicPlayer1.prepare();
					MixingActivity.musicPlayer1.start();
					++this.state.playingCount;
					this.state.slotPaths[0] = this.paths[this.selectedIndex];
					this.state.slotVolumes[0] = 0.5F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					SaveMixActivity.slotNames[0] = this.paths[this.selectedIndex];
					SaveMixActivity.slotVolumes[0] = 0.5F;
					// Both tag arrays get this row's tag; the ownership check and the stop branch
					// look for that tag.
					this.playingTags[0] = ((Integer) linearButton.getTag())
							.intValue();
					this.flags[0] = 1;
					this.activeTags[0] = ((Integer) linearButton.getTag())
							.intValue();
				} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[0])
						&& (this.playingTags[0] == this.activeTags[0])
						&& (MixingActivity.musicPlayer1.isPlaying())) {
					// Stop path: taken only when this row owns slot 0 and its player is playing.
					MixingActivity.musicPlayer1.stop();
					MixingActivity.musicPlayer1.prepare();
					// After a stop, the static player is reset so the slot can take a new track.
					MixingActivity.musicPlayer1.reset();
					// Freeing the slot restores the -2 and -1 free markers, empties the stored
					// path and sets the stored volume to -1.0.
					this.playingTags[0] = -2;
					this.flags[0] = 1;
					this.activeTags[0] = -1;
					--this.state.playingCount;
					this.state.slotPaths[0] = "";
					this.state.slotVolumes[0] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					SaveMixActivity.slotNames[0] = "";
					SaveMixActivity.slotVolumes[0] = -1.0F;
					// Keeps the shared count from going below zero.
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
				// Slot 1, on musicPlayer2, makes the same start-or-stop choice.
				if ((!(MixingActivity. musicPlayer2.isPlaying()))
						&& (this.flags[0] == 0)) {
					MixingActivity. musicPlayer2.reset();
					MixingActivity. musicPlayer2.setDataSource(this.paths[this.selectedIndex]);
					MixingActivity. musicPlayer2.setLooping(true);
					MixingActivity. musicPlayer2.prepare();
					MixingActivity. musicPlayer2.start();
					++this.state.playingCount;
					this.state.slotPaths[1] = this.paths[this.selectedIndex];
					this.state.slotVolumes[1] = 0.5F;
					SaveMixActivity.slotNames[1] = this.paths[this.selectedIndex];
					SaveMixActivity.slotVolumes[1] = 0.5F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					this.flags[0] = 1;
					this.playingTags[1] = ((Integer) linearButton.getTag())
							.intValue();
					this.activeTags[1] = ((Integer) linearButton.getTag())
							.intValue();
				} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[1])
						&& (this.playingTags[1] == this.activeTags[1])
						&& (MixingActivity.musicPlayer2.isPlaying())) {
					MixingActivity.musicPlayer2.stop();
					MixingActivity. musicPlayer2.prepare();
					MixingActivity. musicPlayer2.reset();
					this.playingTags[1] = -2;
					this.flags[0] = 1;
					this.activeTags[1] = -1;
					--this.state.playingCount;
					this.state.slotPaths[1] = "";
					this.state.slotVolumes[1] = -1.0F;
					SaveMixActivity.slotNames[1] = "";
					SaveMixActivity.slotVolumes[1] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
				// Slot 2, on musicPlayer3, follows the same pattern.
				if ((!(MixingActivity.musicPlayer3.isPlaying()))
						&& (this.flags[0] == 0)) {
					MixingActivity.musicPlayer3.reset();
					MixingActivity.musicPlayer3.setDataSource(this.paths[this.selectedIndex]);
					MixingActivity.musicPlayer3.setLooping(true);
					MixingActivity.musicPlayer3.prepare();
					MixingActivity.musicPlayer3.start();
					++this.state.playingCount;
					this.state.slotPaths[2] = this.paths[this.selectedIndex];
					this.state.slotVolumes[2] = 0.5F;
					SaveMixActivity.slotNames[2] = this.paths[this.selectedIndex];
					SaveMixActivity.slotVolumes[2] = 0.5F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					this.flags[0] = 1;
					this.playingTags[2] = ((Integer) linearButton.getTag())
							.intValue();
					this.activeTags[2] = ((Integer) linearButton.getTag())
							.intValue();
				} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[2])
						&& (this.playingTags[2] == this.activeTags[2])
						&& (MixingActivity. musicPlayer3.isPlaying())) {
					MixingActivity. musicPlayer3.stop();
					MixingActivity. musicPlayer3.prepare();
					MixingActivity. musicPlayer3.reset();
					this.playingTags[2] = -2;
					this.flags[0] = 1;
					this.activeTags[2] = -1;
					--this.state.playingCount;
					this.state.slotPaths[2] = "";
					this.state.slotVolumes[2] = -1.0F;
					SaveMixActivity.slotNames[2] = "";
					SaveMixActivity.slotVolumes[2] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}if (( !(MixingActivity. musicPlayer5.isPlaying()))
						&& (this.flags[0] == 0)) {
					// Slot 4, on musicPlayer5, is tried before slot 3, so it is the fourth player
					// to take a new track.
					MixingActivity. musicPlayer5.reset();
					MixingActivity. musicPlayer5.setDataSource(this.paths[this.selectedIndex]);
					MixingActivity. musicPlayer5.setLooping(true);
					MixingActivity. musicPlayer5.prepare();
					MixingActivity. musicPlayer5.start();
					++this.state.playingCount;
					this.state.slotPaths[4] = this.paths[this.selectedIndex];
					this.state.slotVolumes[4] = 0.5F;
					SaveMixActivity.slotNames[4] = this.paths[this.selectedIndex];
					SaveMixActivity.slotVolumes[4] = 0.5F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					this.playingTags[4] = ((Integer) linearButton.getTag())
							.intValue();
					this.flags[0] = 1;
					this.activeTags[4] = ((Integer) linearButton.getTag())
							.intValue();
				} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[4])
						&& (this.playingTags[4] == this.activeTags[4])
						&& (MixingActivity. musicPlayer5.isPlaying())) {
					MixingActivity. musicPlayer5.stop();
					MixingActivity.  musicPlayer5.prepare();
					MixingActivity. musicPlayer5.reset();
					this.playingTags[4] = -2;
					this.flags[0] = 1;
					this.activeTags[4] = -1;
					--this.state.playingCount;
					this.state.slotPaths[4] = "";
					this.state.slotVolumes[4] = -1.0F;
					SaveMixActivity.slotNames[4] = "";
					SaveMixActivity.slotVolumes[4] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}if ((!(MixingActivity. musicPlayer4.isPlaying()))
						&& (this.flags[0] == 0)) {
					// Slot 3, on musicPlayer4, is the fifth player to take a new track.
					MixingActivity. musicPlayer4.reset();
					MixingActivity. musicPlayer4.setDataSource(this.paths[this.selectedIndex]);
					MixingActivity. musicPlayer4.setLooping(true);
					MixingActivity. musicPlayer4.prepare();
					MixingActivity. musicPlayer4.start();
					++this.state.playingCount;
					this.state.slotPaths[3] = this.paths[this.selectedIndex];
					this.state.slotVolumes[3] = 0.5F;
					SaveMixActivity.slotNames[3] = this.paths[this.selectedIndex];
					SaveMixActivity.slotVolumes[3] = 0.5F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					this.playingTags[3] = ((Integer) linearButton.getTag())
							.intValue();
					this.flags[0] = 1;
					this.activeTags[3] = ((Integer) linearButton.getTag())
							.intValue();
				} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[3])
						&& (this.playingTags[3] == this.activeTags[3])
						&& (MixingActivity. musicPlayer4.isPlaying())) {
					MixingActivity. musicPlayer4.stop();
					MixingActivity. musicPlayer4.prepare();
					MixingActivity. musicPlayer4.reset();
					this.playingTags[3] = -2;
					this.flags[0] = 1;
					this.activeTags[3] = -1;
					--this.state.playingCount;
					this.state.slotPaths[3] = "";
					this.state.slotVolumes[3] = -1.0F;
					SaveMixActivity.slotNames[3] = "";
					SaveMixActivity.slotVolumes[3] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
				// mainPlayer, in slot 5, is tried last.
				if ((!(MixingActivity. mainPlayer.isPlaying()))
						&& (this.flags[0] == 0)) {
					MixingActivity. mainPlayer.reset();
					MixingActivity. mainPlayer.setDataSource(this.paths[this.selectedIndex]);
					MixingActivity. mainPlayer.setLooping(true);
					MixingActivity. mainPlayer.prepare();
					MixingActivity. mainPlayer.start();
					++this.state.playingCount;
					this.state.slotPaths[5] = this.paths[this.selectedIndex];
					this.state.slotVolumes[5] = 0.5F;
					SaveMixActivity.slotNames[5] = this.paths[this.selectedIndex];
					SaveMixActivity.slotVolumes[5] = 0.5F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					this.playingTags[5] = ((Integer) linearButton.getTag())
							.intValue();
					this.flags[0] = 1;
					this.activeTags[5] = ((Integer) linearButton.getTag())
							.intValue();
				} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[5])
						&& (this.playingTags[5] == this.activeTags[5])
						&& (MixingActivity. mainPlayer.isPlaying())) {
					MixingActivity. mainPlayer.stop();
					MixingActivity. mainPlayer.prepare();
					MixingActivity. mainPlayer.reset();
					this.playingTags[5] = -2;
					this.flags[0] = 1;
					this.activeTags[5] = -1;
					--this.state.playingCount;
					this.state.slotPaths[5] = "";
					this.state.slotVolumes[5] = -1.0F;
					SaveMixActivity.slotNames[5] = "";
					SaveMixActivity.slotVolumes[5] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
			} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[0])
					&& (this.playingTags[0] == this.activeTags[0])) {
				// With six slots playing, nothing can start, and a request can only stop the row's
				// own track. These branches check slots 0 to 5 in order. Besides freeing the slot,
				// they clear selected for the row and hide its volume bar and percentage.
				if (MixingActivity. musicPlayer1.isPlaying()) {
					this.selected[position] = false;
					seekBar.setVisibility(View.GONE);
					text1.setVisibility(View.GONE);
					MixingActivity. musicPlayer1.stop();
					MixingActivity. musicPlayer1.prepare();
					MixingActivity. musicPlayer1.reset();
					this.playingTags[0] = -2;
					this.flags[0] = 1;
					this.activeTags[0] = -1;
					--this.state.playingCount;
					this.state.slotPaths[0] = "";
					this.state.slotVolumes[0] = -1.0F;
					SaveMixActivity.slotNames[0] = "";
					SaveMixActivity.slotVolumes[0] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
			} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[1])
					&& (this.playingTags[1] == this.activeTags[1])) {
				if (MixingActivity. musicPlayer2.isPlaying()) {
					this.selected[position] = false;
					seekBar.setVisibility(View.GONE);
					text1.setVisibility(View.GONE);
					MixingActivity. musicPlayer2.stop();
					MixingActivity. musicPlayer2.prepare();
					MixingActivity. musicPlayer2.reset();
					this.playingTags[1] = -2;
					this.flags[0] = 1;
					this.activeTags[1] = -1;
					--this.state.playingCount;
					this.state.slotPaths[1] = "";
					this.state.slotVolumes[1] = -1.0F;
					SaveMixActivity.slotNames[1] = "";
					SaveMixActivity.slotVolumes[1] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
			} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[2])
					&& (this.playingTags[2] == this.activeTags[2])) {
				if (MixingActivity. musicPlayer3.isPlaying()) {
					this.selected[position] = false;
					seekBar.setVisibility(View.GONE);
					text1.setVisibility(View.GONE);
					MixingActivity. musicPlayer3.stop();
					MixingActivity. musicPlayer3.prepare();
					MixingActivity. musicPlayer3.reset();
					this.playingTags[2] = -2;
					this.flags[0] = 1;
					this.activeTags[2] = -1;
					--this.state.playingCount;
					this.state.slotPaths[2] = "";
					this.state.slotVolumes[2] = -1.0F;
					SaveMixActivity.slotNames[2] = "";
					SaveMixActivity.slotVolumes[2] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
			} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[3])
					&& (this.playingTags[3] == this.activeTags[3])) {
				if (MixingActivity. musicPlayer4.isPlaying()) {
					this.selected[position] = false;
					seekBar.setVisibility(View.GONE);
					text1.setVisibility(View.GONE);
					MixingActivity. musicPlayer4.stop();
					MixingActivity. musicPlayer4.prepare();
					MixingActivity. musicPlayer4.reset();
					this.playingTags[3] = -2;
					this.flags[0] = 1;
					this.activeTags[3] = -1;
					--this.state.playingCount;
					this.state.slotPaths[3] = "";
					this.state.slotVolumes[3] = -1.0F;
					SaveMixActivity.slotNames[3] = "";
					SaveMixActivity.slotVolumes[3] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
			} else if ((((Integer) linearButton.getTag()).intValue() == this.activeTags[4])
					&& (this.playingTags[4] == this.activeTags[4])) {
				if (MixingActivity. musicPlayer5.isPlaying()) {
					this.selected[position] = false;
					seekBar.setVisibility(View.GONE);
					text1.setVisibility(View.GONE);
					MixingActivity. musicPlayer5.stop();
					MixingActivity. musicPlayer5.prepare();
					MixingActivity. musicPlayer5.reset();
					this.playingTags[4] = -2;
					this.flags[0] = 1;
					this.activeTags[4] = -1;
					--this.state.playingCount;
					this.state.slotPaths[4] = "";
					this.state.slotVolumes[4] = -1.0F;
					SaveMixActivity.slotNames[4] = "";
					SaveMixActivity.slotVolumes[4] = -1.0F;
					this.state.setSlotPaths(this.state.slotPaths);
					this.state.setSlotVolumes(this.state.slotVolumes);
					if (this.state.playingCount <= 0)
						this.state.playingCount = 0;
				}
			} else if (((((Integer) linearButton.getTag()).intValue() == this.activeTags[5])
					&& (this.playingTags[5] == this.activeTags[5])&& (MixingActivity.mainPlayer
							.isPlaying()))) {
				// For mainPlayer the playing check is part of the branch condition instead of a
				// nested test.
				this.selected[position] = false;
				seekBar.setVisibility(View.GONE);
				text1.setVisibility(View.GONE);
				MixingActivity.mainPlayer.stop();
				MixingActivity.mainPlayer. prepare();
				MixingActivity.mainPlayer.reset();
				this.playingTags[5] = -2;
				this.flags[0] = 1;
				this.activeTags[5] = -1;
				--this.state.playingCount;
				this.state.slotPaths[5] = "";
				this.state.slotVolumes[5] = -1.0F;
				SaveMixActivity.slotNames[5] = "";
				SaveMixActivity.slotVolumes[5] = -1.0F;
				this.state.setSlotPaths(this.state.slotPaths);
				this.state.setSlotVolumes(this.state.slotVolumes);
				if (this.state.playingCount <= 0)
					this.state.playingCount = 0;
			}
			// If flags[0] is still 0, the row owns no slot and no player took its track, either
			// because every player was busy or because six were already playing.
			if (this.flags[0] == 0)
				Toast.makeText(this.activity, "最多六个不同音乐混音", Toast.LENGTH_SHORT).show();
			} catch (IllegalArgumentException e) {
				// Errors from setDataSource, prepare and the player state are printed only; slot
				// changes made before the error remain.
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Runs after a caught error as well, so each request is handled at most once.
			this.selectedIndex = -1;
		}
		return rowView;
	}

	private void selectTrack(View linear, LinearLayout linearButton,
			TextView text) {
		if (((Integer) linear.getTag()).intValue() < 200000) {
			linearButton.setBackgroundResource(com.garberia.hypnotherapist.R.color.transparent_a1);
			this.state.trackSelected = true;
			text.setVisibility(View.VISIBLE);
			MixingActivity.selectedIndex = ((Integer) linear.getTag())
					.intValue();
		} else {
			linearButton.setBackgroundResource(com.garberia.hypnotherapist.R.color.transparent_a1);
		}
	}

	/**
	 * Tags below 200000 come from tag bases 0 and 1. For those rows the highlight goes, the volume
	 * text hides, trackSelected is cleared and MixingActivity.selectedIndex returns to 0. Rows
	 * with higher tags only lose the highlight.
	 */
	final void deselectTrack(View linear, LinearLayout linearButton,
			TextView text) {
		if (((Integer) linear.getTag()).intValue() < 200000) {
			linearButton.setBackgroundResource(com.garberia.hypnotherapist.R.color.transparent);
			text.setVisibility(View.GONE);
			this.state.trackSelected = false;
			MixingActivity.selectedIndex = 0;
		} else {
			linearButton.setBackgroundResource(com.garberia.hypnotherapist.R.color.transparent);
		}
	}

	/**
	 * Only TextViews receive the value; a key missing from the map passes null to setText.
	 */
	private void fillText(View bindView, Map<String, String> map, String key) {
		String value = (String) map.get(key);
		if ((bindView instanceof TextView))
			((TextView) bindView).setText(value);
		else
			return;
	}
}
