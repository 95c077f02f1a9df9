/*
 * Checks the U8 account path under Robolectric. After Game.launch, the default AccountSDK must
 * already carry the device details. A QuickSDK login must then fill in its ids and report exactly
 * one finished login to native code. A second login must give a different account. The phone MD5
 * preference and the U8 account type are set before login because login is expected to pick them
 * up.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.pelvotia.lib.AccountSDK;
import com.pelvotia.lib.SDKCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class U8LoginTest {

    @Test
    public void u8LoginStoresTheQuickSdkUserAndReportsLoginFinished() {
        UnityPlayerActivity activity = Game.launch().get();
        AccountSDK account = SDKCenter.getDefaultAccountSDK();
        assertEquals(Build.MODEL, account.getOtherInfo("Model"));
        assertEquals("Android", account.getOtherInfo("OSVersion"));
        assertEquals(Build.BRAND, account.getOtherInfo("BRAND"));
        assertEquals("0", account.getOtherInfo("sub_channel_id"));
        assertTrue(account.hasExitWindow());

        // This is written with commit before login, so PhoneMD5 below can only have come from this
        // preference.
        activity.getSharedPreferences("dudai_ff_tag", 0).edit().putString("SP_MD5_AND_TIP", "phone-md5").commit();
        account.setOtherInfo("AccountType", "U8");
        account.login();
        String firstId = account.getAccountId();
        assertTrue(Game.log("QuickSDK").contains("login " + firstId));
        assertTrue(account.getSessionId().length() > 0);
        assertTrue(account.getOtherInfo("OriChannelUserId").length() > 0);
        assertTrue(account.getOtherInfo("sdk_openid").length() > 0);
        assertEquals("phone-md5", account.getOtherInfo("PhoneMD5"));
        assertEquals("didLoginFinished 0 null", Game.log("Native"));

        account.login();
        // User.login in com.quicksdk builds its UserInfo from fresh random UUIDs on every call, so
        // the second account id cannot match the first.
        assertNotEquals(firstId, account.getAccountId());
    }
}
