/*
 * Scans the media store for JPEG and PNG images. The path of each non-empty file goes into the
 * static selectedPaths list, and each distinct parent directory becomes one ImageFolder with its
 * first image and its image count. Folders are collected in the activity's photos list, and
 * message 272 is sent to the activity's handler once the scan ends.
 */
package com.garberia.hypnotherapist.fourm;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.ImageFolder;
import com.garberia.hypnotherapist.fourm.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

class LoadPhotoFoldersTask implements Runnable {

    final SelectPhotoActivity activity;

    LoadPhotoFoldersTask(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photos = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        android.content.ContentResolver contentresolver = activity.getContentResolver();
        String as[] = new String[2];
        as[0] = "image/jpeg";
        as[1] = "image/png";
        // Rows are sorted by date_modified in ascending order, so a folder's cover image is the
        // first of its files in that order.
        Cursor cursor = contentresolver.query(uri, null, "mime_type=? or mime_type=?", as, "date_modified");
        Log.e(activity.logTag, (new StringBuilder()).append("\u67E5\u8BE2\u51FA\u7684\u6570\u91CF").append(cursor.getCount()).toString());
        if (cursor.getCount() > 0) {
            // selectedPaths is replaced only when at least one row matches. With zero rows it
            // keeps whatever it held before.
            SelectPhotoActivity.selectedPaths = new LinkedList();
        }
        int i = 0;
        do {
            if (!cursor.moveToNext()) {
                break;
            }
            ImageFolder imagefolder = new ImageFolder();
            String imagePath = cursor.getString(cursor.getColumnIndex("_data"));
            // Skip files whose size is not positive
            if (imagePath != null && FileUtil.getFileSize(imagePath) > 0) {
                SelectPhotoActivity.selectedPaths.add(imagePath);
                File file = (new File(imagePath)).getParentFile();
                String folderPath = file.getAbsolutePath();
                // This task adds to selectedSet without clearing it, so each folder path yields at
                // most one ImageFolder. A path already present from an earlier run yields none.
                if (folderPath != null && !activity.selectedSet.contains(folderPath)) {
                    activity.selectedSet.add(folderPath);
                    imagefolder.setDir(folderPath);
                    imagefolder.setFirstImagePath(imagePath);
                    // The count is the number of entries ImageFileFilter accepts in the folder
                    // listing, separate from the cursor rows. The running total i is used only in
                    // the log below.
                    int j = file.list(new ImageFileFilter(this)).length;
                    imagefolder.setCount(j);
                    i += j;
                    activity.photos.add(imagefolder);
                }
            }
        } while (true);
        Log.e(activity.logTag, (new StringBuilder()).append("mFloders").append(activity.photos.size()).toString());
        Log.e(activity.logTag, (new StringBuilder()).append("\u52A0\u5728\u4E00\u8D77\u7684\u6570\u91CF").append(i).toString());
        Log.e(activity.logTag, (new StringBuilder()).append("mSelectedImage").append(SelectPhotoActivity.selectedPaths.size()).toString());
        cursor.close();
        // Code 272 tells the activity's handler that photos and selectedPaths are filled.
        activity.handler.sendEmptyMessage(272);
    }
}
