/*
 * Checks where BorderManager places the two images that cover the bars left when the screen's
 * aspect differs from the reference resolution, in landscape and in portrait.
 */
package com.pelvotia.lib;

import static org.junit.Assert.assertArrayEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obbevo.gap.Game;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BorderManagerTest {

    /** Left, top, width and height of the last two views added over the game. */
    private static int[] lastTwo(ViewGroup content) {
        // There are eight slots: the second-last view fills 0 to 3 and the last view fills 4 to 7.
        // Both views must use FrameLayout.LayoutParams or the cast fails, and content needs at
        // least two children.
        int[] out = new int[8];
        for (int i = 0; i < 2; i++) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)
                    content.getChildAt(content.getChildCount() - 2 + i).getLayoutParams();
            System.arraycopy(new int[] {p.leftMargin, p.topMargin, p.width, p.height}, 0, out, 4 * i, 4);
        }
        return out;
    }

    private static void screen(int width, int height, int refWidth, int refHeight) {
        HashMap<String, String> size = new HashMap<>();
        size.put("width", "" + width);
        size.put("height", "" + height);
        size.put("referenceResolutionWidth", "" + refWidth);
        size.put("referenceResolutionHeight", "" + refHeight);
        BorderManager.onScreenSize(size);
    }

    @Test
    public void bordersCoverTheBarsOutsideTheReferenceRatio() {
        ViewGroup content = Game.launch().get().findViewById(android.R.id.content);
        // 2400x1080 on a 1920x1080 reference: 240-wide bars, the 16x64 images scaled to 270x1080
        screen(2400, 1080, 1920, 1080);
        // The game area is 1920 wide and centred, leaving 240 on each side. The scale is 1080/64,
        // which turns the width of 16 into 270. So the left image starts at 240-270 = -30 and ends
        // at the game's left edge, and the right image starts at 240+1920 = 2160.
        assertArrayEquals(new int[] {-30, 0, 270, 1080, 2160, 0, 270, 1080}, lastTwo(content));
        // 1080x2400 on 1080x1920: 240-high bars, the 64x16 images scaled to 1080x270
        screen(1080, 2400, 1080, 1920);
        assertArrayEquals(new int[] {0, -30, 1080, 270, 0, 2160, 1080, 270}, lastTwo(content));
    }
}
