// Stand-in for the game's native code behind ShareSDK (what System.loadLibrary brings on a
// device): a Robolectric shadow that logs each call under "Native" with its arguments.
package gamenative;

import android.util.Log;

import com.pelvotia.lib.ShareSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ShareSDK.class)
public class ShadowShareSDK {
    @Implementation
    protected static void didShareFinish(String descp, int erroCode) {
        Log.i("Native", "didShareFinish " + descp + " " + erroCode);
    }

    @Implementation
    protected static void didLikeFinish(String descp, int erroCode) {
        Log.i("Native", "didLikeFinish " + descp + " " + erroCode);
    }

    @Implementation
    protected static void didInviteFinish(String descp, int erroCode) {
        Log.i("Native", "didInviteFinish " + descp + " " + erroCode);
    }
}
