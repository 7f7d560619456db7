/*
 * Declares an activity that adds nothing beyond what BaseActivity provides.
 */
package com.garberia.hypnotherapist;

import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class LockActivity extends BaseActivity {

}
