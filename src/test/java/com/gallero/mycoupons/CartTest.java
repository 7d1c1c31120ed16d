/*
 * Checks the cart through its screens and the server: rows are put in the cart by direct calls
 * with the token the app keeps, then the cart, edit and payment screens are driven by taps and
 * their texts compared. Afterwards the server's cart list is read back to confirm the changes the
 * screens sent. The token, call and publish helpers come from CartTestBase; publish has the seller
 * create a coupon at a given price and returns its id.
 */
package com.gallero.mycoupons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.activity.PayActivity;
import com.gallero.mycoupons.page.activity.ShopCartActivity;
import com.gallero.mycoupons.page.activity.ShopCartEditActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart ("提券篮"): adding a coupon, changing quantities and checking out, editing, and the cart's sum.
 */
public class CartTest extends CartTestBase {

    @Test
    public void couponDetailAddsCouponToCartOnlyOnce() {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // The first coupon row supplies the name later expected in the cart.
        View coupon = row(main.findViewById(R.id.rv_coupons), 0);
        String name = text(coupon, R.id.tv_name);
        coupon.performClick();
        CouponDetailActivity detail = next(CouponDetailActivity.class);
        click(detail, R.id.btn_add_to_shopcart);
        awaitToast("已加入提券蓝");
        // A second add of the same coupon is refused with a toast instead of raising the quantity,
        // which the single row with number 1 below confirms.
        click(detail, R.id.btn_add_to_shopcart);
        awaitToast("提券蓝中已有该卡券");

        click(main, R.id.ll_shopcart);
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_shopcart);
        assertEquals(name, text(row(list, 0), R.id.tv_name));
        assertEquals("1", text(row(list, 0), R.id.tv_number));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cartChangesQuantitiesAndChecksOutTheSelectedRows() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // the newest row shows first
        call("shopCart/add", token(), "cardId=2&number=2");      // 68 each
        call("shopCart/add", token(), "cardId=1&number=1");      // 40 each
        click(main, R.id.ll_shopcart);
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_shopcart);

        // Row 0 is card 1 at one piece, raised to 2; row 1 is card 2 at two pieces, lowered to 1.
        // Each change goes to the server, so the new text is awaited.
        row(list, 0).findViewById(R.id.btn_add).performClick();
        await(() -> text(row(list, 0), R.id.tv_number).equals("2"));
        row(list, 1).findViewById(R.id.btn_reduce).performClick();
        await(() -> text(row(list, 1), R.id.tv_number).equals("1"));
        row(list, 0).findViewById(R.id.iv_choose).performClick();
        row(list, 1).findViewById(R.id.iv_choose).performClick();
        // Worked sum: 2 × 40 + 1 × 68 = 148, and 2 + 1 = 3 pieces on the checkout button.
        assertEquals("148.0", text(cart, R.id.tv_amount));
        assertEquals("去结算(3)", text(cart, R.id.btn_account));

        click(cart, R.id.btn_account);
        PayActivity pay = next(PayActivity.class);
        // Payment shows the same total with two decimals and the ￥ sign.
        assertEquals("￥148.00", text(pay, R.id.tv_money));
        // the server kept the new quantities
        JsonArray rows = call("shopCart/list", token(), "").getAsJsonArray("list");
        // The server lists card 1 first at 2 and card 2 next at 1, the same order as the screen.
        assertEquals(2, rows.get(0).getAsJsonObject().get("number").getAsInt());
        assertEquals(1, rows.get(1).getAsJsonObject().get("number").getAsInt());
    }

    @Test
    public void editCartDeletesTheCheckedRows() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        // Each card goes in with one piece; newest first puts card 4 at the top and card 1 at the
        // bottom.
        for (int id : new int[] {1, 2, 4}) call("shopCart/add", token(), "cardId=" + id + "&number=1");
        click(main, R.id.ll_shopcart);
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView cartList = cart.findViewById(R.id.rv_shopcart);
        // All three rows are in place before the edit screen opens.
        row(cartList, 2);
        click(cart, R.id.btn_edit);
        ShopCartEditActivity edit = next(ShopCartEditActivity.class);
        RecyclerView list = edit.findViewById(R.id.rv_shopcart);

        row(list, 0).findViewById(R.id.iv_choose).performClick();
        row(list, 2).findViewById(R.id.iv_choose).performClick();
        assertEquals("删除(2)", text(edit, R.id.btn_delete));
        click(edit, R.id.btn_delete);
        // The dialog title counts the checked rows, here rows 0 and 2.
        assertEquals("确认删除这2个商品", text(popup(), R.id.tv_dialog_title));
        popupClick(R.id.btn_positive);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("下午茶双人套餐券", text(row(list, 0), R.id.tv_name));
        // the cart screen behind follows, and so does the server
        assertEquals(1, cartList.getAdapter().getItemCount());
        assertEquals("下午茶双人套餐券", text(row(cartList, 0), R.id.tv_name));
        assertEquals(1, call("shopCart/list", token(), "").getAsJsonArray("list").size());
    }

    @Test
    public void cartSumIsExactOverRowsAndQuantitiesAndCheckoutNeedsASelection() throws Exception {
        // 9.9 and 0.1 have no exact binary form; the asserted texts 29.7 and 29.8 require the sums
        // to come out exact, where repeated double additions could leave trailing digits.
        int tea = publish("Tea", "9.9");
        int sweet = publish("Sweet", "0.1");
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        call("shopCart/add", token(), "cardId=" + sweet + "&number=1");
        call("shopCart/add", token(), "cardId=" + tea + "&number=3");
        click(main, R.id.ll_shopcart);
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_shopcart);
        // Tea was added last, so it is row 0, and its price cell is quantity times price: 3 × 9.9
        // = 29.7.
        assertEquals("29.7", text(row(list, 0), R.id.tv_price));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;  // the start's permission asks
        click(cart, R.id.btn_account);
        assertEquals("请至少选择一件商品", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        row(list, 0).findViewById(R.id.iv_choose).performClick();
        row(list, 1).findViewById(R.id.iv_choose).performClick();
        // 29.7 + 0.1 = 29.8 and 3 + 1 = 4 pieces; unticking Sweet brings both back to Tea alone.
        assertEquals("29.8", text(cart, R.id.tv_amount));
        assertEquals("去结算(4)", text(cart, R.id.btn_account));
        row(list, 1).findViewById(R.id.iv_choose).performClick();
        assertEquals("29.7", text(cart, R.id.tv_amount));
        click(cart, R.id.btn_account);
        assertEquals("￥29.70", text(next(PayActivity.class), R.id.tv_money));
    }

    @Test
    public void reducingTheLastOneRemovesTheRowInCartButNotInEdit() throws Exception {
        MainActivity main = launch();
        login(BUYER, PASSWORD);
        call("shopCart/add", token(), "cardId=1&number=1");
        click(main, R.id.ll_shopcart);
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_shopcart);

        click(cart, R.id.btn_edit);
        ShopCartEditActivity edit = next(ShopCartEditActivity.class);
        // In the edit screen reducing the last piece is refused with a toast and the row stays.
        row(edit.findViewById(R.id.rv_shopcart), 0).findViewById(R.id.btn_reduce).performClick();
        assertEquals("至少购买一件商品", toast());
        // Finishing returns to the cart screen; list still refers to its RecyclerView.
        click(edit, R.id.btn_finish);

        // In the cart screen the same reduction instead asks whether to remove the row.
        row(list, 0).findViewById(R.id.btn_reduce).performClick();
        assertEquals("确定将此商品从购物车中移除?", text(popup(), R.id.tv_dialog_title));
        popupClick(R.id.btn_positive);
        await(() -> list.getAdapter().getItemCount() == 0);
        // An empty cart switches to the blank panel with its reason, and the server's list is
        // empty too.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_blank).getVisibility());
        assertEquals("购物车为空", text(cart, R.id.tv_blank_reason));
        assertEquals(0, call("shopCart/list", token(), "").getAsJsonArray("list").size());
    }
}
