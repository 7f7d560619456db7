/*
 * Opens PersonalHomepageActivity for one user. The UserInfo goes into a Bundle as the serializable
 * extra "dto", and the adapter's context starts the activity.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garberia.hypnotherapist.message.PersonalHomepageActivity;
import com.garberia.hypnotherapist.util.family.UserInfo;

class UserHomepageClickListener implements View.OnClickListener {
	private final UserInfo user;
	final PraiseUserAdapter adapter;

	UserHomepageClickListener(PraiseUserAdapter praiseUserAdapter,
			UserInfo mUser) {
		adapter=praiseUserAdapter;
		user=mUser;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// The receiving activity reads the user back under the key "dto", so both sides must use
		// the same key.
		bundle.putSerializable("dto", user);
		Intent intent = new Intent(adapter.context,
				PersonalHomepageActivity.class);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);

	}
	
}
