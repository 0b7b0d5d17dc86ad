/*
 * A row that inflates the bank-list footer layout into itself; the presenter sizes it and attaches
 * its click handler.
 */
package com.zaldavia.xdy.mine.bankcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zaldavia.xdy.R;

public class BankListFooterView extends LinearLayout {
    private Context mContext;

    public BankListFooterView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_footer_bank_list, this);
    }
}
