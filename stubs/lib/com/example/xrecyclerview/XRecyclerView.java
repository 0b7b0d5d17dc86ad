// Stand-in for the XRecyclerView library's com.example.xrecyclerview.XRecyclerView (not served by
// any registry): the stand-in RecyclerView with header views above the items and pull-refresh /
// load-more switches. There is no touch gesture: refresh() and loadMore() are what a user's pull
// down or scroll to the end does, and they call the LoadingListener when enabled and not busy.
package com.example.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private final List<View> mHeaderViews = new ArrayList<>();
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadMoreGone;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private LoadingListener mLoadingListener;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        relayout();
    }

    @Override
    protected void addFixedViews() {
        for (View header : mHeaderViews) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /** Drops the load-more footer for good: loadMore() does nothing from then on. */
    public void setLoadMoreGone() {
        mLoadMoreGone = true;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** What a pull down does: calls onRefresh when pull-refresh is enabled and none is running. */
    public void refresh() {
        if (mPullRefreshEnabled && !mRefreshing && mLoadingListener != null) {
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    /** What scrolling to the end does: calls onLoadMore when loading more is enabled and idle. */
    public void loadMore() {
        if (mLoadingMoreEnabled && !mLoadMoreGone && !mLoadingMore && !mRefreshing && mLoadingListener != null) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    /** Ends a running refresh or load-more, so the next pull or scroll can start one. */
    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
