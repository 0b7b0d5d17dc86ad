package com.zaldavia.xdy.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ItemMessageListBinding;
import com.zaldavia.xdy.util.base.BaseRecyclerAdapter;
import com.zaldavia.xdy.util.network.response.MessageItemResponse;

/**
 * One row per message, using layout item_message_list. There are no click handling or footers of
 * its own.
 */
public class MessageListAdapter extends BaseRecyclerAdapter<ItemMessageListBinding, MessageItemResponse> {

    public MessageListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.item_message_list;
    }

    @Override
    public void onBindViewHolder(ItemMessageListBinding binding, MessageItemResponse itemData, RecyclerView.ViewHolder holder, int position) {
        binding.tvTitle.setText(itemData.getTitle());
        binding.tvContent.setText(itemData.getContent());
        // The time is shown exactly as the server sends it, with no formatting.
        binding.tvTime.setText(itemData.getGmtDatetime());
    }
}
