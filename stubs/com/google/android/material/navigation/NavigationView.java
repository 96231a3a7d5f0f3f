/*
 * Has no menu and turns layout children into headers, where the library takes them from
 * headerLayout.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for NavigationView: the view given inside it in the layout becomes its header, header
 * view 0.
 */
public class NavigationView extends FrameLayout {
    private final LinearLayout headers;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headers = new LinearLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View header = getChildAt(0);
            removeViewAt(0);
            headers.addView(header);
        }
        addView(headers);
    }

    public View getHeaderView(int index) {
        return headers.getChildAt(index);
    }
}
