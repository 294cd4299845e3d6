/*
 * Shows one page in a chain of pages. It binds text from its view model, sets the shared activity
 * toolbar title, and wires two buttons that swap in the page before (Szj0164Fragment) or after
 * (Szj0166Fragment). A floating button plays one bundled audio clip through a player that
 * onCreateView creates and onDestroyView releases.
 */
package swkj.app.swkj_szj.ui.szj06.szj0165;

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
import swkj.app.swkj_szj.ui.szj06.szj0164.Szj0164Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0166.Szj0166Fragment;

public class Szj0165Fragment extends Fragment {

    private Szj0165ViewModel szj0165ViewModel;
    MediaPlayer mediaPlayer=null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        szj0165ViewModel= ViewModelProviders.of(this).get(Szj0165ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0165, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0165);
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so a rebuilt view does not leave an observer pointing at the old text view.
        szj0165ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);

        toolbar.setTitle("古近史");

        // A fresh player is built each time the view is created, and create returns one already
        // prepared, so the click handler can call start directly.
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm65);

        Button button133;
        button133=root.findViewById(R.id.button133);
        button133.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                    toolbar2.setTitle("古近史");
                    Szj0164Fragment szj0164Fragment = new Szj0164Fragment();
                    // Replacing the host container's content and adding to the back stack lets the
                    // back action return here, and this page's view is then rebuilt through
                    // onCreateView.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0164Fragment).addToBackStack(null).commit();
                }
            });

        Button button134;
        button134=root.findViewById(R.id.button134);
        button134.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0166Fragment szj0166Fragment = new Szj0166Fragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0166Fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton floatingActionButton69;
        floatingActionButton69=root.findViewById(R.id.floatingActionButton69);
        floatingActionButton69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off the clip plays once, and pressing again after it has finished
                // plays it again from the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // This release pairs with the create in onCreateView, and clearing the field makes a
        // second call skip the release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
