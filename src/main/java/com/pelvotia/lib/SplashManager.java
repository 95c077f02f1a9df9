/*
 * Shows the splash images bundled as assets once at start-up, and removes them only after the
 * image sequence has ended and the first game frame has been reported. start loads splash_1.png,
 * splash_2.png and so on until opening one fails, then hands the bitmaps to a SplashTask.
 * SplashTask and onFirstFrameFinish both run on the UI thread and share the static flags here, so
 * whichever of the two finishes second calls removeImage.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class SplashManager {
    private static boolean sIsFirstFrameFinish = false;
    private static boolean sHasSplash = false;
    private static boolean sHasStart = false;
    private static Activity sActivity = null;
    private static SplashTask sCurSplashTask;
    private static boolean sAllSplashFinish = false;
    /**
     * Milliseconds each splash image stays on screen. It is read only when start runs, so it must
     * be set before that.
     */
    public static int SplashTime = 1000;

    public static void setCurSplashTask(SplashTask task) {
        sCurSplashTask = task;
    }

    public static void setAllSplashFinish() {
        sAllSplashFinish = true;
    }

    public static boolean isFirstFrameFinish() {
        return sIsFirstFrameFinish;
    }

    public static void onAllSplashFinish() {
        // removeImage calls this on either path, so the splash is over for hasSplash too.
        sHasSplash = false;
        NativeBridge.callNativeStaticMethod("Scx.SlashManager", "OnAllSplashFinish", null);
    }

    public static void onFirstFrameFinish(HashMap<String, String> params) {
        // Without an earlier start there is no activity to post to, and the call is ignored.
        if (sActivity == null) {
            return;
        }
        sActivity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                sIsFirstFrameFinish = true;
                // sAllSplashFinish is set only together with sCurSplashTask, so the task is known
                // here. If the images are still showing, the last SplashTask removes them itself
                // instead.
                if (sAllSplashFinish) {
                    sCurSplashTask.removeImage();
                }
            }
        });
    }

    public static void start(Activity activity) {
        if (sHasStart) {
            return;
        }

        sHasStart = true;
        sActivity = activity;
        
        // 从项目中获取资源文件【splash_%d.png】
        AssetManager assets = activity.getAssets();
        ArrayList<Bitmap> splash = new ArrayList<Bitmap>();
                
        // Numbering begins at 1 and the first failing open ends the loop, so with splash_1 and
        // splash_3 present only splash_1 is shown.
        for (int i = 1; ; ++i) {
            try {
                InputStream stream = assets.open("splash_" + String.valueOf(i) + ".png");
                if (stream == null) { continue; }
                
                splash.add(BitmapFactory.decodeStream(stream));
                stream.close();
            }
            catch (Exception e) {
                break;
            }
        }
        
        // With no images, sHasSplash stays false and no task starts.
        if (splash.size() == 0) {
            return;
        }
        sHasSplash = true;
        // start splash
        SplashTask splashTask = new SplashTask();

        splashTask.startSplash(activity, splash, SplashTime);
    }
    
    /**
     * params is ignored.
     */
    public static boolean hasSplash(HashMap<String, String> params) {
        return sHasSplash;
    }
}
