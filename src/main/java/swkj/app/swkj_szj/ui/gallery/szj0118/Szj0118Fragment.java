/*
 * Shows one page in a chain of fragments hosted in the activity's nav_host_fragment container.
 * Creating the view fills a TextView from the ViewModel, sets the activity toolbar title and loads
 * raw clip pm18 into a MediaPlayer. The two buttons swap in Szj0117Fragment or Szj0119Fragment
 * with a back stack entry, and the floating button plays the clip once. The player is created in
 * onCreateView and released in onDestroyView, and the floating button's listener reads it between
 * those two calls.
 */
package swkj.app.swkj_szj.ui.gallery.szj0118;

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
import swkj.app.swkj_szj.ui.gallery.szj0117.Szj0117Fragment;
import swkj.app.swkj_szj.ui.gallery.szj0119.Szj0119Fragment;

public class Szj0118Fragment extends Fragment {

    private Szj0118ViewModel szj0118ViewModel;
    /**
     * Created per view in onCreateView and released in onDestroyView; null before the first view is
     * created and after release.
     */
    MediaPlayer mediaPlayer=null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Because the ViewModel is scoped to the fragment rather than its view, a recreated view
        // receives the same instance.
        szj0118ViewModel =
                ViewModelProviders.of(this).get(Szj0118ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0118, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0118);
        // The observer follows the view lifecycle, so it is removed when the view is destroyed and
        // no duplicate remains after the view is rebuilt.
        szj0118ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar;
        // The toolbar is found in the activity, since it is not part of this fragment's inflated
        // layout.
        toolbar=getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("天文地理");
        /*下面添加音乐播放*/
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm18);
        /*绑定按钮方法注意:按钮和找到容器需要是同一个*/
        //1做类似于创建一个类来规定按钮点击后的操作
        Button button37=root.findViewById(R.id.button37);
        button37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar;
                toolbar=getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fm=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                Fragment fragment=new Szj0117Fragment();
                // Replacing this fragment tears down its view, and onDestroyView then releases the
                // player, so playback stops on navigation.
                ft.replace(R.id.nav_host_fragment,fragment);
                // Back reverses this replace and recreates this view with a fresh player; moving
                // 0118 to 0119 and back to 0118 by buttons stacks two entries for Back to unwind.
                ft.addToBackStack(null);
                // The transaction is only queued here and runs afterwards on the main thread.
                ft.commit();
            }
        });
        /*绑定按钮方法注意:按钮和找到容器需要是同一个*/
        //1做类似于创建一个类来规定按钮点击后的操作
        Button button38=root.findViewById(R.id.button38);
        button38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar;
                toolbar=getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fm=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                Fragment fragment=new Szj0119Fragment();
                ft.replace(R.id.nav_host_fragment,fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        /*绑定悬浮窗方法*/
        FloatingActionButton fb=root.findViewById(R.id.floatingActionButton20);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without looping the clip ends after one pass; a later press replays it from the
                // start, and a press during playback has no effect.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    /*关闭音乐播放器*/
    @Override
    public void onDestroyView() {
        // Releasing sets the player to null so a second onDestroyView does not release it twice.
        super.onDestroyView();
        if(mediaPlayer!=null)
        {
            // The released player is unusable, so the field is cleared and a new player comes only
            // from the next onCreateView.
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }

}
