/*
 * Checks the shared SDK base classes. It covers how NativeBridge names the Lua function and what
 * the default notify methods send to native code. It also checks that the InGLThread calls, the
 * default customer service and every bug report handler are reached. The first two tests run
 * without Game.launch.
 */
package com.pelvotia.lib;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.obbevo.gap.Game;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkBasesTest {

    @Test
    public void callLuaMethodNamesTheFunctionForTheGame() {
        HashMap<String, String> args = new HashMap<>();
        args.put("uid", "7");
        // The function name travels in the same map as the arguments, under __lua__function; with
        // null arguments the map holds only that key.
        NativeBridge.callLuaMethod("OnLogin", args);
        NativeBridge.callLuaMethod("OnLogout", null);
        assertEquals("Scx.LuaNativeBridgeCallback.OnNativeCallback {__lua__function=OnLogin, uid=7}\n"
                + "Scx.LuaNativeBridgeCallback.OnNativeCallback {__lua__function=OnLogout}", Game.log("Native"));
    }

    @Test
    public void defaultNotifyMethodsReachTheNativeCode() {
        new AdmobSDK().notifyUserEarnedReward("gem", 5);
        new AdmobSDK().notifyRewardedAdFailedToShow(3, "no fill");
        new ShareSDK().notifyShareSuccess();
        new ShareSDK().notifyInviteFinish("cancelled", 4);
        new AccountSDK().notifyHasBindError("taken");
        new AccountSDK().notifyLoginCancel();
        // The defaults to note are that notifyShareSuccess reports didShareFinish with null and 0,
        // and notifyHasBindError passes its message with 1.
        assertEquals("didUserEarnedReward gem 5\ndidRewardedAdFailedToShow 3 no fill\ndidShareFinish null 0\n"
                + "didInviteFinish cancelled 4\ndidBindingFinished taken 1\ndidLoginCancel", Game.log("Native"));
    }

    @Test
    public void inGLThreadFormsCustomerServiceAndBugReportsRunOnTheUiThread() throws Exception {
        Game.launch();
        ArrayList<String> calls = new ArrayList<>();
        AdmobSDK admob = new AdmobSDK() {
            @Override
            public void showRewardAd() {
                // Records whether the call runs on the main looper. The expected true shows that
                // showRewardAdInGLThread hands the call over rather than running it on the calling
                // thread.
                calls.add("showRewardAd on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        CustomerService.setDefaultCustomerService(new CustomerService() {
            @Override
            public void login(HashMap<String, String> param) {
                calls.add("customer login " + param);
            }
        });
        for (String name : new String[] {"crash", "anr"}) {
            SDKCenter.bugReport().put(name, new BugReportSDK() {
                @Override
                public void reportException(Throwable exception) {
                    calls.add(name + " " + exception.getMessage());
                }
            });
        }
        Thread game = new Thread(() -> {
            admob.showRewardAdInGLThread();
            CustomerService.loginInGLThread(new HashMap<>());
        });
        game.start();
        game.join();
        Game.idle();
        // This is expected to reach both registered handlers, each with an exception whose message
        // is boom.
        BugReportSDK.uploadToBugReport("boom");
        // The list is sorted because neither the order of the map's handlers nor the order of the
        // handed-over calls is fixed here.
        calls.sort(null);
        assertEquals("[anr boom, crash boom, customer login {}, showRewardAd on main true]", calls.toString());
    }
}
