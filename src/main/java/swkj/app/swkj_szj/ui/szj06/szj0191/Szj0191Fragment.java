/*
 * Shows one page of a chained sequence. It fills a text view from its view model, sets the toolbar
 * title on the host activity and prepares one raw audio clip. Two buttons swap in the 0190 or 0192
 * page by replacing the nav_host_fragment container and adding the change to the back stack, so
 * Back retraces the path. A floating button plays the clip, and the player's life is bound to this
 * fragment's view.
 */
package swkj.app.swkj_szj.ui.szj06.szj0191;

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
import swkj.app.swkj_szj.ui.szj06.szj0190.Szj0190Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0192.Szj0192Fragment;

public class Szj0191Fragment extends Fragment {

    private Szj0191ViewModel szj0191ViewModel;
    /**
     * Replaced by a new player each time the view is inflated, and released each time it is
     * destroyed.
     */
    MediaPlayer mediaPlayer= null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0191ViewModel =
                ViewModelProviders.of(this).get(Szj0191ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0191, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0191);
        // Updates only while the view is alive, because the owner is the view lifecycle rather
        // than the fragment.
        szj0191ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");
        // Prepared synchronously, so the play button can start it at once.
        mediaPlayer= MediaPlayer.create(getContext(), R.raw.pm91);

        //button
        Button button185 = root.findViewById(R.id.button185);
        button185.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // The replaced fragment's view is destroyed, which runs onDestroyView and releases
                // the player. Returning via Back inflates a new one.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0190Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //button
        Button button186 = root.findViewById(R.id.button186);
        button186.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // Forward to the next page, following the same pattern as the previous-page
                // button.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0192Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //播放
        FloatingActionButton floatingActionButton95 = root.findViewById(R.id.floatingActionButton95);
        floatingActionButton95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looping off means one pass per press. Pressing again after it ends replays from
                // the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();

            }
        });
        return root;
    }
    @Override
    public void onDestroyView()
    {
        // Runs super first, then releases the player only if one is held, so repeated teardown
        // does nothing extra.
        super.onDestroyView();
        if(mediaPlayer!= null ){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}
