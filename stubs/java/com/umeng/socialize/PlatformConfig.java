// Stand-in for Umeng's platform key registry (com.umeng.socialize.PlatformConfig).
// Differs from the real one: the keys are not kept, since no platform can be reached here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
