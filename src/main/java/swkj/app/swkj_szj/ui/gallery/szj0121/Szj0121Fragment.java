/*
 * Shows a page between Szj0120Fragment and Szj0122Fragment: it binds the ViewModel text to a
 * label, sets the activity toolbar title and creates a player for the pm21 clip with its view.
 * Each navigation button replaces the host container with a new fragment and records the change on
 * the back stack. Going back lands on a Szj0120Fragment, whose own forward button opens
 * Szj0121nFragment rather than this class. The floating button plays the clip, and the player is
 * released when the view goes away.
 */
package swkj.app.swkj_szj.ui.gallery.szj0121;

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
import swkj.app.swkj_szj.ui.gallery.szj0120.Szj0120Fragment;
import swkj.app.swkj_szj.ui.gallery.szj0122.Szj0122Fragment;

public class Szj0121Fragment extends Fragment {

    /**
     * Scoped to the fragment rather than the view, so text held here outlives view rebuilds.
     */
    private Szj0121ViewModel szj0121ViewModel;
    /**
     * This field is created with the view and released with it, and the play listener reads it in
     * between.
     */
    MediaPlayer mediaPlayer=null;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        szj0121ViewModel = ViewModelProviders.of(this).get(Szj0121ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0121, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0121);
        // Because the observer uses the view lifecycle, it stops when the view is destroyed and is
        // added again on the next onCreateView.
        szj0121ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //显示此fragment的topbar名
        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        // The toolbar is found on the host activity, so each page that shares it sets the title
        // when its view is built.
        tb.setTitle("天文地理");

        //加载音乐
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm21);

        //跳转fragment
        Button button43=root.findViewById(R.id.button43);
        button43.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                // Replacing the container destroys this view and runs onDestroyView, and the back
                // stack entry lets back navigation recreate it with a new player.
                ft.replace(R.id.nav_host_fragment,new Szj0120Fragment());ft.addToBackStack(null);
                // The commit is queued, so this fragment's view is still attached when the
                // listener finishes.
                ft.commit();
            }
        });
        //跳转fragment
        Button button44=root.findViewById(R.id.button44);
        button44.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.replace(R.id.nav_host_fragment,new Szj0122Fragment());ft.addToBackStack(null);
                ft.commit();
            }
        });

        FloatingActionButton floatingActionButton25=root.findViewById(R.id.floatingActionButton25);
        // This listener plays the clip without looping. A tap while it is playing does nothing,
        // and a tap after it ends replays it from the start.
        floatingActionButton25.setOnClickListener(new View.OnClickListener(){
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
        // Runs each time its view is replaced, and when the fragment is destroyed.
        if (mediaPlayer != null) {
            // Nulling the field after release stops this released player from being used or
            // released again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
