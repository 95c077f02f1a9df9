/*
 * Static registry that records which SDK serves accounts, purchases and remote push, and keys
 * analytics SDKs by simple class name. It lists every registered SDK once, in registration order.
 * LibMain forwards each activity event to the static relays, which call the matching ISDK hook on
 * each listed SDK in that order. init applies the orientation flag to the game activity.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registry of the platform SDKs. The game reads the defaults through the getters; the static
 * lifecycle relays, called by LibMain, reach every registered SDK in the order it was registered.
 */
public class SDKCenter {
	private static SDKCenter s_Instance;
	/**
	 * False by default, so init requests sensor landscape unless setIsPortrait(true) was called
	 * first.
	 */
	private static boolean sIsPortrait = false;
	private static AccountSDK sAccountSDK;
	private static PurchaseSDK sPurchaseSDK;
	private static RemotePushSDK sRemotePushSDK;
	private static HashMap<String, ISDK> sGameAnalytics = new HashMap<String, ISDK>();
	private static HashMap<String, ISDK> sBugReport = new HashMap<String, ISDK>();
	/**
	 * Only register adds to this list and nothing removes from it, so a replaced default or
	 * analytics SDK still receives lifecycle events.
	 */
	private static ArrayList<ISDK> sAllSDK = new ArrayList<ISDK>();

	public static SDKCenter getInstance() {
		if (s_Instance == null) {
			s_Instance = new SDKCenter();
		}
		return s_Instance;
	}

	/**
	 * Applies the orientation chosen with setIsPortrait to the game activity.
	 */
	public void init() {
		// The flag takes effect only when init runs; changing it later does not reorient the
		// activity until init runs again.
		LibMain.getsGameActivity().setRequestedOrientation(sIsPortrait
				? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}

	public static void setIsPortrait(boolean isPortrait) {
		sIsPortrait = isPortrait;
	}

	private static void register(ISDK sdk) {
		// contains compares with equals, so an object registered both as a default and again is
		// listed once.
		if (!sAllSDK.contains(sdk)) {
			sAllSDK.add(sdk);
		}
	}

	public static void setDefaultAccountSDK(AccountSDK sdk) {
		sAccountSDK = sdk;
		register(sdk);
	}

	public static AccountSDK getDefaultAccountSDK() {
		return sAccountSDK;
	}

	public static void setDefaultPurchaseSDK(PurchaseSDK sdk) {
		sPurchaseSDK = sdk;
		register(sdk);
	}

	public static PurchaseSDK getDefaultPurchaseSDK() {
		return sPurchaseSDK;
	}

	public static void setDefaultRemotePushSDK(RemotePushSDK sdk) {
		sRemotePushSDK = sdk;
		register(sdk);
	}

	public static RemotePushSDK getDefaultRemotePushSDK() {
		return sRemotePushSDK;
	}

	/**
	 * Keyed by the SDK's simple class name, e.g. "U8Analytics".
	 */
	public static void addGameAnalyticSDK(GameAnalyticsSDK sdk) {
		// A second SDK with the same simple name replaces this map entry, while both stay in the
		// registration list.
		sGameAnalytics.put(sdk.getClass().getSimpleName(), sdk);
		register(sdk);
	}

	public static HashMap<String, ISDK> gameAnalytics() {
		return sGameAnalytics;
	}

	public static HashMap<String, ISDK> bugReport() {
		return sBugReport;
	}

	/**
	 * Whether a registered SDK has exactly this full class name.
	 */
	public static boolean hasThisSDK(String className) {
		for (ISDK sdk : sAllSDK) {
			// Compares full names such as "com.obbevo.gap.U8Analytics", so a simple name like
			// "U8Analytics" never matches.
			if (sdk.getClass().getName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each SDK is prepared right after its own onCreate, so prepare can use what onCreate set up.
	 */
	public static void onCreate(Bundle savedInstanceState, Activity act) {
		// Only SDKs registered before this call get onCreate and prepare; one registered
		// afterwards misses both.
		for (ISDK sdk : sAllSDK) {
			sdk.onCreate(savedInstanceState, act);
			sdk.prepareSDK();
		}
	}

	/**
	 * The splash starts here rather than in onCreate: the activity sets its content view after
	 * onCreate, which would remove an overlay added before it. It starts only once.
	 */
	public static void onStart(Activity act) {
		// The splash is started before any SDK's onStart runs.
		SplashManager.start(act);
		for (ISDK sdk : sAllSDK) {
			sdk.onStart(act);
		}
	}

	public static void onResume(Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onResume(act);
		}
	}

	public static void onPause(Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onPause(act);
		}
	}

	public static void onStop(Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onStop(act);
		}
	}

	public static void onReStart(Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onRestart(act);
		}
	}

	public static void onDestroy(Activity act) {
		for (ISDK sdk : sAllSDK) {
			// No hook is wrapped in a try, so an exception from one SDK ends the loop and the SDKs
			// after it miss the event.
			sdk.onDestroy(act);
		}
	}

	public static void finish(Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.finish(act);
		}
	}

	public static void onNewIntent(Intent intent) {
		for (ISDK sdk : sAllSDK) {
			sdk.onNewIntent(intent);
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onActivityResult(requestCode, resultCode, data, act);
		}
	}

	public static void onWindowFocusChanged(boolean hasFocus, Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onWindowFocusChanged(hasFocus, act);
		}
	}

	public static void onConfigurationChanged(Configuration newConfig, Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onConfigurationChanged(newConfig, act);
		}
	}

	public static void onBackPressed(Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onBackPressed(act);
		}
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity act) {
		for (ISDK sdk : sAllSDK) {
			sdk.onRequestPermissionsResult(requestCode, permissions, grantResults, act);
		}
	}
}
