package swkj.app.swkj_szj.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's cookies, kept in SharedPreferences so that they last across starts. Every instance
 * reads and writes the same cookies, so what one adds, {@link #store} sees at once.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "swkjszj_cookies";

    /** The store that the pages read, loaded by AppVisit at start. */
    public static PersistentCookieStore store;

    /** The one URI that the app's cookies live under. */
    public static URI CookieURI = URI.create("http://swkj.app.swkj_szj/");

    /**
     * Keyed by cookie name alone. The URI given to add and remove is ignored, so each name is one
     * cookie app-wide.
     */
    private static final Map<String, HttpCookie> cookies = new LinkedHashMap<>();
    private static Context context;

    /** Reads the saved cookies and makes {@link #store}. */
    public static void load(Context ctx) {
        synchronized (cookies) {
            context = ctx.getApplicationContext();
            cookies.clear();
            for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
                // Only name and value survive a restart. Any other attribute of a cookie is not
                // saved.
                cookies.put(entry.getKey(), new HttpCookie(entry.getKey(), String.valueOf(entry.getValue())));
            }
            // A new instance on every load. All instances share the static map, so an older one
            // still sees the same cookies.
            store = new PersistentCookieStore();
        }
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Adds the cookie, replacing one of the same name. */
    @Override
    public void add(URI uri, HttpCookie cookie) {
        synchronized (cookies) {
            cookies.put(cookie.getName(), cookie);
            // commit writes synchronously, so the cookie is on disk before add returns. Callers
            // such as appJSFragment run this on a worker thread.
            prefs().edit().putString(cookie.getName(), cookie.getValue()).commit();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        // Only CookieURI holds cookies; any other URI gets an empty list.
        return CookieURI.equals(uri) ? getCookies() : new ArrayList<HttpCookie>();
    }

    @Override
    public List<HttpCookie> getCookies() {
        synchronized (cookies) {
            return new ArrayList<>(cookies.values());
        }
    }

    @Override
    public List<URI> getURIs() {
        synchronized (cookies) {
            return cookies.isEmpty() ? Collections.<URI>emptyList() : Collections.singletonList(CookieURI);
        }
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        synchronized (cookies) {
            prefs().edit().remove(cookie.getName()).commit();
            return cookies.remove(cookie.getName()) != null;
        }
    }

    @Override
    public boolean removeAll() {
        synchronized (cookies) {
            prefs().edit().clear().commit();
            boolean had = !cookies.isEmpty();
            cookies.clear();
            return had;
        }
    }
}
