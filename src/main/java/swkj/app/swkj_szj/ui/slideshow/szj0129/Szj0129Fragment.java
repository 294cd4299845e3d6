/*
 * Displays one page of a linked sequence. View-model text goes into a TextView, the activity
 * toolbar gets its title, one button moves back to the 0128 page and another moves on to the 0130
 * page. The pm29 clip is loaded into a MediaPlayer field when the view is created, played by the
 * floating action button and released when the view goes away.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0129;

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
import swkj.app.swkj_szj.ui.slideshow.szj0128.Szj0128Fragment;
import swkj.app.swkj_szj.ui.slideshow.szj0130.Szj0130Fragment;

public class Szj0129Fragment extends Fragment {

    private Szj0129ViewModel szj0129ViewModel;
    MediaPlayer mediaPlayer=null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0129ViewModel =
                ViewModelProviders.of(this).get(Szj0129ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0129, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0129);
        // The view lifecycle owner unsubscribes this observer in onDestroyView, so a later view
        // never receives updates through a stale TextView reference.
        szj0129ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        tb.setTitle("常识");//顶部导航栏标题
        // The player is kept in a field so the click handler and onDestroyView share the same
        // instance; it is created once each time the view is built.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm29);//加载音频文件

        root.findViewById(R.id.button61).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // The title is set here before the swap, and the incoming page sets it again in
                // its own onCreateView.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0128Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//返回上一页

        root.findViewById(R.id.button62).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // addToBackStack(null) records this replace without a name, so the back key
                // reverses only this one step.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0130Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//前往下一页目录

        root.findViewById(R.id.floatingActionButton35).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // setLooping(false) makes the clip stop at its end rather than repeat until the
                // view is destroyed.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });//点击播放音频pm29

        return root;
    }

    public void onDestroyView(){
        // Nulling the field after release leaves no reference to a released player, and the null
        // check skips the release when no player is set.
        super.onDestroyView();
        //释放音乐播放音频后占用的资源
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
