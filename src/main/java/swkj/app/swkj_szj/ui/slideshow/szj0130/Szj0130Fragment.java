/*
 * Builds one page of a sequence of pages. It binds view-model text to a TextView, sets the
 * activity toolbar title and wires a back button to the 0129 page and a forward button to the 0131
 * page. A MediaPlayer for pm30 is created with the view, started from the floating action button
 * and released in onDestroyView, so playback is tied to the view and not to the fragment.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0130;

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
import swkj.app.swkj_szj.ui.slideshow.szj0129.Szj0129Fragment;
import swkj.app.swkj_szj.ui.slideshow.szj0131.Szj0131Fragment;

public class Szj0130Fragment extends Fragment {

    private Szj0130ViewModel szj0130ViewModel;
    MediaPlayer mediaPlayer=null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view model is fetched for this fragment, so it outlives a single view of the same
        // fragment.
        szj0130ViewModel =
                ViewModelProviders.of(this).get(Szj0130ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0130, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0130);
        szj0130ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        tb.setTitle("常识");//顶部导航栏标题

        // A new player is created each time the view is built, so returning to this page after its
        // view was destroyed loads pm30 again.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm30);//加载音频文件

        root.findViewById(R.id.button63).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // Replacing the hosted fragment destroys this view, which releases the player
                // through onDestroyView.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0129Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//返回上一页

        root.findViewById(R.id.button64).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("常识");//顶部导航栏标题
                // The next page is pushed on the back stack, so the system back key returns here.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0131Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });//前往下一页目录

        root.findViewById(R.id.floatingActionButton37).setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The player is shared through the field with onDestroyView, which is why this
                // handler reads the field instead of a local variable.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });//点击播放音频pm30

        return root;
    }

    public void onDestroyView(){
        // The player is released after the superclass call, and clearing the field stops the next
        // view build from seeing the old instance.
        super.onDestroyView();
        //释放音乐播放音频后占用的资源
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
