package com.zaldavia.xdy.util.network.response;

public class UnreadCountResponse {

    /**
     * This is an int, so a count never set reads as 0 rather than null.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
