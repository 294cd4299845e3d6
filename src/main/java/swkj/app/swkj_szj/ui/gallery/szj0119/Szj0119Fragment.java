/*
 * Shows one page in a chain of screens: it binds its ViewModel's text to a label, sets the
 * activity toolbar title and prepares the pm19 sound clip when its view is built. Two buttons swap
 * the host container to the neighbouring pages, Szj0118Fragment back and Szj0120Fragment forward,
 * and push each swap on the back stack. The floating button plays the clip once. The player field
 * is shared by onCreateView, the play listener and onDestroyView, so it lives from view creation
 * until view teardown.
 */
package swkj.app.swkj_szj.ui.gallery.szj0119;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.gallery.szj0118.Szj0118Fragment;
import swkj.app.swkj_szj.ui.gallery.szj0120.Szj0120Fragment;

public class Szj0119Fragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance is
     * returned when the view is rebuilt.
     */
    private Szj0119ViewModel szj0119ViewModel;
    /**
     * Belongs to the current view only: it is assigned in onCreateView and released and cleared in
     * onDestroyView.
     */
    MediaPlayer mediaPlayer=null;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        szj0119ViewModel = ViewModelProviders.of(this).get(Szj0119ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0119, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0119);
        // Observing with the view lifecycle owner stops updates when the view is torn down, and it
        // avoids stacking a second observer when the view is rebuilt from the back stack.
        szj0119ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //显示此fragment的topbar名
        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the host activity, so the title is set again whenever this view
        // is built, including on a return through the back stack.
        tb.setTitle("天文地理");

        //加载音乐
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm19);

        //跳转fragment
        Button button39=root.findViewById(R.id.button39);
        button39.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                // replace removes this view from the container, which runs onDestroyView and frees
                // the player. addToBackStack(null) lets the back key restore this page with a new
                // view and a new player.
                ft.replace(R.id.nav_host_fragment,new Szj0118Fragment());ft.addToBackStack(null);
                ft.commit();
            }
        });
        //跳转fragment
        Button button40=root.findViewById(R.id.button40);
        button40.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.replace(R.id.nav_host_fragment,new Szj0120Fragment());ft.addToBackStack(null);
                ft.commit();
            }
        });

        //播放音乐
        FloatingActionButton floatingActionButton22=root.findViewById(R.id.floatingActionButton22);
        floatingActionButton22.setOnClickListener(new View.OnClickListener(){
            // If the clip has already finished, start plays it again from the beginning. A tap
            // while it is still playing has no effect.
            public void onClick(View v) {
                mediaPlayer.setLooping(false); //不循环播放
                mediaPlayer.start(); //开始播放
            }
        });
        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs whenever replace tears down this view, so each view's player is freed.
        if (mediaPlayer != null) {
            // A released player cannot be used again, so the field is cleared to keep the null
            // check valid.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
