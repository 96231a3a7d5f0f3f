/*
 * Holds only the listener interfaces; the library's generic Response also carries a result or
 * error.
 */
package com.android.volley;

/** Stand-in for Volley's Response: the listeners that receive an answer or an error. */
public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
