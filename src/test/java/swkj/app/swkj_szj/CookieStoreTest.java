/*
 * Runs under Robolectric and checks how the cookie store shares and keeps data. A cookie added
 * through any PersistentCookieStore instance is read back through Screens.cookie and still reads
 * back after PersistentCookieStore.load. A second setCookie with the same name replaces the first.
 * AppVisit.getactionFrom returns the recorded swkjszj_from value, or nav_home when none is set.
 */
package swkj.app.swkj_szj;

import static org.junit.Assert.assertEquals;
import static swkj.app.swkj_szj.Screens.cookie;
import static swkj.app.swkj_szj.Screens.setCookie;

import java.net.HttpCookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import swkj.app.swkj_szj.common.AppVisit;
import swkj.app.swkj_szj.common.PersistentCookieStore;

@RunWith(RobolectricTestRunner.class)
public class CookieStoreTest {

    @Test
    public void cookiesAddedAnywhereAreSeenAtOnceAndAfterARestart() {
        // A fresh instance rather than the static store, so the reads below show that additions
        // land in the one shared PersistentCookieStore.store.
        PersistentCookieStore other = new PersistentCookieStore();
        other.add(PersistentCookieStore.CookieURI, new HttpCookie("swkjszj_agree", "{\"agree\":\"1\"}"));
        assertEquals("{\"agree\":\"1\"}", cookie("swkjszj_agree"));
        assertEquals(PersistentCookieStore.CookieURI, PersistentCookieStore.store.getURIs().get(0));

        // Reloading from the application plays the part of a restart; the cookie must still read
        // back afterwards.
        PersistentCookieStore.load(RuntimeEnvironment.getApplication());
        assertEquals("{\"agree\":\"1\"}", cookie("swkjszj_agree"));
    }

    @Test
    public void addingACookieReplacesTheOneOfTheSameName() {
        setCookie("swkjszj_from", "nav_szj04");
        // Same name twice: the count checks below expect one cookie holding the later value, both
        // before and after a reload.
        setCookie("swkjszj_from", "nav_szj05");

        assertEquals(1, PersistentCookieStore.store.getCookies().size());
        assertEquals("nav_szj05", cookie("swkjszj_from"));
        PersistentCookieStore.load(RuntimeEnvironment.getApplication());
        assertEquals(1, PersistentCookieStore.store.getCookies().size());
    }

    @Test
    public void actionFromIsTheRecordedPageOrHome() {
        AppVisit app = (AppVisit) RuntimeEnvironment.getApplication();
        // nav_home is the expected result while no swkjszj_from cookie has been set in this test.
        assertEquals("nav_home", app.getactionFrom());
        setCookie("swkjszj_from", "nav_gallery");
        assertEquals("nav_gallery", app.getactionFrom());
    }
}
