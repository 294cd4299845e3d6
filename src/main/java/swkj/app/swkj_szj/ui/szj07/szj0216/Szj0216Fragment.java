/*
 * Shows the page after Szj0215Fragment, with a text view bound to its view model, previous and
 * next buttons, and a button that plays one bundled clip. onCreateView inflates the layout,
 * observes the text, sets the shared toolbar title and creates a prepared MediaPlayer. The
 * listeners then reuse that player and the hosting activity. Previous swaps in Szj0215Fragment and
 * next swaps in Szj0217Fragment, each added to the back stack. onDestroyView releases the player
 * together with the view.
 */
package swkj.app.swkj_szj.ui.szj07.szj0216;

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
import swkj.app.swkj_szj.ui.szj07.szj0215.Szj0215Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0217.Szj0217Fragment;

public class Szj0216Fragment extends Fragment {

    private Szj0216ViewModel szj0216ViewModel;

    /**
     * Tied to the view's lifetime: assigned in onCreateView, released and set to null in
     * onDestroyView.
     */
    MediaPlayer mediaPlayer =null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0216ViewModel =
                ViewModelProviders.of(this).get(Szj0216ViewModel.class);
        // The view is not attached here; the fragment manager adds it to container after it is
        // returned.
        View root = inflater.inflate(R.layout.fragment_nav_szj0216, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0216);
        // The observer is removed automatically when the view is destroyed, so rebuilding the view
        // does not stack duplicate observers.
        szj0216ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        
        //設置Toolbar的名稱
        Toolbar topbar =getActivity().findViewById(R.id.toolbar);
        topbar.setTitle("名人事迹");

        //加入音檔
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm116);

        Button button235 = root.findViewById(R.id.button235);
        button235.setOnClickListener(new View.OnClickListener() {

            // Replacing this fragment destroys its view and releases its player; Back brings the
            // page back through the back stack.
            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");

                //轉到上一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0215Fragment())
                        .addToBackStack(null)
                        .commit();



            }
        });

        Button button236 = root.findViewById(R.id.button236);
        button236.setOnClickListener(new View.OnClickListener() {

            // Opens Szj0217Fragment in the navigation host; every tap pushes another back stack
            // entry.
            public void onClick(View v) {

                //設置Toolbar的名稱
                Toolbar topbar =getActivity().findViewById(R.id.toolbar);
                topbar.setTitle("名人事迹");


                //轉到下一個頁面
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0217Fragment())
                        .addToBackStack(null)
                        .commit();

            }
        });


        //播放音檔的按鈕
        FloatingActionButton floatingActionButton118 = root.findViewById(R.id.floatingActionButton118);
        floatingActionButton118.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //設定該曲不重複
                mediaPlayer.setLooping(false);
                // The player came prepared from MediaPlayer.create; after the clip ends, start()
                // plays it again from the beginning.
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
            // Frees native playback resources; clearing the field stops a second release of the
            // same player.
            mediaPlayer.release();
            mediaPlayer = null;

        }

    }



}
