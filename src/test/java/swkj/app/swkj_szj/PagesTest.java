/*
 * Walks the app's reading order and checks the play button's audio. The first test flattens CHAIN
 * into page and section pairs, opens MainActivity, checks each page with assertOn and follows 下一页
 * to the end, then goes back one page and follows 上一页 to the start. The second test puts
 * Szj0104Fragment in place directly and reads its private player by reflection to see when it
 * plays and when it is released.
 */
package swkj.app.swkj_szj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static swkj.app.swkj_szj.Screens.button;
import static swkj.app.swkj_szj.Screens.click;
import static swkj.app.swkj_szj.Screens.find;
import static swkj.app.swkj_szj.Screens.idle;
import static swkj.app.swkj_szj.Screens.page;
import static swkj.app.swkj_szj.Screens.setCookie;
import static swkj.app.swkj_szj.Screens.title;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import swkj.app.swkj_szj.ui.szj01.szj0104.Szj0104Fragment;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** The reading order: each section's title, then its pages. */
    private static final String[][] CHAIN = {
            {"《三字经》首页", "Home"},
            {"孝礼\\人文", "Szj01", "Szj0103", "Szj0104", "Szj0105", "Szj0106", "Szj0109", "Szj0110", "Szj0111m", "Szj0112"},
            {"天文地理", "Gallery", "Szj0114", "Szj0115", "Szj0116", "Szj0117", "Szj0118", "Szj0119", "Szj0120", "Szj0121n",
                    "Szj0122", "Szj0123", "Szj0124"},
            {"常识", "Slideshow", "Szj0127", "Szj0128", "Szj0129", "Szj0130", "Szj0131", "Szj0132", "Szj0133", "Szj0134",
                    "Szj0135", "Szj0136"},
            {"蒙学", "Szj04", "Szj0138", "Szj0139", "Szj0140", "Szj0141", "Szj0144", "Szj0145", "Szj0146", "Szj0147", "Szj0148"},
            {"四书六经", "Szj05", "Szj0150", "Szj0151", "Szj0152", "Szj0153", "Szj0154", "Szj0155", "Szj0156", "Szj0157",
                    "Szj0158", "Szj0159", "Szj0160"},
            {"古近史", "Szj06", "Szj0164", "Szj0165", "Szj0166", "Szj0167", "Szj0168", "Szj0169", "Szj0172", "Szj0173",
                    "Szj0174", "Szj0175", "Szj0176", "Szj0177", "Szj0178", "Szj0179", "Szj0180", "Szj0181", "Szj0188",
                    "Szj0189", "Szj0190", "Szj0191", "Szj0192", "Szj0193"},
            {"名人事迹", "Szj0212", "Szj0213", "Szj0214", "Szj0215", "Szj0216", "Szj0217", "Szj0218", "Szj0219", "Szj0220"},
            {"尾页", "Szj08"},
    };

    @Before
    public void unlock() {
        // Adding xsehsl 1 to the consent cookie is what lets locked sections such as Szj04 open
        // their own page instead of the unlock page, as UnlockTest shows.
        setCookie("swkjszj_agree", "{\"agree\":\"1\",\"xsehsl\":\"1\"}");
    }

    /** Checks that the activity shows this page, its section title and its own text. */
    private static void assertOn(AppCompatActivity activity, String name, String section) throws Exception {
        Fragment page = page(activity);
        // The fragment's simple class name must be the page name plus Fragment, for example
        // Szj0104 gives Szj0104Fragment.
        assertEquals(name + "Fragment", page.getClass().getSimpleName());
        // The page name is the failure message, so a wrong title names the page where the walk
        // broke.
        assertEquals(name, section, title(activity));
        // The model class is found by replacing Fragment with ViewModel in the full class name, so
        // Szj0104Fragment pairs with Szj0104ViewModel in the same package.
        Class<? extends ViewModel> model = Class.forName(page.getClass().getName().replace("Fragment", "ViewModel"))
                .asSubclass(ViewModel.class);
        // ViewModelProviders.of(page) reads the page's own store, so this returns the model
        // instance the page already uses, and its getText value is the text the page must show.
        LiveData<?> text = (LiveData<?>) model.getMethod("getText").invoke(ViewModelProviders.of(page).get(model));
        assertNotNull(name, find(page.getView(), (String) text.getValue()));
    }

    @Test
    public void nextButtonsWalkTheWholeBookAndPreviousButtonsWalkItBack() throws Exception {
        List<String[]> pages = new ArrayList<>();
        for (String[] section : CHAIN) {
            // Index 0 of each row is the section title, so it is skipped; the row for 孝礼\人文 gives
            // Szj01 to Szj0112, each paired with that title, and the Java literal holds one real
            // backslash.
            for (int i = 1; i < section.length; i++) {
                pages.add(new String[] {section[i], section[0]});
            }
        }
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < pages.size(); i++) {
            assertOn(activity, pages.get(i)[0], pages.get(i)[1]);
            // The last page, Szj08, gets no click, so the forward walk stops on it.
            if (i + 1 < pages.size()) {
                click(button(page(activity).getView(), "下一页"));
            }
        }
        // Back from the last page must land on the page before it, so the backward walk starts at
        // size minus two.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        for (int i = pages.size() - 2; i >= 0; i--) {
            assertOn(activity, pages.get(i)[0], pages.get(i)[1]);
            // The first page, Home, gets no 上一页 click.
            if (i > 0) {
                click(button(page(activity).getView(), "上一页"));
            }
        }
    }

    @Test
    public void playButtonPlaysThePagesOwnClipUntilThePageIsLeft() throws Exception {
        String clip = "android.resource://swkj.app.swkj_szj/" + R.raw.pm4;
        // Registers the clip with a duration of 250 ms and a preparation delay of 0, so the shadow
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(250, 0));
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the replacement at once, without navigation, so page() returns the new
        // fragment on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, new Szj0104Fragment()).commitNow();

        click(page(activity).getView().findViewById(R.id.floatingActionButton21));

        // setAccessible lets the test read the field whatever its access, because the test has no
        // other way to reach the player.
        Field field = Szj0104Fragment.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(page(activity));
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(clip), shadowOf(player).getDataSource());

        click(button(page(activity).getView(), "下一页"));
        // END is the shadow player's state after release(), so leaving the page must release the
        // player rather than only pause it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        activity.onBackPressed();
        idle();
        click(page(activity).getView().findViewById(R.id.floatingActionButton21));
        // The field is read again from the page now shown, so the assertion needs a playing player
        // after return, not the released one.
        assertTrue(((MediaPlayer) field.get(page(activity))).isPlaying());
    }
}
