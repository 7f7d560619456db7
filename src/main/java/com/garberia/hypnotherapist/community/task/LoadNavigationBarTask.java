/*
 * Fetches the home navigation entries and shows their titles on two linked pager indicators.
 * doWork only runs NavigationBarRequest without a handler. onSuccess turns the request's dataList
 * into a title array, gives it to both indicators and points each one at the other.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.NavigationBar;
import com.garberia.hypnotherapist.community.request.NavigationBarRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.omeview.SimpleViewPagerIndicator;

import java.util.List;

public class LoadNavigationBarTask extends CallbackTask {

	private Handler handler;
	private NavigationBarRequest navigationRequest;

	private String[] titles;
	private SimpleViewPagerIndicator indicatorTop, indicatorBottom;

	public LoadNavigationBarTask(Context context, Handler handler,
			String[] titles, SimpleViewPagerIndicator indicatorTop,
			SimpleViewPagerIndicator indicatorBottom) {
		super(context, false);
		this.handler = handler;
		this.titles = titles;
		this.indicatorTop = indicatorTop;
		this.indicatorBottom = indicatorBottom;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context);
		navigationRequest = new NavigationBarRequest(context,
				"GetBBSHomeNavigationBar", dj.toParams(), null);
	}

	@Override
	protected void onSuccess() {

		List<NavigationBar> list = navigationRequest.getDataList();

		// The titles given to the constructor are replaced by one title per entry in list order;
		// an empty list gives a zero-length array.
		titles = new String[list.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = list.get(i).getTitle();
		}
		indicatorTop.setTitles(titles);
		indicatorBottom.setTitles(titles);

		// Linking runs both ways, so each indicator holds a reference to its partner once titles
		// are set.
		indicatorTop.setSimpleViewPagerIndicator(indicatorBottom);
		indicatorBottom.setSimpleViewPagerIndicator(indicatorTop);

	}
}
