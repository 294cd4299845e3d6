/*
 * Tests the locked section Szj04 and its unlock flow against a fresh SzjServer per test. The
 * consent cookie set before each test lacks xsehsl, so MainSegActivity shows the unlock page
 * appJSFragment. pay enters a number and taps button_wxpay, which makes the server create an order
 * and an account, and the app copies the account fields into the cookie. callback builds
 * WXPayEntryActivity and returns where it forwards: MainPreActivity when the server does not
 * confirm the cookie's account, MainRdActivity when it is ordered but unpaid, and MainSegActivity
 * after markPaid.
 */
package swkj.app.swkj_szj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static swkj.app.swkj_szj.Screens.click;
import static swkj.app.swkj_szj.Screens.cookie;
import static swkj.app.swkj_szj.Screens.page;
import static swkj.app.swkj_szj.Screens.setCookie;
import static swkj.app.swkj_szj.Screens.title;
import static swkj.app.swkj_szj.Screens.until;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SzjServer;
import swkj.app.swkj_szj.common.SWKJComm;
import swkj.app.swkj_szj.ui.appJSFragment;
import swkj.app.swkj_szj.ui.szj04.Szj04Fragment;
import swkj.app.swkj_szj.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private SzjServer server;

    @Before
    public void start() throws Exception {
        server = new SzjServer(0).start();
        SWKJComm.propSerUrl = "http://127.0.0.1:" + server.port() + "/";
        setCookie("swkjszj_agree", "{\"agree\":\"1\"}");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens 蒙学 (Szj04) from its own screen, as the payment callback does. */
    private static AppCompatActivity openSzj04() {
        return Robolectric.buildActivity(MainSegActivity.class).setup().get();
    }

    private static void pay(AppCompatActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText(mobile);
        click(activity.findViewById(R.id.button_wxpay));
    }

    /** Starts WXPayEntryActivity as WeChat would and returns the screen it forwards to. */
    private static String callback() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The entry screen must finish at once; getNextStartedActivity is null when it starts
        // nothing, and then the next line throws.
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void lockedSectionOpensTheUnlockPageAndUnlockedOneStays() {
        AppCompatActivity locked = openSzj04();
        assertTrue(page(locked) instanceof appJSFragment);
        assertEquals("软件解锁", title(locked));
        // A locked opening records nav_szj04 in the swkjszj_from cookie.
        assertEquals("nav_szj04", cookie("swkjszj_from"));

        // Setting xsehsl to 1 in the cookie alone, without any server call, unlocks the section.
        setCookie("swkjszj_agree", "{\"agree\":\"1\",\"xsehsl\":\"1\"}");
        AppCompatActivity open = openSzj04();
        assertTrue(page(open) instanceof Szj04Fragment);
        assertEquals("蒙学", title(open));
    }

    @Test
    public void emptyNumberSendsNothing() throws Exception {
        // A number of only spaces counts as empty.
        pay(openSzj04(), "  ");

        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // The pause gives any request time to reach the server before the test checks that no
        // order arrived.
        Thread.sleep(200);
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void numberGetsAnOrderButLeavesTheSectionLocked() throws Exception {
        pay(openSzj04(), "13800000000");
        // That toast only follows a completed order request, so waiting for it means the order
        // request has finished.
        until(() -> "未安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, server.orders.size());
        // After the order, the cookie holds the typed number under strmm and the server's account
        // fields.
        JSONObject account = new JSONObject(cookie("swkjszj_agree"));
        assertEquals("13800000000", account.getString("strmm"));
        // The server makes dearf and aafdd from 8 random bytes each, written as two hex digits per
        // byte, which gives 16 characters.
        assertEquals(16, account.getString("dearf").length());
        assertEquals(16, account.getString("aafdd").length());
        // The account is not yet paid, so xsehsl is 0 and the section stays locked.
        assertEquals("0", account.getString("xsehsl"));
        assertTrue(page(openSzj04()) instanceof appJSFragment);
    }

    @Test
    public void unreachableServerLeavesTheAccountLocked() throws Exception {
        // Binding port 0 and closing it at once leaves a local port where nothing listens, so the
        // app's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            SWKJComm.propSerUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        pay(openSzj04(), "13800000000");
        until(() -> "订单获取失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed order leaves the cookie exactly as it was.
        assertEquals("{\"agree\":\"1\"}", cookie("swkjszj_agree"));

        // With account fields in the cookie but no reachable server, the callback cannot confirm
        // the account and forwards to MainPreActivity.
        setCookie("swkjszj_agree", "{\"agree\":\"1\",\"strmm\":\"13800000000\",\"dearf\":\"x\",\"aafdd\":\"y\"}");
        assertEquals(MainPreActivity.class.getName(), callback());
    }

    @Test
    public void paymentCallbackForwardsByTheAccountsState() throws Exception {
        // The server has no account for this number, so its setting answer is [] and the callback
        // forwards to MainPreActivity.
        setCookie("swkjszj_agree", "{\"agree\":\"1\",\"strmm\":\"13900000000\",\"dearf\":\"x\",\"aafdd\":\"y\"}");
        assertEquals(MainPreActivity.class.getName(), callback());

        pay(openSzj04(), "13800000000");
        // Waits for any toast, which here shows that the order request has come back.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(MainRdActivity.class.getName(), callback());

        server.markPaid("13800000000");
        // Once the account is paid, the callback forwards to MainSegActivity, and the app then
        // writes xsehsl and mn1 into the SWSZJContextSp preferences and the cookie from another
        // thread, which is why the checks below poll.
        assertEquals(MainSegActivity.class.getName(), callback());
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SWSZJContextSp", Context.MODE_PRIVATE);
        until(() -> "1".equals(prefs.getString("xsehsl", "")));
        assertEquals("13800000000", prefs.getString("mn1", ""));
        until(() -> cookie("swkjszj_agree").contains("\"xsehsl\":\"1\""));
        assertTrue(page(openSzj04()) instanceof Szj04Fragment);
    }
}
