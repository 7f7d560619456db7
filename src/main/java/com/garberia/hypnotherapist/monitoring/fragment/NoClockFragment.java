/*
 * Inflates the no-clock layout and returns it; the fragment holds no state or handler of its own.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberia.hypnotherapist.R;

public class NoClockFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_noclock, null);
        return v;
    }
}
