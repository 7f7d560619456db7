/*
 * A themed dialog is assembled through the nested Builder. The setters store the title, summary,
 * button texts, listeners and an optional custom view. create() inflates one layout, shows or
 * hides its title, message field, panels and buttons according to what was set, and wires button
 * clicks through PositiveClickListener and NegativeClickListener. The inflated view and the
 * message text live in static fields shared by all builders. Message reads and writes therefore
 * act on the most recently created dialog and work only after create() has run.
 */
package com.garberia.testsnore.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.testsnore.SnoreResources;

public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme) {
        super(context, theme);
    }

    public MyDialog(Context context) {
        super(context);
    }

    public void setMessage(String text) {
        Builder.resetMessage(text);
    }

    public void getMessage() {
        Builder.getMessage();
    }

    public void setHint(String hint) {
    }

    /**
     * Builds the dialog but does not show it. The message is set after create() because setMessage
     * writes into the inflated view, which exists only from then on. A non-null title makes
     * create() hide the message field.
     */
    public static MyDialog buildDialog(final Activity activity, String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        Builder builder = new Builder(activity);
        builder.setTitle(title);
        builder.setPositiveButton(positiveButtonText, positiveClickListener);
        builder.setNegativeButton(negativeButtonText, negativeClickListener);
        MyDialog dialog = builder.create();
        builder.setMessage(message);
        return dialog;
    }

    /**
     * Title, buttons and custom view are only stored until create(). The setMessage overloads
     * instead write straight into the shared contentView, so they need an earlier create().
     */
    public static class Builder {
        private String title;
        private String summary;
        private String positiveText, negativeText;
        private Context context;
        private View customView;
        DialogInterface.OnClickListener positiveListener, negativeListener;
        /**
         * Null means setShowLine was never called, which keeps the line visible.
         */
        private Boolean showLine;
        /**
         * Shared by every Builder and read by EditFocusListener; each create() replaces it with a
         * freshly inflated view.
         */
        static View contentView;
        /**
         * Holds the last text set, or read by getMessage.
         */
        private static String message;
        private TextView lineView;

        public Builder(Context context) {
            this.context = context;
        }

        public static void resetMessage(String text) {
        }

        /**
         * Reads the field's current text and caches it in message. Before any create() contentView
         * is null, so this call fails.
         */
        public static String getMessage() {
            EditText messageEdit = (EditText) contentView.findViewById(SnoreResources.Id.message);
            message = messageEdit.getText().toString();
            return message;
        }

        public Builder setMessage(String text) {
            message = text;
            EditText messageEdit = (EditText) contentView.findViewById(SnoreResources.Id.message);
            messageEdit.setText(text);
            return this;
        }

        /**
         * Same effect as setMessage(String), but it returns nothing, so it cannot be chained.
         */
        public void applyMessage(final String text) {
            message = text;
            EditText messageEdit = (EditText) contentView.findViewById(SnoreResources.Id.message);
            messageEdit.setText(text);
        }

        /**
         * The resolved string is cached, but the resource id itself goes to setText, which
         * resolves it again.
         */
        public Builder setMessage(int summaryId) {
            message = (String) context.getText(summaryId);
            EditText messageEdit = (EditText) contentView.findViewById(SnoreResources.Id.message);
            messageEdit.setText(summaryId);
            return this;
        }

        public Builder setTitle(int titleId) {
            title = (String) context.getText(titleId);
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setSummary(int summaryId) {
            this.summary = (String) context.getText(summaryId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        public Builder setShowLine(Boolean showline) {
            showLine = showline;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and a new MyDialog, so one builder can produce several
         * dialogs; each one replaces the static contentView.
         */
        public MyDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final MyDialog dialog = new MyDialog(context, SnoreResources.Style.myDialog);
            // Inflated without a parent, so the layout params are supplied when the view is added
            // to the dialog.
            contentView = inflater.inflate(SnoreResources.Layout.garberia_my_dialog, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            // With a title, the title view shows it and the message field is hidden; without one,
            // the title view itself is hidden.
            if (title != null) {
                ((TextView) contentView.findViewById(SnoreResources.Id.title)).setText(title);
                ((EditText) contentView.findViewById(SnoreResources.Id.message)).setVisibility(View.GONE);
            } else {
                contentView.findViewById(SnoreResources.Id.title).setVisibility(View.GONE);
            }
            ((EditText) contentView.findViewById(SnoreResources.Id.message)).setOnFocusChangeListener(new EditFocusListener(this,dialog));
            // A custom view hides topPanel and is inserted into the same parent directly after it.
            // For example, with topPanel at index 0 the custom view goes to index 1.
            if (customView != null) {
                contentView.findViewById(SnoreResources.Id.topPanel).setVisibility(View.GONE);
                lineView = (TextView) contentView.findViewById(SnoreResources.Id.showline);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                View topPanel = contentView.findViewById(SnoreResources.Id.topPanel);
                ViewGroup panelParent = (ViewGroup) topPanel.getParent();
                panelParent.addView(customView, panelParent.indexOfChild(topPanel) + 1, mLayoutParams);
                // The line stays visible unless setShowLine(false) was called.
                if (showLine != null && !showLine) {
                    lineView.setVisibility(View.GONE);
                }
            }
            // A null text hides the button. Text without a listener shows the button but attaches
            // no click handler from this code.
            if (positiveText != null) {
                ((Button) contentView.findViewById(SnoreResources.Id.positiveButton)).setText(positiveText);
                // The wrapper only calls the listener and never dismisses the dialog, so closing
                // it is up to that listener.
                if (positiveListener != null) {
                    ((Button) contentView.findViewById(SnoreResources.Id.positiveButton))
                    .setOnClickListener(new PositiveClickListener(this,dialog));
                }
            } else {
                contentView.findViewById(SnoreResources.Id.positiveButton)
                        .setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((Button) contentView.findViewById(SnoreResources.Id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    ((Button) contentView.findViewById(SnoreResources.Id.negativeButton))
                    .setOnClickListener(new NegativeClickListener(this,dialog));
                }
            } else {
                contentView.findViewById(SnoreResources.Id.negativeButton).setVisibility(View.GONE);
            }
            // set the dialog content view
            dialog.setContentView(contentView);
            // Touches outside the dialog window do not cancel it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Combines create() and show(), and returns the dialog that is now showing.
         */
        public MyDialog show() {
            MyDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
