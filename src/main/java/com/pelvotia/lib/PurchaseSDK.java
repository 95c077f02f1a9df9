/*
 * Purchase side of the SDK set. Every getter reads one value from the inherited string map, so the
 * game must store the purchase values before a subclass's startPurchase reads them. Text values
 * that were never set come back as "".
 */
package com.pelvotia.lib;

/**
 * Default purchase SDK. prepare and startPurchase are empty here; the getters read the purchase
 * values that the game sets through setOtherInfo under the PurchaseOtherInfo keys.
 */
public class PurchaseSDK extends ISDK {

	/**
	 * Empty here; a subclass overrides it, and SDKCenter.onCreate runs it through prepareSDK.
	 */
	public void prepare() {
	}

	public void startPurchase() {
	}

	public String getProductId() {
		return getOtherInfo(PurchaseOtherInfo.ProductId);
	}

	public String getProductName() {
		return getOtherInfo(PurchaseOtherInfo.ProductName);
	}

	public String getProductDesc() {
		return getOtherInfo(PurchaseOtherInfo.ProductDesc);
	}

	/**
	 * The price in cents, e.g. "650"; 0 when unset.
	 */
	public float getPrice() {
		String amount = getOtherInfo(PurchaseOtherInfo.Amount);
		if (amount.equals("")) {
			return 0;
		}
		// Parses "650" to 650.0; text that is not a number throws NumberFormatException to the
		// caller.
		return Float.parseFloat(amount);
	}

	public int getProductCount() {
		String count = getOtherInfo(PurchaseOtherInfo.ProductCount);
		if (count.equals("")) {
			return 0;
		}
		// For example, "2" gives 2; an unset value gives 0 above, and text such as "2.5" throws
		// NumberFormatException.
		return Integer.parseInt(count);
	}

	public String getRoleId() {
		return getOtherInfo(PurchaseOtherInfo.RoleId);
	}

	public String getRoleName() {
		return getOtherInfo(PurchaseOtherInfo.RoleName);
	}

	public String getRoleLevel() {
		return getOtherInfo(PurchaseOtherInfo.RoleLevel);
	}

	public String getRoleVipLevel() {
		return getOtherInfo(PurchaseOtherInfo.RoleVipLevel);
	}

	public String getRoleCTime() {
		return getOtherInfo(GAOtherInfo.RoleCTime);
	}

	public String getZoneId() {
		return getOtherInfo(PurchaseOtherInfo.ZoneId);
	}

	public String getZoneName() {
		return getOtherInfo(PurchaseOtherInfo.ZoneName);
	}

	public String getPartyName() {
		return getOtherInfo(PurchaseOtherInfo.PartyName);
	}

	public String getBalance() {
		return getOtherInfo(PurchaseOtherInfo.Balance);
	}

	public String getOrderSerial() {
		return getOtherInfo(PurchaseOtherInfo.OrderSerial);
	}

	public String getSkuType() {
		return getOtherInfo(PurchaseOtherInfo.SkuType);
	}
}
