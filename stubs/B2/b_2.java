package B2;

import android.content.Context;

import r0.j_2;

/** Stand-in for Volley.newRequestQueue. */
public final class b_2 {
    public static j_2 y(Context context) {
        return new j_2();
    }
}
