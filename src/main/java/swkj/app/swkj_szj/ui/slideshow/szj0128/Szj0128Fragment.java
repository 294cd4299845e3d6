/*
 * Shows one page in a chain of pages. It fills a TextView from its view model's LiveData and sets
 * the title of the activity's shared toolbar. Two buttons swap the previous or next page into
 * nav_host_fragment. A MediaPlayer held in a field is built in onCreateView, started by the
 * floating action button and released in onDestroyView, so the player and its click handler share
 * one lifetime with the view.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0128;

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
import swkj.app.swkj_szj.ui.slideshow.szj0127.Szj0127Fragment;
import swkj.app.swkj_szj.ui.slideshow.szj0129.Szj0129Fragment;

public class Szj0128Fragment extends Fragment {

    private Szj0128ViewModel szj0128ViewModel;
    MediaPlayer mediaPlayer=null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment instance, so a
        // rebuilt view gets the same view model back.
        szj0128ViewModel =
                ViewModelProviders.of(this).get(Szj0128ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0128, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0128);
        // Observing through the view lifecycle owner ties the observer to this view: it is removed
        // when the view is destroyed, so it never writes into a TextView from an earlier view.
        szj0128ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        // The toolbar belongs to the activity, not to this layout, so the title has to be set each
        // time this page's view is built.
        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        tb.setTitle("常识");//顶部导航栏标题
        // The player is created once per view and kept until onDestroyView, so repeated taps reuse
        // it instead of reloading the file.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm28);//加载音频文件

        root.findViewById(R.id.button59).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // Going back commits a new replace transaction instead of popping the back stack,
                // so each tap adds one entry. The system back key then undoes that swap.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0127Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//返回上一页

        root.findViewById(R.id.button60).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0129Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//前往下一页目录

        root.findViewById(R.id.floatingActionButton34).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // With looping off, each start plays pm28 once. A tap after playback has finished
                // starts it again from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });//点击播放音频pm28

        return root;
    }

    /**
     * The player is released with the view, so it stays valid for as long as the view that
     * plays it exists.
     */
    public void onDestroyView(){
        super.onDestroyView();
        //释放音乐播放音频后占用的资源
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
