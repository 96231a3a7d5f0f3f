package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry point: b(context) gives a request manager. */
public final class b_2 {
    public static j_2 b(Context context) {
        return new j_2();
    }
}
