/*
 * Common base for the app's activities. onCreate hides the title bar and stores this activity, its
 * Config application object and its class name. onResume and onPause report page start and end to
 * MobclickAgent in pairs. Subclasses override the empty init and setup hooks and call them from
 * their own onCreate. finish plays a transition chosen by transitionType, and helpers cover the
 * loading indicator, a reused toast, messages to messageHandler and an OK-only dialog.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	/**
	 * 过渡动画类型
	 */
	protected final static int TRANSITION_RIGHT_TO_LEFT = 1;// 由右向左过渡
	protected final static int TRANSITION_LEFT_TO_RIGHT = 2;// 由左向右过渡
	protected final static int TRANSITION_TOP_TO_BOTTOM = 3;// 由上向下过渡
	protected final static int TRANSITION_SCALE = 4;// 下一层和上一层，右侧出现或隐藏

	/**
	 * onCreate overwrites this with the runtime class's fully qualified name.
	 */
	protected String className = "CommunityFragment";
	/**
	 * Shared by showToast and showToastResource, so repeated calls update one toast instead of
	 * queuing many.
	 */
	protected Toast toast;

	public Context context;
	public Activity activity;
	public Config config;

	/**
	 * -1 matches no case in applyTransition, so the default left-to-right animation plays.
	 */
	public int transitionType = -1;
	/**
	 * Target of both sendMessage methods. Messages are dropped while it is null.
	 */
	public Handler messageHandler;
	public Handler jsonHandler;
	protected Handler mainHandler;
	public Handler handler;

	public ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any content is set, so subclasses call super.onCreate before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		activity = this;
		// The application object must be a Config, or this cast throws ClassCastException.
		config = (Config) BaseActivity.this.getApplicationContext();
		className = this.getClass().getName();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pages are tracked by the class name relative to the package, and onPause ends the same
		// page name.
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
	}

	/**
	 * 检查当前用户是否已经登录
	 */
	public boolean checkLogin() {
		boolean isLogin = false;

		// 检查是否已经保存登录用户信息
		int memberId = AppPreferences.getMemberId(context);

		// A stored member id above zero counts as logged in; zero or a negative id does not.
		if (memberId > 0) {
			isLogin = true;
		} else {
			// The login screen is started, but the caller still receives false and must stop its
			// own action.
			Intent it = new Intent(BaseActivity.this, LoginActivity.class);
			startActivity(it);
		}

		return isLogin;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		LoadingDialog.dismissProgress();
		super.onDestroy();
	}

	protected void initOptions() {

	}

	/**
	 * 初始化标题栏
	 * 
	 */
	protected void initTitle() {

	}

	/**
	 * 初始化标题栏（标题、返回键和右侧按钮）
	 */
	protected void initTitleBar() {

	}

	/**
	 * 初始化页面中控件
	 */
	protected void initViews() {

	}

	/**
	 * 初始化页面中控件（部分页面使用的名称）
	 */
	protected void initView() {
	}

	/**
	 * 查找页面中控件（部分页面使用的名称）
	 */
	protected void findViews() {
	}

	/**
	 * 绑定页面中控件（部分页面使用的名称）
	 */
	protected void bindViews() {
	}

	/**
	 * 设置控件的监听器
	 */
	protected void initListeners() {
	}

	/**
	 * 设置控件的监听器（部分页面使用的名称）
	 */
	protected void setListeners() {
	}

	/**
	 * 初始化页面所需变量
	 */
	protected void initVariables() {
	}

	/**
	 * 读取启动页面时传入的参数
	 */
	protected void loadIntentExtras() {
	}

	/**
	 * 初始化列表控件
	 */
	protected void initListView() {
	}

	/**
	 * 以下为部分页面使用的初始化步骤名称，由页面自己在onCreate中调用
	 */
	protected void initWindow() {
	}

	protected void readSettings() {
	}

	protected void initExtra() {
	}

	protected void prepare() {
	}

	protected void prepareState() {
	}

	protected void setupTitleBar() {
	}

	protected void setupViews() {
	}

	protected void setupContent() {
	}

	protected void populateViews() {
	}

	protected void refreshView() {
	}

	protected void initCallback() {
	}

	protected void createHandler() {
	}

	protected void loadData() {
	}

	/**
	 * 初始化页面所需加载数据
	 */
	protected void initData() {

	}

	/**
	 * 初始化handler
	 */
	protected void initHandler() {

		// A subclass that overrides initHandler without calling super leaves jsonHandler null.
		jsonHandler = new JsonMessageHandler(this);
	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition only takes effect when it is called right after finish, hence
		// this order.
		applyTransition();
	}

	/**
	 * 按transitionType的值执行相应的过渡动画效果。
	 */
	protected void applyTransition() {

		switch (transitionType) {
		case TRANSITION_RIGHT_TO_LEFT: // 由右向左过渡
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case TRANSITION_LEFT_TO_RIGHT: // 由左向右过渡
			overridePendingTransition(R.anim.in_lefttoright,
					R.anim.out_lefttoright);
			break;
		case TRANSITION_TOP_TO_BOTTOM: // 由上向下过渡
			overridePendingTransition(R.anim.budong, R.anim.out_toptobottom);
			break;
		case TRANSITION_SCALE: // 下一层和上一层，右侧出现或隐藏过渡
			overridePendingTransition(R.anim.budong, R.anim.out_scale_right_top);
			break;
		default:
			overridePendingTransition(R.anim.in_lefttoright,
					R.anim.out_lefttoright);
			break;
		}// end switch
	}

	/**
	 * 获取数据控制页面View
	 * 
	 * @param flag
	 *            1：显示 2：消失
	 * @param msg
	 *            信息返回参数
	 */
	public void setLoadingState(int flag, String msg) {

		// The layout must contain data_loading, no_web and lin_gif_nodata, or the chosen case
		// throws NullPointerException.
		View dataLoading = (View) findViewById(R.id.data_loading);
		TextView noWeb = (TextView) findViewById(R.id.no_web);
		LinearLayout linGifNoData = (LinearLayout) findViewById(R.id.lin_gif_nodata);
		// Flags other than 1 and 2 change nothing, and flag 1 leaves no_web as it is.
		switch (flag) {
		case 1:

			linGifNoData.setVisibility(View.VISIBLE);
			dataLoading.setVisibility(View.VISIBLE);
			Animation operatingAnim = AnimationUtils.loadAnimation(context,
					R.anim.view_rotate);
			// A linear interpolator keeps the rotation at a constant speed, with no easing at each
			// turn.
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			dataLoading.startAnimation(operatingAnim);
			break;
		case 2:
			linGifNoData.setVisibility(View.GONE);
			dataLoading.setVisibility(View.GONE);
			dataLoading.clearAnimation();
			noWeb.setVisibility(View.GONE);
			break;
		}

	}

	/**
	 * 显示toast
	 * 
	 * @param resource
	 */
	public void showToast(String resource) {
		if (toast == null) {
			toast = Toast.makeText(this, resource, Toast.LENGTH_SHORT);
		} else {
			// When the toast is reused, setText replaces the text of one that may already be
			// showing.
			toast.setText(resource);
		}
		toast.show();
	}

	/**
	 * 显示toast 可传入资源文件，自动转化成文字内容进行显示
	 * 
	 * @param resource
	 */
	public void showToastResource(int resource) {
		if (toast == null) {
			toast = Toast.makeText(this, resource, Toast.LENGTH_SHORT);
		} else {
			toast.setText(resource);
		}

		toast.show();
	}

	/**
	 * 快速显示toast
	 * 
	 * @param resource
	 */
	public void showToastQuick(int resource) {
		// Builds a new toast on every call instead of using the shared one, so repeated calls
		// queue up.
		Toast toast = Toast.makeText(this, resource, 1000);
		toast.show();
	}

	/**
	 * 显示toast
	 * 
	 * @param text
	 * @param duration
	 */
	protected void showToastWithDuration(String text,
			int duration) {

		Toast.makeText(this, text, duration).show();

	}

	/**
	 * 显示toast 可传入资源文件，自动转化成文字内容进行显示
	 * 
	 * @param id
	 * @param duration
	 */
	public void showToastResourceWithDuration(int id,
			int duration) {
		Toast.makeText(this, id, duration).show();
	}

	/**
	 * 发送Message消息
	 * 
	 * @param what
	 *            msg.what:消息编号数值
	 * @param obj
	 *            msg.obj :消息携带的内容
	 */
	public void sendMessage(int what, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = obj;
		// The log line is written even when messageHandler is null and nothing is sent.
		Log.v("sendMsg", "msg.what=" + msg.what);
		if (messageHandler != null) {
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * 发送Message消息
	 * 
	 * @param what
	 */
	public void sendMessage(int what) {
		Message msg = Message.obtain();
		msg.what = what;

		Log.v("sendMsg", "msg.what=" + msg.what);

		if (messageHandler != null) {
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * 消息对话框
	 * 
	 * @param message
	 */
	public void showMessageDialog(String message) {
		MyDialog.Builder dialog = new MyDialog.Builder(context);
		dialog.setMessage(message);
		// The OK button only dismisses the dialog.
		dialog.setPositiveButton(getString(R.string.btn_ok),
				new DismissClickListener(this));
		MyDialog dialog1 = dialog.create();
		dialog1.show();
	}

}
