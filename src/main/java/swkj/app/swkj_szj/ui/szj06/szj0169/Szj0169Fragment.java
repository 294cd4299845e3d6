/*
 * Presents a caption page whose buttons swap in Szj0168Fragment or Szj0172Fragment through the
 * activity's fragment manager, plus a play button for a raw audio clip. The player is built with
 * the view in onCreateView and stopped and released in onDestroyView, which the play handler
 * relies on.
 */
package swkj.app.swkj_szj.ui.szj06.szj0169;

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
import swkj.app.swkj_szj.ui.szj06.szj0168.Szj0168Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0172.Szj0172Fragment;

public class Szj0169Fragment extends Fragment {

    private Szj0169ViewModel szj0169ViewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; the play handler reads it without a check
     * because its button belongs to that same view.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same ViewModel returns when the view is rebuilt after
        // Back.
        szj0169ViewModel =
                ViewModelProviders.of(this).get(Szj0169ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0169, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0169);
        // Using the view lifecycle owner removes this observer with the view, so rebuilt views
        // never stack up observers.
        szj0169ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        // A new prepared player per view, balanced by the release in onDestroyView.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm69);

        Button button141 = root.findViewById(R.id.button141);
        button141.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                // Each press builds a new fragment and adds a back-stack entry, so Back returns to
                // this page and recreates its view and player.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0168Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button142 = root.findViewById(R.id.button142);
        button142.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0172Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0169play = root.findViewById(R.id.floatingActionButton73);
        szj0169play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looping off: each press plays the clip to its end once.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop runs only while playing; release then frees the player, and the null makes a second
        // call skip it.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
