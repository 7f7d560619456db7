/*
 * Shows a titled XListView backed by TestSettingAdapter, with pull-to-load enabled and with
 * refresh and item-click listeners that both receive this fragment. onAttach keeps the host
 * activity in hostActivity. Because listView is static, all instances share one reference, and
 * each onCreateView replaces it with the list from its own inflated layout.
 */
package com.garberia.hypnotherapist.mix2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.TestSettingAdapter;
import com.garberia.hypnotherapist.util.omeview.XListView;

public class TestSettingFragment extends BaseFragment {

    Intent firstIntent;
    Intent secondIntent;
    Intent thirdIntent;
    Intent fourthIntent;

    private TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = inflater.inflate(
                R.layout.listview, container,
                false);
        // The list and title are looked up in the freshly inflated layout, which is returned as
        // the fragment's view.
        listView = (XListView) inflate.findViewById(R.id.fragment_list_id);
        titleText = (TextView) inflate.findViewById(R.id.title_tv);
        titleText.setText(R.string.FragmentC_title);
        adapter = new com.garberia.hypnotherapist.adapter.TestSettingAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        // Both listener objects get this fragment, so they can reach its package-private fields
        // such as hostActivity and the four intents.
        listView.setXListViewListener(new TestListRefreshListener(this));
        listView.setOnItemClickListener(new TestTypeItemClickListener(this));
        return inflate;
    }

    Activity hostActivity;


    static XListView listView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            hostActivity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnArticleSelectedListener");
        }
    }

    private TestSettingAdapter adapter;

}
