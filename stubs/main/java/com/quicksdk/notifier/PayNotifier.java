// Stand-in for QuickSDK's PayNotifier (QuickSDK is not rebuilt): how it answers the game.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
    void onCancel(String cpOrderID);
    void onFailed(String cpOrderID, String msg, String errMsg);
}
