package com.zaldavia.xdy.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * 一行：左边标题，右边内容(布局里用 app:itemTitle / app:itemContent)
 */
public class OrderItemView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvContent;

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the row's views to this layout, so findViewById
        // below finds them.
        LayoutInflater.from(context).inflate(R.layout.view_order_item, this);
        tvTitle = (TextView) findViewById(R.id.tv_item_title);
        tvContent = (TextView) findViewById(R.id.tv_item_content);
        // Attributes left out of the layout give empty text; they can be set later with setTitle
        // and setContent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderItemView);
        tvTitle.setText(a.getString(R.styleable.OrderItemView_itemTitle));
        tvContent.setText(a.getString(R.styleable.OrderItemView_itemContent));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
