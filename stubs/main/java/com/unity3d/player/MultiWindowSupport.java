// Stand-in for Unity's engine helper: the window counts as resizable while the activity is in
// multi-window mode.
package com.unity3d.player;

import android.app.Activity;

public class MultiWindowSupport {
    public static boolean getAllowResizableWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
