/*
 * Checks Device after launch: the app and device facts it gathers, its static helpers for hashing,
 * emulator and CPU checks, meta-data and process name, and how openURL starts a view activity. The
 * last test covers the fallbacks. Unknown meta-data gives its default, joinQQGroup answers false
 * when nothing can take it, an unknown ABI throws, and a URL opens in any browser that resolves
 * it.
 */
package com.pelvotia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.obbevo.gap.Game;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Wraps one value under "key", which is the form in which getMetaData and joinQQGroup take
     * their argument.
     */
    private static HashMap<String, String> key(String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", value);
        return params;
    }

    @Test
    public void initFillsTheDeviceAndAppInfo() {
        // This is put in place before launch because init is expected to read ANDROID_ID into
        // uniqueIdentifier.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Game.launch();
        Device device = Device.getInstance();
        assertEquals("1.0", device.bundleVersion());
        assertEquals("com.obbevo.gap", device.bundleIdentifier());
        assertEquals("gap", device.displayName());
        assertTrue(device.screenWidth() > 0 && device.screenHeight() > 0);
        assertEquals(Build.MODEL, device.deviceName());
        assertEquals(Build.VERSION.RELEASE, device.sytstemVersion());
        assertEquals("a1b2c3", device.uniqueIdentifier());
        assertEquals("gap_official", device.channelId());
    }

    @Test
    public void utilitiesAnswerForThisDevice() {
        Activity activity = Game.launch().get();
        // The result is expected as the 32 lowercase hex characters of the input's MD5 digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Device.md5("abc"));
        // With Robolectric's default build fields the check is false; setting the model to MuMu
        // below makes it true.
        assertFalse(Device.isEmulatorAbsoluly(null));
        ShadowBuild.setModel("MuMu");
        assertTrue(Device.isEmulatorAbsoluly(null));
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
        // With arm64-v8a listed first the answer is aarch64; after setIngoreArm64(true), the same
        // ABI list gives arm.
        assertEquals("aarch64", Device.determineTermuxArchName(null));
        Device.getInstance().setIngoreArm64(true);
        assertEquals("arm", Device.determineTermuxArchName(null));
        assertEquals("gap_official", Device.getMetaData(key("channel_id")));
        assertEquals(activity.getPackageName(), Device.getProcessName(activity));
        // 36 is the length of a standard UUID string: 32 hex digits and 4 hyphens.
        assertEquals(36, Device.genUUID().length());

        Device.getInstance().openURL("https://example.org/news");
        // Game.idle runs before the check so that, if openURL posts its start to the main looper,
        // the started intent has been recorded.
        Game.idle();
        assertEquals(Uri.parse("https://example.org/news"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void missingAnswersGiveTheirDefaults() {
        Activity activity = Game.launch().get();
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. joinQQGroup is expected to answer false in that case rather than
        // fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("Unknown", Device.getMetaData(key("no_such_key")));
        assertFalse(Device.joinQQGroup(key("12345")));
        ShadowBuild.setSupportedAbis(new String[] {"mips"});
        assertThrows(RuntimeException.class, () -> Device.determineTermuxArchName(null));

        // Without the legacy browser the URL opens in whichever browser the device has.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/news"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Registers a resolver for exactly this VIEW intent, so that under the activity check the
        // start goes through instead of throwing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        Device.getInstance().openURL("https://example.org/news");
        Game.idle();
        assertEquals(Uri.parse("https://example.org/news"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
