/*
 * Handles a tap on a banner ad: it logs an analytics event, picks the ad for the tapped position
 * and parses the ad's url field as a JSON object. A "url" key opens a web page, in ComWebActivity
 * when open_mode is missing or 0 and through the adapter's openUrl for any other mode. A "thread"
 * key opens DetailsActivity with the nested thread id.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garberia.hypnotherapist.community.DetailsActivity;
import com.garberia.hypnotherapist.community.entity.Ad;
import com.garberia.hypnotherapist.vip.ComWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

class AdClickListener implements View.OnClickListener {
		private final int position;
		final ViewFlowAdImageAdapter adapter;
		AdClickListener(ViewFlowAdImageAdapter viewFlowAdImageAdapter, int position) {
			adapter=viewFlowAdImageAdapter;
			this.position=position;
		}

		@Override
		public void onClick(View view) {
			com.umeng.analytics.MobclickAgent.onEvent(adapter.context, "FOURM_BANNER");
			// Positions past the end wrap around: with 3 ads, position 7 maps to index 7 % 3 = 1.
			// The adapter's list must not be empty, because a size of 0 makes the modulo throw.
			Ad ad = adapter.entities.get(position % adapter.entities.size());
			String string = ad.getUrl();
			JSONObject jsonObject;
			try {
				if (string != null) {
					jsonObject = new JSONObject(ad.getUrl());
					if (jsonObject.has("url")) {
						String url = jsonObject.getString("url");
						// Defaults to 0, so an ad without open_mode opens in ComWebActivity.
						int openMode = 0;
						if (jsonObject.has("open_mode")) {
							openMode = jsonObject.getInt("open_mode");
						}
						switch (openMode) {
						case 0:
							Intent intent = new Intent(adapter.context, ComWebActivity.class);
							intent.putExtra("URL", url);
							adapter.context.startActivity(intent);
							break;
						default:
							adapter.openUrl(url);
							break;
						}
					} else if (jsonObject.has("thread")) {
						jsonObject = jsonObject.getJSONObject("thread");
						Bundle bundle = new Bundle();
						// A missing thread object or id throws JSONException, which the catch
						// below absorbs, so the tap opens nothing.
						bundle.putInt("thread_id", jsonObject.getInt("id") );
						Intent intent = new Intent(adapter.context, DetailsActivity.class);
						intent.putExtras(bundle);
						adapter.context.startActivity(intent);
					}
				}
			} catch (JSONException e) {

			}
		}
	}
