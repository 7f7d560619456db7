/*
 * Builds the forum tab: an auto-advancing banner pager of ad images with title text and dot
 * indicators, above a list of recommended forum sections that open their own screens. On creation
 * it shows cached JSON from shared preferences or built-in defaults. On each resume it requests
 * fresh home data, and the handler's message 6005 swaps in the new lists and starts an image pass.
 * Ad images and then recommendation images are checked or downloaded one at a time into a fixed
 * external-storage folder, with the static counters tempI and tempY tracking progress. Finishing
 * the ads sends 1000001, which rebuilds the banner and starts the recommendation pass, whose end
 * sends 1000002 to refresh the list.
 */
package com.garberia.hypnotherapist.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.BannerAdapter;
import com.garberia.hypnotherapist.adapter.ForumFragmentAdapter;
import com.garberia.hypnotherapist.fourm.ForumThreadDetailActivity;
import com.garberia.hypnotherapist.fourm.HuaShanForumActivity;
import com.garberia.hypnotherapist.fourm.IrrigationFourmActivity;
import com.garberia.hypnotherapist.fourm.MessageListActivity;
import com.garberia.hypnotherapist.fourm.MixIslandForumActivity;
import com.garberia.hypnotherapist.fourm.SleepWellSecretForumActivity;
import com.garberia.hypnotherapist.fourm.entity.BBSHomeADInfoDTO;
import com.garberia.hypnotherapist.fourm.entity.BBSHomeRecommendInfoDTO;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dowmmusic.entity.Statedownload;
import com.garberia.hypnotherapist.util.json.LoadBBSServiceJsonUtil;
import com.garberia.hypnotherapist.util.json.ReErrorCode;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.vip.ComWebActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the message entry; list items, banner pages and the pager
 * each get their own listeners in initView and loadView.
 */
