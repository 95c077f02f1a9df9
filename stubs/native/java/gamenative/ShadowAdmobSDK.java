// Stand-in for the game's native code behind AdmobSDK (what System.loadLibrary brings on a
// device): a Robolectric shadow that logs each call under "Native" with its arguments.
package gamenative;

import android.util.Log;

import com.pelvotia.lib.AdmobSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdmobSDK.class)
public class ShadowAdmobSDK {
    @Implementation
    protected static void didRewardedAdOpened() {
        Log.i("Native", "didRewardedAdOpened");
    }

    @Implementation
    protected static void didRewardedAdClosed() {
        Log.i("Native", "didRewardedAdClosed");
    }

    @Implementation
    protected static void didUserEarnedReward(String rewardType, int rewardAmount) {
        Log.i("Native", "didUserEarnedReward " + rewardType + " " + rewardAmount);
    }

    @Implementation
    protected static void didRewardedAdFailedToShow(int code, String msg) {
        Log.i("Native", "didRewardedAdFailedToShow " + code + " " + msg);
    }

    @Implementation
    protected static void didRewardedAdFailedToLoad(int error, String msg) {
        Log.i("Native", "didRewardedAdFailedToLoad " + error + " " + msg);
    }

    @Implementation
    protected static void didRewardedAdLoaded() {
        Log.i("Native", "didRewardedAdLoaded");
    }
}
