/*
 * Pairs a request with the response set later and with the last error. An error code of 0 with an
 * empty message means no error was recorded.
 */
package com.pelvotia.lib;

/**
 * One request with its response or error. An error is kept here for the game and written to
 * HttpLog.
 */
public class HttpTask {
	protected HttpRequest mRequest;
	protected HttpResponse mResponse;
	protected int mErrorCode = 0;
	protected String mErrorMessage = "";

	public HttpTask(HttpRequest request) {
		mRequest = request;
	}

	public HttpRequest getRequest() {
		return mRequest;
	}

	public void setResponse(HttpResponse response) {
		mResponse = response;
	}

	public HttpResponse getResponse() {
		return mResponse;
	}

	public void recordHttpError(int code, String message) {
		mErrorCode = code;
		mErrorMessage = message;
		// Each call overwrites the previous error. The URL is appended only when a request exists,
		// so an exception gives "error -1 " followed by its toString text, a space and the URL.
		HttpLog.write("error " + code + " " + message
				+ (mRequest == null ? "" : " " + mRequest.getFinalURL()));
	}

	public void recordHttpError(Exception e) {
		recordHttpError(-1, e.toString());
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}
}
