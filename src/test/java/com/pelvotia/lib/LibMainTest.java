/*
 * Calls LibMain's lifecycle hooks by hand on a bare Robolectric activity and checks what init sets
 * up: device info, a default cookie handler, landscape orientation and connectivity tracking.
 * Connectivity must follow network broadcasts only between start and stop, and must catch up on
 * restart.
 */
package com.pelvotia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbevo.gap.Game;

import java.io.File;
import java.net.CookieHandler;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LibMainTest {

    /**
     * Sets the active network's state, then broadcasts CONNECTIVITY_ACTION and idles, so any
     * registered receiver has run before the caller checks.
     */
    private static void network(Activity activity, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Game.idle();
    }

    @Test
    public void initStartsTheServicesAndConnectivityFollowsTheNetworkWhileVisible() throws Exception {
        // Calling get() without create leaves the activity's own lifecycle uncalled, so only the
        // LibMain calls below act on it.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LibMain.init(null, activity);
        LibMain.onCreate(null, activity);
        assertEquals("com.obbevo.gap", Device.getInstance().bundleIdentifier());
        assertNotNull(CookieHandler.getDefault());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // Robolectric's default active network is connected, so this holds before any broadcast.
        assertTrue(Connectivity.getInstance().isConnected());

        LibMain.onStart(activity);
        LibMain.onResume(activity);
        HttpLog.write("visible");
        network(activity, false);
        assertFalse(Connectivity.getInstance().isConnected());

        LibMain.onPause(activity);
        LibMain.onStop(activity);
        network(activity, true);
        // While stopped, the broadcast is not acted on and the stale false remains. onRestart then
        // gives true without another broadcast.
        assertFalse(Connectivity.getInstance().isConnected());
        LibMain.onRestart(activity);
        assertTrue(Connectivity.getInstance().isConnected());
        LibMain.onDestroy(activity);
        // The line written while visible is expected in http.log once onDestroy has run.
        assertTrue(new String(Files.readAllBytes(new File(activity.getFilesDir(), "http.log").toPath())).contains("visible"));
    }
}
