package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.order.AllOrderResult;
import com.gallero.mycoupons.dto.order.OrderCodeResult;
import com.gallero.mycoupons.dto.order.OrderResult;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;
import com.gallero.mycoupons.dto.order.WaitPayOrderResult;
import com.gallero.mycoupons.dto.pay.AlipayResult;
import com.gallero.mycoupons.dto.pay.WechatPayResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：订单 - 我的
 */
public interface OrderApi {

    /**
     * 获取所有订单
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("order/list")
    Call<AllOrderResult> getAllOrders(@Field("pageNumber") int pageNumber,
                                      @Field("pageSize") int pageSize);


    /**
     * 商家 - 下单
     *
     * @param orderJson
     * @return
     */
    @FormUrlEncoded
    @POST("order/reserve")
    Call<ReserveOrderResult> orderReserve(@Field("data") String orderJson);

    /**
     * 个人 - 下单
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("transfer/reserve")
    Call<ReserveOrderResult> orderReservePersonal(@Field("id") int orderId);

    /**
     * 待支付订单列表
     *
     * @return
     */
    @POST("order/payWait")
    Call<WaitPayOrderResult> getWaitPayOrders();

    /**
     * 获取支付订单ID
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("order/toPay")
    Call<ReserveOrderResult> getPayOrderId(@Field("orderId") int orderId);

    /**
     * 微信支付
     *
     * @param OrderId
     * @return
     */
    @FormUrlEncoded
    @POST("pay/wechatPay")
    Call<WechatPayResult> payByWechat(@Field("orderTempId") int OrderId);

    /**
     * 关闭订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("order/close")
    Call<DefaultResult> closeOrder(@Field("id") int id);

    /**
     * 支付宝支付
     *
     * @param OrderId
     * @return
     */
    @FormUrlEncoded
    @POST("pay/aliPay")
    Call<AlipayResult> payByAlipay(@Field("orderTempId") int OrderId);

    /**
     * 获取各种列表
     *
     * @param status  状态   1 已完成 2 代付款 3 已失效
     * @return
     */
    @POST("userCard/list")
    @FormUrlEncoded
    Call<OrderResult> getOrders(@Field("status") int status);

    /**
     * 一码通 - 获取门店码
     *
     * @param id 卡的id
     * @return
     */
    @POST("userCard/getIdCode")
    @FormUrlEncoded
    Call<OrderCodeResult> getOrderIdCode(@Field("id") int id);

    /**
     * 一码通 - 通知消费
     *
     * @param idCode 门店码
     * @return
     */
    @POST("userCard/consume")
    @FormUrlEncoded
    Call<DefaultResult> consumeOrder(@Field("idCode") String idCode);
}
