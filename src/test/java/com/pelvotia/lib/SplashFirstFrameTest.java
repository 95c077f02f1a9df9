package com.pelvotia.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbevo.gap.Game;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The splash where the game's first frame comes before the last image ends (its own process). */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstFrameTest {

    @Test
    public void anEarlyFirstFrameLetsTheSplashGoWhenTheLastImageEnds() {
        ArrayDeque<Runnable> background = new ArrayDeque<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ViewGroup content = Game.launch().get().findViewById(android.R.id.content);
        ImageView splash = (ImageView) content.getChildAt(1);
        SplashManager.onFirstFrameFinish(null);
        assertTrue(SplashManager.hasSplash(null));
        while (!background.isEmpty()) {
            background.poll().run();
            Game.idle();
        }
        assertNull(splash.getParent());
        assertFalse(SplashManager.hasSplash(null));
    }
}
