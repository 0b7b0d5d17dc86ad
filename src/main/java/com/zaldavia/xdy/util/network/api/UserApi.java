/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes for login and
 * registration, pay passwords, image upload, banners, agreements, messages, orders, coupons,
 * evaluations and update download. Retrofit builds each method into a request on a path relative
 * to the base URL it was created with. Nothing is sent until the returned Call is executed or
 * enqueued, and each Call runs only once unless it is cloned. Most replies come wrapped in a
 * BaseResponse typed by a class from the response package. A few use the raw BaseResponse, and
 * downloadApk alone returns the bare ResponseBody.
 */
package com.zaldavia.xdy.util.network.api;

import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.request.EvaluateDetailRequest;
import com.zaldavia.xdy.util.network.request.FeedBackRequest;
import com.zaldavia.xdy.util.network.response.AboutUsDetailResponse;
import com.zaldavia.xdy.util.network.response.AboutUsResponse;
import com.zaldavia.xdy.util.network.response.AgreementResponse;
import com.zaldavia.xdy.util.network.response.AuthStateResponse;
import com.zaldavia.xdy.util.network.response.CheckUpdateResponse;
import com.zaldavia.xdy.util.network.response.EvaluateResponse;
import com.zaldavia.xdy.util.network.response.HelpCenterResponse;
import com.zaldavia.xdy.util.network.response.HomeBannerResponse;
import com.zaldavia.xdy.util.network.response.IndexTextResponse;
import com.zaldavia.xdy.util.network.response.LoginResponse;
import com.zaldavia.xdy.util.network.response.MessageItemResponse;
import com.zaldavia.xdy.util.network.response.MessageListResponse;
import com.zaldavia.xdy.util.network.response.MyCouponListResponse;
import com.zaldavia.xdy.util.network.response.OrderListResponse;
import com.zaldavia.xdy.util.network.response.ProfileResponse;
import com.zaldavia.xdy.util.network.response.RentOrderShellResponse;
import com.zaldavia.xdy.util.network.response.TaoBaoMsgResponse;
import com.zaldavia.xdy.util.network.response.UnreadCountResponse;
import com.zaldavia.xdy.util.network.response.VerificationCodeResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {

    /**
     * 上传附件图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api/attachment/upload")
    Call<BaseResponse<List<String>>> uploadImage(@Part List<MultipartBody.Part> file);


    @Multipart
    @POST("api/attachment/uploadFiles")
    Call<BaseResponse<List<String>>> upLoadImages(@Part List<MultipartBody.Part> file);


    /**
     * Declared with the raw BaseResponse type, so any data in the reply is not typed by this
     * method. Callers can use only what BaseResponse itself exposes.
     */
    @GET("api/user/payPwdIsExist")
    Call<BaseResponse> checkPayPwdIsExist();

    /**
     * The current pay password goes as a form-encoded field named oldPayPwd in the POST body, not
     * in the URL, so it stays out of the query string.
     */
    @FormUrlEncoded
    @POST("api/user/oldPayPwdConfirm")
    Call<BaseResponse> checkOldPayPwd(
            @Field("oldPayPwd") String oldPayPwd);

    /**
     * Sends the new pay password and its repeat as two separate form fields. This method does not
     * compare them; any match check happens in the caller or on the server.
     */
    @FormUrlEncoded
    @POST("api/user/payPwdSetting")
    Call<BaseResponse> changePayPwd(
            @Field("payPwd") String payPwd,
            @Field("payPwdConfirm") String payPwdConfirm);


    /**
     * 获取banner广告接口
     *
     * @return
     */
    @GET("api/eachPicture/selectList")
    Call<BaseResponse<List<HomeBannerResponse>>> getHomeAds();


    /**
     * 请求登陆功能
     *
     * @param phone    手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<BaseResponse<LoginResponse>> phoneLogin(@Field("phone") String phone, @Field("password") String password, @Field("phoneSign") String phoneSign);

    /**
     * 获取验证码
     *
     * @return
     */
    @GET("api/user/pictureCode")
    Call<BaseResponse<VerificationCodeResponse>> getVerificationCode();


    /**
     * 根据手机号和图片验证码发送短信验证码
     *
     * @param phone
     * @param picCode
     * @return
     */
    @GET("api/user/sendMsg")
    Call<BaseResponse<String>> sendPhoneCode(@Query("phone") String phone, @Query("picCode") String picCode, @Query("marked") String marked);


    @GET("api/user/sendMsg/{secret}/{phone}")
    Call<BaseResponse<String>> sendPhoneCode(@Path("secret") String secret, @Path("phone") String phone);


    /**
     * 提交注册
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Call<BaseResponse> submitRegister(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);


    /**
     * 提交忘记密码设置的新密码
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/lostPassword")
    Call<BaseResponse> submitForgetPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);


    /**
     * 提交意见反馈
     *
     * @return
     */
    @POST("api/appFeedback/add")
    Call<BaseResponse> commitUserFeedback(@Body FeedBackRequest request);

    /**
     * 检查更新
     *
     * @param type 类型
     * @return
     */
    @GET("api/version/selectCurrentVersion")
    Call<BaseResponse<CheckUpdateResponse>> checkUpdate(@Query("type") String type);


    /**
     * 下载app
     *
     * @param url
     * @return
     */
    @GET
    Call<ResponseBody> downloadApk(@Url String url);


    /**
     * 获取个人基本信息
     *
     * @return
     */
    @GET("api/user/findLoginUser")
    Call<BaseResponse<ProfileResponse>> getUserProfile();

    /**
     * 查询我的认证的信息
     *
     * @return
     */
    @GET("api/authentication/selectMyAuthentication")
    Call<BaseResponse<AuthStateResponse>> getAuthStatus();


    /**
     * 获取协议地址
     *
     * @param id 协议id
     * @return
     */
    @GET("api/protocol/selectOneById")
    Call<BaseResponse<AgreementResponse>> getAgreement(@Query("id") String id);


    /**
     * 跟据类型获取协议地址
     *
     * @param type 协议类型
     * @return
     */
    @GET("api/protocol/selectOneByType")
    Call<BaseResponse<AgreementResponse>> getAgreementByType(@Query("type") String type);


    /**
     * 获取关于我们的信息
     *
     * @return
     */
    @GET("api/aboutXed/selectAboutUs")
    Call<BaseResponse<AboutUsResponse>> getAboutUsDetail();


    /**
     * 获取关于我们的信息detail
     *
     * @return
     */
    @GET("api/protocol/selectaboutUs")
    Call<BaseResponse<AboutUsDetailResponse>> getAboutUs();

    /**
     * 获取个人消息
     *
     * @return
     */
    @GET("api/userMessage/selectList")
    Call<BaseResponse<List<MessageItemResponse>>> getMsgList(@Query("count") String count);


    /**
     * 获取未读消息数量
     *
     * @return
     */
    @GET("api/userMessage/selectCount")
    Call<BaseResponse<UnreadCountResponse>> getUnreadMsgCount();

    /**
     * 获取系统通知
     *
     * @return
     */
    @GET("api/pushMsgRecord/selectListByUser")
    Call<BaseResponse<List<MessageListResponse>>> getMessageList();

    /**
     * 跟据订单id查询
     *
     * @param orderId
     * @return
     */
    @GET("api/order/findOrderDetails")
    Call<BaseResponse<RentOrderShellResponse>> getOrderDetail(@Query("orderId") String orderId);


    /**
     * 查询用户订单状态
     *
     * @return
     */
    @GET("api/order/findOrderStatus")
    Call<BaseResponse> getUserOrderState();

    /**
     * Same endpoint as the no-argument getUserOrderState, but it always adds evaluationId to the
     * query. Because the value is an int, it is sent even when it is 0, so callers who want no
     * evaluationId must use the other overload.
     */
    @GET("api/order/findOrderStatus")
    Call<BaseResponse> getUserOrderState(@Query("evaluationId") int evaluationId);

    /**
     * 查询用户我的订单列表
     *
     * @param status 订单状态
     * @return
     */
    @GET("api/order/selectMyOrderList")
    Call<BaseResponse<List<OrderListResponse>>> getMyOrder(@Query("type") int status);

    /**
     * 查询首页文案字段
     *
     * @return
     */
    @GET("api/dictionaryData/selectByDictName")
    Call<BaseResponse<IndexTextResponse>> getIndexText();


    /**
     * 查询用户的优惠券列表
     *
     * @return
     */
    @GET("api/userCoupon/selectByUser")
    Call<BaseResponse<List<MyCouponListResponse>>> getMyCouponList();


    /**
     * 查询用户测额信息
     *
     * @param evaluation 测额表id
     * @return
     */
    @GET("api/evaluation/findMyEvaluation")
    Call<BaseResponse<EvaluateResponse>> getMyEvaluate(@Query("evaluationId") String evaluation);


    /**
     * 查询用户测额信息
     *
     * @return
     */
    @GET("api/evaluation/findMyEvaluation")
    Call<BaseResponse<EvaluateResponse>> getMyEvaluate();

    /**
     * 获取测额表信息
     *
     * @param request
     * @return
     */
    @POST("api/evaluation/addEvaluation")
    Call<BaseResponse<EvaluateResponse>> getEvaluateDetail(@Body EvaluateDetailRequest request);

    /**
     * 上传支付宝认证
     *
     * @param userId
     * @param taskId
     * @return
     */
    @GET("api/userZhifubao/add")
    Call<BaseResponse> uploadAlipayAuth(@Query("userId") String userId, @Query("taskId") String taskId);

    /**
     * 查询三要素认证信息
     *
     * @return
     */
    @GET("api/userZm/selectThreeElements")
    Call<BaseResponse<TaoBaoMsgResponse>> getTaoBaoAuthMsg();


    /**
     * 银行卡认证
     *
     * @return
     */
    @GET("api/yibao/authListquery")
    Call<BaseResponse<String>> getBankCard();


    /**
     * 帮助中心
     *
     * @return
     */
    @GET("api/helpCenter/findListByType")
    Call<BaseResponse<List<HelpCenterResponse>>> getHelpCenter();

    /**
     * 根据类型查询借款协议信息
     *
     * @param type 协议类型
     * @return
     */
    @GET("api/protocol/selectOneByType")
    Call<BaseResponse<AgreementResponse>> getLoanAgreement(@Query("type") String type);


}
