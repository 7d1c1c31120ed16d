package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.coupon.CollectCouponsResult;
import com.gallero.mycoupons.dto.coupon.CouponDetailResult;
import com.gallero.mycoupons.dto.coupon.CouponTypeResult;
import com.gallero.mycoupons.dto.coupon.CouponsResult;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.dto.coupon.CouponsTransferResult;
import com.gallero.mycoupons.dto.coupon.FootmarkCouponsResult;
import com.gallero.mycoupons.dto.coupon.HotCouponsResult;
import com.gallero.mycoupons.dto.coupon.IsCouponCollectedResult;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;
import com.gallero.mycoupons.dto.coupon.RecommendSellerResult;
import com.gallero.mycoupons.dto.home.HomeCouponsResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：优惠券
 */
public interface CouponApi {

    /**
     * 优惠券分类列表
     *
     * @return
     */
    @POST("card/getType")
    Call<CouponTypeResult> getCouponType();

    /**
     * 优惠券分类列表详情
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("card/getByType")
    Call<CouponsResultNoPage> getCouponTypeDetail(@Field("type") int type);


    /**
     * 搜索商品列表
     *
     * @param pageNum
     * @param pageSize
     * @param searchParam
     * @return
     */
    @FormUrlEncoded
    @POST("card/getByName")
    Call<HomeCouponsResult> searchCoupons(@Field("pageNumber") int pageNum,
                                          @Field("pageSize") int pageSize,
                                          @Field("name") String searchParam);

    /**
     * 热门搜索/ 猜你喜欢
     *
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("card/popularSearch")
    Call<HotCouponsResult> getHotCoupons(@Field("num") int size);

    /**
     * 优惠券列表
     *
     * @param pageNumber
     * @param pageSize
     * @param city       用户选择的地址中的市
     * @return
     */
    @FormUrlEncoded
    @POST("card/list")
    Call<CouponsResult> getCoupons(@Field("pageNumber") int pageNumber,
                                   @Field("pageSize") int pageSize,
                                   @Field("city") String city);

    /**
     * 优惠券无分页列表：
     *
     * @return
     */
    @POST("card/recomCard")
    Call<NoPageCouponsResult> getRecommendCoupons();

    /**
     * 商户推荐优惠券
     *
     * @param sellerId
     * @return
     */
    @FormUrlEncoded
    @POST("card/cardBySeller")
    Call<NoPageCouponsResult> getCouponsFromSeller(@Field("sellerUserId") int sellerId);

    /***
     * 商户推荐
     *
     * @return
     */
    @POST("card/recomSeller")
    Call<RecommendSellerResult> getRecommendSellers();

    /**
     * 热门卡卷
     *
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("card/popularCard")
    Call<CouponsResultNoPage> getPopularCard(@Field("count") int size);

    /**
     * 发布较早(新)卡卷
     *
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("card/newestCard")
    Call<NoPageCouponsResult> getNewestCoupons(@Field("count") int size);

    /**
     * 转让卡卷
     *
     * @param pageNumber 当前页码 从0开始
     * @param pageSize   每次加载个数
     * @return
     */
    @FormUrlEncoded
    @POST("card/transfer")
    Call<CouponsTransferResult> getTransferCoupons(@Field("pageNumber") int pageNumber,
                                                   @Field("pageSize") int pageSize);

    /**
     * 收藏优惠券列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("collect/list")
    Call<CollectCouponsResult> getCollectCoupons(@Field("pageNumber") int pageNumber,
                                                 @Field("pageSize") int pageSize);

    /**
     * 更新（收藏/取消收藏）优惠券
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("collect/update")
    Call<DefaultResult> updateCollectList(@Field("cardId") int id);

    /**
     * 浏览历史
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("browseRecord/list")
    Call<FootmarkCouponsResult> getBrowseRecord(@Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize);

    /**
     * 优惠券详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("card/findById")
    Call<CouponDetailResult> getCouponDetail(@Field("id") int id);

    /**
     * 是否收藏该优惠券
     *
     * @param cardId
     * @return
     */
    @FormUrlEncoded
    @POST("collect/getByCard")
    Call<IsCouponCollectedResult> isCouponCollected(@Field("cardId") int cardId);

    /**
     * 删除浏览历史
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("browseRecord/del")
    Call<DefaultResult> delBrowseRecord(@Field("id") int id);

    /**
     * 删除所有浏览历史
     * @return
     */
    @POST("browseRecord/empty")
    Call<DefaultResult> emptyBrowseRecord();
}
