/*
 * Gathers the app's screen navigation into static helpers. Each one builds an explicit Intent for
 * a single target Activity, attaches that screen's extras under fixed string keys and starts it
 * from the caller. The key names and value types must match what each target reads, since nothing
 * checks string keys at compile time. Most helpers call startActivity. Five start for a result
 * with request code 1 or 2, so the outcome reaches the caller's onActivityResult. No state is kept
 * between calls.
 */
package com.zaldavia.xdy.util.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaldavia.xdy.auth.bankcard.BankCardAuthActivity;
import com.zaldavia.xdy.auth.basic.BasicAuthActivity;
import com.zaldavia.xdy.auth.improveauth.ImproveAuthActivity;
import com.zaldavia.xdy.auth.phone.PhoneAuthActivity;
import com.zaldavia.xdy.auth.portrait.PortraitAuthActivity;
import com.zaldavia.xdy.auth.realname.RealNameAuthActivity;
import com.zaldavia.xdy.auth.success.AuthSuccessActivity;
import com.zaldavia.xdy.common.contract.ThirdContractActivity;
import com.zaldavia.xdy.common.web.WebActivity;
import com.zaldavia.xdy.intro.agreement.AgreementActivity;
import com.zaldavia.xdy.intro.forgetpwd.ForgetPwdActivity;
import com.zaldavia.xdy.intro.login.LoginActivity;
import com.zaldavia.xdy.intro.register.RegisterActivity;
import com.zaldavia.xdy.loan.applysuccess.LoanApplySuccessActivity;
import com.zaldavia.xdy.loan.bankcardfirst.BankCardFirstActivity;
import com.zaldavia.xdy.loan.contract.ContractActivity;
import com.zaldavia.xdy.loan.detection.PhoneDetectionActivity;
import com.zaldavia.xdy.loan.evaluatedetail.EvaluateDetailActivity;
import com.zaldavia.xdy.loan.loanapply.LoanDetailActivity;
import com.zaldavia.xdy.loan.offer.PhoneOfferActivity;
import com.zaldavia.xdy.loan.payrent.PayRentActivity;
import com.zaldavia.xdy.loan.phonelist.PhoneListActivity;
import com.zaldavia.xdy.loan.recorddetail.RecordDetailActivity;
import com.zaldavia.xdy.loan.renewal.RenewalActivity;
import com.zaldavia.xdy.loan.renewalsuccess.RenewalSuccessActivity;
import com.zaldavia.xdy.loan.renewdebit.RenewalDebitActivity;
import com.zaldavia.xdy.loan.renewfail.RenewFailActivity;
import com.zaldavia.xdy.loan.repay.RepayActivity;
import com.zaldavia.xdy.loan.repaysuccess.RepaySuccessActivity;
import com.zaldavia.xdy.loan.uploadphoto.UploadPhotoActivity;
import com.zaldavia.xdy.mainhome.MainActivity;
import com.zaldavia.xdy.mainhome.evaluate.problem.ProblemActivity;
import com.zaldavia.xdy.message.MessageActivity;
import com.zaldavia.xdy.mine.bankcard.BankListActivity;
import com.zaldavia.xdy.mine.bankcard.add.AddBankCardActivity;
import com.zaldavia.xdy.mine.coupon.CouponActivity;
import com.zaldavia.xdy.mine.helpcenter.HelpCenterActivity;
import com.zaldavia.xdy.mine.invite.InviteFriendActivity;
import com.zaldavia.xdy.mine.loanrecord.LoanRecordActivity;
import com.zaldavia.xdy.mine.paypwd.comfirmnewpwd.PayOkPwdActivity;
import com.zaldavia.xdy.mine.paypwd.findback.CheckPhoneActivity;
import com.zaldavia.xdy.mine.paypwd.newpaypwd.PayPwdActivity;
import com.zaldavia.xdy.mine.paypwd.oldpaypwd.PayPwdUpdateActivity;
import com.zaldavia.xdy.setting.SettingActivity;
import com.zaldavia.xdy.setting.about.AboutUsActivity;
import com.zaldavia.xdy.setting.feedback.FeedbackActivity;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.network.response.EvaluateResponse;

