// Stand-in for Umeng social share (com.umeng.socialize.media.WBShareCallBackActivity): the screen
// Weibo returns to after a share; here a plain activity that closes itself.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
