/*
 * Shows one lesson page in the activity's nav_host_fragment container, built the same way as its
 * neighbours. onCreateView inflates the layout, binds the view model's text, sets the shared
 * toolbar title and prepares a MediaPlayer for raw clip pm74. Buttons 151 and 152 replace this
 * page with Szj0173Fragment or Szj0175Fragment on the back stack, and the floating button plays
 * the clip. onDestroyView releases the player.
 */
package swkj.app.swkj_szj.ui.szj06.szj0174;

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
import swkj.app.swkj_szj.ui.szj06.szj0173.Szj0173Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0175.Szj0175Fragment;

public class Szj0174Fragment extends Fragment {
    /**
     * Comes from a fragment-scoped provider, so the same instance survives when only the view is
     * torn down and rebuilt.
     */
    private Szj0174ViewModel szj0174ViewModel;
    /**
     * Null before onCreateView and after onDestroyView; each new view gets its own player.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0174ViewModel =
                ViewModelProviders.of(this).get(Szj0174ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0174, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0174);
        // Observing with getViewLifecycleOwner ends the subscription when the view goes away, so
        // stale TextViews are never updated.
        szj0174ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        //更改tool位置
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The title is set on the activity's toolbar, which persists across page swaps, so each
        // page resets it itself.
        toolbar.setTitle("古近史");
        //数据初始化
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm74);
        //实现事件
        //切换课程
        Button button151 = root.findViewById(R.id.button151);
        button151.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0173Fragment szj0173Fragment = new Szj0173Fragment();
                // replace removes this fragment from nav_host_fragment and inserts the new page,
                // so only one lesson page is shown at a time.
                transaction.replace(R.id.nav_host_fragment,szj0173Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                // addToBackStack(null) lets Back return here, rerunning onCreateView and reloading
                // the clip.
                transaction.commit();
            }
        });

        //切换课程
        Button button152 = root.findViewById(R.id.button152);
        button152.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0175Fragment szj0175Fragment = new Szj0175Fragment();
                transaction.replace(R.id.nav_host_fragment,szj0175Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        //播放
        final FloatingActionButton float78 = root.findViewById(R.id.floatingActionButton78);
        float78.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looping off means one playback per press; start on a finished clip begins again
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
        if(mediaPlayer != null){
            mediaPlayer.release();
            // Clearing the field after release stops reuse of the freed player and makes a
            // repeated teardown skip the null check.
            mediaPlayer = null;
        }
    }
}
