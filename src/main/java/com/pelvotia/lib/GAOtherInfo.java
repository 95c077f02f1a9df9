/*
 * Holds the string keys that the GameAnalyticsSDK getters pass to getOtherInfo, so each constant's
 * value, not its field name, is the key actually looked up; changing a value changes where data is
 * read from.
 */
package com.pelvotia.lib;

public class GAOtherInfo {

	public static final String BRAND = "BRAND";
	public static final String Model = "Model";
	public static final String OSVersion = "OSVersion";
	public static final String CityLevel = "CityLevel";
	public static final String Version = "Version";
	/**
	 * Field names and key text differ in style here: this key is "channel_id", the same name
	 * Device.initChannelId passes to ISDK.getMetaData.
	 */
	public static final String ChannelID = "channel_id";
	public static final String RoleId = "RoleId";
	public static final String SdkID = "sdk_id";
	public static final String SdkOpenID = "sdk_openid";
	public static final String ProductId = "ProductId";
	public static final String Price = "Price";
	public static final String CoinPrice = "CoinPrice";
	public static final String PayType = "PayType";
	public static final String OrderSerial = "OrderSerial";
	public static final String ZoneId = "ZoneId";
	public static final String RoleCTime = "RoleCTime";
	public static final String IsNewRole = "IsNewRole";
	public static final String CurrencyType = "CurrencyType";
	public static final String Balance = "Balance";
	public static final String ZoneName = "ZoneName";
	public static final String RoleName = "RoleName";
	public static final String SceneValue = "SceneValue";
	public static final String RoleLevel = "RoleLevel";
	public static final String RoleVipLevel = "RoleVipLevel";
	public static final String PartyId = "PartyId";
	public static final String PartyName = "PartyName";
	public static final String OpenId = "open_id";

	public static final String ServerId = "server_id";
	public static final String DistinctId = "DistinctId";
	public static final String PhoneMD5 = "PhoneMD5";
	/**
	 * getPower reads this key, so the value must be stored under "Power", not under the field's
	 * name "CombatPower".
	 */
	public static final String CombatPower = "Power";
	public static final String PartyRoleId = "PartyRoleId";
	public static final String PartyRoleName = "PartyRoleName";
	public static final String ProfessionId = "ProfessionId";
	public static final String Profession = "Profession";
	/**
	 * Snake-case keys such as this one and PlatID sit beside camel-case ones, so each key's exact
	 * spelling must match what the store holds.
	 */
	public static final String SubChannelID = "sub_channel_id";
	public static final String Gender = "Gender";
	public static final String PlatID = "plat_id";

	public static final String OriChannelUserId = "OriChannelUserId";

	public static final String Oaid = "Oaid";

	public static final String PayUrl = "PayUrl";
	public static final String ThirdpartyOrderSerial = "ThirdpartyOrderSerial"; // 第三方订单号

	public static final String AgreeFlag = "Agree"; // 协议

}
