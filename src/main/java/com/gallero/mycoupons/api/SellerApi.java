package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.seller.IsSellerResult;
import com.gallero.mycoupons.dto.seller.bill.BillResult;
import com.gallero.mycoupons.dto.seller.bill.CashResult;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponDetailResult;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsResult;
import com.gallero.mycoupons.dto.seller.fund.BalanceResult;
import com.gallero.mycoupons.dto.seller.log.LogDetailResult;
import com.gallero.mycoupons.dto.seller.log.LogResult;
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersResult;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：商家后台
 */
public interface SellerApi {

    // 基本信息
    //region BasicInfo

    /**
     * 提交商户信息
     * 个人 type=0
     * 企业 type=1
     *
     * @param type        类型
     * @param name        姓名(个人)/公司名称(企业)
     * @param license     执照
     * @param idFront     身份证正面
     * @param idBack      身份证反面
     * @param contacts    联系人
     * @param phone       联系电话
     * @param province    省
     * @param city        市
     * @param address     地址
     * @return
     */
    @FormUrlEncoded
    @POST("sellerAuth/auth")
    Call<DefaultResult> sellerAuth(@Field("type") String type,
                                   @Field("name") String name,
                                   @Field("license") String license,
                                   @Field("idFront") String idFront,
                                   @Field("idBack") String idBack,
                                   @Field("contacts") String contacts,
                                   @Field("phone") String phone,
                                   @Field("province") String province,
                                   @Field("city") String city,
                                   @Field("address") String address);

    /**
     * 修改公司信息
     * @param company
     * @param companyProvince
     * @param companyCity
     * @param companyAddress
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateCompany")
    Call<DefaultResult> updateCompanyAddress(@Field("company") String company,
                                             @Field("companyProvince") String companyProvince,
                                             @Field("companyCity") String companyCity,
                                             @Field("companyAddress") String companyAddress);

    //endregion

    // 卡券
    //region Card

    /**
     * 获取商家的卡券
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCard/list")
    Call<SellerCouponsResult> getSellerCards(@Field("pageNumber") int pageNumber,
                                             @Field("pageSize") int pageSize);

    /**
     * 商家卡券搜索
     * @param pageNumber
     * @param pageSize
     * @param cardName
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCard/list")
    Call<SellerCouponsResult> getSellerCardsFilter(@Field("pageNumber") int pageNumber,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("name") String cardName);

    /**
     * 商家添加卡券
     *
     * @param name
     * @param cover
     * @param type
     * @param money
     * @param content
     * @param startTime
     * @param endTime
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCard/add")
    Call<DefaultResult> sellerAddCard(@Field("name") String name,
                                      @Field("cover") String cover,
                                      @Field("type") int type,
                                      @Field("money") double money,
                                      @Field("content") String content,
                                      @Field("startTime") String startTime,
                                      @Field("endTime") String endTime,
                                      @Field("price") double price);

    /**
     * Sends the same fields as sellerAddCard, plus the id of the card to change. With Retrofit's
     * built-in conversion, money and price go through Double.toString, so 10 is sent as "10.0" and
     * 12000000 as "1.2E7". type is an int here, while sellerAuth sends its type as a String.
     */
    @FormUrlEncoded
    @POST("sellerCard/update")
    Call<DefaultResult> sellerUpdateCard(@Field("id") int id,
                                         @Field("name") String name,
                                         @Field("cover") String cover,
                                         @Field("type") int type,
                                         @Field("money") double money,
                                         @Field("content") String content,
                                         @Field("startTime") String startTime,
                                         @Field("endTime") String endTime,
                                         @Field("price") double price);

