// Stand-in for the support library's android.support.v7.widget.RecyclerView (not served by any
// registry): a plain vertical list without scrolling or recycling. Setting an adapter, a layout
// manager or any notify* call lays it out again: one holder created (by item view type) and bound
// per position; a GridLayoutManager puts spanCount items on each row.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        relayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        relayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * This stub ignores the flag; the library uses it to avoid a full layout pass when the
     * adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** The holder bound at an adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /** Views kept above the items (XRecyclerView's headers); none here. */
    protected void addFixedViews() {
    }

    /** Drops every holder and lays out the adapter's items again. */
    protected void relayout() {
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
        }
        mHolders.clear();
        removeAllViews();
        addFixedViews();
        if (mAdapter == null) {
            return;
        }
        int span = mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1;
        LinearLayout row = null;
        int count = mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(position));
            mHolders.add(holder);
            mAdapter.bindViewHolder(holder, position);
            if (span > 1) {
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            } else {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                addView(holder.itemView, lp != null ? new LayoutParams(lp)
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.relayout();
            }
        }

        /**
         * This stub lays out every item again, unlike the library, which updates only the changed
         * position.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position this holder is bound to in the current layout; -1 once it is dropped. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
    }
}
