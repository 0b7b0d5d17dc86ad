package com.zaldavia.xdy.util.network;

/**
 * The reply every call gets: {"code":200,"msg":"...","data":...}.
 * code 200 is success; code 401 means the login has expired (BaseCallBack then logs out).
 */
public class BaseResponse<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGIN_EXPIRED = 401;

    /**
     * Gson fills these from the JSON keys code, msg and data; there are no setters.
     */
    private int code;
    private String msg;
    private T data;

    /**
     * A reply without a code deserializes to 0, which is neither success nor expired. Codes other
     * than 200 and 401 are left to the caller.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isLoginExpired() {
        return code == CODE_LOGIN_EXPIRED;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
