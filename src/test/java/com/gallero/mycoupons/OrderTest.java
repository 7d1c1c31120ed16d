/*
 * Runs the buyer's order and coupon screens against the test backend under Robolectric. Each test
 * logs in, often places unpaid orders through the API with reserve, then drives the screens and
 * checks rows, popups and toasts. It confirms the server's view through further API calls such as
 * the unpaid list. WeChat is simulated by a fake installed package and a hand-delivered answer
 * screen, and Alipay by the PaidAlipay shadow. Payment completes on the server only once the test
 * posts the provider's notification, so the screens and the server state are checked at separate
 * steps.
 */
package com.gallero.mycoupons;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.AllOrderActivity;
import com.gallero.mycoupons.page.activity.CouponsListActivity;
import com.gallero.mycoupons.page.activity.OrderActivity;
import com.gallero.mycoupons.page.activity.OrderDetailActivity2;
import com.gallero.mycoupons.page.activity.OrderIdCodeActivity;
import com.gallero.mycoupons.page.activity.PayActivity;
import com.gallero.mycoupons.page.activity.ShopCartActivity;
import com.gallero.mycoupons.page.activity.TransferActivity;
import com.gallero.mycoupons.page.activity.WaitPayOrderActivity;
import com.gallero.mycoupons.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying, the order lists and detail, and what a bought coupon can do: show its store code, be consumed, be
 * transferred. The buyer's seed orders hold cards 1 (x2) and 4, card 2, and the expired card 3.
 */
public class OrderTest extends CartTestBase {

