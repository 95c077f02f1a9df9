/*
 * Checks helper calls on a launched activity: restarting through an alarm, the expansion file
 * path, the language code, method support, and the logcat copy written in the background.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilitiesTest {

    @Test
    public void restartSetsARelaunchAlarmAtLeast200msAheadThenFinishes() {
        UnityPlayerActivity activity = Game.launch().get();
        long now = System.currentTimeMillis();
        activity.doRestart(50);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Only 50 ms was asked for, but the alarm is expected at least 200 ms ahead, so the delay
        // has a 200 ms floor.
        assertTrue(alarm.getTriggerAtMs() >= now + 200);
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pathsLanguageSupportAndTheLogcatCopy() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Expected under external storage as Android/obb/<package>/main.1.<package>.obb.
        assertEquals(Environment.getExternalStorageDirectory() + "/Android/obb/com.obbevo.gap/main.1.com.obbevo.gap.obb",
                activity.getExpansionObbDirectory());
        assertEquals("en", activity.getLang());
        // Any method name is reported as supported.
        assertTrue(activity.IsSupportMethod("anyMethod"));

        File copy = new File(activity.getExternalFilesDir(""), "moreLog.txt");
        // The copy is written off the test thread, so this polls up to 100 times at 50 ms, about 5
        // seconds, until the file exists and is not empty.
        for (int i = 0; i < 100 && !(copy.isFile() && copy.length() > 0); i++) {
            Thread.sleep(50);
        }
        assertTrue(new String(Files.readAllBytes(copy.toPath())).contains("logcat -s adb logcat *"));
    }
}
