/*
 * Holds the URL, method, timeout and header map given to the constructor and returns them
 * unchanged.
 */
package com.pelvotia.lib;

import java.util.HashMap;

/**
 * One request as the game builds it for JavaHttp. The timeout is in seconds.
 */
public class HttpRequest {
	protected String mUrl;
	protected String mHttpMethod;
	protected int mTimeout;
	protected HashMap<String, String> mHeaders;

	public HttpRequest(String url, String httpMethod, int timeout, HashMap<String, String> headers) {
		mUrl = url;
		mHttpMethod = httpMethod;
		mTimeout = timeout;
		// The caller's map is kept by reference, so later changes to it show in allHeaders.
		mHeaders = headers;
	}

	public String getFinalURL() {
		return mUrl;
	}

	public String getHttpMethod() {
		return mHttpMethod;
	}

	public int getTimeout() {
		return mTimeout;
	}

	public HashMap<String, String> allHeaders() {
		return mHeaders;
	}
}
