/*
 * String constants used as event names across the app. They cover sign-in and sign-out, cart
 * edits, location, order transfer, payment, feedback, order consumption and closing, coupon
 * changes, seller authentication, token expiry and profile updates. Each value is identical to its
 * constant's name, so two keys clash only if their names do, and the text seen at runtime shows
 * which constant it came from.
 */
package com.gallero.mycoupons.event;

/**
 * Holds only static constants. The two ORDER_PAY_SUCCESS keys differ by a trailing S: the first is
 * for paying a single order by its ID, the second for paying from the cart.
 */
public class EventType {
    /**
     * 登录
     */
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /**
     * 登出
     */
    public static final String LOGOUT_SUCCESS = "LOGOUT_SUCCESS";

    /**
     * 重置密码（忘记密码）
     */
    public static final String RESET_PWD_SUCCESS = "RESET_PWD_SUCCESS";
    /**
     * 微信授权登录成功
     */
    public static final String WECHAT_AUTH_LOGIN_SUCCESS = "WECHAT_AUTH_LOGIN_SUCCESS";
    /**
     * 微信授权登录失败
     */
    public static final String WECHAT_AUTH_LOGIN_FAILED = "WECHAT_AUTH_LOGIN_FAILED";

    /**
     * 编辑购物车 -> 添加商品
     */
    public static final String EDIT_SHOPCART_ADD_SUCCESS = "EDIT_SHOPCART_ADD_SUCCESS";
    /**
     * 编辑购物车 -> 减少商品
     */
    public static final String EDIT_SHOPCART_REDUCE_SUCCESS = "EDIT_SHOPCART_REDUCE_SUCCESS";
    /**
     * 编辑购物车 -> 删除商品
     */
    public static final String EDIT_SHOPCART_DELETE_SUCCESS = "EDIT_SHOPCART_DELETE_SUCCESS";

    /**
     * 获取定位成功
     */
    public static final String GET_LOCATION_FIRST_SUCCESS = "GET_LOCATION_FIRST_SUCCESS";
    /**
     * Failure counterpart of GET_LOCATION_FIRST_SUCCESS, the only constant here without its own
     * doc comment.
     */
    public static final String GET_LOCATION_FIRST_FAILED = "GET_LOCATION_FIRST_FAILED";

    /**
     * 订单转让成功
     */
    public static final String TRANSFER_ORDER_SUCCESS = "TRANSFER_ORDER_SUCCESS";
    /**
     * 微信支付成功
     */
    public static final String PAY_BY_WECHAT_SUCCESS = "PAY_BY_WECHAT_SUCCESS";
    /**
     * 微信支付失败
     */
    public static final String PAY_BY_WECHAT_FAILED = "PAY_BY_WECHAT_FAILED";

    /**
     * 添加留言成功
     */
    public static final String ADD_FEEDBACK_SUCCESS = "ADD_FEEDBACK_SUCCESS";
    /**
     * 订单付款成功 -> 直接根据订单ID（orderId）进行购买
     */
    public static final String ORDER_PAY_SUCCESS_WITH_ORDER_ID = "ORDER_PAY_SUCCESS_WITH_ORDER_ID";
    /**
     * 订单付款成功 -> 从购物车中购买
     */
    public static final String ORDER_PAY_SUCCESS_WITH_ORDER_IDS = "ORDER_PAY_SUCCESS_WITH_ORDER_IDS";
    /**
     * 订单付款失败
     */
    public static final String ORDER_PAY_FAILED = "ORDER_PAY_FAILED";
    /**
     * 确认消费成功
     */
    public static final String CONSUME_ORDER_SUCCESS = "CONSUME_ORDER_SUCCESS";
    /**
     * 关闭订单
     */
    public static final String CLOSE_ORDER_SUCCESS = "CLOSE_ORDER_SUCCESS";
    /**
     * 添加卡券
     */
    public static final String COUPON_ADD_SUCCESS = "COUPON_ADD_SUCCESS";
    /**
     * 更新卡券
     */
    public static final String COUPON_UPDATE_SUCCESS = "COUPON_UPDATE_SUCCESS";
    /**
     * 删除卡券
     */
    public static final String COUPON_DELETE_SUCCESS = "COUPON_DELETE_SUCCESS";
    /**
     * 卖家认证成功
     */
    public static final String SELLER_AUTHENTICATION_SUCCESS = "SELLER_AUTHENTICATION_SUCCESS";
    /**
     * TOKEN 失效
     */
    public static final String TOKEN_EXPIRE = "TOKEN_EXPIRE";
    /**
     * 更新昵称
     */
    public static final String UPDATE_NICKNAME_SUCCESS = "UPDATE_NICKNAME_SUCCESS";
    /**
     * 更新密码
     */
    public static final String UPDATE_PWD_SUCCESS = "UPDATE_PWD_SUCCESS";
    /**
     * 更新用户基本信息
     */
    public static final String UPDATE_PROFILE_SUCCESS = "UPDATE_PROFILE_SUCCESS";
}
