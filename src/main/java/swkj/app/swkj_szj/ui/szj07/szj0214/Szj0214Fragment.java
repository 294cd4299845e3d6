/*
 * Shows the page that follows Szj0213Fragment, with a view-model-driven text view, navigation
 * buttons and a play button for its own audio clip. onCreateView inflates the layout, observes the
 * text, resets the activity toolbar title and creates a prepared MediaPlayer. The back button
 * swaps in Szj0213Fragment and the forward button swaps in Szj0215Fragment. Each swap replaces the
 * navigation host content and adds it to the back stack. The player field is shared by
 * onCreateView, the play listener and onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj07.szj0214;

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
import swkj.app.swkj_szj.ui.szj07.szj0213.Szj0213Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0215.Szj0215Fragment;

public class Szj0214Fragment extends Fragment {

    private Szj0214ViewModel szj0214ViewModel;
    /**
     * Holds a player only between onCreateView and onDestroyView; outside that window it is null.
     */
    MediaPlayer mediaPlayer =null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so a view recreated
        // from the back stack gets the same instance back.
        szj0214ViewModel =
                ViewModelProviders.of(this).get(Szj0214ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0214, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0214);
        szj0214ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        
        //設置Toolbar的名稱
        Toolbar topbar =getActivity().findViewById(R.id.toolbar);
        // The title is set on each view creation because neighbouring pages write to the same
        // shared toolbar.
        topbar.setTitle("名人事迹");

        //加入音檔
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm114);

        Button button231 = root.findViewById(R.id.button231);
        button231.setOnClickListener(new View.OnClickListener() {

            // Replacing this fragment tears down its view, so onDestroyView releases this page's
            // player before the next page creates its own.
            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");

                //轉到上一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0213Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        Button button232 = root.findViewById(R.id.button232);
        button232.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");



                //轉到下一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0215Fragment())
                        .addToBackStack(null)
                        .commit();

            }
        });

        //播放音檔的按鈕
        FloatingActionButton floatingActionButton116 = root.findViewById(R.id.floatingActionButton116);
        floatingActionButton116.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //設定該曲不重複
                mediaPlayer.setLooping(false);
                // MediaPlayer.create returned an already prepared player, so start() can run
                // without a prepare() call.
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
            // Release frees the player's native resources; clearing the field keeps a repeat call
            // from releasing it again.
            mediaPlayer.release();
            mediaPlayer = null;

        }

    }



}
