/*
 * Shows two wheel pickers for an alarm hour and minute, starting from the time saved in
 * AppPreferences. Each pick updates selectedHour or selectedMinute through the select listeners,
 * then sendTime posts the zero-padded "HH:mm" as message 6 to the handler given to newInstance.
 * setScrollView must be called before the view is created, because it builds the listener that
 * keeps the surrounding ScrollView from taking picker drags, and onCreateView attaches that
 * listener.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.omeview.PickerView;

import java.util.ArrayList;

public class ClockFragment extends Fragment {

    private PickerView hourPicker;
    private PickerView minutePicker;
    private TextView pointText;
    private ArrayList<String> hourList;
    private ArrayList<String> minuteList;
    private PickerView.OnDisallowTouchListener disallowListener;

    String selectedHour;
    String selectedMinute;
    ScrollView scrollView;
    private Handler handler;

    /**
     * The handler lives only in a field, so a fragment re-created by the system has none, and
     * sendTime then does nothing.
     */
    public static ClockFragment newInstance(Handler handler) {
        ClockFragment fragment = new ClockFragment();
        fragment.handler = handler;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clock, null);
        hourPicker = (PickerView) v.findViewById(R.id.monitor_main_hour);
        minutePicker = (PickerView) v.findViewById(R.id.monitor_main_minute);
        pointText = (TextView) v.findViewById(R.id.monitor_main_point);

        int alarmHour = AppPreferences.getHour(getActivity());
        int alarmMinute = AppPreferences.getMinute(getActivity());
        // Zero-pads to match the picker entries: hour 7 becomes "07", so setSelected can find it.
        selectedHour = (alarmHour < 10) ? "0"+alarmHour : ""+alarmHour;
        selectedMinute = (alarmMinute < 10) ? "0"+alarmMinute : ""+alarmMinute;

        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        // Builds entries 00 to 23 and 00 to 59, in the same padded form that sendTime passes on.
        for (int i = 0; i < 24; i++) {
            hourList.add((i < 10) ? ("0"+i) : (""+i));
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add((i < 10) ? ("0"+i) : (""+i));
        }
        // setLayerType exists only from API 11 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            hourPicker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            minutePicker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        hourPicker.setData(hourList);
        minutePicker.setData(minuteList);
        hourPicker.setOnSelectListener(new ClockHourSelectListener(this));
        minutePicker.setOnSelectListener(new ClockMinuteSelectListener(this));
        // Stays null unless setScrollView ran before onCreateView.
        hourPicker.setOnDisallowTouchListener(disallowListener);
        minutePicker.setOnDisallowTouchListener(disallowListener);
        hourPicker.setSelected(selectedHour);
        minutePicker.setSelected(selectedMinute);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_thin.ttf");
        pointText.setTypeface(typeface);

        return v;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        disallowListener = new ClockScrollDisallowListener(this);
    }

    void sendTime() {
        // With no handler, the pick is kept in the fields but not reported.
        if (handler == null) {
            return;
        }
        String time = selectedHour + ":" + selectedMinute;
        Message msg = Message.obtain();
        msg.what = 6;
        msg.obj = time;
        handler.sendMessage(msg);
    }

}
