/*
 * Shows the phones of one category and hands the chosen phone back to the screen that opened it.
 * The intent's "phoneType" becomes the title and its "id" is the category to load. A tapped item
 * comes back through toEvaluate, which returns its brand and name and closes the screen.
 */
package com.zaldavia.xdy.loan.phonelist;

import android.content.Intent;
import android.os.Bundle;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityPhoneListBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

public class PhoneListActivity extends BaseActivity<PhoneListPresenter, ActivityPhoneListBinding> implements PhoneListConstact.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zaldavia.xdy.R.layout.activity_phone_list);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("phoneType"));
        // A missing "id" extra falls back to 0, and that 0 is still sent as the category id.
        int id = getIntent().getIntExtra("id", 0);
        //初始化recycleview
        mPresenter.initRecyclerView(mBindingView.xRecyclerView);
        //获取手机列表
        mPresenter.getPhoneList(id);
    }

    @Override
    public void toEvaluate(String brand,String name) {
        Intent intent = new Intent();
        intent.putExtra("brand",brand);
        intent.putExtra("name",name);
        // The caller gets the "brand" and "name" extras only with RESULT_OK, and finish() closes
        // the list straight after.
        setResult(RESULT_OK,intent);
        finish();
    }
}
