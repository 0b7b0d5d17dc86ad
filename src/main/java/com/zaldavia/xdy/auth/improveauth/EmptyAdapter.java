/*
 * Supplies a RecyclerView with exactly one row inflated from item_empty, because the backing list
 * holds a single placeholder Object. Binding does nothing, so the row shows the layout exactly as
 * inflated.
 */
package com.zaldavia.xdy.auth.improveauth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ItemEmptyBinding;
import com.zaldavia.xdy.util.base.BaseRecyclerAdapter;

import java.util.Arrays;

public class EmptyAdapter extends BaseRecyclerAdapter<ItemEmptyBinding, Object> {
    public EmptyAdapter(Context mContext) {
        super(mContext, Arrays.asList(new Object()));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.item_empty;
    }

    @Override
    public void onBindViewHolder(ItemEmptyBinding binding, Object itemData, RecyclerView.ViewHolder holder, int position) {

    }
}
