/*
 * Drives the Mine tab's profile, message, feedback and online shop screens under Robolectric,
 * mostly after logging in as the buyer. Most tests check a change in two places: in the screen's
 * views, and on the server, either by calling post directly or by logging in again and reopening a
 * fresh screen. Picture flows share one sequence: grantStorage, tap the picture slot, choose from
 * the popup, then pick answers the gallery request with a generated PNG. List screens go through
 * rows, which waits for the adapter's count and lays the list out so row views can be read.
 */
package com.gallero.mycoupons;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.login.UserData;
import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.AddFeedbackActivity;
import com.gallero.mycoupons.page.activity.AddressActivity;
import com.gallero.mycoupons.page.activity.CompanyAddressActivity;
import com.gallero.mycoupons.page.activity.FeedbackDetailActivity;
import com.gallero.mycoupons.page.activity.FeedbackListActivity;
import com.gallero.mycoupons.page.activity.MessageActivity;
import com.gallero.mycoupons.page.activity.NickNameActivity;
import com.gallero.mycoupons.page.activity.OnlineShopActivity;
import com.gallero.mycoupons.page.activity.UserMessageActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screens, messages, feedback and the online shop, all reached from the Mine tab.
 */
public class ProfileTest extends AppTest {

    /**
     * Main screen of the current test, set by launch in each test or by profile(); the nickname
     * test reads the Mine tab's name from it after the profile screen changes.
     */
    private MainActivity main;

