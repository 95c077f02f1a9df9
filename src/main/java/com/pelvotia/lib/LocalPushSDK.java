package com.pelvotia.lib;

public class LocalPushSDK extends ISDK
{
	@Override
	public boolean isDefault() 
	{
		// Compares the exact class name, so only this base class returns true. Any subclass
		// returns false.
		if(getClass().getName().equals("com.pelvotia.lib.LocalPushSDK"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	//预定义推送类型
	public final static int PushTypeTimer = 1;				//倒计时
	public final static int PushTypeServerPush = 2;			//服务器推送
	public final static int PushTypeOnTime = 3;				//定点推送
	public final static int PushTypeComeBack = 4;			//回归推送

	/**
	 * 设置通知
	 * @param key			推送标记
	 * @param title			推送标题
	 * @param content		推送内容
	 * @param time			推送时间
	 * @param repeatType	推送类型，见PushType常量
	 */
	public void setPush(String key, String title, String content, String time, int repeatType)
	{
		//由各渠道SDK覆盖该方法
	}
	
	//取消通知
	public void cancelPush(String key)
	{
		//由各渠道SDK覆盖该方法
	}
	
	/**
	 * Posts to the Android UI thread and returns before setPush runs.
	 */
	private void setPushInGLThread(final String key, final String title, final String content, final String time, final int repeatType)
	{
		getGameActivity().runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				setPush(key, title, content, time, repeatType);
			}
		});
	}
	
	private void cancelInGLThread(final String key)
	{
		getGameActivity().runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				cancelPush(key);
			}
		});
	}
}
