package com.pelvotia.lib;

import java.util.HashMap;

public class NativeBridge
{
	public static void callLuaMethod(String v_method, HashMap<String,String> v_args)
	{
		// v_method goes under __lua__function, into the given map or a new one.
		HashMap<String,String> result = v_args;
		if(null == result)
		{
			result = new HashMap<String, String>();
		}
		result.put("__lua__function", v_method);
		callNativeStaticMethod("Scx.LuaNativeBridgeCallback", "OnNativeCallback", result);
	}

	public static native void callNativeStaticMethod(String v_className, String v_methodName, HashMap<String,String> v_args);
}
