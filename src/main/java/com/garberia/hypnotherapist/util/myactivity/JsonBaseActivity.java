/*
 * Base for screens that load JSON data into a paged BaseListView. It adds the list and adapter,
 * page counters, views for the loading and error states switched by showLoadState, and image
 * options cached in memory and on disk. On each resume a PauseOnScrollListener goes on the list,
 * so the image loader pauses according to pauseOnScroll and pauseOnFling. Both flags survive state
 * saving. Subclasses assign listView before onResume and call initViews after setContentView, so
 * that the state views exist.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;

/**
 * Json缓冲Activity基类
 * 
 * 
 */
public class JsonBaseActivity<T> extends BaseActivity implements View.OnClickListener {

	/* JSON listView 专用控件及变量 */

	public BaseListAdapter listAdapter;
	public BaseListView<T> listView;

	/**
	 * Created by initHandler in place of BaseActivity's jsonHandler.
	 */
	public Handler callback;
	protected TextView errorDescribe;
	protected TextView errorDescribeDetail;
	protected LinearLayout emptyErrorLayout;
	protected View owlsCryView;
	protected ProgressBar loadingBar;

	protected static final String KEY_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
	protected static final String KEY_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";

	public DisplayImageOptions imageOptions;
	protected String reloadHint = "请下拉重新加载";
	/**
	 * With these defaults, images keep loading during slow scrolls and pause only while the list
	 * flings.
	 */
	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	protected BbsServiceJsonUtil dataHelper = new BbsServiceJsonUtil();

	/**
	 * initList resets pageIndex and itemCount to zero, but it leaves page unchanged.
	 */
	public int pageIndex = 0;
	public int page = 0;
	public int itemCount = 0;

	protected String requestUrl = null;
	protected String requestParams = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// These defaults equal the field defaults, so a bundle without the keys leaves the
		// behaviour unchanged.
		pauseOnScroll = savedInstanceState.getBoolean(KEY_PAUSE_ON_SCROLL,
				false);
		pauseOnFling = savedInstanceState.getBoolean(KEY_PAUSE_ON_FLING, true);
	}

	@Override
	protected void initOptions() {
		// 初始化图片显示选项
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.build();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Applied again on each resume, so a listView assigned later gets the listener on the next
		// resume. A null list is skipped.
		applyScrollListener();
	}

	private void applyScrollListener() {
		if (listView != null) {
			listView.setOnScrollListener(new PauseOnScrollListener(imageLoader,
					pauseOnScroll, pauseOnFling));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_PAUSE_ON_SCROLL, pauseOnScroll);
		outState.putBoolean(KEY_PAUSE_ON_FLING, pauseOnFling);
	}

	protected void initTitleBar() {
		// super.initTitle always runs BaseActivity's empty version, not a subclass override.
		// title_line must exist in the layout, or the next line throws NullPointerException.
		super.initTitle();

		View title_lineView = this.findViewById(R.id.title_line);
		title_lineView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initViews() {
		super.initViews();

		errorDescribe = (TextView) this.findViewById(R.id.error_describe);
		errorDescribeDetail = (TextView) this.findViewById(R.id.error_describe2);
		emptyErrorLayout = (LinearLayout) this.findViewById(R.id.empty_json_error);
		owlsCryView = this.findViewById(R.id.owls_cry);
		loadingBar = (ProgressBar) this.findViewById(R.id.loading);

		// The screen starts in the loading state, with the progress bar shown and the error texts
		// and owl view hidden.
		this.showLoadState(1, null, null);
	}

	/**
	 * 设置错误状态及空白区域附加内容 flag (flag=0时表示显示实际数据) flag=1时显示logo，等待数据返回 flag=2时显示失败状态页面
	 * msg 显示在error_describe中的描述(为空表示没有) errorMsg 显示在error_describe2中的描述(为空表示没有)
	 */
	public void showLoadState(int flag, String msg, String errorMsg) {

		// Nothing happens until initViews has found all five views, so calls made before it, or on
		// layouts that lack them, are ignored.
		if (emptyErrorLayout == null || loadingBar == null ||

		errorDescribe == null || errorDescribeDetail == null ||

		owlsCryView == null)
			return;

		switch (flag) {
		case 0:
			emptyErrorLayout.setVisibility(View.GONE);

			break;
		case 1:
			emptyErrorLayout.setVisibility(View.VISIBLE);

			loadingBar.setVisibility(View.VISIBLE);

			errorDescribe.setVisibility(View.GONE);
			errorDescribeDetail.setVisibility(View.GONE);
			owlsCryView.setVisibility(View.GONE);

			break;
		case 2:

			// Makes the error area clickable with this activity's onClick, which subclasses
			// override to react, for example by reloading.
			emptyErrorLayout.setOnClickListener(this);

			emptyErrorLayout.setVisibility(View.VISIBLE);

			owlsCryView.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);

			// A null text hides its view, while an empty string still shows it.
			if (msg != null) {
				errorDescribe.setText(msg);
				errorDescribe.setVisibility(View.VISIBLE);
			} else {
				errorDescribe.setVisibility(View.GONE);
			}

			if (errorMsg != null) {

				errorDescribeDetail.setText(errorMsg);
				errorDescribeDetail.setVisibility(View.VISIBLE);
			} else {

				errorDescribeDetail.setVisibility(View.GONE);
			}

			break;

		// Other flag values leave the views unchanged.
		default:
			break;
		}

	}

	/**
	 * 初始化Json接口需要的 handler
	 */
	@Override
	protected void initHandler() {
		// BaseActivity.initHandler is not called here, so jsonHandler stays null.
		callback = new JsonActivityMessageHandler(this);

	}

	/**
	 * 列表加载前从第一页开始
	 */
	protected void initList() {
		// Resets paging so that the next load starts from the first page.
		pageIndex = 0;
		itemCount = 0;
	}

	/**
	 * 控件响应处理
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * 创建弹跳效果视图动画
	 * 
	 * @param target
	 */
	protected ScaleAnimation createBounceAnimation(final TextView target) {
		// The first step scales from 80% to 90% around the view's centre, and an overshoot tension
		// of 20 makes it spring well past that size.
		ScaleAnimation anim = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(300);
		anim.setStartOffset(100); // time before starting
		// fillAfter keeps the end scale instead of snapping back when the step ends.
		anim.setFillAfter(true);
		anim.setInterpolator(new OvershootInterpolator(20.f));

		// second step
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(200);
		scaleAnimation.setStartOffset(100);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new OvershootInterpolator(4.f));

		// The second step and the target are handed to BounceAnimationListener. anim is returned
		// unstarted, and the caller starts it on a view.
		anim.setAnimationListener(new BounceAnimationListener(this,
				target, scaleAnimation));

		return anim;
	}
}
