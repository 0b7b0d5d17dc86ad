/*
 * Holds a starting price as a String and a boolean isclick flag.
 */
package com.zaldavia.xdy.util.network.response;

public class InitialPriceResponse {

    /**
     * initialPrice : 800
     * isclick : true
     */

    private String initialPrice;
    private boolean isclick;


    /**
     * Getter for the isclick field, named isIsclick; it returns false when the field is unset.
     */
    public boolean isIsclick() {
        return isclick;
    }

    public String getInitialPrice() {
        return initialPrice;
    }


}
