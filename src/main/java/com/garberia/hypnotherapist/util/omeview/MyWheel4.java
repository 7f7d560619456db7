/*
 * Wraps a WheelView of strings in either a PopupWindow or a MyDialog and keeps a TextView in step
 * with the selected row. Each constructor stores its inputs and builds the wheel. showDialogWheel
 * inflates the layout and shows a popup at once, while getWheelView only inflates it for a dialog.
 * The constructor then fills the wheel from a List or an array and sets the start row, so the
 * wheel must exist before setListAdapter or setArrayAdapter runs. The built-in scroll listeners
 * copy the finished row into the TextView and write its index to SharedPreferences; some
 * constructors take a caller's OnWheelScrollListener instead. The ScrollView forms also scroll
 * that ScrollView to its bottom 100 ms later.
 */
package com.garberia.hypnotherapist.util.omeview;

import com.garberia.hypnotherapist.util.dialog.MyDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

import java.util.List;

/**
 * 带标题的滚轮封装类
 *
 */
public class MyWheel4 {

    /**
     * Set only by showDialog, so it stays null in the popup forms; the list scroll listener checks
     * for that before updating the title.
     */
    public MyDialog myWheelDialog;

    private TextView tv, tvUnit = null;
    private Integer position;
    private List<String> list;
    private WheelView wheelView;
    private Context context;
    private String[] items;
    private String key;
    private View view;
    private View layout;
    private PopupWindow Popwheel;
    private LayoutInflater inflater;
    /**
     * Starts empty and is only filled by a finished scroll, so a dialog built in a constructor
     * shows the bare title.
     */
    private String selectData = "";// 标题实时更换的数据
    /**
     * Text of tv captured before onListClick overwrites it; the dialog's cancel listener puts it
     * back.
     */
    private String oldMsg = null;
    private String title = null;
    public static boolean isScrolled = false;

    /**
     * Popup form for a list: the popup is centred over view, tv shows list[position] at once, and
     * tvUnit, which may be null, is made visible after the first finished scroll.
     */
    public MyWheel4(Context context, TextView tv, View view, List<String> list, int position, TextView tvUnit) {
        this.context = context;
        this.tv = tv;
        this.tvUnit = tvUnit;
        this.view = view;
        this.list = list;
        this.position = position;
        showDialogWheel();
        setListAdapter();
        onListClick();
    }

    /**
     * Dialog form for a list. The view parameter is not stored; tv is kept as the view instead.
     * oldMsg is read before onListClick replaces the text, so cancelling restores the earlier
     * text.
     */
    public MyWheel4(Context context, TextView tv, List<String> list, int position, View view, final ScrollView sc, String title) {
        this.context = context;
        this.tv = tv;
        this.view = tv;
        this.list = list;
        this.position = position;
        this.title = title;
        oldMsg = tv.getText().toString();
        wheelView = getWheelView();
        setListAdapter();
        onListClick();
        showDialog(title);
        // Posting with a delay runs the scroll after this constructor returns and the dialog has
        // been shown, rather than during construction.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    /**
     * Same as the dialog form above, and tvUnit is made visible at once.
     */
    public MyWheel4(Context context, TextView tv, List<String> list, int position, TextView tvUnit, View view, final ScrollView sc, String title) {
        this.context = context;
        this.tv = tv;
        this.view = tv;
        this.list = list;
        this.tvUnit = tvUnit;
        this.position = position;
        oldMsg = tv.getText().toString();
        wheelView = getWheelView();
        setListAdapter();
        onListClick();
        showDialog(title);
        tvUnit.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    /**
     * Popup form for an array with a caller-supplied listener. No built-in listener saves the row,
     * so any saving under key is left to that listener. The passed view is shown now and hidden
     * again when the popup is dismissed, while the popup itself is anchored at tv.
     */
    public MyWheel4(Context context, TextView tv, String[] items, String key, int position,
                    OnWheelScrollListener listener, View view, final ScrollView sc) {
        this.context = context;
        this.tv = tv;
        this.view = tv;
        this.items = items;
        this.key = key;
        this.position = position;
        view.setVisibility(View.VISIBLE);
        // position must be a valid index into items, or this throws before the popup appears.
        tv.setText(items[position]);
        showDialogWheel();
        setArrayAdapter();
        setOnClick(view);
        wheelView.addScrollingListener(listener);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    /**
     * Same as the previous form, but without an extra view to show and hide.
     */
    public MyWheel4(Context context, TextView tv, String[] items, String key, int position,
                    OnWheelScrollListener listener, final ScrollView sc) {
        this.context = context;
        this.tv = tv;
        this.view = tv;
        this.items = items;
        this.key = key;
        this.position = position;
        tv.setText(items[position]);
        showDialogWheel();
        setArrayAdapter();
        wheelView.addScrollingListener(listener);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    /**
     * Popup form whose built-in listener writes each finished row index to preferences under key.
     */
    public MyWheel4(Context context, TextView tv, String[] items, String key, Integer position) {
        this.context = context;
        this.tv = tv;
        this.view = tv;
        this.items = items;
        this.key = key;
        this.position = position;
        showDialogWheel();
        setArrayAdapter();
        onItemsClick();
    }

    /**
     * Popup centred over view with no TextView: tv stays null, so only the caller's listener may
     * react to scrolling, and onListClick or onItemsClick must not be called on this instance.
     */
    public MyWheel4(Context context, View view, List<String> list, OnWheelScrollListener listener, int position) {
        this.context = context;
        this.view = view;
        this.list = list;
        this.position = position;
        showDialogWheel();
        setListAdapter();
        wheelView.addScrollingListener(listener);
    }

    /**
     * Inflates the wheel layout into a focusable popup as wide as the screen and shows it centred
     * over view at once, so view must already be attached to a window. The wheel is looked up
     * afterwards and set to show 7 rows.
     */
    private void showDialogWheel() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_more_wheel_layout4, null);
        Popwheel = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets a PopupWindow close on an outside touch or the back
        // key.
        Popwheel.setBackgroundDrawable(new BitmapDrawable());
        Popwheel.showAtLocation(view, Gravity.CENTER, 0, 0);
        wheelView = (WheelView) layout.findViewById(R.id.measure_wheel_food_name);
        wheelView.setVisibleItems(7);

    }

    /**
     * Same inflation as showDialogWheel but with no popup; layout is kept in its field so the
     * dialog can host it.
     */
    private WheelView getWheelView() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_more_wheel_layout4, null);
        wheelView = (WheelView) layout.findViewById(R.id.measure_wheel_food_name);
        wheelView.setVisibleItems(7);
        return wheelView;
    }

