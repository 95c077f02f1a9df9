/*
 * Constants shared by the account layer: login type names, the "0"/"1" bind flag values, the keys
 * under which AccountSDK stores extra account fields through setOtherInfo and getOtherInfo, and
 * the int binding result codes passed to the native binding callback.
 */
package com.pelvotia.lib;

public class AccountOtherInfo
{
    public final static String VisitorLogin = "Guest";
    public final static String GoogleLogin = "Googleplay";
    public final static String FacebookLogin = "Facebook";

    public final static String TxVisitorLogin = "TXGUEST";
    public final static String NaverLogin = "naver";
    public final static String U8Login = "U8";

    public final static String WechatLogin = "Wechat";
    public final static String QQLogin = "QQ";
    // 登录时作为登录类型使用
    public final static String LoginWithOutSdk = "LoginWithOutSdk";

    // 定义是否绑定
    public final static String NoneBind = "0";
    /**
     * AccountSDK.setHasBind writes HasBind or NoneBind under the IsBind key, so readers of
     * "is_bind" get one of these two strings.
     */
    public final static String HasBind = "1";

    // 自定义字段key　绑定状态 是否绑定
    public final static String IsBind = "is_bind";

    // 自定义字段key 绑定类型
    public final static String BindType = "bindType";

    // 自定义字段key 游戏服务器id
    public final static String AccountOtherInfoServerId = "server_id";

    // 自定义字段key 渠道id
    public final static String ChannelId = "ChannelId";

    // 自定义字段key 渠道name
    public final static String ChannelName = "ChannelName";

    // 自定义字段key 登录类型  “Guest” “Wechat” ...
    public final static String LoginType = "AccountType";


    public final static String IsEnterGame = "isEnterGame";


    /**
     * Binding result codes, as AccountSDK.notifyHasBindError and notifyOtherBindError report them.
     */
    public final static int BindSuccess  = 0;
    /**
     * notifyHasBindError and notifyOtherBindError send these fixed codes through
     * didBindingFinished in place of a caller-supplied code.
     */
    public final static int  HasBindError = 1;
    public final static int  OtherBindError = 2;

}
