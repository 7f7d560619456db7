package com.garberia.hypnotherapist;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享后调用
 * 
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