    // 获得标题动态数据的对话框
    private MyDialog getWheelViewDialog(String title) {
        // The title is the given text followed by selectData, which is still empty when a
        // constructor calls this.
        MyDialog.Builder builder = new MyDialog.Builder(context);
        Log.v("MyWheel4::getWheelViewDialog", "selectData=" + selectData);
        builder.setMyViewTitle(title + selectData);
        builder.setView(wheelView);
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls dismiss, not cancel, so the cancel listener does not restore oldMsg and
                // the chosen row stays in tv.
                myWheelDialog.dismiss();
            }
        });
        builder.setView(layout);
        builder.isShowLine(false);
        return builder.create();
    }

    // 显示滚轮的对话框
    private void showDialog(String title) {
        myWheelDialog = getWheelViewDialog(title);
        // A cancel, such as the back key or an outside touch, undoes every scroll update by
        // putting the captured text back.
        myWheelDialog.setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                tv.setText(oldMsg);
            }
        });
        myWheelDialog.show();
    }

    /**
     * position must lie within list; the wheel opens on that row.
     */
    public void setListAdapter() {
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        wheelView.setCurrentItem(position);
    }

    /**
     * position must lie within items; the wheel opens on that row.
     */
    public void setArrayAdapter() {
        wheelView.setAdapter(new ArrayWheelAdapter<String>(items));
        wheelView.setCurrentItem(position);

    }

    /**
     * Shows the starting row in tv, then on each finished scroll copies the new row into tv and
     * saves its index.
     */
    public void onItemsClick() {
        tv.setText(items[position]);
        wheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int index = wheel.getCurrentItem();
                tv.setText(items[index]);
                saveNewValue(index);
            }
        });
    }


    /**
     * List counterpart of onItemsClick, which also keeps selectData and the dialog title in step
     * and reveals tvUnit.
     */
    public void onListClick() {
        tv.setText(list.get(position));
        wheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int index = wheel.getCurrentItem();
                tv.setText(list.get(index));
                // Kept in the field because getWheelViewDialog builds its title from it;
                // updateTitleData refreshes the dialog that is already open.
                selectData = list.get(index);
                saveNewValue(index);
                // myWheelDialog is only created by the dialog constructors; in the popup form the
                // title update is skipped.
                if (myWheelDialog != null) {
                    myWheelDialog.updateTitleData(selectData);
                }
                if (tvUnit != null) {
                    tvUnit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Stores the row index, not its text, in the "setting" preferences under key, and commit
     * writes it before returning. For example, stopping on the fourth row stores 3.
     */
    public void saveNewValue(int newValue) {

        SharedPreferences userSetting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        userSetting.edit().putInt(key, newValue).commit();
    }

    /**
     * Closes the popup made by showDialogWheel; Popwheel is only set in the popup forms.
     */
    public void dismiss() {
        Popwheel.dismiss();
    }

    /**
     * Registers a dismiss hook that hides view whenever the popup closes.
     */
    public void setOnClick(final View view) {
        Popwheel.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setVisibility(View.GONE);
            }
        });
    }

}
