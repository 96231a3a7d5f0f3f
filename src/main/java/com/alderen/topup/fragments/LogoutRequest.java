/*
 * A Volley GET that ends the session on the server. It builds the same Authorization header as
 * DashboardRequest, reading the token from the fragment's preferences each time Volley sends the
 * request.
 */
package com.alderen.topup.fragments;

import com.alderen.topup.extras.AuthHeader;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Logout request, sent by LinkClickListener with DashboardCallback 2 for success and 3 for errors.
 */
class LogoutRequest extends JsonObjectRequest {
    public final DashboardFragment fragment;

    public LogoutRequest(DashboardFragment fragment, String url, DashboardCallback listener, DashboardCallback errorListener) {
        // 0 is the GET method
        super(0, url, null, listener, errorListener);
        this.fragment = fragment;
    }

    // request headers carrying the bearer token
    @Override
    public final Map<String, String> getHeaders() {
        // A new map per call, so headers never carry over between requests.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        // A token xyz gives the header value "Bearer xyz".
        AuthHeader.put(this.fragment.sharedPreferenceManager, sb, headers, "Authorization");
        return headers;
    }
}
