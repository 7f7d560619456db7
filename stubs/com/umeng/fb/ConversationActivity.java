// Stand-in for Umeng feedback (com.umeng.fb.ConversationActivity): the SDK's feedback conversation
// screen; no feedback server exists here, so it is a plain screen that closes itself.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;

public class ConversationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
