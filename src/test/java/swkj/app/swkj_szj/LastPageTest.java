/*
 * Tests the page that MainSekActivity opens on, titled 尾页: its home button, the two dialogs opened
 * by button248 and button249, and the feedback form behind button247. Each test builds a fresh
 * activity, acts through the Screens helpers, and reads the toolbar title, the nav host fragment
 * and Robolectric's latest dialog and toast. The feedback test also points SWKJComm.propSerUrl at
 * a local SzjServer and checks what that server stored.
 */
package swkj.app.swkj_szj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static swkj.app.swkj_szj.Screens.click;
import static swkj.app.swkj_szj.Screens.find;
import static swkj.app.swkj_szj.Screens.page;
import static swkj.app.swkj_szj.Screens.title;
import static swkj.app.swkj_szj.Screens.until;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.SzjServer;
import swkj.app.swkj_szj.common.SWKJComm;
import swkj.app.swkj_szj.ui.appFBFragment;
import swkj.app.swkj_szj.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class LastPageTest {

    private static AppCompatActivity openLastPage() {
        // setup() takes the activity through create, start, resume and visible, so its first page
        // is attached before any assertion reads it.
        return Robolectric.buildActivity(MainSekActivity.class).setup().get();
    }

    @Test
    public void homeButtonGoesBackToTheFirstPage() {
        AppCompatActivity activity = openLastPage();
        assertEquals("尾页", title(activity));
        click(activity.findViewById(R.id.button245));

        assertTrue(page(activity) instanceof HomeFragment);
        assertEquals("《三字经》首页", title(activity));
    }

    @Test
    public void agreementAndPrivacyOpenInDialogsThatClose() {
        AppCompatActivity activity = openLastPage();
        // Each row pairs the id of the button to click with the string resource that its dialog
        // must show.
        int[][] buttonsAndTexts = {{R.id.button248, R.string.fwxy_text}, {R.id.button249, R.string.ystk_text}};
        for (int[] pair : buttonsAndTexts) {
            click(activity.findViewById(pair[0]));
            // The latest dialog is the one this round's click opened, because each round closes
            // its dialog before the next click.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The dialog holds a custom TableLayout view, and find searches it for a TextView
            // whose whole text equals the string resource.
            assertTrue(shadowOf(dialog).getView() instanceof TableLayout);
            assertNotNull(find(shadowOf(dialog).getView(), activity.getString(pair[1])));

            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertFalse(dialog.isShowing());
            assertEquals("关闭", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void feedbackReachesTheServerAndItsAnswerIsShown() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is set before the activity is
        // built; finally stops the server even when an assertion fails.
        SzjServer server = new SzjServer(0).start();
        SWKJComm.propSerUrl = "http://127.0.0.1:" + server.port() + "/";
        try {
            AppCompatActivity activity = openLastPage();
            click(activity.findViewById(R.id.button247));
            assertTrue(page(activity) instanceof appFBFragment);
            assertEquals("意见与建议", title(activity));

            click(activity.findViewById(R.id.button_submit));
            assertEquals("请输入您的意见与建议", ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.edit_advice)).setText("希望加上\"拼音\"");
            click(activity.findViewById(R.id.button_submit));
            // The answer arrives on another thread, so the looper is pumped until the thanks toast
            // appears; the earlier prompt toast keeps the toast text from being null here.
            until(() -> ShadowToast.getTextOfLatestToast().startsWith("感谢"));
            assertEquals("感谢您的意见与建议，这是我们收到的第1条", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.advice.size());
            assertEquals("希望加上\"拼音\"", server.advice.get(0));
        } finally {
            server.stop();
        }
    }
}
