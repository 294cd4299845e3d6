/*
 * Shows one lesson page inside nav_host_fragment. onCreateView inflates the layout, connects its
 * TextView to the view model's LiveData text, sets the toolbar title and prepares a MediaPlayer
 * for raw clip pm75. Buttons 153 and 154 swap in Szj0174Fragment or Szj0176Fragment through a
 * back-stacked replace, and the floating button plays the clip. The player is created with the
 * view and released in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj06.szj0175;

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
import swkj.app.swkj_szj.ui.szj06.szj0174.Szj0174Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0176.Szj0176Fragment;

public class Szj0175Fragment extends Fragment {
    /**
     * Provided per fragment, so its text survives view re-creation while the fragment stays alive.
     */
    private Szj0175ViewModel szj0175ViewModel;
    /**
     * Holds the clip player only while the view exists; the play listener depends on it.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0175ViewModel =
                ViewModelProviders.of(this).get(Szj0175ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0175, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0175);
        // The view lifecycle owner detaches this observer on onDestroyView, so re-inflation never
        // leaves two observers writing text.
        szj0175ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        //更改tool位置
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar is found in the activity, so this runs only once the fragment is attached.
        toolbar.setTitle("古近史");
        //数据初始化
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm75);
        //实现事件
        //切换课程
        Button button153 = root.findViewById(R.id.button153);
        button153.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0174Fragment szj0174Fragment = new Szj0174Fragment();
                // replace swaps out whatever occupies nav_host_fragment, which is this page, for
                // the new one.
                transaction.replace(R.id.nav_host_fragment,szj0174Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                // With the back-stack entry, Back brings this page back and its onCreateView
                // prepares a new player.
                transaction.commit();
            }
        });

        //切换课程
        Button button154 = root.findViewById(R.id.button154);
        button154.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0176Fragment szj0176Fragment = new Szj0176Fragment();
                transaction.replace(R.id.nav_host_fragment,szj0176Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        //播放
        final FloatingActionButton float79 = root.findViewById(R.id.floatingActionButton79);
        float79.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting looping off keeps each press to a single playthrough; after completion
                // start replays from the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips release when create returned null or the player was already cleared.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
