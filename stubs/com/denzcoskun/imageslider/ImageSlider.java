/*
 * A plain ImageView, with no pager, swiping or dot indicator, unlike the library's slider.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the image slider: shows its slides one after another, three seconds each. */
public class ImageSlider extends ImageView {
    private List<SlideModel> slides = new ArrayList<>();
    private int shown;
    private final Runnable next = () -> show(shown + 1);

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> list) {
        slides = new ArrayList<>(list);
        removeCallbacks(next);
        show(0);
    }

    private void show(int index) {
        if (slides.isEmpty()) {
            return;
        }
        shown = index % slides.size();
        Glide.with(getContext()).load(slides.get(shown).imageUrl).into(this);
        if (slides.size() > 1) {
            postDelayed(next, 3000);
        }
    }
}
