/*
 * Last page of this sequence: the previous button goes back to Szj0159Fragment, and the next
 * button moves on to Szj06Fragment. Building the view connects the ViewModel's LiveData text to a
 * TextView, titles the activity toolbar and loads a single raw clip into a MediaPlayer. Each page
 * switch replaces this fragment in nav_host_fragment and is added to the back stack. onDestroyView
 * releases the player that onCreateView created, so the player's life follows the view's.
 */
package swkj.app.swkj_szj.ui.szj05.szj0160;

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
import swkj.app.swkj_szj.ui.szj05.szj0159.Szj0159Fragment;
import swkj.app.swkj_szj.ui.szj06.Szj06Fragment;

public class Szj0160Fragment extends Fragment {

    private Szj0160ViewModel szj0160ViewModel;
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0160ViewModel =
                ViewModelProviders.of(this).get(Szj0160ViewModel.class);
        // Inflated without attaching, because the fragment manager inserts the returned view into
        // the container.
        View root = inflater.inflate(R.layout.fragment_nav_szj0160, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0160);
        szj0160ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        // Found through the activity, since the toolbar lives in the hosting activity's layout.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
        // A new player per view, freed in onDestroyView.
        mediaPlayer = MediaPlayer.create(getContext(),R.raw.pm60);
        Button btnPre = root.findViewById(R.id.button123);
        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");
                // Going back rebuilds the previous page as a new instance, and the back stack
                // keeps this page's entry.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0159Fragment()).addToBackStack(null).commit();
            }

        });
        Button btnNext = root.findViewById(R.id.button124);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // Unlike the previous button, this sets a different title literal, for the section
                // that Szj06Fragment opens.
                toolbar.setTitle("古近史");  // Toolbar 呈现 文档标题
                // This leaves the sequence: Szj06Fragment replaces this page in the same
                // container, and back returns here.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj06Fragment()).addToBackStack(null).commit();
            }
        });
        FloatingActionButton btnPlay = root.findViewById(R.id.floatingActionButton66);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One play-through per tap, with looping cleared each time.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the view goes away, including on a replace, so audio does not outlive the
        // page.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
