package B;

import com.alderen.topup.extras.SharedPreferenceManager;

import java.util.HashMap;

/** Completes an authorisation header with the stored session token. */
public final class v_2 {
    public static void o(SharedPreferenceManager manager, StringBuilder builder, HashMap<String, String> headers, String key) {
        builder.append(manager.preferences.getString(SharedPreferenceManager.TOKEN, ""));
        headers.put(key, builder.toString());
    }
}
