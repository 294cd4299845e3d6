/*
 * Shows a text page fed by its view model, but first reads a saved cookie to decide whether the
 * app is unlocked and sends the user to the unlock page (appJSFragment) if it is not. After that
 * check it sets the toolbar title and prepares a one-shot player for raw clip pm49. Two buttons
 * replace the host container with Szj0148Fragment or Szj0150Fragment, and a floating button plays
 * the clip. The player is created in onCreateView and released in onDestroyView, so it lives only
 * as long as the view.
 */
package swkj.app.swkj_szj.ui.szj05;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.net.HttpCookie;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.common.PersistentCookieStore;
import swkj.app.swkj_szj.ui.appJSFragment;
import swkj.app.swkj_szj.ui.szj04.szj0148.Szj0148Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0150.Szj0150Fragment;

public class Szj05Fragment extends Fragment {

    private Szj05ViewModel szj05ViewModel;
    MediaPlayer mediaPlayer = null;//声音播放器

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        szj05ViewModel = ViewModelProviders.of(this).get(Szj05ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj05, container, false);
        final TextView textView = root.findViewById(R.id.text_szj05);
        szj05ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged( String s) {
                textView.setText(s);
            }
        });
        //处理APP软件解锁，开始
        PersistentCookieStore cookieStore = PersistentCookieStore.store;
        // Reads cookies only for the first URI the store holds, so the unlock state has to be
        // saved under that URI.
        List<HttpCookie> cookies = cookieStore.get(cookieStore.getURIs().get(0));
        //获得cookie
        JSONObject jsonObject = new JSONObject();
        // Starts at "0" so that a missing or unreadable agree cookie counts as locked.
        String xsehsl = "0";
        for (HttpCookie cookie : cookies) {
            if ("swkjszj_agree".equals(cookie.getName())) {//如果是用户设置的cookie
                //解析Cookie数据
                try {
                    // If more than one swkjszj_agree cookie exists, the last one that parses wins.
                    // A parse error or a missing xsehsl key leaves the earlier values in place.
                    jsonObject = new JSONObject(cookie.getValue());
                    xsehsl = jsonObject.getString("xsehsl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: a cookie value {"xsehsl":"1"} skips this branch, while {"xsehsl":"0"}, no
        // cookie, or an empty JSON object all lead to the unlock page.
        if (jsonObject.length() <= 0 || xsehsl.isEmpty() || !xsehsl.equals("1")) {//判断cookie是否为空，没有就进行登记信息
            PersistentCookieStore.store.add(PersistentCookieStore.CookieURI, new HttpCookie("swkjszj_from", "nav_szj05"));//设置来源cookie
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle("软件解锁");
            // commit() only schedules the swap, so the rest of this method still runs and the
            // title set below replaces the one set here.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new appJSFragment()).addToBackStack(null).commit();
        }
        //处理APP软件解锁，结束
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);//修改toolbar的title
        toolbar.setTitle("四书六经");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm49);

        Button button101 = root.findViewById(R.id.button101);
        button101.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);//修改toolbar的title
                toolbar.setTitle("蒙学");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0148Fragment()).addToBackStack(null).commit();
            }
        });
        Button button102 = root.findViewById(R.id.button102);
        button102.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);//修改toolbar的title
                toolbar.setTitle("四书六经");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0150Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton floatingActionButton7 = root.findViewById(R.id.floatingActionButton7);
        floatingActionButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With looping off, each tap plays the clip once. A tap after it ends starts it
                // again from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let the view be destroyed and rebuilt. Each rebuild creates a
        // new player, and each player is released only once.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
