package swkj.app.swkj_szj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.net.HttpCookie;

import swkj.app.swkj_szj.common.PersistentCookieStore;

/**
 * The launcher. On first run it shows the service agreement and the privacy terms; 同意 keeps the
 * consent in the swkjszj_agree cookie and opens the home page, 不同意 closes the app. Once the
 * cookie is there, it goes straight to the home page.
 */
public class MainPreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any cookie named swkjszj_agree counts as consent, whatever its value. appJSFragment
        // later overwrites it with the account, and this screen is still skipped.
        for (HttpCookie cookie : PersistentCookieStore.store.getCookies()) {
            if ("swkjszj_agree".equals(cookie.getName())) {
                openMain();
                return;
            }
        }
        setContentView(R.layout.activity_pre);
        findViewById(R.id.button_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the home page opens, so the next start finds it. add commits to
                // SharedPreferences before it returns.
                PersistentCookieStore.store.add(PersistentCookieStore.CookieURI,
                        new HttpCookie("swkjszj_agree", "{\"agree\":\"1\"}"));
                openMain();
            }
        });
        findViewById(R.id.button_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
