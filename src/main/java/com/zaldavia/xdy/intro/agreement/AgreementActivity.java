package com.zaldavia.xdy.intro.agreement;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 协议：显示 title 和 content
 */
public class AgreementActivity extends Activity {

    /**
     * Title and content come from the "title" and "content" extras. The content is plain text
     * inside a ScrollView, so long agreements scroll.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TextView content = new TextView(this);
        content.setText(getIntent().getStringExtra("content"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }
}
