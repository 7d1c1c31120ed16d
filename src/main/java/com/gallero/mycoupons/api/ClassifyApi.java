package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.home.HomeCouponsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description：分类接口
 */
public interface ClassifyApi {

    /**
     * 一级分类
     *
     * @return
     */
    @GET("coupons/classify1")
    Call<HomeCouponsResult> getClassifyLevel1();

    /**
     * 二级分类
     *
     * @param id classify1Id 分类ID
     * @return
     */
    @GET("coupons/classify2")
    Call<HomeCouponsResult> getClassifyLevel2(@Query("id") String id);
}
