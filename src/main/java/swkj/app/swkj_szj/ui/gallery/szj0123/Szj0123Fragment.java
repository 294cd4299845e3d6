/*
 * Shows the middle page of a sequence: the page's view-model text goes into a TextView and the
 * activity toolbar gets a title. One raw clip is loaded into a MediaPlayer that the floating
 * button plays once. Back and next buttons each push a new fragment instance (Szj0122Fragment or
 * Szj0124Fragment) into nav_host_fragment with a back-stack entry, and onDestroyView frees the
 * player.
 */
package swkj.app.swkj_szj.ui.gallery.szj0123;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.gallery.szj0122.Szj0122Fragment;
import swkj.app.swkj_szj.ui.gallery.szj0124.Szj0124Fragment;

public class Szj0123Fragment extends Fragment {

    /**
     * Fragment-scoped view model, so the same instance is returned across view re-creations while
     * this fragment object lives.
     */
    private Szj0123ViewModel szj0123ViewModel;

    /**
     * Non-null only while this fragment's view exists; written in onCreateView and cleared in
     * onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0123ViewModel =
                ViewModelProviders.of(this).get(Szj0123ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0123, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0123);
        // Bound to the view lifecycle so the observer goes away with the view and never updates a
        // TextView from an earlier inflation.
        szj0123ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // The toolbar lives in the activity layout, outside this fragment's root, and keeps the
        // title after this page is left.
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("天文地理");

        // Called on every view creation, including a return from the back stack; the earlier
        // player was released in onDestroyView.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm23);

        Button backpage = root.findViewById(R.id.button47);
        backpage.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft1 = fragmentManager.beginTransaction();
                // The back button does not pop the stack; it pushes a fresh Szj0122Fragment, so
                // going back and forth adds one entry per tap, and system back retraces every
                // step.
                ft1.replace(R.id.nav_host_fragment, new Szj0122Fragment());
                ft1.addToBackStack(null).commit();
            }
        });

        Button nextpage1 = root.findViewById(R.id.button48);
        nextpage1.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft2 = fragmentManager.beginTransaction();
                // Replacing the container runs this fragment's onDestroyView, which frees the
                // current player before the next page creates its own.
                ft2.replace(R.id.nav_host_fragment, new Szj0124Fragment());
                ft2.addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab28 = root.findViewById(R.id.floatingActionButton28);
        fab28.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback ends when navigating away, as onDestroyView releases the player.
                mediaPlayer.setLooping(false);
                // Playback is one pass; a tap after the clip ends restarts it from the start.
                mediaPlayer.start();
            }
        });

        return root;

    }

    @Override
    public void onDestroyView() {
        // The view-related teardown in super runs first, then the player is released and the field
        // cleared so a repeated call does nothing.
        super.onDestroyView();
        // The player is freed with the view, so no player stays allocated while this page sits
        // on the back stack.
        if(null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
