// Stand-in for QuickSDK's LogoutNotifier (QuickSDK is not rebuilt): how it answers the game.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String msg, String errMsg);
}
