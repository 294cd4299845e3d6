/*
 * Handles a page whose buttons return to Szj0147Fragment or move on to Szj05Fragment in another
 * package. Both buttons replace the navigation host content and add the transaction to the back
 * stack. When its view is created, the fragment shows view-model text, sets the toolbar title and
 * prepares a raw clip that a floating button plays once. onDestroyView releases the clip.
 */
package swkj.app.swkj_szj.ui.szj04.szj0148;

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
import swkj.app.swkj_szj.ui.szj04.szj0147.Szj0147Fragment;
import swkj.app.swkj_szj.ui.szj05.Szj05Fragment;

public class Szj0148Fragment extends Fragment {

    private Szj0148ViewModel szj0148ViewModel;
    /**
     * Shared by the floating-button handler and onDestroyView; the handler reads the field on each
     * click rather than a captured copy.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0148ViewModel =
                ViewModelProviders.of(this).get(Szj0148ViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_nav_szj0148, container, false);
        final TextView textView = rootView.findViewById(R.id.text_szj0148);
        szj0148ViewModel.getText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
        mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.pm48);

        Button button99 = rootView.findViewById(R.id.button99);
        button99.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0147Fragment()).addToBackStack(null).commit();
            }
        });

        Button button100 = rootView.findViewById(R.id.button100);
        button100.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                // Leaving for Szj05Fragment still keeps this page on the back stack, so the back
                // key returns here.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj05Fragment()).addToBackStack(null).commit();

            }
        });
        FloatingActionButton floatingActionButton56 = rootView.findViewById(R.id.floatingActionButton56);
        floatingActionButton56.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mediaPlayer.setLooping(false);
                // Pressing again while the clip is playing leaves playback running; once the clip
                // has finished, start() replays it from the beginning.
                mediaPlayer.start();
            }
        });
        return rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer!=null) {
            // Releasing here rather than in onDestroy frees the audio resources as soon as the
            // view goes, for example when another page replaces this one on the back stack.
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
