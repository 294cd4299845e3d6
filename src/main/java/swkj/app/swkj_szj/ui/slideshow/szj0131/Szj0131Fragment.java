/*
 * Presents one page of a chained set of pages. Text from the view model is observed into a
 * TextView, the shared activity toolbar is titled, and two buttons replace the page in
 * nav_host_fragment with the 0130 page or the 0132 page. The floating action button plays pm31
 * through a MediaPlayer that exists only between onCreateView and onDestroyView.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0131;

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
import swkj.app.swkj_szj.ui.slideshow.szj0130.Szj0130Fragment;
import swkj.app.swkj_szj.ui.slideshow.szj0132.Szj0132Fragment;

public class Szj0131Fragment extends Fragment {

    private Szj0131ViewModel szj0131ViewModel;
    MediaPlayer mediaPlayer=null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0131ViewModel =
                ViewModelProviders.of(this).get(Szj0131ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0131, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0131);
        // The observer is bound to the view's lifecycle, so it is dropped together with the view.
        szj0131ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        tb.setTitle("常识");//顶部导航栏标题

        // The player lives in a field shared by the click handler and onDestroyView; it is
        // created here and freed when the view is destroyed.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm31);//加载音频文件

        root.findViewById(R.id.button65).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // Each tap builds a new instance of the previous page rather than reusing the one
                // already on the back stack.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0130Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//返回上一页

        root.findViewById(R.id.button66).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // The toolbar title is set again here before the page change is committed with a
                // back-stack entry.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0132Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//前往下一页目录

        root.findViewById(R.id.floatingActionButton38).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Looping is turned off before each start, so every tap plays the clip once
                // through to its end.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });//点击播放音频pm31

        return root;
    }

    public void onDestroyView(){
        // The superclass call comes first, then the player is released and the field cleared, so a
        // released instance is never kept.
        super.onDestroyView();
        //释放音乐播放音频后占用的资源
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