    @Test
    public void profileShowsTheUser() {
        UserMessageActivity profile = profile();
        assertEquals("个人信息", text(profile, R.id.tv_title));
        assertEquals("小明", text(profile, R.id.tv_nickname));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals("1995.6.1", text(profile, R.id.tv_birthday));
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        UserMessageActivity profile = profile();
        grantStorage();
        click(profile, R.id.rl_head_picture);
        popupClick(R.id.btn_choose_picture);
        // Request code 188 is the code the screen must have used when it opened the gallery; the
        // picked image is 40 wide and 20 high.
        pick(profile, 188, 40, 20);
        awaitToast("修改头像成功");

        // Cropped to a square before the upload, and shown from the local file.
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) profile.findViewById(R.id.iv_head_img)).getDrawable()).getBitmap();
        // A 40 by 20 pick gives a 20 by 20 square, so the side is the shorter edge.
        assertEquals(20, shown.getWidth());
        assertEquals(20, shown.getHeight());
        String cover = UserMessage.getInstance().getUserData().getCover();
        assertTrue(cover.startsWith("/upload/"));
        // Fetches the uploaded file's path from the local test server to prove the upload stored
        // it and did not just record the path.
        HttpURLConnection file = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + cover).openConnection();
        assertEquals(200, file.getResponseCode());
        // Logging in again through the API reads the account from the server, so the cover must
        // match what the app stored locally.
        JsonObject user = post("login/doLogin", null, "phone=" + BUYER + "&password=" + PASSWORD).getAsJsonObject("user");
        assertEquals(cover, user.get("cover").getAsString());
    }

    @Test
    public void nicknameChangeShowsInProfileAndMine() {
        UserMessageActivity profile = profile();
        click(profile, R.id.rl_nick_name);
        // The profile starts the nickname screen for a result; the test builds that screen from
        // the same intent and later hands its result back by hand.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, started.intent).setup().get();
        type(nick, R.id.et_nickname, "小明");
        click(nick, R.id.btn_confirm_reset);
        // Typing the current nickname again is refused with a toast before anything is saved.
        assertEquals("您未修改昵称", toast());
        type(nick, R.id.et_nickname, "大明");
        click(nick, R.id.btn_confirm_reset);
        await(nick::isFinishing);
        // Delivers the nickname screen's result code and intent to the profile, the step that lets
        // the profile refresh its name.
        shadowOf(profile).receiveResult(started.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

        assertEquals("大明", text(profile, R.id.tv_nickname));
        assertEquals("大明", text(main, R.id.tv_user_name));
        assertEquals("大明", Hawk.<UserData>get("user_message").getNickName());   // kept for the next start
    }

    @Test
    public void sexAndBirthdayAreSaved() {
        UserMessageActivity profile = profile();
        click(profile, R.id.rl_sex);
        popupClick(R.id.btn_female);
        awaitToast("修改成功");
        assertEquals("女", text(profile, R.id.tv_sex));

        click(profile, R.id.rl_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 1 is February; 2000 is a leap year, so the
        // 29th is valid and shows as 2000.2.29.
        picker.updateDate(2000, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the confirm click before waiting for the new
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> text(profile, R.id.tv_birthday).equals("2000.2.29"));

        // Logging in again and opening a new screen shows what came back from the server, not what
        // the old screen still holds.
        login(BUYER, PASSWORD);
        UserMessageActivity again = open(UserMessageActivity.class, null);
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("2000.2.29", text(again, R.id.tv_birthday));
    }

    @Test
    public void deliveryAddressIsSaved() {
        UserMessageActivity profile = profile();
        click(profile, R.id.rl_address);
        AddressActivity address = next(AddressActivity.class);
        // Location held by the account before any pick.
        assertEquals("广东省 珠海市", text(address, R.id.tv_location));
        pickFirstLocation(address);
        // Confirming the picker without scrolling takes the first province, city and district.
        assertEquals("北京市 北京市 东城区", text(address, R.id.tv_location));
        type(address, R.id.et_name, "李四");
        click(address, R.id.btn_save);
        awaitToast("更新地址成功");
        later(address::isFinishing);

        login(BUYER, PASSWORD);
        AddressActivity again = open(AddressActivity.class, null);
        assertEquals("李四", text(again, R.id.et_name));
        // After a reload the location shows only two parts, while the street address is the value
        // the account already had.
        assertEquals("北京市 北京市", text(again, R.id.tv_location));
        assertEquals("香洲区情侣中路1号", text(again, R.id.et_address));
    }

    @Test
    public void companyAddressIsSaved() {
        UserMessageActivity profile = profile();
        click(profile, R.id.rl_company_address);
        CompanyAddressActivity company = next(CompanyAddressActivity.class);
        type(company, R.id.et_name, "明记商行");
        click(company, R.id.btn_save);
        // Saving without a picked location is refused even though a name is typed.
        assertEquals("未选择地址", toast());
        pickFirstLocation(company);
        type(company, R.id.et_address, "长安街1号");
        click(company, R.id.btn_save);
        awaitToast("更新地址成功");
        later(company::isFinishing);

        login(BUYER, PASSWORD);
        CompanyAddressActivity again = open(CompanyAddressActivity.class, null);
        assertEquals("明记商行", text(again, R.id.et_name));
        assertEquals("北京市 北京市", text(again, R.id.tv_location));
        assertEquals("长安街1号", text(again, R.id.et_address));
    }

    @Test
    public void messageIsListedAndMarkedRead() throws Exception {
        main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.rl_message);
        MessageActivity messages = next(MessageActivity.class);
        // Reads the same first page from the server so the list's length and first row can be
        // compared with it.
        JsonObject page = post("info/list", Hawk.get("access_token"), "pageNumber=1&pageSize=10").getAsJsonObject("page");
        RecyclerView list = rows(messages, R.id.rv_message, page.getAsJsonArray("list").size());
        JsonObject newest = page.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(newest.get("content").getAsString(), text(list.getChildAt(0), R.id.tv_content));
        // The newest message is status 1 before it is opened.
        assertEquals(1, newest.get("status").getAsInt());
        list.getChildAt(0).performClick();
        // Polls the server until tapping the row has changed the newest message to status 2.
        await(() -> status("info/list") == 2);
    }

    @Test
    public void feedbackListShowsBlankThenTheUsersFeedback() throws Exception {
        main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.rl_custom_service);
        FeedbackListActivity feedback = next(FeedbackListActivity.class);
        // With no feedback yet, the list shows its blank view instead of rows.
        await(() -> feedback.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
        assertEquals("当前无反馈记录", text(feedback, R.id.tv_blank_reason));

        // Adds the feedback through the server API, then opens a new list screen so it loads
        // again.
        addFeedback("支付问题", "付款后未收到券");
        click(main, R.id.rl_custom_service);
        FeedbackListActivity again = next(FeedbackListActivity.class);
        RecyclerView list = rows(again, R.id.rv_feedback, 1);
        assertEquals("支付问题", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("付款后未收到券", text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void feedbackThreadTakesAReply() throws Exception {
        main = launch();
        login(BUYER, PASSWORD);
        addFeedback("支付问题", "付款后未收到券");
        click(main, R.id.rl_custom_service);
        FeedbackListActivity feedback = next(FeedbackListActivity.class);
        // Opens the detail of the only feedback row.
        rows(feedback, R.id.rv_feedback, 1).getChildAt(0).performClick();

        FeedbackDetailActivity detail = next(FeedbackDetailActivity.class);
        await(() -> text(detail, R.id.tv_type).equals("支付问题"));
        assertEquals("付款后未收到券", text(detail, R.id.tv_content));
        type(detail, R.id.et_reply, "请补发");
        click(detail, R.id.btn_send);
        // Sending a reply adds one row to the detail's reply list.
        RecyclerView replies = rows(detail, R.id.rv_feedback, 1);
        // The reply row's type field shows the sender's nickname.
        assertEquals("小明", text(replies.getChildAt(0), R.id.tv_type));
        assertEquals("请补发", text(replies.getChildAt(0), R.id.tv_content));

        // Each feedback entry in the server's page carries its replies in a nested list.
        JsonObject thread = post("feedback/list", Hawk.get("access_token"), "pageNumber=1&pageSize=10")
                .getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("请补发", thread.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void feedbackWithPictureIsAdded() throws Exception {
        main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.rl_custom_service);
        FeedbackListActivity feedback = next(FeedbackListActivity.class);
        click(feedback, R.id.btn_add);
        AddFeedbackActivity add = next(AddFeedbackActivity.class);
        // The checks run in order: the type first, then the picture.
        click(add, R.id.btn_confirm);
        assertEquals("请输入反馈类型", toast());
        type(add, R.id.et_type, "功能建议");
        type(add, R.id.et_content, "希望支持夜间模式");
        click(add, R.id.btn_confirm);
        assertEquals("请选择图片", toast());

        grantStorage();
        View slot = add.findViewById(R.id.cil_feedback);
        // Tapping the empty slot opens the same picture popup as the avatar.
        slot.findViewById(R.id.widget_ll_default).performClick();
        popupClick(R.id.btn_choose_picture);
        pick(add, 188, 30, 30);
        // The slot shows its image view only after the picked file is read.
        await(() -> slot.findViewById(R.id.widget_iv_img).getVisibility() == View.VISIBLE);
        click(add, R.id.btn_confirm);
        awaitToast("添加反馈成功");
        later(add::isFinishing);

        // The list screen opened earlier, not a new one, must now show the added feedback.
        RecyclerView list = rows(feedback, R.id.rv_feedback, 1);
        assertEquals("功能建议", text(list.getChildAt(0), R.id.tv_type));
        JsonObject saved = post("feedback/list", Hawk.get("access_token"), "pageNumber=1&pageSize=10")
                .getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
        // The picture was uploaded and the feedback saved with the upload path.
        assertTrue(saved.get("cover").getAsString().startsWith("/upload/"));
    }

    @Test
    public void onlineShopOpensTheMallPage() {
        main = launch();
        click(main, R.id.rl_online_shop);
        OnlineShopActivity shop = next(OnlineShopActivity.class);
        assertEquals("在线商城", text(shop, R.id.tv_title));
        WebView web = shop.findViewById(R.id.web_view);
        // The shop screen loads this fixed mall address into its web view.
        assertEquals("http://shop.example/index.php/wap/", shadowOf(web).getLastLoadedUrl());
    }

    /** Logs the buyer in and opens the profile from the Mine tab's avatar. */
    private UserMessageActivity profile() {
        // Kept in the field so tests can read the main screen after the profile changes.
        main = launch();
        login(BUYER, PASSWORD);
        click(main, R.id.iv_head_img);
        return next(UserMessageActivity.class);
    }

    /**
     * Grants read and write storage to the app; both picture tests call it before tapping the
     * picture slot.
     */
    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Answers the gallery the screen opened with a picked image of this size, as a file Uri. */
    private void pick(Activity activity, int requestCode, int width, int height) throws Exception {
        // Fails unless the screen asked for a result with the expected request code and a
        // get-content intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // Writes a blank PNG of the requested size to the app's files folder; each call replaces
        // picked.png.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request with success and the file's Uri as the data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Waits until the province list is read, opens the picker and confirms its first entries. */
    private void pickFirstLocation(Activity activity) {
        // The picker opens only once the province list is ready, so each try clicks again until a
        // dialog exists.
        await(() -> {
            click(activity, R.id.tv_location);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Confirming at once accepts the first entry of each column.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the confirm's queued work so the location text is set before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for this many rows and lays the list out so they exist as views. */
    private RecyclerView rows(Activity activity, int id, int count) {
        // Robolectric does not lay out views by itself, so without the measure and layout below
        // getChildAt would find no rows.
        RecyclerView list = activity.findViewById(id);
        // The wait checks the adapter's item count, not views, so a later layout is still needed.
        await(() -> list.getAdapter().getItemCount() == count);
        // Exactly 480 wide and up to 2000 high, room for the few rows these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private void addFeedback(String type, String content) throws Exception {
        // Adds a feedback with an empty cover and fails the test unless the server answers ok.
        assertTrue(post("feedback/add", Hawk.get("access_token"), "type=" + type + "&content=" + content + "&cover=")
                .get("ok").getAsBoolean());
    }

    /**
     * Status of the first entry on page one of the given list, read fresh from the server on every
     * call.
     */
    private int status(String path) {
        try {
            return post(path, Hawk.get("access_token"), "pageNumber=1&pageSize=10").getAsJsonObject("page")
                    .getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsInt();
        } catch (Exception e) {
            // Rethrows unchecked so the method can run inside an await condition.
            throw new RuntimeException(e);
        }
    }

}
