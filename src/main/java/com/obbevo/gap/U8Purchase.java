/*
 * Turns the purchase fields held by the base PurchaseSDK into QuickSDK role and order objects,
 * then starts payment with Payment.pay on the current Unity activity. startPurchase calls Pay and
 * swallows any exception, so a failure before the pay call means no payment is started.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.pelvotia.lib.PurchaseSDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;

public class U8Purchase extends PurchaseSDK {
  private static final String TAG = "Unity";
  private Activity mcon;

  @Override
  public void onCreate(Bundle savedInstanceState, Activity act) {
    mcon = act;
  }

  @Override
  public void prepare() {}

  @Override
  public void startPurchase() {
    try {
      Pay();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void Pay() throws JSONException {
    Log.i(TAG, "发起的支付信息");
    Log.i(TAG, "当前玩家身上拥有的游戏币数量:" + getBalance());
    Log.i(TAG, "单位价格整数:" + Math.round(getPrice()));
    Log.i(TAG, "产品ID:" + getProductId());
    Log.i(TAG, "产品名称:" + getProductName());
    Log.i(TAG, "产品描述:" + getProductDesc());
    Log.i(TAG, "角色ID:" + getRoleId());
    // The role level must be an integer string here. Otherwise NumberFormatException aborts Pay
    // before payment, and startPurchase only prints the stack trace.
    Log.i(TAG, "角色等级:" + Integer.parseInt(getRoleLevel()));
    Log.i(TAG, "角色名称:" + getRoleName());
    Log.i(TAG, "服务器ID:" + getZoneId());
    Log.i(TAG, "服务器名称:" + getZoneName());
    Log.i(TAG, "角色VIP等级:" + getRoleVipLevel());
    Log.i(TAG, "商品类型:" + getSkuType());

    // getPrice is treated as an amount in hundredths, so 600 becomes 6.0 and 648 becomes 6.48. The
    // same value is set as both the amount and the unit price.
    double price = (double) this.getPrice() / 100;
    Log.i(TAG, "价格:" + price);

    //角色信息
    GameRoleInfo mGameRoleInfo = new GameRoleInfo();
    mGameRoleInfo.setServerID(getZoneId()); // 所对应的区服
    mGameRoleInfo.setServerName(getZoneName()); // 所对应的区服
    mGameRoleInfo.setGameRoleName(getRoleName());
    mGameRoleInfo.setGameRoleID(getRoleId());
    mGameRoleInfo.setRoleCreateTime(getRoleCTime());
    mGameRoleInfo.setGameUserLevel(getRoleLevel());
    mGameRoleInfo.setVipLevel(getRoleVipLevel());
    mGameRoleInfo.setGameBalance(getBalance());
    mGameRoleInfo.setPartyName(getPartyName());

    //订单信息
    OrderInfo mOrderParams = new OrderInfo();
    mOrderParams.setCpOrderID(getOrderSerial());
    mOrderParams.setGoodsName(getProductName());
    mOrderParams.setCount(getProductCount());
    mOrderParams.setAmount(price);
    mOrderParams.setGoodsID(getProductId());
    mOrderParams.setGoodsDesc(getProductDesc());
    mOrderParams.setPrice(price);
    // The order serial is sent both as the CP order id and as the extras parameter.
    mOrderParams.setExtrasParams(getOrderSerial());

    Payment.getInstance().pay(UnityPlayer.currentActivity, mOrderParams, mGameRoleInfo);
  }
}
