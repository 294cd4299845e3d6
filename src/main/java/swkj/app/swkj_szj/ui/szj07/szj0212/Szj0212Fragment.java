/*
 * Shows one page: the caption from Szj0212ViewModel, its own toolbar title, a back button to
 * Szj0193Fragment in the szj06 pages, a forward button to Szj0213Fragment and a play button for
 * the raw clip pm112. The back button writes the title Szj0193Fragment uses, and the forward one
 * keeps this page's title. The player exists only between onCreateView and onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj07.szj0212;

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
import swkj.app.swkj_szj.ui.szj06.szj0193.Szj0193Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0213.Szj0213Fragment;

public class Szj0212Fragment extends Fragment {

    private Szj0212ViewModel szj0212ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0212ViewModel =
                ViewModelProviders.of(this).get(Szj0212ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0212, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0212);
        // The observer follows the view lifecycle, so it is removed with the view and not
        // duplicated on a rebuild; the caption arrives once the view starts.
        szj0212ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Because the toolbar is the activity's, this title is written again on every view build,
        // so a page reached by Back shows its own title.
        toolbar.setTitle("名人事迹");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm112);

        Button button227 = root.findViewById(R.id.button227);
        button227.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // Switches to the title Szj0193Fragment sets on creation before going back to that
                // page.
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0193Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button228 = root.findViewById(R.id.button228);
        button228.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace destroys this view and releases the player; addToBackStack(null) keeps
                // this fragment so Back recreates its view and a new player.
                Fragment fragment = new Szj0213Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0212play = root.findViewById(R.id.floatingActionButton114);
        szj0212play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                // Plays once; pressing during playback leaves it running, and pressing after
                // completion starts from the beginning again.
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops only a playing player, then releases and nulls it so a second call is a no-op.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
