/*
 * Drives the seller's screens against the test BackendServer. Each test reaches a screen through
 * the seller centre's buttons and popups, or opens it directly, then waits for its list to fill
 * and checks rows, toasts and detail screens. Some tests first change server state over the HTTP
 * API, by consuming a buyer's coupon or deleting a card, so the seller side has something new to
 * show. The helpers at the end find tabs and lists, read the withdrawal balance, and fill the
 * withdrawal form with a captcha read back from the server.
 */
package com.gallero.mycoupons;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gallero.mycoupons.page.activity.seller.ActionDetailActivity;
import com.gallero.mycoupons.page.activity.seller.ActionLogActivity;
import com.gallero.mycoupons.page.activity.seller.AllOrderManageFilterActivity;
import com.gallero.mycoupons.page.activity.seller.ConsumeOrderManageFilterActivity;
import com.gallero.mycoupons.page.activity.seller.FundBillActivity;
import com.gallero.mycoupons.page.activity.seller.FundBillFilterActivity;
import com.gallero.mycoupons.page.activity.seller.FundWithdrawActivity;
import com.gallero.mycoupons.page.activity.seller.FundWithdrawDetailActivity;
import com.gallero.mycoupons.page.activity.seller.FundWithdrawFilterActivity;
import com.gallero.mycoupons.page.activity.seller.FundWithdrawHistoryActivity;
import com.gallero.mycoupons.page.activity.seller.OrderManageActivity;
import com.gallero.mycoupons.page.activity.seller.SellerAllOrderDetailActivity;
import com.gallero.mycoupons.page.activity.seller.SellerBillDetailActivity;
import com.gallero.mycoupons.page.activity.seller.SellerMainActivity;
import com.gallero.mycoupons.page.activity.seller.SellerOrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.time.LocalDate;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The seller side: orders, withdrawals, bills and the operation log. */
public class FundTest extends SellerTestBase {

    @Test
    public void purchaseAndConsumeOrdersShowInTheirTabs() throws Exception {
        // Consuming turns one of the buyer's seed purchases into a consume order, which the
        // consumed tab then lists.
        consumeAsBuyer("下午茶双人套餐券");
        OrderManageActivity orders = orders();
        RecyclerView bought = rows(tab(orders, 0), R.id.rv_order);
        // The bought tab still holds three orders after the consume, so a consumed coupon stays
        // listed as a purchase.
        assertEquals(3, bought.getAdapter().getItemCount());
        assertEquals(BUYER, text(bought.getChildAt(0), R.id.tv_user_phone));
        RecyclerView consumed = rows(tab(orders, 1), R.id.rv_order);
        assertEquals(1, consumed.getAdapter().getItemCount());
        assertEquals("下午茶双人套餐券", text(consumed.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void filteringSellerOrders() throws Exception {
        consumeAsBuyer("下午茶双人套餐券");
        OrderManageActivity orders = orders();
        View bought = tab(orders, 0);
        // Order numbers are shown with spaces inside, so the spaces are stripped before typing and
        // comparing. Taking the second row means the search must really narrow the list, not just
        // return its first row.
        String number = text(rows(bought, R.id.rv_order).getChildAt(1), R.id.tv_order_no).replace(" ", "");
        bought.findViewById(R.id.rl_filter).performClick();
        // A search with every popup field empty is refused with a toast, and the same popup is
        // then filled in.
        popupClick(R.id.btn_search);
        assertEquals("请输入筛选条件", toast());
        type(popup(), R.id.et_order_no, number);
        popupClick(R.id.btn_search);
        // A matching search opens a separate result screen rather than filtering the tab in place.
        RecyclerView found = rows(next(AllOrderManageFilterActivity.class), R.id.rv_order);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(number, text(found.getChildAt(0), R.id.tv_order_no).replace(" ", ""));

        tab(orders, 1).findViewById(R.id.rl_filter).performClick();
        type(popup(), R.id.et_coupon_name, "烤鱼");
        popupClick(R.id.btn_search);
        ConsumeOrderManageFilterActivity none = next(ConsumeOrderManageFilterActivity.class);
        // An empty result has no rows for rows() to wait on, so the test waits for the blank-state
        // text instead.
        await(() -> text(none, R.id.tv_blank_reason).equals("无相关订单"));
    }

    @Test
    public void purchaseOrderDetail() throws Exception {
        // No setup is needed here, because the seed purchase orders are enough for the bought tab.
        RecyclerView bought = rows(tab(orders(), 0), R.id.rv_order);
        String number = text(bought.getChildAt(0), R.id.tv_order_no).replace(" ", "");
        bought.getChildAt(0).performClick();
        SellerAllOrderDetailActivity detail = next(SellerAllOrderDetailActivity.class);
        assertEquals(number, text(detail, R.id.tv_order_number));
        assertEquals("微信", text(detail, R.id.tv_pay_way));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_coupons)).getChildCount());
    }

