// Stand-in for QuickSDK's callback type (QuickSDK is not rebuilt).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
