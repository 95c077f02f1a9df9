/*
 * Relays Activity lifecycle calls to the library's singletons and to SDKCenter. init or
 * initForUnity runs its setup once, guarded by sIsInit. The Unity path skips Connectivity and
 * Device, and sIsForUnity then keeps every hook from calling Connectivity. Most hooks return early
 * until one of the init methods has run. HttpLog is opened on create, start and resume and closed
 * on pause, stop and destroy.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class LibMain 
{
	private static boolean sIsInit = false;
	private static boolean sIsForUnity = false;
	
	private static Activity sGameActivity;
    public static void init(Bundle savedInstanceState, Activity act)
    {
    	// The activity is stored before the guard, so a repeated call updates it while skipping
    	// re-initialisation.
    	sGameActivity = act;
		
    	if (sIsInit)
    	{
    		return;
    	}
    	Connectivity.getInstance().init();
 		HttpSession.getInstance().init();
    	Device.getInstance().init();
		SDKCenter.getInstance().init();
		HttpLog.init(act);
		sIsInit = true;
    }
	
    public static void initForUnity(Bundle savedInstanceState, Activity act)
    {
    	sGameActivity = act;
    	
    	if (sIsInit)
    	{
    		return;
    	}
    	// When initForUnity runs first, this flag stays set for the rest of the process.
    	sIsForUnity = true;
 		HttpSession.getInstance().init();
		SDKCenter.getInstance().init();
		HttpLog.init(act);
		sIsInit = true;
    }
	
	public static Activity getsGameActivity(){
		return sGameActivity;
	}
	
    /**
     * Unlike the other hooks, this one has no sIsInit check, and it runs Device init again on
     * every call.
     */
    public static void onCreate(Bundle savedInstanceState, Activity act)
    {
    	if(!sIsForUnity)
    	{
  			Connectivity.getInstance().onCreate();
   		}
		Device.getInstance().init();
    	HttpLog.init(act);
   		SDKCenter.onCreate(savedInstanceState, act);
    }
    
    public static void onDestroy(Activity act)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	if (!sIsForUnity)
    	{
    		Connectivity.getInstance().onDestroy();
    	}
    	HttpLog.close();
	 	SDKCenter.onDestroy(act);
    }
    
    public static void onResume(Activity act)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	if (!sIsForUnity)
    	{
    		Connectivity.getInstance().onResume();
    	}
    	HttpLog.init(act);
	 	SDKCenter.onResume(act);
    }
    
    public static void onPause(Activity act)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	if (!sIsForUnity)
    	{
    		Connectivity.getInstance().onPause();
    	}
    	HttpLog.close();
	 	SDKCenter.onPause(act);
    }
    
    public static void onStart(Activity act)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	if (!sIsForUnity)
    	{
    		Connectivity.getInstance().onStart();
    	}
    	HttpLog.init(act);
 		SDKCenter.onStart(act);
    }
    
    public static void onRestart(Activity act)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	if (!sIsForUnity)
    	{
    		Connectivity.getInstance().onRestart();
    	}
  		// HttpLog is left alone here because Android calls onStart right after onRestart, and
  		// onStart reopens it.
  		SDKCenter.onReStart(act);
	}
    
    public static void onStop(Activity act)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	if (!sIsForUnity)
    	{
    		Connectivity.getInstance().onStop();
    	}
    	HttpLog.close();
    	SDKCenter.onStop(act);
    }
    
    /**
     * This and the hooks below forward to SDKCenter whether or not init has run.
     */
    public static void finish(Activity act)
    {
    	SDKCenter.finish(act);
    }
    
    public static void onNewIntent(Intent intent)
    {
    	if (!sIsInit)
    	{
    		return;
    	}
    	SDKCenter.onNewIntent(intent);
    }
    
	public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity act)
	{
    	if (!sIsInit)
    	{
    		return;
    	}
		SDKCenter.onActivityResult(requestCode, resultCode, data, act);
	}
    
    public static void onWindowFocusChanged(boolean hasFocus, Activity act)
    {
    	SDKCenter.onWindowFocusChanged(hasFocus, act);
    }
    
    public static void onConfigurationChanged(Configuration newConfig, Activity act)
    {
    	SDKCenter.onConfigurationChanged(newConfig, act);
    }
    
    public static void onBackPressed(Activity act)
    {
    	SDKCenter.onBackPressed(act);
    }
    
    public static void onRequestPermissionsResult(final int requestCode,final String[] permissions,final int[] grantResults,final Activity act)
	{
    	SDKCenter.onRequestPermissionsResult(requestCode, permissions, grantResults, act);
	}
}
