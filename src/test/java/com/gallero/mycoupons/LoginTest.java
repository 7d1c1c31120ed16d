package com.gallero.mycoupons;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class LoginTest extends AppTest {

    @Test
    public void buyerLogsInWithPhoneAndPassword() {
        launch();
        login(BUYER, PASSWORD);
        assertNotNull(Hawk.get("access_token"));
    }
}
