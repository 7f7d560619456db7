/*
 * Shows a bottom-anchored share popup and routes each tap to a social platform share, a forum
 * post, the clipboard or a caller callback. getInstance keeps one popup and rebuilds its views and
 * ShareUtil whenever a different context asks for it. Callers set content first (setShareContent,
 * setShareDataToForum, setMixId), then call showShare or show, whose mode picks which buttons stay
 * enabled. A platform tap either shares directly through ShareUtil, or starts ShareMixAudioTask or
 * WebServiceUtil.shareContent, whose answers come back to handler or shareTextHandler. Because the
 * instance is reused, showShare always calls resetViews before applying the new mode.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.SendPostMainActivity;
import com.garberia.hypnotherapist.fourm.model.MyMixSound;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.share.ShareUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A PopupWindow that is its own click listener, so onClick sorts every button by view id; the
 * current mode is kept in shareMode between showShare and the click.
 */
public class SharePopupWindow extends PopupWindow implements OnClickListener {

	public final static int VIEW_MODE_COMPACT = 0x04;
	public final static int VIEW_MODE_EXPANDED = 0x08;
	
	/**
	 * Modes handled by showShare and onClick; modes 7 and 8 are compared as plain literals there,
	 * and any other value falls into the same branch as mode 6.
	 */
	private static final int SHARE_MODE_ONE = 1;
	private static final int SHARE_MODE_TWO = 2;
	private static final int SHARE_MODE_THREE = 3;
	private static final int SHARE_MODE_FOUR = 4;
	private static final int SHARE_MODE_FIVE = 5;
	private static final int SHARE_MODE_SIX = 6;
	private static final int SHARE_MODE_ELEVEN= 11;
	/**
	 * Static and overwritten on every getInstance call, so the handlers and launch methods always
	 * use the most recent caller's context.
	 */
	static Context appContext;
	/**
	 * Compared by identity in getInstance to decide whether the views must be rebuilt for a new
	 * caller.
	 */
	private Context ownerContext;
	View contentView;
	private LinearLayout shareUpView;
	private ImageView shareWxButton;
	private ImageView shareWxCircleButton;
	private ImageView shareQqButton;
	private ImageView shareQzoneButton;
	private ImageView shareSinaButton;
	private ImageView shareLocalButton;
	private ImageView shareEditButton;
	private ImageView shareDeleteButton;
	private ImageView shareCopyButton;
	private ImageView shareDownloadButton;

	private LinearLayout shareCancel;
	private TextView shareTitleView;
	private TextView shareWxText;
	private TextView shareWxCircleText;
	private TextView shareQqText;
	private TextView shareEditTextView;
	private TextView shareSinaText;
	private TextView shareLocalText;
	private TextView shareEditText;
	private TextView shareDeleteText;
	private TextView shareCopyText;
	private TextView shareDownloadText;

	/**
	 * Built in initShareUtil with appContext; handler, onClick and the content setters all go
	 * through it, so it must exist before any of them run.
	 */
	ShareUtil shareUtil;
	/**
	 * Kept across calls so setShareDataToForum can attach the mix extra before launchForumPost
	 * starts it; a rebuild for a new context replaces it and drops earlier extras.
	 */
	private Intent forumPostIntent;
	private static SharePopupWindow instance;

	private RelativeLayout shareControl;
	private View shareControlLine;
	private LinearLayout editLayout;
	private LinearLayout downloadLayout;
	/**
	 * Null when the popup is opened through show, in which case the edit, delete, copy and
	 * download buttons do nothing.
	 */
	private ShareActionListener actionListener;

	/**
	 * Set by showShare and read later by onClick and launchForumPost, so a tap is handled by the
	 * mode of the most recent showShare call.
	 */
	int shareMode;

	/**
	 * Saved by setShareContent and copied to the clipboard when the local button is tapped in mode
	 * 7.
	 */
	private String shareUrl;

