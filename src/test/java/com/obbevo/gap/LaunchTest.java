/*
 * Launches the activity without accepting consent, prints the content view and the consent dialog,
 * then accepts. It checks that consent is stored, that the SDK bridge initialises, that all four
 * SDKs are registered and that the requested orientation is landscape.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvotia.lib.SDKCenter;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches UnityPlayerActivity in its host and prints the screen it shows. The README's
 * start command runs this class with the log on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static void printScreen(String title, View view, String indent) {
        // A TextView always gets a quoted text, even "" when its text is empty, so every visible
        // TextView is printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The root always prints when visible; a child that is not a TextView prints only once it
        // has been laid out with a width.
        if (view.getVisibility() == View.VISIBLE && (indent.isEmpty() || view.getWidth() > 0 || !text.isEmpty())) {
            System.out.println((indent.isEmpty() ? "== " + title + ": " : indent)
                    + view.getClass().getSimpleName() + text);
        }
        // Children are visited even when their parent was not printed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printScreen(title, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void firstLaunchAsksConsentThenInitialisesAndRegistersTheSdks() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        printScreen("content", content, "");
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        printScreen("dialog", consent.getWindow().getDecorView(), "");

        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();

        assertTrue(activity.getSharedPreferences("quick", Context.MODE_PRIVATE).getBoolean("privace", false));
        assertTrue(ShadowLog.getLogsForTag("QuickSDK").stream().anyMatch(l -> l.msg.equals("init gap_product -> true")));
        for (Class<?> sdk : new Class<?>[] {Accounts.class, U8Analytics.class, U8Purchase.class, U8RemotePush.class}) {
            // hasThisSDK needs the full class name, so getName is passed.
            assertTrue(sdk.getName(), SDKCenter.hasThisSDK(sdk.getName()));
        }
        // The default orientation flag gives sensor landscape at init.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
