// Stand-in for the WeChat SDK's OAuth messages (com.tencent.mm.sdk.modelmsg.SendAuth).
// Plain holders of the public fields the app reads and writes; nothing is serialised or sent.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
