/*
 * Drives the main screen's Home and Classify tabs, the city picker and the search screen under
 * Robolectric against a running BackendServer held in the inherited server field. Each test starts
 * from launch() and follows each tap with next(X.class) to get the X screen it opened. Assertions
 * read view texts, visibilities, toasts and the values kept in Hawk. Helpers at the end wait for a
 * tab's fragment view, send Enter to the search box, run a full search, and run a city pick
 * including handing the picker's result back by hand.
 */
package com.gallero.mycoupons;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.BuyCouponsActivity;
import com.gallero.mycoupons.page.activity.CityPickerActivity;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.gallero.mycoupons.page.activity.MessageActivity;
import com.gallero.mycoupons.page.activity.SearchActivity;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.flow_layout.TagFlowLayout;
import com.library.base.widget.banner.BannerLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up location, the Home and Classify tabs, and search: each job from the launcher against the backend stand-in.
 */
public class BrowseTest extends AppTest {

    /**
     * Page indexes of the main ViewPager; tab() passes them to the FragmentAdapter's getItem, so
     * they must follow the adapter's page order.
     */
    private static final int HOME = 0, CLASSIFY = 1;

    @Test
    public void firstRunLocatesDeviceAndShowsCity() {
        MainActivity main = launch();
        // The first run asks for the location permissions; the user grants them.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Both permissions must be asked together and in this order; comparing lists fails on a
        // missing one or a swapped order.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(asked.requestedPermissions));
        // The permissions are granted on the application shadow before the callback runs, so a
        // permission check made inside onRequestPermissionsResult finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric only records the request, so the result callback is called by hand, reusing
        // the recorded request code so the activity sees an answer to its own request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.27);
        fix.setLongitude(113.58);
        // The time is set so the location carries a current timestamp rather than zero.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation delivers the location to listeners registered on the shadowed
        // LocationManager; the test expects these coordinates to resolve to 珠海.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The city arrives asynchronously, so the Home button is polled; Classify is then checked
        // without waiting, which means one location updates both tabs.
        await(() -> "珠海".equals(text(tab(main, HOME), R.id.btn_location)));
        assertEquals("珠海", text(tab(main, CLASSIFY), R.id.btn_location));
        // The province is stored next to the city even though the button shows only the city.
        assertEquals("广东省", Hawk.get("user_province"));
        assertEquals("珠海", Hawk.get("user_city"));
    }

    @Test
    public void homeBannerCouponOpensItsDetail() {
        MainActivity main = launch();
        BannerLayout banner = tab(main, HOME).findViewById(R.id.banner_layout);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Until the pager has an adapter there are no pages to click.
        await(() -> pages.getAdapter() != null);
        // An explicit measure and layout at 480 by 200 pixels makes the pager create and size its
        // page views before getChildAt is used.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        // The banner shows the four best sellers; its second page is the second best.
        pages.getChildAt(1).performClick();
        assertEquals("购物中心100元代金券", text(next(CouponDetailActivity.class), R.id.tv_goods_name));
    }

    @Test
    public void cityPickedFromHomeShowsOnButtonAndIsKept() {
        MainActivity main = launch();
        // Picking from Home writes to Hawk, unlike a pick from Classify in
        // cityPickedFromClassifyShowsOnButtonOnly.
        pickCity(main, HOME, "杭州");
        assertEquals("杭州", text(tab(main, HOME), R.id.btn_location));
        assertEquals("杭州", Hawk.get("user_city"));
        assertEquals("浙江省", Hawk.get("user_province"));
    }

