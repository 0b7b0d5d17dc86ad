package com.zaldavia.xdy.util.network.response;

public class PhoneAuthResponse {

    /**
     * code : 100 处理中, 101 图片验证码, 105 短信验证码, 112/206 重新开始, 122/124 失败, 137/2007 完成
     * message : 说明
     * taskId : 任务id
     * nextStage : 下一步
     * authCode : 图片验证码(base64)
     */

    private String code;
    private String message;
    private String taskId;
    private String nextStage;
    private String authCode;

    /**
     * code is text, so match it as a string such as "105", not as a number. Every getter returns
     * null for a field never set.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getNextStage() {
        return nextStage;
    }

    public String getAuthCode() {
        return authCode;
    }
}
