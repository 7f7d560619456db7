/*
 * Backs a grid of local image paths in which the user taps thumbnails to pick photos, up to nine
 * in total. Each cell hands its path to the shared FindSDcadImageLoaders instance, and shows a
 * check icon and a dark overlay once picked. Picks are kept in mList, and every change hands that
 * same list to a static field on SelectPhotoActivity and refreshes the send button's count and
 * enabled state. The constructor used fixes the mode: the first starts a fresh selection, while
 * the second counts photoPathStrings, photos chosen earlier, against the nine-photo limit.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.SelectPhotoActivity;
import com.garberia.hypnotherapist.fourm.util.FindSDcadImageLoaders;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectPhotoAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Despite the name, this holds all candidate image paths, one per grid cell; getCount and
	 * getView index into it, and both constructors replace it with the caller's list, which must
	 * not be null.
	 */
	public List<String> mSelectedImage = new LinkedList<String>();
	/**
	 * Paths picked in this adapter, in pick order; the same list object is assigned to
	 * SelectPhotoActivity on each change, so both sides see later edits.
	 */
	private List<String> mList = new LinkedList<String>();
	private int mWidth;
	private ArrayList<String> photoPathStrings;
	private String TAG = "aTest::SelectPhotoAdapter";
	/**
	 * False for the first constructor and true for the second; it decides whether photoPathStrings
	 * counts toward the limit and which static field of SelectPhotoActivity receives mList.
	 */
	private Boolean isSecondBoolean;
	private Button sendButton;

	/**
	 * 
	 * @param context
	 * @param data
	 *            mSelectedImage传入的data数据集不能传空。
	 * @param width
	 */
	public SelectPhotoAdapter(Context context, List<String> data, int width,
			Button button) {
		mContext = context;
		mSelectedImage = data;
		mWidth = width;
		isSecondBoolean = false;
		sendButton = button;
		// Starts the send button disabled, gray and without a count, since nothing is picked yet.
		setButton2(sendButton);
	}

	/**
	 * 
	 * @param context
	 * @param data
	 * @param width
	 * @param photoPathStrings
	 *            已选择的图片（避免取得同一个图片库，又能区分）
	 */
	public SelectPhotoAdapter(Context context, List<String> data, int width,
			ArrayList<String> photoPathStrings, Button button) {
		mContext = context;
		mSelectedImage = data;
		mWidth = width;
		this.photoPathStrings = photoPathStrings;
		isSecondBoolean = true;
		sendButton = button;
		setButton2(sendButton);
	}

	@Override
	public int getCount() {
		return mSelectedImage.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.grid_item, null);
			mHolder = new ViewHolder();
			mHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.id_item_image);
			// Cells are sized once, when inflated: the thumbnail height is a third of the width
			// passed in, so 1080 gives 360 pixels, and recycled cells keep that height.
			mHolder.mImageView.getLayoutParams().height = mWidth / 3;
			mHolder.mSelect = (ImageView) convertView
					.findViewById(R.id.id_item_select);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// 加入缓存
		mHolder.mImageView.setImageResource(R.drawable.pictures_no);
		// A recycled cell may still show another path's picture and pick state, so both icons are
		// reset before loading; the picked look is restored at the end of getView when this path
		// is in mList.
		mHolder.mSelect.setImageResource(R.drawable.btn_no_normal);
		FindSDcadImageLoaders.getInstance(3, FindSDcadImageLoaders.Type.LIFO).loadImage(
				mSelectedImage.get(position), mHolder.mImageView);

		// Clears an overlay left over from a recycled picked cell; it is put back below only for
		// picked paths.
		mHolder.mImageView.setColorFilter(null);
		// 设置ImageView的点击事件
		final ViewHolder holder = mHolder;
		mHolder.mImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The path comes from the clicked view's tag rather than from position, and is
				// matched against mList by equals.
				String path = (String) v.getTag();
				// First mode: nine picks at most, and the button reads, for example, OK(4/9).
				if (!isSecondBoolean) {
					// 是否已经被选择
					if (mList.contains(path)) {
						Log.e(TAG, "删除图片" + path);
						mList.remove(path);
						SelectPhotoActivity.photoStrings = mList;
						holder.mSelect
								.setImageResource(R.drawable.btn_no_normal);
						Log.e(TAG, "mList 大小" + mList.size());
						Log.e(TAG, "mList 内容" + mList.toString());
						((ImageView) v).setColorFilter(null);
						sendButton.setText(mContext.getString(R.string.btn_ok)
								+ "(" + mList.size() + "/9)");
						setButton(sendButton);
					} else if (mList.size() < 9) {
						mList.add(path);
						SelectPhotoActivity.photoStrings = mList;
						Log.e(TAG, "添加图片" + path);
						holder.mSelect
								.setImageResource(R.drawable.btn_has_selected);
						((ImageView) v).setColorFilter(Color
								.parseColor("#77000000"));
						Log.e(TAG, "mList 大小" + mList.size());
						Log.e(TAG, "mList 内容" + mList.toString());
						sendButton.setText(mContext.getString(R.string.btn_ok)
								+ "(" + mList.size() + "/9)");
						setButton(sendButton);
					} else {
						sendButton.setText(mContext.getString(R.string.btn_ok)
								+ "(" + mList.size() + "/9)");
						Toast.makeText(mContext,
								R.string.toast_fourm_photo, Toast.LENGTH_LONG)
								.show();
					}
				} else {
					if (mList.contains(path)) {
						Log.e(TAG, "删除图片" + path);
						mList.remove(path);
						SelectPhotoActivity.secondPhotoStrings = mList;
						holder.mSelect
								.setImageResource(R.drawable.btn_no_normal);
						Log.e(TAG, "mList 大小" + mList.size());
						Log.e(TAG, "mList 内容" + mList.toString());
						((ImageView) v).setColorFilter(null);
						sendButton.setText(mContext.getString(R.string.btn_ok)
								+ "(" + mList.size() + "/"
								+ (9 - photoPathStrings.size()) + ")");
						setButton(sendButton);
					} else if ((mList.size() + photoPathStrings.size()) < 9) {
						mList.add(path);
						SelectPhotoActivity.secondPhotoStrings = mList;
						Log.e(TAG, "添加图片" + path);
						holder.mSelect
								.setImageResource(R.drawable.btn_has_selected);
						((ImageView) v).setColorFilter(Color
								.parseColor("#77000000"));
						sendButton.setText(mContext.getString(R.string.btn_ok)
								+ "(" + mList.size() + "/"
								+ (9 - photoPathStrings.size()) + ")");
						setButton(sendButton);
					} else {
						sendButton.setText(mContext.getString(R.string.btn_ok)
								+ "(" + mList.size() + "/"
								+ (9 - photoPathStrings.size()) + ")");
						Toast.makeText(mContext,
								R.string.toast_fourm_photo, Toast.LENGTH_LONG)
								.show();
					}
				}

			}
		});

		// Reapplies the picked look for paths already in mList, which keeps picks visible after
		// scrolling recycles cells.
		if (mList.contains(mSelectedImage.get(position))) {
			mHolder.mSelect.setImageResource(R.drawable.btn_has_selected);
			mHolder.mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

		return convertView;
	}

	/**
	 * Works on sendButton directly: with no picks it reverts to the plain label, gray and
	 * disabled; otherwise it turns the text white and enables it, keeping the count text the
	 * caller just set.
	 */
	private void setButton(Button button) {
		if (mList.size() == 0) {
			sendButton.setText(R.string.btn_ok);
			sendButton.setTextColor(mContext.getResources().getColor(
					R.color.textGray));
			sendButton.setEnabled(false);
		} else {
			sendButton.setTextColor(mContext.getResources().getColor(
					R.color.bgWhite));
			sendButton.setEnabled(true);
		}
	}
	
	/**
	 * Puts sendButton back in its starting state: plain label, gray text, disabled.
	 */
	private void setButton2(Button button){
		sendButton.setText(R.string.btn_ok);
		sendButton.setTextColor(mContext.getResources().getColor(
				R.color.textGray));
		sendButton.setEnabled(false);
	}

	class ViewHolder {
		ImageView mImageView;
		ImageView mSelect;
	}

}