public class ForumFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private RelativeLayout message;
	private ImageView reddot;
	private LinearLayout ll_dot_container;
	private TextView banner_title;
	private ViewPager banner_viewGroup;
	/**
	 * Rebuilt by loadView with one entry per ad; index i of banner_point (dots), banner (pager
	 * pages) and banner_titles always describe the same ad.
	 */
	private ImageView[] banner_point;
	private ImageView[] banner;
	private BannerAdapter bannerAdapter;
	/** 广告图片下载进度下标 */
	private static int tempI = 0;

	private ListView listView;

	/** 滑动切换广告栏标题 */
	private String banner_titles[];
	/** 换广告栏--当前位置 */
	private int mNow = 0;
	/**
	 * Count of ads last loaded. It is the modulus for auto-advance in message 5000 and the loop
	 * bound in setBannerByIndex, so a value of zero stops the auto-advance.
	 */
	private int bannerSize;
	private ForumFragmentAdapter forumFragmentAdapter;
	/** bbs 论坛广告位列表 */
	private List<BBSHomeADInfoDTO> bbsHomeADInfoDTOs = new ArrayList<BBSHomeADInfoDTO>();
	/** 论坛推荐Model的列表 */
	private List<BBSHomeRecommendInfoDTO> bbsRecommendInfoDTOs = new ArrayList<BBSHomeRecommendInfoDTO>();
	/** FixedSpeedScroller */
	private FixedSpeedScroller mScroller;
	/**
	 * Exists only between onResume and onPause; onPause cancels it and sets it to null, and the
	 * next onResume creates a new one.
	 */
	private Timer timer;
	private Handler handler_BBSUnread;
	private LoadBBSServiceJsonUtil loadbbs;
	/**
	 * True while the pager is in scroll state 1 (dragging), so the timer skips its tick instead of
	 * moving the page under the user's finger.
	 */
	private boolean isTouch = false;
	/** 推荐图片下载进度下标 */
	private static int tempY = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_forum, null);
		// Order matters: loadOfflineList uses both adapters created in initView, and cached data
		// runs loadView, whose image pass reports to the handler created in initHandler.
		initHandler();
		initView();
		init();
		loadOfflineList();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requests fresh data every time the tab resumes, not only on first creation.
		loadData();
		// A daemon timer, so its thread does not keep the process alive.
		timer = new Timer(true);
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// The task runs on the timer's thread, so it only posts message 5000 and the
				// handler changes the page on the main thread.
				if (!isTouch) {
					Message message = new Message();
					message.what = 5000;
					handler.sendMessage(message);
				}
			}
		};
		// First tick after 5 s, then one every 5 s.
		timer.schedule(task, 5000, 5000);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Assumes onResume ran first, since the timer is only created there.
		timer.cancel();
		timer = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				Log.d("muk", "msg.what::" + msg.what);
				switch (msg.what) {
				// Codes 2000 and 3001 only fall back to the cached or default data.
				case 2000:
					loadOfflineList();
					break;
				case 3001:
					loadOfflineList();
					break;
				case 5000:
					// mNow grows on every tick and the modulo maps it onto a page. For example,
					// with bannerSize 3 and mNow 4 the pager moves to page 1, animated.
					mNow++;
					if (bannerSize != 0) {
						banner_viewGroup.setCurrentItem((mNow % bannerSize),
								true);
					}
					break;
				// Replaces both list references with those in the reply map. downADPic runs even
				// when msg.obj is null and then works on the lists already held.
				case 6005:
					// 加载 广告栏数据，论坛推荐数据
					if (msg.obj != null) {
						HashMap<String, Object> result = new HashMap<String, Object>();
						result = (HashMap<String, Object>) msg.obj;
						bbsHomeADInfoDTOs = (List<BBSHomeADInfoDTO>) result
								.get("bbsHomeADInfoDTOs");
						bbsRecommendInfoDTOs = (List<BBSHomeRecommendInfoDTO>) result
								.get("bbsHomeRecommendInfoDTOs");
					}
					downADPic();
					break;
				// All ad images are present: reset the counter and rebuild the banner, which also
				// starts the recommendation image pass.
				case 1000001:
					tempI = 0;
					Log.d("DownPhotoUtil", "继续往下走：：1000001：");
					loadView();
					break;
					
				// All recommendation images are present: reset the counter and hand the current
				// list to the list adapter.
				case 1000002:
					tempY = 0;
					Log.d("DownPhotoUtil", "继续往下走：：1000002：");
					forumFragmentAdapter.Update(bbsRecommendInfoDTOs, true);
					
					break;
				// Any other code is treated as an error: the offline data is shown again and
				// ReErrorCode turns the code, with msg.obj as detail text, into a toast.
				default:
					loadOfflineList();
					String errmsg = null;
					if (msg.obj != null) {
						errmsg = String.valueOf(msg.obj);
					}
					String errStr = ReErrorCode.reString(context, msg.what,
							errmsg);
					ToastUtil.show(context, errStr);
					break;
				}
			}

		};
		// Receives replies to checkUnreadMessage. Code 6006 hides the red dot because it always
		// passes false, 3001 is ignored, and other codes show an error toast.
		handler_BBSUnread = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				switch (msg.what) {
				case 6006:
					boolean unread_message = false;
					isShowRedPoint(unread_message);
					break;
				case 3001:
					break;
				default:
					String errmsg = null;
					if (msg.obj != null) {
						errmsg = String.valueOf(msg.obj);
					}
					String errStr = ReErrorCode.reString(context, msg.what,
							errmsg);
					ToastUtil.show(context, errStr);
					break;
				}
			}
		};
	}

	/**
	 * Page-switch animation time in milliseconds, applied to the replacement scroller in initView.
	 */
	private int mMyDuration = 600;

	@Override
	protected void initView() {
		message = (RelativeLayout) rootView.findViewById(R.id.fragment_forum_msg);
		reddot = (ImageView) rootView.findViewById(R.id.fragment_forum_msg_reddot);
		banner_title = (TextView) rootView.findViewById(R.id.fragment_forum_banner_title);
		ll_dot_container = (LinearLayout) rootView.findViewById(R.id.forum_fragment_ll_dot_container);
		banner_viewGroup = (ViewPager) rootView.findViewById(R.id.fragment_forum_viewpager);
		listView = (ListView) rootView.findViewById(R.id.fragment_forum_listview);

		message.setOnClickListener(this);
		try {
			Field mField;
			// Replaces the pager's private scroller through reflection so that every page change,
			// by timer or by swipe, uses FixedSpeedScroller's fixed duration. If the field lookup
			// or assignment throws, the error is logged and the pager keeps its own scroller.
			mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = new FixedSpeedScroller(banner_viewGroup.getContext(),
					new AccelerateInterpolator());
			mField.set(banner_viewGroup, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// mScroller is only assigned inside the try above, so this call is skipped when that
		// constructor did not run; 600 ms replaces the default duration of 1500 held by
		// FixedSpeedScroller.
		if (mScroller != null) {
			mScroller.setmDuration(mMyDuration);
		}

		// 论坛推荐数据
		forumFragmentAdapter = new ForumFragmentAdapter(context,
				bbsRecommendInfoDTOs);
		listView.setAdapter(forumFragmentAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {

				HashMap<String, String> hashMap = new HashMap<String, String>();

				// Routes on the section's server id, not on the row position. Ids 1 to 4 each log
				// FOURM_ENTER with that id and open their own forum screen, passing the DTO as the
				// "data" extra. Any other id only shows a toast asking for an app update.
				switch (bbsRecommendInfoDTOs.get(position).getId()) {

				case 1:
					// /混岛论坛
					hashMap.put("FOURM_ENTER", String.valueOf(1));
					MobclickAgent.onEvent(activity, "FOURM_ENTER", hashMap);
					Intent intent1 = new Intent(getActivity(),
							MixIslandForumActivity.class);
					intent1.putExtra("data", bbsRecommendInfoDTOs.get(position));
					startActivity(intent1);
					getActivity().overridePendingTransition(
							R.anim.in_righttoleft, R.anim.out_righttoleft);
					break;
				case 2:
					// 画山绣水论坛
					hashMap.put("FOURM_ENTER", String.valueOf(2));
					MobclickAgent.onEvent(activity, "FOURM_ENTER", hashMap);
					Intent intent2 = new Intent(getActivity(),
							HuaShanForumActivity.class);
					intent2.putExtra("data", bbsRecommendInfoDTOs.get(position));
					startActivity(intent2);
					getActivity().overridePendingTransition(
							R.anim.in_righttoleft, R.anim.out_righttoleft);
					break;
				case 3:
					// 落枕睡安论坛
					hashMap.put("FOURM_ENTER", String.valueOf(3));
					MobclickAgent.onEvent(activity, "FOURM_ENTER", hashMap);
					Intent intent3 = new Intent(getActivity(),
							SleepWellSecretForumActivity.class);
					intent3.putExtra("data", bbsRecommendInfoDTOs.get(position));
					startActivity(intent3);
					getActivity().overridePendingTransition(
							R.anim.in_righttoleft, R.anim.out_righttoleft);
					break;
				case 4:
					hashMap.put("FOURM_ENTER", String.valueOf(4));
					MobclickAgent.onEvent(activity, "FOURM_ENTER", hashMap);
					// 灌溉灵魂论坛
					Intent intent4 = new Intent(getActivity(),
							IrrigationFourmActivity.class);
					intent4.putExtra("data", bbsRecommendInfoDTOs.get(position));
					startActivity(intent4);
					getActivity().overridePendingTransition(
							R.anim.in_righttoleft, R.anim.out_righttoleft);
					break;
				default:
					ToastUtil.show(context, "当前版本暂不支持该模块，请更新");
					break;
				}
			}
		});
		// The pager starts with no pages until loadView or setDefaultBBSInfo supplies images.
		banner = new ImageView[0];
		bannerAdapter = new BannerAdapter(banner);
		banner_viewGroup.setAdapter(bannerAdapter);
		banner_viewGroup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				// Keeps mNow in step with manual swipes, so the next timer tick moves on from the
				// page the user chose.
				setBannerByIndex(position);
				mNow = position;
			}

			@Override
			public void onPageScrolled(final int arg0, final float arg1,
					final int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(final int state) {
				// State 1 is dragging; the idle and settling states clear the flag so auto-advance
				// resumes.
				if (state == 1) {
					isTouch = true;
				} else {
					isTouch = false;
				}
			}
		});
	}

	@Override
	protected void loadView() {
		// Clears old dots first so that repeated calls, one per data load, do not pile up
		// indicators.
		ll_dot_container.removeAllViews();
		Log.e("muk", "进入 loadview::::");
		// 显示广告列表
		if (bbsHomeADInfoDTOs != null && bbsHomeADInfoDTOs.size() > 0) {
			bannerSize = bbsHomeADInfoDTOs.size();
			banner_titles = new String[bannerSize];
			banner = new ImageView[bannerSize];
			banner_point = new ImageView[bannerSize];

			for (int i = 0; i < bannerSize; i++) {
				banner_titles[i] = bbsHomeADInfoDTOs.get(i).getbTitle();

				ImageView iv_dot = new ImageView(context);
				if (i == 0) {
					iv_dot.setImageResource(R.drawable.fourm_current_point);
				} else {
					iv_dot.setImageResource(R.drawable.fourm_not_current_point);
				}

				banner_point[i] = iv_dot;

				// 将 ImageView 添加到 LinearLayout 容器中
				ll_dot_container.addView(iv_dot);

				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_dot.getLayoutParams();
				// Adds 4 px on each side of every dot, so neighbouring dots sit 8 px apart.
				layoutParams.leftMargin += 4;
				layoutParams.rightMargin += 4;
				iv_dot.setLayoutParams(layoutParams);

				// 新建ImageView
				banner[i] = new ImageView(context);
				banner[i].setScaleType(ImageView.ScaleType.FIT_XY);
				banner[i].setBackgroundColor(context.getResources().getColor(
						R.color.transparent));
				// The local file name is the last '/' segment of the image URL; for example,
				// ".../img/a1.jpg" maps to "a1.jpg" in the goods folder. A URL without '/' leaves
				// the page without an image.
				String[] str = bbsHomeADInfoDTOs.get(i).getbImgUrl()
						.split("/");

				if (str.length > 1) {
					String fileName = str[str.length - 1];
					File pic = new File(
							Environment.getExternalStorageDirectory()
									+ "/garberia/hypnotherapist/goods//"
									+ fileName);
					try {
						// A missing file leaves the page blank for now; the download pass ends
						// with 1000001, which calls loadView again and picks up the saved file.
						if (pic.exists()) {
							BitmapFactory.Options opt = new BitmapFactory.Options();
							opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
							opt.inPurgeable = true;
							opt.inInputShareable = true;
							InputStream is = new FileInputStream(pic);
							Bitmap bitMap = BitmapFactory.decodeStream(is,
									null, opt);
							is.close();
							banner[i].setImageBitmap(bitMap);
						}

					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				// Copies the loop index into a final local so each click listener reads its own
				// ad.
				final int index = i;
				banner[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						MobclickAgent.onEvent(context, "FOURM_BANNER");
						JSONObject temp;
						try {
							// The ad's url field holds a JSON object. With a "url" key, the
							// address opens through startWeb when it contains either listed
							// substring and in ComWebActivity otherwise. With a "thread" key, the
							// thread detail screen opens with its id and flag 2. With neither key
							// nothing happens, and malformed JSON is only logged.
							temp = new JSONObject(bbsHomeADInfoDTOs.get(index)
									.getbUrl());
							Log.v("FourmFragment", "banner::temp::"
									+ temp.toString());
							if (temp.has("url")) {
								String url = temp.getString("url");
								if (url.contains("taobao")
										|| url.contains("ad.vendor.example")) {
									startWeb(url);
								} else {
									Intent intent = new Intent(getActivity(),
											ComWebActivity.class);
									intent.putExtra("URL", url);
									startActivity(intent);
									getActivity().overridePendingTransition(
											R.anim.in_righttoleft,
											R.anim.out_righttoleft);
								}
							} else if (temp.has("thread")) {
								JSONObject thread = temp.getJSONObject("thread");
								int id = thread.getInt("id");
								// 跳转帖子明细
								Intent intent = new Intent(getActivity(),
										ForumThreadDetailActivity.class);
								intent.putExtra("id", id);
								intent.putExtra("flag", 2);
								startActivity(intent);
								getActivity().overridePendingTransition(
										R.anim.in_righttoleft,
										R.anim.out_righttoleft);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
			// 初始化广告栏标题
			banner_title.setText(banner_titles[0]);
		}
		bannerAdapter.update(banner);
		// Starts the recommendation image pass on every loadView, including the one triggered by
		// cached data.
		downRecommendPic();
		Log.d("DownPhotoUtil", "继续往下走：：：");
		// Restores the dot and title for the current position; an mNow beyond the new array size
		// is caught inside setBannerByIndex.
		setBannerByIndex(mNow);
	}

	@Override
	protected void init() {

		loadbbs = new LoadBBSServiceJsonUtil();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.fragment_forum_msg:
			Intent intent;
			// A member id above zero counts as logged in; otherwise the login screen opens instead
			// of the message list.
			if (config.getMemberId() > 0) {
				intent = new Intent(context, MessageListActivity.class);
			} else {
				intent = new Intent(context, LoginActivity.class);
			}

			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;

		default:
			break;
		}
	}

	/**
	 * Resets every dot to the inactive image and then highlights the given index and shows its
	 * title. Errors such as arrays that loadView has not yet built, or an index at or past
	 * bannerSize, are caught and logged, leaving the dots and title as they were for the failing
	 * step.
	 */
	private void setBannerByIndex(final int index) {
		try {
			for (int i = 0; i < bannerSize; i++) {
				banner_point[i]
						.setImageResource(R.drawable.fourm_not_current_point);
			}
			banner_point[index].setImageResource(R.drawable.fourm_current_point);
			banner_title.setText(banner_titles[index]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True shows the unread marker; false removes it from layout with GONE.
	 */
	public void isShowRedPoint(final boolean b) {
		if (b) {
			reddot.setVisibility(View.VISIBLE);
		} else {
			reddot.setVisibility(View.GONE);
		}

	}

	// 加载离线广告列表
	protected void loadOfflineList() {

		// A null or empty cache string leads to the built-in defaults; anything else is parsed as
		// the saved home JSON.
		String temp = SharedPreferencesUtil.getTemp4BBSInfo(context);
		if (temp != null && !temp.equals("")) {
			setBBSInfo4Temp(temp);
		} else {
			// 设置默认值
			setDefaultBBSInfo();
		}
	}

	/**
	 * 加载离线论坛数据todo！ 缺少图片地址
	 *
	 */
	private void setDefaultBBSInfo() {

		// Builds three fixed sections (ids 1 to 3) from string resources, with no image URLs, and
		// a single banner page using a bundled drawable. The ad list and bannerSize are left
		// untouched.
		bbsRecommendInfoDTOs = new ArrayList<BBSHomeRecommendInfoDTO>();
		// id 1
		BBSHomeRecommendInfoDTO bbsHomeRecommendInfoDTO = new BBSHomeRecommendInfoDTO();
		bbsHomeRecommendInfoDTO.setId(1);
		bbsHomeRecommendInfoDTO.setTitle(getString(R.string.fourm_section_1));
		bbsHomeRecommendInfoDTO
				.setSubtitle(getString(R.string.fourm_section_1_content));
		bbsRecommendInfoDTOs.add(bbsHomeRecommendInfoDTO);

		// id 2
		bbsHomeRecommendInfoDTO = new BBSHomeRecommendInfoDTO();
		bbsHomeRecommendInfoDTO.setId(2);
		bbsHomeRecommendInfoDTO.setTitle(getString(R.string.fourm_section_2));
		bbsHomeRecommendInfoDTO
				.setSubtitle(getString(R.string.fourm_section_2_content));
		bbsRecommendInfoDTOs.add(bbsHomeRecommendInfoDTO);

		// id 3
		bbsHomeRecommendInfoDTO = new BBSHomeRecommendInfoDTO();
		bbsHomeRecommendInfoDTO.setId(3);
		bbsHomeRecommendInfoDTO.setTitle(getString(R.string.fourm_section_3));
		bbsHomeRecommendInfoDTO
				.setSubtitle(getString(R.string.fourm_section_3_content));
		bbsRecommendInfoDTOs.add(bbsHomeRecommendInfoDTO);

		// 添加广告栏数据
		banner = new ImageView[1];
		// 新建ImageView
		banner[0] = new ImageView(context);
		banner[0].setScaleType(ImageView.ScaleType.FIT_XY);
		banner[0].setImageResource(R.drawable.forum_ad);
		bannerAdapter.update(banner);

		forumFragmentAdapter.Update(bbsRecommendInfoDTOs, false);
	}

	/**
	 * 设置配置文件中的数据
	 * 
	 * @param temp
	 */
	private void setBBSInfo4Temp(final String temp) {
		// Empties the existing lists in place rather than replacing them, creating new lists only
		// when a field is null.
		Log.d("ForumFragment", "temp::" + temp);
		try {
			if (bbsHomeADInfoDTOs != null) {
				bbsHomeADInfoDTOs.clear();
			} else {
				bbsHomeADInfoDTOs = new ArrayList<BBSHomeADInfoDTO>();
			}
			if (bbsRecommendInfoDTOs != null) {
				bbsRecommendInfoDTOs.clear();
			} else {
				bbsRecommendInfoDTOs = new ArrayList<BBSHomeRecommendInfoDTO>();
			}

			// org.json's getJSONArray throws when "ad" or "recommend_forums" is missing. The catch
			// below then skips loadView and leaves the lists cleared or partly filled.
			JSONObject data = new JSONObject(temp);
			// 获得广告栏数据
			JSONArray ad = data.getJSONArray("ad");
			Log.d("ForumFragment", "ad::" + ad);
			if (ad != null && ad.length() > 0) {

				// Each listed field is required: a missing id, title, img_url or url stops the
				// whole parse at that entry.
				for (int j = 0; j < ad.length(); j++) {
					JSONObject adObj = ad.getJSONObject(j);
					BBSHomeADInfoDTO bdto = new BBSHomeADInfoDTO();
					bdto.setbId(adObj.getInt("id"));
					bdto.setbTitle(adObj.getString("title"));
					bdto.setbImgUrl(adObj.getString("img_url"));
					bdto.setbUrl(adObj.getString("url"));
					bbsHomeADInfoDTOs.add(bdto);
				}
			}

			// 获得推荐论坛数据
			JSONArray recommend_forums = data.getJSONArray("recommend_forums");
			Log.d("ForumFragment", "recommend_forums::" + recommend_forums);
			if (recommend_forums != null && recommend_forums.length() > 0) {

				// Recommended sections also require every field, including the is_recommend
				// boolean.
				for (int j = 0; j < recommend_forums.length(); j++) {
					JSONObject recommendObj = recommend_forums.getJSONObject(j);
					BBSHomeRecommendInfoDTO cdto = new BBSHomeRecommendInfoDTO();
					cdto.setId(recommendObj.getInt("id"));
					cdto.setTitle(recommendObj.getString("title"));
					cdto.setHead_bg_url(recommendObj.getString("head_bg_url"));
					cdto.setImg_url(recommendObj.getString("img_url"));
					cdto.setIs_recommend(recommendObj.getBoolean("is_recommend"));
					cdto.setSubtitle(recommendObj.getString("subtitle"));
					bbsRecommendInfoDTOs.add(cdto);
				}
			}
			// Displays the parsed cache and starts the recommendation image pass.
			loadView();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 请求 广告栏信息，论坛推荐栏信息
	 */
	public void loadData() {
		// The reply reaches the main handler, where the home-data code (6005) swaps in the lists
		// and the other codes follow the cases above.
		loadbbs.getBBSHomeInfo(context, handler);

	}

	/**
	 * 请求BBS 未读信息数量
	 */
	public void checkUnreadMessage() {
		// Uses the separate handler so unread-count replies do not go through the home-data cases.
		loadbbs.getBBSUnreadMessage(context, handler_BBSUnread);
	}

	/**
	 * Opens the address with ACTION_VIEW in an outside app. If starting it throws, for example
	 * when no browser can handle the intent, a toast says so.
	 */
	public void startWeb(final String url) {
		try {
			Log.v("startWeb", "" + url);
			Intent itent = new Intent("android.intent.action.VIEW",
					Uri.parse(url));
			startActivity(itent);
			activity.overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
		} catch (Exception e) {
			Statedownload.showToasts(context, R.string.toast_msg_has_no_brower);
		}
	}

	/**
	 * Restarts the ad chain at index 0 and refreshes bannerSize. With an empty list nothing is
	 * sent, so 1000001 never arrives from this call.
	 */
	private void downADPic() {
		if (bbsHomeADInfoDTOs != null && bbsHomeADInfoDTOs.size() > 0) {
			bannerSize = bbsHomeADInfoDTOs.size();
			if (bannerSize > 0) {
				tempI = 0;
				Log.d("DownPhotoUtil", "进来了下载");
				isExistADPic(bbsHomeADInfoDTOs.get(tempI).getbImgUrl(),
						bannerSize, bbsHomeADInfoDTOs,handler);
			}
		}
	}

	/**
	 * 判断廣告圖片url是否存在
	 *
	 * @param imgurl
	 *            图片url路径
	 */
	public static void isExistADPic(final String imgurl, final int bannerSize,
			final List<BBSHomeADInfoDTO> bbsHomeADInfoDTOs,final Handler handler) {
		// Checks one ad image. A file that already exists advances tempI and recurses
		// synchronously to the next URL, while a missing file gets an empty placeholder and a
		// background download whose completion continues the chain. When tempI reaches bannerSize,
		// 1000001 is sent. For example, with three ads where only the third is missing, tempI goes
		// 0 to 1 to 2, the download finishes, tempI becomes 3, and 1000001 follows. A null URL or
		// one without '/' ends the chain with no message.
		if (imgurl == null || imgurl.equals(null)) {
			Log.d("muk", "图片null");
			return;
		}
		String[] str = imgurl.split("/");
		if (str.length > 1) {
			try {
				String fileName = str[str.length - 1];

				File dir = new File(
						Environment.getExternalStorageDirectory()
								+ "/garberia/hypnotherapist/goods/");
				File pic = new File(
						Environment.getExternalStorageDirectory()
								+ "/garberia/hypnotherapist/goods//"
								+ fileName);
				Log.e("muk", "图片fileName::::::" + fileName);
				if (pic.exists()) {
					Log.d("muk", "图片已存在存在");
					tempI++;
					if (bannerSize > 0 && tempI <= bannerSize - 1) {
						Log.e("muk", "isExistPic下载中：：：" + tempI);
						isExistADPic(
								bbsHomeADInfoDTOs.get(tempI).getbImgUrl(),
								bannerSize,
								bbsHomeADInfoDTOs,handler);
					} else if (tempI >= bannerSize) {
						Log.e("muk", "isExistPic载完成：：：" + tempI);
						handler.sendEmptyMessage(1000001);
					}
				} else {
					Log.d("muk", "图片不存在");
					// Creates the goods folder on first use so the placeholder file can be made.
					if (!dir.exists()) {
						dir.mkdirs();
					}
					if (!pic.exists()) {
						// The empty placeholder is what the download writes into; a failed
						// download deletes it again.
						pic.createNewFile();
					}

					downloadADPic(pic, imgurl, bannerSize,
							bbsHomeADInfoDTOs,handler);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("muk", "失败：：：");
			} catch (OutOfMemoryError ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 下载圖片
	 *
	 * @param file
	 * @param urlPath
	 * @param bannerSize
	 *            广告位数量
	 * @param bbsHomeADInfoDTOs
	 *            广告位数据
	 */
	public static void downloadADPic(final File file, final String urlPath,
			final int bannerSize, final List<BBSHomeADInfoDTO> bbsHomeADInfoDTOs,final Handler handler) {
		Log.e("muk", "下载完成1：：：");

		// The fetch runs inside the Runnable handed to MyThread.startNewThread, and the next step
		// comes back through handler.post.
		MyThread.startNewThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e("muk", bannerSize
							+ "bannerSize 正在下载：：=============================：" + tempI);
					HttpGet httpRequest = new HttpGet(urlPath);// 创建 HttpGet 对象
					HttpClient httpclient = new DefaultHttpClient();
					HttpResponse response = httpclient.execute(httpRequest);
					// Any status other than 200 becomes an IOException, so the catch deletes the
					// placeholder and sends no message, which ends the chain without 1000001.
					if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
						throw new IOException("HTTP "
								+ response.getStatusLine().getStatusCode());
					}
					HttpEntity entity = response.getEntity();
					BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(
							entity);
					InputStream in = bufferedHttpEntity.getContent();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// Reads the whole body into memory in 1 KB chunks, then writes the file in a
					// single call.
					byte[] buffer = new byte[1024];
					int len = -1;
					while ((len = in.read(buffer)) != -1) {
						bos.write(buffer, 0, len); // 将临时缓存中的内容写到out对象中
					}
					byte[] dataImage = bos.toByteArray(); // 将out对象中的内容形成一个数组
					bos.close(); // 关闭缓冲区输出流
					in.close(); // 关闭输入流
					FileOutputStream fos = new FileOutputStream(file);
					fos.write(dataImage); // 将字节数组中的内容写到文件中
					fos.flush();
					fos.close();
					Log.e("muk", "downloadGGPic下载完成：：：" + tempI);
					// The next index is advanced on the main thread through the handler, and the
					// next check or download starts from there.
					handler.post(new Runnable() {
						@Override
						public void run() {
							tempI = tempI + 1;
							if (bannerSize > 0 && tempI <= bannerSize - 1
									&& tempI < bbsHomeADInfoDTOs.size()) {
								Log.e("muk", "downloadGGPic下载中：：：" + tempI);
								isExistADPic(
										bbsHomeADInfoDTOs.get(tempI).getbImgUrl(),
										bannerSize,
										bbsHomeADInfoDTOs,handler);
							} else if (tempI >= bannerSize) {
								handler.sendEmptyMessage(1000001);
							}
						}
					});
				} catch (Exception e) {
					Log.d("DownPhotoUtil", "下载失败，删除下载，原因可能是服务器不存在该图片");
					file.delete();
				}

			}
		});
	}

	/**下載推薦圖片
	 * 
	 */
	private void downRecommendPic() {
		// Mirrors downADPic for the recommendation list, using tempY and ending in 1000002.
		if (bbsRecommendInfoDTOs != null && bbsRecommendInfoDTOs.size() > 0) {
			int Recommendsize = bbsRecommendInfoDTOs.size();
			if (Recommendsize > 0) {
				tempY = 0;
				Log.d("DownPhotoUtil", "进来了下载");
				isExistRecommendPic(bbsRecommendInfoDTOs.get(tempY).getImg_url(),
						Recommendsize, bbsRecommendInfoDTOs,handler);
			}
		}
	}

	/**
	 * 判断推薦圖片url是否存在
	 *
	 * @param imgurl
	 *            图片url路径
	 */
	public static void isExistRecommendPic(final String imgurl, final int bannerSize,
			final List<BBSHomeRecommendInfoDTO> bbsRecommendInfoDTOs,final Handler handler) {
		// Same chain as isExistADPic, but over the sections' img_url values with tempY. Here the
		// bannerSize parameter is the number of recommended sections, and completion sends
		// 1000002.
		if (imgurl == null || imgurl.equals(null)) {
			Log.d("muk", "图片null");
			return;
		}
		String[] str = imgurl.split("/");
		if (str.length > 1) {
			try {
				String fileName = str[str.length - 1];

				File dir = new File(
						Environment.getExternalStorageDirectory()
								+ "/garberia/hypnotherapist/goods/");
				File pic = new File(
						Environment.getExternalStorageDirectory()
								+ "/garberia/hypnotherapist/goods//"
								+ fileName);
				Log.e("muk", "图片fileName::::::" + fileName);
				if (pic.exists()) {
					Log.d("muk", "图片已存在存在");
					tempY++;
					if (bannerSize > 0 && tempY <= bannerSize - 1) {
						Log.e("muk", "isExistPic下载中：：：" + tempY);
						isExistRecommendPic(bbsRecommendInfoDTOs.get(tempY).getImg_url(),
								bannerSize, bbsRecommendInfoDTOs,handler);
					} else if (tempY >= bannerSize) {
						Log.e("muk", "isExistPic载完成：：：" + tempY);
						handler.sendEmptyMessage(1000002);
					}
				} else {
					Log.d("muk", "图片不存在");
					// Creates the shared goods folder if needed; ad and recommendation images
					// share it, so equal file names map to the same file.
					if (!dir.exists()) {
						dir.mkdirs();
					}
					if (!pic.exists()) {
						pic.createNewFile();
					}

					downloadRecommendPic(pic, imgurl, bannerSize,
							bbsRecommendInfoDTOs,handler);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("muk", "失败：：：");
			} catch (OutOfMemoryError ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 下载推荐圖片
	 *
	 * @param file
	 * @param urlPath
	 * @param bannerSize
	 *            推荐论坛数量
	 * @param bbsRecommendInfoDTOs
	 *            推荐论坛数据
	 */
	public static void downloadRecommendPic(final File file, final String urlPath,
			final int bannerSize, final List<BBSHomeRecommendInfoDTO> bbsRecommendInfoDTOs,final Handler handler) {
		Log.e("muk", "下载完成1：：：");

		MyThread.startNewThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e("muk", bannerSize
							+ "bannerSize 正在下载：：=============================：" + tempY);
					HttpGet httpRequest = new HttpGet(urlPath);// 创建 HttpGet 对象
					HttpClient httpclient = new DefaultHttpClient();
					HttpResponse response = httpclient.execute(httpRequest);
					// A non-200 reply deletes the placeholder in the catch and leaves 1000002
					// unsent.
					if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
						throw new IOException("HTTP "
								+ response.getStatusLine().getStatusCode());
					}
					HttpEntity entity = response.getEntity();
					BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(
							entity);
					InputStream in = bufferedHttpEntity.getContent();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// Buffers the full response in memory before writing it to the placeholder
					// file.
					byte[] buffer = new byte[1024];
					int len = -1;
					while ((len = in.read(buffer)) != -1) {
						bos.write(buffer, 0, len); // 将临时缓存中的内容写到out对象中
					}
					byte[] dataImage = bos.toByteArray(); // 将out对象中的内容形成一个数组
					bos.close(); // 关闭缓冲区输出流
					in.close(); // 关闭输入流
					FileOutputStream fos = new FileOutputStream(file);
					fos.write(dataImage); // 将字节数组中的内容写到文件中
					fos.flush();
					fos.close();
					Log.e("muk", "downloadGGPic下载完成：：：" + tempY);
					// The next index is advanced on the main thread through the handler, and the
					// next check or download starts from there.
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Advances tempY on the handler's thread, then checks the next section
							// or sends 1000002 once tempY reaches the section count.
							tempY = tempY + 1;
							if (bannerSize > 0 && tempY <= bannerSize - 1
									&& tempY < bbsRecommendInfoDTOs.size()) {
								Log.e("muk", "downloadGGPic下载中：：：" + tempY);
								isExistRecommendPic(bbsRecommendInfoDTOs.get(tempY).getImg_url(),
										bannerSize,
										bbsRecommendInfoDTOs,handler);
							} else if (tempY >= bannerSize) {
								handler.sendEmptyMessage(1000002);
							}
						}
					});
				} catch (Exception e) {
					Log.d("DownPhotoUtil", "下载失败，删除下载，原因可能是服务器不存在该图片");
					file.delete();
				}

			}
		});
	}

	
	/**
	 * Scroller whose two startScroll overloads both ignore any requested duration and use
	 * mDuration. The default is 1500 ms; initView sets it to 600 once it is installed in the
	 * pager.
	 */
	public class FixedSpeedScroller extends Scroller
	{

		/**
		 * Duration in milliseconds used by every scroll this scroller starts.
		 */
		private int mDuration = 1500;

		public FixedSpeedScroller(final Context context)
		{
			super(context);
		}

		public FixedSpeedScroller(final Context context, final Interpolator interpolator)
		{
			super(context, interpolator);
		}

		/**
		 * The pager passes its own computed duration here; it is replaced so page changes take the
		 * same time regardless of distance.
		 */
		@Override
		public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration)
		{
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		@Override
		public void startScroll(final int startX, final int startY, final int dx, final int dy)
		{
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		/**
		 * Takes effect from the next startScroll; a scroll already running keeps its duration.
		 */
		public void setmDuration(final int time)
		{
			mDuration = time;
		}

		public int getmDuration()
		{
			return mDuration;
		}
	}

}
