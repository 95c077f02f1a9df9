/*
 * Holds the string keys for purchase details. Each value equals its own field name, and the keys
 * fall into general order and role fields followed by a Google-specific group. The fields are
 * static but not final, so any code can reassign a key, and every later reader then uses the new
 * string.
 */
package com.pelvotia.lib;

public class PurchaseOtherInfo 
{
	//平台自定义信息
	//商品id
	public static String ProductId = "ProductId";	
	//商品类型
	public static String ProductType = "ProductType";	
	//商品名
	public static String ProductName = "ProductName";		
	//商品描述
	public static String ProductDesc = "ProductDesc";	
	//商品金额
	public static String Amount = "Amount";
	//商品数量
	public static String ProductCount = "ProductCount";			
	//游戏币名字
	public static String CoinName = "CoinName";			
	//游戏币汇率
	public static String CoinRate = "CoinRate";

	//订单号
	public static String OrderSerial = "OrderSerial";	
	//下订单的地址
	public static String OrderUrl = "OrderUrl";
	//支付结果通知地址
	public static String PayUrl = "PayUrl";		
	//支付扩展字段
	public static String PayExtension = "PayExtension";
	//商品列表
	public static String ProductList = "ProductList";
	// 支付签名
	public static String PaySign = "PaySign";
	
	//充值渠道代码
	public static String PartyName = "PartyName";		
	
	// 充值角色编号
	public static String RoleId = "RoleId";
	// 充值角色名字 
	public static String RoleName = "RoleName";
	// 角色等级
	public static String RoleLevel = "RoleLevel";
	//  角色VIP等级
	public static String RoleVipLevel = "RoleVipLevel";
	// 角色区服ID
	public static String ZoneId = "ZoneId";
	// 角色所属区服名字
	public static String ZoneName = "ZoneName";

	//谷歌自定义数据---------------------------
	// 购买token
	public static String PayPurchaseToken = "PayPurchaseToken";
	// 开发者透传数据
	public static String DeveloperPayLoad = "DeveloperPayLoad";
	// 余额
	public static String Balance = "Balance";
	// 第三方订单序列号
	public static String ThirdpartyOrderSerial = "ThirdpartyOrderSerial";
	/**
	 * Last key in the Google-specific group. Like the others, its value is its own name.
	 */
	public static String SkuType = "SkuType";
}
