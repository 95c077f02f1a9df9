/*
 * Base push SDK whose register, unregister and token hooks do nothing. isDefault is true only when
 * the runtime class is exactly this one, so any subclass reports false.
 */
package com.pelvotia.lib;

public class RemotePushSDK extends ISDK
{
	@Override
	public boolean isDefault() 
	{
		if(getClass().getName().equals("com.pelvotia.lib.RemotePushSDK"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	//注册推送
	public void registerPush()
	{
		//由各渠道SDK覆盖该方法
	}
	
	//注销推送
	public void unregisterPush()
	{
		//由各渠道SDK覆盖该方法
	}
	
	//设置推送对应token
	public void setToken(String token)
	{
		//由各渠道SDK覆盖该方法
	}
	
	//注册成功通知
	public static native void didRegisterFinish(String token);
}
