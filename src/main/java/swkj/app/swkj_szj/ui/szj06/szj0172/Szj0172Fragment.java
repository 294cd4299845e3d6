/*
 * Shows one page: a caption from Szj0172ViewModel, the activity toolbar title, two buttons that
 * swap in Szj0169Fragment or Szj0173Fragment on the back stack, and a play button for the raw clip
 * pm72. The MediaPlayer is created in onCreateView and released in onDestroyView, so each view
 * lifetime owns one player and a rebuilt view gets a fresh one.
 */
package swkj.app.swkj_szj.ui.szj06.szj0172;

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
import swkj.app.swkj_szj.ui.szj06.szj0169.Szj0169Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0173.Szj0173Fragment;

public class Szj0172Fragment extends Fragment {

    private Szj0172ViewModel szj0172ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0172ViewModel =
                ViewModelProviders.of(this).get(Szj0172ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0172, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0172);
        // Tied to the view lifecycle, not the fragment, so the observer goes away with the view
        // and a rebuilt view does not stack a second observer; the current caption arrives once
        // the view starts.
        szj0172ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // The toolbar belongs to the activity and is shared by the fragments swapped into
        // nav_host_fragment, so the title is set again every time this view is built.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm72);

        Button button147 = root.findViewById(R.id.button147);
        button147.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0169Fragment();
                // replace destroys this view, which runs onDestroyView and releases the player;
                // addToBackStack(null) keeps this fragment so Back rebuilds its view through
                // onCreateView.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button148 = root.findViewById(R.id.button148);
        button148.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0173Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0172play = root.findViewById(R.id.floatingActionButton76);
        szj0172play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                // Plays once; a press while playing leaves it running, and a press after it has
                // ended starts over from the beginning.
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus the reset below keep a repeated call from using a released player.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
