/*
 * Renders the home page. It observes the label from HomeViewModel into a TextView, and one button
 * swaps Szj01Fragment into nav_host_fragment with a back-stack entry. A floating button plays a
 * bundled clip once. The MediaPlayer is created in onCreateView and released in onDestroyView, so
 * each view instance owns its own player.
 */
package swkj.app.swkj_szj.ui.home;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj01.Szj01Fragment;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    /**
     * Package-private and null until onCreateView runs; it is set back to null after release so
     * the cleanup touches each player once.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final TextView textView = root.findViewById(R.id.text_home);
        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view never keeps an old observer writing into a detached TextView.
        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // Created on every view creation; create also prepares the player, which lets the click
        // handler call start directly.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm1);

        Button button = root.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj01Fragment();
                // Because of the back-stack entry, Back pops this replace and recreates this
                // fragment's view, and that builds a fresh player.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton homeplay = root.findViewById(R.id.floatingActionButton);
        homeplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the clip once; a press after completion starts it from the beginning, and
                // a press during playback changes nothing.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player only while it is playing, then releases it, so the native player does
        // not outlive the view.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
