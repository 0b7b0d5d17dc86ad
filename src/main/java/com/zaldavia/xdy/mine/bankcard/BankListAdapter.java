/*
 * Renders each BankCardModel in the bank-card row layout, showing the bank name, a masked number
 * and the bankcode text. The footer and item clicks come from BaseRecyclerAdapter, which the
 * presenter calls directly.
 */
package com.zaldavia.xdy.mine.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ItemBankCardListBinding;
import com.zaldavia.xdy.util.base.BaseRecyclerAdapter;

public class BankListAdapter extends BaseRecyclerAdapter<ItemBankCardListBinding, BankCardModel> {

    public BankListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.item_bank_card_list;
    }

    @Override
    public void onBindViewHolder(ItemBankCardListBinding binding, BankCardModel itemData, RecyclerView.ViewHolder holder, int position) {
        binding.tvBankName.setText(itemData.getCardname());
        // Only the last four digits are shown; cardlast "1234" displays as "**** **** **** 1234".
        binding.tvBankNum.setText("**** **** **** " + itemData.getCardlast());
        binding.tvBankType.setText(itemData.getBankcode());
    }

    /**
     * Delegates unchanged, so view types, including the footer's, are those the base adapter
     * assigns.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
