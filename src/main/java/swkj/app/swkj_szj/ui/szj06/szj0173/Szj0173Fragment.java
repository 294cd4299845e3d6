/*
 * Shows one lesson page in the activity's nav_host_fragment container. onCreateView inflates the
 * layout, binds its TextView to the view model's text, sets the shared toolbar title and prepares
 * a MediaPlayer for raw clip pm73. Two buttons open Szj0172Fragment or Szj0174Fragment through a
 * back-stacked replace, and a floating button plays the clip. onDestroyView releases the player,
 * so each re-created view builds a fresh one.
 */
package swkj.app.swkj_szj.ui.szj06.szj0173;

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
import swkj.app.swkj_szj.ui.szj06.szj0172.Szj0172Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0174.Szj0174Fragment;

public class Szj0173Fragment extends Fragment {
    /**
     * Scoped to this fragment by ViewModelProviders, so a re-inflated view gets the same instance
     * and its current text.
     */
    private Szj0173ViewModel szj0173ViewModel;
    /**
     * Set only between onCreateView and onDestroyView, which is the span in which the play
     * listener can fire.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0173ViewModel =
                ViewModelProviders.of(this).get(Szj0173ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0173, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0173);
        // Tying the observer to the view lifecycle drops it when the view is destroyed, so
        // returning from the back stack does not stack observers on a dead TextView.
        szj0173ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        //更改tool位置
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar lives in the host activity, not this layout, so it is looked up through
        // getActivity().
        toolbar.setTitle("古近史");
        //数据初始化
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm73);
        //实现事件
        //切换课程
        Button button149 = root.findViewById(R.id.button149);
        button149.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0172Fragment szj0172Fragment = new Szj0172Fragment();
                transaction.replace(R.id.nav_host_fragment,szj0172Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                // Because the replace was back-stacked, Back restores this page and reruns
                // onCreateView, which loads the clip again; commit applies the change
                // asynchronously.
                transaction.commit();
            }
        });

        //切换课程
        Button button150 = root.findViewById(R.id.button150);
        button150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0174Fragment szj0174Fragment = new Szj0174Fragment();
                transaction.replace(R.id.nav_host_fragment,szj0174Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        //播放
        final FloatingActionButton float77 = root.findViewById(R.id.floatingActionButton77);
        float77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With looping off, a press plays the clip once; a press after it ends restarts it
                // from the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against MediaPlayer.create having returned null and against a second teardown
        // after the field was cleared.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
