/*
 * Sends form-encoded POST requests off the main thread and hands the parsed reply back through a
 * Handler. request builds the body on the caller's thread, then starts a new thread that posts it
 * to AppConfig.baseUrl plus api and parses a 200 reply as JSON into EnergyRate with Gson. Exactly
 * one Message goes to tag per call: its what is requestCode and its obj is the result. On any
 * other status or any exception, obj is null, so the receiver must treat null as a failed request.
 */
package com.welroto.app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.welroto.app.AppConfig;
import com.welroto.app.bean.EnergyRate;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpHelper {

    private static final HttpHelper instance = new HttpHelper();

    public static HttpHelper getInstance() {
        return instance;
    }

    /**
     * 在后台把 params 以表单 POST 到 api；结果（失败时为 null）以 requestCode 为 what 发回 tag
     */
    public void request(final Handler tag, Map<String, String> params, final String api, final int requestCode) {
        final StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries whose value is null are dropped, so {a=1, b=null} becomes the body a=1; keys
            // and values are percent-encoded by Uri.encode.
            if (entry.getValue() == null)
                continue;
            if (form.length() > 0)
                form.append('&');
            form.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                EnergyRate result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + api).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                            result = new Gson().fromJson(reader, EnergyRate.class);
                        }
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    Log.e("HttpHelper", api + " failed", e);
                }
                // Runs after the try/catch, so a failed request still sends its reply, with null
                // as the result.
                Message.obtain(tag, requestCode, result).sendToTarget();
            }
        }).start();
    }
}
