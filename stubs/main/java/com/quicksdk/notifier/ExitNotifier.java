// Stand-in for QuickSDK's ExitNotifier (QuickSDK is not rebuilt): how it answers the game.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String msg, String errMsg);
}
