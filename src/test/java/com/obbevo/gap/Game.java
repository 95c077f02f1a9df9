/*
 * Shared helper for the tests in this package. launch brings the activity to resumed, accepts
 * consent when it is shown and drains the main looper. log and count read what ShadowLog has
 * captured under one tag.
 */
package com.obbevo.gap;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Test helper: the game's start as a player sees it, and what the program logged. */
public class Game {
    /** Launches UnityPlayerActivity and agrees to the privacy consent where it is asked. */
    public static ActivityController<UnityPlayerActivity> launch() {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // Consent is clicked only while it is showing, because a launch after the choice was
        // stored shows none.
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Everything logged under the tag, a line each. */
    public static String log(String tag) {
        // Joins the messages with "\n" and gives "" when the tag logged nothing; logs from every
        // launch within the same test are included.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /** How many lines logged under the tag hold the text. */
    public static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }
}
