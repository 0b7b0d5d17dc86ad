/*
 * Read-only view of a bank card authentication record: card, bank and holder details plus a
 * status. It has getters only, so the values come solely from whatever fills the private fields.
 */
package com.zaldavia.xdy.util.network.response;

public class AuthBankInfoResponse {

    /**
     * id and userId are primitive ints, so a record where they were never set reads as 0 rather
     * than null.
     */
    private int id;
    private int userId;
    /**
     * user, birthday, address, mobileCity and both datetimes are typed Object. Their runtime type
     * depends on what filled them, so callers must check it before casting.
     */
    private Object user;
    private String bankName;
    private String cardname;
    private String cardtype;
    private String bankcardno;
    private String idcardno;
    private Object birthday;
    private Object address;
    private String bankPhone;
    private String name;
    private Object mobileCity;
    private Object gmtDatetime;
    private Object uptDatetime;
    private String status;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public Object getUser() {
        return user;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardname() {
        return cardname;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public Object getBirthday() {
        return birthday;
    }

    public Object getAddress() {
        return address;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getName() {
        return name;
    }

    public Object getMobileCity() {
        return mobileCity;
    }

    public Object getGmtDatetime() {
        return gmtDatetime;
    }

    public Object getUptDatetime() {
        return uptDatetime;
    }

    public String getStatus() {
        return status;
    }
}
