/*
 * Sends role data and custom events from the game's analytics layer to QuickSDK. Three event codes
 * pass the current role's full profile to User.setGameRoleInfo. Any other code is uploaded as a
 * named node, with its parameters serialised as JSON. Destroy only logs the stored role and server
 * fields, and the remaining hooks and commit methods do nothing.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.pelvotia.lib.GameAnalyticsSDK;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONObject;

public class U8Analytics extends GameAnalyticsSDK {

  @Override
  public void onCreate(final Bundle savedInstanceState, Activity act) {}

  @Override
  public void onDestroy(Activity act) {
    Log.i("Unity", "U8 退出上报");
    Log.i("Unity", getOtherInfo("roleID"));
    Log.i("Unity", getOtherInfo("roleName"));
    // serverID is parsed only when non-empty, and it must then be an integer string or
    // Integer.parseInt throws.
    if (getOtherInfo("serverID").length() > 0) {
      Log.i("Unity", "" + Integer.parseInt(getOtherInfo("serverID")));
    }
    Log.i("Unity", getOtherInfo("serverName"));
  }

  @Override
  public void onResume(Activity act) {}

  @Override
  public void onPause(Activity act) {}

  @Override
  public void roleLevelUpgrade(int roleLevel) {}

  @Override
  public void roleNameUpdate(String newRoleName) {}

  // 创建角色、进入游戏、角色升级时上报角色信息，其它事件上报节点
  @Override
  public void commitCustomEvent(String eventCode, HashMap<String, String> eventParams) {
    if (eventCode.equals("U8CreateRole")
        || eventCode.equals("U8EnterGame")
        || eventCode.equals("U8RoleLevelUpdate")) {
      // Only U8CreateRole reports the role as newly created; entering the game and level updates
      // send the same fields with isCreate false.
      boolean isCreate = false;
      if (eventCode.equals("U8CreateRole")) {
        isCreate = true;
      } else if (eventCode.equals("U8RoleLevelUpdate")) {

      } else if (eventCode.equals("U8EnterGame")) {
      }
      // Every field is read from the base class getters at event time, so the event carries
      // whatever role state the base holds at that moment.
      GameRoleInfo gameRoleInfo = new GameRoleInfo();
      gameRoleInfo.setServerID(getZoneId());
      gameRoleInfo.setServerName(getZoneName());
      gameRoleInfo.setGameRoleName(getRoleName());
      gameRoleInfo.setGameRoleID(getRoleId());
      gameRoleInfo.setGameBalance(getBalance());
      gameRoleInfo.setVipLevel(getRoleVipLevel());
      gameRoleInfo.setGameUserLevel(getRoleLevel());
      gameRoleInfo.setPartyName(getPartyName());
      gameRoleInfo.setRoleCreateTime(getRoleCTime());
      gameRoleInfo.setPartyId(getPartyId());
      gameRoleInfo.setGameRoleGender(getGender());
      gameRoleInfo.setGameRolePower(getPower());
      gameRoleInfo.setPartyRoleId(getPartyRoleId());
      gameRoleInfo.setPartyRoleName(getPartyRoleName());
      gameRoleInfo.setProfessionId(getProfessionId());
      gameRoleInfo.setProfession(getProfession());
      User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, gameRoleInfo, isCreate);
    } else {
      Extend.getInstance()
          .uploadNode(
              UnityPlayer.currentActivity,
              eventCode,
              new JSONObject(eventParams == null ? new HashMap<String, String>() : eventParams).toString());
    }
  }

  private void submitExtraData(final int level) {}

  public void commitSdkInfo(String uid) {}

  public void commitRoleInfo(int type) {}

  @Override
  public void commitCoinUse(String roleName, int level, double newGold) {}

  @Override
  public void commitItemUse(String newItemId, int count) {}

  @Override
  public void commitMissionBegin(String missionId) {}

  @Override
  public void commitMissionEnd(String missionId) {}

  @Override
  public void commitMissionFailed(String missionId, String cause) {}

  @Override
  public void commitReward(double newGold, String cause) {}

  @Override
  public void commitPurchaseRequest(String gameCoinName) {}

  @Override
  public void commitPurchaseSuccess(String gameCoinName) {}
}
