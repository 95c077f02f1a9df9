// Stand-in for the game's native code behind NativeBridge (what System.loadLibrary brings on a
// device): a Robolectric shadow that logs each call under "Native" with its arguments.
package gamenative;

import android.util.Log;

import com.pelvotia.lib.NativeBridge;

import java.util.HashMap;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeBridge.class)
public class ShadowNativeBridge {
    @Implementation
    protected static void callNativeStaticMethod(String className, String methodName, HashMap<String, String> args) {
        Log.i("Native", className + "." + methodName + " " + (args == null ? null : new TreeMap<>(args)));
    }
}
