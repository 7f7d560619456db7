/*
 * Runs a list of sound rows: tapping a row starts or stops that sound on one of six looping
 * players kept as static fields of MixingActivity, and each row's seek bar sets that player's
 * volume. Each row is tagged with number + position. The arrays musicSave and oldPosition map each
 * of the six slots to the tag it is playing, and oldMusic[0] marks whether the current tap has
 * already been handled, so only one slot reacts to it. Each start writes the row's path or id and
 * a 0.5 volume into the cc object and into SaveMixActivity's static arrays and raises mc.musicMax;
 * each stop writes "" and -1 and lowers musicMax, never below zero. When setPath has supplied file
 * paths, rows play files by path and a long press deletes a row; otherwise they play raw resources
 * from setMusic, and only one row with a tag below 200000 may be active at a time, tracked in
 * MixingActivity.main.
 */
package com.garberia.hypnotherapist.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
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
import com.garberia.hypnotherapist.util.config.cc;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Slot indices 0 to 5 pair with musicPlayer1 to musicPlayer6 in order, but every toggle visits the
 * players in the order 1, 2, 3, 5, 4, 6, so slot index 4 is offered to a new row before slot index
 * 3.
 */
public class MixAdapter extends BaseAdapter {
	/**
	 * ListView 滚动时选中的序列
	 */
	public int selectItem = -1;
	/**
	 * ListView 滚动时设置播放音量
	 */
	public float volume = -1f;

	/**
	 * Set only by the full constructor; getView inflates every row through it, so an adapter built
	 * with the no-argument constructor cannot produce rows.
	 */
	private LayoutInflater layoutInflater = null;

	/**
	 * 每个播放器当前播放的View的索引值，-2:结束MediaPlay播放
	 */
	private int[] oldPosition = new int[] { -2, -2, -2, -2, -2, -2 };
	/**
	 * oldMusic[0] 标记本次点击是否已处理 0:未处理 1:已处理
	 */
	private int[] oldMusic = new int[] { -2, -2, -2, -2, -2, -2 };
	/**
	 * 每个播放器正在播放的音乐对应的View索引值，-1:没有播放
	 */
	private int[] musicSave = new int[] { -1, -1, -1, -1, -1, -1 };

	/**
	 * 声音seekBar控制 true:显示 false:隐藏
	 */
	private boolean[] isSoundSeekBar = new boolean[18];

