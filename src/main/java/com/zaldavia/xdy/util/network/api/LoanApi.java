package com.zaldavia.xdy.util.network.api;

import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.response.AgreementResponse;
import com.zaldavia.xdy.util.network.response.BankAuthResponse;
import com.zaldavia.xdy.util.network.response.CategoryResponse;
import com.zaldavia.xdy.util.network.response.IndexListResponse;
import com.zaldavia.xdy.util.network.response.InitialPriceResponse;
import com.zaldavia.xdy.util.network.response.PayRentResponse;
import com.zaldavia.xdy.util.network.response.PhoneAuthResponse;
import com.zaldavia.xdy.util.network.response.SignMessageResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths have no leading "/", so Retrofit appends them to the base URL including its interface/
 * segment. Adding a leading "/" would drop that segment.
 */
public interface LoanApi {

    /**
     * 首页手机列表
     *
     * @param current 第一条记录的序号(从1开始)
     * @param size    每页条数
     * @return
     */
    @GET("api/phone/selectIndexList")
    Call<BaseResponse<IndexListResponse>> getIndexList(@Query("current") int current, @Query("size") int size);

    /**
     * 分类下的手机列表
     *
     * @return
     */
    @GET("api/phone/selectListByCategory")
    Call<BaseResponse<IndexListResponse>> getCategoryPhoneList(@Query("current") int current, @Query("size") int size,
                                                               @Query("categoryId") int categoryId);

    /**
     * 手机分类
     *
     * @return
     */
    @GET("api/category/selectList")
    Call<BaseResponse<List<CategoryResponse>>> getCategory();

    /**
     * 跟据品牌查询手机初始估价
     *
     * @param brand 品牌
     * @return
     */
    @GET("api/phone/selectInitialPrice")
    Call<BaseResponse<InitialPriceResponse>> getInitialPrice(@Query("brand") String brand);

    /**
     * 运营商认证第一步：手机号、服务密码
     *
     * @return
     */
    @GET("api/operator/authOne")
    Call<BaseResponse<PhoneAuthResponse>> phoneAuthOne(@Query("phone") String phone, @Query("password") String password);

    /**
     * 运营商认证后续步骤：图片验证码、短信验证码或查询结果
     *
     * @return
     */
    @GET("api/operator/authTwo")
    Call<BaseResponse<PhoneAuthResponse>> phoneAuthTwo(@Query("phone") String phone, @Query("password") String password,
                                                       @Query("taskId") String taskId, @Query("nextStage") String nextStage,
                                                       @Query("code") String code, @Query("txt") String txt);

    /**
     * 绑卡请求，发送短信验证码
     *
     * @param bankCardNo 银行卡号
     * @param requestId  请求号
     * @return
     */
    @GET("api/yibao/authBindCardRequest")
    Call<BaseResponse<BankAuthResponse>> authBindCardRequest(@Query("bankCardNo") String bankCardNo, @Query("requestId") String requestId);

    /**
     * 银行卡支付租金
     *
     * @return
     */
    @GET("api/yibao/cardPay")
    Call<BaseResponse<BankAuthResponse>> submitPay(@Query("cardTop") String cardTop, @Query("cardLast") String cardLast,
                                                   @Query("orderId") String orderId, @Query("days") int days,
                                                   @Query("secret") String secret, @Query("money") String money,
                                                   @Query("dayRent") String dayRent);

    /**
     * 银行卡支付确认
     *
     * @param requestId 请求号
     * @return
     */
    @GET("api/yibao/cardPayConfirm")
    Call<BaseResponse<BankAuthResponse>> authCardPayConfirm(@Query("requestId") String requestId);

    /**
     * 支付宝、微信支付租金
     *
     * @param paytype 1 支付宝，其他 微信
     * @return
     */
    @GET("api/order/payRent")
    Call<BaseResponse<PayRentResponse>> payRent(@Query("orderId") String orderId, @Query("money") String money,
                                                @Query("days") String days, @Query("dayRent") String dayRent,
                                                @Query("secret") String secret, @Query("paytype") int paytype);

    /**
     * 连连支付：获取签约信息
     *
     * @return
     */
    @GET("api/lianlian/payRent")
    Call<BaseResponse<SignMessageResponse>> payRentByLianLian(@Query("orderId") String orderId, @Query("money") String money,
                                                              @Query("days") String days, @Query("dayRent") String dayRent);

    /**
     * 跟据类型获取合同协议
     *
     * @param type 协议类型
     * @return
     */
    @GET("api/protocol/selectOneByType")
    Call<BaseResponse<AgreementResponse>> getAgreementByType(@Query("type") String type);

    /**
     * 查询合同签署状态
     *
     * @param orderId 订单id
     * @return
     */
    @GET("api/contract/selectStatus")
    Call<BaseResponse<String>> getContractStatus(@Query("orderId") String orderId);

    /**
     * 提交租赁申请
     *
     * @param orderId    订单id
     * @param contractId 合同协议id
     * @param couponId   优惠券id
     * @param blackBox   同盾设备指纹
     * @return
     */
    @GET("api/order/submitRent")
    Call<BaseResponse> submitRent(@Query("orderId") long orderId, @Query("contractId") String contractId,
                                  @Query("couponId") long couponId, @Query("blackBox") String blackBox);
}
