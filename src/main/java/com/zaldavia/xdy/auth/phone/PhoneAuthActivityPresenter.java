/*
 * Runs phone authorization as a server-driven sequence. A first request sends the phone and
 * password. Second-stage requests then carry the task id, next stage and last result code, and
 * repeat until a final code arrives. Each reply's code, task id and stage are kept in fields, so
 * the next button tap or the timed poll picks up where the last reply left off. The code "100"
 * drives polling through a Handler, which cancelPoll stops. initWaitDialog must run before
 * phoneAuth, because the reply branches show and dismiss that dialog.
 */
package com.zaldavia.xdy.auth.phone;

import android.os.Handler;
import android.os.Message;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.response.PhoneAuthResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.view.WaitDialog;
import com.zyf.fwms.commonlibrary.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneAuthActivityPresenter extends PhoneAuthActivityContract.Presenter {

    /**
     * The only message type handled: a delayed request to repeat the second-stage query.
     */
    private final static int delayedPictureMessage = 1;

    private WaitDialog waitDialog;
    /**
     * code starts empty, so the first tap falls to the default branch of phoneAuth and sends the
     * first-stage request. Later replies overwrite it.
     */
    private String code = "", phones, pwds, taskids, nextStages, message;
    /**
     * Blocks a second first-stage request while one is in flight; onFinish clears it.
     */
    private boolean isRequesting = false;
    /**
     * Set by cancelPoll and never cleared, so a poll message that still arrives after destruction
     * sends nothing.
     */
    private boolean pollCancelled = false;

    /**
     * Created with no looper argument, so it is tied to the looper of the thread that constructs
     * this presenter, even when the message is posted from another thread. The poll reuses the
     * stored fields and sends no input text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case delayedPictureMessage:
                    // 延时后再次查询认证结果
                    if (!pollCancelled) initPhonePicture(phones, pwds, taskids, nextStages, code, null);
                    break;
            }
        }
    };

    @Override
    public void initWaitDialog() {
        waitDialog = new WaitDialog(mContext, "请勿关闭此界面,认证时间约为3-5分钟");

    }

    @Override
    public void phoneAuth(String phone, String pwd) {
        if (checkInput(phone, pwd)) {
            phones = phone;
            pwds = pwd;
            // Branches on the code from the last reply. Example: after a reply of "105", the next
            // tap shows the SMS row, reads the typed code and sends it with code "105" and the
            // stored task id and stage. After "112" or "206", the tap starts over with a
            // first-stage request.
            switch (code) {
                case "101":
                    String pic = mView.getPicStr();
                    if (CommonUtil.isNotEmpty(pic)) {
                        waitDialog.show();
                        initPhonePicture(phone, pwd, taskids, nextStages, code, pic);
                    } else {
                        CommonUtil.showToast("请输入图片验证码");
                    }
                    break;
                case "105":
                    mView.showRlCode();
                    String authCode = mView.getAuthCode();
                    if (CommonUtils.isNotEmpty(authCode)) {
                        waitDialog.show();

                        initPhonePicture(phone, pwd, taskids, nextStages, code, authCode);
                    } else {
                        CommonUtil.showToast("请输入验证码");
                    }
                    break;
                case "112":
                case "206":
                    waitDialog.show();
                    initPhoneAuth(phone, pwd);
                    break;
                default:
                    initPhoneAuth(phone, pwd);
                    break;
            }
        }
    }

    /**
     * 用户输入手机号、服务密码，进行第一次认证
     */
    private void initPhoneAuth(String phone, String pwds) {
        if (!isRequesting) {
            isRequesting = true;
            Call<BaseResponse<PhoneAuthResponse>> userCall = RetrofitHelper.getRetrofit()
                    .create(LoanApi.class).phoneAuthOne(phone, pwds);

            userCall.enqueue(new BaseCallBack<BaseResponse<PhoneAuthResponse>>(mContext) {
                @Override
                public void onSuccess(Call<BaseResponse<PhoneAuthResponse>> call, Response<BaseResponse<PhoneAuthResponse>> response) {
                    if (response.body().isSuccess()) {
                        PhoneAuthResponse data = response.body().getData();
                        // The reply fields are stored before routing, so a later tap or poll uses
                        // this task id and stage.
                        code = data.getCode();
                        message = data.getMessage();
                        taskids = data.getTaskId();
                        nextStages = data.getNextStage();
                        if (response.body().isSuccess()) {
                            phoneAuthOneResponse(phone, pwds, data);
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    } else {
                        waitDialog.dismiss();
                        CommonUtil.showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isRequesting = false;
                }
            });

        }
    }

    /**
     * 第一次异步认证返回相应的值
     */
    private void phoneAuthOneResponse(String phone, String pwds, PhoneAuthResponse data) {
        // "100" moves to the second stage with no input text and starts the poll cycle. "105"
        // immediately sends whatever the SMS field holds. "137" and "2007" end the flow. Other
        // codes change nothing on screen but stay stored for the next tap.
        switch (data.getCode()) {
            case "100":
                waitDialog.show();
                initPhonePicture(phone, pwds, data.getTaskId(), data.getNextStage(), data.getCode(), null);
                break;
            case "105":
                nextStages = data.getNextStage();
                mView.showRlCode();
                String authCode = mView.getAuthCode();
                initPhonePicture(phone, pwds, taskids, nextStages, code, authCode);
                break;
            case "137":
            case "2007":
                waitDialog.dismiss();
                CommonUtil.showToast("认证完成");
                mView.finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 第二次异步认证
     */
    private void initPhonePicture(String phone, String pwds, String taskid, String nextStage, String code, String txt) {
        // txt carries the image captcha answer or the SMS code, or null when polling.
        Call<BaseResponse<PhoneAuthResponse>> userCall = RetrofitHelper.getRetrofit()
                .create(LoanApi.class).phoneAuthTwo(phone, pwds, taskid, nextStage, code, txt);
        userCall.enqueue(new BaseCallBack<BaseResponse<PhoneAuthResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<PhoneAuthResponse>> call, Response<BaseResponse<PhoneAuthResponse>> response) {
                if (response.body().isSuccess()) {
                    phoneAuthTwoResponse(response.body().getData());
                } else {
                    waitDialog.dismiss();
                    CommonUtil.showToast(response.body().getMsg());
                }
            }

        });

    }

    private void phoneAuthTwoResponse(PhoneAuthResponse data) {
        // Overwrites the state that both phoneAuth and the handler read. A reply of "112" or "206"
        // therefore makes the next tap restart at the first stage.
        code = data.getCode();
        message = data.getMessage();
        taskids = data.getTaskId();
        nextStages = data.getNextStage();
        switch (data.getCode()) {
            case "100":
                // "100" means still processing. A new poll is posted after 7000 ms, about 7
                // seconds, and it repeats until another code arrives or the screen is destroyed
                // (cancelPoll). The wait dialog stays open during polling.
                new Thread(() -> {
                    handler.sendEmptyMessageDelayed(delayedPictureMessage, 7000);
                }).start();
                break;
            case "101":
                // The image captcha arrives as Base64 text. The user answers it and taps again,
                // which goes through phoneAuth's "101" branch.
                waitDialog.dismiss();
                mView.imageCodeResponse(data.getAuthCode());
                break;
            case "105":
                // Clears the old SMS code, so the next tap, through the "105" branch, sends a
                // newly typed one.
                waitDialog.dismiss();
                mView.showRlCode();
                mView.cleanCodeEdt();
                break;
            case "112":
                waitDialog.dismiss();
                CommonUtil.showToast(data.getMessage());
                break;
            case "124":
            case "122":
                waitDialog.dismiss();
                CommonUtil.showToast(data.getMessage());
                mView.finishActivity();
                break;
            case "137":
            case "2007":
                waitDialog.dismiss();
                CommonUtil.showToast("认证完成");
                mView.finishActivity();
                break;
            case "206":
                waitDialog.dismiss();
                CommonUtil.showToast("网络异常，请稍后重试");
                break;
            default:
                break;
        }


    }


    @Override
    public void cancelPoll() {
        // The flag covers a message posted after removeMessages, because the poll is posted from a
        // separate thread that may run late.
        pollCancelled = true;
        handler.removeMessages(delayedPictureMessage);
    }

    /**
     * 检测输入合法性
     */
    private boolean checkInput(String phone, String pwd) {
        // Returns true only when both fields are non-empty. Otherwise it shows a toast for the
        // first empty one, phone before password.
        boolean flag = false;
        if (CommonUtil.isEmpty(phone)) {
            CommonUtil.showToast("手机号码不能为空！");
        } else if (CommonUtil.isEmpty(pwd)) {
            CommonUtil.showToast("密码不能为空！");
        } else {
            flag = true;
        }
        return flag;
    }
}
