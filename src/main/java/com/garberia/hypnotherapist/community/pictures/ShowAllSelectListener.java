/*
 * Keeps PictureHolder.selectedImages in step with ticks in ShowAllPhotoActivity's grid, mapping a
 * grid position to ShowAllPhotoActivity.photoItems. It updates the OK button label and then calls
 * updateOkButton to enable or disable the buttons.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.AlbumAdapter;
import com.garberia.hypnotherapist.community.pictures.util.ImageConfig;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;

class ShowAllSelectListener implements AlbumAdapter.ItemSelectListener{
		final ShowAllPhotoActivity activity;
		ShowAllSelectListener(ShowAllPhotoActivity activity){
			this.activity=activity;
		}
		@Override
		public void onSelectChanged(ToggleButton toggleButton, int position,
				boolean isChecked, Button m) {
			// Only a new tick is blocked at the limit. With maxCount 9 and 9 selected, ticking a
			// tenth is reverted with a toast, while unticking still proceeds.
			if (PictureHolder.selectedImages.size() >= ImageConfig.maxCount
					&& isChecked) {
				m.setSelected(false);
				toggleButton.setChecked(false);
				Toast.makeText(activity, 
						R.string.only_choose_num,200).show();
				return;
			}
			if (isChecked) {
				m.setSelected(true);
				PictureHolder.selectedImages.add(ShowAllPhotoActivity.photoItems.get(position));
				activity.okButton.setText(activity.getResources().getString(
	     			      R.string.finish_ok)
	    		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	    			      + ")");
			} else {	
				m.setSelected(false);
				// Removes the first entry equal to this item.
				PictureHolder.selectedImages.remove(ShowAllPhotoActivity.photoItems.get(position));
				activity.okButton.setText(activity.getResources().getString(
	      			      R.string.finish_ok)
	      		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	      			      + ")");
			}		
			activity.updateOkButton();
		}
	}
