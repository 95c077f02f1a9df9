/*
 * Routes each account operation of the host SDK to one of two backends, a guest login or a
 * QuickSDK login, chosen at call time by the stored "AccountType" info value. Both backends are
 * built in onCreate with this object as their AccountSDK, so their login, logout and bind
 * notifications reach this same instance. For that reason onCreate must run before any other
 * method. Most hooks go only to the backend matching the current type, while prepare goes to both.
 * Methods taking a QuickSDK UserInfo, and onLogout, always go to the QuickSDK backend.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.pelvotia.lib.AccountSDK;

public class Accounts extends AccountSDK {

  private static final String TAG = "Unity";
  /**
   * Both backends are null until onCreate, and every dispatching method below dereferences one of
   * them.
   */
  private GuestAccount guestAccount;
  private U8Account u8Account;
  private Context mcon;

  @Override
  public void onCreate(final Bundle savedInstanceState, Activity act) {
    guestAccount = new GuestAccount(this);
    u8Account = new U8Account(this);
    mcon = act;
    guestAccount.onCreate(savedInstanceState, act);
    u8Account.onCreate(savedInstanceState, act);
  }

  @Override
  public void onStart(Activity act) {
    super.onStart(act);
    // Dispatch is an exact, case-sensitive match: "Guest" goes to guestAccount, "U8" goes to
    // u8Account, and any other value reaches neither. The hooks below repeat this pattern.
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onStart(act);
    } else if (type.equals("U8")) {
      u8Account.onStart(act);
    }
  }

  @Override
  public void onPause(Activity act) {
    super.onPause(act);
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onPause(act);
    } else if (type.equals("U8")) {
      u8Account.onPause(act);
    }
  }

  @Override
  public void onResume(Activity act) {
    super.onResume(act);
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onResume(act);
    } else if (type.equals("U8")) {
      u8Account.onResume(act);
    }
  }

  @Override
  public void onStop(Activity act) {
    super.onStop(act);
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onStop(act);
    } else if (type.equals("U8")) {
      u8Account.onStop(act);
    }
  }

  @Override
  public void onNewIntent(Intent newIntent) {
    super.onNewIntent(newIntent);
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onNewIntent(newIntent);
    } else if (type.equals("U8")) {
      u8Account.onNewIntent(newIntent);
    }
  }

  @Override
  public void onRestart(Activity act) {
    super.onRestart(act);
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onRestart(act);
    } else if (type.equals("U8")) {
      u8Account.onRestart(act);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig, Activity act) {
    // Configuration changes go only to the base class, and neither backend receives them.
    super.onConfigurationChanged(newConfig, act);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults, Activity act) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults, act);
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onRequestPermissionsResult(requestCode, permissions, grantResults, act);
    } else if (type.equals("U8")) {
      u8Account.onRequestPermissionsResult(requestCode, permissions, grantResults, act);
    }
  }

  @Override
  public void prepare() {
    // Unlike the other entry points, preparation runs on both backends whatever AccountType holds,
    // so U8Account always records device and channel info.
    guestAccount.prepare();
    u8Account.prepare();
  }

  @Override
  public void login() {
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.login();
    } else if (type.equals("U8")) {
      u8Account.login();
    }
  }

  @Override
  public void bindingAccount() {
    // When bindType is "U8", binding switches AccountType to "U8", so every later call dispatches
    // to u8Account. Any other bindType leaves the type unchanged and reports a bind error.
    String bindingtype = getOtherInfo("bindType");
    Log.i(TAG, "BindType:" + bindingtype);
    if (bindingtype.equals("U8")) {
      setOtherInfo("AccountType", "U8");
    } else {
      Log.i(TAG, "Unknown bindingAccount Tyep!");
      notifyOtherBindError("BindOtherError!");
    }
  }

  @Override
  public void onBackPressed(Activity act) {
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onBackPressed(act);
    } else if (type.equals("U8")) {
      u8Account.onBackPressed(act);
    }
  }

  @Override
  public void logout() {
    String logoutType = getOtherInfo("AccountType");
    Log.i(TAG, "logout type is " + logoutType);
    if (logoutType.equals("Guest")) {
      guestAccount.logout();
    } else if (logoutType.equals("U8")) {
      u8Account.logout();
    }
  }

  @Override
  public void applicationExit() {
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.applicationExit();
    } else if (type.equals("U8")) {
      u8Account.applicationExit();
    }

    // The base exit runs after the backend's. The U8 backend finishes the activity and kills the
    // process, so this line is reached only when the delegate returns, as it does for the guest
    // type or an unmatched type.
    super.applicationExit();
  }

  @Override
  public void onDestroy(Activity act) {
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onDestroy(act);
    } else if (type.equals("U8")) {
      u8Account.onDestroy(act);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data, Activity act) {
    String type = getOtherInfo("AccountType");
    if (type.equals("Guest")) {
      guestAccount.onActivityResult(requestCode, resultCode, data, act);
    } else if (type.equals("U8")) {
      u8Account.onActivityResult(requestCode, resultCode, data, act);
    }
  }

  /**
   * Forwarded to u8Account without checking AccountType; the QuickSDK backend copies the user's
   * ids into this object and then reports login finished.
   */
  public void onLoginResult(UserInfo userInfo) {
    // 在此处理登录结果
    this.u8Account.onLoginResult(userInfo);
  }

  /**
   * Both this method and the backend only log, and no account state changes on a switch.
   */
  public void onSwitchAccount(UserInfo userInfo) {
    // 在此处理切换账号的用户信息
    Log.i(TAG, "u8 切换账号 -> Account.onSwitchAccount");
    this.u8Account.onSwitchAccount(userInfo);
  }

  /**
   * Forwards to u8Account, which reports logout finished on this object whatever the current
   * AccountType.
   */
  public void onLogout() {

    this.u8Account.onLogout();
  }

  @Override
  public void gotoUserCetner() // 进入用户中心
  {
    // Only the "U8" type does anything. "isEnterGame" must hold an integer string such as "1",
    // because Integer.parseInt throws NumberFormatException on anything else.
    String type = getOtherInfo("AccountType");
    Log.i(TAG, "=== gotoUserCetner: type is " + type);
    if (type.equals("U8")) {
      String isEnterGame = getOtherInfo("isEnterGame");
      Log.i(TAG, "=== gotoUserCetner: isEnterGame=" + isEnterGame);
      u8Account.showAccountCenter(Integer.parseInt(isEnterGame));
    }
  }
}
