/*
 * Shows the first page of the common-knowledge section and gates it on an unlock flag kept in a
 * cookie. It scans the cookies stored for the first URI in PersistentCookieStore.store for
 * swkjszj_agree, parses its value as JSON and reads xsehsl. Unless that is "1", it records
 * nav_slideshow as the origin in a swkjszj_from cookie and queues a replace with appJSFragment. It
 * then builds the page either way: title, audio clip, previous and next buttons, and a play
 * button. onDestroyView releases the player created here.
 */
package swkj.app.swkj_szj.ui.slideshow;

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

import java.net.HttpCookie;

import org.json.JSONException;
import org.json.JSONObject;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.common.PersistentCookieStore;
import swkj.app.swkj_szj.ui.appJSFragment;
import swkj.app.swkj_szj.ui.gallery.szj0124.Szj0124Fragment;
import swkj.app.swkj_szj.ui.slideshow.szj0127.Szj0127Fragment;

public class SlideshowFragment extends Fragment {

    private SlideshowViewModel slideshowViewModel;
    /**
     * Null until onCreateView; it is released and nulled again in onDestroyView.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        // Tied to the view lifecycle, so the observer is removed together with this view.
        slideshowViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //软件是否解锁
        JSONObject jsonObject = new JSONObject();
        // Defaults to "0", so a missing cookie leaves the app treated as locked.
        String strxsehsl = "0";
        // Only cookies under the first URI returned by getURIs are examined; when several match,
        // the last one parsed decides the outcome.
        for(HttpCookie hc : PersistentCookieStore.store.get(PersistentCookieStore.store.getURIs().get(0)))
        {
            if("swkjszj_agree".equals(hc.getName())) {
                try {
                    // If the value parses but lacks xsehsl, getString throws after jsonObject is
                    // already replaced. For example, {"a":1} leaves strxsehsl at "0", which counts
                    // as locked, while {"xsehsl":"1"} sets it to "1".
                    jsonObject = new JSONObject(hc.getValue());
                    strxsehsl = jsonObject.getString("xsehsl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Unlocked only when a cookie parsed to a non-empty object and xsehsl is exactly the
        // string "1".
        if(jsonObject.length() > 0 && !strxsehsl.isEmpty() && strxsehsl.equals("1")) {
            //软件已解锁
        }else{
            //软件未解锁
            //缓存来源
            HttpCookie cookieFrom = new HttpCookie("swkjszj_from", "nav_slideshow");
            // Stores the entry point as a persistent cookie under CookieURI before leaving this
            // page.
            PersistentCookieStore.store.add(PersistentCookieStore.CookieURI, cookieFrom);
            //更新标题
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle("软件解锁");
            //渲染详情页面
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // commit only schedules the replace, so the rest of onCreateView still runs, and the
            // title assignment below overwrites the one just set.
            fragmentTransaction.replace(R.id.nav_host_fragment, new appJSFragment()).addToBackStack(null).commit();
        }

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("常识");

        // Loaded on both paths, including the locked one.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm25);

        Button button55 = root.findViewById(R.id.button55);
        button55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0124Fragment();
                // Previous page: each press pushes a new back-stack entry, so Back retraces the
                // pages visited rather than the page order.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button56 = root.findViewById(R.id.button56);
        button56.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("常识");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0127Fragment();
                // Next page in the section.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton slideshowplay = root.findViewById(R.id.floatingActionButton11);
        slideshowplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                // Plays the clip once; a press after it has finished restarts it from the
                // beginning.
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player only while it is playing, then releases it and clears the field so the
        // release runs once.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
