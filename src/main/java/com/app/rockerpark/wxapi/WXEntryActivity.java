/*
 * Declares the activity that the Umeng WeChat integration expects for WeChat callbacks, with all
 * handling inherited from WXCallbackActivity.
 */
package com.app.rockerpark.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
