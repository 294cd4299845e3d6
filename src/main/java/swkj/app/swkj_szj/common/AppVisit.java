package swkj.app.swkj_szj.common;

import android.app.Application;

import java.net.HttpCookie;

/**
 * The app: loads the saved cookies at start.
 */
public class AppVisit extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any page reads PersistentCookieStore.store, which stays null until load
        // runs.
        PersistentCookieStore.load(this);
    }

    /** The page the user came to the unlock page from (swkjszj_from), "nav_home" when none. */
    public String getactionFrom() {
        for (HttpCookie cookie : PersistentCookieStore.store.getCookies()) {
            if ("swkjszj_from".equals(cookie.getName())) {
                return cookie.getValue();
            }
        }
        return "nav_home";
    }
}
