package com.zaldavia.xdy.mainhome.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ItemHomeListBinding;
import com.zaldavia.xdy.util.base.BaseRecyclerAdapter;
import com.zaldavia.xdy.util.utils.GlideImageLoader;

/**
 * Binds one home grid cell from a HomeListModel.
 */
public class HomeListAdapter extends BaseRecyclerAdapter<ItemHomeListBinding, HomeListModel> {

    public HomeListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.item_home_list;
    }

    @Override
    public void onBindViewHolder(ItemHomeListBinding binding, HomeListModel itemData, RecyclerView.ViewHolder holder, int position) {
        // A new loader is created on every bind.
        new GlideImageLoader().displayImage(mContext, itemData.getPortrait(), binding.ivImage);
        binding.tvName.setText(itemData.getName());
        // Recovery count is formatted with %s, so a null value shows as "null".
        binding.tvRecoveryCount.setText(String.format("本月已回收%s部", itemData.getRecoveryCount()));
        // Price is shown after a yuan sign with no number formatting.
        binding.tvPrice.setText(String.format("￥%s", itemData.getPrice()));
    }

}
