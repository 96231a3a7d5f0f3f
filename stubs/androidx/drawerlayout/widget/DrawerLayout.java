/*
 * Opening and closing only toggle visibility at once, with the animate flag of b ignored, where
 * the library slides drawers; gravity must match exactly, with no layout-direction resolution.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for DrawerLayout: its drawers are the children with a layout_gravity, shown over the
 * content while open; they start closed.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                child.setVisibility(GONE);
            }
        }
    }

    /** findDrawerWithGravity */
    public View d(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    /** isDrawerOpen */
    public static boolean l(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** gravityToString */
    public static String i(int gravity) {
        return gravity == Gravity.END ? "END" : gravity == Gravity.START ? "START" : Integer.toHexString(gravity);
    }

    /** closeDrawer */
    public void b(View drawer, boolean animate) {
        drawer.setVisibility(GONE);
    }

    /** openDrawer */
    public void n(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }
}
