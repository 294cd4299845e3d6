/*
 * Shows a page whose text comes from its view model, then gates it on an unlock flag read from a
 * stored cookie. When the flag is not set, it saves this page's name as the origin and swaps the
 * host container to appJSFragment. Otherwise the page stays: a floating button plays a bundled
 * audio clip, and two buttons swap the host to other pages. Every swap uses replace plus
 * addToBackStack, so Back returns to the page that was replaced. The media player lives from
 * onCreateView until onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj04;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import swkj.app.swkj_szj.ui.slideshow.szj0136.Szj0136Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0138.Szj0138Fragment;

public class Szj04Fragment extends Fragment {

    private Szj04ViewModel szj04ViewModel;

    /**
     * Created in onCreateView, started by the floating button, then released and set to null in
     * onDestroyView, so each view instance owns one player.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated while the fragment lives.
        szj04ViewModel =
                ViewModelProviders.of(this).get(Szj04ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj04, container, false);
        final TextView textView = root.findViewById(R.id.text_szj04);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so the captured TextView is not updated after that.
        szj04ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //软件是否解锁
        JSONObject jsonObject = new JSONObject();
        String strxsehsl = "0";
        // Reads only the cookies stored for the first URI in the store; if several are named
        // swkjszj_agree, the last one parsed decides the result.
        for(HttpCookie hc : PersistentCookieStore.store.get(PersistentCookieStore.store.getURIs().get(0)))
        {
            if("swkjszj_agree".equals(hc.getName())) {
                try {
                    // If the value is not valid JSON, jsonObject keeps its previous value. If the
                    // key is missing, getString throws and strxsehsl stays "0". Either case is
                    // treated as locked.
                    jsonObject = new JSONObject(hc.getValue());
                    strxsehsl = jsonObject.getString("xsehsl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Example: a cookie value of {"xsehsl":"1"} gives a one-entry object and the string "1",
        // so the unlocked branch runs. {"xsehsl":"0"} or no matching cookie falls through to the
        // else branch.
        if(jsonObject.length() > 0 && !strxsehsl.isEmpty() && strxsehsl.equals("1")) {
            //软件已解锁
        }else{
            //软件未解锁
            //缓存来源
            HttpCookie cookieFrom = new HttpCookie("swkjszj_from", "nav_szj04");
            // Stores this page's name under the fixed cookie URI before leaving, which is a
            // different URI lookup than the read above.
            PersistentCookieStore.store.add(PersistentCookieStore.CookieURI, cookieFrom);
            //更新标题
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle("软件解锁");
            //渲染详情页面
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // commit only schedules the swap, so the rest of this method still runs and this view
            // is still built and returned.
            fragmentTransaction.replace(R.id.nav_host_fragment, new appJSFragment()).addToBackStack(null).commit();
        }

        //更新标题
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Runs in both branches, after the unlock check.
        toolbar.setTitle("蒙学");

        //处理背景音乐
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm37);

        //处理跳转按钮
        final Button button77 = root.findViewById(R.id.button77);
        button77.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                //更新标题
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("常识");
                //渲染详情页面
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Back from that page returns here because the transaction was pushed on the back
                // stack.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0136Fragment()).addToBackStack(null).commit();
            }
         });
        final Button button78 = root.findViewById(R.id.button78);
        button78.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                //更新标题
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                //渲染详情页面
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Swaps to the first numbered follow-up page, which links onward in the same
                // back-and-forward pattern.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0138Fragment()).addToBackStack(null).commit();
            }
        });

        //控制悬浮按钮
        FloatingActionButton floatingActionButton = root.findViewById(R.id.floatingActionButton5);
        floatingActionButton.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始播放
                mediaPlayer.setLooping(false);
                // With looping off, the clip plays once; pressing again after it finishes starts
                // it from the beginning.
                mediaPlayer.start();
            }
        });


        return root;
    }

    //在销毁页面时
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止音频
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Playback is stopped only if it is running; release then frees the player's
                // native resources.
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling lets the guard skip this block if the method runs again before onCreateView
            // makes a new player.
            mediaPlayer = null;
        }

    }

}