	String shareTag;
	ArrayList<HashMap<String, Object>> shareDataList = new ArrayList<HashMap<String, Object>>();
	public interface ShareActionListener {
		public void onEdit();
		public void onDelete();
		public void onCopy();
		public void onDownload();
	}
	/**
	 * The order must match the targetType codes 1 to 5: handler picks PLATFORMS[targetType - 1],
	 * so code 1 gives WEIXIN and code 5 gives SINA.
	 */
	private static final SHARE_MEDIA[] PLATFORMS = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
			SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA };
	/** ShareMixAudioTask's answer: 0 with the targetType in obj once the mix's link is set as content, else an error code. */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// The progress dialog was opened in shareToPlatform, so it is closed here before
			// either the success or the error path runs.
			LoadingDialog.dismissProgress();
			if (msg.what == 0) {
				// msg.obj must be an Integer; for example, targetType 3 reads PLATFORMS[2], which
				// is QQ.
				shareUtil.share(PLATFORMS[(Integer) msg.obj - 1]);
			} else {
				// Any non-zero what is treated as an error code and turned into a toast message.
				ToastUtil.show2(appContext, ErrorMessages.getErrorMessage(appContext, msg.what));
			}
		}
		
	};
	/**
	 * The popup is a single shared instance, but appContext is replaced on every call. The views
	 * and ShareUtil are built again whenever a different context asks for the popup, so they
	 * always belong to the latest caller.
	 */
	public static SharePopupWindow getInstance(Context context) {
		appContext = context;
		// When the same context asks again, the existing popup and its views are reused as they
		// are; only a different context creates a new one.
		if (instance == null || instance.ownerContext != context) {
			instance = new SharePopupWindow(context);
		}
		return instance;
	}

	private SharePopupWindow(Context context) {
		super(context);
		ownerContext = context;
		// contentView is always null in a new instance, so the layout is inflated once per
		// construction.
		if (contentView == null)
			contentView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.popup_more, null);
		// The content view must be set before bindViews, which looks up every button inside it.
		setContentView(contentView);
		// initShareUtil, bindViews and bindListeners must run in this order: the listeners need
		// the views, and clicks need shareUtil.
		initShareUtil();
		bindViews();
		bindListeners();
	}

	private void initShareUtil() {
		shareUtil = new ShareUtil(appContext);
		forumPostIntent = new Intent(appContext,
				SendPostMainActivity.class);
		// These are the five platforms the buttons can reach, and they match PLATFORMS.
		shareUtil.setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
		setWidth(android.app.ActionBar.LayoutParams.MATCH_PARENT);
		setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes input and can be closed by touches outside it.
		setFocusable(true);
		// A translucent black background; PopupWindow needs a background drawable to handle
		// outside touches.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	/**
	 * Every looked-up view is used later without a null check, so each id must exist in
	 * popup_more.
	 */
	private void bindViews() {
		shareWxButton = (ImageView) contentView.findViewById(R.id.share_wx);
		shareWxCircleButton = (ImageView) contentView
				.findViewById(R.id.share_wxcircle);
		shareQqButton = (ImageView) contentView.findViewById(R.id.share_qq);
		shareQzoneButton = (ImageView) contentView.findViewById(R.id.share_qzone);
		shareSinaButton = (ImageView) contentView.findViewById(R.id.share_sina);
		shareLocalButton = (ImageView) contentView.findViewById(R.id.share_local);
		shareEditButton = (ImageView) contentView.findViewById(R.id.share_edit);
		shareDeleteButton = (ImageView) contentView.findViewById(R.id.share_delete);
		shareCopyButton = (ImageView) contentView.findViewById(R.id.share_copy);
		shareCancel = (LinearLayout) contentView.findViewById(R.id.share_cancle);
		shareDownloadButton = (ImageView) contentView
				.findViewById(R.id.share_download);
		
		shareTitleView = (TextView) contentView.findViewById(R.id.share_title);
		shareWxText = (TextView) contentView.findViewById(R.id.share_wx_text);
		shareWxCircleText = (TextView) contentView
				.findViewById(R.id.share_wxcircle_text);
		shareQqText = (TextView) contentView.findViewById(R.id.share_qq_text);
		// shareEditTextView holds the share_qzone_text label, so recolouring it in showShare and
		// resetViews changes the QZone caption.
		shareEditTextView = (TextView) contentView.findViewById(R.id.share_qzone_text);
		shareSinaText = (TextView) contentView.findViewById(R.id.share_sina_text);
		shareLocalText = (TextView) contentView.findViewById(R.id.share_local_text);
		
		shareEditText = (TextView) contentView.findViewById(R.id.share_edit_text);
		shareDeleteText = (TextView) contentView.findViewById(R.id.share_delete_text);
		shareCopyText = (TextView) contentView.findViewById(R.id.share_copy_text);
		shareDownloadText = (TextView) contentView
				.findViewById(R.id.share_download_text);

		shareControl = (RelativeLayout) contentView
				.findViewById(R.id.share_control);
		shareControlLine = contentView.findViewById(R.id.share_control_line);
		shareUpView = (LinearLayout) contentView
				.findViewById(R.id.share_up_view);
		// The upper area stays hidden except in mode 3; resetViews hides it again on every
		// showShare call.
		shareUpView.setVisibility(View.GONE);
		editLayout = (LinearLayout) contentView.findViewById(R.id.share_edit_layout);
		downloadLayout = (LinearLayout) contentView.findViewById(R.id.share_download_layout);
	}

	/**
	 * Every button uses this popup as its OnClickListener, so onClick gets taps from all of them.
	 */
	private void bindListeners() {
		shareWxButton.setOnClickListener(this);
		shareWxCircleButton.setOnClickListener(this);
		shareQqButton.setOnClickListener(this);
		shareQzoneButton.setOnClickListener(this);
		shareSinaButton.setOnClickListener(this);
		shareLocalButton.setOnClickListener(this);
		shareEditButton.setOnClickListener(this);
		shareDeleteButton.setOnClickListener(this);
		shareCopyButton.setOnClickListener(this);
		shareCancel.setOnClickListener(this);
		shareDownloadButton.setOnClickListener(this);
		// A touch that the content view handles itself closes the popup; touches taken by a
		// clickable child button do not reach this listener.
		contentView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				// Returning false leaves the event unconsumed.
				return false;
			}
		});

	}

	/**
	 * 
	 * @param parent
	 *            PopupWindow显示位置
	 * @param shareMode
	 *            分享模式
	 * @param actionListener
	 *            编辑、删除、复制、下载的回调
	 * 
	 */
	public void showShare(View parent, int shareMode,
			final ShareActionListener actionListener) {
		this.actionListener = actionListener;
		// Needed because the popup is shared: without the reset, buttons disabled or relabelled by
		// an earlier mode would stay that way in the next one.
		resetViews();
		this.shareMode = shareMode;
		// In each branch, disabling a button means three steps together: setEnabled(false), the
		// pressed-state image and the bgGray1 text colour.
		if (shareMode == 0) {
			// Mode 0 keeps all five platforms but disables local, edit, delete and copy.
			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);
			shareLocalText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareLocalButton.setEnabled(false);
			shareEditButton.setEnabled(false);
			shareEditButton.setImageResource(R.drawable.btn_edit_pressed);
			shareEditText.setTextColor(appContext.getResources().getColor(R.color.bgGray1));
			shareDeleteButton.setEnabled(false);
			shareDeleteButton.setImageResource(R.drawable.btn_edit_pressed);
			shareDeleteText.setTextColor(appContext.getResources().getColor(R.color.bgGray1));
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setEnabled(false);
		}else if (shareMode == SHARE_MODE_ONE) {
			// Mode 1 disables the five platforms, local and copy, leaving only edit and delete
			// active.
			shareTitleView.setText(R.string.share_title1);
			shareWxButton.setImageResource(R.drawable.btn_wechat_pressed);
			shareWxCircleButton.setImageResource(R.drawable.btn_moments_pressed);
			shareQqButton.setImageResource(R.drawable.btn_qq_pressed);
			shareQzoneButton.setImageResource(R.drawable.btn_qzone_pressed);
			shareSinaButton.setImageResource(R.drawable.btn_weibo_pressed);
			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);

			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareWxText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareWxCircleText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareQqText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareEditTextView.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareSinaText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareLocalText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));

			shareWxButton.setEnabled(false);
			shareWxCircleButton.setEnabled(false);
			shareQqButton.setEnabled(false);
			shareQzoneButton.setEnabled(false);
			shareSinaButton.setEnabled(false);
			shareLocalButton.setEnabled(false);
			shareCopyButton.setEnabled(false);
		} else if (shareMode == SHARE_MODE_TWO) {
			// Mode 2 disables every platform, local, edit, copy and delete, so only cancel and the
			// hidden download button remain enabled.
			shareTitleView.setText(R.string.share_title3);
			shareWxButton.setImageResource(R.drawable.btn_wechat_pressed);
			shareWxCircleButton.setImageResource(R.drawable.btn_moments_pressed);
			shareQqButton.setImageResource(R.drawable.btn_qq_pressed);
			shareQzoneButton.setImageResource(R.drawable.btn_qzone_pressed);
			shareSinaButton.setImageResource(R.drawable.btn_weibo_pressed);
			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);
			
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareWxText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareWxCircleText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareQqText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareEditTextView.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareSinaText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareLocalText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));

			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);
			shareLocalText.setTextColor(appContext.getResources().getColor(R.color.bgGray1));
			shareLocalButton.setEnabled(false);
			shareEditButton.setEnabled(false);
			shareEditButton.setImageResource(R.drawable.btn_edit_pressed);
			shareEditText.setTextColor(appContext.getResources().getColor(R.color.bgGray1));
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setEnabled(false);
			shareDeleteButton.setEnabled(false);
			shareWxButton.setEnabled(false);
			shareWxCircleButton.setEnabled(false);
			shareQqButton.setEnabled(false);
			shareQzoneButton.setEnabled(false);
			shareSinaButton.setEnabled(false);
			shareDeleteButton.setImageResource(R.drawable.btn_edit_pressed);
			shareDeleteText.setTextColor(appContext.getResources().getColor(R.color.bgGray1));
			
		} else if (shareMode == SHARE_MODE_THREE) {

			// Mode 3 shows the upper area, hides the control row and disables only local; its
			// platform taps call shareUtil.share directly in onClick.
			shareUpView.setVisibility(View.VISIBLE);
			shareTitleView.setText(R.string.share_title2);
			shareControl.setVisibility(View.GONE);
			shareControlLine.setVisibility(View.GONE);

			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);
			shareLocalText.setTextColor(appContext.getResources().getColor(R.color.bgGray1));
			shareLocalButton.setEnabled(false);
		} else if (shareMode == SHARE_MODE_FOUR) {
			// Mode 4 disables the platforms, local, copy and edit; delete stays enabled.
			shareTitleView.setText(R.string.share_title6);
			shareWxButton.setImageResource(R.drawable.btn_wechat_pressed);
			shareWxCircleButton.setImageResource(R.drawable.btn_moments_pressed);
			shareQqButton.setImageResource(R.drawable.btn_qq_pressed);
			shareQzoneButton.setImageResource(R.drawable.btn_qzone_pressed);
			shareSinaButton.setImageResource(R.drawable.btn_weibo_pressed);
			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);
			shareWxText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareWxCircleText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareQqText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareEditTextView.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareSinaText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareLocalText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setEnabled(false);
			shareEditButton.setEnabled(false);
			shareEditButton.setImageResource(R.drawable.btn_edit_pressed);
			shareEditText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));

			shareWxButton.setEnabled(false);
			shareWxCircleButton.setEnabled(false);
			shareQqButton.setEnabled(false);
			shareQzoneButton.setEnabled(false);
			shareSinaButton.setEnabled(false);
			shareLocalButton.setEnabled(false);
		}  else if(shareMode == SHARE_MODE_FIVE){
			// Mode 5 hides the control row and turns the local button into a copy button; its taps
			// go through WebServiceUtil.shareContent with mixId.
			shareTitleView.setText(R.string.share_title4);
			shareControl.setVisibility(View.GONE);
			shareControlLine.setVisibility(View.GONE);
			shareLocalText.setText(R.string.share_local);
			shareLocalButton.setImageResource(R.drawable.image_share_copy);
			shareLocalText.setText(R.string.share_copy);
		}else if (shareMode == SHARE_MODE_SIX){
			// Mode 6 only disables copy, and this is the same result as the final else branch.
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setEnabled(false);
		}else if(shareMode==7){
			// Mode 7 is like mode 5 in layout, but its local tap copies shareUrl and its platform
			// taps share directly.
			shareTitleView.setText(R.string.share_title5);
			shareControl.setVisibility(View.GONE);
			shareControlLine.setVisibility(View.GONE);
			shareLocalButton.setImageResource(R.drawable.image_share_copy);
			shareLocalText.setText(R.string.share_copy);
		}else if (shareMode == 8) {
			// Mode 8 is mode 4's layout with the edit row swapped for the download row, so
			// onDownload can be reached.
			shareLocalText.setText(R.string.share_local);
			shareTitleView.setText(R.string.share_title6);
			shareWxButton.setImageResource(R.drawable.btn_wechat_pressed);
			shareWxCircleButton.setImageResource(R.drawable.btn_moments_pressed);
			shareQqButton.setImageResource(R.drawable.btn_qq_pressed);
			shareQzoneButton.setImageResource(R.drawable.btn_qzone_pressed);
			shareSinaButton.setImageResource(R.drawable.btn_weibo_pressed);
			shareLocalButton.setImageResource(R.drawable.btn_hunjianghu_pressed);
			shareWxText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareWxCircleText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareQqText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareEditTextView.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareSinaText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareLocalText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setEnabled(false);
			shareEditButton.setEnabled(false);
			shareEditButton.setImageResource(R.drawable.btn_edit_pressed);
			shareEditText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			editLayout.setVisibility(View.GONE);
			downloadLayout.setVisibility(View.VISIBLE);
			
			shareWxButton.setEnabled(false);
			shareWxCircleButton.setEnabled(false);
			shareQqButton.setEnabled(false);
			shareQzoneButton.setEnabled(false);
			shareSinaButton.setEnabled(false);
			shareLocalButton.setEnabled(false);
			shareCopyButton.setEnabled(false);
			
			
		} else {
			// Any mode not listed above, including negative values, gets this: only copy disabled.
			shareCopyButton.setImageResource(R.drawable.btn_copylink_pressed);
			shareCopyText.setTextColor(appContext.getResources().getColor(
					R.color.bgGray1));
			shareCopyButton.setEnabled(false);
		}
		// Placed at the bottom of the parent's window, centred horizontally, with no offset.
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 显示分享窗口（没有编辑、删除等回调），关闭时告诉 dismissListener 是否正在分享及分享模式
	 */
	public void show(View parent, final int shareMode, final SharePopupDismissListener dismissListener) {
		// The listener is null, so edit, delete, copy and download taps are ignored in this path.
		showShare(parent, shareMode, null);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// The listener clears itself first, so a later showShare call that does not go
				// through show does not report to this caller again.
				setOnDismissListener(null);
				dismissListener.onDismiss(ShareUtil.shareFlag, shareMode);
			}
		});
	}

	/**
	 * Restores every view that any mode branch changes: default images, black37 text, all buttons
	 * enabled, control row shown, edit row shown and download row hidden. A new mode change must
	 * be undone here too.
	 */
	private void resetViews() {
		shareTitleView.setText(R.string.share_title);
		shareWxButton.setImageResource(R.drawable.image_share_wx);
		shareWxCircleButton.setImageResource(R.drawable.image_share_wxcircle);
		shareQqButton.setImageResource(R.drawable.image_share_qq);
		shareQzoneButton.setImageResource(R.drawable.image_share_qzone);
		shareSinaButton.setImageResource(R.drawable.image_share_sina);
		shareLocalButton.setImageResource(R.drawable.image_share_local);
		shareEditButton.setImageResource(R.drawable.image_share_edit);
		shareDeleteButton.setImageResource(R.drawable.image_share_delete);
		shareCopyButton.setImageResource(R.drawable.image_share_copy);
		shareDownloadButton.setImageResource(R.drawable.image_share_down);

		shareWxText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareWxCircleText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareQqText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareEditTextView.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareSinaText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareLocalText.setText(R.string.share_local);
		shareLocalText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareEditText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareDeleteText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareCopyText.setTextColor(appContext.getResources().getColor(
				R.color.black37));
		shareDownloadText.setTextColor(appContext.getResources().getColor(
				R.color.black37));

		shareWxButton.setEnabled(true);
		shareWxCircleButton.setEnabled(true);
		shareQqButton.setEnabled(true);
		shareQzoneButton.setEnabled(true);
		shareSinaButton.setEnabled(true);
		shareLocalButton.setEnabled(true);
		shareEditButton.setEnabled(true);
		shareDeleteButton.setEnabled(true);
		shareCopyButton.setEnabled(true);
		shareDownloadButton.setEnabled(true);

		shareControl.setVisibility(View.VISIBLE);
		shareControlLine.setVisibility(View.VISIBLE);
		shareUpView.setVisibility(View.GONE);

		editLayout.setVisibility(View.VISIBLE);
		downloadLayout.setVisibility(View.GONE);
	}

	/**
	 * Must be called from the host activity's onActivityResult so ShareUtil can finish callbacks
	 * that return through an activity result.
	 */
	public void onActivityResultShare(int requestCode, int resultCode,
			Intent data) {
		shareUtil.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The url is stored as well, because mode 7's copy button reads shareUrl rather than asking
	 * ShareUtil.
	 */
	public void setShareContent(String title, String text, int target, String url) {
		shareUtil.setShareContent(title, text, target, url);
		this.shareUrl = url;
	}
	public void shareImage(String title, String text, int target, String url) {
		shareUtil.setShareImage(title, text, target, url);
	}
	public void shareMusic(String title, String text, int target, String url){
		shareUtil.setShareMusic(title, text, target, url);
	}
	/**
	 * Replaces the list reference given by the caller rather than copying it.
	 */
	public void setShareDataList(ArrayList<HashMap<String, Object>> shareDataList, String tag) {
		this.shareDataList = shareDataList;
		this.shareTag = tag;
	}
	/**
	 * Read by onClick for mode 5 requests and by launchForumPost to look up the sleep record.
	 */
	private String mixId;
	public void setMixId(String mixId) {
		this.mixId=mixId;
	}
	//分享发帖数据
	public void setShareDataToForum(String title,String content,int customID){
		// All failures, including database errors, are caught and only printed, leaving
		// forumPostIntent as it was.
		try{
			// All three stay null when no mix_custom row matches customID, and the mix is still
			// attached with those nulls.
			String iconPath=null,urlIcon=null,name=null;
			Log.v("setShareDataToForum","customID::"+customID);
			DBHelper dbHelper=new DBHelper(appContext);
			// Only the first matching row is read.
			Cursor mixCursor=dbHelper.queryByField("mix_custom", null, "id", customID);
			if(mixCursor.getCount()>0){
				mixCursor.moveToFirst();
				name=mixCursor.getString(mixCursor.getColumnIndexOrThrow("name"));
				String picName=mixCursor.getString(mixCursor.getColumnIndexOrThrow("icon"));
				// An empty name or the literal text "null" counts as no icon, so the icon comes
				// from mix_audio_custom instead.
				if (picName!=null&&!picName.equals("")&&!picName.equals("null")){
					// The icon file is expected under a fixed folder on external storage, named by
					// the icon column.
					iconPath=Environment.getExternalStorageDirectory().getPath()+"/"+"appvendor/hypnotherapist/user/mixpic"+"/"+picName;
					// Looks up the remote icon_url for this mix using type 0; when no sync row
					// exists, urlIcon stays null.
					Cursor syncCursor=dbHelper.queryByMixAndType("mix_audio_sync", 0, customID);
					if(syncCursor.getCount()>0){
						syncCursor.moveToFirst();
						urlIcon=syncCursor.getString(syncCursor.getColumnIndexOrThrow("icon_url"));
					}
					syncCursor.close();
				}else{
					// Here urlIcon stays null and only a local icon path is set.
					iconPath=dbHelper.queryIconByMix("mix_audio_custom", String.valueOf(customID));
				}
			}
			mixCursor.close();
			dbHelper.close();
			// Always built with type 0, whichever branch supplied the icon.
			MyMixSound mix=new MyMixSound();
			mix.setIcon(iconPath);
			mix.setId(customID);
			mix.setName(name);
			mix.setType(0);
			mix.setUrlIcon(urlIcon);
			// launchForumPost starts this intent later, so this method must run before it for the
			// post screen to get the mix.
			forumPostIntent.putExtra("abc", mix);
			Log.v("setShareDataToForum","mixSound::"+mix.toString());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 启动发帖界面
	 */
	public void launchForumPost() {
		// A user who is not logged in is sent to login instead, and the post screen is not opened.
		if (!AppPreferences.isLoggedIn(appContext)) {
			Intent login = new Intent(appContext, LoginActivity.class);
			// appContext must be an Activity, because the next step casts it to set the transition
			// animation.
			appContext.startActivity(login);
			((Activity) appContext).overridePendingTransition(
					R.anim.in_righttoleft, R.anim.out_righttoleft);
		} else {
			// In mode 5 the post also carries the sleep record for mixId and the current member,
			// with type 2. Posts in other modes clear both extras from the shared intent.
			if (shareMode == SHARE_MODE_FIVE) {
				SleepRecord playRecord =new  MendaleSleepAllIfcImpl(appContext)
				.findSleepDetail(mixId, AppPreferences.getMemberId(appContext));
				forumPostIntent.putExtra("MNT", playRecord);
				forumPostIntent.putExtra("type", 2);
			} else {
				forumPostIntent.removeExtra("MNT");
				forumPostIntent.removeExtra("type");
			}
			// Starts the same intent object each time, so extras set by earlier calls stay on it
			// unless removed or replaced.
			appContext.startActivity(forumPostIntent);
			((Activity) appContext).overridePendingTransition(
					R.anim.in_righttoleft, R.anim.out_righttoleft);
		}
	}

	@Override
	public void onClick(View v) {
		// Platform buttons go one of three ways by mode: modes 3 and 7 share the content already
		// given to ShareUtil, mode 5 asks WebServiceUtil.shareContent for a link, and every other
		// mode goes through shareToPlatform and ShareMixAudioTask.
		switch (v.getId()) {
		case R.id.share_wx:
			// The numbers passed below (1 to 5 for the platforms, 6 for local) are the targetType
			// codes listed on shareToPlatform. They come back as msg.obj in handler, or in mode 5 as
			// msg.arg1 in shareTextHandler.
			if (shareMode == SHARE_MODE_THREE || shareMode==7) {
				// No login check or server call happens here; the content must already have been
				// set with setShareContent, shareImage or shareMusic.
				shareUtil.share(SHARE_MEDIA.WEIXIN);
			} else {
				// In mode 5 the request uses mixId, so setMixId must have been called before the
				// popup was shown.
				if (shareMode == SHARE_MODE_FIVE) {
					WebServiceUtil.shareContent(appContext, shareTextHandler,
							mixId,
							1);
				} else {
					shareToPlatform(1);
				}
			}
			break;
		case R.id.share_wxcircle:
			if (shareMode == SHARE_MODE_THREE || shareMode==7) {
				shareUtil.share(SHARE_MEDIA.WEIXIN_CIRCLE);
			} else {
				if (shareMode == SHARE_MODE_FIVE) {
					WebServiceUtil.shareContent(appContext, shareTextHandler,
							mixId,
							2);
				} else {
					shareToPlatform(2);
				}
			}
			break;
		case R.id.share_qq:
			if (shareMode == SHARE_MODE_THREE || shareMode==7) {
				shareUtil.share(SHARE_MEDIA.QQ);
			} else {
				if (shareMode == SHARE_MODE_FIVE) {
					WebServiceUtil.shareContent(appContext, shareTextHandler,
							mixId, 3);
				} else {
					shareToPlatform(3);
				}
			}
			break;
		case R.id.share_qzone:
			if (shareMode == SHARE_MODE_THREE || shareMode==7) {
				shareUtil.share(SHARE_MEDIA.QZONE);
			} else {
				if (shareMode == SHARE_MODE_FIVE) {
					WebServiceUtil.shareContent(appContext, shareTextHandler,
							mixId, 4);
				} else {
					shareToPlatform(4);
				}
			}
			break;
		case R.id.share_sina:
			if (shareMode == SHARE_MODE_THREE || shareMode==7) {
				shareUtil.share(SHARE_MEDIA.SINA);
			} else {
				if (shareMode == SHARE_MODE_FIVE) {
					WebServiceUtil.shareContent(appContext, shareTextHandler,
							mixId, 5);
				} else {
					shareToPlatform(5);
				}
			}
			break;
		case R.id.share_local:
			// In mode 7 this button copies shareUrl; in mode 5 it requests code 6; in every other
			// mode it opens the forum post screen.
			if (shareMode==7) {
				ClipboardManager cmb = (ClipboardManager) appContext
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// This uses android.text.ClipboardManager, which takes plain text only.
				cmb.setText(shareUrl);
				Toast.makeText(appContext, "成功复制到粘贴板", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (shareMode == SHARE_MODE_FIVE) {
					WebServiceUtil.shareContent(appContext, shareTextHandler,
							mixId,
							6);
				} else {
					launchForumPost();
				}
			}
			break;
		// The four callback buttons do nothing when no listener was passed to showShare.
		case R.id.share_edit:
			if (actionListener != null) actionListener.onEdit();
			break;
		case R.id.share_download:
			if (actionListener != null) actionListener.onDownload();
			break;
		case R.id.share_delete:
			if (actionListener != null) actionListener.onDelete();
			break;
		case R.id.share_copy:
			if (actionListener != null) actionListener.onCopy();
			break;
		// Cancel only closes the popup; through show, closing still reports ShareUtil.shareFlag to
		// the dismiss listener.
		case R.id.share_cancle:
			dismiss();
			break;
		default:
			break;
		}
	}
	/**
	 * 分享至相应平台
	 * 
	 * @param targetType
	 *            微信=1 微信朋友圈=2 QQ=3 QQ空间=4 新浪=5
	 */
	private void shareToPlatform(final int targetType) {
		// The same login check as launchForumPost: without a login no task starts and no progress
		// is shown.
		if (!AppPreferences.isLoggedIn(appContext)) {
			Intent login = new Intent(appContext, LoginActivity.class);
			appContext.startActivity(login);
			((Activity) appContext).overridePendingTransition(
					R.anim.in_righttoleft, R.anim.out_righttoleft);
		} else {
			try {
				// The dialog opened here is closed by handler when the task answers, on success or
				// error.
				LoadingDialog.showProgress(appContext,
						R.string.sharing);
				// The task gets this popup and the target code; its answer comes back to handler
				// with the code in msg.obj.
				TaskExecutor.execute(new ShareMixAudioTask(this, targetType));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	/** Mode 5's answers: the report link in obj is shared to the platform in arg1, or copied for 6. */
	private Handler shareTextHandler = new ShareTextHandler(this);
	/**
	 * Each message sends a broadcast with the "result" extra set to msg.arg1. The intent names no
	 * action or component.
	 */
	private Handler resultHandler = new Handler() {
		// Sends a broadcast with no action for each message it receives.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent shareResultIntent=new Intent();
			shareResultIntent.putExtra("result", msg.arg1);
			// appContext is read when the message arrives, so the broadcast is sent from the most
			// recent caller's context.
			appContext.sendBroadcast(shareResultIntent);
			Log.i("shareplatform","msg:"+msg.what+"--hand:"+msg.obj+"--hand1:"+msg.arg1);
		}

	};
}