    /**
     * The PaidAlipay shadow replaces the payment SDK's behaviour, and instrumenting the SDK's
     * package is what lets a shadow apply to its classes.
     */
    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void alipayFromCartPaysAndTheProviderNotificationMakesTheOrderPaid() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // Two of card 4 are added through the API. The 70.00 on the pay screen below shows that
        // card 4 costs 35.00 each.
        call("shopCart/add", token(), "cardId=4&number=2");
        click(main, R.id.ll_shopcart);
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_shopcart);
        row(list, 0).findViewById(R.id.iv_choose).performClick();
        click(cart, R.id.btn_account);
        PayActivity pay = next(PayActivity.class);
        assertEquals("￥70.00", text(pay, R.id.tv_money));

        // Permissions are granted up front, so Alipay goes straight to paying; the next test shows
        // the request that is made otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        click(pay, R.id.rl_alipay);
        click(pay, R.id.btn_confirm);
        await(() -> popupTitle().equals("支付成功"));
        await(() -> list.getAdapter().getItemCount() == 0);   // paid rows leave the cart

        // The success popup does not make the order paid: the server still lists it as waiting for
        // the 70.00.
        JsonArray unpaid = call("order/payWait", token(), "").getAsJsonArray("list");
        assertEquals(1, unpaid.size());
        assertEquals(70.0, unpaid.get(0).getAsJsonObject().get("money").getAsDouble(), 0);
        // The provider's notification, posted without a token, is what moves the order out of the
        // unpaid list.
        call("pay/notify", null, "orderNumber=" + orderNumber(unpaid) + "&payType=2");
        assertEquals(0, call("order/payWait", token(), "").getAsJsonArray("list").size());
        assertEquals(7, call("userCard/list", token(), "status=1").getAsJsonArray("list").size());
        // Leaving the success popup closes the pay screen.
        popup().findViewById(R.id.btn_back).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unpaidOrNotInstalledProvidersShowTheFailure() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // One of card 5 makes an unpaid 99.00 order, as allOrdersTabsSplitOrdersByState shows.
        reserve("{\"5\":\"1\"}");
        click(main, R.id.ll_wait_pay);
        WaitPayOrderActivity waitPay = next(WaitPayOrderActivity.class);
        row(waitPay.findViewById(R.id.rv_order), 0).findViewById(R.id.btn_pay).performClick();
        PayActivity pay = next(PayActivity.class);

        click(pay, R.id.rl_wechat);
        click(pay, R.id.btn_confirm);
        // Without the WeChat package, the confirm only shows the not-installed message.
        awaitToast(pay.getString(R.string.text_tip_wechat_no_install));

        installWechat();
        click(pay, R.id.btn_confirm);
        // The answer screen opens without a payment result, and the app reports this as a failure
        // popup.
        wechatAnswers(false);
        await(() -> popupTitle().equals("支付失败"));

        // This popup is kept so the later wait can tell a new failure popup from it; otherwise it
        // would satisfy the title check straight away.
        PopupWindow wechatFailed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay, R.id.rl_alipay);
        click(pay, R.id.btn_confirm);
        // Alipay asks for permissions first, under request code 1000, and the test answers that
        // request itself, denying both.
        ShadowActivity.PermissionsRequest asked = shadowOf(pay).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        pay.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("获取支付宝支付相关权限失败", toast());
        // the user allows what was asked, then confirms again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        click(pay, R.id.btn_confirm);
        // Waits for a different popup with the failure title, the one from the Alipay attempt.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != wechatFailed
                && popupTitle().equals("支付失败"));
        // Neither failed attempt paid the order.
        assertEquals(1, call("order/payWait", token(), "").getAsJsonArray("list").size());
    }

    @Test
    public void allOrdersTabsSplitOrdersByState() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        reserve("{\"5\":\"1\"}");
        click(main, R.id.rl_all_order);
        AllOrderActivity orders = next(AllOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);

        // On the all tab the order just reserved comes first, above the three seed orders.
        RecyclerView all = tab(pager, 0).findViewById(R.id.rv_order);
        assertEquals("待付款", text(row(all, 0), R.id.tv_order_status));
        assertEquals("99.00", text(row(all, 0), R.id.tv_price));
        assertEquals("已过期", text(row(all, 1), R.id.tv_order_status));
        assertEquals("交易完成", text(row(all, 3), R.id.tv_order_status));
        assertEquals("共3件商品", text(row(all, 3), R.id.tv_number));
        assertEquals(4, all.getAdapter().getItemCount());

        pager.setCurrentItem(1);
        // The bought tab lists coupons rather than orders. Seed cards 1 twice, 4, 2 and 3 make
        // five rows.
        RecyclerView bought = tab(pager, 1).findViewById(R.id.rv_order);
        assertEquals("招牌烤鱼8折券", text(row(bought, 0), R.id.tv_name));
        // Waiting for the fifth row makes sure the list has fully loaded before it is counted.
        row(bought, 4);
        assertEquals(5, bought.getAdapter().getItemCount());
        pager.setCurrentItem(2);
        // The consumed tab is empty, so its blank-state text is awaited.
        await(() -> text(tab(pager, 2), R.id.tv_blank_reason).equals("当前无订单"));
        pager.setCurrentItem(3);
        RecyclerView waitPay = tab(pager, 3).findViewById(R.id.rv_order);
        assertEquals("KTV欢唱3小时券", text(row(waitPay, 0), R.id.tv_name));
        assertEquals(1, waitPay.getAdapter().getItemCount());
    }

    @Test
    public void allOrdersLoadTheNextPageAtTheEndUntilTheLastPage() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        for (int i = 0; i < 8; i++) reserve("{\"5\":\"1\"}");   // 11 orders with the seed's 3
        click(main, R.id.rl_all_order);
        RecyclerView all = tab(next(AllOrderActivity.class).findViewById(R.id.view_pager), 0).findViewById(R.id.rv_order);
        // The first page holds ten orders, and scrolling to the end fetches the eleventh as page
        // two.
        await(() -> all.getAdapter().getItemCount() == 10);
        all.scrollBy(0, 100000);
        await(() -> all.getAdapter().getItemCount() == 11);
        all.scrollBy(0, 100000);
        // Scrolling past the last page must not add rows. settle gives any request it started time
        // to answer before the count is checked.
        settle();
        assertEquals(11, all.getAdapter().getItemCount());
    }

    @Test
    public void unpaidOrderIsPaidByWechatAndLeavesTheUnpaidList() throws Exception {
        installWechat();
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        reserve("{\"5\":\"1\"}");
        click(main, R.id.ll_wait_pay);
        WaitPayOrderActivity waitPay = next(WaitPayOrderActivity.class);
        RecyclerView list = waitPay.findViewById(R.id.rv_order);
        assertEquals("待付款", text(row(list, 0), R.id.tv_order_status));
        row(list, 0).findViewById(R.id.btn_pay).performClick();
        PayActivity pay = next(PayActivity.class);
        assertEquals("￥99.00", text(pay, R.id.tv_money));

        click(pay, R.id.rl_wechat);
        click(pay, R.id.btn_confirm);
        // An agreeing answer finishes the pay screen and empties the unpaid screen's list at once,
        // although the server keeps listing the order until it is notified.
        wechatAnswers(true);
        await(pay::isFinishing);
        assertEquals(0, list.getAdapter().getItemCount());

        JsonArray unpaid = call("order/payWait", token(), "").getAsJsonArray("list");
        call("pay/notify", null, "orderNumber=" + orderNumber(unpaid) + "&payType=1");
        assertEquals(0, call("order/payWait", token(), "").getAsJsonArray("list").size());
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        reserve("{\"5\":\"1\"}");
        click(main, R.id.ll_wait_pay);
        WaitPayOrderActivity waitPay = next(WaitPayOrderActivity.class);
        RecyclerView list = waitPay.findViewById(R.id.rv_order);
        row(list, 0).findViewById(R.id.btn_cancel).performClick();
        // Cancelling goes through a confirmation dialog, whose title is read from its own
        // dialog-title view.
        assertEquals("确定取消该订单?", popupTitleOf(R.id.tv_dialog_title));
        popupClick(R.id.btn_positive);
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("当前无订单", text(waitPay, R.id.tv_blank_reason));

        // and from the unpaid tab of all orders, whose first tab follows
        reserve("{\"6\":\"1\"}");
        click(main, R.id.rl_all_order);
        ViewPager pager = next(AllOrderActivity.class).findViewById(R.id.view_pager);
        RecyclerView all = tab(pager, 0).findViewById(R.id.rv_order);
        assertEquals("待付款", text(row(all, 0), R.id.tv_order_status));
        // The order cancelled above stays in the all tab, marked closed, under the new one.
        assertEquals("已关闭订单", text(row(all, 1), R.id.tv_order_status));
        pager.setCurrentItem(3);
        RecyclerView unpaidTab = tab(pager, 3).findViewById(R.id.rv_order);
        row(unpaidTab, 0).findViewById(R.id.btn_cancel).performClick();
        popupClick(R.id.btn_positive);
        await(() -> unpaidTab.getAdapter().getItemCount() == 0);
        assertEquals("已关闭订单", text(row(all, 0), R.id.tv_order_status));
        assertEquals(0, call("order/payWait", token(), "").getAsJsonArray("list").size());
    }

    @Test
    public void cancellingFromAllOrdersMarksTheRowClosed() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        reserve("{\"5\":\"1\"}");
        click(main, R.id.rl_all_order);
        RecyclerView all = tab(next(AllOrderActivity.class).findViewById(R.id.view_pager), 0).findViewById(R.id.rv_order);
        row(all, 0).findViewById(R.id.btn_cancel).performClick();
        popupClick(R.id.btn_positive);
        // Here the row stays in the list and its status changes to closed.
        await(() -> "已关闭订单".equals(text(row(all, 0), R.id.tv_order_status)));
        assertEquals(0, call("order/payWait", token(), "").getAsJsonArray("list").size());
    }

    @Test
    public void orderDetailShowsAnUnpaidOrderAndPaysIt() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // This orders two of card 1 and one of card 4. With card 4 at 35.00, the 115.00 total
        // below means card 1 costs 40.00, and the count is three coupons in two lines.
        reserve("{\"1\":\"2\",\"4\":\"1\"}");
        click(main, R.id.ll_wait_pay);
        WaitPayOrderActivity waitPay = next(WaitPayOrderActivity.class);
        row(waitPay.findViewById(R.id.rv_order), 0).performClick();
        OrderDetailActivity2 detail = next(OrderDetailActivity2.class);
        assertEquals("订单状态： 等待付款", text(detail, R.id.tv_order_status));
        assertEquals("用户昵称： 小明", text(detail, R.id.tv_nickname));
        assertEquals("订单总额： 115.00", text(detail, R.id.tv_money));
        assertEquals("订单数量： 3件", text(detail, R.id.tv_number));
        ViewGroup coupons = detail.findViewById(R.id.ll_coupons);
        assertEquals(2, coupons.getChildCount());
        assertEquals("数量：2", text(coupons.getChildAt(0), R.id.tv_number));

        click(detail, R.id.btn_pay);
        // Paying from the detail carries the same total to the pay screen.
        assertEquals("￥115.00", text(next(PayActivity.class), R.id.tv_money));
    }

    @Test
    public void purchasedAndConsumedListsShowMyCoupons() {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.ll_purchased);
        OrderActivity bought = next(OrderActivity.class);
        assertEquals("已购买", text(bought, R.id.tv_title));
        RecyclerView list = bought.findViewById(R.id.rv_order);
        assertEquals("招牌烤鱼8折券", text(row(list, 0), R.id.tv_name));
        // Row 0 is the expired seed coupon, whose transfer button reads as expired instead of
        // offering a transfer.
        assertEquals("过期", text(row(list, 0), R.id.btn_transfer));
        assertEquals("转让", text(row(list, 1), R.id.btn_transfer));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rl_action).getVisibility());
        assertEquals(5, list.getAdapter().getItemCount());

        click(main, R.id.ll_consumed);
        OrderActivity consumed = next(OrderActivity.class);
        assertEquals("已消费", text(consumed, R.id.tv_title));
        await(() -> text(consumed, R.id.tv_blank_reason).equals("当前无订单"));
    }

    @Test
    public void storeCodeConsumesTheCouponAndItLeavesTheUsableList() {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.ll_purchased);
        OrderActivity bought = next(OrderActivity.class);
        RecyclerView list = bought.findViewById(R.id.rv_order);
        // Row 1 is used because row 0 is expired. Its name is kept so it can be found on the
        // consumed screen.
        String name = text(row(list, 1), R.id.tv_name);
        row(list, 1).findViewById(R.id.btn_action).performClick();
        OrderIdCodeActivity code = next(OrderIdCodeActivity.class);
        // The store code loads after the screen opens and must be twelve digits.
        await(() -> text(code, R.id.tv_code).matches("\\d{12}"));

        click(code, R.id.btn_ok);
        assertEquals("确定消费该优惠券?", popupTitleOf(R.id.tv_dialog_title));
        popupClick(R.id.btn_positive);
        awaitToast("消费成功");
        // The purchased list still open behind drops the consumed coupon, going from five rows to
        // four.
        assertEquals(4, list.getAdapter().getItemCount());
        click(code, R.id.btn_ok);
        // A second consume of the same code is refused.
        assertEquals("已消费过", toast());

        click(main, R.id.ll_consumed);
        RecyclerView consumed = next(OrderActivity.class).findViewById(R.id.rv_order);
        assertEquals(name, text(row(consumed, 0), R.id.tv_name));
        assertEquals("已消费", text(row(consumed, 0), R.id.tv_order_status));
    }

    @Test
    public void openTransferShowsOnOtherUsersHome() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.ll_purchased);
        OrderActivity bought = next(OrderActivity.class);
        RecyclerView list = bought.findViewById(R.id.rv_order);
        String name = text(row(list, 1), R.id.tv_name);
        row(list, 1).findViewById(R.id.btn_transfer).performClick();
        TransferActivity transfer = next(TransferActivity.class);
        await(() -> text(transfer, R.id.tv_coupon_name).equals(name));

        // Only a price is given, with no nickname or phone, so the transfer is open to anyone.
        type(transfer, R.id.et_price, "50");
        click(transfer, R.id.btn_transfer);
        awaitToast("卡券转让成功");
        // The row in the purchased list now shows the coupon as being transferred.
        assertEquals("转让中", text(row(list, 1), R.id.btn_transfer));
        // Half a second of main-looper time lets the transfer screen close after its success
        // toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(transfer.isFinishing());

        // Another user, here the seller, sees the open transfer at the top of the home transfer
        // list at the asked price.
        login(SELLER, PASSWORD);
        View home = row(launch().findViewById(R.id.rv_transfer_coupons), 0);
        assertEquals(name, text(home, R.id.tv_name));
        assertEquals("￥50.00", text(home, R.id.tv_price));
    }

    @Test
    public void namedTransferNeedsNameAndPhoneAndGoesOnlyToThatPerson() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.ll_purchased);
        RecyclerView list = next(OrderActivity.class).findViewById(R.id.rv_order);
        String name = text(row(list, 1), R.id.tv_name);
        row(list, 1).findViewById(R.id.btn_transfer).performClick();
        TransferActivity transfer = next(TransferActivity.class);

        // Validation runs in a fixed order: price first, then a phone once a nickname is given,
        // then the phone's format.
        click(transfer, R.id.btn_transfer);
        assertEquals("请输入转让金额", toast());
        type(transfer, R.id.et_price, "50");
        type(transfer, R.id.et_nickname, "海滨");
        click(transfer, R.id.btn_transfer);
        assertEquals("请输入转让对象电话", toast());
        type(transfer, R.id.et_phone, "1380000");
        click(transfer, R.id.btn_transfer);
        assertEquals("手机号码格式不正确", toast());
        type(transfer, R.id.et_phone, SELLER);
        click(transfer, R.id.btn_transfer);
        awaitToast("卡券转让成功");

        // A third account must not see a transfer named for someone else.
        login("13800000003", PASSWORD);
        MainActivity other = launch();
        // Waiting for the coupon list shows the home screen has loaded. settle then gives the
        // transfer list time to answer before its empty count is trusted.
        row(other.findViewById(R.id.rv_coupons), 0);
        settle();
        assertEquals(0, ((RecyclerView) other.findViewById(R.id.rv_transfer_coupons)).getAdapter().getItemCount());
        login(SELLER, PASSWORD);
        assertEquals(name, text(row(launch().findViewById(R.id.rv_transfer_coupons), 0), R.id.tv_name));
    }

    @Test
    public void transferableListShowsUsableCoupons() {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.rl_to_coupons);
        CouponsListActivity coupons = next(CouponsListActivity.class);
        assertEquals("优惠券列表", text(coupons, R.id.tv_title));
        RecyclerView list = coupons.findViewById(R.id.rv_order);
        assertEquals("下午茶双人套餐券", text(row(list, 0), R.id.tv_name));
        assertEquals("类型美食", text(row(list, 0), R.id.tv_type));
        assertEquals("68.0", text(row(list, 0), R.id.tv_price));
        // There are four rows, one fewer than the purchased list, which also shows the expired
        // coupon.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** The buyer orders these {cardId: number} as the pay screen does, leaving the order unpaid. */
    private void reserve(String items) throws IOException {
        // The JSON map is URL-encoded so its braces, quotes and colons survive as one form field.
        call("order/reserve", token(), "data=" + URLEncoder.encode(items, StandardCharsets.UTF_8));
    }

    private String orderNumber(JsonArray orders) {
        // Takes the first order only; callers use it when the unpaid list holds a single order.
        return orders.get(0).getAsJsonObject().get("orderNumber").getAsString();
    }

    /** Makes WeChat look installed, as its package would. */
    private void installWechat() {
        // A package name alone is enough for the app's installed check, as the failure test shows.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Opens WeChat's answer once the app has sent its payment request, as WeChat would. */
    private void wechatAnswers(boolean paid) {
        // peekNextStartedActivity looks at the intent without taking it, so next() or wechatAgrees
        // can still open the screen once the payment request has gone out.
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(WXPayEntryActivity.class.getName());
        });
        // Agreeing delivers a successful answer through wechatAgrees. Otherwise the answer screen
        // is only opened, and the app treats that as a failure.
        if (paid) wechatAgrees(WXPayEntryActivity.class, null);
        else next(WXPayEntryActivity.class);
    }

    private String popupTitle() {
        return popupTitleOf(R.id.tv_title);
    }

    private String popupTitleOf(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns an empty string when no popup is showing, so await conditions can call equals on
        // the result without a null check.
        return popup == null || !popup.isShowing() ? "" : text(popup.getContentView(), id);
    }

    /** The view of one tab's fragment. */
    private View tab(ViewPager pager, int position) {
        FragmentAdapter<?> tabs = (FragmentAdapter<?>) pager.getAdapter();
        // Waits until the tab's fragment has created its view, since a tab not yet shown may still
        // lack one.
        await(() -> tabs.getItem(position).getView() != null);
        return tabs.getItem(position).getView();
    }

    /** Lets the app's outstanding calls answer. */
    private void settle() {
        // Waits half a second of real time. It is used where a count must stay unchanged, so there
        // is no change to wait for.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }
}
