/*
 * Checks the assets config. Known keys come back from both readers; a missing key gives "" from
 * getDynamicConfig and the caller's default from getAssetsConfig.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void readsAssetsConfigAndGivesTheDefaultForAMissingKey() {
        Context context = RuntimeEnvironment.getApplication();
        // These values come from the config file in the test app's assets.
        assertEquals("gap_product", ConfigManager.getDynamicConfig(context, "productcode"));
        assertEquals("gap_key", ConfigManager.getAssetsConfig(context, "productkey", "none"));
        assertEquals("", ConfigManager.getDynamicConfig(context, "missing"));
        assertEquals("none", ConfigManager.getAssetsConfig(context, "missing", "none"));
    }
}
