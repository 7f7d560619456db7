/*
 * Finds or creates a page's title bar, then shows, fills and returns its parts: the title text,
 * the left buttons, the center buttons or tabs, and several right buttons. Every Activity method
 * goes through bar, which reuses an existing bar or inflates title_bar into the page. It then goes
 * through find or show, which make the target view visible and set its text or image. Many public
 * names are aliases for the same call and differ only in the slot and return type they pick. The
 * status bar helpers work on the window and a placeholder view, not on the bar.
 */
package com.garberia.hypnotherapist.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

/**
 * 标题栏：左边返回键、中间标题、右边按钮（布局 title_bar）
 */
public class TitleBarUtil {

	/** 找到标题栏（页面布局 include 的 title_bar）；没有时把 title_bar 加到页面顶部 */
	private static View bar(Activity activity) {
		// An existing bar counts only if it also holds title_tv. A view with the titlebar id but
		// no title_tv is treated as no bar.
		View bar = activity.findViewById(R.id.titlebar);
		if (bar != null && bar.findViewById(R.id.title_tv) != null) {
			return bar;
		}
		// With no bar, the new one goes at the top of the page's root when that root is a vertical
		// LinearLayout; otherwise it goes into the content frame itself.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		ViewGroup parent = content;
		if (content.getChildCount() > 0 && content.getChildAt(0) instanceof LinearLayout
				&& ((LinearLayout) content.getChildAt(0)).getOrientation() == LinearLayout.VERTICAL) {
			parent = (ViewGroup) content.getChildAt(0);
		}
		// Inflating with the parent but without attaching gives the bar layout params that suit
		// that parent, and addView at index 0 then puts it first. A later call finds this bar
		// again only if title_bar carries the titlebar id with title_tv inside it.
		bar = LayoutInflater.from(activity).inflate(R.layout.title_bar, parent, false);
		parent.addView(bar, 0);
		return bar;
	}

	private static View find(View bar, int id) {
		// The id must exist in the bar, or setVisibility throws NullPointerException. Each slot is
		// made visible here, so using a slot is enough to show it.
		View view = bar.findViewById(id);
		view.setVisibility(View.VISIBLE);
		return view;
	}

	/** 资源是字符串就作为文字，否则作为图片 */
	private static <T extends View> T show(View bar, int id, int res) {
		View view = find(bar, id);
		// The resource's type name decides what is set. A string id on a TextView, Buttons
		// included, becomes its text. Any id on an ImageView, ImageButtons included, becomes its
		// image. Anything else becomes the background, as with a drawable passed for a Button.
		String type = bar.getResources().getResourceTypeName(res);
		if ("string".equals(type) && view instanceof TextView) {
			((TextView) view).setText(res);
		} else if (view instanceof ImageView) {
			((ImageView) view).setImageResource(res);
		} else {
			view.setBackgroundResource(res);
		}
		// The cast is unchecked, so a slot whose view is not of the caller's return type fails
		// with ClassCastException at the caller.
		return (T) view;
	}

	private static TextView title(Activity activity, CharSequence text) {
		TextView view = (TextView) find(bar(activity), R.id.title_tv);
		view.setText(text);
		return view;
	}

	/**
	 * This and the next four names only make sure the bar exists.
	 */
	public static void init(Activity activity) {
		bar(activity);
	}

	public static void setup(Activity activity) {
		bar(activity);
	}

	public static void setupTitleBar(Activity activity) {
		bar(activity);
	}

	public static void initTitle(Activity activity) {
		bar(activity);
	}

	public static void initTitleBar(Activity activity) {
		bar(activity);
	}

	// ---- 标题 ----

	public static TextView setTitle(Activity activity, int res) {
		// The resource is turned into text first and then set through title, the same way the
		// String overloads set it.
		return title(activity, activity.getString(res));
	}

	public static TextView setTitle(Activity activity, String text) {
		return title(activity, text);
	}

	public static TextView setTitleRes(Activity activity, int res) {
		return setTitle(activity, res);
	}

