package com.android.volley.toolbox;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for Volley's JsonObjectRequest: method (0 = GET), url and the two listeners; the app sends no body. */
public class JsonObjectRequest {
    public final int method;
    public final String url;
    public final Response.Listener<JSONObject> listener;
    public final Response.ErrorListener errorListener;

    /**
     * body is ignored here, where the library sends it as the JSON request body.
     */
    public JsonObjectRequest(int method, String url, JSONObject body,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** whether the queue may answer it from its cache: the stand-in queue caches nothing */
    public void setShouldCache(boolean shouldCache) {
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
