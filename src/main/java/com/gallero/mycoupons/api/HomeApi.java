package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.home.HomeCouponsResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：首页接口
 */
public interface HomeApi {

    /**
     * 获取优惠券列表
     * 热门，附近，更多
     *
     * @return
     */
    @POST("card/list")
    Call<HomeCouponsResult> getHomeCoupons();

    /**
     * 获取优惠券列表-城市
     * 当前城市卡券，全部优惠卡券
     *
     * @param pageNumber 当前页码 从0开始
     * @param pageSize   每次加载个数
     * @param city       当前城市或者""表示全部城市
     * @return
     */
    @POST("card/list")
    @FormUrlEncoded
    Call<HomeCouponsResult> getHomeCoupons(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                           @Field("city") String city);

    /**
     * 获取优惠券列表-分页
     *
     * @param pageSize   每次加载个数
     * @param pageNumber 当前页码 从0开始
     * @return
     */
    @POST("card/list")
    @FormUrlEncoded
    Call<HomeCouponsResult> getHomeCoupons(@Field("pageSize") int pageSize,
                                           @Field("pageNumber") int pageNumber);

}