	public static TextView showTitle(Activity activity, int res) {
		return setTitle(activity, res);
	}

	public static TextView setCommonTitle(Activity activity, int res) {
		return setTitle(activity, res);
	}

	public static TextView setCenterTitle(Activity activity, String text) {
		return title(activity, text);
	}

	public static TextView initTitleBarWithTitle(Activity activity, int res) {
		return setTitle(activity, res);
	}

	public static TextView setSubtitle(Activity activity, String text) {
		// Works like title, but on the title_subtitle slot.
		TextView view = (TextView) find(bar(activity), R.id.title_subtitle);
		view.setText(text);
		return view;
	}

	public static TextView setSubtitleRes(Activity activity, int res) {
		return setSubtitle(activity, activity.getString(res));
	}

	public static TextView setTitleText(Activity activity, String text) {
		return title(activity, text);
	}

	public static TextView setTitleText(Activity activity, int res) {
		return setTitle(activity, res);
	}

	// ---- 左边 ----

	/** 返回键：关闭页面 */
	public static ImageButton showBackButton(final Activity activity) {
		// Puts the title_back drawable on the left image slot and closes the page on click. A
		// caller may later replace this listener.
		ImageButton back = setLeftImageButton(activity, R.drawable.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		return back;
	}

	public static ImageButton setTitleBack(Activity activity) {
		return showBackButton(activity);
	}

	/** 左边的文字按钮：页面的 onClick 按 title_ib_left 处理它 */
	public static Button setLeftButton(Activity activity, int res) {
		// Shows the left text slot without setting a listener, so the page handles the click
		// itself.
		return show(bar(activity), R.id.title_ib_left, res);
	}

	public static Button setBackButton(Activity activity, int res) {
		return setLeftButton(activity, res);
	}

	public static Button getBackButton(Activity activity, int res) {
		return setLeftButton(activity, res);
	}

	/**
	 * Works on a bar view the caller already holds, so no lookup or insertion happens.
	 */
	public static Button getBackButton(View titleBar, int res) {
		return show(titleBar, R.id.title_ib_left, res);
	}

	public static Button getLeftButton(Activity activity, int res) {
		return setLeftButton(activity, res);
	}

	public static Button addLeftButton(Activity activity, int res) {
		return setLeftButton(activity, res);
	}

	public static ImageButton setLeftImageButton(Activity activity, int res) {
		return show(bar(activity), R.id.title_ib_left1, res);
	}

	public static ImageButton setLeftImage(Activity activity, int res) {
		return setLeftImageButton(activity, res);
	}

	public static ImageButton showLeftButton(Activity activity, int res) {
		return setLeftImageButton(activity, res);
	}

	public static ImageButton getTitleImageButton(Activity activity, int res) {
		return setLeftImageButton(activity, res);
	}

	// ---- 中间 ----

	public static Button[] getCenterButtons(Activity activity) {
		// The title text is hidden so the two center buttons take its place; both ids must exist
		// in the layout.
		View bar = bar(activity);
		bar.findViewById(R.id.title_tv).setVisibility(View.GONE);
		return new Button[] { (Button) find(bar, R.id.title_button_center1),
				(Button) find(bar, R.id.title_button_center2) };
	}

	/** 帖子列表的三个标签：全部、热门、精华 */
	public static TextView[] getTabs(View titleBar) {
		// Takes the bar view directly and, like getCenterButtons, hides the title text before
		// showing the three tabs.
		titleBar.findViewById(R.id.title_tv).setVisibility(View.GONE);
		return new TextView[] { (TextView) find(titleBar, R.id.all), (TextView) find(titleBar, R.id.hot),
				(TextView) find(titleBar, R.id.essence) };
	}

	// ---- 右边 ----

	/** 文字用按钮，图片用图片按钮 */
	public static <T extends View> T setRightButton(Activity activity, int res) {
		// A string id picks the text button slot and any other type picks the image button slot:
		// R.string ids go to title_btn_right and R.drawable ids go to title_ib_right. The caller's
		// T must match the slot that is chosen.
		boolean text = "string".equals(activity.getResources().getResourceTypeName(res));
		return show(bar(activity), text ? R.id.title_btn_right : R.id.title_ib_right, res);
	}

	public static Button getRightButton(Activity activity, int res) {
		// Unlike setRightButton, this always uses the text slot, whatever the resource type.
		return show(bar(activity), R.id.title_btn_right, res);
	}

	/** 文字用按钮，图片用图片按钮 */
	public static <T extends View> T getRightButton(View titleBar, int res) {
		boolean text = "string".equals(titleBar.getResources().getResourceTypeName(res));
		return show(titleBar, text ? R.id.title_btn_right : R.id.title_ib_right, res);
	}

	public static Button setRightButtonText(Activity activity, int res) {
		return show(bar(activity), R.id.title_btn_right, res);
	}

	public static Button setRightTextButton(Activity activity, int res) {
		// This and the next three names all use the second right text slot.
		return show(bar(activity), R.id.title_btn_right2, res);
	}

	public static Button getRightTextButton(Activity activity, int res) {
		return show(bar(activity), R.id.title_btn_right2, res);
	}

	public static Button showRightButton(Activity activity, int res) {
		return show(bar(activity), R.id.title_btn_right2, res);
	}

	public static Button addRightButton(Activity activity, int res) {
		return show(bar(activity), R.id.title_btn_right2, res);
	}

	public static Button setRightText(Activity activity, int res) {
		return show(bar(activity), R.id.title_btn_right, res);
	}

	public static Button setRightButton2Text(Activity activity, int res) {
		return show(bar(activity), R.id.title_btn_right2, res);
	}

	public static ImageButton setRightImageButton(Activity activity, int res) {
		return show(bar(activity), R.id.title_ib_right, res);
	}

	public static ImageButton setMessageButton(Activity activity, int res) {
		return setRightImageButton(activity, res);
	}

	/** 右上角的关闭键 */
	public static ImageButton getTitleButton(Activity activity) {
		// Shows the right image slot without changing its image, so it keeps whatever image the
		// layout gives it.
		return (ImageButton) find(bar(activity), R.id.title_ib_right);
	}

	public static ImageButton setRightButton4(Activity activity, int res) {
		return show(bar(activity), R.id.title_ib_right4, res);
	}

	public static ImageButton setSecondRightButton(Activity activity, int res) {
		return setRightButton4(activity, res);
	}

	// ---- 其他 ----

	public static void setTitleBarTransparent(Activity activity) {
		bar(activity).setBackgroundColor(Color.TRANSPARENT);
	}

	public static int getTitleBarHeight(Activity activity) {
		// Reads only the dimension resource; the bar is not looked up or created.
		return activity.getResources().getDimensionPixelSize(R.dimen.core_title_bar_height);
	}

	/** 沉浸式状态栏：占位视图的高度等于状态栏高度 */
	public static void setStatusBarView(Activity activity, View stateBar) {
		// The translucent flag is added even when no placeholder is given, which is all that
		// setTranslucentStatusBar relies on.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		if (stateBar == null) {
			return;
		}
		int height = 0;
		// The status bar height is read by name from the framework dimension. A missing resource
		// gives id 0 and leaves the height at 0.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0) {
			height = activity.getResources().getDimensionPixelSize(id);
		}
		ViewGroup.LayoutParams params = stateBar.getLayoutParams();
		// A view with no layout params yet, such as one not placed in a layout, is left unchanged.
		if (params != null) {
			params.height = height;
			stateBar.setLayoutParams(params);
		}
	}

	public static void setupStateBar(Activity activity, View stateBar) {
		setStatusBarView(activity, stateBar);
	}

	/** 引导页、启动页：透明状态栏 */
	public static void setTranslucentStatusBar(Activity activity) {
		setStatusBarView(activity, null);
	}
}