    @Test
    public void consumeOrderDetail() throws Exception {
        consumeAsBuyer("海鲜自助餐50元代金券");
        RecyclerView consumed = rows(tab(orders(), 1), R.id.rv_order);
        consumed.getChildAt(0).performClick();
        SellerOrderDetailActivity detail = next(SellerOrderDetailActivity.class);
        assertEquals("海鲜自助餐50元代金券", text(detail, R.id.tv_goods_name));
        // The detail shows the phone with spaces, so they are stripped before comparing.
        assertEquals(BUYER, text(detail, R.id.tv_user_phone).replace(" ", ""));
    }

    @Test
    public void withdrawingLowersTheBalance() throws Exception {
        SellerMainActivity centre = sellerCentre();
        // Here the withdraw screen is reached through the fund popup; the other withdrawal tests
        // open it directly.
        click(centre, R.id.btn_fund);
        popupClick(R.id.btn_fund_withdraw);
        FundWithdrawActivity withdraw = next(FundWithdrawActivity.class);
        double balance = balance(withdraw);
        // fill requests a code through the form's button and types it, and the loop below may
        // supersede that code.
        fill(withdraw, "10", true);
        // A code that begins with 0 is sent as typed.
        while (!BackendServer.lastCaptcha(SELLER).startsWith("0")) {
            // Each request through the API makes the server issue a new code for the seller's
            // phone, which lastCaptcha then returns.
            post("common/sendCaptcha", Hawk.get("access_token"), "phone=" + SELLER + "&type=3");
        }
        // The form still holds the older code, so the latest one is typed over it before
        // submitting.
        type(withdraw, R.id.et_smscode, BackendServer.lastCaptcha(SELLER));
        click(withdraw, R.id.btn_withdraw);
        awaitToast("提现成功");
        // A freshly opened withdraw screen loads the balance again, so this checks the stored
        // balance rather than the old screen's label. The 0.001 delta absorbs double rounding.
        assertEquals(balance - 10, balance(open(FundWithdrawActivity.class, null)), 0.001);
    }

    @Test
    public void withdrawalRefusesWrongCaptchaAndMoreThanBalance() {
        sellerCentre();
        FundWithdrawActivity withdraw = open(FundWithdrawActivity.class, null);
        double balance = balance(withdraw);
        // A wrong code must be refused even though the amount is within the balance.
        fill(withdraw, "10", false);
        click(withdraw, R.id.btn_withdraw);
        awaitToast("验证码错误");
        // Flooring the balance and adding one always exceeds it: both 250.75 and 250 give 251. The
        // right code is used this time, so only the balance check can refuse.
        fill(withdraw, String.valueOf((int) balance + 1), true);
        click(withdraw, R.id.btn_withdraw);
        awaitToast("余额不足");
        // Neither refused attempt may have moved money.
        assertEquals(balance, balance(open(FundWithdrawActivity.class, null)), 0.001);
    }

