// Stand-in for QuickSDK's SwitchAccountNotifier (QuickSDK is not rebuilt): how it answers the game.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onCancel();
    void onFailed(String msg, String errMsg);
}
