/*
 * Pairs a name and a phone number, both fixed by the constructor, with no getters.
 */
package com.zaldavia.xdy.util.network.request;

public class UploadContractRequest {

    private String name;
    private String phone;

    public UploadContractRequest(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
