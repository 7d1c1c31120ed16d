package com.gallero.mycoupons;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the cart and order tests: rows of a list, the popup shown last, and direct calls to the backend
 * stand-in that set up a test's state (a seller's coupon, a cart) the way another user or device would.
 */
public abstract class CartTestBase extends AppTest {

    /** Waits for the list to hold the row, lays it out and returns the row's view. */
    protected View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The content of the popup the app showed last. */
    protected View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    protected void popupClick(int id) {
        popup().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The logged-in user's token, as the app keeps it. */
    protected String token() {
        return Hawk.get("access_token");
    }

    /** Posts a form to the backend stand-in with this token and returns its answer, which must be ok. */
    protected JsonObject call(String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("accessToken", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(path + ": " + answer, answer.get("ok").getAsBoolean());
            return answer;
        }
    }

    /** The seller publishes a coupon at this price and returns its id. */
    protected int publish(String name, String price) throws IOException {
        String seller = call("login/doLogin", null, "phone=" + SELLER + "&password=" + PASSWORD)
                .getAsJsonObject("user").get("accessToken").getAsString();
        call("sellerCard/add", seller, "type=1&name=" + name + "&money=100&price=" + price
                + "&startTime=2026-01-01&endTime=2036-12-31&content=" + name);
        return call("sellerCard/list", seller, "name=" + name).getAsJsonObject("page").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
    }
}
