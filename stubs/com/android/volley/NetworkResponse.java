/*
 * Carries no headers, not-modified flag or network time, which the library's response also holds.
 */
package com.android.volley;

/** Stand-in for Volley's NetworkResponse: the status code and the body. */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
