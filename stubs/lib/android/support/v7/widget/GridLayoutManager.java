// Stand-in for the support library's android.support.v7.widget.GridLayoutManager (not served by
// any registry): tells the stand-in RecyclerView to put spanCount items on each row.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
