/*
 * Exercises coupon detail and the lists leading to it: Home's coupon and transfer lists,
 * favourites and browsing history under the Mine tab, and a seller's page. Screens are checked
 * through texts, icons and popups, and the server's collect, browse record and card lists are read
 * back with call(). token() logs in directly and so ends any session the app holds, which is why
 * tests fetch tokens before login() or read the app's token from Hawk afterwards.
 */
package com.gallero.mycoupons;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.BuyCouponsActivity;
import com.gallero.mycoupons.page.activity.CollectCouponsActivity;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.activity.FootmarkActivity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.gallero.mycoupons.page.activity.PayActivity;
import com.gallero.mycoupons.page.activity.TransferCouponDetailActivity;
import com.gallero.mycoupons.page.activity.seller.SellerDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupon detail, collecting, buying, favourites, browsing history, transferred coupons and the seller page, each
 * from the launcher against the backend stand-in.
 */
public class CouponTest extends AppTest {

    /**
     * Pager page indexes passed to setCurrentItem and tab(): Home is 0, Mine is 2.
     */
    private static final int HOME = 0, MINE = 2;

    @Test
    public void couponDetailShowsPriceAndValidity() {
        CouponDetailActivity detail = homeCoupon(launch(), 0);
        assertEquals("精品酒店住宿券", text(detail, R.id.tv_goods_name));
        assertEquals("￥258.00", text(detail, R.id.tv_goods_price));
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling runs the page change so the validity fragment has a view before getView is read.
        shadowOf(Looper.getMainLooper()).idle();
        View validity = ((FragmentAdapter<?>) ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView();
        assertEquals("2026-01-01 至 2036-12-31", text(validity, R.id.tv_content).trim());
        // A coupon within its dates keeps the normal bottom bar; compare
        // expiredCouponShowsExpiredBar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void collectedCouponShowsInFavouritesUntilUncollected() {
        login(BUYER, PASSWORD);
        MainActivity main = launch();
        CouponDetailActivity detail = homeCoupon(main, 0);
        ImageView star = detail.findViewById(R.id.iv_collect);
        // A click before the listener is set would do nothing, so the test waits for it.
        await(star::hasOnClickListeners);
        star.performClick();
        // icon() compares the drawable by the resource id it was created from.
        await(() -> icon(star) == R.mipmap.icon_collected);

        CollectCouponsActivity favourites = favourites(main);
        assertEquals("精品酒店住宿券", text(row(favourites.findViewById(R.id.rv_collect), 0), R.id.tv_name));

        // Uncollecting asks for confirmation, while collecting did not.
        star.performClick();
        confirm("确定取消收藏该优惠券?");
        await(() -> icon(star) == R.mipmap.icon_un_collect);
        // token(BUYER) logs in again here, so it comes only after every app step is done.
        assertEquals(0, call(token(BUYER), "collect/list", "pageNumber=1&pageSize=10").getAsJsonObject("page").get("total").getAsInt());
    }

    @Test
    public void buyNowWithQuantityGoesToPayment() {
        login(BUYER, PASSWORD);
        CouponDetailActivity detail = homeCoupon(launch(), 0);
        click(detail, R.id.btn_buy);
        BuyCouponsActivity buy = next(BuyCouponsActivity.class);
        // One tap on plus raises the default quantity of 1 to 2.
        click(buy, R.id.tv_plus);
        assertEquals("2", text(buy, R.id.tv_buy_number));
        click(buy, R.id.btn_commit);
        PayActivity pay = next(PayActivity.class);
        // The extra maps coupon id 8 to quantity 2, both as JSON strings; the amount is 258 × 2 =
        // 516.
        assertEquals("{\"8\":\"2\"}", pay.getIntent().getStringExtra("intent_orderid_number_json"));
        assertEquals(20, pay.getIntent().getIntExtra("intent_order_pay_status", 0));
        assertEquals("￥516.00", text(pay, R.id.tv_money));
        assertTrue(buy.isFinishing());
    }

    @Test
    public void favouriteRemovedByLongPress() {
        // The favourite is seeded through a direct login before login(), so the app's session is
        // the one that stays.
        call(token(BUYER), "collect/update", "cardId=4");
        login(BUYER, PASSWORD);
        CollectCouponsActivity favourites = favourites(launch());
        View row = row(favourites.findViewById(R.id.rv_collect), 0);
        assertEquals("电影票通兑券", text(row, R.id.tv_name));
        row.performLongClick();
        confirm("取消收藏该优惠券?");
        await(() -> favourites.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
        assertEquals("当前无收藏记录", text(favourites, R.id.tv_blank_reason));
        assertEquals(0, call(token(BUYER), "collect/list", "").getAsJsonObject("page").get("total").getAsInt());
    }

    @Test
    public void browsingHistoryListsViewedCouponsDeletesOneAndClears() {
        login(BUYER, PASSWORD);
        MainActivity main = launch();
        homeCoupon(main, 0);
        homeCoupon(main, 1);
        String token = Hawk.get("access_token");
        // Browse records reach the server asynchronously, so the server is polled until both views
        // are counted.
        await(() -> call(token, "browseRecord/list", "").getAsJsonObject("page").get("total").getAsInt() == 2);

        mine(main).findViewById(R.id.rl_history).performClick();
        FootmarkActivity history = next(FootmarkActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_order);
        // Both rows are in place before the count is read.
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performLongClick();
        confirm("确认删除该浏览记录?");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, call(token, "browseRecord/list", "").getAsJsonObject("page").get("total").getAsInt());

        click(history, R.id.btn_empty_record);
        confirm("确认清空浏览记录？");
        await(() -> history.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, call(token, "browseRecord/list", "").getAsJsonObject("page").get("total").getAsInt());
    }

    @Test
    public void transferredCouponFromHomeShowsAndGoesToPayment() {
        String buyer = token(BUYER);
        // The buyer offers its first transferable card for 30; the seller, logged in through the
        // app, then sees it on Home.
        int userCard = call(buyer, "userCard/transferable", "").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        call(buyer, "userCard/transfer", "id=" + userCard + "&price=30");
        login(SELLER, PASSWORD);
        MainActivity main = launch();
        View row = row(tab(main, HOME).findViewById(R.id.rv_transfer_coupons), 0);
        assertEquals("个人券", text(row, R.id.tv_type));
        String name = text(row, R.id.tv_name);
        row.performClick();
        TransferCouponDetailActivity detail = next(TransferCouponDetailActivity.class);
        assertEquals(name, text(detail, R.id.tv_goods_name));
        assertEquals("￥30.00", text(detail, R.id.tv_goods_price));
        click(detail, R.id.btn_buy);
        PayActivity pay = next(PayActivity.class);
        // The status extra differs from the 20 of a normal purchase in
        // buyNowWithQuantityGoesToPayment.
        assertEquals(30, pay.getIntent().getIntExtra("intent_order_pay_status", 0));
        assertEquals("￥30.00", text(pay, R.id.tv_money));
    }

    @Test
    public void recommendedSellerPageListsItsCoupons() {
        MainActivity main = launch();
        View home = tab(main, HOME);
        // The recommend section shows only after its data arrives, so it is awaited before tapping
        // the hot seller.
        await(() -> home.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.rl_hot_seller).performClick();
        SellerDetailActivity seller = next(SellerDetailActivity.class);
        assertEquals("海滨美食坊", text(seller, R.id.tv_name));
        ((ViewPager) seller.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView coupons = seller.findViewById(R.id.rv_coupons);
        View first = row(coupons, 0);
        // Its expired coupon is not on sale.
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("下午茶双人套餐券", text(first, R.id.tv_name));
        first.performClick();
        assertEquals("下午茶双人套餐券", text(next(CouponDetailActivity.class), R.id.tv_goods_name));
    }

    // An expired coupon (reached through favourites) can be neither bought nor collected; its bar uncollects it.
    @Test
    public void expiredCouponShowsExpiredBar() {
        call(token(BUYER), "collect/update", "cardId=3");
        login(BUYER, PASSWORD);
        CollectCouponsActivity favourites = favourites(launch());
        row(favourites.findViewById(R.id.rv_collect), 0).performClick();
        CouponDetailActivity detail = next(CouponDetailActivity.class);
        assertEquals("招牌烤鱼8折券", text(detail, R.id.tv_goods_name));
        // For an expired coupon the normal bar and the star are hidden and the expired bar is
        // shown.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_expire).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_collect).getVisibility());
        click(detail, R.id.btn_cancel_collect);
        // The uncollect request is asynchronous, so collect/getByCard is polled until its status
        // turns false.
        await(() -> !call(Hawk.get("access_token"), "collect/getByCard", "cardId=3").get("status").getAsBoolean());
    }

    // Logged out, the detail screen neither collects nor buys: a toast, or the login screen.
    @Test
    public void detailLoggedOutAsksToLogIn() {
        CouponDetailActivity detail = homeCoupon(launch(), 0);
        click(detail, R.id.iv_collect);
        assertEquals("请先登陆", toast());
        click(detail, R.id.btn_buy);
        next(LoginActivity.class);
    }

    // Favourites come 10 a page: pulling up appends page 2, the last; pulling up again asks nothing more.
    @Test
    public void favouritesPagingStopsAtLastPage() {
        // Eleven favourites fill page 1 with 10 and leave one for page 2.
        collectNewCards(token(BUYER), 11);
        login(BUYER, PASSWORD);
        CollectCouponsActivity favourites = favourites(launch());
        RecyclerView rows = favourites.findViewById(R.id.rv_collect);
        // The tenth row is in place before the count is read.
        row(rows, 9);
        assertEquals(10, rows.getAdapter().getItemCount());
        pullUp(favourites);
        await(() -> rows.getAdapter().getItemCount() == 11);
        // Ten more favourites fill pages 2 and 3 on the server; they come only with a refresh.
        collectNewCards(Hawk.get("access_token"), 10);
        pullUp(favourites);
        // A request past the last page must bring nothing, so a fixed second passes before the
        // count is checked to still be 11.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /** The seller publishes this many coupons, which the buyer then collects. */
    private void collectNewCards(String buyer, int count) {
        String seller = token(SELLER);
        // Type 6 ids present before publishing are remembered so only the newly published cards
        // get collected.
        List<Integer> before = new ArrayList<>();
        for (JsonElement card : call(null, "card/getByType", "type=6").getAsJsonArray("list")) {
            before.add(card.getAsJsonObject().get("id").getAsInt());
        }
        for (int i = 0; i < count; i++) {
            // Each name ends in its loop index, so the published cards differ.
            call(seller, "sellerCard/add", "type=6&name=ticket" + i + "&money=10&price=9&startTime=2026-01-01&endTime=2036-12-31");
        }
        for (JsonElement card : call(null, "card/getByType", "type=6").getAsJsonArray("list")) {
            int id = card.getAsJsonObject().get("id").getAsInt();
            if (!before.contains(id)) call(buyer, "collect/update", "cardId=" + id);
        }
    }

    /** Drags the favourites list, scrolled to its end, upward, which asks the layout for more. */
    private void pullUp(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_collect);
        // Scrolling to the last row first lets the drag read as a pull past the end.
        row(list, list.getAdapter().getItemCount() - 1);
        View layout = activity.findViewById(R.id.refresh_layout);
        // Down at y 400, move to y 100 at 500 ms, release there at 1000 ms: a 300 pixel upward
        // drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        // A slow drag, held before release: no fling follows.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    private CouponDetailActivity homeCoupon(MainActivity main, int position) {
        row(tab(main, HOME).findViewById(R.id.rv_coupons), position).performClick();
        return next(CouponDetailActivity.class);
    }

    private CollectCouponsActivity favourites(MainActivity main) {
        mine(main).findViewById(R.id.rl_collection).performClick();
        return next(CollectCouponsActivity.class);
    }

    private View mine(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(MINE);
        return tab(main, MINE);
    }

    /** Taps the positive button of the confirm popup now showing, after checking its question. */
    private void confirm(String question) {
        // The latest popup window on the application is taken as the confirm dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(question, text(popup.getContentView(), R.id.tv_dialog_title));
        popup.getContentView().findViewById(R.id.btn_positive).performClick();
        // Idling runs the work the positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(ImageView view) {
        // Robolectric's drawable shadow records the resource the drawable came from, which tells
        // the collected and uncollected icons apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private View tab(MainActivity main, int position) {
        // Same wait as in BrowseTest: getItem must return the same fragment on both reads.
        FragmentAdapter<?> tabs = (FragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        await(() -> tabs.getItem(position).getView() != null);
        return tabs.getItem(position).getView();
    }

    /**
     * Calls the backend stand-in directly and returns its answer. A user has one session: logging in here (token)
     * ends the app's, so after the app logs in, calls take the app's token.
     */
    private JsonObject call(String token, String path, String form) {
        try {
            JsonObject answer = post(path, token, form);
            // The whole answer goes into the failure message, so a refused call shows what the
            // server said.
            assertTrue(answer.toString(), answer.get("ok").getAsBoolean());
            return answer;
        } catch (IOException e) {
            // Rethrown unchecked so call can be used inside lambdas passed to await.
            throw new UncheckedIOException(e);
        }
    }

    private String token(String phone) {
        // Logs in with the shared PASSWORD and returns the answer's user.accessToken.
        return call(null, "login/doLogin", "phone=" + phone + "&password=" + PASSWORD).getAsJsonObject("user").get("accessToken").getAsString();
    }
}
