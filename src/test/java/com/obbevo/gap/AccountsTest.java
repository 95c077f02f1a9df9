/*
 * Checks what the default account SDK reports under the Native tag after a launch with consent
 * accepted. A guest account gets login and logout callbacks at once, an unset or unrecognised
 * account type gets none, and binding has two outcomes.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;

import com.pelvotia.lib.AccountSDK;
import com.pelvotia.lib.SDKCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Test
    public void guestLoginAndLogoutReportAtOnce() {
        Game.launch();
        AccountSDK account = SDKCenter.getDefaultAccountSDK();
        account.setOtherInfo("AccountType", "Guest");
        account.login();
        account.logout();
        // Both callbacks are already logged without any looper idle in between.
        assertEquals("didLoginFinished 0 null\ndidLogoutFinished 0", Game.log("Native"));
    }

    @Test
    public void anUnknownOrUnsetAccountTypeDoesNothing() {
        Game.launch();
        AccountSDK account = SDKCenter.getDefaultAccountSDK();
        account.login();
        account.setOtherInfo("AccountType", "Wechat");
        account.login();
        account.logout();
        account.gotoUserCetner();
        assertEquals("", Game.log("Native"));
    }

    @Test
    public void bindingU8SwitchesTheAccountTypeAndOtherTypesReportError2() {
        Game.launch();
        AccountSDK account = SDKCenter.getDefaultAccountSDK();
        account.setBindType("U8");
        account.bindingAccount();
        // A U8 bind only switches the stored account type and reports nothing; any other bind type
        // reports error 2.
        assertEquals("U8", account.getOtherInfo("AccountType"));
        assertEquals("", Game.log("Native"));

        account.setBindType("Wechat");
        account.bindingAccount();
        assertEquals("didBindingFinished BindOtherError! 2", Game.log("Native"));
    }
}
