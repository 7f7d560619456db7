/*
 * The image list is a static shared holder, so this adapter keeps no picture data of its own. It
 * only reads and counts the holder's list. Taps are passed to PhotoClickListener and
 * RemovePhotoListener with the cell position. reloadImages runs CounterRunnable on a new
 * background thread, and handler is a RefreshHandler built around this adapter. selectMode and
 * selectedPosition are only stored here for callers to read.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;

/**
 * Shows the pictures in PictureHolder.selectedImages as a grid of at most nine cells, each with a remove
 * button.
 */
public class GridAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private boolean selectMode;
    private int selectedPosition = -1;
    /**
     * Created once per adapter and bound to this instance.
     */
    Handler handler = new RefreshHandler(this);

    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void refresh() {
        reloadImages();
    }

    public GridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, 12 selected images still give 9 cells.
        return PictureHolder.selectedImages.size() < 9 ? PictureHolder.selectedImages.size() : 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The child views are looked up once per inflated row and cached in its tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.plugin_send_post_image, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.chooseButton = (Button) convertView.findViewById(R.id.choosedbt);
            holder.maskView = convertView.findViewById(R.id.photo_mask);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The mask is made visible on every bind, including for recycled rows.
        holder.maskView.setVisibility(View.VISIBLE);

        // Clearing the background before setting the bitmap keeps a recycled cell from showing
        // leftovers.
        holder.imageView.setBackground(null);
        holder.imageView.setImageBitmap(PictureHolder.selectedImages.get(position).getBitmap());
        // Both listeners take the position at bind time, so they target the image currently in
        // that cell.
        holder.imageView.setOnClickListener(new PhotoClickListener(GridAdapter.this, position));
        holder.chooseButton.setOnClickListener(new RemovePhotoListener(GridAdapter.this, position));

        return convertView;
    }

    private class ViewHolder {
        public ImageView imageView;
        public Button chooseButton;
        public TextView textView;
        public View maskView;
    }

    /**
     * Work goes to a new thread each call; refresh() leads here too.
     */
    public void reloadImages() {
        new Thread(new CounterRunnable(this)).start();
    }
}
