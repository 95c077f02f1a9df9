/*
 * Base class for package-update hooks. The three public methods do nothing until a subclass
 * overrides them, and each private InGLThread helper posts one of them to the game activity's UI
 * thread.
 */
package com.pelvotia.lib;

public class PackageProcessingSDK extends ISDK 
{
	public void queuryUpdate()
	{
		
	}
	
	public void setResExtracting(boolean isFinish)
	{
		
	}
	
	public void downloadFullRes()
	{
		
	}

	private void queuryUpdateInGLThread()
	{
		getGameActivity().runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				queuryUpdate();
			}
		});
	}

	private void downloadFullResInGLThread()
	{
		getGameActivity().runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				downloadFullRes();
			}
		});
	}
	/**
	 * The flag is final so the posted Runnable can capture it.
	 */
	private void setResExtractingInGLThread(final boolean paramIsFinish)
	{
		getGameActivity().runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				setResExtracting(paramIsFinish);
			}
		});
	}
}
