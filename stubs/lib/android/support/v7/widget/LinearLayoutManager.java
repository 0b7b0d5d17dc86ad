// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager (not served by
// any registry): tells the stand-in RecyclerView to stack its items in one column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
