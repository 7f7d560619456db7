/*
 * Lets the user compose a forum post, either a plain post, one tied to a mix sound, or one tied to
 * a sleep-monitor record, and sends it through a background task. The launching intent supplies
 * the post type and optionally a preselected sound or sleep record. Picker screens return their
 * choices through onActivityResult. Text watchers on the title, the content and both picker labels
 * call updateSendButton after every change, so the title-bar button's style and clickability
 * follow canSend. A send tap disables the button, shows a loading dialog and queues a
 * SendPostTask, while buildPostJson turns the form into a JSON body and also fills the post field.
 */
package com.garberia.hypnotherapist.community;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.MixAudioItem;
import com.garberia.hypnotherapist.community.entity.MixSound;
import com.garberia.hypnotherapist.community.entity.Post;
import com.garberia.hypnotherapist.fourm.SelectMonitorActivity;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.AppConfig;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.DataUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog.Builder;
import com.garberia.hypnotherapist.util.model.FamilyMember;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.util.emojicon.EmojiconEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPostMainActivity extends BaseActivity implements TextWatcher,
		OnClickListener {
	/**
	 * Request codes passed to startActivityForResult in onClick and matched again in
	 * onActivityResult.
	 */
	public static final int REQUEST_SELECT_SOUND = 1, REQUEST_SELECT_SLEEP = 2;
	/**
	 * Types up to this value go through updateLayoutByType, and larger types hide both pickers;
	 * for type 3 neither switch case matches, so both pickers keep their layout-defined
	 * visibility.
	 */
	public static final int MAX_SOUND_TYPE = 3;
	public static final int TYPE_PLAIN = 4;

	private LinearLayout soundLayout, monitorLayout;
	private ImageView soundIconView, monitorIconView;
	private TextView soundNameView, monitorNameView;
	private EmojiconEditText titleEdit, contentEdit;
	private Button sendButton;

	/**
	 * Created in initIntent and reused by updateSendButton to resolve theme colour attributes, so
	 * initIntent must run before anything that styles the button.
	 */
	private TypedValue typedValue;
	/**
	 * Read from the intent extra "type" with default 1, where 1 selects the sound picker and 2 the
	 * sleep-monitor picker; it is also sent as forum_id.
	 */
	private int sendType;
	private String channelName = ""; // 论坛板块名，用于标题栏显示
	/**
	 * Only read by shouldConfirmExit for types other than 1 and 2, where a nonzero value makes
	 * leaving with empty text ask for confirmation.
	 */
	private int status = 0;

	/**
	 * initialSound comes from the intent extra "abc"; selectedSound is the sound that is actually
	 * sent, set either from initialSound or from the picker result.
	 */
	private MixSound initialSound, selectedSound;
	private SleepRecord sleep = null;
	Boolean isSendable = true;
	Dialog dialog;
	/**
	 * Overwritten by whichever of canSend (trimmed text) or handleExit (raw text) ran last.
	 */
	String title, content;

	Post post;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sendpost_main_layout);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initIntent();
		initViews();
		initTitleBar();
		initData();
		initHelper();
	}

	@Override
	protected void initIntent() {
		super.initIntent();
		typedValue = new TypedValue();
		Intent intent = getIntent();
		if (getIntent() != null) {
			sendType = intent.getIntExtra("type", 1);

			// For type 2 the sleep record comes from the extra "MNT"; a missing extra throws in
			// toString, the exception is caught and sleep stays null, so a later send tap disables
			// the button without submitting.
			if (sendType == 2) {
				try {
					sleep = (SleepRecord) intent.getSerializableExtra("MNT");
					Log.v("SendPost", "mSleep::" + sleep.toString());
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		}
		// Type 1 gets one board name in the title bar, and every other type gets the other.
		if (sendType == 1)
			channelName = "混音岛";
		else
			channelName = "华山论眠";
		initialSound = null;
		initialSound = (MixSound) intent.getSerializableExtra("abc");
		title = null;
		content = null;
		// Reports the screen entry to analytics with the type as text, for example "2" for a sleep
		// post.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("FOURM_POST_ENTER", String.valueOf(sendType));
		MobclickAgent.onEvent(context, "FOURM_POST_ENTER", map);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		TitleBarUtil.showBackButton(activity);
		TitleBarUtil.setTitleText(activity, channelName);
		sendButton = TitleBarUtil.addRightButton(this, R.string.post_to_send);
		sendButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A passing canSend() is required, and a non-null selectedSound for every type
				// except 2, which has no sound picker. The
				// button is disabled before submitting so a second tap cannot send the post twice.
				if (canSend() && (sendType == 2 || selectedSound != null)) {
					setSendEnabled(false);
					// With type 2 and no sleep record, the button stays disabled and nothing is
					// sent; it becomes active again only after a watched text change calls
					// updateSendButton.
					if (!(sendType == 2 && sleep == null))
						submitPost();
				}
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		soundLayout = (LinearLayout) findViewById(R.id.ll_select_sound);
		monitorLayout = (LinearLayout) findViewById(R.id.ll_select_monitor);
		soundNameView = (TextView) findViewById(R.id.tv_select_sound_name);
		monitorNameView = (TextView) findViewById(R.id.tv_select_monitor_name);
		monitorIconView = (ImageView) findViewById(R.id.iv_select_monitor_icon);
		titleEdit = (EmojiconEditText) findViewById(R.id.et_post_main_title);
		contentEdit = (EmojiconEditText) findViewById(R.id.et_post_main_content);
		sendButton = (Button) findViewById(R.id.title_btn_right);
		soundIconView = (ImageView) findViewById(R.id.iv_select_sound_icon);

		// set listener
		titleEdit.addTextChangedListener(this);
		contentEdit.addTextChangedListener(this);
		// The picker labels are watched too, so choosing a sound or record re-evaluates the send
		// button through afterTextChanged.
		soundNameView.addTextChangedListener(this);
		monitorNameView.addTextChangedListener(this);

		soundLayout.setOnClickListener(this);
		monitorLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		if (sendType <= MAX_SOUND_TYPE) {
			updateLayoutByType(sendType);
		}

		else {
			soundLayout.setVisibility(View.GONE);
			monitorLayout.setVisibility(View.GONE);
		}
		// Runs before the initial sound is applied; setSelectedSound then changes the label text,
		// which fires the watcher and restyles the button again.
		updateSendButton();

		if (initialSound != null) {
			setSelectedSound(initialSound);
		}
		if (sendType == 2 && sleep != null) {
			// Only a record with non-empty sleep data labels the picker with its start time in
			// year-month-day form and switches the icon to the selected state.
			if (sleep.getSleepData() != null && !sleep.getSleepData().equals("")) {
				monitorNameView.setText(DateUtil.format(
						sleep.getStartTime(), "yyyy年MM月dd日"));
				monitorIconView.setImageResource(R.drawable.btn_jiance_selected);
			}

		}
	}

	@Override
	protected void initHelper() {
		super.initHelper();

		handler = new SendPostHandler(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so a result that carries data updates the choice whatever the
		// result code; a null data intent leaves the earlier choice in place.
		switch (requestCode) {
		case REQUEST_SELECT_SOUND: // sound
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle.get("SoundFile") != null) {
					selectedSound = (MixSound) bundle.get("SoundFile");

					loadMixPicture(selectedSound, soundIconView);
					soundNameView.setText(selectedSound.getMixName());
				} else {
					bundle.getString("SoundName");
				}

			}
			break;
		case REQUEST_SELECT_SLEEP: // sleep monitor
			if (data != null) {
				Bundle bundle = data.getExtras();

				// sleep is replaced even when the returned record has empty sleep data; in that
				// case only the label and icon are left unchanged.
				sleep = (SleepRecord) bundle
						.getSerializable("Medix_Pub_Sync_Sleep");
				if (sleep.getSleepData() != null && !sleep.getSleepData().equals("")) {
					monitorNameView.setText(DateUtil.format(
							sleep.getStartTime(), "yyyy年MM月dd日"));
					monitorIconView
							.setImageResource(R.drawable.btn_jiance_selected);
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		handleExit();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle data = new Bundle();

		// Each picker row launches its selection screen for a result, and the reply is handled by
		// onActivityResult under the matching request code.
		switch (v.getId()) {
		case R.id.ll_select_sound:
			// prepare intent
			intent.setClass(SendPostMainActivity.this,
					SelectMixActivity.class);
			startActivityForResult(intent, REQUEST_SELECT_SOUND);
			break;
		case R.id.ll_select_monitor:
			intent.setClass(SendPostMainActivity.this,
					SelectMonitorActivity.class);
			startActivityForResult(intent, REQUEST_SELECT_SLEEP);
			break;
		}

	}

	// UI functions

	/**
	 * 根据帖子类型更新显示布局
	 * 
	 * @param type
	 *            帖子类型
	 */
	private void updateLayoutByType(int type) {
		// Types other than 1 and 2 change no visibility here.
		switch (type) {
		case 1: // sound
			soundLayout.setVisibility(View.VISIBLE);
			monitorLayout.setVisibility(View.GONE);
			break;
		case 2: // sleep monitor
			soundLayout.setVisibility(View.GONE);
			monitorLayout.setVisibility(View.VISIBLE);
			break;

		}
	}

	/**
	 * 检查发帖条件控制发帖按钮动作。
	 * 
	 * @return 本帖是否能发
	 */
	final Boolean canSend() {
		// Both texts are trimmed, so title "Hi" with content "  " fails; with both filled, type 1
		// also needs the sound label to differ from the main_select_sound placeholder, type 2
		// needs the monitor label to differ from main_select_monitor, and any other type passes.
		title = titleEdit.getText().toString().trim();
		content = contentEdit.getText().toString().trim();
		if (title == null || title.equals("") || content == null
				|| content.equals(""))
			return false;
		else {
			if (sendType == 1) {
				if (soundNameView.getText().toString() == null
						|| soundNameView.getText().toString()
								.equals(getResources().getString(R.string.main_select_sound)))
					return false;
				else
					return true;
			} else if (sendType == 2) {
				if (monitorNameView.getText().toString() == null
						|| monitorNameView.getText().toString()
								.equals(getResources().getString(R.string.main_select_monitor)))
					return false;
				else
					return true;
			} else
				return true;
		}

	}

	private void handleExit() {
		// Uses the untrimmed text, so whitespace-only input differs from "" and makes
		// shouldConfirmExit ask for confirmation.
		title = titleEdit.getText().toString();
		content = contentEdit.getText().toString();
		if (title == null || content == null) {
			resultStatus = 2;
			finish();
		} else {
			if (shouldConfirmExit(title, content)) {
				showExitDialog();
			} else {
				resultStatus = 2;
				finish();
			}
		}
	}

	/**
	 * 根据贴子内容确定是否提示放弃发帖。
	 * 
	 * @param title
	 *            帖子标题
	 * @param text
	 *            帖子内容
	 * @return 是否需要提示放弃发帖
	 */
	private Boolean shouldConfirmExit(String title, String text) {
		// 默认为true
		boolean show = true;
		// 分析标题、内容，判断是否动过

		if (title.equals("") && text.equals(""))// 文字内容为空
		{
			// With both texts empty, confirmation depends on whether the picker label for the type
			// has moved off its placeholder, or on status for the other types.
			if (sendType == 1) {
				if (soundNameView.getText().toString() == null
						|| soundNameView.getText().toString()
								.equals(getResources().getString(R.string.main_select_sound)))
					return false;
				else
					return true;
			} else if (sendType == 2) {
				if (monitorNameView.getText().toString() == null
						|| monitorNameView.getText().toString()
								.equals(getResources().getString(R.string.main_select_monitor)))
					return false;
				else
					return true;
			} else {
				if (status != 0)
					return true;
				else
					return false;
			}

		} else
			show = true;

		return show;
	}

	/**
	 * 通用退出提示框，直接显示退出确认信息
	 */
	private void showExitDialog() {
		// Confirming finishes with resultStatus 2, the same status the direct exit paths in
		// handleExit use, and cancelling only dismisses the dialog.
		Builder builder = new Builder(this);
		builder.setTitle(getString(R.string.dialog_title_if_quit_send_post));
		builder.setPositiveButton(getString(R.string.btn_ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						resultStatus = 2;
						SendPostMainActivity.this.finish();
					}
				});
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog = builder.create();
		dialog.show();

	}

	/**
	 * 根据是否可以发帖设置按钮样式
	 */

	private void updateSendButton() {
		// Mirrors the check in the send click handler: the button is styled active only when the
		// text and picker conditions pass and, except for type 2, a sound is chosen.
		if (canSend() && (sendType == 2 || selectedSound != null)) {
			sendButton.setClickable(true);

			// The theme attribute is resolved to a colour resource id held in typedValue, and that
			// id is then turned into a colour.
			getTheme().resolveAttribute(R.attr.title_tv_comm_black2,
					typedValue, true);
			sendButton.setTextColor(getResources().getColor(
					typedValue.resourceId));
		} else {
			sendButton.setClickable(false);

			getTheme().resolveAttribute(R.attr.common_text_gray6, typedValue,
					true);
			sendButton.setTextColor(getResources().getColor(
					typedValue.resourceId));
		}
	}

	/**
	 * 更改“发帖”按钮的样式和可点击状态
	 * 
	 * @param enabled
	 *            是否可发帖
	 */
	private void setSendEnabled(Boolean enabled) {
		// Re-enabling recomputes the state instead of forcing it active, so the current form
		// conditions still decide it.
		if (enabled) {
			updateSendButton();
		} else {
			// The disabled style here uses the fixed textGray colour rather than a theme
			// attribute.
			sendButton.setClickable(false);
			sendButton.setTextColor(getResources().getColor(R.color.textGray));
		}
	}

	/*****************************************************************************
	 * Send post
	 ***************************************************************************/

	public final static String USER_PATH = "garberia/hypnotherapist/user/";
	/**
	 * Built once when the class loads, from the external storage root plus the same relative path
	 * as USER_PATH.
	 */
	public final static File USER_DIR = new File(Environment
			.getExternalStorageDirectory()
			+ "/"
			+ "garberia/hypnotherapist/user/");
	static String LOG_TAG = "aTest::SendPostMainActivity";

	/**
	 * The request carries the app id, the IMEI as client_key, sendType as forum_id, the config
	 * channel id as member_id, the trimmed title, the untrimmed content and is_anonymity false.
	 * The same values plus a creation time are also written into post, which must already be
	 * assigned.
	 */
	final String buildPostJson() {
		
		Map<String, Object> postMap = new HashMap<String, Object>();

		postMap.put("app_id", AppConfig.APP_ID);
		postMap.put("client_key", config.getImei());
		postMap.put("forum_id", sendType);
		postMap.put("member_id", config.getChannelId());
		postMap.put("title", titleEdit.getText().toString().trim());
		postMap.put("content", contentEdit.getText().toString());
		postMap.put("is_anonymity", false);

		JSONObject json = new JSONObject(postMap);

		post.setForumId(sendType);
		post.setMemberId(config.getChannelId());
		post.setTitle(titleEdit.getText().toString()
				.trim());
		post.setContent(contentEdit.getText().toString());
		post.setCreateTime(DataUtil.getTime(null));
		post.setAnonymous(false);
// The first family member from the local query replaces post's member id and name; if the list is
// empty, member is null, the resulting exception is caught, and post keeps the config channel id.
try{
		FamilyMember member = null;
		FamilyIfcImpl famIfc = new FamilyIfcImpl(this.context);
		List<FamilyMember> folist = new FamilyIfcImpl(context).queryAll();
		if (folist != null && folist.size() > 0) {
			member = folist.get(0);
		}
		post.setMemberId(member.getMemberId());
		post.setMemberName(member.getName());}catch (Exception e) {
			e.printStackTrace();
		}

		// Type 1 adds a one-element mix_audios array, type 2 a one-element sleeps array holding
		// the record id, and other types add nothing beyond the base fields.
		switch (sendType) {
		case 1:
			JSONArray mix_array = new JSONArray();
			List<MixAudioItem> mixAudioList = new ArrayList<MixAudioItem>();
			MixAudioItem audioItem;
			if (selectedSound != null) {
				JSONObject mix_obj = new JSONObject();
				try {

					// When no sync row exists, queryMixAudioId returns null; org.json treats a
					// null value in put as a removal, so the object goes out without an "id".
					mix_obj.put("id", queryMixAudioId(selectedSound.getMixId()));
					mix_obj.put("pay_type", 1);
					mix_obj.put("price", 0);
					mix_array.put(mix_obj);

					json.put("mix_audios", mix_array);

					audioItem = new MixAudioItem();
					audioItem.setMixId(selectedSound.getMixId());
					audioItem.setPrice(0);
					audioItem.setPayType(1);
					audioItem.setMixId(audioItem.getMixId());
					audioItem.setPrice(audioItem.getPrice());
					// The item's type field receives the pay type 1, and it is marked purchased at
					// price 0, matching the JSON entry.
					audioItem.setType(audioItem.getPayType());
					audioItem.setPurchased(true);
					mixAudioList.add(audioItem);

					post.setMixAudios(mixAudioList);

				} catch (JSONException e) {

					e.printStackTrace();
				}

			}
			break;
		case 2:
			JSONArray sleep_array;

			if (sleep != null) {
				JSONObject sleep_obj = new JSONObject();
				sleep_array = new JSONArray();
				try {

					sleep_obj.put("id", sleep.getSleepId());
					sleep_array.put(sleep_obj);
					json.put("sleeps", sleep_array);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}

		return json.toString();
	}

	final void submitPost() {
		// The loading dialog is shown before the task is queued, so it is visible while the task
		// runs.
		LoadingDialog.showProgress(this.context, R.string.dialog_post_main);

		TaskExecutor.execute(new SendPostTask(this));

	}

	/**
	 * 根据本地音乐文件目录，加载相应的图片
	 */
	private void loadMixPicture(MixSound sound, ImageView image) {
		// A picture name containing a dot is treated as a file under the user mixpic folder (for
		// example "a.png" becomes <external>/garberia/hypnotherapist/user/mixpic/a.png); any other
		// name is looked up as a drawable in the app package. A missing file, a decode exception
		// or an OutOfMemoryError only logs and leaves the image unchanged.
		Log.e("listview", "mixSound:::" + sound.toString());
		String mix_pic = sound.getMixPic();
		if (mix_pic.contains(".")) {
			Log.e(LOG_TAG, "111有点");
			File file = new File(
					Environment.getExternalStorageDirectory().getPath() + "/"
							+ USER_PATH + "mixpic" + "/" + mix_pic);

			if (file.exists()) {
				Log.e(LOG_TAG, "111有点存在");
				try {
					Options options = new Options();
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					options.inPurgeable = true;
					options.inInputShareable = true;
					InputStream is = new FileInputStream(file);
					Bitmap bitmap = BitmapFactory.decodeStream(is, null,
							options);
					is.close();
					image.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e1) {
					e1.printStackTrace();
				}
			} else {
				Log.e(LOG_TAG, "111有点不存在");
			}
		} else {
			Log.e(LOG_TAG, "111没有点");
			image.setImageResource(context.getResources().getIdentifier(
					context.getPackageName() + ":drawable/" + mix_pic, null, null));
		}
	}

	/**
	 * 根据本地图片路径，加载相应的图片
	 */
	private void loadLocalPicture(MixSound sound, ImageView image) {
		
		// Same as loadMixPicture except that a dotted name is used as a full file path;
		// setSelectedSound uses this for the sound passed in by the intent.
		String mix_pic = sound.getMixPic();
		if (mix_pic.contains(".")) {
			Log.e(LOG_TAG, "111有点");
			File file = new File(mix_pic);

			if (file.exists()) {
				Log.e(LOG_TAG, "111有点存在");
				try {
					Options options = new Options();
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					options.inPurgeable = true;
					options.inInputShareable = true;
					InputStream is = new FileInputStream(file);
					Bitmap bitmap = BitmapFactory.decodeStream(is, null,
							options);
					is.close();
					image.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e1) {
					e1.printStackTrace();
				}
			} else {
				Log.e(LOG_TAG, "111有点不存在");
			}
		} else {
			Log.e(LOG_TAG, "111没有点");
			image.setImageResource(context.getResources().getIdentifier(
					context.getPackageName() + ":drawable/" + mix_pic, null, null));
		}
	}

	// look up the synced mix audio id for a local mix id
	private String queryMixAudioId(int mixId) {
		String result = null;
		Log.e(LOG_TAG, "id==" + mixId);
		
		DBHelper helper = new DBHelper(this.context);
		// Looks up mix_audio_sync rows whose mix_id equals mixId; the loop keeps the last row's
		// mix_audio_id, so when rows repeat the last one wins, and with no rows the result stays
		// null.
		Cursor cursor = helper.query("mix_audio_sync", "mix_id", mixId);
		while (cursor.moveToNext()) {
			result = cursor.getString(cursor
					.getColumnIndexOrThrow("mix_audio_id"));

		}
		if (cursor != null) {
			cursor.close();
		}
		if (result != null) {
			Log.e(LOG_TAG, "result==" + result);
		} else {
			Log.e(LOG_TAG, "result==null");
		}
		return result;
	}

	/**
	 * Setting the label text fires the watcher, which re-evaluates the send button with the new
	 * sound.
	 */
	private void setSelectedSound(MixSound sound) {
		this.selectedSound = sound;
		loadLocalPicture(selectedSound, soundIconView);
		soundNameView.setText(selectedSound.getMixName());
	};

	// Text changed listener
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every change to a watched field recomputes the button's clickability and colour.
		updateSendButton();
	}

	/**
	 * Copies the stream through a 1024-byte buffer until read returns -1, then closes both streams
	 * and returns the bytes; a null input gives null, and a read error propagates before either
	 * stream is closed.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		if (inStream != null) {
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = inStream.read(buffer)) != -1) {
				outSteam.write(buffer, 0, len);
			}
			outSteam.close();
			inStream.close();
			return outSteam.toByteArray();
		}

		return null;

	}
}
