/*
 * Has one constructor, taking a response and a message, and no networkTimeMs, unlike the library's
 * error.
 */
package com.android.volley;

/** Stand-in for Volley's VolleyError: networkResponse is null when no response came. */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse networkResponse, String message) {
        super(message);
        this.networkResponse = networkResponse;
    }
}
