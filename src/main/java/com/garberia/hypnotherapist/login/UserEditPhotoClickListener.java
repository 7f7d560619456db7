/*
 * Builds a new .jpg name from createPhotoName, keeps it in activity.photoFileName, starts the
 * camera through BitmapUtil and closes the photo dialog.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class UserEditPhotoClickListener implements View.OnClickListener {
	final  UserEditActivity activity;

	 UserEditPhotoClickListener(UserEditActivity activity)
	{this.activity=activity;}

	public void onClick (View v)
	{
		activity.photoFileName = activity.createPhotoName() + ".jpg";
		BitmapUtil.startCamera (activity, activity.photoFileName, activity.photoBitmap);
		activity.photoDialog.dismiss();
	}
}
