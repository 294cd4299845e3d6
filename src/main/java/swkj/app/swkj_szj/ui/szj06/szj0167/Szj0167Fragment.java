/*
 * Shows the page between Szj0166Fragment and Szj0168Fragment in a chain of pages. It shows view
 * model text, sets the activity toolbar's title, and uses two buttons to replace itself in the
 * navigation host with a neighbour, keeping this page on the back stack. A floating button plays a
 * bundled clip on a player tied to this view's lifetime.
 */
package swkj.app.swkj_szj.ui.szj06.szj0167;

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
import swkj.app.swkj_szj.ui.szj06.szj0166.Szj0166Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0168.Szj0168Fragment;

public class Szj0167Fragment extends Fragment {

    private Szj0167ViewModel szj0167ViewModel;
    MediaPlayer mediaPlayer=null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view model survives view recreation because it is tied to the fragment, not to the
        // view.
        szj0167ViewModel= ViewModelProviders.of(this).get(Szj0167ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0167, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0167);
        // The observer follows the view lifecycle and is removed with the view, so repeated
        // onCreateView calls never leave extra observers behind.
        szj0167ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");
        // The player is created here and released in onDestroyView, so creation and release happen
        // once per view.
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm67);

        Button button137;
        button137=root.findViewById(R.id.button137);
        button137.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0166Fragment szj0166Fragment = new Szj0166Fragment();
                // The transaction replaces whatever the navigation host holds; the back stack
                // entry lets the back action undo the swap, and this page's view is then rebuilt.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0166Fragment).addToBackStack(null).commit();
            }
        });

        Button button138;
        button138=root.findViewById(R.id.button138);
        button138.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar2 = getActivity().findViewById(R.id.toolbar);
                toolbar2.setTitle("古近史");
                Szj0168Fragment szj0168Fragment = new Szj0168Fragment();
                // Same pattern as the previous button, but it moves forward to the next page in
                // the chain.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment,szj0168Fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton floatingActionButton71;
        floatingActionButton71=root.findViewById(R.id.floatingActionButton71);
        floatingActionButton71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback does not loop, and once the clip has ended another press starts it
                // over.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the player's native resources, and nulling the field keeps any later
        // call from reaching the released object.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
