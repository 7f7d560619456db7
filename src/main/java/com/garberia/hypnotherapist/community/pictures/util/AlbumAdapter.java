/*
 * Builds a new grid cell for each picture of an album: a centre-cropped image, a toggle and a mark
 * button that is shown when the picture is picked. The toggle starts checked when the picture is
 * in PictureHolder.selectedImages or in the list passed as selected. Toggle changes go to the
 * ItemSelectListener, which does the picking itself; the adapter changes no list.
 */
package com.garberia.hypnotherapist.community.pictures.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import java.util.List;

/**
 * Grid of the pictures of an album, each with a toggle that picks it.
 */
public class AlbumAdapter extends BaseAdapter {

	/** Told when a picture is picked or unpicked. */
	public interface ItemSelectListener {
		void onSelectChanged(ToggleButton toggleButton, int position, boolean isChecked, Button button);
	}

	private final Context context;
	private final List<ImageItem> items;
	private final List<ImageItem> selected;
	private ItemSelectListener listener;

	public AlbumAdapter(Context context, List<ImageItem> items, List<ImageItem> selected) {
		this.context = context;
		this.items = items;
		this.selected = selected;
	}

	public void setItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so every call builds new views, and getBitmap decodes the
		// file the first time it is asked.
		FrameLayout cell = new FrameLayout(context);
		// Each cell is a fixed 240 pixels high and as wide as its column.
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setImageBitmap(items.get(position).getBitmap());
		cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		final ToggleButton toggle = new ToggleButton(context);
		// contains compares by ImageItem identity, because ImageItem defines no equals.
		toggle.setChecked(PictureHolder.selectedImages.contains(items.get(position)) || selected.contains(items.get(position)));
		final Button mark = new Button(context);
		// The mark's visibility is set only here; after a toggle change the listener receives the
		// mark to show or hide it.
		mark.setVisibility(toggle.isChecked() ? View.VISIBLE : View.GONE);
		// The listener is attached after setChecked, so setting the starting state does not report
		// a change.
		toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// With no listener set, toggling changes only the toggle itself.
				if (listener != null) {
					listener.onSelectChanged(toggle, position, isChecked, mark);
				}
			}
		});
		cell.addView(toggle);
		cell.addView(mark);
		return cell;
	}
}
