/*
 * Builds the profile and membership screen around one inflated view. onCreateView runs init,
 * initView, loadView and initHandler. onResume looks up the first stored family member again,
 * rebinds and reloads the views, and calls refreshData so that ForumService replies reach
 * SettingHandler. loadView chooses between a logged-in layout, filled from AppPreferences and the
 * family record, and a logged-out layout with a login prompt. A missing avatar is fetched by
 * AvatarLoadTask, whose message 5556 makes the handler repeat the lookup and reload.
 */
package com.garberia.hypnotherapist.mix2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.bologicalradar.BologicalRadarMain;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.login.dao.FamilyDao;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.AppConfig;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.remote.ForumService;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.vip.BindQQHealthActivity;
import com.garberia.hypnotherapist.vip.GoldRechargeActivity;
import com.garberia.hypnotherapist.vip.HaveToBuyActivity;
import com.garberia.hypnotherapist.vip.MyGoldActivity;
import com.garberia.hypnotherapist.vip.MyInfoActivity;
import com.garberia.hypnotherapist.vip.MyOrderActivity;
import com.garberia.hypnotherapist.vip.MyTaskActivity;
import com.garberia.testsnore.SnoreDataAct;

import java.util.List;

/**
 * Profile and membership screen. Views are looked up in initView and filled from AppPreferences
 * and the first stored family member in loadView, and the SettingHandler refreshes them as
 * server data arrives.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The snore test and radar rows. onClick handles their ids before the login check, so both
     * open for logged-out users as well.
     */
    private LinearLayout testSnoreLayout;
    private LinearLayout testRaiderLayout;

    /**
     * Stores the host activity in the inherited activity field; loadView later casts that field to
     * Context for the network availability check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.activity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnArticleSelectedListener");
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        rootView = inflater.inflate(
                R.layout.fragment_more, container,
                false);
        // On versions above Gingerbread the thread policy becomes permitAll, which turns off
        // StrictMode's detection of disk and network access on this thread for everything that
        // runs afterwards.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The order matters: init loads the family member, initView binds the views, and
        // loadView reads both. initHandler must create the handler before refreshData hands it to
        // ForumService.
        init();
        initView();
        loadView();
        initHandler();

        return rootView;
    }

    /**
     * Runs every time the fragment returns to the foreground, so a login, logout or profile change
     * stored while another screen was shown is picked up before the server refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            familyDao = new FamilyIfcImpl(context);
            // Any exception from the DAO is printed and swallowed, and an empty or null list
            // changes nothing, so in both cases family keeps its previous value.
            families = familyDao.findAll();
            if (families != null && families.size() > 0) {
                family = families.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("SettingFragment", "onResume...");
        // Views are bound again before loadView because loadView dereferences them.
        initView();
        loadView();
        refreshData();
    }

    /**
     * Prepares the data that loadView needs: a new static AppConfig and the first stored family
     * member. When the list is empty or the lookup fails, family keeps its previous value, which
     * is null on a fresh instance.
     */
    @Override
    protected void init() {
        super.init();
        appConfig = new AppConfig();

        try {
            familyDao = new FamilyIfcImpl(context);
            families = familyDao.findAll();
            if (families != null && families.size() > 0) {
                family = families.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recycles the avatar bitmap so its pixel memory is freed with the fragment, then asks the VM
     * to collect garbage. A bitmap that is already recycled is left alone, and the field keeps
     * pointing at it.
     */
    @Override
    public void onDestroy() {
        if (avatarBitmap != null) {
            if (!avatarBitmap.isRecycled()) {
                avatarBitmap.recycle();
                avatarBitmap = null;
            }
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Needs rootView from onCreateView, since every lookup goes through it. It is also called from
     * onResume and from the handler's 5556 case, and each call looks the views up again and
     * attaches new listener objects to them.
     */
    @Override
    protected void initView() {
        super.initView();
        // Each cast assumes the view type declared in fragment_more; a different type there throws
        // ClassCastException at this point.
        avatarView = (OvalHollowImageView) rootView.findViewById(R.id.setting_iv_avatar);
        nicknameText = (TextView) rootView.findViewById(R.id.setting_tv_nickname);
        expText = (TextView) rootView.findViewById(R.id.setting_tv_exp);
        goldText = (TextView) rootView.findViewById(R.id.tv_gold);
        goldTitleText = (TextView) rootView.findViewById(R.id.tv_gold_title);
        goldContentText = (TextView) rootView.findViewById(R.id.tv_gold_content);
        taskTitleText = (TextView) rootView.findViewById(R.id.tv_task_title);
        taskContentText = (TextView) rootView.findViewById(R.id.tv_task_content);
        goldLabelText = (TextView) rootView.findViewById(R.id.tv_goldtext);
        taskImage = (ImageView) rootView.findViewById(R.id.task_img);
        goldImage = (ImageView) rootView.findViewById(R.id.gold_img);
        orderCountText = (TextView) rootView.findViewById(R.id.tv_ordercount);

        unloginText = (TextView) rootView.findViewById(R.id.setting_tv_unlogin);

        profileLayout = (RelativeLayout) rootView.findViewById(R.id.setting_ll_profile);
        shopLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_shop);
        taskLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_task);
        coinsLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_coins);
        myOrderLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_myorder);
        moreLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_more);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_info);
        haveToBuyLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_havetobuy);
        qqHealthLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_qqhealth);
        goldChargeLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_goldcharge);
        testSnoreLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_testsnore);
        testRaiderLayout = (LinearLayout) rootView.findViewById(R.id.setting_ll_testraider);

        qqHealthText = (TextView) rootView.findViewById(R.id.setting_textview_qqhealth);
        expProgress = (ProgressBar) rootView.findViewById(R.id.progress_exp);

        // Most rows share this fragment as their listener and are told apart by view id in
        // onClick; the shop and more rows get their own listener classes.
        profileLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(new GoldMallClickListener(this));
        taskLayout.setOnClickListener(this);
        coinsLayout.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        haveToBuyLayout.setOnClickListener(this);
        qqHealthLayout.setOnClickListener(this);
        goldChargeLayout.setOnClickListener(this);
        testSnoreLayout.setOnClickListener(this);
        testRaiderLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(new MoreClickListener(this));

        goldChargeImage = (ImageView) rootView.findViewById(R.id.image_mygold_charge);
    }

    /**
     * Fills the screen from AppPreferences and the current family. Every view field is used
     * without a null check, so initView must have run on the current rootView first.
     */
    @Override
    protected void loadView() {
        super.loadView();
        // When getLanguageType returns 2, the coins, order and combined shop-and-task rows are
        // hidden. Nothing in this class makes them visible again, so they stay hidden for the life
        // of the view.
        if (AppConstants.getLanguageType(context) == 2) {
            coinsLayout.setVisibility(View.GONE);
            myOrderLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.setting_ll_shopandtask).setVisibility(View.GONE);
        }
        // Login state is read again on every load, so the logged-in and logged-out branches can
        // swap between two calls.
        if (AppPreferences.isLoggedIn(context)) {
            unloginText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);

            if (family != null) {
                Log.v("test", "family.getAvatar=" + family.getAvatar());
                if (family.getAvatar() == null || family.getAvatar().equals("") || family.getAvatar().equals("null")) {

                } else {
                    String url = family.getAvatar();
                    System.out.println("family   fileName.." + url);

                }
                // The avatar value is cut down to its last path segment to form the local file
                // name: "a/b/c.jpg" splits into ["a","b","c.jpg"] and gives "c.jpg". A value
                // without a slash is used whole, and a null avatar becomes the text "null" through
                // String.valueOf.
                String fileName = String.valueOf(family.getAvatar());
                String[] str = fileName.split("/");
                if (str.length != 1) {
                    fileName = str[str.length - 1];
                }
                System.out.println("rename.." + fileName);
                // The field is reassigned from the local lookup on every load; a bitmap that is
                // found is shown, and no download is started.
                avatarBitmap = BitmapUtil.loadAvatarBitmap(context, fileName);
                if (avatarBitmap != null) {
                    Log.v("loadViewttt", "success");
                    avatarView.setImageBitmap(avatarBitmap);
                } else if (family.getAvatar() != null && !family.getAvatar().equals("")
                        && !family.getAvatar().equals("null")) {
                    // When the family has an avatar that is not cached locally, it is downloaded
                    // only if the network is available and connected. If the network is available
                    // but not connected, a toast asks the user to check the network.
                    if (NetworkUtil.isNetworkAvailable((Context) activity)) {
                        if (NetworkUtil.isNetworkConnected(context)) {
                            Log.v("loadViewttt", "false");
                            // AvatarLoadTask reports back with message 5556. Handling that message
                            // runs initView and loadView again, and that pass reassigns
                            // avatarBitmap from loadAvatarBitmap.
                            loadAvatar(family);
                        } else {
                            ToastUtil.showResource(context,
                                    R.string.checknet_login);
                        }
                    }
                }


                nicknameText.setText(family.getNickName());
                String exp = new StringBuilder(String.valueOf(AppPreferences.getExp(context))).toString();
                String gold = new StringBuilder(String.valueOf(AppPreferences.getGold(context))).toString();
                String orderCount = new StringBuilder(String.valueOf(AppPreferences.getOrderChangeCount(context))).toString();
                // The handler's 4017 case later overwrites this text and also sets the task title
                // and image.
                taskContentText.setText(AppPreferences.getTaskWrapMessage(context));
                goldLabelText.setText(context.getResources().getString(R.string.setting_mygold_login));
                // The arguments are the current exp, the bar's lower bound (getUpExp), its upper
                // bound (getNextExp) and the level number.
                updateExpBar(AppPreferences.getExp(context), AppPreferences.getUpExp(context), AppPreferences.getNextExp(context), AppPreferences.getLevel(context));
                // orderCount is parsed back from its text. A stored count of 3 shows "3" followed
                // by the setting_myordercounttext string, while 0 or a negative count clears the
                // field.
                if (Integer.valueOf(orderCount) > 0) {
                    orderCountText.setText(orderCount + context.getResources().getString(R.string.setting_myordercounttext));
                } else {
                    orderCountText.setText("");
                }
                expText.setText(exp);
                goldText.setText(gold);

            } else {
                // A logged-in user without a stored family record gets the stored values reset to
                // defaults, and the views keep whatever they showed before.
                AppPreferences.resetToDefaults(context);
            }


        } else {
            // Logged out: the login prompt replaces the info block and the avatar falls back to
            // the default photo. The task text shows the introduction, and the order count and
            // gold fields are blanked.
            unloginText.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            avatarView.setImageResource(R.drawable.default_photo);
            taskContentText.setText(R.string.setting_mywork_introduction);
            goldLabelText.setText(context.getResources().getString(R.string.setting_mygold));
            String orderCount = "";
            orderCountText.setText(orderCount);
            goldText.setText("");
        }
        Log.v("SettingFragment", "loadView::isQQLogin::" + AppPreferences.isQQLogin(context));
        // the QQ health entry is only shown to logged-in users who did not log in with QQ
        if (AppPreferences.isQQLogin(context)) {
            qqHealthLayout.setVisibility(View.GONE);
            qqHealthText.setVisibility(View.GONE);
        } else if (AppPreferences.isLoggedIn(context)) {
            qqHealthLayout.setVisibility(View.VISIBLE);
            qqHealthText.setVisibility(View.VISIBLE);
        } else {
            qqHealthLayout.setVisibility(View.GONE);
            qqHealthText.setVisibility(View.GONE);
        }

        // The red dot image on the gold-charge row follows the stored flag on every load.
        if (AppPreferences.isRedDot4GoldCharge(context)) {
            goldChargeImage.setVisibility(View.VISIBLE);
        } else {
            goldChargeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Each call replaces handler with a new SettingHandler bound to this fragment; messages
     * already sent to an earlier handler are still delivered to that one.
     */
    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new SettingHandler(this);
    }

    /**
     * Places exp inside the current level's range: the bar's max is j - i and its progress is exp
     * - i. For example, exp 150 with i 100 and j 300 gives max 200 and progress 50. The level k
     * picks the drawable named "level_lv" + k, which is shown to the right of the nickname.
     */
    void updateExpBar(int exp, int i, int j, int k) {
        int expUp = j - i;
        expProgress.setMax(expUp);
        // getIdentifier returns 0 when no drawable of that name exists; str then holds the plain
        // name and is used only for logging.
        int resId = context.getResources().getIdentifier("level_lv" + k,
                "drawable", context.getPackageName());
        String str = resId != 0 ? context.getString(resId) : "level_lv" + k;
        int currentExp = exp - i;
        expProgress.setProgress(currentExp);
        try {
            // isAdded guards getResources, which throws when the fragment is not attached to an
            // activity. A failed drawable lookup, including one for resId 0, is caught and printed
            // and leaves the nickname's drawable unchanged.
            if (this.isAdded()){
                Drawable drawable = this.getResources().getDrawable(resId);
                // setCompoundDrawables shows nothing for a drawable without bounds, so the bounds
                // are set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                nicknameText.setCompoundDrawables(null, null, drawable, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("test", "expUp::" + expUp);
        Log.d("test", "str::" + str);
        Log.d("test", "currentExp::" + currentExp);
    }

    /**
     * Loads the avatar of the given family member in the background.
     *
     * @param family the family member whose avatar is loaded
     */
    public void loadAvatar(Family family) {
        // The task writes avatarBitmap on this fragment and posts message 5556 to handler only
        // when the download returned a bitmap.
        TaskExecutor.execute(new AvatarLoadTask(this,family));
    }

    /**
     * Requests the latest data from the server to update the UI.
     */
    public void refreshData() {
        Log.d("test", "\u4ece\u670d\u52a1\u5668\u83b7\u53d6\u6570\u636e\u66f4\u65b0UI");
        ForumService forumService = new ForumService();
        // Each request reports back through handler, which is why initHandler must have run first.
        forumService.loadMyThreads(context, handler, family);
        forumService.loadHomeInfo(context, handler);
        forumService.loadUnreadMessage(context, handler);
        forumService.queryOrder(context, handler, DateUtil.getCurrentTime());
        Log.d("SettingFragment", "\u5f53\u524d\u65f6\u95f4\uff1a===" + DateUtil.getCurrentTime());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The snore and radar rows open without a login. Every other id goes through the login check:
     * when logged out, any such click opens LoginActivity, and when logged in, the id is matched
     * against the row ids below.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_ll_testsnore) {
            Intent intent = new Intent(getActivity(), SnoreDataAct.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
        } else if (v.getId() == R.id.setting_ll_testraider) {
            Intent intent = new Intent(getActivity(), BologicalRadarMain.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_righttoleft,
                    R.anim.out_righttoleft);
        } else {
            if (AppPreferences.isLoggedIn(context)) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.setting_ll_profile:
                        intent = new Intent(getActivity(), MyInfoActivity.class);
                        // family is used without a null check, so opening the profile expects a
                        // stored family member whenever the user counts as logged in.
                        intent.putExtra("FamilyID", family.getFamilyId());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    case R.id.setting_ll_task:
                        intent = new Intent(getActivity(), MyTaskActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    case R.id.setting_ll_coins:
                        intent = new Intent(getActivity(), MyGoldActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    case R.id.setting_ll_goldcharge:
                        intent = new Intent(getActivity(), GoldRechargeActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    case R.id.setting_ll_myorder:
                        intent = new Intent(getActivity(), MyOrderActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    case R.id.setting_ll_havetobuy:
                        intent = new Intent(getActivity(), HaveToBuyActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    case R.id.setting_ll_qqhealth:
                        intent = new Intent(getActivity(), BindQQHealthActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft,
                                R.anim.out_righttoleft);
                        break;
                    // Unknown ids do nothing for a logged-in user.
                    default:
                        break;
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_righttoleft,
                        R.anim.out_righttoleft);
            }

        }
    }

    /**
     * These view fields are assigned in initView and reassigned on every call to it.
     */
    private TextView unloginText;
    private RelativeLayout profileLayout;
    private LinearLayout shopLayout;
    private LinearLayout taskLayout;
    private LinearLayout coinsLayout;
    private LinearLayout myOrderLayout;
    private LinearLayout moreLayout;
    private LinearLayout infoLayout;
    private LinearLayout haveToBuyLayout;
    private LinearLayout qqHealthLayout;
    private TextView qqHealthText;
    private LinearLayout goldChargeLayout;


    private ImageView goldChargeImage;

    private ProgressBar expProgress;
    /**
     * The package-private views are written by SettingHandler when updates arrive.
     */
    TextView expText;
    private OvalHollowImageView avatarView;
    TextView nicknameText;

    TextView goldText;
    TextView goldTitleText;
    TextView goldContentText;
    TextView taskTitleText;
    TextView taskContentText;
    ImageView taskImage;
    ImageView goldImage;
    private TextView goldLabelText;
    TextView orderCountText;

    /**
     * Inflated from fragment_more in onCreateView and used as the root for all view lookups.
     */
    private View rootView;

    /**
     * Static, so this field is shared by all instances and is replaced on each init.
     */
    public static AppConfig appConfig;
    /**
     * These three fields are also rewritten by SettingHandler when it handles 5556. family is set
     * to the first entry whenever a lookup returns a non-empty list.
     */
    List<Family> families;
    FamilyDao familyDao;
    Family family;

    /**
     * Assigned by loadView and by AvatarLoadTask, and recycled in onDestroy.
     */
    Bitmap avatarBitmap;

}
