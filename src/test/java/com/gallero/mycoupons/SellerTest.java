/*
 * Drives the seller flows end to end against the backend that post reaches: certification, the
 * seller centre's list, swipe-to-update and delete, publishing, filtering, paging and the
 * refusals. Each test logs in through SellerTestBase's mine or sellerCentre, acts on views by id
 * and waits with await for answers that come later. Many tests then reopen CouponManageActivity to
 * show the server kept the change. Counts and positions assume each test starts with SELLER owning
 * three coupons in a fixed order.
 */
package com.gallero.mycoupons;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.CertificationActivity;
import com.gallero.mycoupons.page.activity.seller.AddGoodsActivity;
import com.gallero.mycoupons.page.activity.seller.CouponManageActivity;
import com.gallero.mycoupons.page.activity.seller.CouponManageFilterActivity;
import com.gallero.mycoupons.page.activity.seller.LookGoodsActivity;
import com.gallero.mycoupons.page.activity.seller.SellerMainActivity;
import com.gallero.mycoupons.page.activity.seller.UpdateGoodsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller side: certification, the seller centre and the seller's coupons. */
public class SellerTest extends SellerTestBase {

    @Test
    public void buyerAppliesForSellerCertification() throws Exception {
        MainActivity main = mine(BUYER);
        // The button's text is final only once the seller status answer has replaced its listener,
        // which awaitSellerStatus waits for.
        awaitSellerStatus(main);
        assertEquals("去认证", text(main, R.id.btn_authentication));
        click(main, R.id.btn_authentication);
        CertificationActivity form = await(CertificationActivity.class);
        // label reads the first TextView of the field's row, tying each input to the caption
        // beside it.
        assertEquals("商家名称", label(form, R.id.et_goods_name));
        assertEquals("联系人", label(form, R.id.et_business_name));
        assertEquals("营业执照", label(form, R.id.cil_goods_img));
        // The province and city spinners fill later, so their defaults must show before pick can
        // change the city.
        await(() -> text(form, R.id.nsp_province).equals("广东省"));
        await(() -> text(form, R.id.nsp_city).equals("珠海市"));
        pick(form, R.id.nsp_city, "广州市");
        // The licence slot takes a gallery picture and both identity slots the camera, each
        // waiting for its upload.
        choosePicture(form, form.findViewById(R.id.cil_goods_img));
        takePicture(form, form.findViewById(R.id.cil_identification_front));
        takePicture(form, form.findViewById(R.id.cil_identification_back));
        type(form, R.id.et_goods_name, "小王面馆");
        type(form, R.id.et_business_name, "王五");
        type(form, R.id.et_business_phone, "13800000001");
        type(form, R.id.et_address, "天河路1号");
        click(form, R.id.btn_commit);
        awaitToast("申请成功，待审核");
        assertTrue(form.isFinishing());
        // The form's result is handed to MainActivity by hand with receiveResult, after which the
        // button's text must change.
        shadowOf(main).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        await(() -> text(main, R.id.btn_authentication).equals("认证审核中"));
        assertEquals(1, post("user/isSeller", token(BUYER), "").get("status").getAsInt());
    }

    @Test
    public void sellerCentreListsOwnCoupons() {
        SellerMainActivity centre = sellerCentre();
        assertEquals("海滨美食坊", text(centre, R.id.tv_businesses_name));
        RecyclerView list = rows(centre, R.id.rv_coupon);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("招牌烤鱼8折券", text(list.getChildAt(0), R.id.tv_coupon_name));
    }

    @Test
    public void couponManageRowSwipesOpenAndUpdatesCoupon() {
        SellerMainActivity centre = sellerCentre();
        click(centre, R.id.btn_manage);
        popupClick(R.id.btn_coupons_manage);
        CouponManageActivity manage = next(CouponManageActivity.class);
        RecyclerView list = rows(manage, R.id.rv_coupon);
        // Row 1 is the second starting coupon; swipeOpen leaves its update and delete buttons
        // exposed.
        View row = swipeOpen(list, 1);
        row.findViewById(R.id.btn_update).performClick();
        UpdateGoodsActivity update = next(UpdateGoodsActivity.class);
        assertEquals("下午茶双人套餐券", text(update, R.id.et_coupons_name));
        type(update, R.id.et_sell_price, "55");
        click(update, R.id.btn_add);
        awaitToast("更新成功");
        // The row shows the new price only after a layout pass rebinds it, which the test drives
        // through layout.
        layout(list);
        // Typed as 55, the price comes back as 55.0, as a floating-point value prints.
        assertEquals("55.0", text(list.getChildAt(1), R.id.tv_coupon_price));
        // The server keeps the change: a fresh list shows it too.
        RecyclerView fresh = rows(open(CouponManageActivity.class, null), R.id.rv_coupon);
        assertEquals("55.0", text(fresh.getChildAt(1), R.id.tv_coupon_price));
    }

    @Test
    public void sellerPublishesNewCouponThatShowsInItsList() {
        SellerMainActivity centre = sellerCentre();
        click(centre, R.id.btn_add);
        AddGoodsActivity add = next(AddGoodsActivity.class);
        await(() -> !text(add, R.id.nsp_coupons_type).isEmpty());
        type(add, R.id.et_coupons_name, "海鲜拼盘券");
        takePicture(add, add.findViewById(R.id.ct_coupons));
        type(add, R.id.et_coupons_sum, "100");
        type(add, R.id.et_coupons_introduction, "四人份海鲜拼盘");
        // Months count from 0, as in DatePickerDialog, so month 0 is January and month 11
        // December.
        date(add, R.id.tv_start_time, 2026, 0, 1);
        date(add, R.id.tv_end_time, 2099, 11, 31);
        type(add, R.id.et_sell_price, "80");
        click(add, R.id.btn_add);
        awaitToast("发布商品成功,待审核");
        RecyclerView list = rows(open(CouponManageActivity.class, null), R.id.rv_coupon);
        // Three starting coupons plus the new one make four, and the server lists the newest
        // first.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("海鲜拼盘券", text(list.getChildAt(0), R.id.tv_coupon_name));
    }

