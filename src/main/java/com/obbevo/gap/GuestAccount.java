/*
 * Acts as an account backend that needs no external service. Login and logout report completion to
 * the owning AccountSDK immediately, and every lifecycle hook does nothing.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelvotia.lib.AccountSDK;

public class GuestAccount {

  private Context mcon;
  private AccountSDK coreSdk;
  private static final String TAG = "Unity";

  public GuestAccount(AccountSDK sdk) {
    coreSdk = sdk;
  }

  public void onCreate(final Bundle savedInstanceState, Activity act) {
    mcon = act;
  }

  public void onStart(Activity act) {}

  public void onPause(Activity act) {}

  public void onResume(Activity act) {}

  public void onStop(Activity act) {}

  public void onNewIntent(Intent newIntent) {}

  public void onRestart(Activity act) {}

  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults, Activity act) {}

  public void prepare() {
    Log.i(TAG, "GuestAccount prepare");
  }

  public void login() {
    Log.i(TAG, "login:GuestAccount");
    // Finishes login at once with null and 0, and sets no account or session id before notifying.
    coreSdk.notifyLoginFinished(null, 0);
  }

  public void onBackPressed(Activity act) {}

  public void logout() {
    // Reports logout finished immediately, since there is no remote session to end.
    coreSdk.notifyLogoutFinished();
  }

  public void applicationExit() {}

  public void onDestroy(Activity act) {}

  public void onActivityResult(int requestCode, int resultCode, Intent data, Activity act) {}
}
