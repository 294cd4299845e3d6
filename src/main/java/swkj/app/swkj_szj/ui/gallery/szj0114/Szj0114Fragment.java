/*
 * Shows page 14 of the 天文地理 section: the caption from Szj0114ViewModel, the clip pm14 played by
 * the floating button, and buttons back to page 13 and on to page 15. Unlike page 13, it makes no
 * unlock check of its own. Each move replaces the page in nav_host_fragment and is added to the
 * back stack. The MediaPlayer lives from onCreateView to onDestroyView.
 */
package swkj.app.swkj_szj.ui.gallery.szj0114;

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
import swkj.app.swkj_szj.ui.gallery.GalleryFragment;
import swkj.app.swkj_szj.ui.gallery.szj0115.Szj0115Fragment;

public class Szj0114Fragment extends Fragment {

    private Szj0114ViewModel szj0114ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0114ViewModel =
                ViewModelProviders.of(this).get(Szj0114ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0114, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0114);
        // Tied to the view's lifecycle, so caption updates stop when the view goes, even while the
        // fragment waits in the back stack.
        szj0114ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("天文地理");

        // pm14 is this page's clip. It is prepared once per view, not per tap.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm14);

        Button button29 = root.findViewById(R.id.button29);
        button29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Going back makes a new GalleryFragment, so page 13's unlock check and its cookie
                // read run again.
                Fragment fragment = new GalleryFragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button30 = root.findViewById(R.id.button30);
        button30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // This leads forward to page 15, and Back returns to page 14.
                Fragment fragment = new Szj0115Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0114play = root.findViewById(R.id.floatingActionButton10);
        szj0114play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off, each tap plays the clip once through.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // It stops only while playing, then release frees the player. Nulling the field marks it
        // as released for this view.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
