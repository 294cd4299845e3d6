/*
 * Shows one page of a chained sequence. It binds a text view to its view model's text, sets the
 * activity's toolbar title and loads one raw audio clip into a MediaPlayer. Two buttons replace
 * this page with the previous or next page, and a floating button plays the clip once. The player
 * is created in onCreateView and released in onDestroyView, so it lives only as long as the view.
 */
package swkj.app.swkj_szj.ui.szj06.szj0189;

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
import swkj.app.swkj_szj.ui.szj06.szj0188.Szj0188Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0190.Szj0190Fragment;

public class Szj0189Fragment extends Fragment {

    /**
     * ViewModelProviders returns the same instance for this fragment each time the view is
     * rebuilt, so the text survives back-stack returns.
     */
    private Szj0189ViewModel szj0189ViewModel;
    /**
     * Holds the clip for the current view only: null before onCreateView and again after
     * onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0189ViewModel =
                ViewModelProviders.of(this).get(Szj0189ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0189, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0189);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // captured textView is never written after it is gone.
        szj0189ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        // The toolbar belongs to the host activity, not this layout, so the fragment must be
        // attached when this runs.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        // MediaPlayer.create returns an already prepared player, so start() can be called directly
        // without prepare().
        mediaPlayer= MediaPlayer.create(getContext(), R.raw.pm89);

        //button
        Button button181 = root.findViewById(R.id.button181);
        button181.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // replace destroys this view, which releases the player, and addToBackStack(null)
                // lets Back rebuild it with a fresh player.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0188Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //button
        Button button182 = root.findViewById(R.id.button182);
        button182.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0190Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //播放
        FloatingActionButton floatingActionButton93 = root.findViewById(R.id.floatingActionButton93);
        floatingActionButton93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With looping off, playback stops at the end of the clip, and a later start()
                // plays it again from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();

            }
        });

        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(mediaPlayer!= null ){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}
