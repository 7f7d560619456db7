/*
 * Shows a grid of photo thumbnails from two parallel URL arrays: thumbnails for display and full
 * images for the detail screen. In thumbnail mode the grid shows at most three cells, and the
 * third cell shows the total number of images when there are more than three. Each cell loads its
 * thumbnail through the shared `DiskLruCachePhotoDownloadUtil`. Tapping a cell opens
 * `ImageDetailsActivity` with the tapped position and the full-image URLs. The cell height starts
 * from a dimension resource, and `setItemHeight` can change it later.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.ImageDetailsActivity;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

public class PhotoGridViewAdapter extends BaseAdapter {

    /**
     * Pixel height applied to every cell's `ImageView`.
     */
    private int mItemHeight = 0;
    private Context context;
    private DiskLruCachePhotoDownloadUtil downloadUtil;
    private String[] imgUrls, thumbImgUrls;
    private boolean isLoadThumb = false;

    class ViewHolder {
        ImageView iv_photo;
        TextView tv_total;
    }

    public PhotoGridViewAdapter(Context context, String[] thumbImgUrls, String[] imgUrls, DiskLruCachePhotoDownloadUtil downloadUtil, boolean isLoadThumb) {
        this.context = context;
        mItemHeight = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        this.downloadUtil = downloadUtil;
        this.thumbImgUrls = thumbImgUrls;
        this.imgUrls = imgUrls;
        this.isLoadThumb = isLoadThumb;
    }

    @Override
    public int getCount() {
        // The count comes from `imgUrls`, while cells read `thumbImgUrls[position]`, so the
        // thumbnail array must be at least as long. Examples: 5 images in thumbnail mode give 3
        // cells, 2 images give 2, and 5 images outside thumbnail mode give 5.
        return !isLoadThumb || imgUrls.length < 3? imgUrls.length: 3;
    }

    @Override
    public Object getItem(int location) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(final int position, View mConvertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (mConvertView == null) {
            mConvertView = LayoutInflater.from(context).inflate(R.layout.photo_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_photo = (ImageView) mConvertView.findViewById(R.id.photo);
            viewHolder.tv_total = (TextView) mConvertView.findViewById(R.id.photo_gridview_item_tv_total);
            mConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) mConvertView.getTag();
        }

        // Layout params are changed only when they differ, so a cell already at the right height
        // keeps its params.
        if (viewHolder.iv_photo.getLayoutParams().height != mItemHeight) {
            viewHolder.iv_photo.getLayoutParams().height = mItemHeight;
        }

        // The tag and placeholder are set before the asynchronous load, so a recycled cell does
        // not show the previous thumbnail while its new one loads.
        viewHolder.iv_photo.setTag(thumbImgUrls[position]);
        viewHolder.iv_photo.setImageResource(R.drawable.unload);
        Log.v("PhotoGridView", "url::" + thumbImgUrls[position]);
        downloadUtil.loadBitmaps(viewHolder.iv_photo, thumbImgUrls[position], false, false);
        // `position` is final so the click listener can capture it. A new listener replaces any
        // earlier one on reuse.
        viewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, ImageDetailsActivity.class);
                intent.putExtra("image_position", position);
                intent.putExtra("imgUrls", imgUrls);
                System.out.println("i0000000" + imgUrls[0]);
                context.startActivity(intent);
            }
        });

        // Only the third cell (index 2) in thumbnail mode with more than three images shows the
        // total. For example, 7 images give "about-all text + 7 + zhang text".
        if (isLoadThumb && imgUrls.length > 3 && position == 2) {
            viewHolder.tv_total.setVisibility(View.VISIBLE);
            viewHolder.tv_total.setText(context.getString(R.string.nounce_about_all) + imgUrls.length + context.getString(R.string.nounce_about_zhang));
        }

        return mConvertView;
    }

    /**
     * 设置Item高度
     */
    public void setItemHeight(int parentWidth) {
        // Redraws only when the value changes. The given width becomes the height of every cell.
        if (parentWidth != mItemHeight) {
            mItemHeight = parentWidth;
            notifyDataSetChanged();
        }
    }
}
