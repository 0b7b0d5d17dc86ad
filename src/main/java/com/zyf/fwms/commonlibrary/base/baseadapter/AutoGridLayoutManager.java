package com.zyf.fwms.commonlibrary.base.baseadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid of spanCount columns whose rows take the height of their content, so a list laid out
 * with it can sit inside a scrolling page.
 */
public class AutoGridLayoutManager extends GridLayoutManager {

    /**
     * Only passes context and spanCount on, so the layout is GridLayoutManager's default vertical
     * grid.
     */
    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
