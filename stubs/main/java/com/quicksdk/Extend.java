// Stand-in for QuickSDK's Extend (channel information and reporting, not rebuilt): no channel is
// installed, so both channel types are 0; uploaded nodes are logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend {
    private static final Extend sInstance = new Extend();

    public static Extend getInstance() {
        return sInstance;
    }

    public int getChannelType() {
        return 0;
    }

    public int getParentChannelType() {
        return 0;
    }

    public void uploadNode(Activity activity, String node, String params) {
        Log.i(Sdk.TAG, "uploadNode " + node + " " + params);
    }
}