    @Test
    public void tappingRowShowsCouponReadOnly() {
        RecyclerView list = rows(sellerCentre(), R.id.rv_coupon);
        // A plain tap, not a swipe, opens the coupon read-only; row 2 is the third starting
        // coupon.
        list.getChildAt(2).performClick();
        LookGoodsActivity look = next(LookGoodsActivity.class);
        assertEquals("海鲜自助餐50元代金券", text(look, R.id.tv_coupons_name));
        // The deadline joins its start and end around 至, so only that joint is checked.
        assertTrue(text(look, R.id.tv_deadline).contains("至"));
    }

    @Test
    public void deletingCouponAfterConfirmRemovesIt() {
        SellerMainActivity centre = sellerCentre();
        RecyclerView list = rows(centre, R.id.rv_coupon);
        swipeOpen(list, 0).findViewById(R.id.btn_delete).performClick();
        // Delete asks first, and the dialog's title names the coupon in row 0.
        assertEquals("确定删除卡券招牌烤鱼8折券？", text(popup(), R.id.tv_dialog_title));
        popupClick(R.id.btn_positive);
        awaitToast("删除成功");
        // Three minus one: both the open list and a freshly loaded one show two, so the server
        // dropped it.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, rows(open(CouponManageActivity.class, null), R.id.rv_coupon).getAdapter().getItemCount());
    }

    @Test
    public void searchingOwnCouponsByName() {
        SellerMainActivity centre = sellerCentre();
        click(centre, R.id.rl_filter);
        popupClick(R.id.btn_search);
        // With every filter field empty, the search is refused by toast.
        assertEquals("请输入筛选条件", toast());
        type(popup(), R.id.et_coupon_name, "下午茶");
        popupClick(R.id.btn_search);
        CouponManageFilterActivity found = next(CouponManageFilterActivity.class);
        assertEquals("卡券名称：下午茶", text(found, R.id.tv_condition));
        RecyclerView list = rows(found, R.id.rv_coupon);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("下午茶双人套餐券", text(list.getChildAt(0), R.id.tv_coupon_name));
    }

    @Test
    public void publishFormNamesFirstEmptyRequiredField() {
        MainActivity main = mine(SELLER);
        click(main, R.id.rl_publish_goods);
        AddGoodsActivity add = await(AddGoodsActivity.class);
        await(() -> !text(add, R.id.nsp_coupons_type).isEmpty());
        // Required fields are checked in form order and the toast names the first empty one: name,
        // then picture, then amount, each filled field moving it on.
        click(add, R.id.btn_add);
        assertEquals(add.getString(R.string.text_input_coupon_name), toast());
        type(add, R.id.et_coupons_name, "海鲜拼盘券");
        click(add, R.id.btn_add);
        assertEquals(add.getString(R.string.text_update_goods_picture), toast());
        takePicture(add, add.findViewById(R.id.ct_coupons));
        click(add, R.id.btn_add);
        assertEquals(add.getString(R.string.text_input_coupon_money), toast());
    }

    @Test
    public void nonSellerGetsNoSellerCentre() {
        MainActivity main = mine(BUYER);
        awaitSellerStatus(main);
        assertEquals("去认证", text(main, R.id.btn_authentication));
        // A buyer never gets the shop-centre button.
        assertEquals(View.GONE, main.findViewById(R.id.btn_shop_center).getVisibility());
        click(main, R.id.rl_publish_goods);
        awaitToast("请先完成商家认证");
        // Reached anyway, the server refuses the seller's list.
        SellerMainActivity centre = open(SellerMainActivity.class, null);
        // Instead of rows, the centre shows the server's refusal as its blank reason.
        await(() -> text(centre, R.id.tv_blank_reason).equals("请先完成商家认证"));
    }

    @Test
    public void sellerCentreLoadsTheNextPageAtTheListEnd() throws Exception {
        String token = token(SELLER);
        for (int i = 1; i <= 9; i++) {
            post("sellerCard/add", token, "name=coupon" + i + "&type=1&money=10&price=8&content=x&startTime=2026-1-1&endTime=2099-1-1");
        }
        RecyclerView list = rows(sellerCentre(), R.id.rv_coupon);
        // Nine added to the starting three make twelve, yet only ten arrive first: the list loads
        // in pages of ten.
        assertEquals(10, list.getAdapter().getItemCount());
        // A 600-pixel-tall box and a far scroll bring the list's end into view, which loads the
        // second page of the remaining two, for twelve.
        list.layout(0, 0, 480, 600);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void updatingWithNothingChangedIsRefused() {
        RecyclerView list = rows(sellerCentre(), R.id.rv_coupon);
        swipeOpen(list, 0).findViewById(R.id.btn_update).performClick();
        UpdateGoodsActivity update = next(UpdateGoodsActivity.class);
        // Submitting the form as loaded, with no field changed, is refused.
        click(update, R.id.btn_add);
        assertEquals("请至少修改一个字段", toast());
    }

    /** The label that stands first in a form field's row. */
    private String label(Activity activity, int field) {
        // Assumes the field's parent is a row whose first child is a TextView; any other layout
        // fails with ClassCastException.
        ViewGroup row = (ViewGroup) activity.findViewById(field).getParent();
        return ((TextView) row.getChildAt(0)).getText().toString();
    }
}
