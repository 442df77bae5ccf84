// Stand-in for Umeng's share settings (com.umeng.socialize.UMShareConfig).
// Differs from the real one: the settings are accepted and ignored (the app never applies this
// object, and the stand-in UMShareAPI refuses every sign-in anyway).
package com.umeng.socialize;

public class UMShareConfig {
    public static final int AUTH_TYPE_SSO = 1;

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }

    public void isOpenShareEditActivity(boolean open) {
    }

    public void setSinaAuthType(int type) {
    }
}
