/*
 * Shows a caption page with audio, but first reads a consent cookie from PersistentCookieStore to
 * decide whether the app is unlocked. When it is locked, it records a source cookie and swaps in
 * appJSFragment. The rest of onCreateView still runs, wiring buttons that open Szj0160Fragment or
 * Szj0164Fragment and a play button, and onDestroyView frees the player.
 */
package swkj.app.swkj_szj.ui.szj06;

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
import swkj.app.swkj_szj.ui.szj05.szj0160.Szj0160Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0164.Szj0164Fragment;

public class Szj06Fragment extends Fragment {

    private Szj06ViewModel szj06ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj06ViewModel =
                ViewModelProviders.of(this).get(Szj06ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj06, container, false);
        final TextView textView = root.findViewById(R.id.text_szj06);
        szj06ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //软件是否解锁
        JSONObject jsonObject = new JSONObject();
        // Starts as 0, so with no matching cookie the check below fails and the locked branch
        // runs.
        String strxsehsl = "0";
        // Scans only the cookies stored for the first URI the store lists; when several are named
        // swkjszj_agree, later matches overwrite earlier ones.
        for(HttpCookie hc : PersistentCookieStore.store.get(PersistentCookieStore.store.getURIs().get(0)))
        {
            if("swkjszj_agree".equals(hc.getName())) {
                try {
                    // If the value is not JSON, the constructor throws before jsonObject is
                    // reassigned, so it stays empty; if xsehsl is missing, jsonObject is filled
                    // but strxsehsl keeps its earlier value.
                    jsonObject = new JSONObject(hc.getValue());
                    strxsehsl = jsonObject.getString("xsehsl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Unlocked only when a non-empty JSON object was parsed and xsehsl is exactly the string
        // 1; e.g. {"xsehsl":"1"} passes, while {"xsehsl":"0"} or no cookie goes to the else
        // branch.
        if(jsonObject.length() > 0 && !strxsehsl.isEmpty() && strxsehsl.equals("1")) {
            //软件已解锁
        }else{
            //软件未解锁
            //缓存来源
            HttpCookie cookieFrom = new HttpCookie("swkjszj_from", "nav_szj06");
            // Stores swkjszj_from with the value nav_szj06 under PersistentCookieStore.CookieURI
            // before the swap.
            PersistentCookieStore.store.add(PersistentCookieStore.CookieURI, cookieFrom);
            //更新标题
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle("软件解锁");
            //渲染详情页面
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.nav_host_fragment, new appJSFragment()).addToBackStack(null).commit();
        }

        // Runs on both paths: commit above only schedules the replacement, so this title is set
        // after the unlock title and this view is still built and returned.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        // Each view gets a freshly prepared player, which onDestroyView stops and releases.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm61);

        Button button125 = root.findViewById(R.id.button125);
        button125.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Opening this page from here does not pass through the unlock check above; only
                // onCreateView of this fragment runs it.
                Fragment fragment = new Szj0160Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button126 = root.findViewById(R.id.button126);
        button126.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0164Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj06play = root.findViewById(R.id.floatingActionButton67);
        szj06play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off, each press plays the clip once.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop runs only while playing; release and nulling free the player so a rebuilt view
        // creates a new one.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
