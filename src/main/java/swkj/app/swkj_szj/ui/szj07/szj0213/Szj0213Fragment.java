/*
 * Shows one page of a sequence under a fixed toolbar title, with a text view fed by its view
 * model, previous and next buttons, and a button that plays one bundled audio clip. onCreateView
 * builds the view, observes the text, sets the title and creates the MediaPlayer. The three click
 * listeners then use that view and player. The previous button swaps in Szj0212Fragment and the
 * next button swaps in Szj0214Fragment. onDestroyView releases the player when the view goes away.
 */
package swkj.app.swkj_szj.ui.szj07.szj0213;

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
import swkj.app.swkj_szj.ui.szj07.szj0212.Szj0212Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0214.Szj0214Fragment;

public class Szj0213Fragment extends Fragment {

    private Szj0213ViewModel szj0213ViewModel;
    MediaPlayer mediaPlayer =null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0213ViewModel =
                ViewModelProviders.of(this).get(Szj0213ViewModel.class);
        // Passes false so the fragment manager, not the inflater, attaches the view to the
        // container.
        View root = inflater.inflate(R.layout.fragment_nav_szj0213, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0213);
        // Tying the observer to the view's lifecycle drops it when the view is destroyed, so a
        // view rebuilt from the back stack does not collect extra observers.
        szj0213ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        
        //設置Toolbar的名稱
        Toolbar topbar =getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the hosting activity, not to root, so it is looked up through
        // getActivity().
        topbar.setTitle("名人事迹");

        //加入音檔
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm113);

        Button button229 = root.findViewById(R.id.button229);
        button229.setOnClickListener(new View.OnClickListener() {

            // Replacing this fragment destroys its view, which releases the player in
            // onDestroyView; addToBackStack lets Back restore this page, and each tap pushes a new
            // entry.
            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");

                //轉到上一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0212Fragment())
                        .addToBackStack(null)
                        .commit();

            }
        });

        Button button230 = root.findViewById(R.id.button230);
        button230.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");

                //轉到下一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0214Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });


        //播放音檔的按鈕
        FloatingActionButton floatingActionButton115 = root.findViewById(R.id.floatingActionButton115);
        floatingActionButton115.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //設定該曲不重複
                mediaPlayer.setLooping(false);
                // Calling start() after the clip has finished plays it again from the beginning; a
                // tap while it is still playing has no effect.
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
            // Releasing frees the native player, and nulling the field stops a later pass through
            // here from releasing it twice.
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }



}
