/*
 * Launches the app through the package manager's launch intent and checks the consent screen.
 * Agreeing stores the swkjszj_agree cookie, finishes the screen and starts MainActivity on its
 * home page. A later launch skips the screen, and disagreeing finishes without starting anything
 * or storing the cookie. Each test drives its own launches, so none depends on the others' order.
 */
package swkj.app.swkj_szj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static swkj.app.swkj_szj.Screens.click;
import static swkj.app.swkj_szj.Screens.cookie;
import static swkj.app.swkj_szj.Screens.find;
import static swkj.app.swkj_szj.Screens.page;
import static swkj.app.swkj_szj.Screens.title;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import swkj.app.swkj_szj.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher, and then
        // the next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("swkj.app.swkj_szj");
        // The launcher class comes from the manifest rather than being named here, so the tests
        // follow whatever activity the manifest declares.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensHome() throws Exception {
        Activity pre = launch();
        assertNotNull(find(pre.getWindow().getDecorView(), pre.getString(R.string.fwxy_text)));
        assertNotNull(find(pre.getWindow().getDecorView(), pre.getString(R.string.ystk_text)));
        click(pre.findViewById(R.id.button_agree));

        // The stored value must be exactly this JSON, with no other keys.
        assertEquals("{\"agree\":\"1\"}", cookie("swkjszj_agree"));
        assertTrue(pre.isFinishing());
        // getNextStartedActivity takes the intent the consent screen started, and MainActivity is
        // then built with it, as the system would build it.
        Intent next = shadowOf(pre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(page(main) instanceof HomeFragment);
        assertEquals("《三字经》首页", title(main));
        assertNotNull(find(page(main).getView(), "《三字经》首页 第1页"));
    }

    @Test
    public void laterLaunchGoesStraightToHome() throws Exception {
        // The first launch agrees here, so the second launch finds the cookie no matter which
        // tests ran before.
        click(launch().findViewById(R.id.button_agree));

        Activity again = launch();
        assertTrue(again.isFinishing());
        // A null button shows that the consent layout was never set before the activity finished.
        assertNull(again.findViewById(R.id.button_agree));
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        Activity pre = launch();
        click(pre.findViewById(R.id.button_disagree));

        assertTrue(pre.isFinishing());
        assertNull(shadowOf(pre).getNextStartedActivity());
        assertNull(cookie("swkjszj_agree"));
    }
}
