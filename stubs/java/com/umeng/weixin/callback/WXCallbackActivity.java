// Stand-in for Umeng's WeChat callback screen (com.umeng.weixin.callback.WXCallbackActivity),
// the class WeChat launches as <package>.wxapi.WXEntryActivity.
// Differs from the real one: no WeChat reply can arrive on this device, so it finishes at once
// without handing anything to Umeng.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
