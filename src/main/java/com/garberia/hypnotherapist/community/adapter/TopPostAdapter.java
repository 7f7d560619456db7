/*
 * Shows each ForumThread's title in a top_post_item row, with the divider drawn under every row
 * except the last.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;

public class TopPostAdapter extends BaseListAdapter<ForumThread>{
    /**
     * Uses the one-argument base constructor, since these rows load no images.
     */
    public TopPostAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ForumThread entity = this.items.get(index);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.top_post_item, parent, false);
        }

        TextView title = (TextView) ViewFinder.find(convertView, R.id.title);
        View line = ViewFinder.find(convertView, R.id.line);

        title.setText(entity.getTitle());

        //最后一个topThread不显示底部的线
        if (index == getCount() -1 ) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
