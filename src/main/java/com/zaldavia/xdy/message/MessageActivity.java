/*
 * Shows the message center: the layout is set in onCreate, then initView titles the screen and has
 * the presenter set up the list and request messages. The view side only swaps between the list
 * and an empty-state text.
 */
package com.zaldavia.xdy.message;

import android.os.Bundle;
import android.view.View;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityMessageBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity<MessageActivityPresenter, ActivityMessageBinding> implements MessageActivityContract.View {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        setTitle("消息中心");
        mPresenter.initRecyclerView(mBindingView.xRecyclerView);
        // The "count" extra falls back to 0 when the caller did not supply it.
        mPresenter.getMessageData(getIntent().getIntExtra("count", 0));
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Exactly one of the list and the empty text is visible: true shows the text and hides the
        // list, false does the reverse.
        mBindingView.xRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBindingView.tvEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