    @Test
    public void messagesOpenFromHome() throws Exception {
        login(BUYER, PASSWORD);
        MainActivity main = launch();
        tab(main, HOME).findViewById(R.id.btn_message).performClick();
        MessageActivity messages = next(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // The row's value is discarded; the call comes before reading the count so the list has
        // rows by then.
        row(list, 0);
        // The buyer's seeded messages: three paid orders, then the welcome, newest first.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("欢迎使用优惠券商城，新用户专享券已上线。", text(row(list, 3), R.id.tv_content));
        // Logged in elsewhere meanwhile, marking a message read leads back to login.
        post("login/doLogin", null, "phone=" + BUYER + "&password=" + PASSWORD);
        row(list, 0).performClick();
        awaitToast("登录已失效，请重新登录");
        next(LoginActivity.class);
    }

    @Test
    public void classifyBrowsesByCategoryAndOpensCoupon() {
        MainActivity main = launch();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(CLASSIFY);
        View classify = tab(main, CLASSIFY);
        RecyclerView level1 = classify.findViewById(R.id.rv_level1);
        RecyclerView level2 = classify.findViewById(R.id.rv_level2);
        // Waiting for a first second-level row means the default category's coupons are in before
        // the first-level names are checked.
        row(level2, 0);
        assertEquals("热门推荐", text(row(level1, 0), R.id.tv_name));
        View entertainment = row(level1, 2);
        assertEquals("娱乐", text(entertainment, R.id.tv_name));
        entertainment.findViewById(R.id.tv_name).performClick();
        // 娱乐 holds two coupons on the server, so a count of 2 shows its list has replaced the
        // default one.
        await(() -> level2.getAdapter().getItemCount() == 2);
        // 美食 is tapped and left for 娱乐 before its coupons arrive: they don't take 娱乐's place.
        row(level1, 1).findViewById(R.id.tv_name).performClick();
        entertainment.findViewById(R.id.tv_name).performClick();
        // An answer that must not land has no event to wait for, so a fixed second of wall time
        // passes before checking that 娱乐's first coupon is still in place.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        View first = row(level2, 0);
        assertEquals("KTV欢唱3小时券", text(first, R.id.tv_name));
        first.performClick();
        assertEquals("KTV欢唱3小时券", text(next(CouponDetailActivity.class), R.id.tv_goods_name));
    }

    // With the server down Classify shows its blank panel; a tap on it asks again.
    @Test
    public void classifyFailureShowsBlankPanelThatRetries() {
        // The port is kept so the server can come back at the same address the app is pointed at.
        int port = server.port();
        server.stop();
        MainActivity main = launch();
        View classify = tab(main, CLASSIFY);
        // On failure the content container is hidden and the blank panel shows with its reason
        // text.
        await(() -> classify.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, classify.findViewById(R.id.rl_container).getVisibility());
        assertEquals("网络错误，请检查本地网络", text(classify, R.id.tv_blank_reason));

        // The field is reassigned so the base class works with the new instance.
        server = BackendServer.start(port);
        classify.findViewById(R.id.rl_blank).performClick();
        await(() -> classify.findViewById(R.id.rl_container).getVisibility() == View.VISIBLE);
        // Seven first-level categories after the retry show the tap reloaded data, not just
        // swapped panels.
        assertEquals(7, classify.<RecyclerView>findViewById(R.id.rv_level1).getAdapter().getItemCount());
    }

    @Test
    public void cityPickedFromClassifyShowsOnButtonOnly() {
        MainActivity main = launch();
        pickCity(main, CLASSIFY, "深圳");
        assertEquals("深圳", text(tab(main, CLASSIFY), R.id.btn_location));
        // Home still shows its 未定位 text and Hawk has no user_city: a Classify pick stays in that
        // tab.
        assertEquals("未定位", text(tab(main, HOME), R.id.btn_location));
        assertNull(Hawk.get("user_city"));
    }

    @Test
    public void searchFromHomeFindsByNameAndKeepsHistory() {
        MainActivity main = launch();
        tab(main, HOME).findViewById(R.id.btn_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.et_search, "海鲜");
        enter(search);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        // Results are fetched in the background; the result list turning visible marks their
        // arrival.
        await(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("海鲜自助餐50元代金券", text(row(results, 0), R.id.tv_name));

        // The history lives in SQLite: a new search screen lists it, and the clear button empties it.
        SearchActivity again = open(SearchActivity.class, null);
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals("海鲜", text(row(history, 0), R.id.tv_text));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_clear_history).getVisibility());
        click(again, R.id.btn_clear_history);
        assertEquals(0, history.getAdapter().getItemCount());
        // A third screen confirms the clear reached storage, not just the adapter.
        assertEquals(0, open(SearchActivity.class, null).<RecyclerView>findViewById(R.id.rv_history).getAdapter().getItemCount());
    }

