/*
 * Collects app and device facts once, through init, from the game activity that LibMain supplies,
 * and keeps them on a lazily created singleton whose getters just return the stored values. init
 * fills the package name, version and label, the screen pixel size, the secure Android ID and a
 * channel id, then creates the handler that openURL posts to, so openURL needs init to have run
 * first. Static helpers work without the instance: an MD5 hex digest, a build-property check
 * against a fixed list of markers, an ABI-to-name mapping that reads the instance's arm64 flag, a
 * meta-data lookup and an intent launch built from a key.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class Device {
	public static native String renderTexture(String texpath);
	/**
	 * Created on the first getInstance call and reused after that for the life of the process.
	 */
	private static Device s_Instance;
	private DeviceHandler m_handler;
	private String m_uniqueIdentifier = "";
	private String m_bundleVersion = "";
	private String m_bundleIdentifier = "";
	private String m_systemName = "";
	private String m_deviceName = "";
	private String m_displayName = "";
	private String m_ip = "";
	private String m_channelId = "";
	private int m_nScreenWidth = 0;
	private int m_nScreenHeight = 0;
	/**
	 * The default of true makes determineTermuxArchName pass over "arm64-v8a" until
	 * setIngoreArm64(false) is called.
	 */
	private Boolean m_bIngoreArm64 = true;

	public static Device getInstance() {
		if (s_Instance == null) {
			s_Instance = new Device();
		}
		return s_Instance;
	}

	public static String genUUID() {
		return UUID.randomUUID().toString();
	}

	private Device() {
	}

	/**
	 * Each step reads from the same activity; calling init again reloads every value and replaces
	 * the handler.
	 */
	public void init() {
		Activity activity = LibMain.getsGameActivity();
		initPackageInfo(activity);
		initScreenInfo(activity);
		initUniqueIdentifier(activity);
		initChannelId(activity);
		// Handler's no-argument constructor binds it to the looper of the thread running init, so
		// URL messages are handled on that thread, which must have a looper.
		m_handler = new DeviceHandler(activity);
	}

	/**
	 * Each message opens the URL it carries in a browser activity.
	 */
	private class DeviceHandler extends Handler {
		protected Activity m_handlerActivity;

		public DeviceHandler(Activity activity) {
			m_handlerActivity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setData(Uri.parse((String) msg.obj));
			// The legacy browser is asked for first; where it is not installed, any browser.
			intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
			try {
				m_handlerActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// Clearing the explicit component turns the intent back into an implicit
				// ACTION_VIEW so the system picks a handler; if none exists, this second
				// startActivity throws ActivityNotFoundException out of handleMessage.
				intent.setComponent(null);
				m_handlerActivity.startActivity(intent);
			}
		}
	};

	/**
	 * Matches this process's pid against the running app processes; returns null if the list is
	 * null or no entry has that pid.
	 */
	public static String getProcessName(Context cxt) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) cxt
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procList = mActivityManager
				.getRunningAppProcesses();
		if (procList != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
				if (appProcess.pid == pid) {
					return appProcess.processName;
				}
			}
		}
		return null;
	}

	public void setIngoreArm64(boolean val) {
		m_bIngoreArm64 = val;
	}

	public Boolean getIngoreArm64() {
		return m_bIngoreArm64;
	}

	public String uniqueIdentifier() {
		return m_uniqueIdentifier;
	}

	public String bundleVersion() {
		return m_bundleVersion;
	}

	public String bundleIdentifier() {
		return m_bundleIdentifier;
	}

	public String sytstemVersion() {
		// Filled from Build.VERSION.RELEASE on the first call, while the field still holds its
		// initial "", and read back from the field after that.
		if (m_systemName == "") {
			m_systemName = Build.VERSION.RELEASE;
		}
		return m_systemName;
	}

	public String deviceName() {
		if (m_deviceName == "") {
			m_deviceName = Build.MODEL;
		}
		return m_deviceName;
	}

	public String ip() {
		return m_ip;
	}

	public int screenWidth() {
		return m_nScreenWidth;
	}

	public int screenHeight() {
		return m_nScreenHeight;
	}

	public String displayName() {
		return m_displayName;
	}

	/**
	 * The URL goes with the message, so each call opens its own URL.
	 */
	public void openURL(String strUrl) {
		// Requires init to have run, since m_handler is only assigned there; the message's what is
		// 0 and its obj is the URL string that handleMessage casts back.
		m_handler.sendMessage(m_handler.obtainMessage(0, strUrl));
	}

	public String channelId() {
		return m_channelId;
	}

	private void initUniqueIdentifier(Activity activity) {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null Android ID is stored as "" so uniqueIdentifier never returns null.
		m_uniqueIdentifier = id == null ? "" : id;
	}

	private void initChannelId(Activity activity) {
		String channelId = ISDK.getMetaData(activity, "channel_id");
		m_channelId = channelId == null ? "" : channelId;
	}

	private void initPackageInfo(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		try {
			// Flag 0 asks for no extra package details; if the lookup throws, the three fields
			// keep their previous values, which are "" before the first success.
			PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
			m_bundleVersion = pi.versionName;
			m_bundleIdentifier = pi.packageName;
			m_displayName = pi.applicationInfo.loadLabel(pm).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initScreenInfo(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		// Pixel size of the default display as reported to this activity, read once here; later
		// rotation does not update the stored values.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		m_nScreenWidth = dm.widthPixels;
		m_nScreenHeight = dm.heightPixels;
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * characters, or "" if the MD5 algorithm is unavailable.
	 */
	public static final String md5(final String toEncrypt) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(toEncrypt.getBytes());
			final byte[] bytes = digest.digest();
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < bytes.length; i++) {
				String s = Integer.toHexString(bytes[i] & 0xFF);
				// Integer.toHexString drops leading zeros, so byte 0x0A gives "a", which is padded
				// to "0a" to keep two characters per byte.
				while (s.length() < 2) {
					s = "0" + s;
				}
				sb.append(s);
			}
			return sb.toString();
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Logs the build properties under the tag "Unity", then returns true at the first check that
	 * matches; most checks are substring tests, while a few manufacturer, model and hardware
	 * values must match exactly.
	 */
	public static boolean isEmulatorAbsoluly(HashMap<String, String> params) {
		String TAG = "Unity";
		Log.i(TAG, "PRODUCT:" + Build.PRODUCT);
		Log.i(TAG, "MANUFACTURER:" + Build.MANUFACTURER);
		Log.i(TAG, "BRAND:" + Build.BRAND);
		Log.i(TAG, "DEVICE:" + Build.DEVICE);
		Log.i(TAG, "MODEL:" + Build.MODEL);
		Log.i(TAG, "HARDWARE:" + Build.HARDWARE);
		Log.i(TAG, "FINGERPRINT:" + Build.FINGERPRINT);
		Log.i(TAG, "BOARD:" + Build.BOARD);
		Log.i(TAG, "CPU_ABI:" + Build.CPU_ABI);
		Log.i(TAG, "CPU_ABI2:" + Build.CPU_ABI2);
		Log.i(TAG, "HOST:" + Build.HOST);
		Log.i(TAG, "TYPE:" + Build.TYPE);
		Log.i(TAG, "ID:" + Build.ID);
		Log.i(TAG, "RADIO:" + Build.RADIO);
		Log.i(TAG, "USER:" + Build.USER);
		Log.i(TAG, "TAGS:" + Build.TAGS);
		Log.i(TAG, "SERIAL:" + Build.SERIAL.toString());

		if (Build.ID.contains("KOT49H"))
		{
			return true;
		}

		if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86")
				|| Build.PRODUCT.contains("sdk_google")
				|| Build.PRODUCT.contains("Andy")
				|| Build.PRODUCT.contains("Droid4X")
				|| Build.PRODUCT.contains("nox")
				|| Build.PRODUCT.contains("vbox86p"))
		{
			return true;
		}

		if (Build.PRODUCT.contains("MLA-AL10") && Build.USER.contains("compiler"))
		{
			return true;
		}

		if (Build.MANUFACTURER.equals("Genymotion")
				|| Build.MANUFACTURER.contains("Andy")
				|| Build.MANUFACTURER.contains("nox")
				|| Build.MANUFACTURER.contains("TiantianVM")) {
			return true;
		}
		if (Build.BRAND.contains("Andy")) {
			return true;
		}
		if (Build.DEVICE.contains("Andy") || Build.DEVICE.contains("Droid4X")
				|| Build.DEVICE.contains("nox")
				|| Build.DEVICE.contains("vbox86p")) {
			return true;
		}

		if (Build.MODEL.contains("Emulator") || Build.MODEL.equals("google_sdk")
				|| Build.MODEL.contains("Droid4X")
				|| Build.MODEL.contains("TiantianVM")
				|| Build.MODEL.contains("Andy")
				|| Build.MODEL.equals("Android SDK built for x86_64")
				|| Build.MODEL.equals("Android SDK built for x86")
				|| Build.MODEL.equals("MuMu")) {
			return true;
		}

		if (Build.HARDWARE.equals("vbox86")
				|| Build.HARDWARE.contains("nox")
				|| Build.HARDWARE.contains("ttVM_x86")
				|| Build.HARDWARE.contains("android_x86")) {
			return true;
		}

		if (Build.FINGERPRINT.contains("generic/sdk/generic")
				|| Build.FINGERPRINT
						.contains("generic_x86/sdk_x86/generic_x86")
				|| Build.FINGERPRINT.contains("Andy")
				|| Build.FINGERPRINT.contains("ttVM_Hdragon")
				|| Build.FINGERPRINT.contains("generic/google_sdk/generic")
				|| Build.FINGERPRINT.contains("vbox86p")
				|| Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")) {
			return true;
		}
		return false;
	}

	public static String determineTermuxArchName(HashMap<String, String> params) {
		Boolean ignoreArm64 = Device.getInstance().getIngoreArm64();
		// SUPPORTED_ABIS lists ABIs in preference order, so the first mapped entry wins:
		// ["arm64-v8a", "armeabi-v7a"] gives "arm" while the flag is true and "aarch64" once it is
		// false.
		for (String androidArch : Build.SUPPORTED_ABIS) {
			switch (androidArch) {
			case "arm64-v8a":
				if (ignoreArm64 == false) {
					return "aarch64";
				}
				break;
			case "armeabi-v7a":
				return "arm";
			case "x86_64":
				return "x86_64";
			case "x86":
				return "i686";
			default:
				break;
			}
		}

		// Reached when no listed ABI maps, for example on a device listing only "arm64-v8a" while
		// arm64 is ignored.
		throw new RuntimeException(
				"Unable to determine arch from Build.SUPPORTED_ABIS =  "
						+ Arrays.toString(Build.SUPPORTED_ABIS));
	}

	/**
	 * Looks up the value under params' "key" through ISDK.getMetaData on the game activity and
	 * substitutes "Unknown" for null.
	 */
	public static String getMetaData(final HashMap<String, String> params) {
		String key = params.get("key");
		String ret = ISDK.getMetaData(LibMain.getsGameActivity(), key);
		if (ret != null) {
			return ret;
		}
		return "Unknown";
	}

	public static boolean joinQQGroup(final HashMap<String, String> params) {
		String key = params.get("key");
		Log.i("Unity", "QQ Group Key:" + key);
		Intent intent = new Intent();
		// The key is appended unencoded to the end of the already percent-encoded url parameter
		// inside the URI.
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
				+ key));
		// startActivity throws when no installed app handles the URI's scheme; the exception is
		// logged and turned into a false return.
		try {
			LibMain.getsGameActivity().startActivity(intent);
			return true;
		} catch (Exception e) {
			Log.i("Unity", "未安装手Q或安装的版本不支持!");
			return false;
		}
	}
}
