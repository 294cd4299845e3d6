/*
 * Shows the page after Szj0119Fragment: it mirrors a ViewModel string into a label, sets the
 * shared toolbar title and loads the pm20 clip as its view is created. One button goes back by
 * replacing the host container with a new Szj0119Fragment, and the other goes forward to
 * Szj0121nFragment. Both are added to the back stack, so back-key navigation rebuilds this view.
 * The floating button plays the clip, and onDestroyView releases the player that the same view
 * created.
 */
package swkj.app.swkj_szj.ui.gallery.szj0120;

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
import swkj.app.swkj_szj.ui.gallery.szj0119.Szj0119Fragment;
import swkj.app.swkj_szj.ui.gallery.szj0121n.Szj0121nFragment;

public class Szj0120Fragment extends Fragment {

    /**
     * Obtained through the fragment-scoped provider, so it survives the view being destroyed and
     * recreated.
     */
    private Szj0120ViewModel szj0120ViewModel;
    /**
     * Valid only between onCreateView and onDestroyView, and the play listener depends on that
     * window.
     */
    MediaPlayer mediaPlayer=null;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        szj0120ViewModel = ViewModelProviders.of(this).get(Szj0120ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0120, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0120);
        // Tied to getViewLifecycleOwner so the observer is removed with the view and the label is
        // not touched after teardown.
        szj0120ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //显示此fragment的topbar名
        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        // This sets a title on a view owned by the activity, so the title is set on every view
        // creation.
        tb.setTitle("天文地理");

        //加载音乐
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm20);

        //跳转fragment
        Button button41=root.findViewById(R.id.button41);
        button41.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                // A new fragment instance is created on every tap, and this page's view is
                // destroyed by the replace while the fragment stays on the back stack.
                ft.replace(R.id.nav_host_fragment,new Szj0119Fragment());ft.addToBackStack(null);
                // commit only schedules the transaction, so the swap happens after this listener
                // returns.
                ft.commit();
            }
        });

        //跳转fragment
        Button button42=root.findViewById(R.id.button42);
        button42.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.replace(R.id.nav_host_fragment,new Szj0121nFragment());ft.addToBackStack(null);
                ft.commit();
            }
        });

        FloatingActionButton floatingActionButton23=root.findViewById(R.id.floatingActionButton23);
        floatingActionButton23.setOnClickListener(new View.OnClickListener(){
            // setLooping(false) plays the clip a single time. After it completes, another tap
            // restarts it from the start.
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
        // Called when replace tears down the view, as well as on fragment destruction.
        if (mediaPlayer != null) {
            // Clearing the field after release stops a second onDestroyView from releasing the
            // same player twice.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
