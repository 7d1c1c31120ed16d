/*
 * Checks the launch path and the back key of MainActivity. The first test builds BootPageActivity
 * from the package's launch intent and advances the main looper's clock to see the skip countdown
 * and let it run out. It then takes the started MainActivity, waits for the Home list, prints
 * three lists and snaps each tab. The second test expects only the second of two back presses to
 * finish the activity.
 */
package com.gallero.mycoupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallero.mycoupons.page.BootPageActivity;
import com.gallero.mycoupons.page.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher screen counts down into the main screen, whose Home tab fills from the
 * backend. Prints what shows and writes each screen to target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherCountsDownIntoHomeFilledFromServer() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(BootPageActivity.class.getName(), launch.getComponent().getClassName());
        Activity boot = Robolectric.buildActivity(BootPageActivity.class, launch).setup().get();
        System.out.println("showing: " + boot.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 seconds of looper time the count may read anywhere from 1 to 4, so the exact
        // tick is not pinned.
        assertTrue(text(boot, R.id.btn_time_count).matches("跳过 [1-4]s"));
        snap(boot, "boot");
        // Four more seconds, six in all, let the countdown end and start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        MainActivity main = next(MainActivity.class);
        RecyclerView coupons = main.findViewById(R.id.rv_coupons);
        // Home data arrives later; this waits only for the recommended list before printing.
        await(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() > 0);
        System.out.println("showing: " + main.getClass().getSimpleName());
        System.out.println("Home tab: location " + text(main, R.id.btn_location));
        printList(main, R.id.rv_newest_order, "newest");
        printList(main, R.id.rv_coupons, "recommended");
        printList(main, R.id.rv_transfer_coupons, "transferred");
        snap(main, "main_home");
        String[] tabs = {"main_home", "main_classify", "main_mine"};
        // Starts at 1 because Home, index 0, was snapped above; each page gets a second of looper
        // time to settle.
        for (int i = 1; i < tabs.length; i++) {
            ((android.support.v4.view.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            snap(main, tabs[i]);
        }
    }

    @Test
    public void backTwiceWithinASecondLeavesTheMainScreen() {
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
        // No looper time passes between presses, so the second falls inside the exit window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Prints the adapter's count, 0 while no adapter is set, and the first text of each attached
     * child, so the count can exceed the rows printed.
     */
    private void printList(Activity activity, int id, String name) {
        RecyclerView list = activity.findViewById(id);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = findText(list.getChildAt(i));
            if (first != null) rows.append(" | ").append(first.getText());
        }
        System.out.println("Home tab: " + name + " (" + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + ")" + rows);
    }

    /**
     * Depth-first, in child order, the view itself included; null when no TextView is found.
     */
    private TextView findText(android.view.View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
