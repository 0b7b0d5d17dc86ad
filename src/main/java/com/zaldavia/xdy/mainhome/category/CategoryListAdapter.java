/*
 * Binds each category model to a grid cell that shows its image and title. Tapping a cell opens
 * the phone list for that category.
 */
package com.zaldavia.xdy.mainhome.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ItemCategoryListBinding;
import com.zaldavia.xdy.util.base.BaseRecyclerAdapter;
import com.zaldavia.xdy.util.utils.GlideImageLoader;
import com.zaldavia.xdy.util.utils.UIHelper;

public class CategoryListAdapter extends BaseRecyclerAdapter<ItemCategoryListBinding, CategoryListModel> {

    public CategoryListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.item_category_list;
    }

    @Override
    public void onBindViewHolder(ItemCategoryListBinding binding, CategoryListModel itemData, RecyclerView.ViewHolder holder, int position) {
        // A new loader is made on each bind. The image URL already carries the server prefix that
        // CategoryPresenter adds.
        new GlideImageLoader().displayImage(mContext, itemData.getImageUrl(), binding.ivImage);
        binding.tvTitle.setText(itemData.getTitle());
        binding.getRoot().setOnClickListener((view)->{
            // The context is cast to Activity, so the adapter must be built with an activity
            // context. The model's id is cast to int.
            UIHelper.gotoPhoneListActivity((Activity)mContext, (int)itemData.getId(), itemData.getTitle());
        });
    }
}
