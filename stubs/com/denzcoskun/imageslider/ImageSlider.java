package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.b_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the image slider: shows its slides one after another, three seconds each. */
public class ImageSlider extends ImageView {
    private List<Z0.a_2> slides = new ArrayList<>();
    private int shown;
    private final Runnable next = () -> show(shown + 1);

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setImageList */
    public void a(List<Z0.a_2> list) {
        slides = new ArrayList<>(list);
        removeCallbacks(next);
        show(0);
    }

    private void show(int index) {
        if (slides.isEmpty()) {
            return;
        }
        shown = index % slides.size();
        b_2.b(getContext()).b(getContext()).n(slides.get(shown).a).y(this);
        if (slides.size() > 1) {
            postDelayed(next, 3000);
        }
    }
}
