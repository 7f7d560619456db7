package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The app menu of the knowledge and self-test screens: a bar added to the screen that
 * showAppMenu makes visible.
 */
public class CustomMenu {
	private final Context context;
	private final Activity activity;
	public LinearLayout myLayout;

	public CustomMenu(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * Each call adds another bar to the screen, so showAppMenu calls it only when none exists yet.
	 */
	public void CreateMenu() {
		myLayout = new LinearLayout(context);
		// Hidden until showAppMenu.
		myLayout.setVisibility(View.GONE);
		activity.addContentView(myLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void showAppMenu() {
		if (myLayout == null) {
			CreateMenu();
		}
		myLayout.setVisibility(View.VISIBLE);
	}
}
