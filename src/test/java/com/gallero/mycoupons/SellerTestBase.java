package com.gallero.mycoupons;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.fragment.MineFragment;
import com.gallero.mycoupons.page.activity.seller.SellerMainActivity;
import com.gallero.mycoupons.widget.ChooseImageLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the seller side's tests: the seller centre, its lists, popups, pictures and dates. */
public abstract class SellerTestBase extends AppTest {

    protected MainActivity mine(String phone) {
        MainActivity main = launch();
        login(phone, PASSWORD);
        return main;
    }

    /** Waits for the Mine tab to show the seller status: its answer replaces the button's listener. */
    protected void awaitSellerStatus(MainActivity main) {
        View button = main.findViewById(R.id.btn_authentication);
        await(() -> !(shadowOf(button).getOnClickListener() instanceof MineFragment));
    }

    protected SellerMainActivity sellerCentre() {
        MainActivity main = mine(SELLER);
        await(() -> main.findViewById(R.id.btn_shop_center).getVisibility() == View.VISIBLE);
        click(main, R.id.btn_shop_center);
        return await(SellerMainActivity.class);
    }

    /** Waits for the app to start this screen, and opens it. */
    protected <T extends Activity> T await(Class<T> cls) {
        // The main screen also asks for the location permission, through an intent without a component.
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return started != null;
        });
        return next(cls);
    }

    /** Waits for the list's rows and lays them out. */
    protected RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }

    protected void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    protected void type(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
    }

    /** Drags a row to the left, as a finger would, and returns it once its menu is open. */
    protected View swipeOpen(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int x = 380; x >= 100; x -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row.findViewById(R.id.sil_layout).getScrollX() > 0);
        return row;
    }

    /** Takes a picture for this slot through its popup and the camera, and waits for the upload. */
    protected void takePicture(Activity activity, ChooseImageLayout slot) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        slot.getDefaultLayout().performClick();
        popupClick(R.id.btn_take_picture);
        Intent camera = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo);
        await(() -> slot.getIvImg().getVisibility() == View.VISIBLE);
    }

    /** Chooses a picture for this slot from the gallery, which the screen has cropped, and waits for the upload. */
    protected void choosePicture(Activity activity, ChooseImageLayout slot) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        slot.getDefaultLayout().performClick();
        popupClick(R.id.btn_choose_picture);
        Intent gallery = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(activity.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> slot.getIvImg().getVisibility() == View.VISIBLE);
    }

    /** Picks an item of a NiceSpinner from its popup list. */
    protected void pick(Activity activity, int id, String item) {
        // The spinner opens once the screen has given it its items, which some load on a thread.
        await(() -> {
            click(activity, id);
            android.widget.PopupWindow open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return open != null && open.isShowing();
        });
        ListView items = (ListView) find(popup(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                break;
            }
        }
        assertEquals(item, text(activity, id));
    }

    protected View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sets a date through the screen's date picker dialog. */
    protected void date(Activity activity, int id, int year, int month, int day) {
        date(activity.getWindow().getDecorView(), id, year, month, day);
    }

    protected void date(View root, int id, int year, int month, int day) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text(root, id).isEmpty());
    }

    /** Logs in to the backend stand-in directly, for a test's setup. */
    protected String token(String phone) throws Exception {
        return post("login/doLogin", null, "phone=" + phone + "&password=" + PASSWORD)
                .getAsJsonObject("user").get("accessToken").getAsString();
    }

}
