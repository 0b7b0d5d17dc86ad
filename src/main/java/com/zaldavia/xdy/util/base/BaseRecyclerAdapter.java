package com.zaldavia.xdy.util.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的父类：每行用 setLayoutResId() 的布局绑定一个数据；addFooter 的视图排在数据之后
 */
public abstract class BaseRecyclerAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With 3 items and 2 footers, positions 3 and 4 get types 1000 and 1001, and
     * onCreateViewHolder subtracts 1000 to find the footer.
     */
    private static final int TYPE_ITEM = 0;
    /** Footer i has view type TYPE_FOOTER + i. */
    private static final int TYPE_FOOTER = 1000;

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private OnItemClickListener<B, T> mListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this(context);
        // The elements are copied, so later changes to the passed list do not show. A null list
        // throws.
        mList.addAll(list);
    }

    protected abstract int setLayoutResId();

    public abstract void onBindViewHolder(B binding, T itemData, RecyclerView.ViewHolder holder, int position);

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        // Appends to the rows already shown; call clear() first to replace them.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        // A View can have only one parent, so add each footer view only once.
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<B, T> listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mList.size() ? TYPE_ITEM : TYPE_FOOTER + position - mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER) {
            // The footer view itself becomes the row; it is never inflated or bound.
            return new SimpleHolder(mFooters.get(viewType - TYPE_FOOTER));
        }
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), setLayoutResId(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BindingHolder)) {
            // Footer rows stop here, so mList.get below only sees positions below mList.size().
            return;
        }
        B binding = ((BindingHolder<B>) holder).binding;
        T item = mList.get(position);
        if (mListener != null) {
            // The listener is attached only while binding and captures the bind-time position. Set
            // it before rows are bound; notifyDataSetChanged rebinds them all.
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(binding, item, position));
        }
        onBindViewHolder(binding, item, holder, position);
    }

    public interface OnItemClickListener<B, T> {
        void onItemClick(B binding, T item, int position);
    }

    static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}
