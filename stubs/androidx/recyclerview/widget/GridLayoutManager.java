/*
 * The column count is fixed at three, and no constructor takes a span count, unlike the library's.
 */
package androidx.recyclerview.widget;

/** Stand-in for GridLayoutManager: a grid of three columns. */
public class GridLayoutManager {
    final int spanCount = 3;
}