    /**
     * 商家删除卡券
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCard/del")
    Call<DefaultResult> deleteCard(@Field("id") int id);

    /**
     * 获取商家卡券详情
     * @param cardId
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCard/findCardById")
    Call<SellerCouponDetailResult> getSellerCardById(@Field("id") int cardId);
    //endregion

    // 日志
    //region Log

    /**
     * 商家操作日志列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("sellerOperation/list")
    Call<LogResult> getSellerOperationLogs(@Field("pageNumber") int pageNumber,
                                           @Field("pageSize") int pageSize);

    /**
     * 商家操作日志详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("sellerOperation/getById")
    Call<LogDetailResult> getSellerLogDetail(@Field("id") int id);
    //endregion

    // 订单
    //region Order

    /**
     * 获取商家所有订单
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCardOrder/list")
    Call<SellerAllOrdersResult> getSellerOrders(@Field("pageNumber") int pageIndex,
                                                @Field("pageSize") int pageSize);

    /**
     * 订单搜索
     *
     * @param pageIndex
     * @param pageSize
     * @param cardName
     * @param username
     * @param orderNumber
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCardOrder/list")
    Call<SellerAllOrdersResult> getSellerOrdersFilter(@Field("pageNumber") int pageIndex,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("cardName") String cardName,
                                                      @Field("userName") String username,
                                                      @Field("orderNumber") String orderNumber,
                                                      @Field("cardType") String type);
    //endregion

    // 资金和账单
    //region Bill

    /**
     * 获取商家的账单列表
     * @return
     */
    @FormUrlEncoded
    @POST("sellerRmbBills/list")
    Call<BillResult> getSellerBills(@Field("pageNumber") int pageIndex,
                                    @Field("pageSize") int pageSize);

    /**
     * 商家账单搜索
     * @param pageIndex
     * @param pageSize
     * @param startTime
     * @param endTime
     * @param cardName
     * @param orderNumber
     * @return
     */
    @FormUrlEncoded
    @POST("sellerRmbBills/list")
    Call<BillResult> getSellerBillsFilter(@Field("pageNumber") int pageIndex,
                                          @Field("pageSize") int pageSize,
                                          @Field("startTime") String startTime,
                                          @Field("endTime") String endTime,
                                          @Field("cardName") String cardName,
                                          @Field("orderNumber") String orderNumber);


    /**
     * 资金
     *
     * @return
     */
    @POST("sellerCash/getBalance")
    Call<BalanceResult> getBalance();

    /**
     * 取现的账户列表
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCash/list")
    Call<CashResult> getCashList(@Field("pageNumber") int pageIndex,
                                 @Field("pageSize") int pageSize);

    /**
     * 取现账户列表搜索
     * @param pageIndex
     * @param pageSize
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("sellerCash/list")
    Call<CashResult> getCashListFilter(@Field("pageNumber") int pageIndex,
                                       @Field("pageSize") int pageSize,
                                       @Field("startTime") String startTime,
                                       @Field("endTime") String endTime);

    /**
     * Withdrawal request, despite the name: it returns only a DefaultResult. Form names differ
     * from the parameter names: taxNo goes as "tax", bankInfo as "bank" and remake as "remark".
     * amount is a double and follows Double.toString, so 50 is sent as "50.0". captcha is sent as
     * entered, leading zeros included.
     */
    @FormUrlEncoded
    @POST("sellerCash/cash")
    Call<DefaultResult> getCash(@Field("amount") double money,
                                @Field("tax") String taxNo,
                                @Field("bank") String bankInfo,
                                @Field("remark") String remake,
                                @Field("phone") String phone,
                                @Field("captcha") String captcha);

    //endregion

    // 一码通
    //region OneCode

    /**
     * 是否商家，是否在审核中
     *
     * @return
     */
    @POST("user/isSeller")
    Call<IsSellerResult> isSeller();

    /**
     * 一码通 - 获取消费订单列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("sellerConsumeOrder/list")
    Call<SellerConsumeOrdersResult> getConsumeOrders(@Field("pageNumber") int pageNumber,
                                                     @Field("pageSize") int pageSize);

    /**
     * 一码通 - 消费订单搜索
     * @param pageNumber
     * @param pageSize
     * @param cardName
     * @param userName
     * @param orderNumber
     * @param cardType
     * @return
     */
    @FormUrlEncoded
    @POST("sellerConsumeOrder/list")
    Call<SellerConsumeOrdersResult> getConsumeOrdersFilter(@Field("pageNumber") int pageNumber,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("cardName") String cardName,
                                                           @Field("userName") String userName,
                                                           @Field("orderNumber") String orderNumber,
                                                           @Field("cardType") String cardType);
    //endregion
}
