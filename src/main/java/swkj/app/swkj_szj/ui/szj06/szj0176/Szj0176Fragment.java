/*
 * Shows one lesson page in the activity's nav_host_fragment container. onCreateView inflates the
 * layout, binds its TextView to the view model's text, sets the toolbar title and prepares a
 * MediaPlayer for raw clip pm76. Buttons 155 and 156 replace this page with Szj0175Fragment or
 * Szj0177Fragment on the back stack, and the floating button plays the clip. onDestroyView
 * releases the player so no native player outlives the view.
 */
package swkj.app.swkj_szj.ui.szj06.szj0176;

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
import swkj.app.swkj_szj.ui.szj06.szj0175.Szj0175Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0177.Szj0177Fragment;

public class Szj0176Fragment extends Fragment {
    /**
     * Looked up per fragment, so it keeps its text when only the view is rebuilt.
     */
    private Szj0176ViewModel szj0176ViewModel;
    /**
     * Valid only while the view exists; cleared in onDestroyView and recreated on the next
     * onCreateView.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0176ViewModel =
                ViewModelProviders.of(this).get(Szj0176ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0176, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0176);
        // Bound to the view lifecycle, so the observer is removed with the view and never touches
        // an old TextView.
        szj0176ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        //更改tool位置
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Set on the activity-level toolbar, which other pages also retitle, so this page sets it
        // when its view is built.
        toolbar.setTitle("古近史");
        //数据初始化
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm76);
        //实现事件
        //切换课程
        Button button155 = root.findViewById(R.id.button155);

        button155.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0175Fragment szj0175Fragment = new Szj0175Fragment();
                // replace puts the new page into nav_host_fragment and takes this one out.
                transaction.replace(R.id.nav_host_fragment,szj0175Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                // The preceding back-stack entry lets Back return here, which reruns onCreateView
                // and reloads the clip.
                transaction.commit();
            }
        });

        //切换课程
        Button button156 = root.findViewById(R.id.button156);

        button156.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改tool位置
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                //刷新fragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Szj0177Fragment szj0177Fragment = new Szj0177Fragment();
                transaction.replace(R.id.nav_host_fragment,szj0177Fragment);
                //point 回退栈
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        //播放
        final FloatingActionButton float80 = root.findViewById(R.id.floatingActionButton80);
        float80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looping off gives one playthrough per press; a press after the end starts it
                // over.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Handles a null from MediaPlayer.create and a repeat teardown after the field was
        // cleared.
        if(mediaPlayer != null){
            mediaPlayer.release();
            // Nulling after release keeps the freed player from being used again.
            mediaPlayer = null;
        }
    }
}
