/*
 * Shows one page of a chained text-and-audio sequence. On view creation it binds a ViewModel's
 * text to a TextView, sets the host activity's toolbar title and loads one raw audio clip into a
 * MediaPlayer. The previous and next buttons swap this page for Szj0156Fragment or Szj0158Fragment
 * in the activity's nav_host_fragment container. The player is created with each view in
 * onCreateView and released with it in onDestroyView, so those two steps must stay paired.
 */
package swkj.app.swkj_szj.ui.szj05.szj0157;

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
import swkj.app.swkj_szj.ui.szj05.szj0156.Szj0156Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0158.Szj0158Fragment;

public class Szj0157Fragment extends Fragment {

    private Szj0157ViewModel szj0157ViewModel;
    /**
     * Holds the player for the current view only: null before onCreateView runs and again after
     * onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it outlives a view
        // rebuild and the same text is shown again.
        szj0157ViewModel =
                ViewModelProviders.of(this).get(Szj0157ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0157, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0157);
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so no update reaches a detached TextView and a rebuilt view does not pile up observers.
        szj0157ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
        mediaPlayer = MediaPlayer.create(getContext(),R.raw.pm57);
        Button btnPre = root.findViewById(R.id.button117);
        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");
                // addToBackStack lets the back button return to this page rather than leave the
                // sequence.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0156Fragment()).addToBackStack(null).commit();
            }

        });
        Button btnNext = root.findViewById(R.id.button118);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0158Fragment()).addToBackStack(null).commit();
            }
        });
        FloatingActionButton btnPlay = root.findViewById(R.id.floatingActionButton63);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With looping off, one tap plays the clip through once.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Releasing frees the player's native resources, and nulling the field keeps the
            // released instance from being reused.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
