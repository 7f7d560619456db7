/*
 * Reacts to a grid item being toggled in AlbumActivity and keeps the shared
 * PictureHolder.selectedImages list in step with it. In showLeaflets mode a tap replaces the whole
 * list with that one item and closes the screen. Otherwise items are added or removed up to
 * ImageConfig.maxCount, and the OK button label shows the count against the limit.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.AlbumAdapter;
import com.garberia.hypnotherapist.community.pictures.util.ImageConfig;
import com.garberia.hypnotherapist.community.pictures.util.ImageItem;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;

import java.util.ArrayList;

class AlbumSelectListener implements AlbumAdapter.ItemSelectListener {
	final AlbumActivity activity;
	AlbumSelectListener(AlbumActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSelectChanged(ToggleButton toggleButton, int position,
			boolean isChecked, Button m) {
		// In single-pick mode the selection is replaced, not extended.
		if (activity.showLeaflets) { /* 选择图片模式 */
			PictureHolder.selectedImages = new ArrayList<ImageItem>();
			PictureHolder.selectedImages.add((ImageItem) activity.images.get(position));
			activity.finish();
		} else { // 多选模式
			// At the limit, any toggle is reverted here, whether it checks or unchecks. The item
			// is handed to activity.deselectImage, and the limit toast appears only when that
			// returns false.
			if (PictureHolder.selectedImages.size() >= ImageConfig.maxCount) {
				toggleButton.setChecked(false);
				m.setSelected(false);
				if (!activity.deselectImage((ImageItem) activity.images.get(position))) {
					Toast.makeText(activity, 
							R.string.only_choose_num,200).show();
				}
				return;
			}
			if (isChecked) {
				m.setSelected(true);
				PictureHolder.selectedImages.add((ImageItem) activity.images.get(position));
				activity.okButton.setText(activity.getResources().getString(
	     			      R.string.finish_ok)
	    		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	    			      + ")");
			} else {
				// remove(Object) drops the first entry equal to this item, so the list shrinks by
				// at most one.
				PictureHolder.selectedImages.remove(activity.images.get(position));
				m.setSelected(false);
				activity.okButton.setText(activity.getResources().getString(
	     			      R.string.finish_ok)
	    		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	    			      + ")");
			}
		}		
		activity.refreshOkButton();		
	}
}
