// Stand-in for QuickSDK's InitNotifier (QuickSDK is not rebuilt): how it answers the game.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String msg, String errMsg);
}
