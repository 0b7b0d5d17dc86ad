/*
 * Plain holder for one bound bank card, with a getter and setter per field and no logic of its
 * own. All values are kept as strings, including the status and the number fragments.
 */
package com.zaldavia.xdy.mine.bankcard;

public class BankCardModel {

    /**
     * cardname : 交通银行
     * bankcode : 交通银行信用卡
     * verifystatus : 0
     */

    private String cardtop;//卡号前8位
    /**
     * The list presenter fills only cardtop, cardlast, cardname and bankcode from the server map,
     * so phone, bindid, verifystatus and merchantno stay null for cards built there.
     */
    private String cardlast;//卡号后4位
    private String phone;//手机号
    private String cardname;//银行名称
    private String bindid;//绑卡id
    /**
     * The list row shows this text in its card-type slot, not the bank name.
     */
    private String bankcode;//银行代码
    private String verifystatus;//认证状态
    private String merchantno;//商户编号

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBindid() {
        return bindid;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public String getCardlast() {
        return cardlast;
    }

    public void setCardlast(String cardlast) {
        this.cardlast = cardlast;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getCardtop() {
        return cardtop;
    }

    public void setCardtop(String cardtop) {
        this.cardtop = cardtop;
    }

    public String getMerchantno() {
        return merchantno;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifystatus() {
        return verifystatus;
    }

    public void setVerifystatus(String verifystatus) {
        this.verifystatus = verifystatus;
    }
}
