/*
 * Presents a single page of the sequence, with Szj0157Fragment before it and Szj0159Fragment after
 * it. Its text comes from a fragment-scoped ViewModel through LiveData, and its sound comes from a
 * MediaPlayer loaded with one raw clip when the view is built. Navigation replaces the whole page
 * in nav_host_fragment and records each step on the back stack. The player's life matches the
 * view's: it is made in onCreateView and released in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj05.szj0158;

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
import swkj.app.swkj_szj.ui.szj05.szj0157.Szj0157Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0159.Szj0159Fragment;

public class Szj0158Fragment extends Fragment {

    private Szj0158ViewModel szj0158ViewModel;
    /**
     * Stays null while no view exists, which the check in onDestroyView relies on.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0158ViewModel =
                ViewModelProviders.of(this).get(Szj0158ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0158, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0158);
        szj0158ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        // The toolbar belongs to the hosting activity's layout, not this fragment's root view, so
        // it is looked up through getActivity(), and the fragment must be attached at this point.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
        // A new player is built each time the view is created, matching the single release in
        // onDestroyView.
        mediaPlayer = MediaPlayer.create(getContext(),R.raw.pm58);
        Button btnPre = root.findViewById(R.id.button119);
        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is set again before the swap so the toolbar shows it during the
                // transition, and the next page's onCreateView sets it once more.
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0157Fragment()).addToBackStack(null).commit();
            }

        });
        Button btnNext = root.findViewById(R.id.button120);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
                // replace removes this fragment's view, which triggers onDestroyView and frees the
                // player before the next page builds its own.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0159Fragment()).addToBackStack(null).commit();
            }
        });
        FloatingActionButton btnPlay = root.findViewById(R.id.floatingActionButton64);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // The superclass call runs before the player is freed.
        super.onDestroyView();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
