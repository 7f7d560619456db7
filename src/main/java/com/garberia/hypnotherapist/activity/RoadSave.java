/*
 * Lists saved mixes from three database tables ("mix", then "mix_custom", then "mix_share") as one
 * ListView and lets the user open, upload or delete one. showInterface reads the tables into
 * static arrays indexed by list position and hands names, section sizes and flags to the adapter.
 * The static methods upload, showDialog and del use those same static fields, so onCreate must
 * have run first to set the preferences, database helper, adapter, list and base URL. Tapping a
 * row records the chosen position in preferences and opens CoverActivity. Uploading chains a
 * login, a save upload and a forum post on a background thread.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.garberia.hypnotherapist.MusicPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.util.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadSave extends Activity {
	/**
	 * Columns read from each of the three mix tables.
	 */
	private static String[] mixKeys = { "id", "name", "icon" };
	/**
	 * Columns read from mix_audio_custom for each custom mix.
	 */
	private static String[] mixAudioKey = { "id", "mix_id", "audio_id",
			"volume" };
	private static ListView saveList1;
	private ListView saveList2;
	private ListView saveList3;
	private static DBHelper dbHelper;
	/**
	 * One cursor per table, in list order: mix, mix_custom, mix_share.
	 */
	private static Cursor tbcursor, tbcursor1, tbcursor2;
	private static ShowAdapterUpload adapter;
	/**
	 * Row names for every list position across all three sections.
	 */
	private static String[] name1;
	private String[] name2;
	private String[] name3;
	/**
	 * Database ids by list position; del uses them to pick the row to remove.
	 */
	private static int[] saveId1;
	private int[] saveId2;
	private int[] saveId3;
	/**
	 * Per-table row counts and their total. Positions 0 to saveSize1-1 are "mix", the next
	 * saveSize2 are custom, and the rest are shared.
	 */
	private static int saveSize1, saveSize2, saveSize3,saveSize;
	private static SharedPreferences setting;
	/**
	 * One flag per position, set to 1, and cleared to 0 for a custom mix that has any audio_id of
	 * 0; given to the adapter through setShare.
	 */
	private static int[] music1;
	/**
	 * For each custom mix, indexed by position minus saveSize1, the comma-ended list of audio_id
	 * minus 1; audio ids 3 and 5 give "2,4,".
	 */
	private static String[] music;
	/**
	 * Matching volumes scaled by 100 as floats, so a stored 0.5 becomes "50.0,".
	 */
	private static String[] volume;
	private static String userName, passWord,nickName;
	public static MusicPlayer musicPlayer;
	private static String parentURL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.roadsave);
		// The same "setting" preferences hold the login fields and the chosen-mix keys.
		setting = getSharedPreferences("setting", Context.MODE_PRIVATE);
		dbHelper = new DBHelper(this);
		saveList1 = (ListView) findViewById(android.R.id.list);
		adapter = new ShowAdapterUpload(this, this);
		parentURL = (String) getText(R.string.url);
		// Needs dbHelper, adapter and saveList1 set above, because it fills the adapter and
		// attaches it to the list.
		showInterface();
		saveList1.setOnItemClickListener(new ItemClickListener());
	}

	/**
	 * Rebuilds every array from the database and reattaches the adapter; del calls it again after
	 * a removal so positions match the remaining rows.
	 */
	public static void showInterface() {
		tbcursor = dbHelper.find("mix", mixKeys);
		tbcursor1 = dbHelper.find("mix_custom", mixKeys);
		tbcursor2 = dbHelper.find("mix_share", mixKeys);

		// On an empty table the loop below runs zero times, so the cursor is never read.
		tbcursor.moveToFirst();
		tbcursor1.moveToFirst();
		tbcursor2.moveToFirst();
		saveSize1 = tbcursor.getCount();
		saveSize2 = tbcursor1.getCount();
		saveSize3 = tbcursor2.getCount();
		saveSize=saveSize1+saveSize2+saveSize3;

		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// Name, id and flag arrays span all positions, but music and volume only cover the custom
		// section.
		name1 = new String[saveSize];
		music1 = new int[saveSize];
		music = new String[saveSize2];
		volume = new String[saveSize2];
		saveId1 = new int[saveSize];
		for (int i = 0; i < saveSize1; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemText", tbcursor.getString(tbcursor
					.getColumnIndexOrThrow("name")));
			music1[i] = 1;
			name1[i] = tbcursor.getString(tbcursor
					.getColumnIndexOrThrow("name"));
			saveId1[i] = tbcursor.getInt(tbcursor.getColumnIndexOrThrow("id"));
			lstImageItem.add(map);
			// Keeps the cursor on the last row rather than moving past it; the loop count, not the
			// cursor, ends the loop.
			if (!tbcursor.isLast()) {
				tbcursor.moveToNext();
			}
		}
		for (int i = saveSize1; i < saveSize1+saveSize2; i++) {
			name1[i] = tbcursor1.getString(tbcursor1
					.getColumnIndexOrThrow("name"));
			saveId1[i] = tbcursor1
					.getInt(tbcursor1.getColumnIndexOrThrow("id"));
			music1[i] = 1;
			music[i-saveSize1] = "";
			volume[i-saveSize1] = "";
			// Loads only the audio rows whose mix_id matches this custom mix.
			Cursor audioTbcursor = dbHelper.find("mix_audio_custom",
					mixAudioKey, "mix_id", saveId1[i]);
			audioTbcursor.moveToFirst();
			for (int j = 0; j < audioTbcursor.getCount(); j++) {
				if (audioTbcursor.getInt(audioTbcursor
						.getColumnIndexOrThrow("audio_id")) == 0) {
					music1[i] = 0;
				}
				// Each entry ends with a comma, so the result always has a trailing comma when the
				// mix has audio rows.
				music[i-saveSize1] = music[i-saveSize1]+ (audioTbcursor.getInt(audioTbcursor
						.getColumnIndexOrThrow("audio_id"))-1) + ",";
				volume[i-saveSize1] = volume[i-saveSize1]+ (audioTbcursor.getFloat(audioTbcursor
						.getColumnIndexOrThrow("volume"))*100) + ",";
				if (!audioTbcursor.isLast()) {
					audioTbcursor.moveToNext();
				}
			}
			if (!tbcursor1.isLast()) {
				tbcursor1.moveToNext();
			}
		}
		for (int i = saveSize1+saveSize2; i < saveSize; i++) {
			music1[i] = 1;
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemText", tbcursor2.getString(tbcursor2
					.getColumnIndexOrThrow("name")));
			name1[i] = tbcursor2.getString(tbcursor2
					.getColumnIndexOrThrow("name"));
			saveId1[i] = tbcursor2.getInt(tbcursor2.getColumnIndexOrThrow("id"));
			lstImageItem.add(map);
			if (!tbcursor2.isLast()) {
				tbcursor2.moveToNext();
			}
		}
		// The cursors can be closed here because every needed value has been copied into the
		// arrays.
		if (tbcursor != null) {
			tbcursor.close();
		}
		if (tbcursor1 != null) {
			tbcursor1.close();
		}
		if (tbcursor2 != null) {
			tbcursor2.close();
		}

		adapter.setName(name1);
		// The adapter gets the built-in and custom counts so it can tell the three sections apart
		// by position.
		adapter.saveSize(saveSize1);
		adapter.saveSize1(saveSize2);
		adapter.setShare(music1);
		saveList1.setAdapter(adapter);
	}
	
	/**
	 * position is expected to be in the custom section, since music and volume are read at
	 * position minus saveSize1. After confirmation it logs in with the stored credentials (default
	 * "0"), uploads the mix, and on a positive save id posts a forum entry that refers to that id.
	 */
	public static void upload(final int position,final Activity activity) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setMessage("是否上传");
		alertDialog.setTitle("上传存档与人分享");
		alertDialog.setPositiveButton("上传",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The requests run off the UI thread; what they show is posted back to it.
						new Thread(new Runnable() { public void run() {
						try{
							userName = setting.getString("userName", "0");
							passWord = setting.getString("passWord", "0");
							nickName = setting.getString("nickName", "0");
							StringBuffer urll = new StringBuffer();
							urll.append(parentURL + "user/login");
							urll.append("?user.userName=" + URLEncoder.encode(userName, "UTF-8"));
							urll.append("&user.passWord=" + URLEncoder.encode(passWord, "UTF-8"));
							String message = HttpUtil.queryStringForPost(urll.toString());
							// A null reply ends the thread with no message to the user.
							if (message != null) {
								JSONObject jsonObject = new JSONObject(message);
								message = jsonObject.getString("message");
								if (message.equals("SUCCESS")) {
						// -----上传-----
									StringBuffer url = new StringBuffer();
									url.append(parentURL + "superhypnotist/addSuperHypnotistSaveNew");
									url.append("?superHypnotistSave.saveName=" + URLEncoder.encode(name1[position], "UTF-8"));
									url.append("&superHypnotistSave.shareName=" + URLEncoder.encode(nickName, "UTF-8"));
									// These values are appended without URL encoding; they hold
									// only digits, dots and commas.
									url.append("&superHypnotistSave.saveMusic="+ music[position-saveSize1]);
									url.append("&superHypnotistSave.saveVolume="+ volume[position-saveSize1]);
									String message2 = HttpUtil.queryStringForPost(url.toString());
									if (message2 != null) {
										JSONObject jsonObject2 = new JSONObject(message2);
										int id = jsonObject2.getInt("id");
										// Only a positive id counts as a saved upload; the
										// credentials are written back, then the forum post is
										// sent with share set to this id.
										if (id > 0) {
											setting.edit().putString("userName",userName).commit();
											setting.edit().putString("passWord", passWord).commit();
											StringBuffer url1 = new StringBuffer();
											url1.append(parentURL+ "forum/addPosts");
											url1.append("?forum.forumTitle="+ URLEncoder.encode("音乐分享:"+ name1[position], "UTF-8"));
											url1.append("&forum.forumContent="+ URLEncoder.encode(nickName + "  " + "分享了自己喜欢的音乐组合", "UTF-8"));
											url1.append("&forum.forumUser="+ URLEncoder.encode(nickName, "UTF-8"));
											url1.append("&forum.mainDiseases="+ "音乐分享");
											url1.append("&forum.crowd="+ "其它");
											url1.append("&forum.share="+ id);
											url1.append("&forum.clinicalDepartment="+ "其它");
											String str = HttpUtil.queryStringForPost(url1
													.toString());
											if (str != null) {
												jsonObject = new JSONObject(str);
												message = jsonObject
														.getString("message");
												if (message
														.equals("SUCCESS")) {
													// Toasts are created on the UI thread because this
													// code runs on the worker thread.
													activity.runOnUiThread(new Runnable() { public void run() {
													Toast.makeText(activity,
															"发布成功",
															Toast.LENGTH_LONG)
															.show();
													}});
												} else {
													activity.runOnUiThread(new Runnable() { public void run() {
													Toast.makeText(activity,
															"发布失败",
															Toast.LENGTH_LONG)
															.show();
													}});
												}
											}
										} else {
											activity.runOnUiThread(new Runnable() { public void run() {
											Toast.makeText(activity, "分享失败",
													Toast.LENGTH_LONG).show();
											}});
										}
									}
								} else {
									activity.runOnUiThread(new Runnable() { public void run() {
									// Skips the login dialog if the activity is already closing,
									// since a dialog cannot be shown on it.
									if (!activity.isFinishing()) {
										showDialog(activity);
									}
									}});
								}
							}
						}catch (JSONException e) {
							e.printStackTrace();
						}catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						}}).start();
					}
				});
		alertDialog.setNegativeButton(
				R.string.exit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.create().show();
	}
	
	/**
	 * Shown when login fails; offers to open Login or Regist, or to close.
	 */
	public static void showDialog(final Activity activity) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setMessage("登陆失败");
		alertDialog.setTitle("分享需要登陆");
		alertDialog.setPositiveButton("登陆",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 跳转到登陆界面。
						Intent intent = new Intent(activity, Login.class);
						activity.startActivity(intent);
					}
				});
		alertDialog.setNeutralButton("注册", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(activity, Regist.class);
				activity.startActivity(intent);
			}
		});
		alertDialog.setNegativeButton(
				R.string.exit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.create().show();
	}

	/**
	 * Rows at or beyond saveSize1 + saveSize are removed from the shared tables and others from
	 * the custom tables; with 3 built-in and 2 custom, position 5 hits mix_share and position 4
	 * hits mix_custom.
	 */
	public static void del(final int position,final Activity activity,final int saveSize,final int saveSize1) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setMessage("确认删除");
		alertDialog.setTitle("确定是否删除");
		alertDialog.setPositiveButton("删除",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String dateTable=null;
						String dateTableChild=null;
						if (position >= saveSize1+saveSize) {
							dateTable = "mix_share";
							dateTableChild="mix_audio_share";
						} else {
							dateTable = "mix_custom";
							dateTableChild="mix_audio_custom";
						}
						if (!dateTable.equals(null)) {
							// The mix row is removed first and its audio rows second; the success
							// toast needs both to succeed.
							if (dbHelper.delete(dateTable, saveId1[position])) {
								if(dbHelper.deleteMixAudio(dateTableChild, saveId1[position])){
									Toast.makeText(activity, "删除存档成功", Toast.LENGTH_SHORT).show();
								}
								// Removing a row shifts later positions, so the stored choice is
								// reset to position 0 and the cover label to the first name.
								setting.edit().putInt("coverarg", 0).commit();
								CoverActivity.coverSpinner.setText(name1[0]);
								setting.edit().putBoolean("save", true).commit();
								setting.edit().putBoolean("isRoadSave", true).commit();
								showInterface();
							} else {
								Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		alertDialog.setNegativeButton(
				R.string.exit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alertDialog.create().show();
	}

	/**
	 * Stops CoverActivity playback, cancels mc and mc1 if set, stores the tapped position with the
	 * "save" and "isRoadSave" flags, then opens CoverActivity and closes this screen.
	 */
	class ItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			CoverActivity.musicPause();
			if (CoverActivity.musicPlayer.isPlaying()) {
				CoverActivity.musicPlayer.pause();
			}
			if (CoverActivity.mc != null) {
				CoverActivity.mc.cancel();
			}
			if (CoverActivity.mc1 != null) {
				CoverActivity.mc1.cancel();
			}
			setting.edit().putBoolean("isRoadSave", true).commit();
			// arg2 is the list position, so it indexes name1 directly.
			CoverActivity.coverSpinner.setText(name1[arg2]);
			setting.edit().putInt("coverarg", arg2).commit();
			setting.edit().putBoolean("save", true).commit();
			Intent intent = new Intent(RoadSave.this, CoverActivity.class);
			RoadSave.this.startActivity(intent);
			RoadSave.this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;// 当flag为true的时候表明已经执行了按键事件，false则是为执行
		// Back is handled here and reported as consumed; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			flag = true;
		} else {
			// Home also closes this screen and starts the home launcher before the default
			// handling runs.
			if (keyCode == KeyEvent.KEYCODE_HOME) {
				this.finish();
				Intent MyIntent = new Intent(Intent.ACTION_MAIN);
				MyIntent.addCategory(Intent.CATEGORY_HOME);
				startActivity(MyIntent);
			}
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void finish() { // 关闭数据库并恢复播放控件的显示
		// Closes the helper only if showInterface has run and assigned tbcursor.
		if (tbcursor != null) {
			tbcursor.close();
			dbHelper.close();
		}
		// Shows the player controls and the timer view again, but only when the play button
		// exists.
		if (MusicPlayer.mPlayButton != null) {
			CoverActivity.timeAndAlarm.setVisibility(View.VISIBLE);
			MusicPlayer.mPlayButton.setVisibility(View.VISIBLE);
			MusicPlayer.mLeftButton.setVisibility(View.VISIBLE);
			MusicPlayer.mRightButton.setVisibility(View.VISIBLE);
			MusicPlayer.mSeekBar.setVisibility(View.VISIBLE);
		}
		super.finish();
	}
}
