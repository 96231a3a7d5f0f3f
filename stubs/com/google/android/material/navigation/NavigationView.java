package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for NavigationView: the view given inside it in the layout becomes the header, child 0
 * of the header container n.g.
 */
public class NavigationView extends FrameLayout {
    public final Presenter n;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        n = new Presenter(new LinearLayout(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View header = getChildAt(0);
            removeViewAt(0);
            n.g.addView(header);
        }
        addView(n.g);
    }

    /** Stand-in for NavigationMenuPresenter: g is the header container. */
    public static final class Presenter {
        public final LinearLayout g;

        Presenter(LinearLayout g) {
            this.g = g;
        }
    }
}
