/*
 * Checks the launch branches around privacy consent and the config. Refusing finishes the
 * activity; accepting on an older Android version stores the choice and initialises. A stored
 * choice skips the dialog, and a config without the product key ends in a toast.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchErrorsTest {

    @Test
    public void refusingTheConsentFinishesTheActivity() {
        // Built directly rather than with Game.launch, so the consent dialog is still open.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertTrue(activity.isFinishing());
        assertFalse(Game.log("QuickSDK").contains("init "));
    }

    @Test
    public void acceptingTheConsentBelowAndroid6AlsoInitialisesAndRemembers() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // API level 22 is below Android 6, which is level 23, so the older path runs when consent
        // is accepted.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertTrue(activity.getSharedPreferences("quick", Context.MODE_PRIVATE).getBoolean("privace", false));
        assertEquals(1, Game.count("QuickSDK", "init gap_product -> true"));
    }

    @Test
    public void aLaterLaunchSkipsTheConsentAndInitialises() {
        Game.launch().pause().stop().destroy();
        Game.launch();
        // Only the first launch showed a dialog, yet both launches initialise.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, Game.count("QuickSDK", "init gap_product -> true"));
    }

    @Test
    public void aConfigWithoutProductKeyFailsInitWithAToast() throws Exception {
        // Replaces the cached config with one that lacks productkey, so init fails.
        ReflectionHelpers.setStaticField(ConfigManager.class, "cachedConfig", new JSONObject("{\"productcode\":\"gap_product\"}"));
        Game.launch();
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
        // Cleared so the partial config does not stay in the static field.
        ReflectionHelpers.setStaticField(ConfigManager.class, "cachedConfig", null);
    }
}
