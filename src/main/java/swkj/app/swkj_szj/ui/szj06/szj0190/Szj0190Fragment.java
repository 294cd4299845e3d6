/*
 * Shows one page of a chained sequence, wired the same way as its neighbours. The page binds its
 * view model's text to a text view, titles the activity toolbar and prepares one raw clip. Two
 * buttons go back to the 0189 page or on to the 0191 page through the activity's fragment manager,
 * and a floating button plays the clip. The player is created with the view and released with it.
 */
package swkj.app.swkj_szj.ui.szj06.szj0190;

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
import swkj.app.swkj_szj.ui.szj06.szj0189.Szj0189Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0191.Szj0191Fragment;

public class Szj0190Fragment extends Fragment {

    private Szj0190ViewModel szj0190ViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView. The click handler below reads it
     * through this field, not a local.
     */
    MediaPlayer mediaPlayer= null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0190ViewModel =
                ViewModelProviders.of(this).get(Szj0190ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0190, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0190);
        // Tied to the view lifecycle, so the observer is removed automatically when the view is
        // torn down.
        szj0190ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // This title is set again in each click handler before replacing, so the toolbar keeps it
        // through the transition.
        toolbar.setTitle("古近史");
        mediaPlayer= MediaPlayer.create(getContext(), R.raw.pm90);

        //button
        Button button183 = root.findViewById(R.id.button183);
        button183.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // Goes back to the previous page. Because this is a new instance pushed on the
                // back stack, pressing Back returns here rather than to the older page.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0189Fragment()).addToBackStack(null).commit();
            }
        }) ;

        //button
        Button button184 = root.findViewById(R.id.button184);
        button184.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("古近史");
                // Goes forward to the next page using the same replace-and-push transaction.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment,new Szj0191Fragment()).addToBackStack(null).commit();
            }
        }) ;
        //播放
        FloatingActionButton floatingActionButton94 = root.findViewById(R.id.floatingActionButton94);
        floatingActionButton94.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plays once. A press during playback leaves it running, and a press after it
                // finishes restarts it.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();

            }
        });
        return root;
    }
    @Override
    public void onDestroyView()
    {
        // Releasing frees the player's native resources. Nulling the field makes a second call a
        // no-op.
        super.onDestroyView();
        if(mediaPlayer!= null ){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}
