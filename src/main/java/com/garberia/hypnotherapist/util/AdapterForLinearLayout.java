/*
 * Builds the rows of a sound list and lets each row's button start or stop a looping track on one
 * of six shared static players owned by ControlMusicMain. getView binds text from the row map,
 * sizes and skins the row, tags the button and seek bar with number + position, and attaches
 * click, long-click and volume listeners. If setPath was called, tracks are loaded from file
 * paths; otherwise they come from the music resource ids and the row uses the
 * background/backgroundF images. The adapter's slot arrays and the application-wide Step object
 * (musicMax, fileMusic, fileVolume) are updated together on every start and stop. The setters must
 * be called before rows are drawn, since getView reads those arrays by position.
 */
package com.garberia.hypnotherapist.util;

import static com.garberia.hypnotherapist.activity.ControlMusicMain.musicPlayer1;
import static com.garberia.hypnotherapist.activity.ControlMusicMain.musicPlayer2;
import static com.garberia.hypnotherapist.activity.ControlMusicMain.musicPlayer3;
import static com.garberia.hypnotherapist.activity.ControlMusicMain.musicPlayer4;
import static com.garberia.hypnotherapist.activity.ControlMusicMain.musicPlayer5;
import static com.garberia.hypnotherapist.activity.ControlMusicMain.musicPlayer6;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.activity.ControlMusicMain;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class AdapterForLinearLayout extends BaseAdapter {
	/**
	 * Row data; each map's values are looked up by the keys in from and shown in the views whose
	 * ids are in to.
	 */
	private List<Map<String, String>> list;

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Parallel to the to array: from[i] is the map key whose value is shown in the view with id
	 * to[i].
	 */
	private String[] from;
	private int[] to;
	/**
	 * When non-null, buttons play files from these paths through setDataSource and prepare; when
	 * null, the music, saveId, background and backgroundF arrays are used instead.
	 */
	private String path[];
	private String introduction[];
	private String saveId[];
	private int music[];
	/**
	 * Tag offset for this adapter's rows, set through setNumber; a row's tag is number + position.
	 */
	private int number;
	private Activity activity;
	/**
	 * Application object, shared across screens, that holds the count of playing tracks and the
	 * per-slot file and volume values.
	 */
	private Step config;
	private int background[];
	private int backgroundF[];
	private Context context;
	/**
	 * Per player slot, the tag of the row last started in that slot, or -2 when the slot is free;
	 * a stop requires it to equal musicSave for that slot.
	 */
	private int oldPosition[] = { -2, -2, -2, -2, -2, -2 };
	/**
	 * Tag of the row whose introduction is currently shown (only rows with tag below 200000), or 0
	 * when none is recorded.
	 */
	private int main = 0;
	/**
	 * Only index 0 is used, as a per-click flag: 1 once the click has started or stopped a track
	 * or the row already owns a slot, 0 otherwise.
	 */
	private int oldMusic[] = { -2, -2, -2, -2, -2, -2 };
	/**
	 * Per player slot (index 0 to 5 for musicPlayer1 to musicPlayer6), the tag of the row that
	 * holds that slot, or -1 when free; the seek bar uses it to find which player to change.
	 */
	private int musicSave[] = { -1, -1, -1, -1, -1, -1 };

	public AdapterForLinearLayout(Context context, int resource,
			List<Map<String, String>> list, String[] from, int[] to,
			Activity activity) {
		this.resource = resource;
		this.list = list;
		this.from = from;
		this.to = to;
		this.activity = activity;
		this.context = context;
		// Assumes the application class is Step; any other application class makes this cast
		// throw.
		this.config = (Step) activity.getApplicationContext();

		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// One row per map in the list.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; callers get null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public void setPath(String[] _path) {
		// The new array is discarded on the next line, so the field ends up pointing at the
		// caller's array and later changes to it are seen here; the same holds for the other array
		// setters.
		path = new String[_path.length];
		path = _path;
	}

	public void setMusic(int[] _music) {
		music = new int[_music.length];
		music = _music;
	}

	public void setId(String[] _saveid) {
		saveId = new String[_saveid.length];
		saveId = _saveid;
	}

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
		// Offsets all tags of this adapter so several lists can share the slot arrays without
		// clashing; for example setNumber(1) gives position 3 the tag 100003, and tags below
		// 200000 (groups 0 and 1) get introduction handling.
		number = _number * 100000;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		// A new row is inflated on every call, so convertView is not reused and each row gets
		// fresh listeners bound to its own views.
		view = layoutInflater.inflate(resource, null);
		Map<String, String> map = list.get(position);
		// Walks the to ids and binds each to its matching from key, so from must be at least as
		// long as to.
		int length = to.length;
		for (int i = 0; i < length; i++) {
			View v = view.findViewById(to[i]);
			bindView(v, map, from[i]);
		}
		if (view == null) {
			layoutInflater.inflate(R.layout.musiclist, parent, false);
		}
		final TextView soundText = (TextView) view.findViewById(R.id.soundtext);
		final LinearLayout musicListL = (LinearLayout) view
				.findViewById(R.id.musiclistL);
		final SeekBar soundSeekBar = (SeekBar) view
				.findViewById(R.id.soundseekBar);
		final TextView introductionT = (TextView) view
				.findViewById(R.id.introduction);

		// Introduction text is indexed by row position, so the array must cover every row when
		// set.
		if (introduction != null)
			introductionT.setText(introduction[position]);
		LinearLayout.LayoutParams layoutParams = null;
		// Row height in pixels is picked from the display height; for example a 1280-pixel display
		// gives 105, 800 gives 90, 480 gives 70 and 320 or less gives 50.
		int androidHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		if (androidHeight > 800) {
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 105);
		} else if (androidHeight > 480 && androidHeight <= 800) {
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 90);
		} else if (androidHeight > 320 && androidHeight <= 480) {
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 70);
		} else if (androidHeight <= 320) {
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 50);
		}
		musicListL.setLayoutParams(layoutParams);
		// First row gets the top skin, last row gets the bottom skin on both the row and the
		// introduction below it, others the center skin; a single-row list takes the top branch.
		if (position == 0) {
			musicListL.setBackgroundResource(R.drawable.controlblisttop);
		} else if (position == list.size() - 1) {
			introductionT.setBackgroundResource(R.drawable.controlblistbottom);
			musicListL.setBackgroundResource(R.drawable.controlblistbottom);
		} else {
			musicListL.setBackgroundResource(R.drawable.controlblistcenter);
		}
		// Volume control stays disabled until this row's track is started, and is disabled again
		// when it stops.
		soundSeekBar.setEnabled(false);
		// Seek bar and button share the same tag so the volume listener and the click handler can
		// both match it against musicSave.
		soundSeekBar.setTag(number + position);
		final ImageButton imagebutton = (ImageButton) view
				.findViewById(R.id.imagebutton);
		imagebutton.setTag(number + position);
		// Copy of position captured by the click handler to index path.
		final int p = position;
		if (path != null) {
			// Long press hands deletion of this row to ControlMusicMain; returning false leaves
			// the event unconsumed.
			imagebutton.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					ControlMusicMain.deleteItem(position, context, activity);
					return false;
				}
			});
			imagebutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						// Marks the click as unhandled, then sets the flag if this row already
						// owns a slot, so an already-playing row cannot be started a second time
						// and instead reaches a stop branch below.
						oldMusic[0] = 0;
						for (int i = 0; i < 6; i++) {
							if ((Integer) v.getTag() == musicSave[i]) {
								oldMusic[0] = 1;
							}
						}
						// Below six playing tracks the handler may start or stop; at six it may
						// only stop, in the else branch.
						if (config.musicMax < 6) {

							// 有一个播放
							if (!musicPlayer1.isPlaying()
									&& oldMusic[0] == 0) {
								// Reset returns the shared player to its idle state so a new data
								// source can be set even if it played or stopped before.
								musicPlayer1.reset();
								soundSeekBar.setEnabled(true);
								musicPlayer1.setDataSource(path[p]);
								musicPlayer1.setLooping(true);
								musicPlayer1.prepare();
								musicPlayer1.start();
								imagebutton
										.setBackgroundResource(R.drawable.use_music_click);

								// Records the start in shared state: count up, slot file set to
								// this path, default volume 0.5, and this row's tag saved as both
								// last-started and owner of slot 0.
								config.musicMax++;
								config.fileMusic[0] = path[p];
								config.fileVolume[0] = (float) 0.5;
								oldPosition[0] = (Integer) v.getTag();
								oldMusic[0] = 1;
								musicSave[0] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[0]
									&& oldPosition[0] == musicSave[0]
									&& musicPlayer1.isPlaying()) {
								// Stop branch: runs only when this row owns slot 0 and that player
								// is playing; it frees the slot, sets the file to an empty string
								// and volume to -1, and lowers the count.
								soundSeekBar.setEnabled(false);
								musicPlayer1.stop();
								imagebutton
										.setBackgroundResource(R.drawable.use_music);
								oldPosition[0] = -2;
								oldMusic[0] = 1;
								musicSave[0] = -1;
								config.musicMax--;
								config.fileMusic[0] = "";
								config.fileVolume[0] = -1;
								// Keeps the count from going negative if stops outnumber starts.
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// 有二个播放
							if (!musicPlayer2.isPlaying()
									&& oldMusic[0] == 0) {
								// Reached with the flag already 1 if slot 0 took the track, so
								// only the first idle slot in the chain ever starts it; e.g. with
								// slot 0 busy and slot 1 idle, this block starts the track.
								musicPlayer2.reset();
								soundSeekBar.setEnabled(true);
								musicPlayer2.setDataSource(path[p]);
								musicPlayer2.setLooping(true);
								musicPlayer2.prepare();
								musicPlayer2.start();
								imagebutton
										.setBackgroundResource(R.drawable.use_music_click);

								config.musicMax++;
								config.fileMusic[1] = path[p];
								config.fileVolume[1] = (float) 0.5;
								oldMusic[0] = 1;

								oldPosition[1] = (Integer) v.getTag();
								musicSave[1] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[1]
									&& oldPosition[1] == musicSave[1]
									&& musicPlayer2.isPlaying()) {
								soundSeekBar.setEnabled(false);
								musicPlayer2.stop();
								imagebutton
										.setBackgroundResource(R.drawable.use_music);
								oldPosition[1] = -2;
								oldMusic[0] = 1;
								musicSave[1] = -1;
								config.musicMax--;
								config.fileMusic[1] = "";
								config.fileVolume[1] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// 有三个播放
							if (!musicPlayer3.isPlaying()
									&& oldMusic[0] == 0) {
								musicPlayer3.reset();
								soundSeekBar.setEnabled(true);
								musicPlayer3.setDataSource(path[p]);
								musicPlayer3.setLooping(true);
								musicPlayer3.prepare();
								musicPlayer3.start();
								imagebutton
										.setBackgroundResource(R.drawable.use_music_click);

								config.musicMax++;
								config.fileMusic[2] = path[p];
								config.fileVolume[2] = (float) 0.5;
								oldMusic[0] = 1;

								oldPosition[2] = (Integer) v.getTag();
								musicSave[2] = (Integer) v.getTag();

							} else if (((Integer) v.getTag()) == musicSave[2]
									&& oldPosition[2] == musicSave[2]
									&& musicPlayer3.isPlaying()) {
								soundSeekBar.setEnabled(false);
								musicPlayer3.stop();
								imagebutton
										.setBackgroundResource(R.drawable.use_music);
								oldPosition[2] = -2;
								oldMusic[0] = 1;
								musicSave[2] = -1;
								config.musicMax--;
								config.fileMusic[2] = "";
								config.fileVolume[2] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// Slot index 4 (musicPlayer5) is tried before index 3, so the fourth
							// idle slot filled is musicPlayer5, not musicPlayer4.
							if (!musicPlayer5.isPlaying()
									&& oldMusic[0] == 0) {
								musicPlayer5.reset();
								soundSeekBar.setEnabled(true);
								musicPlayer5.setDataSource(path[p]);
								musicPlayer5.setLooping(true);
								musicPlayer5.prepare();
								musicPlayer5.start();
								imagebutton
										.setBackgroundResource(R.drawable.use_music_click);

								config.musicMax++;
								config.fileMusic[4] = path[p];
								config.fileVolume[4] = (float) 0.5;
								oldPosition[4] = (Integer) v.getTag();
								oldMusic[0] = 1;

								musicSave[4] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[4]
									&& oldPosition[4] == musicSave[4]
									&& musicPlayer5.isPlaying()) {
								soundSeekBar.setEnabled(false);
								musicPlayer5.stop();
								imagebutton
										.setBackgroundResource(R.drawable.use_music);
								oldPosition[4] = -2;
								oldMusic[0] = 1;
								musicSave[4] = -1;
								config.musicMax--;
								config.fileMusic[4] = "";
								config.fileVolume[4] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// Slot index 3 on musicPlayer4, tried fifth in the chain.
							if (!musicPlayer4.isPlaying()
									&& oldMusic[0] == 0) {
								musicPlayer4.reset();
								soundSeekBar.setEnabled(true);
								musicPlayer4.setDataSource(path[p]);
								musicPlayer4.setLooping(true);
								musicPlayer4.prepare();
								musicPlayer4.start();
								imagebutton
										.setBackgroundResource(R.drawable.use_music_click);

								config.musicMax++;
								config.fileMusic[3] = path[p];
								config.fileVolume[3] = (float) 0.5;
								oldPosition[3] = (Integer) v.getTag();
								oldMusic[0] = 1;

								musicSave[3] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[3]
									&& oldPosition[3] == musicSave[3]
									&& musicPlayer4.isPlaying()) {
								soundSeekBar.setEnabled(false);
								musicPlayer4.stop();
								imagebutton
										.setBackgroundResource(R.drawable.use_music);
								oldPosition[3] = -2;
								oldMusic[0] = 1;
								musicSave[3] = -1;
								config.musicMax--;
								config.fileMusic[3] = "";
								config.fileVolume[3] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// Last slot in the chain; if it is busy too and the flag is still 0,
							// the toast below fires.
							if (!musicPlayer6.isPlaying()
									&& oldMusic[0] == 0) {
								musicPlayer6.reset();
								soundSeekBar.setEnabled(true);
								musicPlayer6.setDataSource(path[p]);
								musicPlayer6.setLooping(true);
								musicPlayer6.prepare();
								musicPlayer6.start();
								imagebutton
										.setBackgroundResource(R.drawable.use_music_click);

								config.musicMax++;
								config.fileMusic[5] = path[p];
								config.fileVolume[5] = (float) 0.5;
								oldPosition[5] = (Integer) v.getTag();
								oldMusic[0] = 1;

								musicSave[5] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[5]
									&& oldPosition[5] == musicSave[5]
									&& musicPlayer6.isPlaying()) {
								soundSeekBar.setEnabled(false);
								musicPlayer6.stop();
								imagebutton
										.setBackgroundResource(R.drawable.use_music);
								oldPosition[5] = -2;
								oldMusic[0] = 1;
								musicSave[5] = -1;
								config.musicMax--;
								config.fileMusic[5] = "";
								config.fileVolume[5] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}
						} else {
							// At the six-track limit nothing new starts; the else-if chain only
							// stops the slot this row owns, and only if that player is playing.
							if (((Integer) v.getTag()) == musicSave[0]
									&& oldPosition[0] == musicSave[0]) {
								if (musicPlayer1.isPlaying()) {
									soundSeekBar.setEnabled(false);
									musicPlayer1.stop();
									imagebutton
											.setBackgroundResource(R.drawable.use_music);
									oldPosition[0] = -2;
									oldMusic[0] = 1;
									musicSave[0] = -1;
									config.musicMax--;
									config.fileMusic[0] = "";
									config.fileVolume[0] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[1]
									&& oldPosition[1] == musicSave[1]) {
								if (musicPlayer2.isPlaying()) {
									soundSeekBar.setEnabled(false);
									musicPlayer2.stop();
									imagebutton
											.setBackgroundResource(R.drawable.use_music);
									oldPosition[1] = -2;
									oldMusic[0] = 1;
									musicSave[1] = -1;
									config.musicMax--;
									config.fileMusic[1] = "";
									config.fileVolume[1] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[2]
									&& oldPosition[2] == musicSave[2]) {
								if (musicPlayer3.isPlaying()) {
									soundSeekBar.setEnabled(false);
									musicPlayer3.stop();
									imagebutton
											.setBackgroundResource(R.drawable.use_music);
									oldPosition[2] = -2;
									oldMusic[0] = 1;
									musicSave[2] = -1;
									config.musicMax--;
									config.fileMusic[2] = "";
									config.fileVolume[2] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[3]
									&& oldPosition[3] == musicSave[3]) {
								if (musicPlayer4.isPlaying()) {
									soundSeekBar.setEnabled(false);
									musicPlayer4.stop();
									imagebutton
											.setBackgroundResource(R.drawable.use_music);
									oldPosition[3] = -2;
									oldMusic[0] = 1;
									musicSave[3] = -1;
									config.musicMax--;
									config.fileMusic[3] = "";
									config.fileVolume[3] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[4]
									&& oldPosition[4] == musicSave[4]) {
								if (musicPlayer5.isPlaying()) {
									soundSeekBar.setEnabled(false);
									musicPlayer5.stop();
									imagebutton
											.setBackgroundResource(R.drawable.use_music);
									oldPosition[4] = -2;
									oldMusic[0] = 1;
									musicSave[4] = -1;
									config.musicMax--;
									config.fileMusic[4] = "";
									config.fileVolume[4] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[5]
									&& oldPosition[5] == musicSave[5]) {
								if (musicPlayer6.isPlaying()) {
									soundSeekBar.setEnabled(false);
									musicPlayer6.stop();
									imagebutton
											.setBackgroundResource(R.drawable.use_music);
									oldPosition[5] = -2;
									oldMusic[0] = 1;
									musicSave[5] = -1;
									config.musicMax--;
									config.fileMusic[5] = "";
									config.fileVolume[5] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							}
						}
						// A flag still 0 means no slot was free and the row owned none, so the
						// user gets a short toast about the six-track mix limit.
						if (oldMusic[0] == 0) {
							Toast.makeText(activity, "最多六个不同音乐混音",
									Toast.LENGTH_SHORT).show();
						}

					} catch (IllegalArgumentException e) {
						// Errors from setDataSource, prepare, start or stop are only printed;
						// shared state set earlier in the same block may already be changed.
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			// Resource mode shows the backgroundF image while idle and switches to
			// background[position] while playing.
			imagebutton.setBackgroundResource(backgroundF[position]);
			imagebutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						// Same per-click flag as the path handler: set to 1 if this row already
						// owns a slot.
						oldMusic[0] = 0;
						for (int i = 0; i < 6; i++) {
							if ((Integer) v.getTag() == musicSave[i]) {
								oldMusic[0] = 1;
							}
						}

						// Only one row with tag below 200000 may be active at a time; a different
						// such row is refused with a toast and the click ends before any slot is
						// touched, while rows with tag 200000 or more skip this check.
						if (main != (Integer) v.getTag()
								&& (Integer) v.getTag() < 200000 && main != 0) {
							Toast.makeText(activity, "最多一个双声拍", Toast.LENGTH_SHORT)
									.show();
							return;
						}
						// Same start/stop chain as the path handler, but tracks come from
						// music[position] and the saved file name is saveId[position].
						if (config.musicMax < 6) {
							// 有一个播放
							if (!musicPlayer1.isPlaying()
									&& oldMusic[0] == 0) {
								// Enables volume and shows the playing image before the player is
								// created, so these happen even if create fails.
								soundSeekBar.setEnabled(true);
								imagebutton
										.setBackgroundResource(background[position]);
								// create() returns a new prepared player and replaces the shared
								// static one, so ControlMusicMain sees the new instance. The
								// previous instance is released first.
								musicPlayer1.release();
								musicPlayer1 = MediaPlayer.create(activity,
										music[position]);
								musicPlayer1.setLooping(true);
								musicPlayer1.start();
								// Counts the track and, for rows below 200000, shows the
								// introduction and records this row as main.
								config.musicMax++;
								showIntroduction(v, musicListL, introductionT);
								config.fileMusic[0] = saveId[position];
								config.fileVolume[0] = (float) 0.5;
								oldPosition[0] = (Integer) v.getTag();
								oldMusic[0] = 1;
								musicSave[0] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[0]
									&& oldPosition[0] == musicSave[0]
									&& musicPlayer1.isPlaying()) {
								// Stop branch for slot 0: restores the idle image, stops the
								// player and hides the introduction, which also clears main.
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								soundSeekBar.setEnabled(false);
								musicPlayer1.stop();
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[0] = -2;
								oldMusic[0] = 1;
								musicSave[0] = -1;
								config.musicMax--;
								config.fileMusic[0] = "";
								config.fileVolume[0] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// 有二个播放
							if (!musicPlayer2.isPlaying()
									&& oldMusic[0] == 0) {
								soundSeekBar.setEnabled(true);
								imagebutton
										.setBackgroundResource(background[position]);
								// Each slot releases its old player before MediaPlayer.create
								// replaces the shared static field, as slot 0 does.
								musicPlayer2.release();
								musicPlayer2 = MediaPlayer.create(activity,
										music[position]);
								musicPlayer2.setLooping(true);
								musicPlayer2.start();
								config.musicMax++;
								config.fileMusic[1] = saveId[position];
								config.fileVolume[1] = (float) 0.5;
								oldMusic[0] = 1;
								showIntroduction(v, musicListL, introductionT);
								oldPosition[1] = (Integer) v.getTag();
								musicSave[1] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[1]
									&& oldPosition[1] == musicSave[1]
									&& musicPlayer2.isPlaying()) {
								// Stop for slot 1; here fileVolume is reset before fileMusic, but
								// the result is the same as the other slots.
								soundSeekBar.setEnabled(false);
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								musicPlayer2.stop();
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[1] = -2;
								oldMusic[0] = 1;
								musicSave[1] = -1;
								config.musicMax--;
								config.fileVolume[1] = -1;
								config.fileMusic[1] = "";
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// 有三个播放
							if (!musicPlayer3.isPlaying()
									&& oldMusic[0] == 0) {
								soundSeekBar.setEnabled(true);
								imagebutton
										.setBackgroundResource(background[position]);
								musicPlayer3.release();
								musicPlayer3 = MediaPlayer.create(activity,
										music[position]);
								musicPlayer3.setLooping(true);
								musicPlayer3.start();
								config.musicMax++;
								config.fileMusic[2] = saveId[position];
								config.fileVolume[2] = (float) 0.5;
								oldMusic[0] = 1;
								showIntroduction(v, musicListL, introductionT);
								oldPosition[2] = (Integer) v.getTag();
								musicSave[2] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[2]
									&& oldPosition[2] == musicSave[2]
									&& musicPlayer3.isPlaying()) {
								soundSeekBar.setEnabled(false);
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								musicPlayer3.stop();
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[2] = -2;
								oldMusic[0] = 1;
								musicSave[2] = -1;
								config.musicMax--;
								config.fileMusic[2] = "";
								config.fileVolume[2] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							// Slot index 4 on musicPlayer5, again tried before index 3.
							if (!musicPlayer5.isPlaying()
									&& oldMusic[0] == 0) {
								soundSeekBar.setEnabled(true);
								imagebutton
										.setBackgroundResource(background[position]);
								musicPlayer5.release();
								musicPlayer5 = MediaPlayer.create(activity,
										music[position]);
								musicPlayer5.setLooping(true);
								musicPlayer5.start();
								config.musicMax++;
								config.fileMusic[4] = saveId[position];
								config.fileVolume[4] = (float) 0.5;
								oldPosition[4] = (Integer) v.getTag();
								oldMusic[0] = 1;
								showIntroduction(v, musicListL, introductionT);
								musicSave[4] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[4]
									&& oldPosition[4] == musicSave[4]
									&& musicPlayer5.isPlaying()) {
								soundSeekBar.setEnabled(false);
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								musicPlayer5.stop();
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[4] = -2;
								oldMusic[0] = 1;
								musicSave[4] = -1;
								config.musicMax--;
								config.fileMusic[4] = "";
								config.fileVolume[4] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							if (!musicPlayer4.isPlaying()
									&& oldMusic[0] == 0) {
								soundSeekBar.setEnabled(true);
								imagebutton
										.setBackgroundResource(background[position]);
								musicPlayer4.release();
								musicPlayer4 = MediaPlayer.create(activity,
										music[position]);
								musicPlayer4.setLooping(true);
								musicPlayer4.start();
								config.musicMax++;
								config.fileMusic[3] = saveId[position];
								config.fileVolume[3] = (float) 0.5;
								oldPosition[3] = (Integer) v.getTag();
								oldMusic[0] = 1;
								showIntroduction(v, musicListL, introductionT);
								musicSave[3] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[3]
									&& oldPosition[3] == musicSave[3]
									&& musicPlayer4.isPlaying()) {
								soundSeekBar.setEnabled(false);
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								musicPlayer4.stop();
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[3] = -2;
								oldMusic[0] = 1;
								musicSave[3] = -1;
								config.musicMax--;
								config.fileMusic[3] = "";
								config.fileVolume[3] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}

							if (!musicPlayer6.isPlaying()
									&& oldMusic[0] == 0) {
								soundSeekBar.setEnabled(true);
								imagebutton
										.setBackgroundResource(background[position]);
								musicPlayer6.release();
								musicPlayer6 = MediaPlayer.create(activity,
										music[position]);
								musicPlayer6.setLooping(true);
								musicPlayer6.start();
								config.musicMax++;
								config.fileMusic[5] = saveId[position];
								config.fileVolume[5] = (float) 0.5;
								oldPosition[5] = (Integer) v.getTag();
								oldMusic[0] = 1;
								showIntroduction(v, musicListL, introductionT);
								musicSave[5] = (Integer) v.getTag();
							} else if (((Integer) v.getTag()) == musicSave[5]
									&& oldPosition[5] == musicSave[5]
									&& musicPlayer6.isPlaying()) {
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								soundSeekBar.setEnabled(false);
								musicPlayer6.stop();
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[5] = -2;
								oldMusic[0] = 1;
								musicSave[5] = -1;
								config.musicMax--;
								config.fileMusic[5] = "";
								config.fileVolume[5] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}
						} else {
							// At six tracks only a stop of this row's own slot can happen; the
							// nested isPlaying check leaves state unchanged if the player has
							// already stopped.
							if (((Integer) v.getTag()) == musicSave[0]
									&& oldPosition[0] == musicSave[0]) {
								if (musicPlayer1.isPlaying()) {
									soundSeekBar.setEnabled(false);
									imagebutton
											.setBackgroundResource(backgroundF[position]);
									musicPlayer1.stop();
									hideIntroduction(v, musicListL,
											introductionT);
									oldPosition[0] = -2;
									oldMusic[0] = 1;
									musicSave[0] = -1;
									config.musicMax--;
									config.fileMusic[0] = "";
									config.fileVolume[0] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[1]
									&& oldPosition[1] == musicSave[1]) {
								if (musicPlayer2.isPlaying()) {
									soundSeekBar.setEnabled(false);
									imagebutton
											.setBackgroundResource(backgroundF[position]);
									musicPlayer2.stop();
									hideIntroduction(v, musicListL,
											introductionT);
									oldPosition[1] = -2;
									oldMusic[0] = 1;
									musicSave[1] = -1;
									config.musicMax--;
									config.fileMusic[1] = "";
									config.fileVolume[1] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[2]
									&& oldPosition[2] == musicSave[2]) {
								if (musicPlayer3.isPlaying()) {
									soundSeekBar.setEnabled(false);
									imagebutton
											.setBackgroundResource(backgroundF[position]);
									musicPlayer3.stop();
									hideIntroduction(v, musicListL,
											introductionT);
									oldPosition[2] = -2;
									oldMusic[0] = 1;
									musicSave[2] = -1;
									config.musicMax--;
									config.fileMusic[2] = "";
									config.fileVolume[2] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[3]
									&& oldPosition[3] == musicSave[3]) {
								if (musicPlayer4.isPlaying()) {
									soundSeekBar.setEnabled(false);
									imagebutton
											.setBackgroundResource(backgroundF[position]);
									musicPlayer4.stop();
									hideIntroduction(v, musicListL,
											introductionT);
									oldPosition[3] = -2;
									oldMusic[0] = 1;
									musicSave[3] = -1;
									config.musicMax--;
									config.fileMusic[3] = "";
									config.fileVolume[3] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[4]
									&& oldPosition[4] == musicSave[4]) {
								if (musicPlayer5.isPlaying()) {
									soundSeekBar.setEnabled(false);
									imagebutton
											.setBackgroundResource(backgroundF[position]);
									musicPlayer5.stop();
									hideIntroduction(v, musicListL,
											introductionT);
									oldPosition[4] = -2;
									oldMusic[0] = 1;
									musicSave[4] = -1;
									config.musicMax--;
									config.fileMusic[4] = "";
									config.fileVolume[4] = -1;
									if (config.musicMax <= 0) {
										config.musicMax = 0;
									}
								}
							} else if (((Integer) v.getTag()) == musicSave[5]
									&& oldPosition[5] == musicSave[5]
									&& musicPlayer6.isPlaying()) {
								// For slot 5 the playing check is part of the condition instead of
								// a nested if.
								soundSeekBar.setEnabled(false);
								musicPlayer6.stop();
								imagebutton
										.setBackgroundResource(backgroundF[position]);
								hideIntroduction(v, musicListL, introductionT);
								oldPosition[5] = -2;
								oldMusic[0] = 1;
								musicSave[5] = -1;
								config.musicMax--;
								config.fileMusic[5] = "";
								config.fileVolume[5] = -1;
								if (config.musicMax <= 0) {
									config.musicMax = 0;
								}
							}
						}
						// Same limit toast as the path handler when nothing was started or
						// stopped.
						if (oldMusic[0] == 0) {
							Toast.makeText(activity, "最多六个不同音乐混音",
									Toast.LENGTH_SHORT).show();
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}

			});
		}
		// Volume listener reads the seek bar's tag each time, so it follows whichever slot
		// currently owns this row.
		soundSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Progress maps linearly to player volume; for example progress 50 gives
						// 0.5f on both channels, stored in fileVolume for that slot.
						float ll = (float) progress / 100;
						if (((Integer) seekBar.getTag()) == musicSave[0]) {
							musicPlayer1.setVolume(ll, ll);
							config.fileVolume[0] = ll;
						} else if (((Integer) seekBar.getTag()) == musicSave[1]) {
							musicPlayer2.setVolume(ll, ll);
							config.fileVolume[1] = ll;
						} else if (((Integer) seekBar.getTag()) == musicSave[2]) {
							musicPlayer3.setVolume(ll, ll);
							config.fileVolume[2] = ll;
						} else if (((Integer) seekBar.getTag()) == musicSave[3]) {
							musicPlayer4.setVolume(ll, ll);
							config.fileVolume[3] = ll;
						} else if (((Integer) seekBar.getTag()) == musicSave[4]) {
							musicPlayer5.setVolume(ll, ll);
							config.fileVolume[4] = ll;
						} else if (((Integer) seekBar.getTag()) == musicSave[5]) {
							musicPlayer6.setVolume(ll, ll);
							config.fileVolume[5] = ll;
						}
						// Label shows the raw progress as a percentage, e.g. "50%", even when no
						// slot matches the tag.
						soundText.setText(progress + "%");
					}
				});
		return view;
	}

	/**
	 * Introductions apply only to rows tagged below 200000; for those it shows the text and
	 * records the row in main so other such rows are refused.
	 */
	private void showIntroduction(View v, LinearLayout musicListL,
			TextView introductionT) {
		if ((Integer) v.getTag() < 200000) {
			// Matches the last row of group 1 (tag 100000 + size - 1); its row skin switches to
			// center because the introduction below it already carries the bottom skin.
			if ((Integer) v.getTag() == 100000 + list.size() - 1) {
				musicListL.setBackgroundResource(R.drawable.controlblistcenter);
			}
			introductionT.setVisibility(View.VISIBLE);
			main = (Integer) v.getTag();
		}
	}

	/**
	 * Undoes showIntroduction for rows tagged below 200000: hides the text, restores the bottom
	 * skin on the last row of group 1 and clears main.
	 */
	private void hideIntroduction(View v, LinearLayout musicListL,
			TextView introductionT) {
		if ((Integer) v.getTag() < 200000) {
			if ((Integer) v.getTag() == 100000 + list.size() - 1) {
				musicListL
						.setBackgroundResource(R.drawable.controlblistbottom);
			}
			introductionT.setVisibility(View.GONE);
			main = 0;
		}
	}

	/**
	 * Sets the map value for the key on TextView targets; other view types are left unchanged, and
	 * a missing key passes null to setText.
	 */
	private void bindView(View view, Map<String, String> map, String form) {
		String text = map.get(form);
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
	}
}
