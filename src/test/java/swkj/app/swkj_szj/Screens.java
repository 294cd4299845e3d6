/*
 * Every action ends by idling the main looper, so a test can assert right after a click, and until
 * adds polling for work that finishes on other threads. page and title read the nav host fragment
 * and the toolbar; title throws when the activity has no view with id toolbar. The cookie helpers
 * write and read PersistentCookieStore.store, the same store the app reads for consent and unlock
 * state.
 */
package swkj.app.swkj_szj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.net.HttpCookie;
import java.util.function.BooleanSupplier;

import swkj.app.swkj_szj.common.PersistentCookieStore;

/** What the tests do on a screen, as a user would, and what they read off it. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as work from other threads arrives. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give the condition roughly ten seconds, plus idle time,
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as fragment transactions and toasts.
        idle();
    }

    static Fragment page(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static String title(AppCompatActivity activity) {
        // String.valueOf turns a null title into the text null instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** The view under root showing this text, or null. */
    static View find(View root, CharSequence text) {
        // The search is depth first in child order and the first match wins; matching needs the
        // whole text to be equal, and Button subclasses TextView, so buttons match too.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Button button(View root, String text) {
        // A null from find passes through, but a match that is a plain TextView throws
        // ClassCastException.
        return (Button) find(root, text);
    }

    static void setCookie(String name, String value) {
        PersistentCookieStore.store.add(PersistentCookieStore.CookieURI, new HttpCookie(name, value));
    }

    static String cookie(String name) {
        // Looks across cookies for every URI and returns the first value with this name, or null
        // when there is none.
        for (HttpCookie cookie : PersistentCookieStore.store.getCookies()) {
            if (name.equals(cookie.getName())) {
                return cookie.getValue();
            }
        }
        return null;
    }
}
