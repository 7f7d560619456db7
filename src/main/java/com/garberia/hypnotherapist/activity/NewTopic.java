/*
 * Lets a logged-in user write a forum post and optionally attach a saved custom mix. Login data
 * comes from the "setting" preferences. Tapping shareMusic builds a grid of mixes from the local
 * mix_custom and mix_audio_custom tables. Picking a grid cell stores its position in
 * choosePosition, which indexes the parallel arrays showName, showMusic and showVolume; -1 means
 * no mix is chosen. Publishing without a mix sends one forum/addPosts request. With a mix, it
 * first uploads the mix to superhypnotist/addSuperHypnotistSaveNew, then sends the post with the
 * returned id as forum.share.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.absleep.Step;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.util.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTopic extends Activity implements View.OnClickListener {
	/**
	 * Either -1 for no mix or a grid position, which is also an index into showName, showMusic and
	 * showVolume.
	 */
	private int choosePosition;
	private Button add, cancel, shareMusic, sharelist, cancelchoose;
	private EditText titleE, contentE;
	private String title, content;
	private SharedPreferences setting;
	private Step mConfig;
	private String userName, passWord, nickName, parentURL;
	private int userId, backgroundIndex;
	private GridView sharemusiclist;
	private LinearLayout buttonll;
	private Cursor tbcursor;
	private DBHelper dbHelper,dbHelper1;
	/**
	 * Column lists passed to DBHelper.find and findMix respectively.
	 */
	private String[] mixKeys = { "id", "name", "icon" };
	private String[] mixAudioKey = { "id", "mix_id", "audio_id", "volume" };
	/**
	 * name, music and volume are indexed by database row. The show arrays are packed with only the
	 * kept mixes, so their first p entries line up with grid positions.
	 */
	private String[] music, name, volume, showMusic, showVolume, showName;
	/**
	 * Indexed by the "bgk" preference, so that value must be 0–6 or loadButton throws.
	 */
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6 };
	private String uploadName, uploadMusic, uploadVolume;
	private int uploadChoose;
	protected static final int PROGRESS_CHANGED = 0x101;

	private int[] music1;
	/**
	 * Static so it can be reached without an instance; the sharelist action hides it after opening
	 * Chat.
	 */
	public static LinearLayout newTopicLL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newtopic);

		setting = this.getSharedPreferences("setting", MODE_PRIVATE);
		parentURL = (String) this.getText(R.string.url);
		mConfig = (Step) getApplicationContext();
		userName = setting.getString("userName", "");
		passWord = setting.getString("passWord", "");
		nickName = setting.getString("nickName", "");
		// 0 when no login was ever saved.
		userId = setting.getInt("userId", 0);
		backgroundIndex = setting.getInt("bgk", 0);
		// Starts with no mix chosen; setMusicName below then clears the shareMusic label.
		choosePosition = -1;
		loadButton();
		loadClickListener();
		loadTouchListener();
		// Resets the "arg" preference to -1 every time this screen is created.
		setting.edit().putInt("arg", -1).commit();
		setMusicName();

	}

	/**
	 * Reads every custom mix and builds one comma-joined string of track indices and one of
	 * volumes for each. Only mixes whose tracks all have a nonzero audio_id are shown in the grid.
	 * Runs each time the picker opens, replacing the earlier arrays, cursor and helper.
	 */
	private void loadData() {

		dbHelper = new DBHelper(NewTopic.this);
		tbcursor = dbHelper.find("mix_custom", mixKeys);
		// Positions the cursor on row 0 before any getString call; the loop then advances it one
		// row per mix.
		tbcursor.moveToFirst(); // 进入第一条数据
		int saveSize = tbcursor.getCount();
		System.out.println("tbcursor" + tbcursor.getCount());
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// All arrays are sized to the full row count, even though the show arrays may end up only
		// partly filled.
		name = new String[tbcursor.getCount()];
		showMusic = new String[tbcursor.getCount()];
		showVolume = new String[tbcursor.getCount()];
		showName = new String[tbcursor.getCount()];
		music = new String[tbcursor.getCount()];
		volume = new String[tbcursor.getCount()];
		int p = 0;
		music1 = new int[tbcursor.getCount()];
		if (saveSize > 0) {
			for (int i = 0; i < saveSize; i++) {
				music[i] = "";
				volume[i] = "";
				music1[i]=1;
				name[i] = tbcursor.getString(tbcursor.getColumnIndexOrThrow("name"));
				int id = tbcursor.getInt(tbcursor.getColumnIndexOrThrow("id"));
				Log.v("test", "idididid:" + id);
				// A separate helper and cursor fetch the audio rows whose mix_id equals this mix's
				// id; both are closed once the rows are read.
				dbHelper1 = new DBHelper(NewTopic.this);
				Cursor audioTbcursor = dbHelper1.findMix("mix_audio_custom",
						mixAudioKey, id);
				audioTbcursor.moveToFirst(); // 进入第一条数据
				for (int b = 0; b < audioTbcursor.getCount(); b++) {
					// Any track with audio_id 0 marks the whole mix as excluded from the grid.
					if (audioTbcursor.getInt(audioTbcursor
							.getColumnIndexOrThrow("audio_id")) == 0) {
						music1[i]=0;
					}
					// Track ids are stored minus one with a trailing comma. For example, audio ids
					// 3 and 5 give "2,4,", and volumes 0.5 and 1.0 give "50.0,100.0," after the
					// ×100 below.
					music[i] += (audioTbcursor
							.getInt(audioTbcursor
									.getColumnIndexOrThrow("audio_id")) - 1)
							+ ",";
					volume[i] += 100 * audioTbcursor.getFloat(audioTbcursor
							.getColumnIndexOrThrow("volume")) + ",";
					// Advancing only when not on the last row keeps the cursor on a valid row; the
					// loop bound ends iteration anyway.
					if (!audioTbcursor.isLast()) {
						audioTbcursor.moveToNext();
					}
				}
				
				dbHelper1.close();
				audioTbcursor.close();
				// A kept mix is added to the grid list and to the show arrays at the same index p,
				// so a clicked grid position maps straight to its strings.
				if (music1[i]==1) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ItemText",
							tbcursor.getString(tbcursor
									.getColumnIndexOrThrow("name")));
					showMusic[p] = music[i];
					showVolume[p] = volume[i];
					showName[p] = name[i];
					Log.v("test", "newtopic:" + showMusic[p]);
					p++;
					lstImageItem.add(map);

				}
				
				if (!tbcursor.isLast()) {
					tbcursor.moveToNext();
				}
				Log.v("test", "upload" + music[i]);
			}

			SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
					R.layout.savegriditem, new String[] { "ItemText" },
					new int[] { R.id.ItemText });
			// 添加并且显示
			sharemusiclist.setAdapter(saImageItems);
			sharemusiclist.setOnItemClickListener(new ItemClickListener());

			// Closed here only when at least one row existed; otherwise the open cursor is closed
			// in finish().
			if (tbcursor != null) {
				tbcursor.close();
				dbHelper.close();
			}
		}
	}

	/**
	 * Records the clicked grid position as the chosen mix, collapses the picker and shows the mix
	 * name on the shareMusic button.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// arg2 is the adapter position, which matches the packed index into the show arrays.
			choosePosition = arg2;
			buttonll.setVisibility(View.GONE);
			shareMusic.setVisibility(View.VISIBLE);
			sharemusiclist.setVisibility(View.GONE);
			setMusicName();

		}

	}

	private void loadButton() {
		newTopicLL = (LinearLayout) findViewById(R.id.newtopicLL);
		newTopicLL.setBackgroundResource(bg[backgroundIndex]);
		titleE = (EditText) findViewById(R.id.title);
		contentE = (EditText) findViewById(R.id.content);
		add = (Button) findViewById(R.id.add);
		sharemusiclist = (GridView) findViewById(R.id.sharemusiclist);
		cancel = (Button) findViewById(R.id.cancel);
		shareMusic = (Button) findViewById(R.id.sharemusic);
		// coverTag 0 hides the share button; the sharelist action sets coverTag to 1.
		if (mConfig.coverTag == 0) {
			shareMusic.setVisibility(View.GONE);
		}
		sharelist = (Button) findViewById(R.id.sharelist);
		cancelchoose = (Button) findViewById(R.id.cancelchoose);
		buttonll = (LinearLayout) findViewById(R.id.buttonll);
	}

	private void loadClickListener() {
		shareMusic.setOnClickListener(this);
		add.setOnClickListener(this);
		cancel.setOnClickListener(this);
		sharelist.setOnClickListener(this);
		cancelchoose.setOnClickListener(this);

	}

	/**
	 * Swaps pressed and normal backgrounds on touch; shareMusic gets no such listener.
	 */
	private void loadTouchListener() {
		listenerTouch(add);
		listenerTouch(cancel);
		listenerTouch(sharelist);
		listenerTouch(cancelchoose);
	}

	/**
	 * Labels shareMusic with the chosen mix name, or with an empty string when choosePosition is
	 * -1.
	 */
	private void setMusicName() {
		if (choosePosition != -1) {
			uploadName = showName[choosePosition];
			shareMusic.setText(uploadName);
		} else {
			uploadName = "";
			shareMusic.setText(uploadName);
		}
	}

	@Override
	public void onClick(View v) {

		if (v == add) {
			title = titleE.getText().toString().trim();
			content = contentE.getText().toString().trim();
			// Both trimmed fields must be non-empty; when both are empty, only the empty-title
			// message is shown.
			if (!title.equals("") && !content.equals("")) {
				int share = 0;
				if (choosePosition != -1) {
					uploadName = showName[choosePosition];
					uploadMusic = showMusic[choosePosition];
					uploadVolume = showVolume[choosePosition];
					share = 1;
				} else {
					uploadName = null;
					uploadMusic = null;
					uploadVolume = null;
					uploadChoose = 0;
				}

				try {
					if (share == 1) {
						// First request stores the mix on the server under its name, the sharer's
						// nickname, the track string and the volume string.
						StringBuffer url1 = new StringBuffer();
						url1.append(parentURL
								+ "superhypnotist/addSuperHypnotistSaveNew");
						url1.append("?superHypnotistSave.saveName="
								+ uploadName);
						url1.append("&superHypnotistSave.shareName="
								+ encode(nickName));
						url1.append("&superHypnotistSave.saveMusic="
								+ uploadMusic);
						url1.append("&superHypnotistSave.saveVolume="
								+ uploadVolume);
						String body1 = HttpUtil.queryStringForPost(url1
								.toString());
						// A null response here, or at either addPosts call, ends with no message
						// to the user.
						if (body1 != null) {
							JSONObject json1 = new JSONObject(body1);
							// A positive id means the mix was saved; it becomes forum.share on the
							// post. Any other value shows "share failed" and no post is sent.
							int id = json1.getInt("id");
							Log.v("test", "传上去的MIXID" + id);
							if (id > 0) {
								StringBuffer url = new StringBuffer();
								url.append(parentURL + "forum/addPosts");
								url.append("?forum.forumTitle=" + encode(title));
								url.append("&forum.forumContent=" + encode(content));
								url.append("&forum.forumUser=" + encode(nickName));
								url.append("&forum.userId=" + userId);
								// Share posts use a fixed "music sharing" category, while plain
								// posts use "hypnosis".
								url.append("&forum.mainDiseases=音乐分享");
								url.append("&forum.share=" + id);
								url.append("&forum.crowd=其它");
								url.append("&forum.clinicalDepartment=其它");
								String body = HttpUtil.queryStringForPost(url
										.toString());
								if (body != null) {
									JSONObject json = new JSONObject(body);

									if (json.getString("message").equals(
											"SUCCESS")) {
										Toast.makeText(this, "发布成功",
												Toast.LENGTH_LONG).show();
										// On success Chat is opened on top, and this screen is
										// left running.
										Intent intent = new Intent(this,
												Chat.class);

										startActivity(intent);
									} else {
										Toast.makeText(this, "发布失败",
												Toast.LENGTH_LONG).show();
									}
								}
							} else {
								Toast.makeText(this, "分享失败", Toast.LENGTH_LONG)
										.show();
							}
						}
					} else {
						StringBuffer url = new StringBuffer();
						url.append(parentURL + "forum/addPosts");
						url.append("?forum.forumTitle=" + encode(title));
						url.append("&forum.forumContent=" + encode(content));
						url.append("&forum.forumUser=" + encode(nickName));
						url.append("&forum.userId=" + userId);
						url.append("&forum.mainDiseases=催眠");
						url.append("&forum.crowd=其它");
						url.append("&forum.clinicalDepartment=其它");
						String body = HttpUtil.queryStringForPost(url
								.toString());
						if (body != null) {
							JSONObject json = new JSONObject(body);

							if (json.getString("message").equals(
									"SUCCESS")) {
								Toast.makeText(this, "发布成功",
										Toast.LENGTH_LONG).show();
								Intent intent = new Intent(this, Chat.class);

								startActivity(intent);
							} else {
								Toast.makeText(this, "发布失败",
										Toast.LENGTH_LONG).show();
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();

				}

			} else if (title.equals("")) {
				Toast.makeText(this, "标题不能为空", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "内容不能为空", Toast.LENGTH_LONG).show();
			}

		}
		// These are separate if statements, but a view matches only one of them, so one action
		// runs per click.
		if (v == cancel) {
			finish();
		}
		if (v == shareMusic) {
			buttonll.setVisibility(View.VISIBLE);
			shareMusic.setVisibility(View.GONE);
			sharemusiclist.setVisibility(View.VISIBLE);
			// Rebuilds the grid from the database each time the picker opens.
			loadData();

		}
		// Clears the choice so that publishing sends a plain post.
		if (v == cancelchoose) {
			choosePosition = -1;
			buttonll.setVisibility(View.GONE);
			shareMusic.setVisibility(View.VISIBLE);
			sharemusiclist.setVisibility(View.GONE);
			setMusicName();

		}
		if (v == sharelist) {
			// Sets coverTag to 1 before opening Chat, then hides this screen's layout and resets
			// the picker views.
			mConfig.coverTag = 1;
			Intent intent = new Intent(this, Chat.class);
			startActivity(intent);
			newTopicLL.setVisibility(View.GONE);
			buttonll.setVisibility(View.GONE);
			shareMusic.setVisibility(View.VISIBLE);
			sharemusiclist.setVisibility(View.GONE);
		}

	}

	/**
	 * Falls back to the raw string on UnsupportedEncodingException, which the platform never
	 * raises for UTF-8 because every Java runtime must support it.
	 */
	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	private void listenerTouch(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (v == add) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.newtopic_add_click);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.newtopic_add);
					}

				}
				if (v == cancel) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.newtopic_cancel_click);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.newtopic_cancel);
					}
				}
				if (v == sharelist) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.sharelist_click);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.sharelist);
					}
				}
				if (v == cancelchoose) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.setBackgroundResource(R.drawable.cancelchoose_click);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						v.setBackgroundResource(R.drawable.cancelchoose);
					}
				}

				// Returning false leaves the event unconsumed, so the click listener still fires.
				return false;
			}
		});
	}

	@Override
	public void finish() {
		// Closes the grid's cursor and helper left open by the latest loadData, if there was one.
		if (tbcursor != null) {
			tbcursor.close();
			dbHelper.close();
		}
		super.finish();
	}
}
