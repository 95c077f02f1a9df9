/*
 * Base analytics SDK that reads role, zone, purchase and account values out of the store behind
 * the inherited getOtherInfo, and offers empty commit hooks that subclasses override to report
 * events. Each getter passes one GAOtherInfo key, or a PurchaseOtherInfo key for the product type,
 * and the Int variants parse those same strings. Each InGLThread method wraps the matching hook in
 * a Runnable and hands it to runOnUiThread on the activity from getGameActivity, so overrides run
 * on the activity's UI thread: at once if already there, otherwise later, in posting order.
 * setAppId and setChannelId only store values for subclasses to read.
 */
package com.pelvotia.lib;

import java.util.HashMap;

public class GameAnalyticsSDK extends ISDK {
	/**
	 * Empty until setAppId runs; subclasses read it directly.
	 */
	protected String mAppId = "";
	protected String mChannelId = "";

	public void setAppId(String appId) {
		this.mAppId = appId;
	}

	public void setChannelId(String channelId) {
		this.mChannelId = channelId;
	}

	/**
	 * Compares the exact runtime class name, so a subclass of com.pelvotia.lib.AnalysisSDK reports
	 * false.
	 */
	@Override
	public boolean isDefault() {
		return getClass().getName().equals("com.pelvotia.lib.AnalysisSDK");
	}

	public String getPlatID() {
		return getOtherInfo(GAOtherInfo.PlatID);
	}

	public String getChannelID() {
		return getOtherInfo(GAOtherInfo.ChannelID);
	}

	public String getOpenId() {
		return getOtherInfo(GAOtherInfo.OpenId);
	}

	public String getRoleId() {
		return getOtherInfo(GAOtherInfo.RoleId);
	}

	public String getRoleName() {
		return getOtherInfo(GAOtherInfo.RoleName);
	}

	public String getZoneId() {
		return getOtherInfo(GAOtherInfo.ZoneId);
	}

	public String getZoneName() {
		return getOtherInfo(GAOtherInfo.ZoneName);
	}

	public String getPartyName() {
		return getOtherInfo(GAOtherInfo.PartyName);
	}

	public String getRoleLevel() {
		return getOtherInfo(GAOtherInfo.RoleLevel);
	}

	public String getCityLevel() {
		return getOtherInfo(GAOtherInfo.CityLevel);
	}

	public String getVersion() {
		return getOtherInfo(GAOtherInfo.Version);
	}

	/**
	 * "" or null gives 0; otherwise Integer.parseInt runs, so "12" gives 12 while "12.5" or " 12"
	 * throws NumberFormatException.
	 */
	public int getRoleLevelInt() {
		String strRoleLevel = getOtherInfo(GAOtherInfo.RoleLevel);
		if (strRoleLevel == null || strRoleLevel.equals("")) {
			return 0;
		}
		return Integer.parseInt(strRoleLevel);
	}

	public String getRoleVipLevel() {
		return getOtherInfo(GAOtherInfo.RoleVipLevel);
	}

	public String getBalance() {
		return getOtherInfo(GAOtherInfo.Balance);
	}

	public boolean getIsNewRole() {
		String isNew = getOtherInfo(GAOtherInfo.IsNewRole);
		// Only "" and "0" mean false; any other text, such as "1" or even "false", gives true.
		if (isNew.equals("") || isNew.equals("0")) {
			return false;
		}
		return true;
	}

	public String getOrderSerial() {
		return getOtherInfo(GAOtherInfo.OrderSerial);
	}

	public String getProductId() {
		return getOtherInfo(GAOtherInfo.ProductId);
	}

	public String getCurrencyType() {
		return getOtherInfo(GAOtherInfo.CurrencyType);
	}

	/**
	 * This key comes from PurchaseOtherInfo rather than GAOtherInfo.
	 */
	public String getProductType() {
		return getOtherInfo(PurchaseOtherInfo.ProductType);
	}

	public String getPayType() {
		return getOtherInfo(GAOtherInfo.PayType);
	}

	public String getPrice() {
		return getOtherInfo(GAOtherInfo.Price);
	}

	/**
	 * Same parsing rule as getRoleLevelInt, so only whole-number text works: a price stored as "6"
	 * gives 6, while "6.00" throws.
	 */
	public int getPriceInt() {
		String strPrice = getOtherInfo(GAOtherInfo.Price);
		if (strPrice == null || strPrice.equals("")) {
			return 0;
		}
		return Integer.parseInt(strPrice);
	}

