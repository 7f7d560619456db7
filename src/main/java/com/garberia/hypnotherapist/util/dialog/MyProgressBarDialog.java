/*
 * Progress dialog built from the my_dialog_progressbar layout, which holds a spinner, a title and
 * a content text. The title setters change only the text. The showTitleAndContent pair hide the
 * spinner and reveal the content, so the same window turns into a message.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

public class MyProgressBarDialog extends Dialog {

    private View rootView;
    private Context context;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView contentView;

    public MyProgressBarDialog(Context context) {

        super(context, R.style.myDialog);
        this.context = context;

        // Inflated with no parent, so layout_ attributes on the root element of the XML are not
        // applied.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_dialog_progressbar, null);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        titleView = (TextView) rootView.findViewById(R.id.dialog_text_title);
        contentView = (TextView) rootView.findViewById(R.id.dialog_text_content);

        // Attached before setContentView so it plays when the root view is first drawn.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.enteralpha);
        rootView.setAnimation(loadAnimation);

        // With touch-outside off and back swallowed by ProgressDialogKeyListener, the user has no
        // touch or back-key way to close it; code must call dismiss or cancel.
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
        setOnKeyListener(new ProgressDialogKeyListener(this));
    }

    public void showTitle(String title) {
        // findViewById returns null if the layout lacks the id, and in that case the setters do
        // nothing.
        if (titleView != null)
            titleView.setText(title);
    }

    public void showTitleResId(int id) {
        if (titleView != null)
            titleView.setText(id);
    }

    public void showTitleAndContentResIds(int titleId, int contentId) {
        if (titleView != null && contentView != null) {
            progressBar.setVisibility(View.GONE);
            titleView.setText(titleId);
            contentView.setText(contentId);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showTitleAndContent(String title, String content) {
        if (titleView != null && contentView != null) {
            progressBar.setVisibility(View.GONE);
            titleView.setText(title);
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