    @Test
    public void withdrawalHistoryFilteredByDateOpensDetail() {
        SellerMainActivity centre = sellerCentre();
        FundWithdrawActivity withdraw = open(FundWithdrawActivity.class, null);
        // The history is expected to hold this withdrawal as its only entry.
        fill(withdraw, "12.5", true);
        click(withdraw, R.id.btn_withdraw);
        awaitToast("提现成功");
        click(centre, R.id.btn_fund);
        popupClick(R.id.btn_withdraw_history);
        FundWithdrawHistoryActivity history = next(FundWithdrawHistoryActivity.class);
        assertEquals(1, rows(history, R.id.rv_withdraw_history).getAdapter().getItemCount());
        click(history, R.id.rl_filter);
        LocalDate today = LocalDate.now();
        // getMonthValue counts January as 1, and the minus one gives the 0-based month that
        // Android date pickers use, so a March date is passed as 2.
        date(popup(), R.id.tv_start_time, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        popupClick(R.id.btn_search);
        // A start date alone is refused, so both ends are needed before the search runs.
        assertEquals("请输入筛选条件", toast());
        date(popup(), R.id.tv_end_time, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        popupClick(R.id.btn_search);
        RecyclerView found = rows(next(FundWithdrawFilterActivity.class), R.id.rv_withdraw_history);
        // Setting both ends to today still finds today's withdrawal, so the range includes its end
        // dates.
        assertEquals(1, found.getAdapter().getItemCount());
        found.getChildAt(0).performClick();
        FundWithdrawDetailActivity detail = next(FundWithdrawDetailActivity.class);
        assertEquals("12.5", text(detail, R.id.tv_money));
        assertEquals(SELLER, text(detail, R.id.tv_phone));
    }

    @Test
    public void billsFilteredByCouponNameOpenDetail() {
        SellerMainActivity centre = sellerCentre();
        click(centre, R.id.btn_fund);
        popupClick(R.id.btn_fund_bill);
        FundBillActivity bills = next(FundBillActivity.class);
        // There are three seed bills, and the coupon-name filter below matches one of them.
        assertEquals(3, rows(bills, R.id.rv_fund_bill).getAdapter().getItemCount());
        click(bills, R.id.rl_filter);
        // The filter matches a fragment of a name: this search word finds the full coupon name
        // checked below.
        type(popup(), R.id.et_coupon_name, "烤鱼");
        popupClick(R.id.btn_search);
        RecyclerView found = rows(next(FundBillFilterActivity.class), R.id.rv_fund_bill);
        assertEquals(1, found.getAdapter().getItemCount());
        String number = text(found.getChildAt(0), R.id.tv_number).replace(" ", "");
        found.getChildAt(0).performClick();
        // text() is given the detail screen's decor view, the same View form it takes for list
        // rows.
        View detail = next(SellerBillDetailActivity.class).getWindow().getDecorView();
        assertEquals(number, text(detail, R.id.tv_order_number));
        assertEquals("招牌烤鱼8折券", text(detail, R.id.tv_name));
    }

    @Test
    public void operationLogListsActionsWithDetail() throws Exception {
        // Deleting card 3 as the seller through the API creates the entry the log screen must
        // list. The count of one shows the log held nothing before.
        post("sellerCard/del", token(SELLER), "id=3");
        SellerMainActivity centre = sellerCentre();
        click(centre, R.id.btn_log);
        popupClick(R.id.btn_action_log);
        RecyclerView logs = rows(next(ActionLogActivity.class), R.id.rv_action_log);
        assertEquals(1, logs.getAdapter().getItemCount());
        assertEquals("海滨美食坊", text(logs.getChildAt(0), R.id.tv_operator));
        logs.getChildAt(0).performClick();
        assertEquals("删除卡券 招牌烤鱼8折券", text(next(ActionDetailActivity.class), R.id.tv_action_content));
    }

    // region helpers

    private OrderManageActivity orders() {
        // Order management is reached through the manage button's popup, the path a seller takes
        // in the app.
        SellerMainActivity centre = sellerCentre();
        click(centre, R.id.btn_manage);
        popupClick(R.id.btn_order_manage);
        return next(OrderManageActivity.class);
    }

    private View tab(OrderManageActivity orders, int position) {
        // Tabs are taken by their index in the fragment manager's list, and these tests rely on
        // that matching tab order: 0 is bought, 1 is consumed. The fragment must already have
        // created its view.
        Fragment fragment = orders.getSupportFragmentManager().getFragments().get(position);
        return fragment.getView();
    }

    /**
     * Returns the list only once it has rows, so it cannot serve a list that is expected to stay
     * empty. Those cases wait on the blank-state text instead.
     */
    private RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laying the list out creates its child views; without them getChildAt would find no rows.
        layout(list);
        return list;
    }

    private double balance(FundWithdrawActivity withdraw) {
        // The balance arrives from the server after the screen opens, so parsing waits until the
        // label is non-empty. The label must then hold a plain number, or parseDouble throws.
        await(() -> !text(withdraw, R.id.tv_all_money).isEmpty());
        return Double.parseDouble(text(withdraw, R.id.tv_all_money));
    }

    /** Fills the withdrawal form, with the SMS code the server sent, or a wrong one. */
    private void fill(FundWithdrawActivity withdraw, String amount, boolean rightCaptcha) {
        // The amount, account and phone are typed first, and then a code is requested through the
        // screen's own button.
        type(withdraw, R.id.et_withdraw_money, amount);
        type(withdraw, R.id.et_pay_account, "6222020200112233445");
        type(withdraw, R.id.et_phone, SELLER);
        click(withdraw, R.id.btn_get_captcha);
        // The code is read only after the send succeeds, so lastCaptcha holds the code just
        // issued.
        awaitToast("验证码发送成功");
        String code = BackendServer.lastCaptcha(SELLER);
        // The wrong code is the right one plus one, wrapped below a million: 123456 becomes 123457
        // and 999999 becomes 0. Either way it differs from the code sent.
        type(withdraw, R.id.et_smscode, rightCaptcha ? code : String.valueOf((Integer.parseInt(code) + 1) % 1000000));
    }

    /** The buyer consumes its seed coupon of this name at the seller's, as the buyer's app does. */
    private void consumeAsBuyer(String name) throws Exception {
        // This works through the HTTP API with the buyer's token, not through the app's screens.
        String token = token(BUYER);
        // Goes through the buyer's cards listed with status 1 and stops at the first whose card
        // name matches exactly.
        for (JsonElement e : post("userCard/list", token, "status=1").getAsJsonArray("list")) {
            JsonObject card = e.getAsJsonObject();
            if (name.equals(card.getAsJsonObject("card").get("name").getAsString())) {
                String id = card.get("id").getAsString();
                // Consuming needs the card's id code rather than its id, so that code is fetched
                // first, and the consume call must report success.
                String code = post("userCard/getIdCode", token, "id=" + id).getAsJsonObject("data").get("idCode").getAsString();
                assertTrue(post("userCard/consume", token, "idCode=" + code).get("success").getAsBoolean());
                return;
            }
        }
        // If no card matches, the test fails and names the coupon it wanted.
        throw new AssertionError("no " + name);
    }

    // endregion
}
