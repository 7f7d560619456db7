/*
 * Shows a list of sleep tests and opens a different screen for each tapped row. onCreateView
 * inflates the layout, sets the title, fills the XListView from TestSettingAdapter and attaches
 * two listeners. The refresh and load-more callbacks end both states at once and fetch nothing.
 * The click listener maps each row position to an activity, and every launch uses the same
 * right-to-left slide.
 */
package com.garberia.hypnotherapist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.TestSettingAdapter;
import com.garberia.hypnotherapist.testing.BabySleepAssessmentActivity;
import com.garberia.hypnotherapist.testing.DoSelectActivity;
import com.garberia.hypnotherapist.testing.SleepDisordersTestActivity;
import com.garberia.hypnotherapist.testing.SleepTestContentActivity;
import com.garberia.hypnotherapist.util.omeview.XListView;

/**
 * 碎片C
 */

public class TestSetting extends BaseFragment {

    /**
     * Static, so every instance of this fragment shares this one reference, and the listeners
     * below reach the list through it.
     */
    private static XListView list;
    private TestSettingAdapter adapter;
    private TextView tit;
    /**
     * Stored in onAttach and used as the Context for every launch intent, so onAttach must have
     * run before any row click.
     */
    private Activity activity;
    private Intent mSleepDisordersTestIntent;
    /**
     * Shared by rows 2, 3 and 5: each click builds a new Intent and overwrites this field with its
     * own xmlName extra.
     */
    private Intent mSleepTestContentIntent;
    private Intent mDoSelectIntent;
    private Intent mBabySleepAssessmentIntent;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The plain assignment keeps the host activity for building the intents later.
            this.activity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnArticleSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.listview, container, false);

        list = (XListView) view.findViewById(R.id.fragment_list_id);
        tit = (TextView) view.findViewById(R.id.title_tv);
        tit.setText(R.string.FragmentC_title);
        adapter = new TestSettingAdapter(getActivity());
        list.setAdapter(adapter);
        // Turns on pull-up load more, although the callback below only ends it again.
        list.setPullLoadEnable(true);
        // Both callbacks end refresh and load more right away with no data change, so the rows
        // stay exactly as the adapter built them.
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                list.stopRefresh();
                list.stopLoadMore();
            }

            @Override
            public void onLoadMore() {
                list.stopRefresh();
                list.stopLoadMore();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 and positions above 6 reach default and do nothing. For example,
                // position 3 opens SleepTestContentActivity with xmlName set to "insomnia_scale",
                // while position 6 opens BabySleepAssessmentActivity.
                switch (i) {
                    case 1:
                        mSleepDisordersTestIntent = new Intent(activity, SleepDisordersTestActivity.class);
                        startActivity(mSleepDisordersTestIntent);
                        // Called right after startActivity so the slide animation applies to this
                        // launch.
                        getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    case 2:
                        mSleepTestContentIntent = new Intent(activity, SleepTestContentActivity.class);
                        // Rows 2, 3 and 5 open the same activity and differ only in this string.
                        mSleepTestContentIntent.putExtra("xmlName", "sleep_quality_assessment");
                        startActivity(mSleepTestContentIntent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    case 3:
                        mSleepTestContentIntent = new Intent(activity, SleepTestContentActivity.class);
                        mSleepTestContentIntent.putExtra("xmlName", "insomnia_scale");
                        startActivity(mSleepTestContentIntent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    case 4:
                        mDoSelectIntent = new Intent(activity, DoSelectActivity.class);
                        startActivity(mDoSelectIntent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    case 5:
                        mSleepTestContentIntent = new Intent(activity, SleepTestContentActivity.class);
                        mSleepTestContentIntent.putExtra("xmlName", "think_sleep_scale");
                        startActivity(mSleepTestContentIntent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    case 6:
                        mBabySleepAssessmentIntent = new Intent(activity, BabySleepAssessmentActivity.class);
                        startActivity(mBabySleepAssessmentIntent);
                        getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    default:
                        break;
                }
            }
        });
        // The returned view becomes this fragment's content.
        return view;
    }
}
