package com.zaldavia.xdy.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * 底部导航的一个标签：图标 + 文字(app:navIcon / app:navText)，选中时文字变色
 */
public class NavigationView extends LinearLayout {

    private final TextView tvText;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_navigation, this);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_nav_icon);
        tvText = (TextView) findViewById(R.id.tv_nav_text);
        // A missing navIcon or navText gives no icon or empty text. The TypedArray must be
        // recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        ivIcon.setImageDrawable(a.getDrawable(R.styleable.NavigationView_navIcon));
        tvText.setText(a.getString(R.styleable.NavigationView_navText));
        a.recycle();
        // Sets the unselected colour at the start; every later setSelected call repaints the text
        // too.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        tvText.setTextColor(getResources().getColor(selected ? R.color.core_primary : R.color.color999999));
    }
}
