package com.gallero.mycoupons;


import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;


import java.io.IOException;

import static org.junit.Assert.assertTrue;

/**
 * Helpers of the cart and order tests: rows of a list, the popup shown last, and direct calls to the backend
 * stand-in that set up a test's state (a seller's coupon, a cart) the way another user or device would.
 */
public abstract class CartTestBase extends AppTest {

    /** The logged-in user's token, as the app keeps it. */
    protected String token() {
        return Hawk.get("access_token");
    }

    /** Posts a form to the backend stand-in with this token and returns its answer, which must be ok. */
    protected JsonObject call(String path, String token, String form) throws IOException {
        JsonObject answer = post(path, token, form);
        assertTrue(path + ": " + answer, answer.get("ok").getAsBoolean());
        return answer;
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
