/*
 * Base class whose map holds free-form string settings under keys agreed with the game. Its
 * lifecycle methods do nothing, so a subclass overrides only the events it needs. SDKCenter calls
 * onCreate and then prepareSDK on each registered instance, and prepareSDK forwards to prepare,
 * which subclasses replace.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Base of every platform SDK: a string map of other info that the game and the SDK share, and
 * empty lifecycle hooks that SDKCenter calls on each registered SDK.
 */
public class ISDK {
	protected HashMap<String, String> mOtherInfo = new HashMap<String, String>();

	/**
	 * "" for a key that was never set, so callers can compare the result without a null check.
	 */
	public String getOtherInfo(String key) {
		String value = mOtherInfo.get(key);
		// A key stored with a null value also comes back as "".
		return value == null ? "" : value;
	}

	public void setOtherInfo(String key, String value) {
		mOtherInfo.put(key, value);
	}

	public void clear() {
		mOtherInfo.clear();
	}

	public Activity getGameActivity() {
		return LibMain.getsGameActivity();
	}

	public boolean isDefault() {
		return false;
	}

	public void prepare() {
	}

	public void prepareSDK() {
		prepare();
	}

	/**
	 * The application's manifest meta-data value as text, or null when it is absent.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing meta-data bundle or a missing key gives null instead of throwing.
			if (info.metaData == null || info.metaData.get(key) == null) {
				return null;
			}
			// Manifest meta-data can be parsed as numbers or booleans, so String.valueOf turns,
			// for example, the integer 12 into "12".
			return String.valueOf(info.metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			// Also null when the package cannot be looked up.
			return null;
		}
	}

	public void onCreate(Bundle savedInstanceState, Activity act) {
	}

	public void onStart(Activity act) {
	}

	public void onResume(Activity act) {
	}

	public void onPause(Activity act) {
	}

	public void onStop(Activity act) {
	}

	public void onRestart(Activity act) {
	}

	public void onDestroy(Activity act) {
	}

	public void onBackPressed(Activity act) {
	}

	public void finish(Activity act) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity act) {
	}

	public void onWindowFocusChanged(boolean hasFocus, Activity act) {
	}

	public void onConfigurationChanged(Configuration newConfig, Activity act) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity act) {
	}
}
