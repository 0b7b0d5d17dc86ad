package com.zaldavia.xdy.loan.recorddetail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityRecordDetailBinding;
import com.zaldavia.xdy.intro.agreement.AgreementActivity;
import com.zaldavia.xdy.loan.payrent.PayRentActivity;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.view.OrderItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class RecordDetailActivityTest extends AppTestCase {

    private RecordDetailActivity activity;

    /**
     * The wait also ends on a toast, so an unknown order stops waiting instead of hanging. The
     * binding is read from the first child of the base content frame.
     */
    private ActivityRecordDetailBinding open(int id) throws Exception {
        activity = start(RecordDetailActivity.class, new Intent().putExtra("id", id));
        TextView state = (TextView) activity.findViewById(R.id.tv_order_states);
        await(() -> state.length() > 0 || ShadowToast.shownToastCount() > 0);
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.fl_base_content)).getChildAt(0));
    }

    private static String content(OrderItemView item) {
        return ((TextView) item.findViewById(R.id.tv_item_content)).getText().toString();
    }

    /** Taps a button and returns the payment it opens: {price, type}. */
    private static String[] pay(View button) throws InterruptedException {
        button.performClick();
        return payment();
    }

    /**
     * A missing type extra reads as 0, so "0" in the result means the intent sent no type.
     */
    private static String[] payment() throws InterruptedException {
        Intent intent = awaitStarted();
        assertEquals(PayRentActivity.class.getName(), intent.getComponent().getClassName());
        return new String[]{intent.getStringExtra("price"), String.valueOf(intent.getIntExtra("type", 0))};
    }

    @Test
    public void waitingOrderShowsItsRentPaysItAndOpensTheAgreement() throws Exception {
        ActivityRecordDetailBinding b = open(1);

        assertEquals("待付租", b.layRecordHeader.tvOrderStates.getText().toString());
        assertEquals("100.00元", content(b.layHuanInfo.itemNeedPayMoney));
        assertEquals("100.00元", b.layXieyi.txtHuanMoney.getText().toString());
        assertEquals(View.GONE, b.layHuanInfo.itemArrearsMoney.getVisibility());
        b.btnToPay.performClick();
        Intent pay = started();
        assertEquals(PayRentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("id"));
        assertEquals("20.00", pay.getStringExtra("dayRent"));
        assertEquals("r-order-00001", pay.getStringExtra("requestId"));
        assertEquals(1, pay.getIntExtra("type", 0));

        b.layXieyi.txtAgreement1.performClick();
        // The agreement screen is started with the intent the tap sent, so its title and text come
        // from that intent.
        AgreementActivity shown = start(AgreementActivity.class, awaitStarted());
        assertEquals("手机租赁价格费用说明", shown.getTitle().toString());
        ViewGroup scroll = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.agreements.get(2).content, ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void eachStatusShowsItsSectionsAndPaysItsAmounts() throws Exception {
        // waiting: stopping pays rent money plus one day's rent
        assertArrayEquals(new String[]{"2020.00", "3"}, pay(open(1).btnStopRent2));

        ActivityRecordDetailBinding paid = open(2);
        assertEquals("已付租金", ((TextView) paid.layHuanInfo.itemNeedPayMoney.findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("80.00元", content(paid.layHuanInfo.itemNeedPayMoney));
        assertEquals(View.GONE, paid.llWaitRenwal.getVisibility());
        assertArrayEquals(new String[]{"1600.00", "3"}, pay(paid.btnStopRent));
        // Continuing sends no price, only type 1. Here the pay screen offers days to choose, as
        // with order 1 in the pay screen test.
        assertArrayEquals(new String[]{null, "1"}, pay(paid.btnContinueRent));

        ActivityRecordDetailBinding owing = open(3);
        assertEquals("3天", content(owing.layHuanInfo.itemArrearsTime));
        assertEquals("39.60元", owing.layHuanInfo.tvTotalRentMoney.getText().toString());
        assertEquals(View.GONE, owing.layHuanInfo.itemNeedPayMoney.getVisibility());
        assertArrayEquals(new String[]{"39.60", "2"}, pay(owing.btnToPay));
        assertArrayEquals(new String[]{"1239.60", "3"}, pay(owing.btnStopRent2));
        // submitRepay has no caller in the app: reach the screen's presenter
        Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        // The presenter field lives on the base activity and is read by reflection. setAccessible
        // lets the test read it whatever its access.
        presenter.setAccessible(true);
        ((RecordDetailActivityPresenter) presenter.get(activity)).submitRepay("3");
        // Calling submitRepay opens the same payment as the pay button of the owing order: 39.60
        // with type 2.
        assertArrayEquals(new String[]{"39.60", "2"}, payment());

        // A finished order shows its paid rent and hides the renewal, stop and pay sections.
        ActivityRecordDetailBinding done = open(4);
        assertEquals("60.00元", content(done.layHuanInfo.itemNeedPayMoney));
        assertEquals(View.GONE, done.llWaitRenwal.getVisibility());
        assertEquals(View.GONE, done.llNowRenwal.getVisibility());
        assertEquals(View.GONE, done.layXieyi.llNeedPay.getVisibility());
    }

    @Test
    public void unknownOrderSaysTheDetailFailed() throws Exception {
        // The server has no order 99, so the detail request fails.
        open(99);
        assertEquals("获取详情信息失败，请重新获取", ShadowToast.getTextOfLatestToast());
    }
}
