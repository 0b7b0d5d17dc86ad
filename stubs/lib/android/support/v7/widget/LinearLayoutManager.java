// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager (not served by
// any registry): tells the stand-in RecyclerView to stack its items in one column (or one row).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }
}
