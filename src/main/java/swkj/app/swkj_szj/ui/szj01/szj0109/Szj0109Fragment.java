/*
 * Shows one page in the section that follows home. It observes its label from Szj0109ViewModel,
 * titles the toolbar, and loads a bundled clip that the floating button plays once. One button
 * goes back to Szj0106Fragment and the other forward to Szj0110Fragment. Each press replaces this
 * fragment in nav_host_fragment and adds a back-stack entry, so system Back retraces the visits.
 * The player exists only from onCreateView to onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj01.szj0109;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj01.szj0106.Szj0106Fragment;
import swkj.app.swkj_szj.ui.szj01.szj0110.Szj0110Fragment;

public class Szj0109Fragment extends Fragment {

    private Szj0109ViewModel szj0109ViewModel;
    /**
     * Assigned in onCreateView and cleared after release in onDestroyView.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment; the same instance comes back when the view is rebuilt.
        szj0109ViewModel =
                ViewModelProviders.of(this).get(Szj0109ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0109, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0109);
        // Uses the view lifecycle so the observer stops when this view is torn down.
        szj0109ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // Set on every view creation so returning by Back shows the right title.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("孝礼\\人文");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm9);

        Button button15 = root.findViewById(R.id.button15);
        button15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Back-navigation by button still adds a new entry instead of popping, so the
                // stack depth rises with each press.
                Fragment fragment = new Szj0106Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button16 = root.findViewById(R.id.button16);
        button16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Opens the next page, Szj0110Fragment, keeping the section title.
                Fragment fragment = new Szj0110Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0109play = root.findViewById(R.id.floatingActionButton4);
        szj0109play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-looping, so one press plays the clip once; a press after it finishes plays
                // it again from the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player even if it was never started; stop is called only while it is
        // playing.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
