/*
 * Shows one page of a chained sequence. It mirrors its neighbours: the view model text feeds a
 * text view, the activity toolbar gets a fixed title, and one raw clip is loaded. Two buttons lead
 * to the 0191 and 0193 pages with back-stack transactions, and a floating button plays the clip.
 * The player is created on view inflation and released on view destruction.
 */
package swkj.app.swkj_szj.ui.szj06.szj0192;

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
import swkj.app.swkj_szj.ui.szj06.szj0191.Szj0191Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0193.Szj0193Fragment;

public class Szj0192Fragment extends Fragment {
    private Szj0192ViewModel szj0192ViewModel;
    /**
     * Valid only while the view exists. onDestroyView releases it and sets it back to null.
     */
    MediaPlayer mediaPlayer= null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0192ViewModel =
                ViewModelProviders.of(this).get(Szj0192ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0192, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0192);
        // The observer is bound to getViewLifecycleOwner(), so it detaches with the view and never
        // touches a stale textView.
        szj0192ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        // Read from the activity, so this requires the fragment to be attached at inflation time.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");
        // Recreated each time the view is rebuilt after a Back return, because the previous player
        // was released.
        mediaPlayer= MediaPlayer.create(getContext(), R.raw.pm92);

        //button
        Button button187 = root.findViewById(R.id.button187);
        button187.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // Returns to the previous page as a new instance, pushed so that Back comes here
                // again.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0191Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //button
        Button button188 = root.findViewById(R.id.button188);
        button188.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // Moves on to the next page, with the same replace and back-stack behaviour.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0193Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //播放
        FloatingActionButton floatingActionButton96 = root.findViewById(R.id.floatingActionButton96);
        floatingActionButton96.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clip plays once per press. A press while it is playing leaves it running,
                // and a press after it ends restarts it.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();

            }
        });
        return root;
    }
    @Override
    public void onDestroyView()
    {
        // Releasing when the view goes away stops any playback and frees the player. The null
        // check guards against a second teardown.
        super.onDestroyView();
        if(mediaPlayer!= null ){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}