    @Test
    public void hotWordTagFillsBoxAndClearButtonEmptiesIt() {
        SearchActivity search = open(SearchActivity.class, null);
        TagFlowLayout tags = search.findViewById(R.id.id_flowlayout);
        // Hot words come from the server, so the tag layout fills only after that request returns.
        await(() -> tags.getChildCount() > 0);
        assertEquals(6, tags.getChildCount());
        assertEquals("海鲜", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping the second tag copies its word into the search box.
        tags.getChildAt(1).performClick();
        WithClearEditText box = search.findViewById(R.id.et_search);
        assertEquals("电影", box.getText().toString());
        enter(search);
        await(() -> search.findViewById(R.id.rv_search_result).getVisibility() == View.VISIBLE);

        // The box is focused first, and the touch is released one pixel inside its right edge,
        // where the clear icon is hit.
        box.requestFocus();
        box.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getWidth() - 1, 1, 0));
        assertEquals("", box.getText().toString());
        // An empty box hides the results and brings the helper panel back, which later tests rely
        // on to read history.
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_helper).getVisibility());
    }

    @Test
    public void searchResultOpensDetail() {
        SearchActivity search = search("电影");
        View row = row(search.findViewById(R.id.rv_search_result), 0);
        row.performClick();
        assertEquals("电影票通兑券", text(next(CouponDetailActivity.class), R.id.tv_goods_name));
    }

    @Test
    public void buyFromSearchResultAsksLoginThenOpensBuyScreen() {
        SearchActivity search = search("电影");
        // Logged out, the buy button opens login instead of the buy screen.
        row(search.findViewById(R.id.rv_search_result), 0).findViewById(R.id.btn_buy).performClick();
        next(LoginActivity.class);
        login(BUYER, PASSWORD);
        row(search.findViewById(R.id.rv_search_result), 0).findViewById(R.id.btn_buy).performClick();
        // After login the same row, on the still-open search screen, reaches the buy screen with
        // that coupon.
        assertEquals("电影票通兑券", text(next(BuyCouponsActivity.class), R.id.tv_name));
    }

    // Rules of the search box: nothing is asked or kept for an empty box; an unknown name says so but is kept, once.
    @Test
    public void searchWithEmptyBoxOrUnknownName() {
        SearchActivity search = open(SearchActivity.class, null);
        // Three spaces count as empty: no request, no toast, and nothing added to history.
        type(search, R.id.et_search, "   ");
        enter(search);
        // Idling the main looper runs any pending work, so a toast would already be showing by the
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
        assertEquals(0, search.<RecyclerView>findViewById(R.id.rv_history).getAdapter().getItemCount());

        // The keyword holds a single quote, which must survive both the request and the history
        // store.
        type(search, R.id.et_search, "不存在的'券");
        enter(search);
        awaitToast("找不到相关优惠券");
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_result).getVisibility());
        // The box is emptied before each history read, since an empty box brings back the helper
        // panel that holds the history list.
        type(search, R.id.et_search, "");
        assertEquals("不存在的'券", text(row(search.findViewById(R.id.rv_history), 0), R.id.tv_text));
        type(search, R.id.et_search, "不存在的'券");
        enter(search);
        type(search, R.id.et_search, "");
        // Searching the same word again leaves one entry: repeats are not added twice.
        assertEquals(1, search.<RecyclerView>findViewById(R.id.rv_history).getAdapter().getItemCount());
    }

    /**
     * Callers pass a word that has matches, since this waits for the result list to become
     * visible.
     */
    private SearchActivity search(String word) {
        SearchActivity search = open(SearchActivity.class, null);
        type(search, R.id.et_search, word);
        enter(search);
        await(() -> search.findViewById(R.id.rv_search_result).getVisibility() == View.VISIBLE);
        return search;
    }

    private void enter(Activity activity) {
        // Both a down and an up are sent so a key listener acting on either action sees the Enter
        // key.
        activity.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps the city button of a tab, picks the city in the picker and hands its answer back, as Android would. */
    private void pickCity(MainActivity main, int tab, String city) {
        tab(main, tab).findViewById(R.id.btn_location).performClick();
        // The pending request is captured before the picker answers; receiveResult matches its
        // intent to route the answer to main's onActivityResult.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        CityPickerActivity picker = next(CityPickerActivity.class);
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        // Only rows already laid out as children are searched by the loop, so the wanted city must
        // be among the first visible rows.
        row(cities, 0);
        for (int i = 0; i < cities.getChildCount(); i++) {
            TextView name = cities.getChildAt(i).findViewById(R.id.tv_city_name);
            if (city.equals(name.getText().toString())) {
                name.performClick();
                break;
            }
        }
        // If no name matched, nothing was clicked and the result code is not RESULT_OK, so the
        // test fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent answer = shadowOf(picker).getResultIntent();
        // Robolectric does not pass a finished activity's result back to its caller, so it is
        // handed to main, and the looper is idled so work posted by the result handler runs.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of one tab's fragment. */
    private View tab(MainActivity main, int position) {
        // getItem is read after the wait and again for the return, so the adapter must hand back
        // the same fragment each time.
        FragmentAdapter<?> tabs = (FragmentAdapter<?>) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        await(() -> tabs.getItem(position).getView() != null);
        return tabs.getItem(position).getView();
    }

}