	public String getCoinPrice() {
		return getOtherInfo(GAOtherInfo.CoinPrice);
	}

	public int getCoinPriceInt() {
		String strPrice = getOtherInfo(GAOtherInfo.CoinPrice);
		if (strPrice == null || strPrice.equals("")) {
			return 0;
		}
		return Integer.parseInt(strPrice);
	}

	public String getRoleCTime() {
		return getOtherInfo(GAOtherInfo.RoleCTime);
	}

	public String getSceneValue() {
		return getOtherInfo(GAOtherInfo.SceneValue);
	}

	public String getPartyId() {
		return getOtherInfo(GAOtherInfo.PartyId);
	}

	public String getGender() {
		return getOtherInfo(GAOtherInfo.Gender);
	}

	public String getPower() {
		return getOtherInfo(GAOtherInfo.CombatPower);
	}

	public String getPartyRoleId() {
		return getOtherInfo(GAOtherInfo.PartyRoleId);
	}

	public String getPartyRoleName() {
		return getOtherInfo(GAOtherInfo.PartyRoleName);
	}

	public String getProfessionId() {
		return getOtherInfo(GAOtherInfo.ProfessionId);
	}

	public String getProfession() {
		return getOtherInfo(GAOtherInfo.Profession);
	}

	/**
	 * Empty hook for subclasses to override; commitRoleRegisterInGLThread forwards here.
	 */
	public void commitRoleRegister(String accountId) {

	}

	public void commitPurchaseRequest(String eventName) {

	}

	public void commitPurchaseSuccess(String eventName) {

	}

	public void commitCoinUse(String item, int itemNumber,
			double priceInVirtualCurrency) {

	}

	public void commitItemUse(String item, int itemNumber) {

	}

	public void commitCustomEvent(String eventId, HashMap<String, String> parameters) {

	}

	public void commitMissionBegin(String missionId) {

	}

	public void commitMissionEnd(String missionId) {

	}

	public void commitMissionFailed(String missionId, String reason) {

	}

	public void commitReward(double currencyAmount, String reason) {

	}

	public void commitRoleInfo() {

	}

	public void roleLevelUpgrade(int roleLevel) {

	}

	public void roleNameUpdate(String newRoleName) {

	}

	/**
	 * The arguments are final so the Runnable can capture them; the hook runs on the UI thread,
	 * immediately if this is called from there.
	 */
	public void commitRoleRegisterInGLThread(final String accountId) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitRoleRegister(accountId);
			}
		});
	}

	public void commitRoleInfoInGLThread() {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitRoleInfo();
			}
		});
	}

	public void commitPurchaseRequestInGLThread(final String eventName) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitPurchaseRequest(eventName);
			}
		});
	}

	public void commitPurchaseSuccessInGLThread(final String eventName) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitPurchaseSuccess(eventName);
			}
		});
	}

	public void commitCoinUseInGLThread(final String item, final int itemNumber,
			final double priceInVirtualCurrency) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitCoinUse(item, itemNumber,
						priceInVirtualCurrency);
			}
		});
	}

	public void commitItemUseInGLThread(final String item, final int itemNumber) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitItemUse(item, itemNumber);
			}
		});
	}

	/**
	 * Forwards to roleLevelUpgrade, not to a commit-named hook, so a subclass must override
	 * roleLevelUpgrade to change what this does.
	 */
	public void commitRoleLevelUpgradeInGLThread(final int roleLevel) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.roleLevelUpgrade(roleLevel);
			}
		});
	}

	public void commitRoleNameUpdateInGLThread(final String newRoleName) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.roleNameUpdate(newRoleName);
			}
		});
	}

	/**
	 * The map is captured by reference, so changes made to it before the Runnable runs are seen by
	 * commitCustomEvent.
	 */
	public void commitCustomEventInGLThread(final String eventId,
			final HashMap<String, String> parameters) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitCustomEvent(eventId,
						parameters);
			}
		});
	}

	public void commitMissionBeginInGLThread(final String missionId) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitMissionBegin(missionId);
			}
		});
	}

	public void commitMissionEndInGLThread(final String missionId) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitMissionEnd(missionId);
			}
		});
	}

	public void commitMissionFailedInGLThread(final String missionId,
			final String reason) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitMissionFailed(missionId, reason);
			}
		});
	}

	public void commitRewardInGLThread(final double currencyAmount, final String reason) {
		getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameAnalyticsSDK.this.commitReward(currencyAmount, reason);
			}
		});
	}
}
