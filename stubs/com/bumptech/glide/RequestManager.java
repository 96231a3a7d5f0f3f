/*
 * Nothing is cached, and an earlier load into the same view is not cancelled, as Glide would do.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's request manager and request builder in one: load(url) names the image and
 * into(view) fetches it on a background thread, decodes it and sets it on the view on the main thread.
 */
public class RequestManager {
    private String url;

    public RequestManager load(String url) {
        this.url = url;
        return this;
    }

    /** a crop option: no effect here */
    public RequestManager i() {
        return this;
    }

    public void into(ImageView view) {
        String source = url;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                main.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.w("Glide", "Load failed for " + source, e);
            }
        }).start();
    }
}
