/*
 * Appends timestamped lines to a file and always echoes them to logcat. All three methods lock on
 * the class, so init, close and write never run over one another.
 */
package com.pelvotia.lib;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * http.log in the app's files folder. LibMain opens it while the activity is visible and closes it
 * otherwise; lines written while it is closed go to logcat only.
 */
public class HttpLog {
	private static FileWriter sWriter;

	public static synchronized void init(Activity act) {
		if (sWriter != null) {
			return;
		}
		try {
			// Append mode keeps the lines from earlier opens. If opening fails, the writer stays
			// null and write logs to logcat only.
			sWriter = new FileWriter(new File(act.getFilesDir(), "http.log"), true);
		} catch (IOException e) {
			Log.e("Unity", "HttpLog open failed", e);
		}
	}

	public static synchronized void close() {
		if (sWriter == null) {
			return;
		}
		try {
			sWriter.close();
		} catch (IOException e) {
		}
		sWriter = null;
	}

	public static synchronized void write(String line) {
		Log.i("HttpLog", line);
		if (sWriter == null) {
			return;
		}
		try {
			sWriter.write(new Date() + " " + line + "\n");
			sWriter.flush();
		} catch (IOException e) {
			Log.e("Unity", "HttpLog write failed", e);
		}
	}
}
