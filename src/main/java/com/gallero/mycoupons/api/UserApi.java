package com.gallero.mycoupons.api;

import com.gallero.mycoupons.dto.feedback.FeedbackListResult;
import com.gallero.mycoupons.dto.feedback.FeedbackResult;
import com.gallero.mycoupons.dto.info.InfoResult;
import com.gallero.mycoupons.dto.order.TransferableOrderResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：用户 - 个人资料、消息、留言反馈、转让
 */
public interface UserApi {

    // 个人资料
    //region Profile

    /**
     * 修改昵称
     *
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateNickName")
    Call<DefaultResult> updateNickName(@Field("nickName") String nickName);

    /**
     * 修改生日和性别
     *
     * @param birthday 生日 yyyy.M.d
     * @param sex      性别 1 男 2 女
     * @return
     */
    @FormUrlEncoded
    @POST("user/updatePersonal")
    Call<DefaultResult> updatePersonal(@Field("birthday") String birthday,
                                       @Field("sex") int sex);

    /**
     * 修改头像
     *
     * @param cover 上传后得到的图片地址
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateCover")
    Call<DefaultResult> updateCover(@Field("cover") String cover);

    /**
     * 修改收货地址
     *
     * @param receiveName
     * @param receivePhone
     * @param province
     * @param city
     * @param address
     * @param code         邮编
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateAddress")
    Call<DefaultResult> updateAddress(@Field("receiveName") String receiveName,
                                      @Field("receivePhone") String receivePhone,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("address") String address,
                                      @Field("code") String code);

    /**
     * 修改公司信息
     *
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

    /**
     * 绑定手机(验证码 type=4)
     *
     * @param phone
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Call<DefaultResult> bindPhone(@Field("phone") String phone,
                                  @Field("captcha") String captcha);

    //endregion

    // 留言反馈
    //region Feedback

    /**
     * 添加留言
     *
     * @param type    留言类型
     * @param content 留言内容
     * @param cover   上传后得到的图片地址
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/add")
    Call<DefaultResult> addFeedback(@Field("type") String type,
                                    @Field("content") String content,
                                    @Field("cover") String cover);

    /**
     * 留言列表
     *
     * @param pageNumber 从1开始
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/list")
    Call<FeedbackListResult> getFeedbackList(@Field("pageNumber") int pageNumber,
                                             @Field("pageSize") int pageSize);

    /**
     * 留言详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/getById")
    Call<FeedbackResult> getFeedbackById(@Field("id") int id);

    /**
     * 回复留言
     *
     * @param feedbackId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/reply")
    Call<DefaultResult> replayFeedback(@Field("feedbackId") int feedbackId,
                                       @Field("content") String content);

    //endregion

    // 消息
    //region Info

    /**
     * 消息列表
     *
     * @param pageNumber 从1开始
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("info/list")
    Call<InfoResult> getInfoList(@Field("pageNumber") int pageNumber,
                                 @Field("pageSize") int pageSize);

    /**
     * 更新已读
     *
     * @param id 消息ID
     * @return
     */
    @FormUrlEncoded
    @POST("info/update")
    Call<DefaultResult> updateInfoStatus(@Field("id") int id);

    //endregion

    // 转让
    //region Transfer

    /**
     * 可转让的卡券
     *
     * @return
     */
    @POST("userCard/transferable")
    Call<TransferableOrderResult> getTransferableCoupons();

    /**
     * 转让卡券(公开转让)
     *
     * @param id    用户卡券ID
     * @param price 转让价格
     * @return
     */
    @FormUrlEncoded
    @POST("userCard/transfer")
    Call<DefaultResult> transferCard(@Field("id") int id,
                                     @Field("price") double price);

    /**
     * 转让卡券给指定的人
     *
     * @param id       用户卡券ID
     * @param nickName 对方昵称
     * @param phone    对方手机号
     * @param price    转让价格
     * @return
     */
    @FormUrlEncoded
    @POST("userCard/transferToSomeone")
    Call<DefaultResult> transferCardToSomeone(@Field("id") int id,
                                              @Field("nickName") String nickName,
                                              @Field("phone") String phone,
                                              @Field("price") double price);

    //endregion
}
