/*
 * Shows one page in a chain of pages. It binds a text view to the view model's LiveData, sets a
 * fixed toolbar title, offers buttons that replace this page with the previous or next page in the
 * nav host container, and offers a floating button that plays the page's own audio clip. The
 * player's lifetime matches the view's: it is created while the view is inflated and released when
 * the view is torn down. Each navigation is pushed on the back stack, so Back recreates this view
 * and its player.
 */
package swkj.app.swkj_szj.ui.szj05.szj0154;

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
import swkj.app.swkj_szj.ui.szj05.szj0153.Szj0153Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0155.Szj0155Fragment;

public class Szj0154Fragment extends Fragment {

    private Szj0154ViewModel szj0154ViewModel;
    /**
     * Owned by this fragment; created in onCreateView and released in onDestroyView, so it lives
     * as long as the view.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned each time the view is recreated while the fragment lives.
        szj0154ViewModel =
                ViewModelProviders.of(this).get(Szj0154ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0154, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0154);
        // The observer is tied to the view lifecycle, so it is removed in onDestroyView and added
        // anew with each inflated view.
        szj0154ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        Toolbar mainToolBar = getActivity().findViewById(R.id.toolbar);
        mainToolBar.setTitle("四书六经");
        // 初始化播放器
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm54);

        Button button111 = root.findViewById(R.id.button111);
        button111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is set again at navigation time because the toolbar is shared by every
                // page that uses the host activity.
                Toolbar mainToolBar = getActivity().findViewById(R.id.toolbar);
                mainToolBar.setTitle("四书六经");
                // Replacing the fragment destroys this view and triggers the release in
                // onDestroyView. Because of addToBackStack(null), pressing Back restores this
                // page.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0153Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        Button button112 = root.findViewById(R.id.button112);
        button112.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar mainToolBar = getActivity().findViewById(R.id.toolbar);
                mainToolBar.setTitle("四书六经");
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, new Szj0155Fragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
        
        FloatingActionButton floatingActionButton60 = root.findViewById(R.id.floatingActionButton60);
        floatingActionButton60.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Looping is turned off on every tap, so each tap plays the clip once.
                mediaPlayer.setLooping(false); //不循环播放
                mediaPlayer.start();
            }
        });



        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and the reset to null keep a second onDestroyView pass from releasing twice.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
