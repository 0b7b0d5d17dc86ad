/*
 * Serializable holder for the login options of one city, delivered to onGetLoginTypeSuccess: the
 * city's code and name plus a list of login types, each with a display name and a list of form
 * field descriptions made of a code, a name and a description. It has only plain getters and
 * setters with no validation, so any field, the lists included, may be null.
 */
package com.lorrevik.crawler.cloud.sdk.hfund;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 公积金登录类型信息
 */
public class HFundLoginTypeInfo implements Serializable {

    /**
     * Kept constant so deserialization does not reject stored instances over a version mismatch;
     * after a field change, compatibility falls back to the default serialization rules.
     */
    private static final long serialVersionUID = 1L;

    private String cityCode; // 城市代码

    private String cityCodeDesc; // 城市名称

    /**
     * Returned and stored by reference, so a caller editing the returned list changes this object.
     */
    private List<LoginCmdFields> loginCmdFields; // 登录信息列表

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCodeDesc() {
        return cityCodeDesc;
    }

    public void setCityCodeDesc(String cityCodeDesc) {
        this.cityCodeDesc = cityCodeDesc;
    }

    public List<LoginCmdFields> getLoginCmdFields() {
        return loginCmdFields;
    }

    public void setLoginCmdFields(List<LoginCmdFields> loginCmdFields) {
        this.loginCmdFields = loginCmdFields;
    }

    /**
     * 登录类型
     */
    public static class LoginCmdFields implements Serializable {

        private static final long serialVersionUID = 1L;

        private String loginType; // 登录类型

        private String loginName; // 登录类型名称

        /**
         * Each entry describes one form field for this login type by its code, name and
         * description.
         */
        private List<LoginFields> loginFields; // 字段

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public List<LoginFields> getLoginFields() {
            return loginFields;
        }

        public void setLoginFields(List<LoginFields> loginFields) {
            this.loginFields = loginFields;
        }
    }

    /**
     * 登录表单分别对应的字段
     */
    public static class LoginFields implements Serializable {

        private static final long serialVersionUID = 1L;

        private String code; // 字段代码

        private String name; // 字段名称

        private String des; // 字段描述

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
