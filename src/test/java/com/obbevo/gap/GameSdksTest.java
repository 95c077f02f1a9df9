/*
 * Checks the game-facing SDKs after launch. The default purchase SDK turns the stored values into
 * a pay call, analytics events become role updates or node uploads on the SDK bridge, and a push
 * token reaches Unity.
 */
package com.obbevo.gap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvotia.lib.GameAnalyticsSDK;
import com.pelvotia.lib.PurchaseSDK;
import com.pelvotia.lib.SDKCenter;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSdksTest {

    private static PurchaseSDK purchase(String roleLevel) {
        Game.launch();
        PurchaseSDK purchase = SDKCenter.getDefaultPurchaseSDK();
        // Key and value pairs; the loop below stores them with a step of 2.
        String[] values = {"ProductId", "gem60", "ProductName", "Gem", "ProductDesc", "60 gems", "Amount", "650",
            "ProductCount", "2", "RoleId", "r1", "RoleName", "hero", "RoleLevel", roleLevel, "RoleVipLevel", "3",
            "ZoneId", "z1", "ZoneName", "Zone 1", "Balance", "100", "OrderSerial", "order-1", "RoleCTime", "1700",
            "PartyName", "guild"};
        for (int i = 0; i < values.length; i += 2) {
            purchase.setOtherInfo(values[i], values[i + 1]);
        }
        return purchase;
    }

    @Test
    public void purchasePaysTheGameValuesThroughQuickSdkInYuan() {
        purchase("12").startPurchase();
        // Amount "650" is expected as 6.5 in both Amount and Price, that is, divided by 100. The
        // greedy dot-all regex keeps only the text from the last line starting with "pay " to the
        // end.
        assertEquals("pay {CpOrderID=order-1, GoodsName=Gem, Count=2, Amount=6.5, GoodsID=gem60, GoodsDesc=60 gems, "
                + "Price=6.5, ExtrasParams=order-1} role {ServerID=z1, ServerName=Zone 1, GameRoleName=hero, "
                + "GameRoleID=r1, RoleCreateTime=1700, GameUserLevel=12, VipLevel=3, GameBalance=100, PartyName=guild}",
                Game.log("QuickSDK").replaceAll("(?s).*\n(pay .*)", "$1"));
    }

    @Test
    public void aNonNumericRoleLevelPaysNothing() {
        purchase("twelve").startPurchase();
        // A role level that is not a number is expected to stop the purchase before any pay line
        // is logged.
        assertFalse(Game.log("QuickSDK").contains("pay "));
    }

    @Test
    public void roleEventsSendTheRoleAndOtherEventsUploadANode() {
        Game.launch();
        GameAnalyticsSDK analytics = (GameAnalyticsSDK) SDKCenter.gameAnalytics().get("U8Analytics");
        analytics.setOtherInfo("RoleName", "hero");
        analytics.setOtherInfo("RoleLevel", "12");
        analytics.commitCustomEvent("U8CreateRole", null);
        analytics.commitCustomEvent("U8RoleLevelUpdate", null);
        analytics.commitCustomEventInGLThread("U8EnterGame", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("stage", "3");
        analytics.commitCustomEventInGLThread("StageClear", params);
        // Lets the events sent to the GL thread run before the counts are checked.
        Game.idle();

        // Creating a role sends create=true with the stored name and level and empty values for
        // the rest; a level update and entering the game each send create=false.
        assertEquals(1, Game.count("QuickSDK", "setGameRoleInfo create=true {ServerID=, ServerName=, GameRoleName=hero, GameRoleID=, GameBalance=, VipLevel=, GameUserLevel=12,"));
        assertEquals(2, Game.count("QuickSDK", "setGameRoleInfo create=false"));
        // Any other event uploads a node whose body is its parameters as JSON.
        assertEquals(1, Game.count("QuickSDK", "uploadNode StageClear {\"stage\":\"3\"}"));
    }

    @Test
    public void aPushTokenGoesToUnity() {
        Game.launch();
        SDKCenter.getDefaultRemotePushSDK().setToken("abc");
        assertEquals(1, Game.count("UnityPlayer", "GameApplication.OnUnityMessage: RemotePushToken|abc"));
    }
}
