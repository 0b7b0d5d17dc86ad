package com.zaldavia.xdy.mainhome.home;

/**
 * 首页/分类手机列表的一格
 */
public class HomeListModel {

    /**
     * id has a setter but no getter in this class.
     */
    private long id;
    private String name;
    private String portrait;
    /**
     * price and recoveryCount are kept as strings, so this class does no arithmetic or formatting
     * on them.
     */
    private String price;
    private String recoveryCount;
    private String brand;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecoveryCount() {
        return recoveryCount;
    }

    public void setRecoveryCount(String recoveryCount) {
        this.recoveryCount = recoveryCount;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
