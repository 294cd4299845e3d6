/*
 * Shows the page between Szj0145Fragment and Szj0147Fragment in a chained sequence. When the view
 * is created, it binds view-model text to a TextView, sets the shared toolbar title and builds a
 * MediaPlayer for its own raw clip. Two buttons replace the navigation host content with the
 * previous or next page, and a floating button plays the clip. onDestroyView releases the player
 * that was created with the view.
 */
package swkj.app.swkj_szj.ui.szj04.szj0146;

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
import swkj.app.swkj_szj.ui.szj04.szj0145.Szj0145Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0147.Szj0147Fragment;

public class Szj0146Fragment extends Fragment {

    private Szj0146ViewModel szj0146ViewModel;
    /**
     * Created anew with each view and released with it, so it is only usable while the view
     * exists.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders scopes the view model to this fragment, so it survives view
        // re-creation while the fragment stays alive.
        szj0146ViewModel =
                ViewModelProviders.of(this).get(Szj0146ViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_nav_szj0146, container, false);
        final TextView textView = rootView.findViewById(R.id.text_szj0146);
        szj0146ViewModel.getText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
        mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.pm46);

        Button button95 = rootView.findViewById(R.id.button95);
        button95.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                // Goes back one page by pushing a new transaction onto the back stack rather than
                // popping it, so the stack grows with every button move.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0145Fragment()).addToBackStack(null).commit();

            }
        });

        Button button96 = rootView.findViewById(R.id.button96);
        button96.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("蒙学");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0147Fragment()).addToBackStack(null).commit();

            }
        });

        FloatingActionButton floatingActionButton54 = rootView.findViewById(R.id.floatingActionButton54);
        floatingActionButton54.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With looping off, one press plays the clip a single time.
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
            mediaPlayer=null;
        }
    }

}
