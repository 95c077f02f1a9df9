/*
 * Holds status 0, an empty description and no headers until the setters fill them.
 */
package com.pelvotia.lib;

import java.util.HashMap;

/**
 * Status line and headers of a response, filled by JavaHttp.queryResponse and read by the game.
 */
public class HttpResponse {
	protected int mStatusCode = 0;
	protected String mDescription = "";
	protected HashMap<String, String> mHeaders = new HashMap<String, String>();

	public void setStatusCode(int statusCode) {
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public String getDescription() {
		return mDescription;
	}

	public void addHttpHader(String key, String value) {
		// A repeated header name overwrites the earlier value, so only the last one is kept;
		// getHttpHeaders returns this same map.
		mHeaders.put(key, value);
	}

	public HashMap<String, String> getHttpHeaders() {
		return mHeaders;
	}
}
