/*
 * Shows the page between Szj0214Fragment and Szj0216Fragment, pairing a text view fed by its view
 * model with a clip that plays on demand. onCreateView wires everything in order. It inflates the
 * layout, observes the text, sets the activity toolbar title and creates the MediaPlayer, then
 * attaches the three click listeners. The navigation buttons replace the navigation host content
 * and add each swap to the back stack. Because the player belongs to the view, onDestroyView
 * releases and clears it.
 */
package swkj.app.swkj_szj.ui.szj07.szj0215;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj07.szj0214.Szj0214Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0216.Szj0216Fragment;

public class Szj0215Fragment extends Fragment {

    private Szj0215ViewModel szj0215ViewModel;

    /**
     * Shared by the play listener and onDestroyView; it is created fresh each time the view is
     * built.
     */
    MediaPlayer mediaPlayer =null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0215ViewModel =
                ViewModelProviders.of(this).get(Szj0215ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0215, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0215);
        // getViewLifecycleOwner() is used rather than the fragment itself, because the fragment
        // outlives its view while it sits on the back stack.
        szj0215ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        

        //設置Toolbar的名稱
        Toolbar topbar =getActivity().findViewById(R.id.toolbar);
        // The toolbar is found through the activity since it lies outside this fragment's layout.
        topbar.setTitle("名人事迹");

        //加入音檔
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm115);

        Button button233 = root.findViewById(R.id.button233);
        button233.setOnClickListener(new View.OnClickListener() {

            // Back goes to Szj0214Fragment; the back stack entry lets the system Back key return
            // here.
            public void onClick(View v) {


                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");


                //轉到上一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0214Fragment())
                        .addToBackStack(null)
                        .commit();




            }
        });

        Button button234 = root.findViewById(R.id.button234);
        button234.setOnClickListener(new View.OnClickListener() {

            // Forward goes to Szj0216Fragment in the same way, and each tap adds one more back
            // stack entry.
            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");


                //轉到下一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0216Fragment())
                        .addToBackStack(null)
                        .commit();




            }
        });


        //播放音檔的按鈕
        FloatingActionButton floatingActionButton117 = root.findViewById(R.id.floatingActionButton117);
        floatingActionButton117.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //設定該曲不重複
                mediaPlayer.setLooping(false);
                // Once playback completes, start() replays from the beginning; during playback it
                // changes nothing.
                mediaPlayer.start();

            }
        });




        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //當錄音檔不是null時才能執行
        if (mediaPlayer !=null){
            // Frees the native player; setting the field to null keeps this block from running
            // twice on the same instance.
            mediaPlayer.release();
            mediaPlayer = null;

        }

    }



}
