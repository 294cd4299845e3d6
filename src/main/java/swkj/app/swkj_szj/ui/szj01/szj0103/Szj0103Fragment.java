/*
 * Shows one page in a chain of audio lesson pages, gated by an unlock flag read from the app's
 * persistent cookie store. onCreateView binds ViewModel text, then scans the cookies of the
 * store's first URI for swkjszj_agree, parses its value as JSON and reads xsehsl from it. Unless
 * the parsed object is non-empty and xsehsl is "1", it stores a swkjszj_from cookie naming this
 * page and swaps in appJSFragment. It then sets the toolbar title, prepares the clip and wires the
 * back, forward and play buttons, and it releases the player in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj01.szj0103;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.common.PersistentCookieStore;
import swkj.app.swkj_szj.ui.appJSFragment;
import swkj.app.swkj_szj.ui.szj01.Szj01Fragment;
import swkj.app.swkj_szj.ui.szj01.szj0104.Szj0104Fragment;

public class Szj0103Fragment extends Fragment {

    private Szj0103ViewModel szj0103ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0103ViewModel =
                ViewModelProviders.of(this).get(Szj0103ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0103, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0103);
        szj0103ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // Stays an empty object when no agree cookie is found, and that empty object alone sends
        // the page to the unlock page.
        JSONObject jsonCookie = new JSONObject();
        // Defaults to "0", so a missing cookie, or a first cookie whose flag cannot be read,
        // leaves the page locked.
        String xsehsl="0";

        // A static field of PersistentCookieStore, so this code reads and writes the same store
        // object as any other code using that field.
        CookieStore cookieStore = PersistentCookieStore.store;
        List<URI> cookieURIs = cookieStore.getURIs();
        // Only the cookies stored under the first URI the store lists are searched.
        URI cookieURI = cookieURIs.get(0);
        List<HttpCookie> cookies=cookieStore.get(cookieURI);
        // If several cookies share the agree name, each is parsed in turn, and the last one whose
        // flag reads successfully sets xsehsl.
        for (HttpCookie cookie :cookies) {
            if("swkjszj_agree".equals(cookie.getName())) {
                try {
                    // For example, a value of {"xsehsl":"1"} gives a one-key object and xsehsl
                    // "1", which passes the check below, while a value of {} throws on getString
                    // and keeps the earlier flag.
                    jsonCookie = new JSONObject(cookie.getValue());
                    xsehsl = jsonCookie.getString("xsehsl");
                } catch (JSONException e) {
                    // A malformed value is only logged, and xsehsl keeps whatever it held before.
                    e.printStackTrace();
                }
            }
        }
        // Not unlocked yet: remember the origin page and go to the unlock page
        if(jsonCookie.length()<=0 || xsehsl.isEmpty() || !xsehsl.equals("1")){
            HttpCookie skszjappFromCookie = new HttpCookie("swkjszj_from", "nav_szj0103");
            // The cookie is added under the store's fixed CookieURI rather than the URI scanned
            // above, and it records this page's name as the origin.
            cookieStore.add(PersistentCookieStore.CookieURI, skszjappFromCookie);
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle("软件解锁");
            FragmentTransaction transactionJS = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragmentJS = new appJSFragment();
            // The swap goes on the back stack, so pressing back from the unlock page returns to
            // this page.
            transactionJS.replace(R.id.nav_host_fragment, fragmentJS).addToBackStack(null).commit();
        }
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The doubled backslash is a Java escape, so the title shows a single backslash between
        // the two words.
        toolbar.setTitle("孝礼\\人文");

        // One clip is made per view, and onDestroyView releases it.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm3);

        Button button3 = root.findViewById(R.id.button3);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // The title is set at once, because commit only schedules the swap.
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj01Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button4 = root.findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0104Fragment();
                // This swap destroys the current view, and onDestroyView then stops and releases
                // the clip.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0103play = root.findViewById(R.id.floatingActionButton18);
        szj0103play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looping is turned off so the clip plays once, and start on a finished player
                // replays it from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to null after release keeps a repeated call from touching a released player.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
