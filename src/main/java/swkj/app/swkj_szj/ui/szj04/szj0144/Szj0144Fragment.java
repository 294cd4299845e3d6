/*
 * Displays one caption page, sets the toolbar title, offers two buttons that replace this page
 * with Szj0141Fragment or Szj0145Fragment, and plays an audio clip on demand. The MediaPlayer
 * lives from onCreateView to onDestroyView, and the play handler relies on that window.
 */
package swkj.app.swkj_szj.ui.szj04.szj0144;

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
import swkj.app.swkj_szj.ui.szj04.szj0141.Szj0141Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0145.Szj0145Fragment;

public class Szj0144Fragment extends Fragment {

    private Szj0144ViewModel szj0144ViewModel;
    /**
     * Null outside the view's lifetime; the click handler reads it without a check, because the
     * button that fires it belongs to the same view.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same ViewModel instance comes back when the view is
        // rebuilt after a back-stack pop.
        szj0144ViewModel =
                ViewModelProviders.of(this).get(Szj0144ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0144, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0144);
        // Bound to the view lifecycle, so the observer of a destroyed view is removed and a
        // rebuilt view registers a fresh one without duplicates.
        szj0144ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("蒙学");

        // Each onCreateView creates a new prepared player, matching the release in onDestroyView.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm44);

        Button button91 = root.findViewById(R.id.button91);
        button91.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                // The new fragment takes this one's place in nav_host_fragment; the back-stack
                // entry lets Back restore this page, rebuilding its view and player.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0141Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button92 = root.findViewById(R.id.button92);
        button92.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0145Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0144play = root.findViewById(R.id.floatingActionButton52);
        szj0144play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping disabled, playback stops at the end of the clip.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop runs only while playing, release runs whenever a player exists, and setting the
        // field to null lets this check skip a second release.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
