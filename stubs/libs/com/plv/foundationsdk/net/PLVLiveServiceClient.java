// Stand-in for the Polyv live SDK (com.plv.*): its connection to Polyv's live service, here the one the system property
// plv.server names (the server stand-in's /plv/). One thread sends the requests, in the order they are made; each answer
// goes to its callback on the main thread (null when the service refuses, can't be reached or isn't set).
package com.plv.foundationsdk.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PLVLiveServiceClient {
    public interface Answer {
        void onAnswer(byte[] body);
    }

    private static final ScheduledExecutorService NET = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "plv-live-service");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PLVLiveServiceClient() {
    }

    /** Asks the service for this path and query after the delay (ms). */
    public static void ask(String pathAndQuery, long delayMs, Answer answer) {
        String server = System.getProperty("plv.server");
        NET.schedule(() -> {
            byte[] body = server == null ? null : get(server + pathAndQuery);
            MAIN.post(() -> answer.onAnswer(body));
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    public static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (c.getResponseCode() != 200) return null;
                try (InputStream in = c.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    return out.toByteArray();
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
