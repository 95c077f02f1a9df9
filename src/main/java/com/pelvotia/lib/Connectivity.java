/*
 * Keeps one cached online flag for the process. update asks the connectivity service, through the
 * game activity from LibMain, whether an active network is connected. init, onCreate and onRestart
 * read the flag directly. A receiver added in onStart or onResume reads it again on every
 * connectivity change, until onPause, onStop or onDestroy removes that receiver. The flag is false
 * until the first update.
 */
package com.pelvotia.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online. It follows connectivity broadcasts only between start or resume
 * and pause, stop or destroy; onRestart reads the state again.
 */
public class Connectivity {
	private static Connectivity s_Instance;
	private boolean mIsConnected = false;
	private BroadcastReceiver mReceiver = null;
	private Context mReceiverContext = null;

	public static Connectivity getInstance() {
		if (s_Instance == null) {
			s_Instance = new Connectivity();
		}
		return s_Instance;
	}

	public boolean isConnected() {
		return mIsConnected;
	}

	private void update() {
		ConnectivityManager cm = (ConnectivityManager) LibMain.getsGameActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network returns null, which counts as offline.
		mIsConnected = info != null && info.isConnected();
	}

	private void register() {
		// onStart followed by onResume calls this twice; the second call returns here, so only one
		// receiver is ever registered.
		if (mReceiver != null) {
			return;
		}
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				update();
			}
		};
		// The context is kept so that unregister removes the receiver from the same context it was
		// registered on.
		mReceiverContext = LibMain.getsGameActivity();
		mReceiverContext.registerReceiver(mReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private void unregister() {
		// onPause removes the receiver, so the onStop and onDestroy that follow return here.
		if (mReceiver == null) {
			return;
		}
		mReceiverContext.unregisterReceiver(mReceiver);
		mReceiver = null;
	}

	public void init() {
		update();
	}

	public void onCreate() {
		update();
	}

	public void onStart() {
		register();
	}

	public void onResume() {
		register();
	}

	public void onRestart() {
		update();
	}

	public void onPause() {
		unregister();
	}

	public void onStop() {
		unregister();
	}

	public void onDestroy() {
		unregister();
	}
}
