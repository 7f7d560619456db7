/*
 * Builds and submits a new forum post for the board named by the intent's "type" extra. Type 1,
 * the mix board, needs a picked mix, type 2 needs a picked sleep record, and higher types need
 * only a title and content. onCreate reads the board and any preselected mix or record, then sets
 * up the views, title bar and handler in a fixed order. Picker results return through
 * onActivityResult under request codes equal to the board types. Each edit to the four watched
 * text views re-runs isPostReady to enable or grey the send button. buildPostJson turns the inputs
 * into the JSON body and fills postInfo, while handleExit asks for confirmation only when
 * something was entered.
 */
package com.garberia.hypnotherapist.fourm;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.MixAudio;
import com.garberia.hypnotherapist.fourm.model.MyMixSound;
import com.garberia.hypnotherapist.fourm.util.CommentTextUtil;
import com.garberia.hypnotherapist.fourm.util.DateUtil;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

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

/**
 * 发帖第一个页面
 */
public class SendPostMainActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private LinearLayout selectSoundLayout, selectMonitorLayout;
    private TextView soundNameText, monitorNameText;
	private ImageView monitorIcon;

    /**
     * forumType1:混音岛，forumType2:华山论眠
     */
    int forumType;

    /**
     * titleEdit标题，contentEdit内容
     */
    private EditText titleEdit, contentEdit;

    /**
     * 路径
     */
    public static final String USER_PATH = "garberia/hypnotherapist/user/";

    /**
     * Resolved once, when the class loads, from the external storage root plus USER_PATH;
     * loadMixIconFromPackage builds the same base path again inline instead of reading this field.
     */
    public static final File USER_DIR = new File(Environment.getExternalStorageDirectory() + "/" + USER_PATH);


    static String LOG_TAG = "aTest::SendPostMainActivity";

    /**
     * 标题和内容
     */
    String title, content;

    /**
     * 帖子类型，同时用作activity的请求码。
     */
    public static final int TYPE_MIX_SOUND = 1;
    public static final int TYPE_MONITOR = 2;
    /**
     * Types 3 and 4 have no picker: refreshUi hides both selection rows for type 4, and
     * isPostReady asks either of them for a title and content only.
     */
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;

    /**
     * 发帖子添加结构model
     */
    ForumThread postInfo;

    /**
     * 混音图标，选中的混音，传入的混音
     */
	private ImageView soundIcon;
    /**
     * mixSound is the mix that buildPostJson attaches; receivedMixSound only holds the one passed
     * in under "abc", which setMixSound copies into mixSound during refreshUi.
     */
    private MyMixSound mixSound, receivedMixSound;

    /**
     * 对话框
     */
    Dialog quitDialog;

    int resultCode;
    boolean sendable = true;

    /**
     * 发送按钮
     */
    private Button sendButton;


    /**
     * 是否有睡眠帖
     */
    private int sleepPostFlag = 0;
    /**
     * Filled from the "MNT" extra for type 2 or replaced by the monitor picker's result;
     * buildPostJson attaches it whenever it is non-null.
     */
    private SleepRecord sleepRecord = null;

    Boolean clickEnabled = true;

    /**
     * 论坛名称，显示在标题栏
     */
    private String forumName = "";


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendpost_main_layout);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // initData must run first because refreshUi reads forumType, receivedMixSound and
        // sleepRecord, and refreshUi must follow initTitleBar so that updateSendButton has the
        // title bar's button.
        initData();
        initViews();
        initTitleBar();
        refreshUi();
        // The handler is created last, so handleResult and sendResult can only be used once
        // onCreate has finished.
        initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (getIntent() != null) {
            // A missing "type" extra defaults to the mix board.
            forumType = intent.getIntExtra("type", TYPE_MIX_SOUND);
            if (forumType == 2) {
                try {
                    // The cast and the log share the try, so a missing or mismatched "MNT" extra
                    // is only printed instead of stopping onCreate.
                    sleepRecord = (SleepRecord) intent.getSerializableExtra("MNT");
                    Log.v("SendPost", "mSleep::" + sleepRecord.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every type other than 1, including 3 and 4, shows the sleep board's name in the title
        // bar.
        if (forumType == TYPE_MIX_SOUND) {
            forumName = "混音岛";
        } else {
            forumName = "华山论眠";
        }

        receivedMixSound = null;
        // When present, the preselected mix is applied later in refreshUi.
        receivedMixSound = (MyMixSound) intent.getSerializableExtra("abc");

        if (receivedMixSound != null) {
            Log.e(LOG_TAG, "receieveMixSound" + receivedMixSound.toString());
        }
        title = null;

        content = null;

        com.umeng.analytics.MobclickAgent.onEvent(context, "FOURM_POST_ENTER");

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        findViewById(R.id.title_line).setVisibility(View.VISIBLE);
        findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
        TitleBarUtil.setCenterTitle(activity, forumName);
        TitleBarUtil.setLeftImageButton(activity, R.drawable.back_comm).setOnClickListener(new SendPostButtonListener(this));
        // This button replaces the one initViews found by id, and it is the one that
        // updateSendButton enables or greys.
        sendButton = TitleBarUtil.setRightButton(this, R.string.post_to_send);
        sendButton.setOnClickListener(new SendPostSubmitListener(this));
    }

    @Override
    protected void initViews() {
        super.initViews();
        selectSoundLayout = (LinearLayout) findViewById(R.id.ll_select_sound);
        selectMonitorLayout = (LinearLayout) findViewById(R.id.ll_select_monitor);

        soundNameText = (TextView) findViewById(R.id.tv_select_sound_name);
        monitorNameText = (TextView) findViewById(R.id.tv_select_monitor_name);


        monitorIcon = (ImageView) findViewById(R.id.iv_select_monitor_icon);
        titleEdit = (EditText) findViewById(R.id.et_post_main_title);
        contentEdit = (EditText) findViewById(R.id.et_post_main_content);
        sendButton = (Button) findViewById(R.id.title_btn_right);
		soundIcon = (ImageView) findViewById(R.id.iv_select_sound_icon);


        // The two picker labels are watched as well, so setting their text after a selection
        // re-runs updateSendButton through afterTextChanged.
        titleEdit.addTextChangedListener(this);
        contentEdit.addTextChangedListener(this);
        soundNameText.addTextChangedListener(this);
        monitorNameText.addTextChangedListener(this);
        selectSoundLayout.setOnClickListener(this);
        selectMonitorLayout.setOnClickListener(this);

    }

    protected void refreshUi() {
        // Types 1 to 3 go to updateTypeViews, which leaves the layout's own visibility untouched
        // for type 3; type 4 and above hide both picker rows.
        if (forumType <= 3) updateTypeViews(forumType);
        else {
            selectSoundLayout.setVisibility(View.GONE);
            selectMonitorLayout.setVisibility(View.GONE);
        }
        // This runs before the preselected mix or record is shown, and setting those labels
        // triggers afterTextChanged, which evaluates the button again.
        updateSendButton();

        if (receivedMixSound != null) {
            setMixSound(receivedMixSound);
        }
        if (forumType == 2 && sleepRecord != null) {
            String recordData = sleepRecord.getRecordData();
            // The label and the selected icon change only when the record carries data; with empty
            // data the placeholder stays, so isPostReady keeps the button disabled.
            if (recordData != null && !recordData.equals("")) {
                monitorNameText.setText(DateUtil.reformatDateTime(sleepRecord.getStartTime(), "yyyy年MM月dd日"));
                monitorIcon.setImageResource(R.drawable.btn_jiance_selected);
            }
        }

    }

    protected void initListeners() {
        handler = new SendPostHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the board types; when the picker returns no intent, the current
        // selection stays as it is.
        switch (requestCode) {
            case TYPE_MIX_SOUND:
                if (data != null) {
                    Bundle b = data.getExtras(); //data为Intent对象
                    if (b.get("SoundFile") != null) {
                        mixSound = (MyMixSound) b.get("SoundFile");
                        // Picker results use the package loader, which resolves the icon under the
                        // mixpic folder or as a drawable name, while setMixSound uses the
                        // full-path loader.
                        loadMixIconFromPackage(mixSound, this.soundIcon);
                        soundNameText.setText(mixSound.getName());
                    } else {
                        b.getString("SoundName");
                    }
                }
                break;
            case TYPE_MONITOR:
                if (data != null) {
                    // The record is stored even when its data is empty; only the label and the
                    // icon depend on the data check below.
                    sleepRecord = (SleepRecord) data.getExtras().getSerializable("Medix_Pub_Sync_Sleep");
                    if (sleepRecord.getRecordData() != null && !sleepRecord.getRecordData().equals("")) {
                        monitorNameText.setText(DateUtil.reformatDateTime(sleepRecord.getStartTime(), "yyyy年MM月dd日"));
                        monitorIcon.setImageResource(R.drawable.btn_jiance_selected);
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.ll_select_sound:
                intent.setClass(this, SelectMixActivity.class);
                startActivityForResult(intent, TYPE_MIX_SOUND);
                break;
            case R.id.ll_select_monitor:
                //未登录直接跳转登录页面
                if (AppPreferences.isLoggedIn(context)) {
                    intent.setClass(this, SelectMonitorActivity.class);
                    startActivityForResult(intent, TYPE_MONITOR);
                    overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                } else {
                    // The login screen is started without a request code, so after logging in the
                    // user must tap the row again to reach the picker.
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {


    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for the title, the content and both picker labels.
        updateSendButton();
    }

    /**
     * 根据帖子类型显示对应的选择栏
     */
    private void updateTypeViews(int type) {
        switch (type) {
            case TYPE_MIX_SOUND:
                selectSoundLayout.setVisibility(View.VISIBLE);
                selectMonitorLayout.setVisibility(View.GONE);
                break;
            case TYPE_MONITOR:
                selectSoundLayout.setVisibility(View.GONE);
                selectMonitorLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    final Boolean isPostReady() {

        // Besides answering, this stores the trimmed title and content in the fields; a title of "
        // " trims to "" and returns false.
        title = titleEdit.getText().toString().trim();
        content = contentEdit.getText().toString().trim();
        if (title == null || title.equals("")) return false;
        else if (content == null || content.equals("")) return false;
        else if (forumType == TYPE_MIX_SOUND) {
            // A label still showing the main_select_sound placeholder means no mix was picked;
            // once the picker writes a mix name there, this check passes.
            if (soundNameText.getText().toString() == null || soundNameText.getText().toString().equals(getResources().getString(R.string.main_select_sound))) return false;
        } else if (forumType == TYPE_MONITOR) {
            if (monitorNameText.getText().toString() == null || monitorNameText.getText().toString().equals(getResources().getString(R.string.main_select_monitor))) return false;
        } else if (forumType == TYPE_FOURTH) {
            // Type 4 returns here, and type 3 falls through to the same true, so both need only
            // text.
            return true;
        }

        return true;
    }


    final void handleExit() {
        // Unlike isPostReady, this does not trim the text, so a title of only spaces counts as
        // entered and brings up the quit dialog.
        title = titleEdit.getText().toString();
        content = contentEdit.getText().toString();
        if (title != null && content != null) {
            // When checkPostValid finds something worth keeping, the user must confirm before
            // leaving; otherwise the screen closes at once.
            if (checkPostValid(title, content)) {
                showQuitDialog();
            } else {
                resultCode = 2;
                finish();
            }
        } else {
            resultCode = 2;
            finish();
        }
    }


    private Boolean checkPostValid(String title, String content) {
        // Any non-empty title or content returns true straight away, and only when both are empty
        // does the picker label decide. Example: on the mix board with empty text, a picked mix
        // returns true and shows the dialog, while no mix returns false and the activity finishes.
        if (title.equals("") && content.equals("")) {

            if (forumType == TYPE_MIX_SOUND) {
                if (soundNameText.getText().toString() == null || soundNameText.getText().toString().equals(getResources().getString(R.string.main_select_sound)))
                    return false;
            } else if (forumType == TYPE_MONITOR) {
                if (monitorNameText.getText().toString() == null || monitorNameText.getText().toString().equals(getResources().getString(R.string.main_select_monitor)))
                    return false;
            } else {
                // Other board types rely on sleepPostFlag, which starts at 0.
                if (sleepPostFlag != 0) return true;
                else return false;

            }
        }
        return true;
    }

    /**
     * 发帖退出对话框
     */
    private void showQuitDialog() {
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_if_quit_send_post));
        builder.setPositiveButton(getString(R.string.btn_ok), new ExitConfirmDialogListener(this));
        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogDismissListener(this));
        quitDialog = builder.create();
        quitDialog.show();
    }

    /**
     * 更新发帖按钮的状态
     */
    private void updateSendButton() {
        // The button is never hidden; when the post is incomplete it only loses clickability and
        // turns gray6.
        if (isPostReady()) {
            sendButton.setClickable(true);
            sendButton.setTextColor(getResources().getColor(R.color.title_tv_comm_black));
        } else {
            sendButton.setClickable(false);
            sendButton.setTextColor(getResources().getColor(R.color.common_text_gray6));
        }
    }

    /** Hands the server's answer (0 for success) to the handler. */
    final void handleResult(int code, String message) {
        // Message.obtain puts code in what and the text in obj, for the handler to read.
        handler.sendMessage(Message.obtain(handler, code, message));
    }

    final void sendResult(int code) {
        // Same route without text, so only what is set.
        handler.sendEmptyMessage(code);
    }

    void setSendButtonState(Boolean state) {
        // Passing true does not force the button on but re-runs isPostReady, so an incomplete post
        // stays disabled; passing false greys it with textGray whatever the content.
        if (state) updateSendButton();
        else {
            sendButton.setClickable(false);
            sendButton.setTextColor(getResources().getColor(R.color.textGray));
        }
    }

    /**
     * 将输入流转换为字节数组，输入流为null时返回null
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        if (inStream != null) {
            byte[] buffer = new byte[1024];
            int len = -1;
            // Reads 1024-byte chunks until read returns -1, so a 2500-byte stream is copied as
            // 1024, 1024 and 452 bytes; both streams are closed afterwards.
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            outSteam.close();
            inStream.close();
            return outSteam.toByteArray();

        } else {
            return null;
        }

    }


    final String buildPostJson() {
        // 将帖子信息构造成map结构，发送给服务器。
        Map<String, Object> map = new HashMap<String, Object>();
        // forum_id carries the board type, and member_id carries the configured channel id.
        map.put("app_id", AppConstants.APP_ID);
        map.put("client_key", config.getImei());
        map.put("forum_id", forumType);
        map.put("member_id", config.getChannelId());
        // The title is trimmed after escaping while the content keeps its surrounding whitespace,
        // and postInfo below receives the same two values.
        map.put("title", CommentTextUtil.escapeText(titleEdit.getText().toString()).trim());
        map.put("content", CommentTextUtil.escapeText(contentEdit.getText().toString()));
        map.put("is_anonymity", false);

        JSONObject jsBase = new JSONObject(map);

        //保存发帖记录
        postInfo.setForumId(forumType);
        postInfo.setMemberId(config.getChannelId());
        postInfo.setTitle(CommentTextUtil.escapeText(titleEdit.getText().toString()).trim());
        postInfo.setContent(CommentTextUtil.escapeText(contentEdit.getText().toString()));
        postInfo.setCreatedDate(TimeUtil.format(null));
        postInfo.setAnonymity(false);

        // When families is null or empty, family stays null, getMemberId throws, and the catch
        // leaves postInfo with the channel id set above and no user name; otherwise the first
        // stored family's member id replaces it.
        Family family = null;
        try {
            new FamilyIfcImpl(context);
            List<Family> families = new FamilyIfcImpl(context).getFamilies();
            if (families != null && families.size() > 0) {
                family = families.get(0);
            }
            postInfo.setMemberId(family.getMemberId());
            postInfo.setUserName(family.getNickname());
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Only the current board's attachment is added: mix_audios for type 1, sleeps for type 2,
        // and nothing for other types or when no mix or record is held.
        switch (forumType) {
            case TYPE_MIX_SOUND:
                if (mixSound != null) {
                    JSONArray jsAry = new JSONArray();

                    JSONObject jsObjMix = new JSONObject();

                    try {
                        Log.e("listview", "mixSound.getId()::" + mixSound.getId());
                        // The id sent is the mix_audio_id looked up in the local mix_audio_sync
                        // table, whereas the MixAudio saved in postInfo below keeps the local
                        // mixSound id.
                        jsObjMix.put("id", queryMixAudioId(mixSound.getId()));
                        // Every posted mix is sent with pay_type 1 and price 0, and the local copy
                        // is marked as bought.
                        jsObjMix.put("pay_type", 1);
                        jsObjMix.put("price", 0);
                        jsAry.put(jsObjMix);
                        jsBase.put("mix_audios", jsAry);

                        List<MixAudio> audios = new ArrayList<MixAudio>();
                        MixAudio mixAudio = new MixAudio();
                        mixAudio.setId(mixSound.getId());
                        mixAudio.setPrice(0);
                        mixAudio.setPayType(1);
                        mixAudio.setId(mixAudio.getId());
                        mixAudio.setPrice(mixAudio.getPrice());
                        mixAudio.setId(mixAudio.getId());
                        mixAudio.setBuy(true);
                        audios.add(mixAudio);
                        postInfo.setMixAudios(audios);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case TYPE_MONITOR:
                // The record goes with what the thread shows of it: its day, its data and its score.
                if (sleepRecord != null) {
                    JSONArray jsAry = new JSONArray();
                    JSONObject jsObjSleep = new JSONObject();
                    try {
                        jsObjSleep.put("id", sleepRecord.getId());
                        jsObjSleep.put("title", monitorNameText.getText().toString());
                        jsObjSleep.put("content", sleepRecord.getRecordData());
                        jsObjSleep.put("score", sleepRecord.getSleepScore());
                        jsAry.put(jsObjSleep);
                        jsBase.put("sleeps", jsAry);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

        String infoJson = jsBase.toString();
        Log.e("tkz", "infoJson::" + infoJson);
        return infoJson;
    }

    final void submitPost() {
        // Shows the progress dialog first, then gives AddThreadTask this activity and runs it
        // through TaskExecutor.
        LoadingDialog.showProgress(context, R.string.dialog_post_main);
        TaskExecutor.execute(new AddThreadTask(this));
    }

    private void loadMixIconFromPackage(MyMixSound mixSound, ImageView iv) {
        String str = mixSound.getIcon();
        // A name containing a dot is read as a file under external storage, USER_PATH and mixpic,
        // so "rain.png" becomes .../garberia/hypnotherapist/user/mixpic/rain.png; a name without
        // one is looked up as a drawable of this package, so "rain" becomes drawable/rain.
        if (str.contains(".")) {
            Log.e(LOG_TAG, "111有点");
            File f = null;
            f = new File(Environment.getExternalStorageDirectory().getPath() + "/" + USER_PATH + "mixpic" + "/" + str);
            // A missing file is only logged, so the view keeps its previous icon.
            if (f.exists()) {
                Log.e(LOG_TAG, "111有点存在");
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    InputStream is = new FileInputStream(f);
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    iv.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(LOG_TAG, "111有点不存在");
            }
        } else {
            Log.e(LOG_TAG, "111没有点");
            iv.setImageResource(context.getResources().getIdentifier("" + context.getPackageName() + ":drawable/" + str, null, null));
        }
    }

    /**
     * 按完整路径加载混音图标
     */
    private void loadMixIconFromFile(MyMixSound mixSound, ImageView iv) {
        String str = mixSound.getIcon();
        if (str.contains(".")) {
            Log.e(LOG_TAG, "111有点");
            File f = null;
            // Here the dotted icon string is used as a complete path with no folder added; the
            // rest matches loadMixIconFromPackage.
            f = new File(str);
            if (f.exists()) {
                Log.e(LOG_TAG, "111有点存在");
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    InputStream is = new FileInputStream(f);
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null,
                            options);
                    is.close();
                    iv.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(LOG_TAG, "111有点不存在");
            }
        } else {
            Log.e(LOG_TAG, "111没有点");
            iv.setImageResource(context.getResources().getIdentifier(
                    ""
                            + context.getPackageName()
                            + ":drawable/" + str, null, null));
        }
    }

    /**
     * 根据混音ID查询对应的mix_audio_id
     */
    private String queryMixAudioId(int id) {
        Log.e(LOG_TAG, "id==" + id);
        String result = null;
        DBHelper helper = new DBHelper(context);
        Cursor cursor = helper.queryByMix("mix_audio_sync", id);
        // Every matching row is read and the last one's mix_audio_id wins; when no rows match, the
        // result stays null.
        while (cursor.moveToNext()) {
            result = cursor.getString(cursor.getColumnIndexOrThrow("mix_audio_id"));
        }
        if (cursor != null)
            cursor.close();
        if (result != null) {
            Log.e(LOG_TAG, "result==" + result);
        } else {
            Log.e(LOG_TAG, "result==null");
        }
        return result;
    }

    private void setMixSound(MyMixSound mixSound2) {
        this.mixSound = mixSound2;
        // Used for the mix passed in by intent, whose icon is a full path; setting its name fires
        // afterTextChanged, which can enable the send button.
        loadMixIconFromFile(mixSound, this.soundIcon);
        soundNameText.setText(this.mixSound.getName());
    }

}
