/*
 * Reads string settings from the app's assets/config.json. The file is parsed once on first use
 * and kept in a static cache shared by all callers. Lookups return the default when the key is
 * absent or its value can't be read.
 */
package com.obbevo.gap;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Null until the first load and never reset afterwards, so edits to the file are not seen
     * until the process restarts. A failed load leaves an empty object, which makes every lookup
     * return its default.
     */
    private static JSONObject cachedConfig;

    /** 从config.json获取动态配置 */
    public static String getDynamicConfig(Context context, String key) {
        return getAssetsConfig(context, key, "");
    }

    /** 从assets配置文件读取指定字段 */
    public static String getAssetsConfig(Context context, String key, String defaultValue) {
        try {
            JSONObject config = loadConfig(context);
            return config != null && config.has(key) ? config.getString(key) : defaultValue;
        } catch (JSONException e) {
            Log.e("ConfigUtils", "JSON解析异常", e);
            return defaultValue;
        }
    }

    /** 加载配置文件 */
    private static synchronized JSONObject loadConfig(Context context) {
        if (cachedConfig == null) {
            try (InputStream is = context.getAssets().open("config.json");
                 BufferedReader reader = new BufferedReader(
                         new InputStreamReader(is, StandardCharsets.UTF_8))) {
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, which JSON parsing tolerates because
                    // newlines are only whitespace between tokens.
                    content.append(line);
                }
                cachedConfig = new JSONObject(content.toString());
            } catch (IOException | JSONException e) {
                Log.e("Unity", "配置文件加载失败", e);
                cachedConfig = new JSONObject(); // 返回空配置防止空指针
            }
        }
        return cachedConfig;
    }
}
