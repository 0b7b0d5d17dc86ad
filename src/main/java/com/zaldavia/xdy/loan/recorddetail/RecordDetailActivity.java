/*
 * Shows one rental order and the payment actions that fit its status. initView asks the presenter
 * for the order named by the intent's "id". The presenter answers through setOrderDetail, which
 * works out the five-day rent and fills the shared fields in setBaseData. It then runs one of four
 * status branches, which hide or show rows and wire buttons to the pay-rent screen with the amount
 * due. The shared field fiveDayRent must be set before setBaseData and the branches read it.
 */
package com.zaldavia.xdy.loan.recorddetail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityRecordDetailBinding;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.network.response.RentOrderResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import java.math.BigDecimal;

public class RecordDetailActivity extends BaseActivity<RecordDetailActivityPresenter, ActivityRecordDetailBinding> implements RecordDetailActivityContract.View {
    /**
     * Five times the daily rent, rounded down to 2 decimals and kept as text; it is set at the
     * start of setOrderDetail.
     */
    private String fiveDayRent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
    }

    @Override
    protected void initView() {
        setTitle("租赁详情");
        // The status row in the loan block is hidden, and each branch writes the status into the
        // header instead.
        mBindingView.layLoanInfo.itemStatus.setVisibility(View.GONE);
        // The int extra "id" (0 if absent) is sent to the presenter as a string order id.
        mPresenter.getOrderDetail(Integer.toString(getIntent().getIntExtra("id", 0)));
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void setOrderDetail(RentOrderResponse data, String paidMoney) {
        // A null order means the detail could not be loaded, so a toast asks the user to retry and
        // nothing is filled.
        if (data == null) {
            CommonUtil.showToast("获取详情信息失败，请重新获取");
            return;
        }
        // For example, a day rent of 3.333 gives 16.665, which rounds down to 16.66. It is
        // computed first because setBaseData and initWaitPay display it.
        fiveDayRent = new BigDecimal(data.getDayRent()).multiply(new BigDecimal(5)).setScale(2, BigDecimal.ROUND_DOWN).toString();
        // Shared fields are filled before the branch runs, so a branch can overwrite them: the
        // paid and finished branches replace the need-pay amount with paidMoney.
        setBaseData(data);
        // Statuses are matched as exact strings. Any other status gets only the base data and no
        // buttons.
        if ("待付租".equals(data.getStatus())) {
            mBindingView.layHuanInfo.itemNeedPayMoney.setTitle("应付租金");
            initWaitPay(data);
        } else if ("已付租".equals(data.getStatus())) {
            mBindingView.layHuanInfo.itemNeedPayMoney.setTitle("已付租金");
            initPaid(data, paidMoney);
        } else if ("已欠租".equals(data.getStatus())) {
            initArrears(data);
        } else if ("已完结".equals(data.getStatus())) {
            initFinish(data, paidMoney);
        }
    }

    /**
     * Awaiting payment: the arrears rows are hidden, the amount due is the five-day rent, and the
     * pay and return buttons are shown.
     */
    private void initWaitPay(RentOrderResponse data) {
        mBindingView.layHuanInfo.itemRentState.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemArrearsTime.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemArrearsMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemOvertimeMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.flTotalRentMoney.setVisibility(View.GONE);
        mBindingView.layRecordHeader.tvOrderStates.setText("待付租");
        if (data.getUserCoupon() != null) {
            // The coupon deduction is filled only when the order has a coupon.
            mBindingView.layHuanInfo.itemCouponDeduction.setContent(data.getUserCoupon().getPrice());
        }
        //应付租金
        mBindingView.layHuanInfo.itemNeedPayMoney.setContent(String.format("%s元", fiveDayRent));
        //租金支付时间
        mBindingView.layHuanInfo.itemPayTime.setContent(data.getUptDatetime());
        mBindingView.llWaitRenwal.setVisibility(View.VISIBLE);
        //去支付
        mBindingView.btnToPay.setOnClickListener(v -> {
            // Paying opens the pay-rent screen with the order id, the day rent and the request
            // number, using the short overload.
            UIHelper.gotoPayRentActivity(mContext, data.getId(), data.getDayRent(),data.getRequestno());
        });
        //停租还机2(直接还机)
        mBindingView.btnStopRent2.setOnClickListener(v -> {
            // Returning the phone directly charges the evaluation's rent money plus one day's
            // rent, rounded half-down to 2 decimals. For example, 1000 + 3.33 gives 1003.33.
            String money = new BigDecimal(data.getEvaluation().getRentMoney()).add(new BigDecimal(data.getDayRent())).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
            // The day rent is also passed after the code 3, which every return button sends.
            UIHelper.gotoPayRentActivity(mContext, data.getId(), money, data.getRequestno(), 3, data.getDayRent());
        });
    }

    /**
     * Paid: this also hides the loan and province notes in the agreement block. It shows paidMoney
     * as the rent paid and offers to return the phone or renew.
     */
    private void initPaid(RentOrderResponse data, String paidMoney) {
        mBindingView.layHuanInfo.itemRentState.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemArrearsTime.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemArrearsMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemOvertimeMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.flTotalRentMoney.setVisibility(View.GONE);
        mBindingView.layXieyi.backLoanIntro.setVisibility(View.GONE);
        mBindingView.layXieyi.line1.setVisibility(View.GONE);
        mBindingView.layXieyi.line2.setVisibility(View.GONE);
        mBindingView.layXieyi.phoneLoanProvinceIntro.setVisibility(View.GONE);
        mBindingView.layRecordHeader.tvOrderStates.setText("已付租");
        if (data.getUserCoupon() != null) {
            mBindingView.layHuanInfo.itemCouponDeduction.setContent(data.getUserCoupon().getPrice());
        }
        //已付租金
        mBindingView.layHuanInfo.itemNeedPayMoney.setContent(String.format("%s元", paidMoney));
        //租金支付时间
        mBindingView.layHuanInfo.itemPayTime.setContent(data.getUptDatetime());
        mBindingView.llNowRenwal.setVisibility(View.VISIBLE);
        //停租还机
        mBindingView.btnStopRent.setOnClickListener(v -> {
            //orderId 订单id   detailPrice 租金金额  orderNumber  交易流水号
            UIHelper.gotoPayRentActivity(mContext, data.getId(),
                    data.getEvaluation().getRentMoney(),
                    data.getRequestno(), 3, data.getDayRent());
        });
        //续租
        mBindingView.btnContinueRent.setOnClickListener(v -> {
            // Renewing opens the same short pay call as paying a waiting order: one day's rent.
            UIHelper.gotoPayRentActivity(mContext, data.getId(), data.getDayRent(), data.getRequestno());
        });
    }

    /**
     * In arrears: the need-pay, coupon and pay-time rows are hidden, and the arrears rows show
     * days owed, amount owed, late fee and total.
     */
    private void initArrears(RentOrderResponse data) {
        mBindingView.layHuanInfo.itemNeedPayMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemCouponDeduction.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemPayTime.setVisibility(View.GONE);
        mBindingView.layRecordHeader.tvOrderStates.setText("已欠租");
        //租金状态
        mBindingView.layHuanInfo.itemRentState.setContent("欠租");
        //欠租天数
        mBindingView.layHuanInfo.itemArrearsTime.setContent(String.format("%s天", data.getOweRentTime()));
        //金额
        mBindingView.layHuanInfo.itemArrearsMoney.setContent(String.format("%s元", data.getOweRentMoney()));
        //滞纳金
        mBindingView.layHuanInfo.itemOvertimeMoney.setContent(String.format("%s元", data.getOvertimeMoney()));
        //已欠租合计
        if (data.getOweTotalMoney() != null) {
            // The total and the notice amount change only when the server sends a total. Without
            // one, the notice keeps the five-day rent written by setBaseData.
            mBindingView.layHuanInfo.tvTotalRentMoney.setText(String.format("%s元", data.getOweTotalMoney()));
            mBindingView.layXieyi.txtHuanMoney.setText(String.format("%s元", data.getOweTotalMoney()));
        }
        mBindingView.llWaitRenwal.setVisibility(View.VISIBLE);
        //去支付
        mBindingView.btnToPay.setOnClickListener(v -> {
            // Paying arrears sends the owed total with code 2.
            UIHelper.gotoPayRentActivity(mContext, data.getId(), data.getOweTotalMoney(), data.getRequestno(), 2, data.getDayRent());
        });

        //停租还机
        mBindingView.btnStopRent2.setOnClickListener(v -> {
            // Returning while in arrears charges the owed total plus the evaluation's rent money,
            // rounded half-down. For example, 50.00 + 1000 gives 1050.00.
            String money = new BigDecimal(data.getOweTotalMoney()).add(new BigDecimal(data.getEvaluation().getRentMoney())).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
            UIHelper.gotoPayRentActivity(mContext, data.getId(),
                    money,
                    data.getRequestno(), 3, data.getDayRent());
        });


    }

    /**
     * Finished: the arrears rows and the need-pay and loan-intro notice blocks are hidden,
     * paidMoney is shown as the rent paid, and no buttons are wired.
     */
    private void initFinish(RentOrderResponse data, String paidMoney) {
        mBindingView.layHuanInfo.itemRentState.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemArrearsTime.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemArrearsMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.itemOvertimeMoney.setVisibility(View.GONE);
        mBindingView.layHuanInfo.flTotalRentMoney.setVisibility(View.GONE);
        mBindingView.layXieyi.llNeedPay.setVisibility(View.GONE);
        mBindingView.layXieyi.llLoanIntro.setVisibility(View.GONE);
        mBindingView.layRecordHeader.tvOrderStates.setText("已完结");
        if (data.getUserCoupon() != null) {
            mBindingView.layHuanInfo.itemCouponDeduction.setContent(data.getUserCoupon().getPrice());
        }
        //已付租金
        mBindingView.layHuanInfo.itemNeedPayMoney.setContent(String.format("%s元", paidMoney));
        //租金支付时间
        mBindingView.layHuanInfo.itemPayTime.setContent(data.getUptDatetime());
    }

    /**
     * Fills the fields every status shares from the order and its evaluation. It reads
     * fiveDayRent, so it must run after that value is set.
     */
    private void setBaseData(RentOrderResponse response) {
        mBindingView.layLoanInfo.orderNumber.setText(String.format("订单编号:%s", response.getOrderNumber()));
        //下单时间
        mBindingView.layLoanInfo.itemOrderTime.setContent(response.getGmtDatetime());
        // The evaluation supplies the phone details, prices, parameter settings and bank card used
        // below.
        RentOrderResponse.EvaluationBean data = response.getEvaluation();
        //手机类型
        mBindingView.layLoanInfo.itemPhoneType.setContent(data.getName());
        //手机估价
        mBindingView.layLoanInfo.itemPhonePrice.setContent(String.format("%s元", data.getEvaluationPrice()));
        //评估价
        mBindingView.layLoanInfo.itemEvaluatePrice.setContent(String.format("%s元", data.getParamSetting().getAssessMoney()));
        //回租保证金 = 租金 × 押金比例
        BigDecimal earnestMoney = new BigDecimal(data.getRentMoney()).multiply(new BigDecimal(data.getParamSetting().getCashPledge())).setScale(2, BigDecimal.ROUND_DOWN);
        // With the formula above, rent money 1000 and a pledge ratio of 0.2 give 200.00, rounded
        // down.
        mBindingView.layLoanInfo.itemEarnestMoney.setContent(String.format("%s元", earnestMoney.toString()));
        // The title is built from HTML so that the refund note shows in red.
        mBindingView.layLoanInfo.itemEarnestMoney.setTitle(Html.fromHtml("回租保证金<font color=\"#ff0000\">(如无违约，此款退还)</font>"));
        //周租价
        mBindingView.layLoanInfo.itemRentMoney.setContent(String.format("%s元/5天", fiveDayRent));
        // Default need-pay amount. The paid and finished branches overwrite it, and the arrears
        // branch hides the row.
        mBindingView.layHuanInfo.itemNeedPayMoney.setContent(String.format("%s元", fiveDayRent));
        //实际到账租金
        mBindingView.layLoanInfo.itemDatedAmount.setContent(String.format("%s元", data.getPayMoney()));
        // Joins storage, colour, screen state and service history into one line.
        String detail = String.format("%s、%s、%s、%s", data.getStorageCapacity(), data.getColor(), data.getScreenShow(), data.getServiceHistory());
        mBindingView.layLoanInfo.itemPhoneDetail.setContent(detail);
        String bankCardNum = data.getBankCard().getBankCardNo();
        // Shows the card name and the last four digits of the card number. An empty or null number
        // leaves the masked tail empty.
        bankCardNum = String.format("%s(****%s)", data.getBankCard().getBankCardName(), TextUtils.isEmpty(bankCardNum) ? "" : bankCardNum.substring(bankCardNum.length() - 4));
        mBindingView.layLoanInfo.itemDatedBankcard.setContent(bankCardNum);
        //用户须知
        mBindingView.layXieyi.txtHuanTime.setText(response.getRefundTime());
        // Same value as fiveDayRent, recomputed from the order's day rent. The arrears branch may
        // later replace this text with the owed total.
        BigDecimal fiveDayRentMoney = new BigDecimal(response.getDayRent()).multiply(new BigDecimal(5)).setScale(2, BigDecimal.ROUND_DOWN);
        mBindingView.layXieyi.txtHuanMoney.setText(String.format("%s元", fiveDayRentMoney.toString()));
        mBindingView.layLoanInfo.itemRentPrice.setVisibility(View.VISIBLE);
        // The rent price row is forced visible and shows the evaluation's rent money.
        mBindingView.layLoanInfo.itemRentPrice.setContent(String.format("%s元", data.getRentMoney()));
        mBindingView.layXieyi.txtAgreement1.setOnClickListener(v -> {
            // Asks the presenter for the agreement text by its title.
            mPresenter.getAgreement("手机租赁价格费用说明");
        });
    }
}
