/*
 * The last page of the chain shown here. It fills its text from the view model, sets the toolbar
 * title and prepares an audio clip that the floating button plays. Its back button opens
 * Szj0139Fragment and its forward button opens Szj0141Fragment. Both use a replace transaction
 * added to the back stack, so system Back undoes one swap at a time. The player created with the
 * view is stopped and released in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj04.szj0140;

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
import swkj.app.swkj_szj.ui.szj04.szj0139.Szj0139Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0141.Szj0141Fragment;

public class Szj0140Fragment extends Fragment {

    private Szj0140ViewModel szj0140ViewModel;

    /**
     * Owned by the current view; it is null before onCreateView and after onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        szj0140ViewModel =
                ViewModelProviders.of(this).get(Szj0140ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0140, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0140);
        // The observer is bound to the view's lifecycle, so it cannot update the TextView after
        // the view is gone.
        szj0140ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //更新标题
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("蒙学");

        //处理背景音乐
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm40);

        //处理跳转按钮
        final Button button83 = root.findViewById(R.id.button83);
        button83.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                //更新标题
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                //渲染详情页面
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Opens a new instance of the previous page rather than returning to the existing
                // back stack entry.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0139Fragment()).addToBackStack(null).commit();
            }
        });
        final Button button84 = root.findViewById(R.id.button84);
        button84.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                //更新标题
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                //渲染详情页面
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Continues the chain forward; pressing Back from there restores this page.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0141Fragment()).addToBackStack(null).commit();
            }
        });
        //控制悬浮按钮
        FloatingActionButton floatingActionButton = root.findViewById(R.id.floatingActionButton48);
        floatingActionButton.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始播放
                mediaPlayer.setLooping(false);
                // Looping is turned off first, so each press plays the clip through once.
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
                // Stop runs only while audio is playing, and release always follows.
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // The null check above depends on this reset to avoid releasing the same player twice.
            mediaPlayer = null;
        }

    }
}
