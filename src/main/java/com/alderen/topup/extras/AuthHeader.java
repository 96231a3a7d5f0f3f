/*
 * Appends the stored token to the prefix the caller put in builder and stores the result under key
 * in headers; with no stored token, only the prefix is stored.
 */
package com.alderen.topup.extras;

import java.util.HashMap;

/** Completes an authorisation header with the stored session token. */
public final class AuthHeader {
    public static void put(SharedPreferenceManager manager, StringBuilder builder, HashMap<String, String> headers, String key) {
        builder.append(manager.preferences.getString(SharedPreferenceManager.TOKEN, ""));
        headers.put(key, builder.toString());
    }
}
