/*
 * Installs one process-wide cookie handler through a lazily created singleton, which java.net
 * connections then consult.
 */
package com.pelvotia.lib;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * One cookie session for the whole process, so every JavaHttp request sends the cookies that
 * earlier responses set.
 */
public class HttpSession {
	private static HttpSession s_Instance;

	public static HttpSession getInstance() {
		if (s_Instance == null) {
			s_Instance = new HttpSession();
		}
		return s_Instance;
	}

	/**
	 * Keeps a cookie handler that is already installed.
	 */
	public void init() {
		if (CookieHandler.getDefault() == null) {
			// A null store makes CookieManager use its own in-memory store, and ACCEPT_ALL accepts
			// cookies from any host.
			CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
		}
	}
}
