/*
 * Models a reply that pairs a user's authentication flags with their basic profile. userAuth holds
 * one value per check, and userBasicMsg holds marital, study, contact and address details, with
 * the address nested one level deeper in AddressBean. The outer class and both top-level beans
 * have getters and setters, while AddressBean has getters only. Every setter is a plain
 * assignment, so objects are shared by reference, not copied.
 */
package com.zaldavia.xdy.util.network.response;

/**
 * Either bean stays null until it is set or filled, so callers should null-check the results of
 * getUserAuth and getUserBasicMsg before reading their fields.
 */
public class AuthInfoResponse {


    /**
     * 认证信息状态
     */
    private UserAuthBean userAuth;

    private UserBasicMsgBean userBasicMsg;


    public UserBasicMsgBean getUserBasicMsg() {
        return userBasicMsg;
    }

    /**
     * Stores the given bean by reference, so later changes to that bean show through
     * getUserBasicMsg.
     */
    public void setUserBasicMsg(UserBasicMsgBean userBasicMsg) {
        this.userBasicMsg = userBasicMsg;
    }

    public UserAuthBean getUserAuth() {
        return userAuth;
    }

    /**
     * Stores the given bean by reference, so later changes to it show through getUserAuth.
     */
    public void setUserAuth(UserAuthBean userAuth) {
        this.userAuth = userAuth;
    }

    /**
     * Static, so it can be built on its own without an outer AuthInfoResponse. The sample above
     * has no keys for the two contact phones, even though fields exist for them.
     */
    public static class UserBasicMsgBean {
        /**
         * id : 61
         * userId : 64
         * user : null
         * addressId : null
         * address : {"id":null,"province":"上海市","area":"全区","city":"市辖区","addressDetails":"2222","areaCode":"310000","address_code":"310101"}
         * status : 是
         * marry : 未婚
         * study : 大学
         * gmtDatetime : 2018-01-15 10:20:53
         * uptDatetime : null
         * firstContactName : 11
         * secondContactName : 11
         * firstContactRelation : folk
         * secondContactRelation : folk
         */

        private int id;
        /**
         * id and userId are primitive ints and read as 0 when never set, so a 0 can't be told
         * apart from a missing value.
         */
        private int userId;
        /**
         * user and addressId are typed Object and appear as null in the sample, so no concrete
         * type can be assumed when they are present.
         */
        private Object user;
        private Object addressId;
        /**
         * The nested address may be null, in which case getAddress returns null and callers must
         * not chain into its getters.
         */
        private AddressBean address;
        private String status;
        private String marry;
        private String study;
        /**
         * gmtDatetime is a String here, so any date handling must parse it first. uptDatetime is
         * an Object and may hold another type, or null as in the sample.
         */
        private String gmtDatetime;
        private Object uptDatetime;
        private String firstContactName;
        private String secondContactName;
        private String firstContactPhone;
        /**
         * The relation fields are typed Object although the sample shows a string, so callers must
         * check the runtime type before treating the value as text.
         */
        private Object firstContactRelation;
        private String secondContactPhone;
        private Object secondContactRelation;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public Object getAddressId() {
            return addressId;
        }

