/*
 * Renders a caption page with a play button for an audio clip and two navigation buttons, one to
 * Szj06Fragment and one to Szj0165Fragment. onCreateView builds the view, the player and the
 * handlers; onDestroyView stops and frees the player.
 */
package swkj.app.swkj_szj.ui.szj06.szj0164;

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
import swkj.app.swkj_szj.ui.szj06.Szj06Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0165.Szj0165Fragment;

public class Szj0164Fragment extends Fragment {

    private Szj0164ViewModel szj0164ViewModel;
    /**
     * Valid only between onCreateView and onDestroyView; the play handler uses it without a null
     * check, relying on the button living in that same view.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel outlives view re-creation while the fragment
        // sits on the back stack.
        szj0164ViewModel =
                ViewModelProviders.of(this).get(Szj0164ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0164, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0164);
        // Tied to the view lifecycle so each rebuilt view registers one observer, and LiveData
        // replays the set caption to it.
        szj0164ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        // MediaPlayer.create prepares the clip, so start can be called directly from the play
        // button.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm64);

        Button button131 = root.findViewById(R.id.button131);
        button131.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // A new Szj06Fragment repeats its unlock check in onCreateView, so this button can
                // end on appJSFragment instead of that page.
                Fragment fragment = new Szj06Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button132 = root.findViewById(R.id.button132);
        button132.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Replaces this page in nav_host_fragment and keeps it on the back stack, so Back
                // rebuilds this view and player.
                Fragment fragment = new Szj0165Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0164play = root.findViewById(R.id.floatingActionButton68);
        szj0164play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looping off, so the clip stops after one pass.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops if playing, then releases; nulling the field makes a repeated call skip the
        // release.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
