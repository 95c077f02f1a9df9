// Stand-in for QuickSDK's signed-in user (QuickSDK is not rebuilt).
package com.quicksdk.entity;

public class UserInfo {
    private final String uid;
    private final String token;
    private final String platformUid;
    private final String channelToken;

    public UserInfo(String uid, String token, String platformUid, String channelToken) {
        this.uid = uid;
        this.token = token;
        this.platformUid = platformUid;
        this.channelToken = channelToken;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getPlatformUid() {
        return platformUid;
    }

    public String getChannelToken() {
        return channelToken;
    }
}
