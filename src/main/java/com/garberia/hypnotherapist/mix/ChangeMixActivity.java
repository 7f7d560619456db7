/*
 * Lets the user build a sound mix from three grids of tracks (built-in, special and the member's
 * own recordings), play several tracks at once with a volume for each, and save them as a named
 * mix. Track rows are read from the database into lists of string maps, and three MixGridAdapter
 * instances draw those lists. Picks made while a grid draws (random pick or edit mode) post the
 * row's ItemHolder to the handler with MSG_ITEM_ADDED and start a player in the first free of six
 * channel slots. Icons in the selected strip carry their ItemHolder as tag, so removal, volume and
 * saving all read track data back from the strip. Saving checks the name against both mix tables,
 * then writes one mix row and one track row per strip icon.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.omeview.SlideDeleteImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ChangeMixActivity extends BaseActivity {

	/**
	 * Intent extras read in initData; EXTRA_ID must arrive as a String holding an integer, because
	 * it goes through Integer.parseInt.
	 */
	public static final String EXTRA_EDIT = "edit";
	public static final String EXTRA_EDIT_NAME = "editname";
	public static final String EXTRA_ID = "id";

	/**
	 * "what" codes for messages sent to the ChangeMixHandler built in initHandler; the values only
	 * need to differ from each other.
	 */
	private static final int MSG_ITEM_ADDED = 1000001;
	private static final int MSG_ITEM_REMOVED = 1000002;
	private static final int MSG_ITEM_CHANGED = 1000003;
	private static final int MSG_ITEM_STATE = 1000004;
	private static final int MSG_SET_VOLUME = 1000005;
	private static final int MSG_SHOW_TOAST = 1000006;



    /**
     * Grid modes for MixGridAdapter, and also the values stored as strings under the "type" key of
     * each item map ("1", "2", "3").
     */
    public static final int TYPE_BUILTIN = 1;
    public static final int TYPE_SPECIAL = 2;
    public static final int TYPE_LOCAL = 3;

    private ScrollView scrollView;
    Toast toast;
    TextView toastText;
    /**
     * Rows are maps with keys path, audioId, name, name_en, volume (a 0..1 float kept as a string,
     * "0.5" by default) and type; local rows also carry localId and status.
     */
    private ArrayList<HashMap<String, String>> builtinItems;
    private ArrayList<HashMap<String, String>> specialItems;
    private ArrayList<HashMap<String, String>> localItems;

	/**
	 * Track rows of the mix being edited, with keys audio_id and volume; getView removes an entry
	 * once it has matched a grid row, so that a later redraw does not pick the same track again.
	 */
	private ArrayList<HashMap<String, String>> editItems;

    private MixGridAdapter builtinAdapter;
    private MixGridAdapter specialAdapter;
    private MixGridAdapter localAdapter;

    /**
     * Holder of the chosen built-in row; insertNewMix and updateMix read its "path" as the saved
     * mix's cover, so saving needs it set.
     */
    ItemHolder selectedHolder;

	boolean isEdit = false;

	String editName;
	int editId;


    /**
     * Accelerometer access for sensorListener; the null checks in onResume and onPause cover
     * devices that return no sensor service.
     */
    private SensorManager sensorManager;
    Vibrator vibrator;
    long lastShakeTime = 0;
    boolean isShaking = false;

    /**
     * Six playback channels; a slot counts as free while its player is null, and playAudio fills
     * the first free one.
     */
    ChannelSlot[] slots;


    private GridView builtinGrid;
    private GridView specialGrid;
    private GridView localGrid;
    RelativeLayout volumeLayout;
    RelativeLayout bottomLayout;
    LinearLayout selectedLayout;
    private SeekBar volumeSeekBar;

    private View randomView;
    private RelativeLayout randomLayout;
    private TextView randomText;
    private ImageView randomImage;
    /**
     * Strip icon that is currently highlighted and whose volume the seek bar shows; null when none
     * is.
     */
    ImageView playingImage;
    
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData fills the lists before initView builds adapters that read them, and the handler
        // exists before any grid draw can post to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixing);
		ActivityStack.getInstance();
		// Registers this screen with the shared activity stack.
		ActivityStack.pushActivity(activity);
        initData();
        initTitleBar();
        initHandler();
        findViews();
        initToast();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only players that onPause paused; slots with no player are left alone.
        resumeAll();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Redraws the local grid so that its first tile picks up any change to the share-audio
        // preference made while the screen was hidden.
        localAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }

        // Pausing after the sensor is unregistered keeps the players' state intact, so onResume
        // can resume the same slots.
        pauseAll();
    }

    /**
     * Created while the instance is being built, so the same listener object is registered in
     * onResume and unregistered in onPause.
     */
    private SensorEventListener sensorListener = new ChangeMixSensorListener(this);

    @Override
    protected void initData() {
        super.initData();
		String share_title = ChangeMixActivity.this.getString(R.string.share_title_app);
		String share_content = getString(R.string.share_content_app);
		String share_url = getString(R.string.share_url_app);
		// Sets the app-wide share text and image used by the share popup on this screen.
		SharePopupWindow.getInstance(context).setShareContent(share_title, share_content, R.drawable.share_long, share_url);
		isEdit = getIntent().getBooleanExtra(EXTRA_EDIT,false);
		if(isEdit){
			editName = getIntent().getStringExtra(EXTRA_EDIT_NAME);
			// Edit mode needs both the mix name and its id; the name is later compared with the
			// typed name to skip the duplicate check when it is unchanged.
			editId = Integer.parseInt(getIntent().getStringExtra(EXTRA_ID));
			editItems = new ArrayList<HashMap<String, String>>();
		}


        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Every slot object is created up front, so later loops can test slots[i].player without a
        // null check on the slot itself.
        slots = new ChannelSlot[6];
        for (int i = 0; i < 6; i++) {
            slots[i] = new ChannelSlot();
        }
        builtinItems = new ArrayList<HashMap<String, String>>();
        specialItems = new ArrayList<HashMap<String, String>>();
        localItems = new ArrayList<HashMap<String, String>>();

        // Reads all track rows now; the adapters created in initView render these lists.
        loadAudioLists();
    }

   
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TitleBarUtil.setTitle(activity, R.string.mixing_title);
        // Back and info buttons get their own listener classes, which take this activity as
        // argument.
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new BackClickListener(this));
		TitleBarUtil.setRightButton(this,R.drawable.btn_info_normal).setOnClickListener(new BBTExplainClickListener(this));
		
    }
    
    @Override
    protected void findViews() {
        super.findViews();
        builtinGrid = (GridView) findViewById(R.id.mixing_bbt);
        saveButton = (Button) findViewById(R.id.mixing_save);

        localGrid = (GridView) findViewById(R.id.mixing_local);
        specialGrid = (GridView) findViewById(R.id.mixing_other);

		randomView = findViewById(R.id.mixing_random_view);
        randomLayout = (RelativeLayout) findViewById(R.id.mixing_random_relative);
        scrollView = (ScrollView) findViewById(R.id.mixing_scrollview);
        randomText = (TextView) findViewById(R.id.mixing_random_text);
        randomImage = (ImageView) findViewById(R.id.mixing_random_image);
        volumeLayout = (RelativeLayout) findViewById(R.id.mixing_volume_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.mixing_bottom_layout);
        volumeSeekBar = (SeekBar) findViewById(R.id.mixing_seekbar);
        selectedLayout = (LinearLayout) findViewById(R.id.mixing_selected_layout);
    }

   
    @Override
    protected void initView() {
        super.initView();
        // Clears any earlier strip icons and highlight before the grids are bound again.
        playingImage = null;
        selectedLayout.removeAllViews();

        builtinAdapter = new MixGridAdapter(TYPE_BUILTIN);
        specialAdapter = new MixGridAdapter(TYPE_SPECIAL);
        localAdapter = new MixGridAdapter(TYPE_LOCAL);

        builtinGrid.setAdapter(builtinAdapter);
        specialGrid.setAdapter(specialAdapter);
        localGrid.setAdapter(localAdapter);
        initRandomButton();
        // Progress runs 0 to 100, the scale setVolume uses when it converts the 0..1 volume of a
        // row.
        volumeSeekBar.setMax(100);


        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));


        // Each grid has its own click listener class, so built-in, special and local taps are
        // handled apart.
        builtinGrid.setOnItemClickListener(new MixItemSelectListener(this));
        specialGrid.setOnItemClickListener(new MixItemToggleListener(this));
        localGrid.setOnItemClickListener(new MyAudioItemClickListener2(this));

        saveButton.setOnClickListener(new CustomMixClickListener(this));
    }
    

    @Override
    protected void initHandler() {
        super.initHandler();
        // The same handler object is stored in both fields, so code that uses either one reaches
        // ChangeMixHandler.
        messageHandler = handler = new ChangeMixHandler(this);
    }

    public void initToast() {
        try {
            // Built once; later calls keep the first toast and only the text view gets updated
            // through the handler.
            if (toast == null) {
                toast = new Toast(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.toast_mixing, null);
                toastText = (TextView) v.findViewById(R.id.toast_mixing_text);

                // Shown 130 dp above the bottom edge, converted to pixels for the current screen
                // density.
                toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(context, 130.0F));
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(v);

            }
        }catch (Exception e){
            // On failure toast stays null and no toast is shown.
            e.printStackTrace();
        }
    }


    /**
     * Goes through the handler, so callers that are not on the UI thread can still show text.
     */
    public void showToast(String text) {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_TOAST;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public void showToast(HashMap<String, String> map) {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_TOAST;

        // Language type 2 shows the English name when a non-empty one is stored and falls back to
        // "name" otherwise; this matches the label choice in getView.
        if (AppConstants.getLanguageType(context) == 2) {
            String name_en = map.get("name_en");
            if (name_en != null && !name_en.equals("")) {
                msg.obj = name_en;
            } else {
                msg.obj = map.get("name");
            }
        } else {
            msg.obj = map.get("name");
        }
        handler.sendMessage(msg);
    }

    /**
     * Hands an item change (added or removed) to the handler, so listeners and the grid adapter
     * need not be on the UI thread.
     */
    public void postMessage(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Despite its name this posts MSG_SET_VOLUME with the volume as an Integer, not a toast.
     */
    public void showToast(int volume) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_VOLUME;
        msg.obj = volume;
        handler.sendMessage(msg);
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			// Each time the window gains focus the scroll view returns to the top.
			scrollView.scrollTo(0, 0);
		}
	}

    /**
     * Sorts every row of audio_new into one of the three lists by its type column, then, in edit
     * mode, loads the edited mix's tracks into editItems.
     */
    public void loadAudioLists() {
        DBHelper db = new DBHelper(context);
        try {

            Cursor c = db.queryAll("audio_new", new String[]{
                    "audioId",
                    "localId",
                    "type",
                    "name",
                    "path",
                    "status",
                    "memberId",
                    "name_en"
            });

            // Every row starts at volume "0.5"; a saved mix's own volume replaces this in getView
            // when the screen is in edit mode.
            while (c.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("path", c.getString(c.getColumnIndexOrThrow("path")));
                map.put("audioId", String.valueOf(c.getInt(c.getColumnIndexOrThrow("audioId"))));
                map.put("name", c.getString(c.getColumnIndexOrThrow("name")));
                map.put("volume", "0.5");

                // A failed read of name_en is caught so the row is still kept, with a null English
                // name.
                try {
                    map.put("name_en", c.getString(c.getColumnIndexOrThrow("name_en")));
                } catch (Exception e) {
                    e.printStackTrace();
                    map.put("name_en", null);
                }

                int type = c.getInt(c.getColumnIndexOrThrow("type"));
                // type 1 goes to the built-in grid, types 2 to 4 to the special grid, and type 0
                // to the local grid only when memberId equals the current member; other types are
                // dropped.
                if (type == 1) {
                    //内置
                    map.put("type", String.valueOf(1));
                    builtinItems.add(map);
                } else if (type > 1 && type < 5) {
                    //专用
                    map.put("type", String.valueOf(2));
                    specialItems.add(map);
                } else if (type == 0 && c.getInt(c.getColumnIndexOrThrow("memberId")) == com.garberia.hypnotherapist.util.data.AppPreferences.getMemberId(context)) {

                    //自定义
                    int state = c.getInt(c.getColumnIndexOrThrow("status"));
                    // Only status 1, 3 or 11 is kept, and only when path and name are set and the
                    // file exists on disk; e.g. a status-3 row whose file was deleted is left out.
                    if (state != 1 && state != 3 && state != 11) {
                    } else {
                        if (map.get("path") != null && map.get("name") != null && new File(map.get("path")).exists()) {
                            map.put("type", String.valueOf(3));
                            map.put("localId", c.getString(c.getColumnIndexOrThrow("localId")));
                            map.put("status", String.valueOf(state));
                            localItems.add(map);
                        }
                    }
                }
            }
            c.close();
            // Two calls at index 5 drop the rows first at positions 5 and 6: after the first
            // removal the old position 6 moves down to 5.
            builtinItems.remove(5);
            builtinItems.remove(5);
            // Placeholder "my audio" tile put at position 0 of the local list; its null path and
            // audioId mark it, and getView styles position 0 of the local grid as this tile.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("path", null);
            map.put("audioId", null);
            map.put("name", getString(R.string.title_mix_my_audio));
            map.put("volume", null);
            map.put("type", String.valueOf(3));
            localItems.add(0, map);

			if(isEdit){
				Log.v("isEdit","changeID::"+editId);
				// Reads the edited mix's track ids and volumes from mix_audio_custom by mix_id.
				Cursor cu = db.queryByField("mix_audio_custom", new String[]{
						"audio_id",
						"volume"
				},"mix_id",editId);

				while (cu.moveToNext()) {
					HashMap<String, String> mapList=new HashMap<String, String>();
					mapList.put("audio_id",cu.getString(cu.getColumnIndexOrThrow("audio_id")));
					mapList.put("volume", cu.getString(cu.getColumnIndexOrThrow("volume")));
					editItems.add(mapList);

				}
				cu.close();
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Rebuilds only the local list from the current member's type-0 rows, using the same status
     * and file-exists filter as loadAudioLists.
     */
    public void reloadLocalAudio() {
        localItems.clear();
        // Assigning a new list is enough for the adapter, which reads the localItems field on each
        // getCount and getItem call.
        localItems = new ArrayList<HashMap<String, String>>();

        DBHelper db = new DBHelper(context);
        Cursor c = db.queryByTypeMember("audio_new", "", "0", AppPreferences.getMemberId(context));
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("path", c.getString(c.getColumnIndexOrThrow("path")));
            map.put("audioId", String.valueOf(c.getInt(c.getColumnIndexOrThrow("audioId"))));
            map.put("localId", c.getString(c.getColumnIndexOrThrow("localId")));
            map.put("status", c.getString(c.getColumnIndexOrThrow("status")));
            map.put("name", c.getString(c.getColumnIndexOrThrow("name")));
            map.put("volume", "0.5");
            map.put("type", String.valueOf(3));
            String status = map.get("status");
            // A null status counts as 0 and so is filtered out below.
            int state = status == null ? 0 : Integer.parseInt(status);

            if (state != 1 && state != 3 && state != 11) {
            } else {
                if (map.get("path") != null && map.get("name") != null && new File(map.get("path")).exists()) {
                    localItems.add(map);
                }
            }

        }
        c.close();
        db.close();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("path", null);
        map.put("audioId", null);
        map.put("name", getString(R.string.title_mix_my_audio));
        map.put("volume", null);
        map.put("type", String.valueOf(3));
        // Puts the placeholder tile back at position 0, which getView expects.
        localItems.add(0, map);
        localAdapter.notifyDataSetChanged();
        // Setting the adapter again makes the grid rebuild all its cells.
        localGrid.setAdapter(localAdapter);
    }

    /**
     * Adds a 35 dp square icon for the holder's track to the bottom strip, shows the strip and
     * highlights the new icon with its volume.
     */
    public void addSelectedItem(ItemHolder holder) {

        HashMap<String, String> map = holder.getData();

        // SlideDeleteImage is created with the strip's current height.
        SlideDeleteImage slideImage = SlideDeleteImage.create(context, selectedLayout.getHeight());
        // Local tracks use one shared music icon; others look up a drawable whose resource name is
        // the row's path.
        int selectId = map.get("type").equals(String.valueOf(3)) ?
                R.drawable.nativemusic : getResources().getIdentifier(context.getPackageName() + ":drawable/" + map.get("path"), null, null);

        slideImage.setImageResource(selectId);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        params.height = DensityUtil.dp2px(context, 35.0F);
        params.width = DensityUtil.dp2px(context, 35.0F);
        params.setMargins(DensityUtil.dp2px(context, 15.0F), 0, 0, 0);
        slideImage.setLayoutParams(params);

        // The holder in the tag is how every strip operation (remove, select, save) gets back to
        // the track data.
        slideImage.setTag(holder);
        slideImage.setOnClickListener(new MixSelectClickListener(this, map,slideImage));
        slideImage.setOnLongClickListener(new MixItemLongClickListener(this,slideImage));
        slideImage.setOnRemoveListener(new SlideDeleteListener(this,slideImage));
        bottomLayout.setVisibility(View.VISIBLE);
        selectedLayout.addView(slideImage);
        selectItem(slideImage);
    }


    /**
     * Restores the normal icon of the previous highlighted strip item, highlights this one, shows
     * its name and loads its volume into the seek bar.
     */
    private void selectItem(SlideDeleteImage slideImage) {

        HashMap<String, String> map = ((ItemHolder) slideImage.getTag()).getData();
        if (playingImage != null) {
            HashMap<String, String> playingMap = ((ItemHolder) playingImage.getTag()).getData();
            // The icon is rebuilt from the type and path, in the same way as addSelectedItem.
            if (playingMap.get("type").equals(String.valueOf(3))) {
                playingImage.setImageResource(R.drawable.nativemusic);
            } else {
                int playingImageId = getResources().getIdentifier(context.getPackageName() + ":drawable/" + playingMap.get("path"), null, null);
                playingImage.setImageResource(playingImageId);
            }
            playingImage = null;
        }
        showToast(map);
        slideImage.setImageResource(R.drawable.mix_select);
        playingImage = slideImage;

        volumeLayout.setVisibility(View.VISIBLE);
        setVolume(map.get("volume"));
    }

    /**
     * Empties the strip, stops every player and gives each grid a new adapter, so every row is
     * drawn again from scratch with no selection.
     */
    public void resetMix() {
        if (volumeLayout.getVisibility() == View.VISIBLE) {
            volumeLayout.setVisibility(View.GONE);
        }

        playingImage = null;
        selectedHolder = null;

        selectedLayout.removeAllViews();

        stopAll();

        // New adapters also reset each adapter's selectedCount to 0.
        builtinAdapter = new MixGridAdapter(TYPE_BUILTIN);
        specialAdapter = new MixGridAdapter(TYPE_SPECIAL);
        localAdapter = new MixGridAdapter(TYPE_LOCAL);
        builtinGrid.setAdapter(builtinAdapter);
        specialGrid.setAdapter(specialAdapter);
        localGrid.setAdapter(localAdapter);

        builtinAdapter.setSelectedPositions(null);
        specialAdapter.setSelectedPositions(null);
        localAdapter.setSelectedPositions(null);
    }

    /**
     * Removes the first strip icon whose track has the same name as removeMap, matching by name
     * only; it does not stop the player or hide the bottom bar, so callers do that.
     */
    public void removeSelectedByName(HashMap<String, String> removeMap) {
        for (int i = 0; i < selectedLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) selectedLayout.getChildAt(i);
            HashMap<String, String> stripMap = ((ItemHolder) imageView.getTag()).getData();
            if (!removeMap.get("name").equals(stripMap.get("name"))) {
                continue;
            }
            selectedLayout.removeView(imageView);
            // The volume bar hides when nothing is highlighted or when the removed icon was the
            // highlighted one.
            if (playingImage == null) {
                volumeLayout.setVisibility(View.GONE);
            } else {
                String name = ((ItemHolder) playingImage.getTag()).getData().get("name");
                if (name.equals(stripMap.get("name"))) {
                    volumeLayout.setVisibility(View.GONE);
                    playingImage = null;
                }
            }
            return;
        }

    }

    /**
     * Removes the strip icon for the tapped item, clears the grid selection, stops its player and
     * hides the bottom bar once the strip is empty.
     */
    public void removeSelected(ImageView imageView) {

        ItemHolder holder = (ItemHolder) imageView.getTag();
        HashMap<String, String> removeMap = holder.getData();
        for (int i = 0; i < selectedLayout.getChildCount(); i++) {
            SlideDeleteImage child = (SlideDeleteImage) selectedLayout.getChildAt(i);


            String name = ((ItemHolder) child.getTag()).getData().get("name");

            if (!name.equals(removeMap.get("name"))) {
                continue;
            }

            selectedLayout.removeView(child);
            // A built-in item also clears selectedHolder, so selectedHolder must be set whenever a
            // type "1" item is in the strip.
            if (removeMap.get("type").equals("1")) {
                selectedHolder.selected = false;
                selectedHolder.setSelectedStyle(false);
                selectedHolder = null;
            }

            holder.selected = false;
            holder.setSelectedStyle(false);

            if (playingImage == null) {
                volumeLayout.setVisibility(View.GONE);
            } else {
                String name2 = ((ItemHolder) playingImage.getTag()).getData().get("name");
                if (name2.equals(removeMap.get("name"))) {
                    volumeLayout.setVisibility(View.GONE);
                    playingImage = null;
                }
            }
            break;
        }
        // The player is stopped by name even when no strip icon matched.
        stopByName(removeMap);

        if (selectedLayout.getChildCount() == 0) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the local list is reloaded, so strip items whose database rows are gone do not
     * stay selected.
     */
    public void removeMissingLocal() {

		// In edit mode the mix's tracks are read into editItems again and every grid is reset, so
		// getView selects the mix's tracks again as it draws.
		if(isEdit){
			Log.v("isEdit", "changeID::" + editId);
			DBHelper db = new DBHelper(context);
			Cursor cu = db.queryByField("mix_audio_custom", new String[]{
					"audio_id",
					"volume"
			},"mix_id",editId);

			while (cu.moveToNext()) {
				HashMap<String, String> map=new HashMap<String, String>();
				map.put("audio_id",cu.getString(cu.getColumnIndexOrThrow("audio_id")));
				map.put("volume", cu.getString(cu.getColumnIndexOrThrow("volume")));
				editItems.add(map);
			}
			cu.close();
			db.close();
			resetMix();
		}else {
			ArrayList<HashMap<String, String>> removeList = new ArrayList<HashMap<String, String>>();
			DBHelper db = new DBHelper(context);
			for (int i = 0; i < selectedLayout.getChildCount(); i++) {
				ItemHolder holder = (ItemHolder) selectedLayout.getChildAt(i).getTag();
				HashMap<String, String> map = holder.getData();

				// Only local strip items are checked; built-in and special rows are not deleted
				// from this screen.
				if (!map.get("type").equals(String.valueOf(3))) {
					continue;
				}
				// An item is dropped only when neither its audioId nor its localId still matches
				// an audio_new row.
				Cursor c = db.queryByField("audio_new", null, "audioId", map.get("audioId"));
				if (c.getCount() <= 0) {
					Cursor cc = db.queryByField("audio_new", null, "localId", map.get("localId"));
					if (cc.getCount() <= 0) {
						removeList.add(map);
					}
					cc.close();
				}
				c.close();
			}
			db.close();
			// Removal happens after the database is closed, so the strip is never changed while
			// its children are being walked above.
			for (HashMap<String, String> map : removeList) {
				removeSelectedByName(map);
				stopByName(map);
			}
			removeList.clear();

			if (selectedLayout.getChildCount() == 0) {
				bottomLayout.setVisibility(View.GONE);
			}
		}
    }

	/**
	 * Stops and unselects the local track at the given grid position, takes it out of the list,
	 * and deletes its mix links and its audio_new row; the result is that of the audio_new delete.
	 */
	public boolean deleteLocalAudio(HashMap<String, String> map,int position) {
		boolean isDele = false;
		stopByName(map);
		removeSelectedByName(map);
		if (selectedLayout.getChildCount() == 0) {
			bottomLayout.setVisibility(View.GONE);
		}
		// position indexes localItems, which includes the placeholder at 0, so a real track is at
		// 1 or more.
		localItems.remove(position);
		// A new adapter makes the grid drop cells and holders that belong to the removed row.
		localAdapter = new MixGridAdapter(TYPE_LOCAL);
		localGrid.setAdapter(localAdapter);
		DBHelper db = new DBHelper(context);
		// A mix keeps a track not yet uploaded (status 1) under its localId, as CustomMixActivity
		// saves it.
		db.deleteWhere("mix_audio_custom", "audio_id"
				+ " = ?", new String[]{"1".equals(map.get("status")) ? map.get("localId") : map.get("audioId")});
		isDele = db.deleteWhere("audio_new", "audioId"
						+ " = ?",
				new String[]{map.get("audioId")});
		return isDele;
	}
    

	/**
	 * Save path for edit mode: a changed name must pass checkNameStatus (a result above 0 is
	 * returned as is), then the mix's track rows are cleared and rewritten.
	 */
	public int resolveMixId(int mixId, String name) {

		int status = 0;

		//检查重复名称
		if (!name.equals(editName)) {
			status = checkNameStatus(name);
			if (status > 0) {
				return status;
			}
		}

		DBHelper db = new DBHelper(context);
		// updateMix runs only when deleteById reports true; otherwise 0 is returned with nothing
		// written.
		boolean exsit = db.deleteById("mix_audio_custom", mixId);
		db.close();

		if (exsit) {
			status = updateMix(name, mixId);
		} else {
			status = 0;
		}
		return status;
	}

	/**
	 * Same as resolveMixId without the name check, used when the user has chosen to overwrite a
	 * mix with that name.
	 */
	public int saveToMix(int mixId,String name) {
		DBHelper db = new DBHelper(context);
		boolean exsit = db.deleteById("mix_audio_custom", mixId);
		db.close();
		if (exsit) {
			return updateMix(name, mixId);
		}
		return 0;
	}

    /**
     * Returns 2 or 3 for a name that is taken, otherwise the result of insertNewMix (0, or 1 when
     * a track row fails).
     */
    public int checkOrInsertName(String name) {

        int status = checkNameStatus(name);
        if (status > 0) {
            return status;
        } else {
            return insertNewMix(name);
        }
    }
    
    /**
     * Status codes: 2 when the name is in mix_custom (or the query returns no cursor), 3 when it
     * is only in mix, 0 when it is free.
     */
    public int checkNameStatus(String name) {

        int status;
        DBHelper db = new DBHelper(context);
        Cursor c = db.queryByField("mix_custom", new String[]{"name"}, "name", name);
        if (c == null) {
            db.close();
            return 2;
        } else {
            int count = c.getCount();
            c.close();
            if (count == 0) {
                c = db.queryByField("mix",new String[]{"name" },"name", name);
                count = c.getCount();
                c.close();
                status = count > 0 ? 3 : 0;
            } else {
                status =  2;
            }
            db.close();
            return status;
        }
    }

    /**
     * Writes a new mix_custom row with the built-in holder's path as cover, then one
     * mix_audio_custom row per strip icon with that icon's volume.
     */
    public int insertNewMix(String name) {
        DBHelper db = new DBHelper(context);
        long mixId = db.saveNamedRecord("mix_custom", null, name, selectedHolder.getData().get("path"));
        // When the mix row is not created (id 0 or less), nothing else is written and 0 is still
        // returned.
        if (mixId > 0) {
            for (int i = 0; i < selectedLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) selectedLayout.getChildAt(i);
              
                HashMap<String, String> map = ((ItemHolder) imageView.getTag()).getData();
                boolean b = db.saveMixAudio("mix_audio_custom", null, (int) mixId, map.get("audioId"),
                        Float.parseFloat(map.get("volume")));
                // The first failed track write stops the loop and returns 1; earlier rows stay
                // written.
                if (!b) {
                    db.close();
                    return 1;
                }
                HashMap<String, String> whereMap = new HashMap<String, String>();
                whereMap.put("Audio", map.get("audioId"));
                // Sends one analytics event per saved track, with the audioId as attribute.
                com.umeng.analytics.MobclickAgent.onEvent(context, "MIX_CHOOSE", whereMap);
            }
            return 0;
        }
        return 0;
    }

    /**
     * Same as insertNewMix but saves over the mix_custom row with id mixId; resolveMixId and
     * saveToMix clear its old track rows first.
     */
    public int updateMix(String name, int mixId) {
        DBHelper db = new DBHelper(context);
        HashMap<String, String> map = selectedHolder.getData();
        long l = db.saveNamedRecord("mix_custom", mixId, name,map.get("path"));
        if (l > 0) {
            for (int i = 0; i < selectedLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) selectedLayout.getChildAt(i);
              
                HashMap<String, String> hashMap = ((ItemHolder) imageView.getTag()).getData();
                boolean b = db.saveMixAudio("mix_audio_custom", null, mixId, hashMap.get("audioId"),
                        Float.parseFloat(hashMap.get("volume")));
                if (!b) {
                    db.close();
                    return 1;
                }
                HashMap<String, String> whereMap = new HashMap<String, String>();
                whereMap.put("Audio", hashMap.get("audioId"));
                com.umeng.analytics.MobclickAgent.onEvent(context, "MIX_CHOOSE", whereMap);
            }
            return 0;
        }
        return 0;
    }


    /**
     * Starts the track looping in the first free slot at the map's volume; when all six slots are
     * busy nothing plays.
     */
    public void playAudio(HashMap<String, String> map) {

        try {
            for (int i = 0; i < 6; i++) {
               if (slots[i].player != null) {
                    continue;
                }
                // The map is stored with the slot so stopByName can find the player by track name.
                slots[i].setData(map);
                // Local tracks play from their file path; other tracks pass the path plus ".ogg"
                // to OMEPlayer.Create.
                if (map.get("type").equals(String.valueOf(3))) {
                    slots[i].player = new OMEPlayer();
                    slots[i].player.setDataSource(map.get("path"));
                } else {
                    slots[i].player = OMEPlayer.Create(map.get("path")+".ogg");
                }
                slots[i].player.setLooping(true);
               
                // volume must parse as a float; a failure lands in the catch below.
                float volume = Float.parseFloat(map.get("volume"));
                

               
                slots[i].player.setVolume(volume);
                slots[i].player.Play();
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases every player that is playing or paused, and frees the slot.
     */
    public void stopAll() {

        for (int i = 0; i < 6; i++) {

            if (slots[i].player != null &&  (slots[i].player.isPlaying() || slots[i].player.isPausing())) {
                slots[i].player.Stop();


                slots[i].player.release();
                slots[i].player = null;
            } else {
                continue;
            }
        }
    }

    /**
     * Pairs one player with the item map it is playing.
     */
    public class ChannelSlot {

        public OMEPlayer player = null;

        HashMap<String, String> itemData;

        public void setData(HashMap<String, String> itemData) {
            this.itemData = itemData;
        }

        public HashMap<String, String> getData() {
            return this.itemData;
        }
    }

    /**
     * Pauses only players that are playing, so resumeAll restarts exactly those.
     */
    public void pauseAll() {
        for (int i = 0; i < 6; i++) {

            if (slots[i].player == null) {
                continue;
            }
            if (slots[i].player.isPlaying()) {
                slots[i].player.Pause();
            }
        }
    }

    public void resumeAll() {
        for (int i = 0; i < 6; i++) {

            if (slots[i].player == null) {
                continue;
            }
            if (slots[i].player.isPausing()) {
                slots[i].player.Play();
            }
        }
    }

    /**
     * Stops the first active slot whose track name equals map's "name"; idle slots are skipped
     * even if their name matches.
     */
    public void stopByName(HashMap<String, String> map) {
        for (int i = 0; i < 6; i++) {

            if (slots[i].player == null || (!slots[i].player.isPlaying() && !slots[i].player.isPausing())) {
                continue;
            }
            HashMap<String, String> slotMap = slots[i].getData();
            if (!map.get("name").equals(slotMap.get("name"))) {
                continue;
            }
            slots[i].player.Stop();
            slots[i].player.release();
            slots[i].player = null;
            return;
        }
    }

    /**
     * The tag holds a Boolean for the pressed state, read by setRandomPressed.
     */
    public void initRandomButton() {

        randomView.setTag(false);
        randomView.setOnTouchListener(new MixTouchListener(this));
    }

    public void setRandomPressed() {
        // Only acts on the first press, so repeated touch events do not reload the same drawables.
        if (!(Boolean) randomView.getTag()) {

            randomView.setTag(true);
            randomLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_randomborder_pressed));
            randomText.setTextColor(getResources().getColor(R.color.white));
            randomImage.setImageResource(R.drawable.btn_random_shuffle_pressed);
        }
    }

    public void setRandomNormal() {
      
        randomView.setTag(false);
        randomLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_random_border_normal));
        randomText.setTextColor(getResources().getColor(R.color.random_text));
        randomImage.setImageResource(R.drawable.btn_random_shuffle_normal);
    }

    /**
     * Marks one built-in position and three distinct special positions; the picks take effect in
     * getView, which selects and plays each row as it is drawn.
     */
    public void randomSelect() {
        Random random = new Random();
        // nextInt(7) gives 0 to 6, so the built-in list is expected to hold at least seven rows.
        int builtinPosition = random.nextInt(7);
        builtinAdapter.setSelectedPositions(new int[]{builtinPosition});

        // pick three distinct positions of the special grid, skipping position 0
        int[] positions = new int[3];
        // Candidates run from 1 to getCount() - 1, so the special grid needs at least four rows
        // for three distinct picks; e.g. with 10 rows, nextInt(9) + 1 gives 1..9.
        int max = specialAdapter.getCount() - 1;
        for (int i = 0; i < 3; i++) {
            int candidate = random.nextInt(max) + 1;
            boolean duplicate = false;
            for (int j = 0; j < i; j++) {
                if (positions[j] == candidate) {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate) {
                // A duplicate repeats this round by stepping i back once.
                i--;
            } else {
                positions[i] = candidate;
            }
        }
        specialAdapter.setSelectedPositions(positions);
        builtinAdapter.notifyDataSetChanged();
        specialAdapter.notifyDataSetChanged();
    }

    /**
     * Converts a 0..1 volume string to seek bar progress, e.g. "0.5" becomes 50, and makes sure
     * the volume bar is shown.
     */
    public void setVolume(String volume) {
        if (volumeLayout.getVisibility() != View.VISIBLE) {
            volumeLayout.setVisibility(View.VISIBLE);
        }
        int progress = (int) (Float.parseFloat(volume) * 100.0F);
        Log.v("setVolume", "volume::" + progress);
        volumeSeekBar.setProgress(progress);
    }

    /**
     * View references and state for one grid cell; the same holder is also set as tag on a strip
     * icon, so its data map is shared by the grid and the strip.
     */
    public class ItemHolder {
        RelativeLayout button;
        View mask;
        ImageView lockIcon;
        TextView nameText;
        boolean locked;
        boolean selected;

        HashMap<String, String> data;

        public ItemHolder() {
            locked = false;
            selected = false;
        }

        /**
         * Selected hides the mask and uses the normal text color; unselected shows the mask and a
         * dimmed color.
         */
        public void setSelectedStyle(boolean selected) {
            if (selected) {

                mask.setVisibility(View.GONE);
				nameText.setTextColor(getResources().getColor(R.color.text_mixing_all));

            } else {

                mask.setVisibility(View.VISIBLE);
				nameText.setTextColor(getResources().getColor(R.color.text_mixing_other));
            }
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
            // Locking also forces the unselected style.
            if (locked) {
                lockIcon.setVisibility(View.VISIBLE);
                setSelectedStyle(false);
            } else {
                lockIcon.setVisibility(View.GONE);
            }
        }

        public boolean isLocked() {
            return this.locked;
        }

        public void setData(HashMap<String, String> data) {
            this.data = data;
        }

        public HashMap<String, String> getData() {
            return this.data;
        }
    }

    /**
     * mode picks which of the activity's three lists the adapter reads, so each adapter follows
     * its list even after the list is replaced.
     */
    public class MixGridAdapter extends BaseAdapter {

        private int mode;

        public MixGridAdapter(int mode) {
            super();
            this.mode = mode;
        }

        /**
         * Positions to select on the next draw; getView clears the array once all of them have
         * been drawn.
         */
        private int[] selectedPositions;
        private int selectedCount = 0;

        @Override
        public int getCount() {
            return mode == TYPE_BUILTIN ? builtinItems.size() : mode == TYPE_SPECIAL ? specialItems.size() : localItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mode == TYPE_BUILTIN ? builtinItems.get(position) :mode == TYPE_SPECIAL ? specialItems.get(position) : localItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Stores the caller's array as given; null turns random selection off.
         */
        public void setSelectedPositions(int[] positions) {
            if (positions == null) {
                this.selectedPositions = null;
            } else {
                this.selectedPositions = null;
                selectedPositions = new int[positions.length];
                selectedPositions = positions;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
			HashMap<String, String> hashMap = (HashMap<String, String>) getItem(position);
            ItemHolder holder;
            // Image, name and data are bound on every call, so a recycled convertView shows
            // this position's row.
            if (convertView == null) {

                holder = new ItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.view_mixing_item, null);
                holder.button = (RelativeLayout) convertView.findViewById(R.id.mixing_item_button);
                holder.mask = convertView.findViewById(R.id.mixing_item_view);
                holder.lockIcon = (ImageView) convertView.findViewById(R.id.mixing_item_lock);
                holder.nameText = (TextView) convertView.findViewById(R.id.mixing_item_text);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
                // A selected holder stays with its strip icon and row; a cell reused for another
                // row gets a holder of its own over the same views.
                if (holder.selected && holder.getData() != hashMap) {
                    ItemHolder own = new ItemHolder();
                    own.button = holder.button;
                    own.mask = holder.mask;
                    own.lockIcon = holder.lockIcon;
                    own.nameText = holder.nameText;
                    holder = own;
                    convertView.setTag(holder);
                }
                holder.setLocked(false);
                holder.selected = false;
            }

                // Icon choice follows addSelectedItem: one music icon for local rows, a drawable
                // named by path for others.
                int id = hashMap.get("type").equals(String.valueOf(3)) ?
                        R.drawable.nativemusic : context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + hashMap.get("path"), null, null);
				holder.button.setBackgroundResource(id);
                holder.nameText.setText(hashMap.get("name"));



                if (AppConstants.getLanguageType(context) == 2) {
                    String name_en = hashMap.get("name_en");
                    if (name_en == null || name_en.equals("")) {
                        holder.nameText.setText(hashMap.get("name"));
                    } else {
                        holder.nameText.setText(name_en);
                    }
                } else {
                    holder.nameText.setText(hashMap.get("name"));
                }
                // Every draw starts unselected; the checks below set the selection again.
                holder.setData(hashMap);
                holder.setSelectedStyle(false);

            // The first local tile is the "my audio" placeholder: unlocked and shown as selected
            // when the share-audio preference is set, locked with the add icon otherwise; its mask
            // is hidden in both cases.
            if(mode==TYPE_LOCAL){
                if(position==0){
	                if (AppPreferences.isShareAudio(context)){

						holder.button.setBackgroundResource(R.drawable.btn_localaudio_style);
		                holder.setLocked(false);
		                holder.setSelectedStyle(true);
	                }else {
		                holder.setLocked(true); 

		                holder.button.setBackgroundResource(R.drawable.btn_add_local_pressed);
		                 
	                }
	                holder.mask.setVisibility(View.GONE);
                }
            }
            System.out.println("hashMap..."+hashMap);
            Log.e("xxxxx","hashMap..."+hashMap);
            Log.e("xxxxx","hashMap.get(name)..."+hashMap.get("name"));
            
            // Rows with either of these two names are always drawn locked.
            if(hashMap.get("name")!=null && (hashMap.get("name").equals("15分钟复合波") || hashMap.get("name").equals("30分钟复合波"))){
            	holder.setLocked(true);
            }

            if (selectedPositions == null){
            	//do nothing
            }else {
                if (mode != TYPE_BUILTIN) {
	                // Three positions are checked for special and local adapters, matching the
	                // three picks of randomSelect.
	                for (int i = 0; i < 3; i++) {
		                if (selectedPositions[i] == position) {
			                holder.setSelectedStyle(true);
			                holder.selected = true;

			                postMessage(MSG_ITEM_ADDED, holder);
                            Log.v("getView", "type::" + mode);
			                playAudio(hashMap);
			                selectedCount++;
		                }
	                }

	                // After three matches the picks are cleared, so scrolling back over those
	                // cells does not add and play them again.
	                if (selectedCount == 3) {
		                selectedPositions = null;
	                }
                } else {
                    // The built-in adapter uses only the first position and clears it at once; the
                    // holder becomes selectedHolder, the cover for saving.
                    if (position == selectedPositions[0]) {
                        selectedHolder = holder;
                        holder.setSelectedStyle(true);
                        holder.selected = true;

                        postMessage(MSG_ITEM_ADDED, holder);
                        Log.v("getView", "type::" + mode);
                        playAudio(hashMap);

                        selectedPositions = null;
                    }
                }
            }

            // In edit mode a row is selected and played with its saved volume when its audioId
            // equals a saved audio_id; local rows also match on localId, since a track saved
            // before upload is stored under it.
            if (isEdit) {
                Log.v("isEdit","arrayList_change.size()::"+editItems.size());
                for (int x = 0; x < editItems.size(); x++) {

                    HashMap<String, String> data = editItems.get(x);
                    // The placeholder has no audioId and is never matched.
                    if (hashMap.get("audioId") == null)
                        continue;

                    if (hashMap.get("audioId").equals(data.get
                            ("audio_id"))) {

                        holder.setSelectedStyle(true);
                        holder.selected = true;

                        // The saved volume replaces the default in the shared row map, so later
                        // saves and the seek bar use it.
                        hashMap.remove("volume");
                        hashMap.put("volume", data.get
                                ("volume"));
                        holder.setData(hashMap);
                        postMessage(MSG_ITEM_ADDED, holder);
                        Log.v("getView", "type::" + mode);
                        playAudio(hashMap);
                        if (mode == TYPE_BUILTIN) {
                            selectedHolder = holder;
                        }
                        editItems.remove(x);
                    }else{
                        if(hashMap.get("type").equals(String.valueOf(3))) {
                            String changeID = data.get
                                    ("audio_id");
                            String localID = hashMap.get("localId");
                            String audioID = hashMap.get("audioId");
                            if(localID!=null && localID.equals(changeID)){
                                holder.setSelectedStyle(true);
                                holder.selected = true;

                                hashMap.remove("volume");
                                hashMap.put("volume", data.get
                                        ("volume"));
                                holder.setData(hashMap);
                                postMessage(MSG_ITEM_ADDED, holder);
                                Log.v("getView", "type::" + mode);
                                playAudio(hashMap);
                                editItems.remove(x);
                            }else{
                                if(audioID!=null && audioID.equals(changeID)){
                                    holder.setSelectedStyle(true);
                                    holder.selected = true;

                                    hashMap.remove("volume");
                                    hashMap.put("volume", data.get
                                            ("volume"));
                                    holder.setData(hashMap);
                                    postMessage(MSG_ITEM_ADDED, holder);
                                    Log.v("getView", "type::" + mode);
                                    playAudio(hashMap);
                                    editItems.remove(x);
                                }
                            }
                        }
                    }
                }
            }

            // Keeps local cells highlighted when they redraw: a local row counts as selected when
            // a local strip icon has the same audioId or localId.
            if (selectedLayout.getChildCount() > 0) {
                if(hashMap.get("type").equals(String.valueOf(3))) {
                    Log.v("ChangeMixActivity","hashMap::"+hashMap.toString());
                    for (int i = 0; i< selectedLayout.getChildCount();i++) {
                        ImageView imageView = (ImageView) selectedLayout.getChildAt(i);
                        HashMap<String, String> stripMap = ((ItemHolder) imageView.getTag()).getData();
                        Log.v("ChangeMixActivity","hashMap2::"+stripMap.toString());
                        if(stripMap.get("type").equals(String.valueOf(3))){
                                String changeID = stripMap.get
                                        ("audioId");
                                String localID = stripMap.get("localId");


                                try {
                                String audioID = hashMap.get("audioId");
                                String localID2 = hashMap.get("localId");

                                if (audioID != null && audioID.equals(changeID)) {
                                    holder.setSelectedStyle(true);
                                    holder.selected = true;
                                } else{
                                        if (localID2 != null && localID2.equals(localID)) {
                                            holder.setSelectedStyle(true);
                                            holder.selected = true;
                                        }
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                return convertView;
		}


		}
	/**
	 * Shows a single-button dialog; ShareConfirmListener handles the positive button.
	 */
	final void showLocalAudioDialog() {

		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_localaudio);

		builder.setPositiveButton(R.string.btn_grade, new ShareConfirmListener(this));
		builder.create().show();
	}

	/**
	 * Proposes a name: the mix's own name in edit mode, else a fixed prefix plus one more than the
	 * number of saved custom mixes, e.g. 4 saved mixes give a suffix of 5.
	 */
	private void showSaveDialog() {


		String name = "";
		if(isEdit){
			name=editName;
		}else{
			DBHelper db = new DBHelper(context);
			Cursor c = db.queryAll("mix_custom",  new String[]{"name"});
			name = "混音_"+(c.getCount() + 1);
			c.close();
			db.close();
		}
		
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_savemixing);
		builder.setEditText(name);
		builder.setNegativeButton(R.string.btn_cancel, new DialogCancelListener(this));
		// SaveMixClickListener2 gets the builder so it can read the name the user typed.
		builder.setPositiveButton(R.string.btn_save, new SaveMixClickListener2(this,builder));
		builder.create().show();
	}


	/**
	 * _path is a mix name; the id of the mix_custom row with that name is looked up and passed
	 * with it to RecoveryClickListener for the overwrite.
	 */
	final void showSameNameDialog(final String _path) {
		String path = _path;
		Log.v("showSameNameDialog", "name::" + _path);
		DBHelper db = new DBHelper(context);
		Cursor lastMusic = db.queryByField("mix_custom", new String[]{"id"},
				"name", _path);
		// A row with this name is expected to exist; with none, getInt on the empty cursor throws.
		lastMusic.moveToFirst();
		final int id = lastMusic.getInt(lastMusic.getColumnIndexOrThrow("id"));
		Log.v("showSameNameDialog", "id::" + lastMusic.getInt(lastMusic.getColumnIndexOrThrow("id")));
		lastMusic.close();
		db.close();

		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_sure_covery_file);
		builder.setMessage(R.string.dialog_msg_is_covery);
		builder.setNegativeButton(R.string.btn_cancel, new DialogDismissListener2(this));
		builder.setPositiveButton(R.string.btn_ok, new RecoveryClickListener(this, id, path));
		builder.create().show();
	}


	public void showDeleteDialog(boolean isDelete, final HashMap<String, String> map, final int id) {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		// The dialog title depends on isDelete; the map and id go to DeleteMixDialogListener
		// either way.
		if (isDelete) {
			builder.setTitle(R.string.dialog_title_sure_delete_music);
		} else {
			builder.setTitle(R.string.dialog_title_unexist_audio);
		}
		builder.setNegativeButton(R.string.btn_cancel, new DialogCloseListener(this));

		builder.setPositiveButton(R.string.btn_ok, new DeleteMixDialogListener(this, map, id));
		builder.create().show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the new extras.
		setIntent(intent);
		boolean isAdd =intent.getBooleanExtra("isAdd",false);
		// The "isAdd" extra marks a return after local audio changed: the list is reloaded, then
		// strip items whose rows are gone are dropped.
		if(isAdd){
			Log.v("onNewIntent","isAdd");
			reloadLocalAudio();
			removeMissingLocal();
			localAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to the share popup.
		SharePopupWindow.getInstance(context).onActivityResultShare(requestCode, resultCode, data);
	}


	@Override
	public void finish() {
		super.finish();
		// transitionType is a field inherited from BaseActivity.
		transitionType = 2;
		// Playback stops whenever the screen finishes, not just when it is destroyed.
		stopAll();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
