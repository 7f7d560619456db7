/*
 * Pull-to-refresh and load-more listener for TestSettingFragment's static XListView; both
 * callbacks only stop the two indicators at once, so neither gesture loads any data.
 */
package com.garberia.hypnotherapist.mix2;

import com.garberia.hypnotherapist.util.omeview.XListView;

class TestListRefreshListener implements XListView.IXListViewListener {
    final TestSettingFragment owner;

    TestListRefreshListener(TestSettingFragment testsettingfragment)
    {
        super();
        owner = testsettingfragment;
    }

    @Override
    public void onLoadMore()
    {
        TestSettingFragment.listView.stopRefresh();
        TestSettingFragment.listView.stopLoadMore();
    }

    @Override
    public void onRefresh()
    {
        TestSettingFragment.listView.stopRefresh();
        TestSettingFragment.listView.stopLoadMore();
    }
}
