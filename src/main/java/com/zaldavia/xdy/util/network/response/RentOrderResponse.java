package com.zaldavia.xdy.util.network.response;

/**
 * All amounts and times are strings as sent, so parse them before any arithmetic or comparison.
 * Anything never set reads as null.
 */
public class RentOrderResponse {

    /**
     * status : 待付租 / 已付租 / 已欠租 / 已完结
     */

    private String id;
    private String orderNumber;
    private String status;
    private String dayRent;
    private String requestno;
    private String gmtDatetime;
    private String uptDatetime;
    private String refundTime;
    private String oweRentTime;
    private String oweRentMoney;
    private String overtimeMoney;
    private String oweTotalMoney;
    /**
     * The nested beans are returned as held. No getter builds a missing one, so check for null
     * before reading through them.
     */
    private UserCouponBean userCoupon;
    private EvaluationBean evaluation;

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getDayRent() {
        return dayRent;
    }

    public String getRequestno() {
        return requestno;
    }

    public String getGmtDatetime() {
        return gmtDatetime;
    }

    public String getUptDatetime() {
        return uptDatetime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getOweRentTime() {
        return oweRentTime;
    }

    public String getOweRentMoney() {
        return oweRentMoney;
    }

    public String getOvertimeMoney() {
        return overtimeMoney;
    }

    public String getOweTotalMoney() {
        return oweTotalMoney;
    }

    public UserCouponBean getUserCoupon() {
        return userCoupon;
    }

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public static class UserCouponBean {

        private String price;

        public String getPrice() {
            return price;
        }
    }

    public static class EvaluationBean {

        private String name;
        private String evaluationPrice;
        private String rentMoney;
        private String payMoney;
        private String storageCapacity;
        private String color;
        private String screenShow;
        private String serviceHistory;
        private ParamSettingBean paramSetting;
        private BankCardBean bankCard;

        public String getName() {
            return name;
        }

        public String getEvaluationPrice() {
            return evaluationPrice;
        }

        public String getRentMoney() {
            return rentMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getStorageCapacity() {
            return storageCapacity;
        }

        public String getColor() {
            return color;
        }

        public String getScreenShow() {
            return screenShow;
        }

        public String getServiceHistory() {
            return serviceHistory;
        }

        public ParamSettingBean getParamSetting() {
            return paramSetting;
        }

        public BankCardBean getBankCard() {
            return bankCard;
        }
    }

    public static class ParamSettingBean {

        /**
         * assessMoney : 评估价
         * cashPledge : 押金比例, e.g. 0.2
         */

        private String assessMoney;
        /**
         * cashPledge is a fraction, not an amount: "0.2" means 20%.
         */
        private String cashPledge;

        public String getAssessMoney() {
            return assessMoney;
        }

        public String getCashPledge() {
            return cashPledge;
        }
    }

    public static class BankCardBean {

        private String bankCardNo;
        private String bankCardName;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankCardName() {
            return bankCardName;
        }
    }
}
