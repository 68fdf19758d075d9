/*
 * Stand-in for the host platform's request pool: each added HttpSetting is sent as a real HTTP POST
 * (http://HOST/client.action?functionId=ID, the JSON params as the body) on a background thread;
 * the listener hears onReady there, then onEnd or onError on the main thread.
 */
package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.config.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpGroup {
    public interface OnCommonListener {
        void onEnd(HttpResponse response);

        void onError(HttpError error);

        void onReady(HttpSettingParams params);
    }

    /** Handed to a listener's onReady before the request goes out. */
    public static class HttpSettingParams {
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HttpGroup");
        t.setDaemon(true);
        return t;
    });

    public void add(final HttpSetting setting) {
        POOL.execute(() -> execute(setting));
    }

    static void execute(HttpSetting setting) {
        OnCommonListener listener = setting.getListener();
        if (listener != null) {
            listener.onReady(new HttpSettingParams());
        }
        HttpResponse response = null;
        HttpError error = null;
        for (int attempt = 0; attempt < setting.getAttempts(); attempt++) {
            try {
                response = send(setting);
                error = null;
                break;
            } catch (HttpError e) {
                error = e;
            }
        }
        if (listener == null) {
            return;
        }
        final HttpResponse result = response;
        final HttpError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onError(failure);
            } else {
                listener.onEnd(result);
            }
        });
    }

    private static HttpResponse send(HttpSetting setting) throws HttpError {
        String host = setting.getHost() == null ? Configuration.getPortalHost() : setting.getHost();
        String body = JSON.toJSONString(setting.getJsonParams());
        try {
            String fid = URLEncoder.encode(String.valueOf(setting.getFunctionId()), "UTF-8");
            URL url = new URL("http://" + host + "/client.action?functionId=" + fid);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(setting.isPost() ? "POST" : "GET");
            if (setting.isPost()) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpError("HTTP " + code, null);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in.transferTo(buffer);
                text = buffer.toString(StandardCharsets.UTF_8);
            }
            JDJSONObject json;
            try {
                json = JDJSON.parseObject(text);
            } catch (RuntimeException e) {
                throw new HttpError("no JSON", e);
            }
            if (json == null) {
                throw new HttpError("no JSON", null);
            }
            return new HttpResponse(json);
        } catch (IOException e) {
            throw new HttpError(e.toString(), e);
        }
    }
}
