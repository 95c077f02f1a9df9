/*
 * Drives one launched activity through its lifecycle and input events, then reads the log tags to
 * see which calls reach the Unity player, the SDK bridge and the registered SDKs. It also checks
 * that the HTTP log file is written only while the activity is visible, and that back and
 * applicationExit end the app.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelvotia.lib.HttpLog;
import com.pelvotia.lib.SDKCenter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ActivityRelayTest {

    @Test
    public void lifecycleReachesUnityTheSdksAndQuickSdk() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Game.launch();
        UnityPlayerActivity activity = controller.get();
        // The U8 account type selects the exit and destroy behaviour asserted at the end.
        SDKCenter.getDefaultAccountSDK().setOtherInfo("AccountType", "U8");
        // This roleName is expected in the exit report logged under the Unity tag.
        SDKCenter.gameAnalytics().get("U8Analytics").setOtherInfo("roleName", "hero");
        U8RemotePush push = (U8RemotePush) SDKCenter.getDefaultRemotePushSDK();
        push.setToken("tok");
        // Clears the setup logs, so the assertions see only the events that follow.
        ShadowLog.clear();

        controller.pause();
        // Pause closes the log file, so this line goes to logcat only.
        HttpLog.write("while paused");
        controller.stop();
        // Stopping is expected to clear the push token set above.
        assertEquals("", push.m_token);
        // restart runs onRestart and then onStart before resume, which matches the expected order
        // for the SDK bridge; resume reopens the log file.
        controller.restart().resume();
        HttpLog.write("while visible");
        controller.newIntent(new Intent("deep.link"));
        activity.onActivityResult(1, 2, null);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, which is the value expected in the configurationChanged
        // line.
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        controller.pause().stop().destroy();

        // The Unity player sees no stop, restart, start or activity result, while the SDK bridge
        // sees no configuration or focus change.
        assertEquals("pause\nresume\nnewIntent Intent { act=deep.link }\nconfigurationChanged 2\n"
                + "windowFocusChanged false\npause\ndestroy", Game.log("UnityPlayer"));
        assertEquals("onPause\nonStop\nonRestart\nonStart\nonResume\nonNewIntent\nonActivityResult 1 2\n"
                + "onPause\nonStop\nonDestroy", Game.log("QuickSDK"));
        // The exit report text is followed by an empty line and then the role name.
        assertTrue(Game.log("Unity").contains("U8 退出上报\n\nhero"));
        assertTrue(Game.log("Unity").contains("U8 Account onDestroy"));
        String httpLog = new String(Files.readAllBytes(new File(activity.getFilesDir(), "http.log").toPath()));
        assertTrue(httpLog.contains("while visible"));
        assertFalse(httpLog.contains("while paused"));
    }

    @Test
    public void backShowsTheU8ExitConfirmationAndOkExits() {
        UnityPlayerActivity activity = Game.launch().get();
        SDKCenter.getDefaultAccountSDK().setOtherInfo("AccountType", "U8");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is first sent to Unity as the onCustomBackPressed message, and a confirmation
        // dialog is shown.
        assertTrue(Game.log("UnityPlayer").contains("GameApplication.OnUnityMessage: onCustomBackPressed"));

        android.app.AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted by the click before the exit call, the finishing and the process
        // kill are checked.
        Game.idle();
        assertTrue(Game.log("QuickSDK").contains("exit"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void applicationExitFinishesAtOnce() {
        UnityPlayerActivity activity = Game.launch().get();
        SDKCenter.getDefaultAccountSDK().setOtherInfo("AccountType", "U8");
        // With the U8 type this finishes the activity without an idle or a button press.
        SDKCenter.getDefaultAccountSDK().applicationExit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inputAndMemoryReachUnity() {
        UnityPlayerActivity activity = Game.launch().get();
        ShadowLog.clear();
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        long now = SystemClock.uptimeMillis();
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 2, 0)));
        activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 2, 0));
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);

        // Key down, key up, touch and generic motion each inject one event.
        assertEquals(4, Game.count("UnityPlayer", "injectEvent"));
        // Three memory calls give two lowMemory lines, so only one of the two trim levels is
        // expected to be forwarded.
        assertEquals(2, Game.count("UnityPlayer", "lowMemory"));
    }
}
