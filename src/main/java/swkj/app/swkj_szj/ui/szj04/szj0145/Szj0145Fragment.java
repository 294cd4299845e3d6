/*
 * Displays one page of a chained sequence. It inflates its layout, shows view-model text, sets the
 * activity toolbar title and loads one raw audio clip. One button replaces the navigation host
 * content with Szj0144Fragment and another with Szj0146Fragment, both kept on the back stack,
 * while a floating button plays the clip. The player exists only between onCreateView and
 * onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj04.szj0145;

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
import swkj.app.swkj_szj.ui.szj04.szj0144.Szj0144Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0146.Szj0146Fragment;

public class Szj0145Fragment extends Fragment {

    private Szj0145ViewModel szj0145ViewModel;
    /**
     * Null outside the span between onCreateView and onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0145ViewModel =
                ViewModelProviders.of(this).get(Szj0145ViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_nav_szj0145, container, false);
        final TextView textView = rootView.findViewById(R.id.text_szj0145);
        // Tied to the view lifecycle rather than the fragment's, so a re-created view gets its own
        // observer and updates stop once this view is destroyed.
        szj0145ViewModel.getText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
        mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.pm45);
        Button button93 = rootView.findViewById(R.id.button93);
        button93.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                // A new fragment instance is built on every click, and addToBackStack lets the
                // back key return to this page.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0144Fragment()).addToBackStack(null).commit();

            }
        });
        Button button94 = rootView.findViewById(R.id.button94);
        button94.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0146Fragment()).addToBackStack(null).commit();

            }
        });

        FloatingActionButton floatingActionButton53 = rootView.findViewById(R.id.floatingActionButton53);
        floatingActionButton53.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plays the clip once; calling start() after it has finished plays it again from
                // the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer!=null) {
            mediaPlayer.release();
            // Clearing the field keeps a later onDestroyView from releasing the same player twice.
            mediaPlayer=null;
        }
    }

}
