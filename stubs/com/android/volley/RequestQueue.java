/*
 * Each add starts its own thread, with no timeout, retry or request body. Every failure, whether
 * an HTTP error, unreadable JSON or a lost connection, arrives as a plain VolleyError, where the
 * library gives subclasses such as AuthFailureError, ParseError or NoConnectionError.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Stand-in for Volley's RequestQueue: add(request) sends the request over HttpURLConnection on a
 * background thread and hands the answer to the main looper, a 2xx JSON body to the listener and
 * anything else to the error listener.
 */
public class RequestQueue {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
    private final Cache cache = new Cache();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void add(JsonObjectRequest request) {
        new Thread(() -> send(request)).start();
    }

    private void send(JsonObjectRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(METHODS[request.method]);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            String message = "HTTP " + status;
            if (status / 100 == 2) {
                try {
                    JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    main.post(() -> request.listener.onResponse(json));
                    return;
                } catch (JSONException ex) {
                    message = ex.getMessage();
                }
            }
            fail(request, new VolleyError(new NetworkResponse(status, body), message));
        } catch (IOException ex) {
            fail(request, new VolleyError(null, ex.toString()));
        }
    }

    private void fail(JsonObjectRequest request, VolleyError error) {
        main.post(() -> request.errorListener.onErrorResponse(error));
    }

    public Cache getCache() {
        return cache;
    }

    /** Stand-in for Volley's cache: this queue keeps no answers, so clearing has nothing to do. */
    public static final class Cache {
        public void clear() {
        }
    }
}
