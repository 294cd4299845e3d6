/*
 * Shows the page between Szj0165Fragment and Szj0167Fragment in a chain of pages. It fills a text
 * view from its view model, sets the host activity's toolbar title, and offers back and forward
 * buttons plus a floating button that plays a bundled clip. Each created view owns its own media
 * player, which is released when that view is destroyed.
 */
package swkj.app.swkj_szj.ui.szj06.szj0166;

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
import swkj.app.swkj_szj.ui.szj06.szj0165.Szj0165Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0167.Szj0167Fragment;

public class Szj0166Fragment extends Fragment {

    private Szj0166ViewModel szj0166ViewModel;
    MediaPlayer mediaPlayer=null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoping the view model to the fragment keeps it alive across view rebuilds, such as when
        // the page is popped back from the back stack.
        szj0166ViewModel= ViewModelProviders.of(this).get(Szj0166ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0166, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0166);
        szj0166ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");
        // This player exists only for the current view; onDestroyView releases it, and it is
        // created again when the view is rebuilt.
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm66);

        Button button135;
        button135=root.findViewById(R.id.button135);
        button135.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar belongs to the host activity, so the title is set again before the
                // switch, and every page in the chain writes the same fixed title.
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0165Fragment szj0165Fragment = new Szj0165Fragment();
                // Each press builds a new instance of the previous page rather than reusing one,
                // and addToBackStack records the swap so the back action restores this page.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0165Fragment).addToBackStack(null).commit();
            }
        });

        Button button136;
        button136=root.findViewById(R.id.button136);
        button136.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0167Fragment szj0167Fragment = new Szj0167Fragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0167Fragment).addToBackStack(null).commit();
            }
        });


        FloatingActionButton floatingActionButton70;
        floatingActionButton70=root.findViewById(R.id.floatingActionButton70);
        floatingActionButton70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because looping is disabled, one press plays the clip through once.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second call from releasing a player that has already
        // been released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
