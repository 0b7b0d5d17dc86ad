/*
 * Contract for the rental record detail screen: the presenter loads an order by id, submits
 * repayment and fetches agreement text, and the view renders the order.
 */
package com.zaldavia.xdy.loan.recorddetail;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;
import com.zaldavia.xdy.util.network.response.RentOrderResponse;

public interface RecordDetailActivityContract {
    /**
     * The second argument of setOrderDetail is shown as the rent paid in the paid and finished
     * states.
     */
    interface View extends BaseView {
        /**
         * 获取订单详情结果
         * @param orderDetail 订单详情
         */
        void setOrderDetail(RentOrderResponse orderDetail, String totalwing);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取详情
         * @param id 订单id
         */
        public abstract void getOrderDetail(String id);

        /**
         * 提交还款
         */
        public abstract void submitRepay(String orderId);

        /**
         * 获取协议内容
         * @param title title
         */
        public abstract void getAgreement(String title);
    }
}
