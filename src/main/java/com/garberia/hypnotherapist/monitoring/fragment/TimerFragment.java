/*
 * Shows a picker with three localized choices and starts it on the one that matches the saved nap
 * mode (1, 2 or 3). TimerSelectListener turns each pick into a result message. TimerTouchListener
 * keeps an outer ScrollView from intercepting the picker's drags. setScrollView must be called
 * before the view is created, because onCreateView hands the listener it creates to the picker.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.omeview.PickerView2;

import java.util.ArrayList;

public class TimerFragment extends Fragment {
    private PickerView2 pickerView;
    private PickerView2.OnDisallowTouchListener touchListener;
    private ArrayList<String> items;
    /**
     * Set through newInstance; TimerSelectListener checks it for null before sending.
     */
    Handler resultHandler;
    /**
     * The display texts of the three choices. TimerSelectListener also uses them to map a pick
     * back to a code.
     */
    String firstItem;
    String secondItem;
    String thirdItem;
    ScrollView scrollView;

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        // The touch listener is created only here, so without this call the picker receives a null
        // listener.
        touchListener = new TimerTouchListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        View rootView = inflater.inflate(R.layout.fragment_timer, null);

        firstItem = getString(R.string.monitor_timerfragment_text1);
        secondItem = getString(R.string.monitor_timerfragment_text2);
        thirdItem = getString(R.string.monitor_timerfragment_text3);

        pickerView = (PickerView2) rootView.findViewById(R.id.fragment_timer_pickerview);
        items = new ArrayList<>();
        items.add(firstItem);
        items.add(secondItem);
        items.add(thirdItem);
        // setLayerType exists only from HONEYCOMB on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            pickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        pickerView.setData(items);
        pickerView.setOnSelectListener(new TimerSelectListener(this));
        pickerView.setOnDisallowTouchListener(touchListener);
        // A saved mode outside 1 to 3 leaves the picker on its own default selection.
        switch (AppPreferences.getNapMode(getActivity())) {
            case 1:
                pickerView.setSelected(firstItem);
                break;
            case 2:
                pickerView.setSelected(secondItem);
                break;
            case 3:
                pickerView.setSelected(thirdItem);
                break;
        }
        return rootView;
    }

    public static TimerFragment newInstance(Handler resultHandler) {
        TimerFragment timerFragment = new TimerFragment();
        timerFragment.resultHandler = resultHandler;
        return timerFragment;
    }
}
