package com.zaldavia.xdy.util.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 表单里的一行选项：标题 + 选中的值
 */
public class CommonItemView extends OrderItemView {

    /**
     * There is only the XML constructor, and it reads OrderItemView's itemTitle and itemContent
     * attributes.
     */
    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
