/*
 * Toggles a photo's selection when its thumbnail is clicked. The path comes from the clicked
 * view's tag. A selected path is removed, and an unselected one is added only while the cap
 * allows. Each change updates the holder's mark, the view's overlay and the button text
 * "OK(n/limit)", and refreshButton then sets the enabled state. The adapter's list is also
 * published to a static field of SelectPhotoActivity: selectedPaths without existing photos, and
 * appendedPaths with them.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.SelectPhotoActivity;

/**
 * 选择照片的监听器
 */
class SelectPhotoClickListener implements View.OnClickListener {
	/**
	 * 构造函数
	 * @param holder
	 */
	SelectPhotoClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {
		this.adapter = adapter;
		// The holder is the cell's holder at bind time; getView makes a new listener on each bind,
		// so it matches the current cell.
		this.holder = holder;
	}

	final PhotoAdapter adapter;
	private final PhotoAdapter.PhotoViewHolder holder;

	@Override
	public void onClick(View view) {
		// The tag must be a String path, otherwise the cast throws ClassCastException.
		String path = (String) view.getTag();
		
		// 没有已有图片的情况
		if (!adapter.withExisting) {
			// 如果该图片已经被选择了，就取消选择
			if (adapter.selectedPaths.contains(path)) {
				Log.e(adapter.logTag, "删除图片" + path);
				adapter.selectedPaths.remove(path);
				// The static field refers to the same list object, so the activity also sees later
				// changes.
				SelectPhotoActivity.selectedPaths = adapter.selectedPaths;

				holder.selectIconView
						.setImageResource(R.drawable.btn_no_normal);
				Log.e(adapter.logTag, "mList 大小" + adapter.selectedPaths.size());
				Log.e(adapter.logTag, "mList 内容"
						+ adapter.selectedPaths.toString());
				((ImageView) view).setColorFilter(null);

				// 计数
				adapter.confirmButton.setText(new StringBuilder(
						String.valueOf(adapter.context
								.getString(R.string.btn_ok))).append("(")
						.append(adapter.selectedPaths.size()).append("/9)")
						.toString());
				// When the count drops to 0, refreshButton overwrites the counted text with plain
				// OK and disables the button.
				adapter.refreshButton(adapter.confirmButton);

			}

			// 未选择的图片，判断有没有超过9张
			else {
				// With 8 selected, a ninth is still added. The tenth click leaves "(9/9)" and
				// shows a toast.
				if (adapter.selectedPaths.size() < 9) {
					adapter.selectedPaths.add(path);
					SelectPhotoActivity.selectedPaths = adapter.selectedPaths;

					Log.e(adapter.logTag, "添加图片" + path);
					holder.selectIconView
							.setImageResource(R.drawable.btn_has_selected);
					((ImageView) view).setColorFilter(Color
							.parseColor("#77000000"));

					Log.e(adapter.logTag, "mList 大小" + adapter.selectedPaths.size());
					Log.e(adapter.logTag, "mList 内容"
							+ adapter.selectedPaths.toString());

					// 计数
					adapter.confirmButton.setText(new StringBuilder(
							String.valueOf(adapter.context
									.getString(R.string.btn_ok))).append("(")
							.append(adapter.selectedPaths.size()).append("/9)")
							.toString());
					adapter.refreshButton(adapter.confirmButton);
				} else {
					// At the cap, the text is rewritten with the unchanged count and a toast
					// explains the limit.
					adapter.confirmButton
							.setText(new StringBuilder(
									String.valueOf(adapter.context
											.getString(R.string.btn_ok)))
									.append("(")
									.append(adapter.selectedPaths.size())
									.append("/9)").toString());
					Toast.makeText(adapter.context,
							R.string.toast_fourm_photo, Toast.LENGTH_LONG)
							.show();
				}
			}
		} else {
			// 如果该图片已经被选择了，就取消选择
			if (adapter.selectedPaths.contains(path)) {
				Log.e(adapter.logTag, "删除图片" + path);
				adapter.selectedPaths.remove(path);
				// This mode publishes to appendedPaths instead of selectedPaths.
				SelectPhotoActivity.appendedPaths = adapter.selectedPaths;

				holder.selectIconView
						.setImageResource(R.drawable.btn_no_normal);
				Log.e(adapter.logTag, "mList 大小" + adapter.selectedPaths.size());
				Log.e(adapter.logTag, "mList 内容"
						+ adapter.selectedPaths.toString());
				((ImageView) view).setColorFilter(null);
				// The limit shown is 9 minus the existing photos, so 3 existing gives "(n/6)".
				adapter.confirmButton.setText(new StringBuilder(
						String.valueOf(adapter.context
								.getString(R.string.btn_ok))).append("(")
						.append(adapter.selectedPaths.size()).append("/")
						.append(9 - adapter.existingPaths.size()).append(")")
						.toString());
				adapter.refreshButton(adapter.confirmButton);
			}

			// 未选择的图片，判断有没有超过9张
			else {
				// The cap counts both lists together. With 3 existing and 5 selected the sum is 8,
				// so one more path is added, reaching the total of 9.
				if (adapter.selectedPaths.size() + adapter.existingPaths.size() < 9) {
					adapter.selectedPaths.add(path);
					SelectPhotoActivity.appendedPaths = adapter.selectedPaths;

					Log.e(adapter.logTag, "添加图片" + path);
					holder.selectIconView
							.setImageResource(R.drawable.btn_has_selected);
					((ImageView) view).setColorFilter(Color
							.parseColor("#77000000"));
					adapter.confirmButton.setText(new StringBuilder(
							String.valueOf(adapter.context
									.getString(R.string.btn_ok))).append("(")
							.append(adapter.selectedPaths.size()).append("/")
							.append(9 - adapter.existingPaths.size())
							.append(")").toString());
					adapter.refreshButton(adapter.confirmButton);
				} else {
					adapter.confirmButton
							.setText(new StringBuilder(
									String.valueOf(adapter.context
											.getString(R.string.btn_ok)))
									.append("(")
									.append(adapter.selectedPaths.size())
									.append("/")
									.append(9 - adapter.existingPaths.size())
									.append(")").toString());
					// Here the denominator still shows the remaining room, for example "(6/6)".
					Toast.makeText(adapter.context,
							R.string.toast_fourm_photo, Toast.LENGTH_LONG)
							.show();
				}

			}
		}
	}
}
