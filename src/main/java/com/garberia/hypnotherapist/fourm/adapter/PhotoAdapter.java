/*
 * Backs a photo picker grid in which each cell shows a thumbnail for a path and a selection mark.
 * SelectPhotoClickListener adds or removes paths in selectedPaths and updates the shared confirm
 * button. The two constructors decide whether existing post photos count against the limit, and
 * both start with the button disabled. Selection state lives in selectedPaths, not in the cell
 * views, so getView reapplies the mark and dark overlay on every bind.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.util.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 相册适配器
 */
public class PhotoAdapter extends BaseAdapter {
	/**
	 * The constructors replace this initial list with the caller's list.
	 */
	public List<String> paths = new LinkedList<String>(); // 所有的图片路径
	/**
	 * The listener caps this list at 9 entries, or at 9 minus existingPaths.size() in the
	 * existing-photos mode.
	 */
	List<String> selectedPaths = new LinkedList<String>(); // 选定的图片路径

	String logTag = "aTest::SelectPhotoAdapter";

	/**
	 * Each thumbnail is one third of this height, so 900 px gives 300 px cells.
	 */
	private int containerHeight; // 容器的高

	Button confirmButton;
	Context context;
	/**
	 * 适配器构造函数
	 * @param context  上下文
	 * @param paths  图片路径
	 * @param height
	 */
	public PhotoAdapter(Context context, List<String> paths, int height,
			Button confirmButton) {
		super();
		this.context = context;
		this.paths = paths;
		this.containerHeight = height;
		withExisting = false;
		this.confirmButton = confirmButton;
		resetButton(this.confirmButton);
	}
	/**
	 * This flag picks the listener's branch. existingPaths is set only by the second constructor
	 * and is null otherwise.
	 */
	Boolean withExisting;
	ArrayList<String> existingPaths;
	/**
	 * 适配器构造函数(带已有图片）
	 * @param context  上下文
	 * @param paths  图片路径
	 * @param height
	 * @param existingPaths   已存在的图片
	 */
	public PhotoAdapter(Context context, List<String> paths, int height,
			ArrayList<String> existingPaths, Button confirmButton) {
		super();
		this.context = context;
		this.paths = paths;
		this.containerHeight = height;
		this.existingPaths = existingPaths;
		withExisting = true;
		this.confirmButton = confirmButton;
		resetButton(this.confirmButton);
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	/**
	 * 数据容器
	 */
	class PhotoViewHolder {
		ImageView thumbnailView; // 缩略视图
		ImageView selectIconView; // 选择的图标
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
		PhotoViewHolder holder = null;
		if (convertView == null) {
			// 加载布局
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.grid_item, null);

			holder = new PhotoViewHolder();
			holder.thumbnailView = (ImageView) convertView
					.findViewById(R.id.id_item_image); // 缩略图
			ViewGroup.LayoutParams para = holder.thumbnailView
					.getLayoutParams();
			para.height = containerHeight / 3;
			holder.selectIconView = (ImageView) convertView
					.findViewById(R.id.id_item_select); // 未选择
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		// 设置默认图像
		holder.thumbnailView.setImageResource(R.drawable.pictures_no);
		holder.selectIconView.setImageResource(R.drawable.btn_no_normal);

		/**
		 * 加载图像
		 */
		ImageLoader imageLoader;
		imageLoader = ImageLoader
				.getInstance(3, ImageLoader.TaskOrder.LIFO);
		imageLoader.displayImage(paths.get(position), holder.thumbnailView);
		// The overlay is cleared here and put back below only if the path is selected.
		holder.thumbnailView.setColorFilter(null);

		// A new listener is made per bind and tied to this cell's holder. The listener reads the
		// path from the thumbnail view's tag.
		holder.thumbnailView.setOnClickListener(new SelectPhotoClickListener(
				this, holder));

		/**
		 * 显示已经被选上的图片
		 */
		if (selectedPaths.contains(paths.get(position))) {
			holder.selectIconView.setImageResource(R.drawable.btn_has_selected);
			holder.thumbnailView.setColorFilter(Color.parseColor("#77000000"));
		}
		return convertView;
	}

	
	/**
	 * 刷新Button
	 * @param button
	 */
	final void refreshButton(Button button) {
		// With nothing selected, the button reverts to plain OK text, gray and disabled. Otherwise
		// it turns white and enabled and keeps the counted text the listener just set.
		if (selectedPaths.size() == 0) {
			confirmButton.setText(R.string.btn_ok);
			confirmButton.setTextColor(context.getResources().getColor(
					R.color.textGray));

			confirmButton.setEnabled(false);
		} else {
			
			confirmButton.setTextColor(context.getResources().getColor(
					R.color.bgWhite));
			confirmButton.setEnabled(true);
		}
	}
	
	/**
	 * 重置button
	 */
	private void resetButton(Button button) {
		// This is called from both constructors so the picker starts disabled with plain OK text.
		confirmButton.setText(R.string.btn_ok);
		confirmButton.setTextColor(context.getResources().getColor(
				R.color.textGray));
		confirmButton.setEnabled(false);
	}
}
