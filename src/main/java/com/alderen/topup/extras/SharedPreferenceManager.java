/*
 * Opens the private preferences file "topup" with one editor for it. Each instance gets its own
 * editor, and nothing is saved until a caller applies or commits.
 */
package com.alderen.topup.extras;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file; the login stores the session token under TOKEN. */
public class SharedPreferenceManager {
    public static final String TOKEN = "token";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences("topup", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
