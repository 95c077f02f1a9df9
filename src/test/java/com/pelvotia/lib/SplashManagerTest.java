/*
 * Steps SplashManager's splash sequence by hand. The AsyncTask executor is replaced by a queue, so
 * each background step runs only when step() takes it. Splashes cycle over the UnityPlayer view.
 * Finishing is reported to native code, and the view removed, only after onFirstFrameFinish and
 * one more step.
 */
package com.pelvotia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbevo.gap.Game;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    private final ArrayDeque<Runnable> background = new ArrayDeque<>();

    /** Runs the next background step (its sleep moves the clock on) and delivers its result. */
    private void step() {
        background.poll().run();
        Game.idle();
    }

    @Test
    public void splashesShowInTurnOverTheGameAndGoAfterTheFirstFrame() {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Set before launch so that each step waits 300 ms; the two steps below move the clock by
        // 600.
        SplashManager.SplashTime = 300;
        ViewGroup content = Game.launch().get().findViewById(android.R.id.content);
        assertTrue(SplashManager.hasSplash(null));
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        ImageView splash = (ImageView) content.getChildAt(1);
        Bitmap first = ((BitmapDrawable) splash.getDrawable()).getBitmap();

        long start = SystemClock.uptimeMillis();
        step();
        assertNotSame(first, ((BitmapDrawable) splash.getDrawable()).getBitmap());
        step();
        assertEquals(600, SystemClock.uptimeMillis() - start);
        // The log is empty because the splashes do not report finishing by themselves, however
        // many steps run.
        assertEquals("", Game.log("Native"));

        SplashManager.onFirstFrameFinish(null);
        assertEquals("Scx.SlashManager.OnAllSplashFinish null", Game.log("Native"));
        // The image leaves the view tree only on the step after onFirstFrameFinish.
        step();
        assertNull(splash.getParent());
        assertFalse(SplashManager.hasSplash(null));
    }
}
