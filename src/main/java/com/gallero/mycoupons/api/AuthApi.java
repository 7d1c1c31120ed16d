package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.auth.RegisterResult;
import com.gallero.mycoupons.dto.login.LoginResult;
import com.gallero.mycoupons.dto.login.WechatLoginResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：登录注册
 */
public interface AuthApi {

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("login/doLogin")
    Call<LoginResult> login(@Field("phone") String phone,
                            @Field("password") String password);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("login/logOut")
    Call<DefaultResult> logout();

    /**
     * 修改密码
     *
     * @param oldPwd   原密码
     * @param newPwd   新密码
     * @param confirmPwd 重复密码
     * @return
     */
    @FormUrlEncoded
    @POST("login/updatePwd")
    Call<DefaultResult> updatePwd(@Field("oldPassword") String oldPwd,
                                  @Field("newPassword") String newPwd,
                                  @Field("checkPwd") String confirmPwd);

    /**
     * 注册
     *
     * @param account
     * @param pwd
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("login/register")
    Call<RegisterResult> register(@Field("phone") String account,
                                  @Field("password") String pwd,
                                  @Field("captcha") String code);

    /**
     * 重置密码
     *
     * @param phone
     * @param pwd
     * @param checkPwd
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("login/retSetPwd")
    Call<DefaultResult> resetPwd(@Field("phone") String phone,
                                 @Field("password") String pwd,
                                 @Field("checkPwd") String checkPwd,
                                 @Field("captcha") String code);

    /**
     * 微信登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("login/wechatAuthLogin")
    Call<WechatLoginResult> loginWechat(@Field("code") String code);
}
