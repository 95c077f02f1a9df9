// Stand-in for the game's native code behind AccountSDK (what System.loadLibrary brings on a
// device): a Robolectric shadow that logs each call under "Native" with its arguments.
package gamenative;

import android.util.Log;

import com.pelvotia.lib.AccountSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AccountSDK.class)
public class ShadowAccountSDK {
    @Implementation
    protected static void didLoginFinished(int code, String error) {
        Log.i("Native", "didLoginFinished " + code + " " + error);
    }

    @Implementation
    protected static void didLoginCancel() {
        Log.i("Native", "didLoginCancel");
    }

    @Implementation
    protected static void didLogoutFinished(int logoutFrom) {
        Log.i("Native", "didLogoutFinished " + logoutFrom);
    }

    @Implementation
    protected static void didBindingFinished(String error, int code) {
        Log.i("Native", "didBindingFinished " + error + " " + code);
    }

    @Implementation
    protected static void didAntiAddictionQueryFinished(int result) {
        Log.i("Native", "didAntiAddictionQueryFinished " + result);
    }
}
