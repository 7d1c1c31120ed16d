package com.gallero.mycoupons.wxapi;

/**
 * 微信支付回调. WeChat opens this screen after PayActivity's PayReq; WXEntryActivity turns the
 * answer into the app's message.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
