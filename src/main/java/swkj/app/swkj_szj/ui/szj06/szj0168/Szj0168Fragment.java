/*
 * Shows the page between Szj0167Fragment and Szj0169Fragment in a chain of pages. It binds view
 * model text to a text view, sets the host activity's toolbar title, and switches to the previous
 * or next page through fragment transactions kept on the back stack. A floating button plays a
 * bundled clip on a media player that is created and released along with the view.
 */
package swkj.app.swkj_szj.ui.szj06.szj0168;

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
import swkj.app.swkj_szj.ui.szj06.szj0167.Szj0167Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0169.Szj0169Fragment;

public class Szj0168Fragment extends Fragment {

    private Szj0168ViewModel szj0168ViewModel;
    MediaPlayer mediaPlayer=null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A fragment-scoped view model outlives the view, so the text source stays the same when
        // the page returns from the back stack.
        szj0168ViewModel= ViewModelProviders.of(this).get(Szj0168ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0168, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0168);
        szj0168ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        // A prepared player is created for each new view, ready for the floating button to start.
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm68);

        Button button139;
        button139=root.findViewById(R.id.button139);
        button139.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar is looked up in the activity's layout, not in this fragment's view,
                // because it lives outside the navigation host.
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0167Fragment szj0167Fragment = new Szj0167Fragment();
                // Moving back builds a new previous page and replaces this one in the host; the
                // back stack entry brings this page back, rebuilding its view.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0167Fragment).addToBackStack(null).commit();
            }
        });

        Button button140;
        button140=root.findViewById(R.id.button140);
        button140.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0169Fragment szj0169Fragment = new Szj0169Fragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0169Fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton floatingActionButton72;
        floatingActionButton72=root.findViewById(R.id.floatingActionButton72);
        floatingActionButton72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                // Starting a clip that is already playing leaves it playing, and starting one that
                // has finished replays it from the beginning.
                mediaPlayer.start();
            }
        });

        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the create in onCreateView, and the reset to null makes a repeated call
        // harmless.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