        public void setAddressId(Object addressId) {
            this.addressId = addressId;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * Replaces the nested address by reference, so the caller's AddressBean is shared, not
         * copied.
         */
        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMarry() {
            return marry;
        }

        public void setMarry(String marry) {
            this.marry = marry;
        }

        public String getStudy() {
            return study;
        }

        public void setStudy(String study) {
            this.study = study;
        }

        public String getGmtDatetime() {
            return gmtDatetime;
        }

        public void setGmtDatetime(String gmtDatetime) {
            this.gmtDatetime = gmtDatetime;
        }

        public Object getUptDatetime() {
            return uptDatetime;
        }

        public void setUptDatetime(Object uptDatetime) {
            this.uptDatetime = uptDatetime;
        }

        public String getFirstContactName() {
            return firstContactName;
        }

        public void setFirstContactName(String firstContactName) {
            this.firstContactName = firstContactName;
        }

        public String getSecondContactName() {
            return secondContactName;
        }

        public void setSecondContactName(String secondContactName) {
            this.secondContactName = secondContactName;
        }

        public String getFirstContactPhone() {
            return firstContactPhone;
        }

        public void setFirstContactPhone(String firstContactPhone) {
            this.firstContactPhone = firstContactPhone;
        }

        public Object getFirstContactRelation() {
            return firstContactRelation;
        }

        public void setFirstContactRelation(Object firstContactRelation) {
            this.firstContactRelation = firstContactRelation;
        }

        public String getSecondContactPhone() {
            return secondContactPhone;
        }

        public void setSecondContactPhone(String secondContactPhone) {
            this.secondContactPhone = secondContactPhone;
        }

        public Object getSecondContactRelation() {
            return secondContactRelation;
        }

        public void setSecondContactRelation(Object secondContactRelation) {
            this.secondContactRelation = secondContactRelation;
        }

        /**
         * Static nested, read-only holder of one address. The sample's id key has no field here,
         * so that value is not kept. With no setters, its values come only from whatever fills the
         * fields.
         */
        public static class AddressBean {
            /**
             * id : null
             * province : 上海市
             * area : 全区
             * city : 市辖区
             * addressDetails : 2222
             * areaCode : 310000
             * address_code : 310101
             */

            private String province;
            private String area;
            private String city;
            private String addressDetails;
            private String areaCode;
            /**
             * The underscore name matches the address_code key in the sample. It is separate from
             * areaCode, and both are kept as strings.
             */
            private String address_code;

            public String getProvince() {
                return province;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getAddressDetails() {
                return addressDetails;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public String getAddress_code() {
                return address_code;
            }
        }
    }


    /**
     * Static nested holder of one value per authentication check. The sample shows both true and
     * numeric codes, yet every check field is a String, so callers compare text, for example
     * "true" rather than a boolean.
     */
    public static class UserAuthBean {
        /**
         * id : 1
         * userId : 64
         * user : null
         * baiscAuth : true
         * bankAuth : true
         * phoneAuth : true
         * identityAuth : true
         * zhimaAuth : 1
         * shebaoAuth : 303
         * gongjijinAuth : 403
         * zhifubaoAuth : 503
         * jindongAuth : 603
         * taobaoAuth : 703
         * schoolInfo : 是
         * auditorId : 0
         */

        private int id;
        private int userId;
        private Object user;
        private String baiscAuth;
        private String bankAuth;
        private String phoneAuth;
        private String identityAuth;
        /**
         * The fields from zhimaAuth through taobaoAuth keep codes like those in the sample as
         * strings, so comparisons must use equals, not ==.
         */
        private String zhimaAuth;
        private String shebaoAuth;
        private String gongjijinAuth;
        private String zhifubaoAuth;
        private String jindongAuth;
        private String taobaoAuth;
        private String schoolInfo;
        /**
         * auditorId is an int, so an unset value reads as 0, the same as an explicit 0.
         */
        private int auditorId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public String getBaiscAuth() {
            return baiscAuth;
        }

        public void setBaiscAuth(String baiscAuth) {
            this.baiscAuth = baiscAuth;
        }

        public String getBankAuth() {
            return bankAuth;
        }

        public void setBankAuth(String bankAuth) {
            this.bankAuth = bankAuth;
        }

        public String getPhoneAuth() {
            return phoneAuth;
        }

        public void setPhoneAuth(String phoneAuth) {
            this.phoneAuth = phoneAuth;
        }

        public String getIdentityAuth() {
            return identityAuth;
        }

        public void setIdentityAuth(String identityAuth) {
            this.identityAuth = identityAuth;
        }

        public String getZhimaAuth() {
            return zhimaAuth;
        }

        public void setZhimaAuth(String zhimaAuth) {
            this.zhimaAuth = zhimaAuth;
        }

        public String getShebaoAuth() {
            return shebaoAuth;
        }

        public void setShebaoAuth(String shebaoAuth) {
            this.shebaoAuth = shebaoAuth;
        }

        public String getGongjijinAuth() {
            return gongjijinAuth;
        }

        public void setGongjijinAuth(String gongjijinAuth) {
            this.gongjijinAuth = gongjijinAuth;
        }

        public String getZhifubaoAuth() {
            return zhifubaoAuth;
        }

        public void setZhifubaoAuth(String zhifubaoAuth) {
            this.zhifubaoAuth = zhifubaoAuth;
        }

        public String getJindongAuth() {
            return jindongAuth;
        }

        public void setJindongAuth(String jindongAuth) {
            this.jindongAuth = jindongAuth;
        }

        public String getTaobaoAuth() {
            return taobaoAuth;
        }

        public void setTaobaoAuth(String taobaoAuth) {
            this.taobaoAuth = taobaoAuth;
        }

        public String getSchoolInfo() {
            return schoolInfo;
        }

        public void setSchoolInfo(String schoolInfo) {
            this.schoolInfo = schoolInfo;
        }

        public int getAuditorId() {
            return auditorId;
        }

        public void setAuditorId(int auditorId) {
            this.auditorId = auditorId;
        }
    }
}
