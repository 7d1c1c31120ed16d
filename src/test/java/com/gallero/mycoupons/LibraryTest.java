/*
 * Exercises two base-library behaviours through the app. One is ListDataActivity's paging, with
 * NumberList supplying forty rows. The other is the messages shown when a request cannot reach the
 * server or gets an error status back. The failure tests stop the shared backend and start a new
 * one on a free port at the end.
 */
package com.gallero.mycoupons;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.gallero.mycoupons.page.MainActivity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.library.base.function.ListDataActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The base library's paged list, and the answers every worker's DefaultCallBack tells apart. */
public class LibraryTest extends AppTest {

    @Test
    public void listDataActivityShowsPageOneAndAddsPagesOnPullUpUntilTheLast() {
        MainActivity main = launch();
        ListDataActivity.open(main, NumberList.bundle(40));
        ListDataActivity list = next(ListDataActivity.class);
        RecyclerView rows = list.findViewById(com.library.base.R.id.list_data_rec);
        // Page one holds twenty rows, which is NumberList's page size.
        assertEquals(20, rows.getAdapter().getItemCount());

        pullUp(rows);
        assertEquals(40, rows.getAdapter().getItemCount());
        // Page 2 was the last: pulling up again loads nothing more.
        pullUp(rows);
        assertEquals(40, rows.getAdapter().getItemCount());
    }

    private void pullUp(RecyclerView rows) {
        // Scrolling far past the end reaches the bottom, and idling the main looper runs the page
        // load that this triggers.
        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScreenToldOfANetworkErrorWhenTheServerCannotBeReached() {
        LoginActivity login = open(LoginActivity.class, null);
        // With the backend stopped, the login request cannot connect.
        server.stop();
        type(login, R.id.et_account, BUYER);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        awaitToast("网络错误，请检查本地网络");
        // Port 0 lets the system pick a free port, and the server field is reassigned to the new
        // instance.
        server = backend.BackendServer.start(0);
    }

    @Test
    public void aScreenToldOfAServerErrorWhenTheAnswerIsNoResult() throws Exception {
        server.stop();
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            // Status 500 with a length of -1 sends no body, so the app gets an error answer with
            // no result in it.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        // Pointing the HTTP proxy port at this server sends the app's requests to it instead of
        // the stopped backend.
        System.setProperty("http.proxyPort", String.valueOf(broken.getAddress().getPort()));
        try {
            LoginActivity login = open(LoginActivity.class, null);
            type(login, R.id.et_account, BUYER);
            type(login, R.id.et_pwd, PASSWORD);
            click(login, R.id.btn_login);
            awaitToast("服务器执行错误，请重试");
        } finally {
            // The finally block restores a backend even when the toast never appears.
            broken.stop(0);
            server = backend.BackendServer.start(0);
        }
    }
}
