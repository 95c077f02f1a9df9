/*
 * Checks that a direct logout and the user-centre call, made with isEnterGame set to 1, each go
 * through QuickSDK's logout and each report didLogoutFinished 0 to native code, so two of each are
 * expected.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;

import com.pelvotia.lib.AccountSDK;
import com.pelvotia.lib.SDKCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class U8LogoutTest {

    @Test
    public void logoutAndUserCenterLogOutThroughQuickSdk() {
        Game.launch();
        AccountSDK account = SDKCenter.getDefaultAccountSDK();
        account.setOtherInfo("AccountType", "U8");
        account.logout();
        account.setOtherInfo("isEnterGame", "1");
        account.gotoUserCetner();
        assertEquals(2, Game.count("QuickSDK", "logout"));
        assertEquals("didLogoutFinished 0\ndidLogoutFinished 0", Game.log("Native"));
    }
}
