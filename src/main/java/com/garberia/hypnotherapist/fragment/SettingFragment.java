/*
 * Shows the member screen: avatar, nickname, level badge and experience bar, gold, task and shop
 * summaries and a pending-order count, with rows that open member activities. onCreateView
 * inflates the layout and runs init, initView, loadView and initHandler in that order. onResume
 * re-reads the first family record, rebinds the views, redraws them from shared preferences and
 * calls loadData, which hands the handler to each server request. The handler redraws parts of the
 * screen on codes 4015 to 4018 from stored preferences, and 5556 reloads the family and redraws
 * everything; the family, bitMap and view fields are the state these paths share.
 */
package com.garberia.hypnotherapist.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.login.dao.FamilyIfc;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.config.cc;
import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.json.JsonAnalyzeUtil;
import com.garberia.hypnotherapist.util.json.LoadServiceJsonUtil;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.vip.BindQQHealthActivity;
import com.garberia.hypnotherapist.vip.GoldMallActivity;
import com.garberia.hypnotherapist.vip.GoldRechargeActivity;
import com.garberia.hypnotherapist.vip.HaveToBuyActivity;
import com.garberia.hypnotherapist.vip.MoreMainActivitiy;
import com.garberia.hypnotherapist.vip.MyGoldActivity;
import com.garberia.hypnotherapist.vip.MyInfoActivity;
import com.garberia.hypnotherapist.vip.MyOrderActivity;
import com.garberia.hypnotherapist.vip.MyTaskActivity;

import java.util.List;

/**
 * Serves as the click listener for the login-gated rows; the shop and more rows get their own
 * anonymous listeners in initView instead.
 */
