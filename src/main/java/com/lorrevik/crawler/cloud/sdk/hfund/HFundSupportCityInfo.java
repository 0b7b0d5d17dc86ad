/*
 * Serializable result of the supported-city request, delivered to onGetSupportCitySuccess: a count
 * and a list of CityInfo entries, each holding a city's code and name, status, first letter, full
 * spelling, and province code and name. It has only getters and setters, and nothing checks that
 * total matches the list size.
 */
package com.lorrevik.crawler.cloud.sdk.hfund;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 公积金支持城市信息
 */
public class HFundSupportCityInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int total; // 支持城市总数

    /**
     * Returned and stored by reference without a copy, so changes made through the getter affect
     * this object.
     */
    private List<CityInfo> cityInfoList; // 支持城市列表

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CityInfo> getCityInfoList() {
        return cityInfoList;
    }

    public void setCityInfoList(List<CityInfo> cityInfoList) {
        this.cityInfoList = cityInfoList;
    }

    /**
     * 城市信息
     */
    public static class CityInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String cityCode; // 城市代码

        private String cityCodeDesc; // 城市名称

        /**
         * Kept as a free string; nothing in this class interprets its values.
         */
        private String status; // 城市状态
        
        /**
         * Stored as given; nothing in this class sorts or groups cities by firstLetter or spell.
         */
        private String firstLetter; // 城市首字母

        private String spell; // 城市全拼（例如：沈阳shenyang）

        private String province; // 所属省份代码

        private String provinceDesc; // 所属省份名称

        public String getSpell() {
            return spell;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceDesc() {
            return provinceDesc;
        }

        public void setProvinceDesc(String provinceDesc) {
            this.provinceDesc = provinceDesc;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
