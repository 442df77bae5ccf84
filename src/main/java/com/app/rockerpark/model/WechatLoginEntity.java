package com.app.rockerpark.model;

import java.util.List;

/**
 * WeChat's own user-info reply (not the app server's). All its fields are kept, as the whole
 * object is sent on as rawData.
 */
public class WechatLoginEntity {

    private String openid;
    private String nickname;
    private int sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }
}
