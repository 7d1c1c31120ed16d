package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.shopcart.ShopcartListResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：提券篮(购物车)
 */
public interface ShopcartApi {

    /**
     * 提券篮列表
     *
     * @return
     */
    @POST("shopCart/list")
    Call<ShopcartListResult> getShopcartList();

    /**
     * 加入提券篮
     *
     * @param cardId 卡券ID
     * @param number 数量
     * @return
     */
    @FormUrlEncoded
    @POST("shopCart/add")
    Call<DefaultResult> addToShopcart(@Field("cardId") int cardId,
                                      @Field("number") int number);

    /**
     * 数量减一
     *
     * @param cardId 卡券ID
     * @return
     */
    @FormUrlEncoded
    @POST("shopCart/reduce")
    Call<DefaultResult> reduceFromShopcart(@Field("cardId") int cardId);

    /**
     * 从提券篮删除
     *
     * @param cardIds 卡券ID,逗号分隔 "3,7,9"
     * @return
     */
    @FormUrlEncoded
    @POST("shopCart/del")
    Call<DefaultResult> deleteFromShopcart(@Field("cardIds") String cardIds);
}
