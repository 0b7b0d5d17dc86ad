package com.zaldavia.xdy.loan.payrent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityPayRentBinding;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

/**
 * 支付租金：type 1 付租(选天数)，2 付欠租，3 停租还机；支付宝、微信、签约支付或银行卡
 */
public class PayRentActivity extends BaseActivity<PayRentPresenter, ActivityPayRentBinding> implements PayRentConstract.View {

    private String id;
    /**
     * Starts from the "price" extra and is replaced by confirmDays. An empty value stops every pay
     * button.
     */
    private String price;
    private String requestId;
    private String dayRent;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("支付租金");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        price = intent.getStringExtra("price");
        requestId = intent.getStringExtra("requestId");
        dayRent = intent.getStringExtra("dayRent");
        // Defaults to 1, pay rent, when the extra is missing.
        type = intent.getIntExtra("type", 1);
        showMoney();
        // 付欠租和停租还机的金额已定，只有付租要选天数
        mBindingView.llChooseDays.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mBindingView.llChooseDays.setOnClickListener(v -> mPresenter.showPickerDialog(id, dayRent));
        mBindingView.btnAlipay.setOnClickListener(v -> {
            if (hasPrice()) {
                // The second argument picks the channel: 1 for the Alipay button, 2 for the WeChat
                // button.
                mPresenter.rentPay(type, 1, id, price, dayRent);
            }
        });
        mBindingView.btnWechat.setOnClickListener(v -> {
            if (hasPrice()) {
                mPresenter.rentPay(type, 2, id, price, dayRent);
            }
        });
        mBindingView.btnLianlian.setOnClickListener(v -> {
            if (hasPrice()) {
                mPresenter.rentPayByLianLian(type, id, price, dayRent);
            }
        });
        // 选卡后在 onActivityResult 里支付
        mBindingView.btnBankCard.setOnClickListener(v -> {
            if (hasPrice()) {
                UIHelper.gotoBankListActivity(this, requestId);
            }
        });
    }

    @Override
    public void confirmDays(String day, String totalMoney) {
        mBindingView.tvDays.setText(day);
        // The chosen total becomes the amount that every pay button sends.
        price = totalMoney;
        showMoney();
    }

    private void showMoney() {
        // An empty price shows nothing, rather than the unit on its own.
        mBindingView.tvMoney.setText(TextUtils.isEmpty(price) ? "" : String.format("%s元", price));
    }

    private boolean hasPrice() {
        if (TextUtils.isEmpty(price)) {
            CommonUtil.showToast("请选择租赁时间");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a returned intent pays. The two card extras are sent with the
        // current price and type.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mPresenter.submitPay(data.getStringExtra("cardTopNum"), data.getStringExtra("cardLastNum"),
                    id, requestId, type, price, dayRent);
        }
    }
}
