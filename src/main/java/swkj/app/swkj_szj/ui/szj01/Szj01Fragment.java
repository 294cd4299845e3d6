/*
 * Shows the second page, the first one after home. Its label is observed from Szj01ViewModel, the
 * toolbar title is set when the view is created, and a bundled clip is prepared for the floating
 * play button. One button replaces this fragment with HomeFragment and retitles the toolbar for
 * home, and the other moves on to Szj0103Fragment. Each navigation goes through a replace on
 * nav_host_fragment with a back-stack entry. The player is created in onCreateView and released in
 * onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj01;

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
import swkj.app.swkj_szj.ui.home.HomeFragment;
import swkj.app.swkj_szj.ui.szj01.szj0103.Szj0103Fragment;

public class Szj01Fragment extends Fragment {

    private Szj01ViewModel szj01ViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj01ViewModel =
                ViewModelProviders.of(this).get(Szj01ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj01, container, false);
        final TextView textView = root.findViewById(R.id.text_szj01);
        // Observing through the view lifecycle owner keeps the observer from outliving this view.
        szj01ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // HomeFragment sets this same title before it navigates here, and setting it here as well
        // keeps it correct after Back.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("孝礼\\人文");

        // create prepares the clip synchronously, so the play handler can call start without a
        // prepare step.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm2);

        Button button1 = root.findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("《三字经》首页");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new HomeFragment();
                // Opens a fresh HomeFragment rather than popping the stack, so the back stack
                // grows with each press.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button2 = root.findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0103Fragment();
                // Forward navigation; the title stays the same because the next page belongs to
                // the same section.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj01play = root.findViewById(R.id.floatingActionButton2);
        szj01play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays once; a press after completion restarts from the start, and a press during
                // playback does nothing.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player only when it is active, releases its native resources, then nulls the
        // field so release is not repeated.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
