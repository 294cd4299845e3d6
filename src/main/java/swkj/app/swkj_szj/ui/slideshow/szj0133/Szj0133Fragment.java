/*
 * Shows the page between Szj0132Fragment and Szj0133's successor Szj0134Fragment. It inflates its
 * layout, mirrors its view model's text into a text view, sets the activity toolbar's title and
 * loads a clip. The two buttons replace the host container with the neighbouring page and add that
 * step to the back stack, so Back returns here. A floating button plays the clip once per press.
 * onCreateView creates the player and onDestroyView releases it, so they run as a pair each time
 * the view is built.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0133;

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

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.slideshow.szj0132.Szj0132Fragment;
import swkj.app.swkj_szj.ui.slideshow.szj0134.Szj0134Fragment;

public class Szj0133Fragment extends Fragment {

    private Szj0133ViewModel szj0133ViewModel;
    /**
     * Holds the clip for the current view only. It is null outside the view's lifetime or if
     * MediaPlayer.create returned null.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned when the view is rebuilt from the back stack.
        szj0133ViewModel =
                ViewModelProviders.of(this).get(Szj0133ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0133, container, false);
        // Declared final so the anonymous observer below can capture it.
        final TextView textView = root.findViewById(R.id.text_szj0133);
        szj0133ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("常识");

        //创建资源对象并初始化
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm33);
        Button button69 = root.findViewById(R.id.button69);
        button69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导航标题重置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // The transaction destroys this view and releases its player. Popping the back
                // stack runs onCreateView again, which makes a new one.
                toolbar.setTitle("常识");
                //打开上一页
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0132Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        Button button70 = root.findViewById(R.id.button70);
        button70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导航标题重置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("常识");
                //打开下一页
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0134Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        FloatingActionButton fab =  root.findViewById(R.id.floatingActionButton41);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //播放音乐
                mediaPlayer.setLooping(false);
                // Looping is off, so playback stops at the clip's end. Pressing again after that
                // replays it from the beginning.
                mediaPlayer.start();

            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Setting the field to null stops a second release of the same player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
