// Stand-in for the identity-check SDK's result callback (see AuthBuilder).
package com.youdun.idauth.sdk;

public interface OnResultListener {

    void onResult(String result);
}