	/**
	 * 每项声音seekBar的进度
	 */
	private int[] Snum = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
			50, 50, 50, 50, 50, 50 };

	/**
	 * Passed to MixingActivity.deleteItem when a row is long-pressed in path mode, and used by the
	 * constructor to get the inflater.
	 */
	private Context context;
	/**
	 * Serves as the context for MediaPlayer.create and for every toast, and is also passed to
	 * deleteItem.
	 */
	private Activity activity;
	/**
	 * One map per row; its size is the row count, and getView reads the map at the row's position.
	 */
	private List<Map<String, String>> list;
	/**
	 * Layout inflated for each row; getView looks up the soundtext, soundseekBar, introduction and
	 * linearbutton ids in it, so the layout must contain all four.
	 */
	private int resource;
	/**
	 * Map keys paired index by index with the view ids in to; from must have at least as many
	 * entries as to.
	 */
	private String[] from;
	/**
	 * View ids that receive the strings named by from, one per key.
	 */
	private int[] to;
	/**
	 * 音乐混音的相关配置
	 */
	private cc mc;
	/**
	 * 音乐的路径
	 */
	private String[] path;
	/**
	 * Raw resource ids indexed by row position, passed to MediaPlayer.create when path is null.
	 */
	private int[] music;
	/**
	 * 音乐的id
	 */
	private String[] saveId;
	/**
	 * Per-row text for the introduction view; when null, that view keeps whatever text the layout
	 * gives it.
	 */
	private String[] introduction;
	private int[] background;
	private int[] backgroundF;
	String[] title;
	/**
	 * Base added to a row's position to form its tag; setNumber stores its argument times 100000,
	 * so setNumber(2) and position 7 give tag 200007.
	 */
	private int number;

	/**
	 * Leaves list, the inflater and the config unset; only the full constructor prepares an
	 * adapter whose getCount and getView can run.
	 */
	public MixAdapter() {
		super();
	}

	/**
	 * Keeps references to the caller's list, arrays and config rather than copies, so later edits
	 * the caller makes to them show up in the rows; every slot starts empty, with musicSave all
	 * -1.
	 */
	public MixAdapter(Context context, int resource,
			List<Map<String, String>> list, String[] from, int[] to,
			cc mixConfig, Activity activity) {
		super();
		this.resource = resource;
		this.list = list;
		this.from = from;
		this.to = to;
		this.activity = activity;
		this.context = context;
		this.mc = mixConfig;
		// Fetched once here and reused by every getView call.
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Follows the list held by reference; after changing that list, the caller has to call
		// notifyDataSetChanged for the ListView to see the new count.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; row data is read straight from list inside getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * Stores the caller's array itself, because the next assignment replaces the array allocated
	 * first. A non-null path switches every row built afterwards to path playback and long-press
	 * delete.
	 */
	public void setPath(String[] _path) {
		path = new String[_path.length];
		path = _path;
	}

	/**
	 * Resource ids read by position when a row starts in resource mode; the array must cover every
	 * position that can be tapped.
	 */
	public void setMusic(int[] _music) {
		music = new int[_music.length];
		music = _music;
	}

	/**
	 * These ids, not the resource ids, are what resource mode records in mc.fileMusic and
	 * SaveMixActivity.fileMusic when a row starts.
	 */
	public void setId(String[] _saveid) {
		saveId = new String[_saveid.length];
		saveId = _saveid;
	}

	/**
	 * A non-null array must have an entry for every row position, because getView indexes it
	 * without a length check.
	 */
	public void setIntroduction(String[] _introduction) {
		introduction = new String[_introduction.length];
		introduction = _introduction;
	}

	public void setBackground(int[] _background) {
		background = new int[_background.length];
		background = _background;
	}

	public void setBackgroundF(int[] _backgroundF) {
		backgroundF = new int[_backgroundF.length];
		backgroundF = _backgroundF;
	}

	public void setNumber(int _number) {
		// Puts each group's tags in their own band of 100000. With _number 1 the tags run from
		// 100000 and stay below the 200000 bound that marks the single-active kind, while _number
		// 2 starts at 200000. Values above 21474 overflow int.
		number = 100000 * _number;

	}

	public void setSelectItem(int selectItem) {
		// A value other than -1 makes getView replay a tap for the row at that position the next
		// time that row is built, but only while path is set; a tap in resource mode resets it to
		// -1.
		this.selectItem = selectItem;
	}

	/**
	 * 滚动声音大小的设置
	 * 
	 * @param volume
	 */
	public void setVolume(float volume) {
		// Read only by the replay block in getView, which sets that row's seek bar to volume *
		// 100; for example, 0.4f gives progress 40.
		this.volume = volume;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated for each call and convertView is not reused, so all row state has
		// to come from the adapter's arrays and the static players.
		View view = layoutInflater.inflate(resource, null);
		View textView = null;
		Map<String, String> dataMap = list.get(position);
		int len = to.length;
		// Copies each mapped string into the view with the matching id; bindView skips views that
		// are not TextViews.
		for (int i = 0; i < len; i++) {
			textView = view.findViewById(to[i]);
			bindView(textView, dataMap, from[i]);
		}
		if (view == null) {
			view = layoutInflater.inflate(R.layout.musiclist, parent, false);
		}
		// These four views must exist in the resource layout, because the lines below use them
		// without null checks.
		final TextView soundText = (TextView) view
				.findViewById(R.id.soundtext);
		final SeekBar soundSeekBar = (SeekBar) view
				.findViewById(R.id.soundseekBar);

		final TextView introductionT = (TextView) view
				.findViewById(R.id.introduction);
		final LinearLayout linearbutton = (LinearLayout) view
				.findViewById(R.id.linearbutton);
		if (introduction != null) {
			introductionT.setText(introduction[position]);
		}
		// Rebuilt rows get their seek bar back from isSoundSeekBar and Snum, both of length 18, so
		// position must be below 18. With the default Snum of 50, the label shows "50%" and the
		// bar sits at 50.
		if (isSoundSeekBar[position]) {
			linearbutton.setBackgroundResource(R.color.transparent_a1);
			soundSeekBar.setVisibility(View.VISIBLE);
			soundText.setVisibility(View.VISIBLE);
			soundText.setText(Snum[position] + "%");
			soundSeekBar.setProgress(Snum[position]);
		} else {
			linearbutton.setBackgroundResource(R.color.transparent);
			soundSeekBar.setVisibility(View.GONE);
			soundText.setVisibility(View.GONE);
		}
		// The same tag goes on three views: the click handlers read it from linearbutton as v, the
		// seek-bar listener reads it from soundSeekBar, and both compare it with musicSave to find
		// the row's slot.
		introductionT.setTag(number + position);
		soundSeekBar.setTag(number + position);
		linearbutton.setTag(number + position);
		// The introduction is shown only on the row whose tag equals MixingActivity.main, the one
		// active row of the below-200000 kind; every other row hides it.
		if (Integer.parseInt(introductionT.getTag().toString()) == MixingActivity.main) {
			introductionT.setVisibility(View.VISIBLE);
		} else {
			introductionT.setVisibility(View.GONE);
		}
		// Final copy of position, used by the path-mode click handler to index path.
		final int p = position;
		/**
		 * 设置了音乐路径时按路径播放
		 */
		if (this.path != null) {
			// Only path-mode rows get a long-press handler, and it passes the row's position to
			// MixingActivity.deleteItem.
			linearbutton.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// Returning true consumes the long press.
					MixingActivity.deleteItem(position, context, activity);
					return true;
				}
			});
			// Path-mode tap: toggles this row on the six players, loading it by
			// setDataSource(path[p]) instead of from a resource.
			linearbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The flag starts as unhandled and becomes 1 if this row's tag already
						// holds a slot. That blocks every start branch below, so a tap on a
						// playing row can only stop it.
						oldMusic[0] = 0;
						for (int i = 0; i < 6; i++)
							if ((Integer) v.getTag() == musicSave[i])
								oldMusic[0] = 1;
						// Below six busy slots, each player is tried in turn: the first idle one
						// takes the row while the tap is unhandled, and a player holding this tag
						// is stopped. Example: players 1 and 2 busy and the row new, so players 1
						// and 2 fail on isPlaying, player 3 starts it and sets the flag, and
						// players 5, 4 and 6 stay idle.
						if (mc.musicMax < 6) {
							System.out.println("小于6。。。。。");
							if (!MixingActivity.musicPlayer1.isPlaying()
									&& oldMusic[0] == 0) {
								// reset returns the player to the idle state that setDataSource
								// requires, and prepare loads the file synchronously before start.
								MixingActivity.musicPlayer1.reset();
								Log.v("test", "path[" + p + "]=" + path[p]);
								MixingActivity.musicPlayer1.setDataSource(path[p]);
								MixingActivity.musicPlayer1.setLooping(true);
								MixingActivity.musicPlayer1.prepare();
								MixingActivity.musicPlayer1.start();
								// Bookkeeping for slot 0: the count goes up, the path is recorded
								// at the default volume 0.5 for saving, and oldPosition and
								// musicSave both take the tag so the stop branch can match it on a
								// later tap.
								mc.musicMax++;
								mc.fileMusic[0] = path[p];
								mc.fileVolume[0] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								SaveMixActivity.fileMusic[0] = path[p];
								SaveMixActivity.fileVolume[0] = 0.5f;
								oldPosition[0] = (Integer) v.getTag();
								// Marking the tap handled here keeps players 2 to 6 from also
								// starting this row.
								oldMusic[0] = 1;
								musicSave[0] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[0]
									&& oldPosition[0] == musicSave[0]
									&& MixingActivity.musicPlayer1.isPlaying()) {

								// stop, then prepare, then reset leaves the player idle and ready
								// for the next setDataSource.
								MixingActivity.musicPlayer1.stop();
								MixingActivity.musicPlayer1.prepare();
								MixingActivity.musicPlayer1.reset();
								// -2 and -1 never equal a row tag, so the slot no longer matches
								// any row, and the empty string with volume -1 marks it free in mc
								// and SaveMixActivity.
								oldPosition[0] = -2;
								oldMusic[0] = 1;
								musicSave[0] = -1;
								mc.musicMax--;
								mc.fileMusic[0] = "";
								mc.fileVolume[0] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								SaveMixActivity.fileMusic[0] = "";
								SaveMixActivity.fileVolume[0] = -1f;
								// musicMax is held at zero or above if the count was already off.
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 2 (slot index 1) is reached for a start only when player 1
							// left the tap unhandled.
							if (!MixingActivity.musicPlayer2.isPlaying()
									&& oldMusic[0] == 0) {
								MixingActivity.musicPlayer2.reset();
								MixingActivity.musicPlayer2.setDataSource(path[p]);
								MixingActivity.musicPlayer2.setLooping(true);
								MixingActivity.musicPlayer2.prepare();
								MixingActivity.musicPlayer2.start();
								mc.musicMax++;
								mc.fileMusic[1] = path[p];
								mc.fileVolume[1] = 0.5f;
								SaveMixActivity.fileMusic[1] = path[p];
								SaveMixActivity.fileVolume[1] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldMusic[0] = 1;
								oldPosition[1] = (Integer) v.getTag();
								musicSave[1] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[1]
									&& oldPosition[1] == musicSave[1]
									&& MixingActivity.musicPlayer2.isPlaying()) {
								MixingActivity.musicPlayer2.stop();
								MixingActivity.musicPlayer2.prepare();
								MixingActivity.musicPlayer2.reset();

								oldPosition[1] = -2;
								oldMusic[0] = 1;
								musicSave[1] = -1;
								mc.musicMax--;
								mc.fileMusic[1] = "";
								mc.fileVolume[1] = -1f;
								SaveMixActivity.fileMusic[1] = "";
								SaveMixActivity.fileVolume[1] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 3 owns slot index 2 and follows the same start and stop
							// pattern.
							if (!MixingActivity.musicPlayer3.isPlaying()
									&& oldMusic[0] == 0) {
								MixingActivity.musicPlayer3.reset();
								MixingActivity.musicPlayer3.setDataSource(path[p]);
								MixingActivity.musicPlayer3.setLooping(true);
								MixingActivity.musicPlayer3.prepare();
								MixingActivity.musicPlayer3.start();
								mc.musicMax++;
								mc.fileMusic[2] = path[p];
								mc.fileVolume[2] = 0.5f;
								SaveMixActivity.fileMusic[2] = path[p];
								SaveMixActivity.fileVolume[2] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldMusic[0] = 1;
								oldPosition[2] = (Integer) v.getTag();
								musicSave[2] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[2]
									&& oldPosition[2] == musicSave[2]
									&& MixingActivity.musicPlayer3.isPlaying()) {
								MixingActivity.musicPlayer3.stop();
								MixingActivity.musicPlayer3.prepare();
								MixingActivity.musicPlayer3.reset();
								oldPosition[2] = -2;
								oldMusic[0] = 1;
								musicSave[2] = -1;
								mc.musicMax--;
								mc.fileMusic[2] = "";
								mc.fileVolume[2] = -1f;
								SaveMixActivity.fileMusic[2] = "";
								SaveMixActivity.fileVolume[2] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 5 is tried before player 4 and writes slot index 4; player 4
							// comes next and writes index 3.
							if (!MixingActivity.musicPlayer5.isPlaying()
									&& oldMusic[0] == 0) {
								MixingActivity.musicPlayer5.reset();
								MixingActivity.musicPlayer5.setDataSource(path[p]);
								MixingActivity.musicPlayer5.setLooping(true);
								MixingActivity.musicPlayer5.prepare();
								MixingActivity.musicPlayer5.start();
								mc.musicMax++;
								mc.fileMusic[4] = path[p];
								mc.fileVolume[4] = 0.5f;
								SaveMixActivity.fileMusic[4] = path[p];
								SaveMixActivity.fileVolume[4] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[4] = (Integer) v.getTag();
								oldMusic[0] = 1;
								musicSave[4] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[4]
									&& oldPosition[4] == musicSave[4]
									&& MixingActivity.musicPlayer5.isPlaying()) {
								MixingActivity.musicPlayer5.stop();
								MixingActivity.musicPlayer5.prepare();
								MixingActivity.musicPlayer5.reset();
								oldPosition[4] = -2;
								oldMusic[0] = 1;
								musicSave[4] = -1;
								mc.musicMax--;
								mc.fileMusic[4] = "";
								mc.fileVolume[4] = -1f;
								SaveMixActivity.fileMusic[4] = "";
								SaveMixActivity.fileVolume[4] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 4 owns slot index 3, so a new row lands here only when
							// players 1, 2, 3 and 5 are all busy.
							if (!MixingActivity.musicPlayer4.isPlaying()
									&& oldMusic[0] == 0) {
								MixingActivity.musicPlayer4.reset();
								MixingActivity.musicPlayer4.setDataSource(path[p]);
								MixingActivity.musicPlayer4.setLooping(true);
								MixingActivity.musicPlayer4.prepare();
								MixingActivity.musicPlayer4.start();
								mc.musicMax++;
								mc.fileMusic[3] = path[p];
								mc.fileVolume[3] = 0.5f;
								SaveMixActivity.fileMusic[3] = path[p];
								SaveMixActivity.fileVolume[3] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[3] = (Integer) v.getTag();
								oldMusic[0] = 1;
								musicSave[3] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[3]
									&& oldPosition[3] == musicSave[3]
									&& MixingActivity.musicPlayer4.isPlaying()) {
								MixingActivity.musicPlayer4.stop();
								MixingActivity.musicPlayer4.prepare();
								MixingActivity.musicPlayer4.reset();
								oldPosition[3] = -2;
								oldMusic[0] = 1;
								musicSave[3] = -1;
								mc.musicMax--;
								mc.fileMusic[3] = "";
								mc.fileVolume[3] = -1f;
								SaveMixActivity.fileMusic[3] = "";
								SaveMixActivity.fileVolume[3] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 6 is the last candidate; if it is busy too and the tap is
							// still unhandled, the toast below fires.
							if (!MixingActivity.musicPlayer6.isPlaying()
									&& oldMusic[0] == 0) {
								MixingActivity.musicPlayer6.reset();
								MixingActivity.musicPlayer6.setDataSource(path[p]);
								MixingActivity.musicPlayer6.setLooping(true);
								MixingActivity.musicPlayer6.prepare();
								MixingActivity.musicPlayer6.start();
								mc.musicMax++;
								mc.fileMusic[5] = path[p];
								mc.fileVolume[5] = 0.5f;
								SaveMixActivity.fileMusic[5] = path[p];
								SaveMixActivity.fileVolume[5] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[5] = (Integer) v.getTag();
								oldMusic[0] = 1;
								musicSave[5] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[5]
									&& oldPosition[5] == musicSave[5]
									&& MixingActivity.musicPlayer6.isPlaying()) {
								MixingActivity.musicPlayer6.stop();
								MixingActivity.musicPlayer6.prepare();
								MixingActivity.musicPlayer6.reset();
								oldPosition[5] = -2;
								oldMusic[0] = 1;
								musicSave[5] = -1;
								mc.musicMax--;
								mc.fileMusic[5] = "";
								mc.fileVolume[5] = -1f;
								SaveMixActivity.fileMusic[5] = "";
								SaveMixActivity.fileVolume[5] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}

						} else {
							// At six busy slots no new row can start, so this chain only stops the
							// first slot whose tag matches this row, and it also hides the row's
							// seek bar and clears isSoundSeekBar for the row.
							if ((Integer) v.getTag() == musicSave[0]
									&& oldPosition[0] == musicSave[0]) {
								// If the matching player is not playing, nothing changes and no
								// toast shows, because the tag match already set the flag.
								if (MixingActivity.musicPlayer1.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer1.stop();
									MixingActivity.musicPlayer1.prepare();
									MixingActivity.musicPlayer1.reset();
									oldPosition[0] = -2;
									oldMusic[0] = 1;
									musicSave[0] = -1;
									mc.musicMax--;
									mc.fileMusic[0] = "";
									mc.fileVolume[0] = -1f;
									SaveMixActivity.fileMusic[0] = "";
									SaveMixActivity.fileVolume[0] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[1]
									&& oldPosition[1] == musicSave[1]) {
								if (MixingActivity.musicPlayer2.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer2.stop();
									MixingActivity.musicPlayer2.prepare();
									MixingActivity.musicPlayer2.reset();
									oldPosition[1] = -2;
									oldMusic[0] = 1;
									musicSave[1] = -1;
									mc.musicMax--;
									mc.fileMusic[1] = "";
									mc.fileVolume[1] = -1f;
									SaveMixActivity.fileMusic[1] = "";
									SaveMixActivity.fileVolume[1] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[2]
									&& oldPosition[2] == musicSave[2]) {
								if (MixingActivity.musicPlayer3.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer3.stop();
									MixingActivity.musicPlayer3.prepare();
									MixingActivity.musicPlayer3.reset();
									oldPosition[2] = -2;
									oldMusic[0] = 1;
									musicSave[2] = -1;
									mc.musicMax--;
									mc.fileMusic[2] = "";
									mc.fileVolume[2] = -1f;
									SaveMixActivity.fileMusic[2] = "";
									SaveMixActivity.fileVolume[2] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[3]
									&& oldPosition[3] == musicSave[3]) {
								if (MixingActivity.musicPlayer4.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer4.stop();
									MixingActivity.musicPlayer4.prepare();
									MixingActivity.musicPlayer4.reset();
									oldPosition[3] = -2;
									oldMusic[0] = 1;
									musicSave[3] = -1;
									mc.musicMax--;
									mc.fileMusic[3] = "";
									mc.fileVolume[3] = -1f;
									SaveMixActivity.fileMusic[3] = "";
									SaveMixActivity.fileVolume[3] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[4]
									&& oldPosition[4] == musicSave[4]) {
								if (MixingActivity.musicPlayer5.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer5.stop();
									MixingActivity.musicPlayer5.prepare();
									MixingActivity.musicPlayer5.reset();
									oldPosition[4] = -2;
									oldMusic[0] = 1;
									musicSave[4] = -1;
									mc.musicMax--;
									mc.fileMusic[4] = "";
									mc.fileVolume[4] = -1f;
									SaveMixActivity.fileMusic[4] = "";
									SaveMixActivity.fileVolume[4] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[5]
									&& oldPosition[5] == musicSave[5]) {
								if (MixingActivity.musicPlayer6.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer6.stop();
									MixingActivity.musicPlayer6.prepare();
									MixingActivity.musicPlayer6.reset();
									oldPosition[5] = -2;
									oldMusic[0] = 1;
									musicSave[5] = -1;
									mc.musicMax--;
									mc.fileMusic[5] = "";
									mc.fileVolume[5] = -1f;
									SaveMixActivity.fileMusic[5] = "";
									SaveMixActivity.fileVolume[5] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							}
						}
						// The flag is still 0 only when nothing started and nothing stopped: the
						// tag is in no slot and either every player was busy or musicMax had
						// reached 6. The toast then tells the user the mix is limited to six
						// sounds.
						if (oldMusic[0] == 0) {
							Toast.makeText(activity, "最多六个不同音乐混音",
									Toast.LENGTH_SHORT).show();
						}
					} catch (IllegalArgumentException e) {
						// A failure in setDataSource, prepare or start ends the handler, so the
						// bookkeeping lines after the failing call in that branch never run and
						// the slot arrays keep their old values.
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			// Resource-mode tap: the same toggle as path mode, but it plays music[position],
			// records saveId, shows or hides the seek bar, and enforces the single-active rule.
			linearbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing selectItem keeps getView's replay block from firing again until
					// setSelectItem is called.
					selectItem = -1;// 点击onClick时为 -1
					try {
						oldMusic[0] = 0;
						for (int i = 0; i < 6; i++)
							if ((Integer) v.getTag() == musicSave[i])
								oldMusic[0] = 1;
						// Only one row with a tag below 200000 may play at a time. If
						// MixingActivity.main holds another such row, the tap is refused with a
						// toast before any player is touched. Example: with main at 100002, tag
						// 100005 is refused, 100002 passes and stops itself, and 200005 is
						// unaffected.
						if (MixingActivity.main != (Integer) v.getTag()
								&& (Integer) v.getTag() < 200000
								&& MixingActivity.main != 0) {
							Toast.makeText(activity, "最多一个双声拍", Toast.LENGTH_SHORT)
									.show();
							return;
						}
						if (mc.musicMax < 6) {
							if (!MixingActivity.musicPlayer1.isPlaying()
									&& oldMusic[0] == 0) {
								// Starting swaps the shared static player for a new instance from
								// MediaPlayer.create, so MixingActivity sees the new object in
								// musicPlayer1.
								MixingActivity.musicPlayer1.reset();

								isSoundSeekBar[position] = true;

								soundSeekBar.setVisibility(View.VISIBLE);
								soundText.setVisibility(View.VISIBLE);
								// 把要播放的声音转化为MediaPlayer
								MixingActivity.musicPlayer1 = MediaPlayer.create(
										activity, music[position]);
								MixingActivity.musicPlayer1.setLooping(true);
								if (MixingActivity.musicPlayer1 != null) {
									MixingActivity.musicPlayer1.stop();
								}
								// 初始化播放器
								MixingActivity.musicPlayer1.prepare();
								// MediaPlayer.create hands back a player that is already prepared;
								// the code stops it and prepares it again before start, which the
								// MediaPlayer state order allows.
								MixingActivity.musicPlayer1.start();
								mc.musicMax++;
								// showIntroduction highlights the row and, for a tag below 200000,
								// makes it the active row in MixingActivity.main and sets
								// mc.isDoubleMusic.
								showIntroduction(v, linearbutton, introductionT);
								// Resource mode records the row's saveId here, where path mode
								// records the file path.
								mc.fileMusic[0] = saveId[position];
								mc.fileVolume[0] = 0.5f;
								SaveMixActivity.fileMusic[0] = saveId[position];
								SaveMixActivity.fileVolume[0] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[0] = (Integer) v.getTag();
								oldMusic[0] = 1;
								musicSave[0] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[0]
									&& oldPosition[0] == musicSave[0]
									&& MixingActivity.musicPlayer1.isPlaying()) {
								// 停止播放
								isSoundSeekBar[position] = false;
								soundSeekBar.setVisibility(View.GONE);
								soundText.setVisibility(View.GONE);
								// Resource mode only stops the player here; the next start on this
								// slot replaces it with a new MediaPlayer.create instance.
								MixingActivity.musicPlayer1.stop();
								// For tags below 200000, hideIntroduction resets
								// MixingActivity.main to 0, which lifts the single-active check at
								// the top of this handler.
								hideIntroduction(v, linearbutton, introductionT);
								oldPosition[0] = -2;
								oldMusic[0] = 1;
								musicSave[0] = -1;
								mc.musicMax--;
								mc.fileMusic[0] = "";
								mc.fileVolume[0] = -1f;
								SaveMixActivity.fileMusic[0] = "";
								SaveMixActivity.fileVolume[0] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 2 (slot index 1) follows the same create, stop, prepare,
							// start sequence.
							if (!MixingActivity.musicPlayer2.isPlaying()
									&& oldMusic[0] == 0) {
								isSoundSeekBar[position] = true;
								soundSeekBar.setVisibility(View.VISIBLE);
								soundText.setVisibility(View.VISIBLE);
								MixingActivity.musicPlayer2.reset();
								// 把要播放的声音转化为MediaPlayer
								MixingActivity.musicPlayer2 = MediaPlayer.create(
										activity, music[position]);
								MixingActivity.musicPlayer2.setLooping(true);
								if (MixingActivity.musicPlayer2 != null) {
									MixingActivity.musicPlayer2.stop();
								}
								// 初始化播放器
								MixingActivity.musicPlayer2.prepare();
								MixingActivity.musicPlayer2.start();
								mc.musicMax++;
								mc.fileMusic[1] = saveId[position];
								mc.fileVolume[1] = 0.5f;
								SaveMixActivity.fileMusic[1] = saveId[position];
								SaveMixActivity.fileVolume[1] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldMusic[0] = 1;
								showIntroduction(v, linearbutton, introductionT);
								// 把可以播放的音乐设置为当前View的索引值
								oldPosition[1] = (Integer) v.getTag();
								musicSave[1] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[1]
									&& oldPosition[1] == musicSave[1]
									&& MixingActivity.musicPlayer2.isPlaying()) {
								isSoundSeekBar[position] = false;
								soundSeekBar.setVisibility(View.GONE);
								soundText.setVisibility(View.GONE);
								MixingActivity.musicPlayer2.stop();
								hideIntroduction(v, linearbutton, introductionT);

								// 把当前View的索引值设置为MediaPlay的结束
								oldPosition[1] = -2;
								oldMusic[0] = 1;
								musicSave[1] = -1;
								mc.musicMax--;
								mc.fileVolume[1] = -1f;
								mc.fileMusic[1] = "";
								SaveMixActivity.fileVolume[1] = -1f;
								SaveMixActivity.fileMusic[1] = "";
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 3 owns slot index 2.
							if (!MixingActivity.musicPlayer3.isPlaying()
									&& oldMusic[0] == 0) {
								isSoundSeekBar[position] = true;
								soundSeekBar.setVisibility(View.VISIBLE);
								soundText.setVisibility(View.VISIBLE);
								MixingActivity.musicPlayer3.reset();
								MixingActivity.musicPlayer3 = MediaPlayer.create(
										activity, music[position]);
								MixingActivity.musicPlayer3.setLooping(true);
								if (MixingActivity.musicPlayer3 != null) {
									MixingActivity.musicPlayer3.stop();
								}
								// 初始化播放器
								MixingActivity.musicPlayer3.prepare();
								MixingActivity.musicPlayer3.start();
								mc.musicMax++;
								mc.fileMusic[2] = saveId[position];
								mc.fileVolume[2] = 0.5f;
								SaveMixActivity.fileMusic[2] = saveId[position];
								SaveMixActivity.fileVolume[2] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldMusic[0] = 1;
								showIntroduction(v, linearbutton, introductionT);
								// 把可以播放的音乐设置为当前View的索引值
								oldPosition[2] = (Integer) v.getTag();
								musicSave[2] = (Integer) v.getTag();

							} else if ((Integer) v.getTag() == musicSave[2]
									&& oldPosition[2] == musicSave[2]
									&& MixingActivity.musicPlayer3.isPlaying()) {
								isSoundSeekBar[position] = false;
								soundSeekBar.setVisibility(View.GONE);
								soundText.setVisibility(View.GONE);
								MixingActivity.musicPlayer3.stop();
								hideIntroduction(v, linearbutton, introductionT);
								// 把当前View的索引值设置为MediaPlay的结束
								oldPosition[2] = -2;
								oldMusic[0] = 1;
								musicSave[2] = -1;
								mc.musicMax--;
								mc.fileMusic[2] = "";
								mc.fileVolume[2] = -1f;
								SaveMixActivity.fileMusic[2] = "";
								SaveMixActivity.fileVolume[2] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// As in path mode, player 5 and slot index 4 are tried before player 4
							// and slot index 3.
							if (!MixingActivity.musicPlayer5.isPlaying()
									&& oldMusic[0] == 0) {
								isSoundSeekBar[position] = true;
								soundSeekBar.setVisibility(View.VISIBLE);
								soundText.setVisibility(View.VISIBLE);
								MixingActivity.musicPlayer5.reset();
								MixingActivity.musicPlayer5 = MediaPlayer.create(
										activity, music[position]);
								MixingActivity.musicPlayer5.setLooping(true);
								if (MixingActivity.musicPlayer5 != null) {
									MixingActivity.musicPlayer5.stop();
								}
								// 初始化播放器
								MixingActivity.musicPlayer5.prepare();
								MixingActivity.musicPlayer5.start();
								mc.musicMax++;
								mc.fileMusic[4] = saveId[position];
								mc.fileVolume[4] = 0.5f;
								mc.fileMusic[4] = saveId[position];
								SaveMixActivity.fileVolume[4] = 0.5f;
								SaveMixActivity.fileMusic[4] = saveId[position];
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[4] = (Integer) v.getTag();
								oldMusic[0] = 1;

								showIntroduction(v, linearbutton, introductionT);
								// 把可以播放的音乐设置为当前View的索引值
								musicSave[4] = (Integer) v.getTag();

							} else if ((Integer) v.getTag() == musicSave[4]
									&& oldPosition[4] == musicSave[4]
									&& MixingActivity.musicPlayer5.isPlaying()) {
								isSoundSeekBar[position] = false;
								soundSeekBar.setVisibility(View.GONE);
								soundText.setVisibility(View.GONE);
								MixingActivity.musicPlayer5.stop();
								hideIntroduction(v, linearbutton, introductionT);
								// 把当前View的索引值设置为MediaPlay的结束
								oldPosition[4] = -2;
								oldMusic[0] = 1;
								musicSave[4] = -1;
								mc.musicMax--;
								mc.fileMusic[4] = "";
								mc.fileVolume[4] = -1f;
								SaveMixActivity.fileMusic[4] = "";
								SaveMixActivity.fileVolume[4] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 4 takes slot index 3 only when players 1, 2, 3 and 5 are all
							// playing.
							if (!MixingActivity.musicPlayer4.isPlaying()
									&& oldMusic[0] == 0) {
								isSoundSeekBar[position] = true;
								soundSeekBar.setVisibility(View.VISIBLE);
								soundText.setVisibility(View.VISIBLE);
								MixingActivity.musicPlayer4.reset();
								MixingActivity.musicPlayer4 = MediaPlayer.create(
										activity, music[position]);
								MixingActivity.musicPlayer4.setLooping(true);
								if (MixingActivity.musicPlayer4 != null) {
									MixingActivity.musicPlayer4.stop();
								}
								// 初始化播放器
								MixingActivity.musicPlayer4.prepare();
								MixingActivity.musicPlayer4.start();
								mc.musicMax++;
								mc.fileMusic[3] = saveId[position];
								mc.fileVolume[3] = 0.5f;
								SaveMixActivity.fileMusic[3] = saveId[position];
								SaveMixActivity.fileVolume[3] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[3] = (Integer) v.getTag();
								oldMusic[0] = 1;
								showIntroduction(v, linearbutton, introductionT);
								// 把可以播放的音乐设置为当前View的索引值
								musicSave[3] = (Integer) v.getTag();

							} else if ((Integer) v.getTag() == musicSave[3]
									&& oldPosition[3] == musicSave[3]
									&& MixingActivity.musicPlayer4.isPlaying()) {
								isSoundSeekBar[position] = false;
								soundSeekBar.setVisibility(View.GONE);
								soundText.setVisibility(View.GONE);
								MixingActivity.musicPlayer4.stop();
								hideIntroduction(v, linearbutton, introductionT);
								// 把当前View的索引值设置为MediaPlay的结束
								oldPosition[3] = -2;
								oldMusic[0] = 1;
								musicSave[3] = -1;
								mc.musicMax--;
								mc.fileMusic[3] = "";
								mc.fileVolume[3] = -1f;
								SaveMixActivity.fileMusic[3] = "";
								SaveMixActivity.fileVolume[3] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
							// Player 6 (slot index 5) is the last candidate before the six-sound
							// toast.
							if (!MixingActivity.musicPlayer6.isPlaying()
									&& oldMusic[0] == 0) {
								isSoundSeekBar[position] = true;
								soundSeekBar.setVisibility(View.VISIBLE);
								soundText.setVisibility(View.VISIBLE);
								MixingActivity.musicPlayer6.reset();
								MixingActivity.musicPlayer6 = MediaPlayer.create(
										activity, music[position]);
								MixingActivity.musicPlayer6.setLooping(true);
								if (MixingActivity.musicPlayer6 != null) {
									MixingActivity.musicPlayer6.stop();
								}
								// 初始化播放器
								MixingActivity.musicPlayer6.prepare();
								MixingActivity.musicPlayer6.start();
								mc.musicMax++;
								mc.fileMusic[5] = saveId[position];
								mc.fileVolume[5] = 0.5f;
								SaveMixActivity.fileMusic[5] = saveId[position];
								SaveMixActivity.fileVolume[5] = 0.5f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								oldPosition[5] = (Integer) v.getTag();
								oldMusic[0] = 1;
								showIntroduction(v, linearbutton, introductionT);
								// 把可以播放的音乐设置为当前View的索引值
								musicSave[5] = (Integer) v.getTag();
							} else if ((Integer) v.getTag() == musicSave[5]
									&& oldPosition[5] == musicSave[5]
									&& MixingActivity.musicPlayer6.isPlaying()) {
								isSoundSeekBar[position] = false;
								soundSeekBar.setVisibility(View.GONE);
								soundText.setVisibility(View.GONE);
								MixingActivity.musicPlayer6.stop();
								hideIntroduction(v, linearbutton, introductionT);
								// 把当前View的索引值设置为MediaPlay的结束
								oldPosition[5] = -2;
								oldMusic[0] = 1;
								musicSave[5] = -1;
								mc.musicMax--;
								mc.fileMusic[5] = "";
								mc.fileVolume[5] = -1f;
								SaveMixActivity.fileMusic[5] = "";
								SaveMixActivity.fileVolume[5] = -1f;
								mc.setFileMusics(mc.fileMusic);
								mc.setFileVolumes(mc.fileVolume);
								if (mc.musicMax <= 0)
									mc.musicMax = 0;
							}
						} else {
							// At six busy slots only stopping is possible: the first slot holding
							// this tag is stopped, and the row's highlight and introduction are
							// cleared.
							if ((Integer) v.getTag() == musicSave[0]
									&& oldPosition[0] == musicSave[0]) {
								if (MixingActivity.musicPlayer1.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer1.stop();
									hideIntroduction(v, linearbutton, introductionT);
									oldPosition[0] = -2;
									oldMusic[0] = 1;
									musicSave[0] = -1;
									mc.musicMax--;
									mc.fileMusic[0] = "";
									mc.fileVolume[0] = -1f;
									SaveMixActivity.fileMusic[0] = "";
									SaveMixActivity.fileVolume[0] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[1]
									&& oldPosition[1] == musicSave[1]) {
								if (MixingActivity.musicPlayer2.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer2.stop();
									hideIntroduction(v, linearbutton, introductionT);
									oldPosition[1] = -2;
									oldMusic[0] = 1;
									musicSave[1] = -1;
									mc.musicMax--;
									mc.fileMusic[1] = "";
									mc.fileVolume[1] = -1f;
									SaveMixActivity.fileMusic[1] = "";
									SaveMixActivity.fileVolume[1] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[2]
									&& oldPosition[2] == musicSave[2]) {
								if (MixingActivity.musicPlayer3.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer3.stop();
									hideIntroduction(v, linearbutton, introductionT);
									oldPosition[2] = -2;
									oldMusic[0] = 1;
									musicSave[2] = -1;
									mc.musicMax--;
									mc.fileMusic[2] = "";
									mc.fileVolume[2] = -1f;
									SaveMixActivity.fileMusic[2] = "";
									SaveMixActivity.fileVolume[2] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[3]
									&& oldPosition[3] == musicSave[3]) {
								if (MixingActivity.musicPlayer4.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer4.stop();
									hideIntroduction(v, linearbutton, introductionT);
									oldPosition[3] = -2;
									oldMusic[0] = 1;
									musicSave[3] = -1;
									mc.musicMax--;
									mc.fileMusic[3] = "";
									mc.fileVolume[3] = -1f;
									SaveMixActivity.fileMusic[3] = "";
									SaveMixActivity.fileVolume[3] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[4]
									&& oldPosition[4] == musicSave[4]) {
								if (MixingActivity.musicPlayer5.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer5.stop();
									hideIntroduction(v, linearbutton, introductionT);
									oldPosition[4] = -2;
									oldMusic[0] = 1;
									musicSave[4] = -1;
									mc.musicMax--;
									mc.fileMusic[4] = "";
									mc.fileVolume[4] = -1f;
									SaveMixActivity.fileMusic[4] = "";
									SaveMixActivity.fileVolume[4] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							} else if ((Integer) v.getTag() == musicSave[5]
									&& oldPosition[5] == musicSave[5]) {
								if (MixingActivity.musicPlayer6.isPlaying()) {
									isSoundSeekBar[position] = false;
									soundSeekBar.setVisibility(View.GONE);
									soundText.setVisibility(View.GONE);
									MixingActivity.musicPlayer6.stop();
									hideIntroduction(v, linearbutton, introductionT);
									oldPosition[5] = -2;
									oldMusic[0] = 1;
									musicSave[5] = -1;
									mc.musicMax--;
									mc.fileMusic[5] = "";
									mc.fileVolume[5] = -1f;
									SaveMixActivity.fileMusic[5] = "";
									SaveMixActivity.fileVolume[5] = -1f;
									mc.setFileMusics(mc.fileMusic);
									mc.setFileVolumes(mc.fileVolume);
									if (mc.musicMax <= 0)
										mc.musicMax = 0;
								}
							}
						}
						// As in path mode, this fires only when the tap neither started nor
						// stopped anything.
						if (oldMusic[0] == 0) {
							Toast.makeText(activity, "最多六个不同音乐混音",
									Toast.LENGTH_SHORT).show();
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (Exception e) {
						// This broader catch also absorbs runtime failures, such as a position
						// missing from music or saveId.
						e.printStackTrace();
					}

				}
			});
		}
		// Turns the 0 to 100 progress into a 0.0 to 1.0 volume for the slot holding this row's
		// tag; for example, progress 75 sets both channels of that player to 0.75 and records 0.75
		// for saving.
		soundSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// The float cast keeps the division from truncating; plain int division
						// would turn 75 / 100 into 0.
						float v = (float) progress / 100;
						// If the row holds no slot, no player changes, but Snum and the label
						// still record the progress, so a rebuilt row shows it.
						if ((Integer) seekBar.getTag() == musicSave[0]) {
							MixingActivity.musicPlayer1.setVolume(v, v);
							mc.fileVolume[0] = v;
							SaveMixActivity.fileVolume[0] = v;
							mc.setFileVolumes(mc.fileVolume);
						} else if ((Integer) seekBar.getTag() == musicSave[1]) {
							MixingActivity.musicPlayer2.setVolume(v, v);
							mc.fileVolume[1] = v;
							mc.setFileVolumes(mc.fileVolume);
							SaveMixActivity.fileVolume[1] = v;
						} else if ((Integer) seekBar.getTag() == musicSave[2]) {
							MixingActivity.musicPlayer3.setVolume(v, v);
							mc.fileVolume[2] = v;
							mc.setFileVolumes(mc.fileVolume);
							SaveMixActivity.fileVolume[2] = v;
						} else if ((Integer) seekBar.getTag() == musicSave[3]) {
							MixingActivity.musicPlayer4.setVolume(v, v);
							mc.fileVolume[3] = v;
							mc.setFileVolumes(mc.fileVolume);
							SaveMixActivity.fileVolume[3] = v;
						} else if ((Integer) seekBar.getTag() == musicSave[4]) {
							MixingActivity.musicPlayer5.setVolume(v, v);
							mc.fileVolume[4] = v;
							mc.setFileVolumes(mc.fileVolume);
							SaveMixActivity.fileVolume[4] = v;
						} else if ((Integer) seekBar.getTag() == musicSave[5]) {
							MixingActivity.musicPlayer6.setVolume(v, v);
							mc.fileVolume[5] = v;
							SaveMixActivity.fileVolume[5] = v;
							mc.setFileVolumes(mc.fileVolume);
						}
						// fromUser is not checked, so progress set from code, such as the
						// setProgress in the replay block, is stored as well.
						Snum[position] = progress;
						soundText.setText(progress + "%");
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});
		// Replays the path-based start/stop for the row at selectItem. It runs when that row is
		// built, while selectItem is not -1 and a path array is set, and it uses the tag of the
		// row currently being built.
		if (selectItem != -1 && position == selectItem && path != null) {
			// Because the listener above is already attached, a change of progress here runs
			// onProgressChanged and applies the volume to the row's slot if it holds one. With
			// volume still -1f the value is -100, which SeekBar clamps to its minimum of 0.
			soundSeekBar.setProgress((int) (volume * 100));
			try {
				// Same toggle as a path-mode tap, but keyed on linearbutton's tag and
				// path[selectItem]; position equals selectItem here, so both refer to this row.
				oldMusic[0] = 0;
				for (int i = 0; i < 6; i++)
					if ((Integer) linearbutton.getTag() == musicSave[i])
						oldMusic[0] = 1;
				// Below six busy slots, the first idle player in the order 1, 2, 3, 5, 4, 6 starts
				// the selected file, or the player already holding this tag stops.
				if (mc.musicMax < 6) {
					System.out.println("小于6。。。。。");
					if (!MixingActivity.musicPlayer1.isPlaying()
							&& oldMusic[0] == 0) {
						MixingActivity.musicPlayer1.reset();
						Log.v("test", "path[" + selectItem + "]="
								+ path[selectItem]);
						MixingActivity.musicPlayer1.setDataSource(path[selectItem]);
						MixingActivity.musicPlayer1.setLooping(true);
						MixingActivity.musicPlayer1.prepare();
						MixingActivity.musicPlayer1.start();
						mc.musicMax++;
						mc.fileMusic[0] = path[selectItem];
						mc.fileVolume[0] = 0.5f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						SaveMixActivity.fileMusic[0] = path[selectItem];
						SaveMixActivity.fileVolume[0] = 0.5f;
						oldPosition[0] = (Integer) linearbutton.getTag();
						oldMusic[0] = 1;
						musicSave[0] = (Integer) linearbutton.getTag();
					} else if ((Integer) linearbutton.getTag() == musicSave[0]
							&& oldPosition[0] == musicSave[0]
							&& MixingActivity.musicPlayer1.isPlaying()) {
						MixingActivity.musicPlayer1.stop();
						MixingActivity.musicPlayer1.prepare();
						MixingActivity.musicPlayer1.reset();
						oldPosition[0] = -2;
						oldMusic[0] = 1;
						musicSave[0] = -1;
						mc.musicMax--;
						mc.fileMusic[0] = "";
						mc.fileVolume[0] = -1f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						SaveMixActivity.fileMusic[0] = "";
						SaveMixActivity.fileVolume[0] = -1f;
						if (mc.musicMax <= 0)
							mc.musicMax = 0;
					}
					// Player 2, slot index 1.
					if (!MixingActivity.musicPlayer2.isPlaying()
							&& oldMusic[0] == 0) {
						MixingActivity.musicPlayer2.reset();
						MixingActivity.musicPlayer2.setDataSource(path[selectItem]);
						MixingActivity.musicPlayer2.setLooping(true);
						MixingActivity.musicPlayer2.prepare();
						MixingActivity.musicPlayer2.start();
						mc.musicMax++;
						mc.fileMusic[1] = path[selectItem];
						mc.fileVolume[1] = 0.5f;
						SaveMixActivity.fileMusic[1] = path[selectItem];
						SaveMixActivity.fileVolume[1] = 0.5f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						oldMusic[0] = 1;
						oldPosition[1] = (Integer) linearbutton.getTag();
						musicSave[1] = (Integer) linearbutton.getTag();
					} else if ((Integer) linearbutton.getTag() == musicSave[1]
							&& oldPosition[1] == musicSave[1]
							&& MixingActivity.musicPlayer2.isPlaying()) {
						MixingActivity.musicPlayer2.stop();
						MixingActivity.musicPlayer2.prepare();
						MixingActivity.musicPlayer2.reset();

						oldPosition[1] = -2;
						oldMusic[0] = 1;
						musicSave[1] = -1;
						mc.musicMax--;
						mc.fileMusic[1] = "";
						mc.fileVolume[1] = -1f;
						SaveMixActivity.fileMusic[1] = "";
						SaveMixActivity.fileVolume[1] = -1f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						if (mc.musicMax <= 0)
							mc.musicMax = 0;
					}
					// Player 3, slot index 2.
					if (!MixingActivity.musicPlayer3.isPlaying()
							&& oldMusic[0] == 0) {
						MixingActivity.musicPlayer3.reset();
						MixingActivity.musicPlayer3.setDataSource(path[selectItem]);
						MixingActivity.musicPlayer3.setLooping(true);
						MixingActivity.musicPlayer3.prepare();
						MixingActivity.musicPlayer3.start();
						mc.musicMax++;
						mc.fileMusic[2] = path[selectItem];
						mc.fileVolume[2] = 0.5f;
						SaveMixActivity.fileMusic[2] = path[selectItem];
						SaveMixActivity.fileVolume[2] = 0.5f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						oldMusic[0] = 1;
						oldPosition[2] = (Integer) linearbutton.getTag();
						musicSave[2] = (Integer) linearbutton.getTag();
					} else if ((Integer) linearbutton.getTag() == musicSave[2]
							&& oldPosition[2] == musicSave[2]
							&& MixingActivity.musicPlayer3.isPlaying()) {
						MixingActivity.musicPlayer3.stop();
						MixingActivity.musicPlayer3.prepare();
						MixingActivity.musicPlayer3.reset();
						oldPosition[2] = -2;
						oldMusic[0] = 1;
						musicSave[2] = -1;
						mc.musicMax--;
						mc.fileMusic[2] = "";
						mc.fileVolume[2] = -1f;
						SaveMixActivity.fileMusic[2] = "";
						SaveMixActivity.fileVolume[2] = -1f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						if (mc.musicMax <= 0)
							mc.musicMax = 0;
					}
					// Player 5 writes slot index 4 and is tried before player 4.
					if (!MixingActivity.musicPlayer5.isPlaying()
							&& oldMusic[0] == 0) {
						MixingActivity.musicPlayer5.reset();
						MixingActivity.musicPlayer5.setDataSource(path[selectItem]);
						MixingActivity.musicPlayer5.setLooping(true);
						MixingActivity.musicPlayer5.prepare();
						MixingActivity.musicPlayer5.start();
						mc.musicMax++;
						mc.fileMusic[4] = path[selectItem];
						mc.fileVolume[4] = 0.5f;
						SaveMixActivity.fileMusic[4] = path[selectItem];
						SaveMixActivity.fileVolume[4] = 0.5f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						oldPosition[4] = (Integer) linearbutton.getTag();
						oldMusic[0] = 1;
						musicSave[4] = (Integer) linearbutton.getTag();
					} else if ((Integer) linearbutton.getTag() == musicSave[4]
							&& oldPosition[4] == musicSave[4]
							&& MixingActivity.musicPlayer5.isPlaying()) {
						MixingActivity.musicPlayer5.stop();
						MixingActivity.musicPlayer5.prepare();
						MixingActivity.musicPlayer5.reset();
						oldPosition[4] = -2;
						oldMusic[0] = 1;
						musicSave[4] = -1;
						mc.musicMax--;
						mc.fileMusic[4] = "";
						mc.fileVolume[4] = -1f;
						SaveMixActivity.fileMusic[4] = "";
						SaveMixActivity.fileVolume[4] = -1f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						if (mc.musicMax <= 0)
							mc.musicMax = 0;
					}
					// Player 4 writes slot index 3.
					if (!MixingActivity.musicPlayer4.isPlaying()
							&& oldMusic[0] == 0) {
						MixingActivity.musicPlayer4.reset();
						MixingActivity.musicPlayer4.setDataSource(path[selectItem]);
						MixingActivity.musicPlayer4.setLooping(true);
						MixingActivity.musicPlayer4.prepare();
						MixingActivity.musicPlayer4.start();
						mc.musicMax++;
						mc.fileMusic[3] = path[selectItem];
						mc.fileVolume[3] = 0.5f;
						SaveMixActivity.fileMusic[3] = path[selectItem];
						SaveMixActivity.fileVolume[3] = 0.5f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						oldPosition[3] = (Integer) linearbutton.getTag();
						oldMusic[0] = 1;
						musicSave[3] = (Integer) linearbutton.getTag();
					} else if ((Integer) linearbutton.getTag() == musicSave[3]
							&& oldPosition[3] == musicSave[3]
							&& MixingActivity.musicPlayer4.isPlaying()) {
						MixingActivity.musicPlayer4.stop();
						MixingActivity.musicPlayer4.prepare();
						MixingActivity.musicPlayer4.reset();
						oldPosition[3] = -2;
						oldMusic[0] = 1;
						musicSave[3] = -1;
						mc.musicMax--;
						mc.fileMusic[3] = "";
						mc.fileVolume[3] = -1f;
						SaveMixActivity.fileMusic[3] = "";
						SaveMixActivity.fileVolume[3] = -1f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						if (mc.musicMax <= 0)
							mc.musicMax = 0;
					}
					// Player 6, slot index 5.
					if (!MixingActivity.musicPlayer6.isPlaying()
							&& oldMusic[0] == 0) {
						MixingActivity.musicPlayer6.reset();
						MixingActivity.musicPlayer6.setDataSource(path[selectItem]);
						MixingActivity.musicPlayer6.setLooping(true);
						MixingActivity.musicPlayer6.prepare();
						MixingActivity.musicPlayer6.start();
						mc.musicMax++;
						mc.fileMusic[5] = path[selectItem];
						mc.fileVolume[5] = 0.5f;
						SaveMixActivity.fileMusic[5] = path[selectItem];
						SaveMixActivity.fileVolume[5] = 0.5f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						oldPosition[5] = (Integer) linearbutton.getTag();
						oldMusic[0] = 1;
						musicSave[5] = (Integer) linearbutton.getTag();
					} else if ((Integer) linearbutton.getTag() == musicSave[5]
							&& oldPosition[5] == musicSave[5]
							&& MixingActivity.musicPlayer6.isPlaying()) {
						MixingActivity.musicPlayer6.stop();
						MixingActivity.musicPlayer6.prepare();
						MixingActivity.musicPlayer6.reset();
						oldPosition[5] = -2;
						oldMusic[0] = 1;
						musicSave[5] = -1;
						mc.musicMax--;
						mc.fileMusic[5] = "";
						mc.fileVolume[5] = -1f;
						SaveMixActivity.fileMusic[5] = "";
						SaveMixActivity.fileVolume[5] = -1f;
						mc.setFileMusics(mc.fileMusic);
						mc.setFileVolumes(mc.fileVolume);
						if (mc.musicMax <= 0)
							mc.musicMax = 0;
					}

				} else {
					// At six busy slots the replay can only stop the first slot holding this tag,
					// and it hides the row's seek bar as it does so.
					if ((Integer) linearbutton.getTag() == musicSave[0]
							&& oldPosition[0] == musicSave[0]) {
						if (MixingActivity.musicPlayer1.isPlaying()) {
							isSoundSeekBar[position] = false;
							soundSeekBar.setVisibility(View.GONE);
							soundText.setVisibility(View.GONE);
							MixingActivity.musicPlayer1.stop();
							MixingActivity.musicPlayer1.prepare();
							MixingActivity.musicPlayer1.reset();
							oldPosition[0] = -2;
							oldMusic[0] = 1;
							musicSave[0] = -1;
							mc.musicMax--;
							mc.fileMusic[0] = "";
							mc.fileVolume[0] = -1f;
							SaveMixActivity.fileMusic[0] = "";
							SaveMixActivity.fileVolume[0] = -1f;
							mc.setFileMusics(mc.fileMusic);
							mc.setFileVolumes(mc.fileVolume);
							if (mc.musicMax <= 0)
								mc.musicMax = 0;
						}
					} else if ((Integer) linearbutton.getTag() == musicSave[1]
							&& oldPosition[1] == musicSave[1]) {
						if (MixingActivity.musicPlayer2.isPlaying()) {
							isSoundSeekBar[position] = false;
							soundSeekBar.setVisibility(View.GONE);
							soundText.setVisibility(View.GONE);
							MixingActivity.musicPlayer2.stop();
							MixingActivity.musicPlayer2.prepare();
							MixingActivity.musicPlayer2.reset();
							oldPosition[1] = -2;
							oldMusic[0] = 1;
							musicSave[1] = -1;
							mc.musicMax--;
							mc.fileMusic[1] = "";
							mc.fileVolume[1] = -1f;
							SaveMixActivity.fileMusic[1] = "";
							SaveMixActivity.fileVolume[1] = -1f;
							mc.setFileMusics(mc.fileMusic);
							mc.setFileVolumes(mc.fileVolume);
							if (mc.musicMax <= 0)
								mc.musicMax = 0;
						}
					} else if ((Integer) linearbutton.getTag() == musicSave[2]
							&& oldPosition[2] == musicSave[2]) {
						if (MixingActivity.musicPlayer3.isPlaying()) {
							isSoundSeekBar[position] = false;
							soundSeekBar.setVisibility(View.GONE);
							soundText.setVisibility(View.GONE);
							MixingActivity.musicPlayer3.stop();
							MixingActivity.musicPlayer3.prepare();
							MixingActivity.musicPlayer3.reset();
							oldPosition[2] = -2;
							oldMusic[0] = 1;
							musicSave[2] = -1;
							mc.musicMax--;
							mc.fileMusic[2] = "";
							mc.fileVolume[2] = -1f;
							SaveMixActivity.fileMusic[2] = "";
							SaveMixActivity.fileVolume[2] = -1f;
							mc.setFileMusics(mc.fileMusic);
							mc.setFileVolumes(mc.fileVolume);
							if (mc.musicMax <= 0)
								mc.musicMax = 0;
						}
					} else if ((Integer) linearbutton.getTag() == musicSave[3]
							&& oldPosition[3] == musicSave[3]) {
						if (MixingActivity.musicPlayer4.isPlaying()) {
							isSoundSeekBar[position] = false;
							soundSeekBar.setVisibility(View.GONE);
							soundText.setVisibility(View.GONE);
							MixingActivity.musicPlayer4.stop();
							MixingActivity.musicPlayer4.prepare();
							MixingActivity.musicPlayer4.reset();
							oldPosition[3] = -2;
							oldMusic[0] = 1;
							musicSave[3] = -1;
							mc.musicMax--;
							mc.fileMusic[3] = "";
							mc.fileVolume[3] = -1f;
							SaveMixActivity.fileMusic[3] = "";
							SaveMixActivity.fileVolume[3] = -1f;
							mc.setFileMusics(mc.fileMusic);
							mc.setFileVolumes(mc.fileVolume);
							if (mc.musicMax <= 0)
								mc.musicMax = 0;
						}
					} else if ((Integer) linearbutton.getTag() == musicSave[4]
							&& oldPosition[4] == musicSave[4]) {
						if (MixingActivity.musicPlayer5.isPlaying()) {
							isSoundSeekBar[position] = false;
							soundSeekBar.setVisibility(View.GONE);
							soundText.setVisibility(View.GONE);
							MixingActivity.musicPlayer5.stop();
							MixingActivity.musicPlayer5.prepare();
							MixingActivity.musicPlayer5.reset();
							oldPosition[4] = -2;
							oldMusic[0] = 1;
							musicSave[4] = -1;
							mc.musicMax--;
							mc.fileMusic[4] = "";
							mc.fileVolume[4] = -1f;
							SaveMixActivity.fileMusic[4] = "";
							SaveMixActivity.fileVolume[4] = -1f;
							mc.setFileMusics(mc.fileMusic);
							mc.setFileVolumes(mc.fileVolume);
							if (mc.musicMax <= 0)
								mc.musicMax = 0;
						}
					} else if ((Integer) linearbutton.getTag() == musicSave[5]
							&& oldPosition[5] == musicSave[5]) {
						if (MixingActivity.musicPlayer6.isPlaying()) {
							isSoundSeekBar[position] = false;
							soundSeekBar.setVisibility(View.GONE);
							soundText.setVisibility(View.GONE);
							MixingActivity.musicPlayer6.stop();
							MixingActivity.musicPlayer6.prepare();
							MixingActivity.musicPlayer6.reset();
							oldPosition[5] = -2;
							oldMusic[0] = 1;
							musicSave[5] = -1;
							mc.musicMax--;
							mc.fileMusic[5] = "";
							mc.fileVolume[5] = -1f;
							SaveMixActivity.fileMusic[5] = "";
							SaveMixActivity.fileVolume[5] = -1f;
							mc.setFileMusics(mc.fileMusic);
							mc.setFileVolumes(mc.fileVolume);
							if (mc.musicMax <= 0)
								mc.musicMax = 0;
						}
					}
				}
				// Fires when the replay neither started nor stopped a player, the same case as for
				// a tap.
				if (oldMusic[0] == 0) {
					Toast.makeText(activity, "最多六个不同音乐混音", Toast.LENGTH_SHORT)
								.show();
				}
			} catch (IllegalArgumentException e) {
				// Failures are printed and getView still returns the row, so a failed replay
				// leaves the row displayed with the slots unchanged past the failing call.
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Callers get a newly inflated view on every call.
		return view;
	}

	/**
	 * 显示简介
	 * @param v
	 * @param linearbutton
	 * @param introductionT
	 */
	private void showIntroduction(View v, final LinearLayout linearbutton,
			TextView introductionT) {
		// Tags below 200000, which come from setNumber(0) or setNumber(1), mark the single-active
		// kind: such a row also shows its introduction, sets mc.isDoubleMusic and becomes
		// MixingActivity.main. Other rows are only highlighted.
		if ((Integer) v.getTag() < 200000) {
			linearbutton.setBackgroundResource(R.color.transparent_a1);
			mc.isDoubleMusic = true;
			introductionT.setVisibility(View.VISIBLE);
			MixingActivity.main = (Integer) v.getTag();
		} else {
			linearbutton.setBackgroundResource(R.color.transparent_a1);
		}
	}

	/**
	 * 隐藏简介
	 * @param v
	 * @param linearbutton
	 * @param introductionT
	 */
	private void hideIntroduction(View v, final LinearLayout linearbutton,
			TextView introductionT) {
		// Mirrors showIntroduction; resetting main to 0 is what the resource-mode tap handler
		// reads as no single-active row playing.
		if ((Integer) v.getTag() < 200000) {
			linearbutton.setBackgroundResource(R.color.transparent);
			introductionT.setVisibility(View.GONE);
			mc.isDoubleMusic = false;
			MixingActivity.main = 0;
		} else {
			linearbutton.setBackgroundResource(R.color.transparent);
		}
	}

	private void bindView(View v, Map<String, String> dataMap, String text) {
		// A key absent from the map yields null, which TextView.setText displays as empty text.
		String property = dataMap.get(text);

		if (v instanceof TextView) {
			((TextView) v).setText(property);
		}
	}

}
