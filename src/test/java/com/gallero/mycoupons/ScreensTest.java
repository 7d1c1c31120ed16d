/*
 * Opens each listed activity straight through open, with null as its second argument, and hands it
 * to snap under its simple class name, so any screen that throws while starting or drawing fails
 * the test. A last check reopens MyChangeActivity and reads its title. Native graphics mode has
 * Robolectric draw the views with real pixels, which the snapshots need.
 */
package com.gallero.mycoupons;

import android.app.Activity;

import com.gallero.mycoupons.page.activity.HeadPictureActivity;
import com.gallero.mycoupons.page.activity.MyChangeActivity;
import com.gallero.mycoupons.page.activity.PublishGoodsActivity;
import com.gallero.mycoupons.page.activity.TempletActivity;
import com.gallero.mycoupons.page.activity.seller.FundActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The screens no other screen opens start from their intent with their views in place. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest extends AppTest {

    @Test
    public void screensNothingOpensStartFromTheirIntent() throws Exception {
        Class<?>[] screens = {MyChangeActivity.class, TempletActivity.class,
                com.gallero.mycoupons.page.activity.seller.TempletActivity.class,
                PublishGoodsActivity.class, HeadPictureActivity.class, FundActivity.class,
                com.gallero.mycoupons.page.activity.seller.FundDetailActivity.class,
                com.gallero.mycoupons.page.activity.seller.BillDetailActivity.class,
                com.gallero.mycoupons.page.activity.PayCouponsActivity.class,
                com.gallero.mycoupons.page.activity.OrderDetailActivity.class};
        for (Class<?> screen : screens) {
            // The array holds Class<?>, so this cast is unchecked; each entry must be an Activity
            // subclass for open to accept it.
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<Activity>) screen, null);
            snap(activity, screen.getSimpleName());
        }
        MyChangeActivity change = open(MyChangeActivity.class, null);
        assertEquals("我的金融", text(change, R.id.tv_title));
    }
}
