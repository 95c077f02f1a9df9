/*
 * Backs the "U8" account type with QuickSDK. Login and logout are started through QuickSDK's User
 * object on the current Unity activity. The outcome comes back through onLoginResult and onLogout,
 * which update and notify the owning AccountSDK. onCreate must run first, because the exit path
 * and the stored-preference read use the activity it saves. prepare fills device and channel
 * fields before login, and a login result overwrites the sub-channel id and adds the user's ids
 * and tokens.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.pelvotia.lib.AccountSDK;
import com.pelvotia.lib.Device;
import com.pelvotia.lib.SDKCenter;
import com.unity3d.player.UnityPlayer;

public class U8Account {

  private AccountSDK coreSdk;
  private Context mcon;
  private Activity mActivity;
  private static final String TAG = "Unity";

  public U8Account(AccountSDK sdk) {
    coreSdk = sdk;
  }

  /**
   * Shows no account screen; it starts a QuickSDK logout on the current Unity activity, which is
   * the same call that logout() makes.
   */
  public void showAccountCenter(int showBack) {
    User.getInstance().logout(UnityPlayer.currentActivity);
  }

  public void onCreate(final Bundle savedInstanceState, Activity act) {
    mcon = act;
    mActivity = act;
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
    Log.i(TAG, "U8Account prepare");
    coreSdk.setOtherInfo("Model", Device.getInstance().deviceName());
    Log.i(TAG, "deviceName:" + Device.getInstance().deviceName());
    coreSdk.setOtherInfo("OSVersion", "Android");
    // sub_channel_id starts here as the parent channel type and is replaced by the channel type in
    // switchAccount once a login result arrives.
    coreSdk.setOtherInfo(
        "sub_channel_id", String.valueOf(Extend.getInstance().getParentChannelType()));
    Log.i(TAG, "SubChannelID1:" + Extend.getInstance().getChannelType());
    coreSdk.setOtherInfo("BRAND", Build.BRAND);
    Log.i(TAG, "BRAND:" + Build.BRAND);
    coreSdk.setHasExitWindow(true);
  }

  public void login() {
    Log.i(TAG, "login:U8Account");
    User.getInstance().login(UnityPlayer.currentActivity);
  }

  public void onBackPressed(Activity act) {
    useSDKExitWindow();
  }

  public void logout() {
    User.getInstance().logout(UnityPlayer.currentActivity);
  }

  public void applicationExit() {
    // Finishes the activity saved in onCreate and then kills this process, so nothing after this
    // call in the caller runs.
    mActivity.finish();
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  public void useSDKExitWindow() {
    // When the channel supplies its own exit dialog, QuickSDK's exit is called directly. Otherwise
    // a local confirm dialog guards the exit, and Cancel only dismisses it.
    if (QuickSDK.getInstance().isShowExitDialog()) {
      Sdk.getInstance().exit(UnityPlayer.currentActivity);
    } else {
      // 渠道没有退出框时，使用自己的确认框
      new AlertDialog.Builder(UnityPlayer.currentActivity)
          .setTitle("退出")
          .setMessage("是否退出游戏?")
          .setPositiveButton(
              "确定",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                  Sdk.getInstance().exit(UnityPlayer.currentActivity);
                }
              })
          .setNegativeButton("取消", null)
          .show();
    }
  }

  public void onDestroy(Activity act) {
    Log.i(TAG, "U8 Account onDestroy");
  }

  // 登录成功：保存账号信息并通知登录完成
  public void onLoginResult(UserInfo userInfo) {
    // Account fields are stored before the notification, so anything reacting to login completion
    // already sees the new ids.
    switchAccount(userInfo);
    coreSdk.notifyLoginFinished(null, 0);
  }

  // 切换账号
  public void onSwitchAccount(UserInfo userInfo) {
    Log.i(TAG, "u8 切换账号 -> Account.onSwitchAccount -> U8Account.onSwitchAccount");
  }

  /**
   * Returns "" when nothing is stored under the key.
   */
  private static String getPhoneMd5(Context context) {
    SharedPreferences sp = context.getSharedPreferences("dudai_ff_tag", Context.MODE_PRIVATE);
    return sp.getString("SP_MD5_AND_TIP", "");
  }

  /**
   * Copies the QuickSDK user into the AccountSDK: UID becomes the account id and token the session
   * id, while the platform UID and channel token go into other info. It reads preferences through
   * mcon, which onCreate sets.
   */
  private void switchAccount(UserInfo userinfo) {
    coreSdk.setAccountId(userinfo.getUID());
    coreSdk.setSessionId(userinfo.getToken());
    coreSdk.setOtherInfo("OriChannelUserId", userinfo.getPlatformUid());
    coreSdk.setOtherInfo("sdk_openid", userinfo.getChannelToken());
    coreSdk.setOtherInfo(
        "sub_channel_id", String.valueOf(Extend.getInstance().getChannelType()));
    Log.i(TAG, "SubChannelID:" + Extend.getInstance().getChannelType());
    coreSdk.setOtherInfo("PhoneMD5", getPhoneMd5(mcon));

    Log.i(TAG, "=== U8 Sdk UserId:" + userinfo.getPlatformUid());
    Log.i(TAG, "=== U8 UserId:" + userinfo.getUID());
    // The analytics instance is looked up under the key "U8Analytics", and the step is skipped
    // when nothing is registered there.
    U8Analytics analy = (U8Analytics) SDKCenter.gameAnalytics().get("U8Analytics");
    if (analy != null) {
      analy.commitSdkInfo(userinfo.getUID());
    }
  }

  public void onLogout() {
    coreSdk.notifyLogoutFinished();
    Log.i(TAG, "登出成功!");
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data, Activity act) {}
}
