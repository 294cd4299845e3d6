package swkj.app.swkj_szj;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import swkj.app.swkj_szj.ui.home.HomeFragment;

/**
 * The reading screen: a toolbar and the nav_host_fragment container that the pages replace each
 * other in. It opens on the home page; each subclass opens on another page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start. After a restore the fragment manager brings back the page that
        // was shown, and replacing it would lose that page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, firstPage()).commit();
        }
    }

    /** The page this screen opens on. */
    protected Fragment firstPage() {
        return new HomeFragment();
    }
}
