/*
 * The middle page of the chain. It shows view model text, sets the toolbar title and keeps a
 * per-view player for its own audio clip. One button goes back to Szj0138Fragment and the other
 * goes forward to Szj0140Fragment. Each jump replaces the host container with a new instance and
 * records the transaction on the back stack. onDestroyView stops and frees the player, so audio
 * does not outlive the page.
 */
package swkj.app.swkj_szj.ui.szj04.szj0139;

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

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj04.szj0138.Szj0138Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0140.Szj0140Fragment;

public class Szj0139Fragment extends Fragment {

    private Szj0139ViewModel szj0139ViewModel;

    /**
     * One player per created view: assigned in onCreateView, and released and nulled in
     * onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Obtained through the provider, so the instance survives view recreation while the
        // fragment exists.
        szj0139ViewModel =
                ViewModelProviders.of(this).get(Szj0139ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0139, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0139);
        // Using getViewLifecycleOwner instead of the fragment itself ends the observation together
        // with the view.
        szj0139ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //更新标题
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("蒙学");

        //处理背景音乐
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm39);

        //处理跳转按钮
        final Button button81 = root.findViewById(R.id.button81);
        button81.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                //更新标题
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                //渲染详情页面
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Pushes a fresh previous page instead of popping, so repeated back-and-forward
                // presses keep growing the back stack.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0138Fragment()).addToBackStack(null).commit();
            }
        });
        final Button button82 = root.findViewById(R.id.button82);
        button82.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                //更新标题
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                //渲染详情页面
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Step forward to the next page in the chain.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0140Fragment()).addToBackStack(null).commit();
            }
        });
        //控制悬浮按钮
        FloatingActionButton floatingActionButton = root.findViewById(R.id.floatingActionButton47);
        floatingActionButton.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始播放
                mediaPlayer.setLooping(false);
                // Each press plays the clip a single time since looping is disabled.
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
                // Stopping is skipped when the clip has finished or never started.
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Setting the field to null marks the player as released for any later call.
            mediaPlayer = null;
        }

    }
}