public class SettingFragment extends BaseFragment implements
		View.OnClickListener {

	private RelativeLayout ll_profile;
	private LinearLayout ll_info, ll_qqhealth, ll_shop, ll_mytask,
			ll_coinsRecord, ll_myOrder, ll_haveTobuy, ll_more, ll_goldcharge;
	private TextView tv_unlogin, tv_nickname, tv_exp, tv_gold, tv_gold_title,
			tv_gold_content, tv_task_title, tv_task_content, tv_ordercount,
			tv_goldtext;
	private TextView tv_line_qqhealth;
	private OvalHollowImageView iv_avatar;
	private View view;

	/**
	 * Static, so one instance is shared by every SettingFragment and replaced each time init runs.
	 */
	public static cc mConfig;
	
	private ProgressBar progress_exp;

	private FamilyIfc ifc;
	private List<Family> familys;
	/**
	 * Only the first record of the family table is used; it stays null when the table is empty or
	 * the lookup throws, and loadView then clears stored preferences instead of drawing the
	 * profile.
	 */
	private Family family;
	/**
	 * Badge on the gold-recharge row, shown or hidden by loadView from the stored red-dot flag.
	 */
	private ImageView redDot;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Kept in the inherited field because loadView passes the activity to
			// CheckNetwork.checkNetwork.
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
		view = inflater.inflate(R.layout.fragment_more, container, false);

		// Lifts every StrictMode thread check on the calling thread for API levels above
		// GINGERBREAD, so disk or network work done on the UI thread raises no StrictMode penalty.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// init must load the family before loadView reads it, and initView must bind the view
		// fields before loadView writes into them.
		this.init();
		initView();
		loadView();
		initHandler();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Repeats init's lookup on each resume so records changed while the screen was hidden
			// are shown; if the table is now empty, the previously loaded family stays in place.
			ifc = new FamilyIfcImpl(context);
			familys = ifc.findAll();
			if (familys != null && familys.size() > 0) {
				family = familys.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("SettingFragment", "onResume...");
		// initView runs again before loadView, so the view fields are re-found and the listeners
		// set again on every resume; loadData comes last and starts the server refresh.
		this.initView();
		this.loadView();
		this.loadData();

	};

	@Override
	protected void init() {
		super.init();
		mConfig = new cc();
		try {
			ifc = new FamilyIfcImpl(context);
			familys = ifc.findAll();
			if (familys != null && familys.size() > 0) {
				family = familys.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Frees the avatar bitmap held by this fragment and drops the reference so it is not
		// recycled twice.
		if (bitMap != null && !bitMap.isRecycled()) {
			bitMap.recycle();
			bitMap = null;
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void initView() {
		super.initView();
		iv_avatar = (OvalHollowImageView) view
				.findViewById(R.id.setting_iv_avatar);
		tv_nickname = (TextView) view.findViewById(R.id.setting_tv_nickname);
		tv_exp = (TextView) view.findViewById(R.id.setting_tv_exp);
		tv_gold = (TextView) view.findViewById(R.id.tv_gold);
		tv_gold_title = (TextView) view.findViewById(R.id.tv_gold_title);
		tv_gold_content = (TextView) view.findViewById(R.id.tv_gold_content);
		tv_task_title = (TextView) view.findViewById(R.id.tv_task_title);
		tv_task_content = (TextView) view.findViewById(R.id.tv_task_content);

		tv_goldtext = (TextView) view.findViewById(R.id.tv_goldtext);

		task_img = (ImageView) view.findViewById(R.id.task_img);
		gold_img = (ImageView) view.findViewById(R.id.gold_img);

		tv_ordercount = (TextView) view.findViewById(R.id.tv_ordercount);

		tv_unlogin = (TextView) view.findViewById(R.id.setting_tv_unlogin);
		ll_profile = (RelativeLayout) view.findViewById(R.id.setting_ll_profile);
		ll_shop = (LinearLayout) view.findViewById(R.id.setting_ll_shop);
		ll_mytask = (LinearLayout) view.findViewById(R.id.setting_ll_task);
		ll_coinsRecord = (LinearLayout) view.findViewById(R.id.setting_ll_coins);
		ll_myOrder = (LinearLayout) view.findViewById(R.id.setting_ll_myorder);
		ll_more = (LinearLayout) view.findViewById(R.id.setting_ll_more);

		ll_info = (LinearLayout) view.findViewById(R.id.setting_ll_info);
		ll_haveTobuy = (LinearLayout) view
				.findViewById(R.id.setting_ll_havetobuy);
		ll_qqhealth = (LinearLayout) view
				.findViewById(R.id.setting_ll_qqhealth);
		ll_goldcharge = (LinearLayout) view
				.findViewById(R.id.setting_ll_goldcharge);
		tv_line_qqhealth = (TextView) view
				.findViewById(R.id.setting_textview_qqhealth);
		progress_exp = (ProgressBar) view.findViewById(R.id.progress_exp);

		ll_profile.setOnClickListener(this);
		// This listener does not go through onClick, so the gold mall opens whether or not the
		// user is logged in.
		ll_shop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				Intent intent = new Intent(getActivity(),
						GoldMallActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);

			}
		});
		ll_mytask.setOnClickListener(this);
		ll_coinsRecord.setOnClickListener(this);
		ll_myOrder.setOnClickListener(this);
		ll_haveTobuy.setOnClickListener(this);
		ll_qqhealth.setOnClickListener(this);
		ll_goldcharge.setOnClickListener(this);

		// Like the shop row, the more row opens without the login check.
		ll_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(android.view.View v) {
				Intent intent = new Intent(getActivity(),
						MoreMainActivitiy.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);

			}
		});
		
		redDot = (ImageView) view.findViewById(R.id.image_mygold_charge);
	}

	@Override
	protected void loadView() {
		super.loadView();
		// Language code 2 hides the coins row, the orders row and the whole shop-and-task block.
		if (Constant.getLanguage(context) == 2) {
			ll_coinsRecord.setVisibility(View.GONE);
			ll_myOrder.setVisibility(View.GONE);
			view.findViewById(R.id.setting_ll_shopandtask).setVisibility(
					View.GONE);
		}
		// Logged-in branch: hides the login prompt and fills the profile from the family record
		// and stored preferences.
		if (SharedPreferencesUtil.isLoginIn(context)) {
			tv_unlogin.setVisibility(View.GONE);
			ll_info.setVisibility(View.VISIBLE);

			/** **************先找家庭表是否存在数据***************** */
			if (family != null) {
				Log.v("test", "family.getAvatar=" + family.getAvatar());
				Log.v("test", "length=" + (family.getAvatar() == null ? 0 : family.getAvatar().length()));
				/** **************图像***************** */
				String rename = "";
				String fileName;
				// The avatar is used only when it is non-null, non-empty and not the literal text
				// "null"; otherwise the avatar view keeps whatever image it already shows.
				if (family.getAvatar() != null
						&& !family.getAvatar().equals("")
						&& !family.getAvatar().equals("null")) {
					fileName = family.getAvatar();
					System.out.println("family   fileName.." + fileName);
				// fileName is taken from getAvatar() only when the check above passes. Only the
				// last path segment is kept as the cache name, so
				// "a/b/c.png" becomes "c.png", and a value with no slash is used whole.
				fileName = family.getAvatar();
				String[] samImg = fileName.split("/");
				if (samImg.length == 1) {
					rename = fileName;
				} else {
					rename = samImg[samImg.length - 1];
				}
				System.out.println("rename.." + rename);
				// On a cache miss the avatar is downloaded in the background only when both
				// network checks pass; if the second check fails a toast asks the user to check
				// the network, and if the first fails nothing happens.
				bitMap = BitmapUtil.getAvatarBitmap(context, rename);
				if (bitMap != null) {
					Log.v("loadViewttt", "success");
					iv_avatar.setImageBitmap(bitMap);
				} else if (CheckNetwork.checkNetwork(activity)) {
					if (CheckNetwork.isNetworkAvailable(context)) {
						Log.v("loadViewttt", "false");
						this.loadAva(family);
					} else {
						ToastUtil.show(context, R.string.checknet_login);
					}

				}
				}
				tv_nickname.setText(family.getName());
				/** **************图像***************** */
				/** *********用户信息********* */
				String exp = SharedPreferencesUtil.getExp(context) + "";
				String gold = SharedPreferencesUtil.getGold(context) + "";
				String orderChangeCount = SharedPreferencesUtil.getOrderChangeCount(context)+"";
				
				tv_task_content.setText(SharedPreferencesUtil
						.getTaskWrapMessage(context));
				tv_goldtext.setText(context.getResources().getString(
						R.string.setting_mygold_login));
				//当前经验值(左)，当前级别经验最大值(右)，下级别经验值(左),当前级别(右)
				this.setExp(SharedPreferencesUtil.getExp(context),
						SharedPreferencesUtil.getUpExp(context),
						SharedPreferencesUtil.getNextExp(context),
						SharedPreferencesUtil.getLevel(context));
				// A count of 3 shows "3" followed by the order-count text; zero or a negative
				// count leaves the label empty.
				if(Integer.valueOf(orderChangeCount)>0){
					tv_ordercount.setText(orderChangeCount+context.getResources().getString(R.string.setting_myordercounttext));
				}else{
					tv_ordercount.setText("");
				}
				
				tv_exp.setText(exp);
				tv_gold.setText(gold);
				
			} else {
				// Logged in but no family record: the stored preferences are cleared and the
				// profile fields are not filled.
				SharedPreferencesUtil.cleanSP(context);
			}
		} else {
			// Logged-out defaults: login prompt, default photo, introductory task text and empty
			// gold and order labels.
			tv_unlogin.setVisibility(View.VISIBLE);
			ll_info.setVisibility(View.GONE);
			iv_avatar.setImageResource(R.drawable.default_photo);
			tv_task_content.setText(R.string.setting_mywork_introduction);
			tv_goldtext.setText(context.getResources().getString(
					R.string.setting_mygold));
			tv_ordercount.setText("");
			tv_gold.setText("");
		}
		// 判断是否为qq登陆的
		Log.v("SettingFragment",
				"loadView::isQQLogin::"
						+ SharedPreferencesUtil.getQQLogin(context));
		// The QQ health row and its divider show only for a user who is logged in and did not log
		// in through QQ.
		if (SharedPreferencesUtil.getQQLogin(context)) {
			ll_qqhealth.setVisibility(View.GONE);
			tv_line_qqhealth.setVisibility(View.GONE);
		} else {
			if (SharedPreferencesUtil.isLoginIn(context)) {
				ll_qqhealth.setVisibility(View.VISIBLE);
				tv_line_qqhealth.setVisibility(View.VISIBLE);
			} else {
				ll_qqhealth.setVisibility(View.GONE);
				tv_line_qqhealth.setVisibility(View.GONE);
			}
		}
		
		if (SharedPreferencesUtil.getRedDot4GoldCharge(context)) {
			redDot.setVisibility(View.VISIBLE);
		} else {
			redDot.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		// Created without a Looper, the handler binds to the thread that calls initHandler, here
		// the UI thread, so messages sent from loadAva's background thread are handled where views
		// may be changed.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// Member refresh: nickname comes from preferences here, not from the family
				// record, and the level bar is redrawn with the same four stored values as in
				// loadView.
				case 4015:
					Log.d("SettingFragment", "刷新会员信息");
					String exp = SharedPreferencesUtil.getExp(context) + "";
					String gold = SharedPreferencesUtil.getGold(context) + "";

					tv_exp.setText(exp);
					tv_nickname.setText(SharedPreferencesUtil
							.getUserName(context));
					tv_gold.setText(gold);
					//当前经验值(左)，当前级别经验最大值(右)，下级别经验值(左),当前级别(右)
					setExp(SharedPreferencesUtil.getExp(context),
							SharedPreferencesUtil.getUpExp(context),
							SharedPreferencesUtil.getNextExp(context),
							SharedPreferencesUtil.getLevel(context));

					break;

				// Shop refresh sets the title and text from preferences and passes the stored
				// image reference, gold_img and R.drawable.shop to DownPhotoUtil.isExistPic.
				case 4016:
					Log.d("SettingFragment", "刷新商城信息");
					tv_gold_title.setText(SharedPreferencesUtil
							.getShopWrapTitle(context));
					tv_gold_content.setText(SharedPreferencesUtil
							.getShopWrapMessage(context));

					DownPhotoUtil.isExistPic(context,
							SharedPreferencesUtil.getShopWrapImg(context),
							gold_img, R.drawable.shop);
					break;

				// Task refresh mirrors the shop case with the task preferences, task_img and
				// R.drawable.task.
				case 4017:
					Log.d("SettingFragment", "刷新任务信息");

				
					tv_task_title.setText(SharedPreferencesUtil
							.getTaskWrapTitle(context));
					tv_task_content.setText(SharedPreferencesUtil
							.getTaskWrapMessage(context));

					DownPhotoUtil.isExistPic(context,
							SharedPreferencesUtil.getTaskWrapImg(context),
							task_img, R.drawable.task);
					break;
				case 4018:
					Log.d("SettingFragment", "刷新订单信息");
					String orderChangeCount = SharedPreferencesUtil.getOrderChangeCount(context)+"";
					// Same order-count rule as in loadView: only a count above zero is shown.
					if(Integer.valueOf(orderChangeCount)>0){
						tv_ordercount.setText(orderChangeCount+context.getResources().getString(R.string.setting_myordercounttext));
					}else{
						tv_ordercount.setText("");
					}
					break;
				//更新头像
				case 5556:
					// Sent by loadAva after a successful download; the family is reloaded, then
					// initView and loadView run again so the avatar lookup repeats with the new
					// data.
					try {
						ifc = new FamilyIfcImpl(context);
						familys = ifc.findAll();
						if (familys != null && familys.size() > 0) {
							family = familys.get(0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					initView();
					loadView();
					break;
				}
			}
		};
	}


	/**
	 * 设置经验条
	 * 
	 * @param nowExp
	 *            当前经验值(左)
	 * @param upexp
	 *            当前级别经验最大值(右)
	 * @param nextexp
	 *            下级别经验值(左)
	 * @param level
	 *            当前级别(右)
	 */
	private void setExp(int nowExp, int upexp, int nextexp, int level) {
		// Both values are measured from the current level's start: with upexp 100, nextexp 250 and
		// nowExp 180, the bar gets max 150 and progress 80.
		int expUp = nextexp - upexp;//获得当前级别总经验
		progress_exp.setMax(expUp);
		String str = "level_lv" + level;
		// The level badge is looked up by name, so level 3 needs a drawable called level_lv3. When
		// no such resource exists, getIdentifier returns 0 and the name itself is logged instead.
		int resId = context.getResources().getIdentifier(str, "drawable",
				context.getPackageName());
		String levelName = resId != 0 ? context.getString(resId) : str;
		int currentExp = nowExp - upexp;//获得剩余经验
		progress_exp.setProgress(currentExp);
		try {
			// isAdded guards getResources, which throws on a fragment that is not attached; when
			// resId is 0, getDrawable throws instead and the catch leaves the nickname without a
			// badge.
			if (isAdded()) {
				Drawable drawable_indefinite = getResources().getDrawable(resId);
				// setCompoundDrawables does not size the drawable itself, so bounds are set to its
				// minimum size first or the badge would not be drawn.
				drawable_indefinite.setBounds(0, 0,
						drawable_indefinite.getMinimumWidth(),
						drawable_indefinite.getMinimumHeight());
				tv_nickname.setCompoundDrawables(null, null, drawable_indefinite, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("test", "expUp::" + expUp);
		Log.d("test", "str::" + levelName);
		Log.d("test", "currentExp::" + currentExp);
	}

	/** *****图片 */
	private Bitmap bitMap;

	private ImageView task_img;

	private ImageView gold_img;

	/**
	 * 在后台线程下载头像，成功后通知界面刷新
	 */
	public void loadAva(final Family family) {
		// Runs off the UI thread and writes the shared bitMap field there; on success the 5556
		// message moves the redraw back to the handler's thread, and a failed download only logs
		// without retrying.
		MyThread.startNewThread(new Runnable() {
			@Override
			public void run() {
				if (family != null) {
					// 从服务器上下载
					bitMap = new DownPhotoUtil().downloadPhotoAva(
							config.getMemberId(), family.getAvatar());
					if (bitMap != null) {
						Log.v("loadAva", "hhh");
						JsonAnalyzeUtil.sendMsg(handler, 5556, null);
					} else {
						Log.v("loadAva", "xxx");
					}
				}
			}
		});

	}

	/**
	 * Each request receives the handler; the member request also gets the current family, and the
	 * order-count request gets the current time from MyDateUtil.
	 */
	public void loadData() {
		Log.d("test", "从服务器获取数据更新UI");
		LoadServiceJsonUtil loddServ = new LoadServiceJsonUtil();
		loddServ.getMemberInfo(context, handler, family);//更新用户基本信息
		loddServ.getShopWrapInfo(context, handler);//商城基本信息
		loddServ.getTaskWrapInfo(context, handler);//任务基本信息
		loddServ.getOrderChangeCount(context, handler, MyDateUtil.getCurrentTime());//订单信息得到
		Log.d("SettingFragment", "当前时间：===" + MyDateUtil.getCurrentTime());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only delegates: every screen opened here is started with startActivity, so no result is
		// requested.
		super.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onClick(View v) {
		// Every row routed here requires a login; otherwise any tap opens LoginActivity instead.
		if (SharedPreferencesUtil.isLoginIn(context)) {
			switch (v.getId()) {
			case R.id.setting_ll_profile:
				// 进入个人档案
				Intent intent = new Intent(getActivity(),
						MyInfoActivity.class);
				// The profile screen receives the current family's id under the extra key
				// "FamilyID".
				intent.putExtra("FamilyID", family.getId());// 个人档案
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.setting_ll_task:
				// 我的任务
				intent = new Intent(getActivity(),
						MyTaskActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.setting_ll_coins:
				// 我的金币
				intent = new Intent(getActivity(),
						MyGoldActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.setting_ll_goldcharge:
				// 我的金币充值
				intent = new Intent(getActivity(),
						GoldRechargeActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.setting_ll_myorder:
				// 我的订单
				intent = new Intent(getActivity(),
						MyOrderActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.setting_ll_havetobuy:
				// 我的开通
				intent = new Intent(getActivity(),
						HaveToBuyActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			case R.id.setting_ll_qqhealth:
				intent = new Intent(getActivity(),
						BindQQHealthActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(
						R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
			default:
				break;
			}
		} else {
			// 登陆
			Intent intent = new Intent(getActivity(),
					LoginActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(
					R.anim.in_righttoleft, R.anim.out_righttoleft);
		}
	}
}
