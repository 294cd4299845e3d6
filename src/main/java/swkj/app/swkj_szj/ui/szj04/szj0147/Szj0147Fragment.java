/*
 * Presents a page whose buttons lead to Szj0146Fragment and Szj0148Fragment. Each button replaces
 * the navigation host fragment and records the change on the back stack. When its view is built,
 * the page observes view-model text, resets the activity toolbar title and loads a raw audio clip
 * that a floating button plays once. The clip's player is released when the view is destroyed.
 */
package swkj.app.swkj_szj.ui.szj04.szj0147;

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
import swkj.app.swkj_szj.ui.szj04.szj0146.Szj0146Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0148.Szj0148Fragment;

public class Szj0147Fragment extends Fragment {

    private Szj0147ViewModel szj0147ViewModel;
    MediaPlayer mediaPlayer = null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0147ViewModel =
                ViewModelProviders.of(this).get(Szj0147ViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_nav_szj0147, container, false);
        final TextView textView = rootView.findViewById(R.id.text_szj0147);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so the captured textView is not updated after its view is gone.
        szj0147ViewModel.getText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
        // MediaPlayer.create returns a player that is already prepared, so the click handler can
        // call start() without a separate prepare step.
        mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.pm47);
        Button button97 = rootView.findViewById(R.id.button97);
        button97.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0146Fragment()).addToBackStack(null).commit();

            }
        });
        Button button98 = rootView.findViewById(R.id.button98);
        button98.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                // Each press pushes another back-stack entry, so the back key steps back through
                // every page visited, in order.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0148Fragment()).addToBackStack(null).commit();

            }
        });

        FloatingActionButton floatingActionButton55 = rootView.findViewById(R.id.floatingActionButton55);
        floatingActionButton55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer!=null) {
            // Runs as the fragment's view goes away, which matches the player's lifetime to the
            // view's.
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

}