/**
 * 界面工具类
 */
public class UIHelper {

    /**
     * No helper here adds FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity; from other
     * contexts startActivity without that flag can throw.
     */
    public static void gotoMainActivity(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoLoginActivity(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Targets MainActivity rather than LoginActivity, passing the boolean extra logout=true for
     * MainActivity to act on.
     */
    public static void gotoLoginActivityWithLogOut(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("logout",true);
        mContext.startActivity(intent);
    }

    /**
     * Same target as gotoMainActivity but with the boolean extra toAuth=true, so MainActivity can
     * tell this entry apart from a plain start.
     */
    public static void gotoMainActivityWithAuth(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("toAuth",true);
        mContext.startActivity(intent);
    }

    public static void gotoForgetPwdActivity(Context mContext) {
        Intent intent = new Intent(mContext, ForgetPwdActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoRegisterActivity(Context mContext) {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Both strings travel as extras under title and content; a null argument is stored as a null
     * extra rather than skipped.
     */
    public static void gotoAgreementActivity(Context mContext, String title,String content) {
        Intent intent = new Intent(mContext, AgreementActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        mContext.startActivity(intent);
    }

    public static void gotoMessageActivity(Context mContext) {
        Intent intent = new Intent(mContext, MessageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Casts mContext to BaseActivity to reach startActivityForResult, so the caller must be a
     * BaseActivity or the cast throws ClassCastException. The result comes back with request code
     * 1.
     */
    public static void gotoCouponActivity(Context mContext) {
        Intent intent = new Intent(mContext, CouponActivity.class);
        ((BaseActivity) mContext).startActivityForResult(intent,1);
    }

    /**
     * Same screen and request code 1 as gotoCouponActivity, plus isSelect=true. Because the code
     * is identical, onActivityResult cannot tell the two modes apart by request code alone.
     */
    public static void gotoSelectCouponActivity(Context mContext) {
        Intent intent = new Intent(mContext, CouponActivity.class);
        intent.putExtra("isSelect",true);
        ((BaseActivity) mContext).startActivityForResult(intent,1);
    }

    /**
     * The auth, record and settings helpers from here on that take no extra open their screen with
     * nothing attached, so the target works from its own state.
     */
    public static void gotoBankCardAuthActivity(Context mContext) {
        Intent intent = new Intent(mContext, BankCardAuthActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoLoanRecordActivity(Context mContext) {
        Intent intent = new Intent(mContext, LoanRecordActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoImproveAuthActivity(Context mContext) {
        Intent intent = new Intent(mContext, ImproveAuthActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * id is put as an int, so the target must read it with getIntExtra; putExtra keeps the Java
     * type of the value.
     */
    public static void gotoRecordDetailActivity(Context mContext,int id) {
        Intent intent = new Intent(mContext, RecordDetailActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    /**
     * The password goes as a plain String extra under pwd inside the Intent.
     */
    public static void gotoPayOkPwdActivity(Context mContext, String pwd) {
        Intent intent = new Intent(mContext, PayOkPwdActivity.class);
        intent.putExtra("pwd",pwd);
        mContext.startActivity(intent);
    }

    public static void gotoCheckPhoneActivity(Context mContext) {
        Intent intent = new Intent(mContext, CheckPhoneActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoPayPwdActivity(Context mContext) {
        Intent intent = new Intent(mContext, PayPwdActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoPayPwdUpdateActivity(Context mContext) {
        Intent intent = new Intent(mContext, PayPwdUpdateActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * putExtra accepts data only because EvaluateResponse is Serializable or Parcelable; authState
     * travels separately as an int.
     */
    public static void gotoLoanDetailActivity(Context mContext, EvaluateResponse data,int authState) {
        Intent intent = new Intent(mContext, LoanDetailActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("authState",authState);
        mContext.startActivity(intent);
    }

    public static void gotoSettingActivity(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoAboutUsActivity(Context mContext) {
        Intent intent = new Intent(mContext, AboutUsActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoFeedbackActivity(Context mContext) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * orderId is a String here, while gotoRenewalDebitActivity sends its order id as an int under
     * the key ord.
     */
    public static void gotoRenewalActivity(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, RenewalActivity.class);
        intent.putExtra("orderId",orderId);
        mContext.startActivity(intent);
    }

    public static void gotoRealNameAuthActivity(Context mContext) {
        Intent intent = new Intent(mContext, RealNameAuthActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoPortraitAuthActivity(Context mContext) {
        Intent intent = new Intent(mContext, PortraitAuthActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoAuthSuccessActivity(Context mContext) {
        Intent intent = new Intent(mContext, AuthSuccessActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoPhoneAuthActivity(Context mContext) {
        Intent intent = new Intent(mContext, PhoneAuthActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoLoanApplySuccessActivity(Context mContext) {
        Intent intent = new Intent(mContext, LoanApplySuccessActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoRenewalSuccessActivity(Context mContext) {
        Intent intent = new Intent(mContext, RenewalSuccessActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoRenewFailActivity(Context mContext) {
        Intent intent = new Intent(mContext, RenewFailActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The keys ord, timeStr and ext carry orderId, limitTime and money, in that order. The target
     * must read ord as an int and the other two as Strings.
     */
    public static void gotoRenewalDebitActivity(Context mContext, int orderId, String limitTime, String money) {
        Intent intent = new Intent(mContext, RenewalDebitActivity.class);
        intent.putExtra("ord",orderId);
        intent.putExtra("timeStr",limitTime);
        intent.putExtra("ext",money);
        mContext.startActivity(intent);
    }

    /**
     * Sends none of the ord, timeStr or ext extras, so reads of them in the target fall back to
     * their defaults or null.
     */
    public static void gotoRenewalDebitActivity(Context mContext) {
        Intent intent = new Intent(mContext, RenewalDebitActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoRepayActivity(Context mContext) {
        Intent intent = new Intent(mContext, RepayActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Carries isRenewal as a boolean; the overload below omits it, so the target then sees the
     * default of its getBooleanExtra call.
     */
    public static void gotoRepaySuccessActivity(Context mContext,boolean isRenewal) {
        Intent intent = new Intent(mContext, RepaySuccessActivity.class);
        intent.putExtra("isRenewal",isRenewal);
        mContext.startActivity(intent);
    }

    public static void gotoRepaySuccessActivity(Context mContext) {
        Intent intent = new Intent(mContext, RepaySuccessActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * url and title are passed on unchanged; nothing here checks or encodes the URL.
     */
    public static void gotoWebActivity(Context mContext,String url,String title) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        mContext.startActivity(intent);
    }

    /**
     * ThirdContractActivity and ContractActivity both receive the order id as a String under the
     * same orderId key.
     */
    public static void gotoThirdContractActivity(Context mContext,String orderId) {
        Intent intent = new Intent(mContext, ThirdContractActivity.class);
        intent.putExtra("orderId",orderId);
        mContext.startActivity(intent);
    }

    public static void gotoContractActivity(Context mContext,String orderId) {
        Intent intent = new Intent(mContext, ContractActivity.class);
        intent.putExtra("orderId",orderId);
        mContext.startActivity(intent);
    }

    public static void gotoBasicAuthActivity(Context mContext) {
        Intent intent = new Intent(mContext, BasicAuthActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is an Activity
     * method; the result returns with request code 1.
     */
    public static void gotoProblemActivity(Activity mContext) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        mContext.startActivityForResult(intent,1);
    }

    public static void gotoEvaluateDetailActivity(Context mContext) {
        Intent intent = new Intent(mContext, EvaluateDetailActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Puts evaluateId as an int; the no-argument overload above sends no id at all, for callers
     * that have none.
     */
    public static void gotoEvaluateDetailActivity(Context mContext,int evaluateId) {
        Intent intent = new Intent(mContext, EvaluateDetailActivity.class);
        intent.putExtra("evaluateId",evaluateId);
        mContext.startActivity(intent);
    }

    public static void gotoUploadPhotoActivity(Context mContext) {
        Intent intent = new Intent(mContext, UploadPhotoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Sends requestId as a String, type as an int and needCountDown as a boolean; the target must
     * use the matching typed getter for each.
     */
    public static void gotoAddBankCardActivity(Context mContext,String requestId,int type,boolean needCountDown) {
        Intent intent = new Intent(mContext, AddBankCardActivity.class);
        intent.putExtra("requestId",requestId);
        intent.putExtra("type",type);
        intent.putExtra("needCountDown",needCountDown);
        mContext.startActivity(intent);
    }

    /**
     * Opens the bank list for a result with request code 1, the same code used by the coupon and
     * problem helpers.
     */
    public static void gotoBankListActivity(Activity mContext,String requestId) {
        Intent intent = new Intent(mContext, BankListActivity.class);
        intent.putExtra("requestId",requestId);
        mContext.startActivityForResult(intent,1);
    }

    /**
     * Same screen and requestId extra as gotoBankListActivity, but started without a result, so
     * the caller's onActivityResult is not called.
     */
    public static void gotoBankListActivityNoResult(Activity context,String requestId) {
        Intent intent = new Intent(context, BankListActivity.class);
        intent.putExtra("requestId",requestId);
        context.startActivity(intent);
    }

    /**
     * Request code 2 is used only here, so a caller's onActivityResult can single out this result
     * by its code alone.
     */
    public static void gotoPhoneListActivity(Activity mContext, int id,String phoneType) {
        Intent intent = new Intent(mContext, PhoneListActivity.class);
        intent.putExtra("phoneType",phoneType);
        intent.putExtra("id",id);
        mContext.startActivityForResult(intent,2);
    }

    public static void gotoInviteFriendActivity(Context mContext) {
        Intent intent = new Intent(mContext, InviteFriendActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoHelpCenterActivity(Context mContext) {
        Intent intent = new Intent(mContext, HelpCenterActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Short form: type is fixed at 1 and no price extra is set. id is a String here, unlike the
     * int id sent by gotoRecordDetailActivity and gotoPhoneListActivity.
     */
    public static void gotoPayRentActivity(Context mContext,String id, String dayRent, String requestId) {
        Intent intent = new Intent(mContext, PayRentActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("dayRent",dayRent);
        intent.putExtra("requestId",requestId);
        intent.putExtra("type",1);
        mContext.startActivity(intent);
    }

    /**
     * Full form: the caller picks type and also supplies price, with the same id, requestId and
     * dayRent keys as the short form.
     */
    public static void gotoPayRentActivity(Context mContext,String id, String price, String requestId, int type,String dayRent) {
        Intent intent = new Intent(mContext, PayRentActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("price",price);
        intent.putExtra("requestId",requestId);
        intent.putExtra("type",type);
        intent.putExtra("dayRent",dayRent);
        mContext.startActivity(intent);
    }

    /**
     * Sends only requestId; gotoBankCardFirstActivityWithType below opens the same screen and adds
     * type as an int.
     */
    public static void gotoBankCardFirstActivity(Context mContext, String requestId) {
        Intent intent = new Intent(mContext, BankCardFirstActivity.class);
        intent.putExtra("requestId",requestId);
        mContext.startActivity(intent);

    }

    /**
     * Uses the same requestId key as gotoBankCardFirstActivity, so the target reads both entries
     * the same way apart from type.
     */
    public static void gotoBankCardFirstActivityWithType(Context context, String requestId, int type) {
        Intent intent = new Intent(context, BankCardFirstActivity.class);
        intent.putExtra("requestId",requestId);
        intent.putExtra("type",type);
        context.startActivity(intent);

    }

    /**
     * The two phone screens at the end open without extras, like the other no-argument helpers.
     */
    public static void gotoPhoneDetectionActivity(Context mContext) {
        Intent intent = new Intent(mContext, PhoneDetectionActivity.class);
        mContext.startActivity(intent);
    }

    public static void gotoPhoneOfferActivity(Context mContext) {
        Intent intent = new Intent(mContext, PhoneOfferActivity.class);
        mContext.startActivity(intent);
    }
}
