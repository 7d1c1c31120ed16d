package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.auth.CheckSmsCodeResult;
import com.gallero.mycoupons.dto.common.BootResult;
import com.gallero.mycoupons.dto.common.SmsCodeResult;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.dto.common.location.LocationResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Description：通用
 */
public interface CommonApi {

    /**
     * 获取验证码(发送手机验证码)
     *
     * @param phone
     * @param type  1 注册    2 修改密码 3 商户认证
     * @return
     */
    @FormUrlEncoded
    @POST("common/sendCaptcha")
    Call<SmsCodeResult> sendCode(@Field("phone") String phone,
                                 @Field("type") int type);

    /**
     * 核对验证码
     *
     * @param phone
     * @param code
     * @param type  1 注册    2 修改密码 3 商户认证
     * @return
     */
    @FormUrlEncoded
    @POST("common/sendCaptcha")
    Call<CheckSmsCodeResult> checkCode(@Field("phone") String phone,
                                       @Field("captcha") String code,
                                       @Field("type") int type);

    /**
     * 图片上传
     */
    @Multipart
    @POST("upload/uploadImg")
    Call<UploadImageResult> uploadImage(@Part MultipartBody.Part image);

    /**
     * 获取推荐优惠券和广告位信息
     *
     * @return
     */
    @POST("page/start")
    Call<BootResult> getStartData();

    /***
     * 获取弹窗信息
     *
     * @return
     */
    @POST("page/popup")
    Call<BootResult> getPopupData();

    /**
     * 获取地址(百度)
     *
     * @param output 默认json
     * @return
     */
    @GET("http://api.map.baidu.com/geocoder")
    Call<LocationResult> getLocation(@Query("output") String output,
                                     @Query("location") String location);
}
