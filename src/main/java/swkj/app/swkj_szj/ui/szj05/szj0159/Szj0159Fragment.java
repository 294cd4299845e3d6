/*
 * Drives one page in the sequence that runs from Szj0158Fragment to Szj0160Fragment. When the view
 * is inflated it subscribes a TextView to the ViewModel's text, titles the activity toolbar and
 * prepares the page's raw audio in a MediaPlayer. The buttons replace this page inside
 * nav_host_fragment and push the change onto the back stack, and a floating button plays the clip.
 * Because onDestroyView releases the player that onCreateView made, every rebuilt view gets a
 * fresh one.
 */
package swkj.app.swkj_szj.ui.szj05.szj0159;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj05.szj0158.Szj0158Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0160.Szj0160Fragment;

public class Szj0159Fragment extends Fragment {

    private Szj0159ViewModel szj0159ViewModel;
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0159ViewModel =
                ViewModelProviders.of(this).get(Szj0159ViewModel.class);
        // The last argument, false, keeps the inflater from attaching the view to container,
        // because the fragment manager adds the returned root itself.
        View root = inflater.inflate(R.layout.fragment_nav_szj0159, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0159);
        // The observer is tied to the view's lifecycle, so it stops with this view and each new
        // view registers its own.
        szj0159ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // right away without a prepare step.
        mediaPlayer = MediaPlayer.create(getContext(),R.raw.pm59);
        Button btnPre = root.findViewById(R.id.button121);
        // Each click builds a new neighbour fragment instead of reusing an old instance.
        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0158Fragment()).addToBackStack(null).commit();
            }

        });
        Button btnNext = root.findViewById(R.id.button122);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("四书六经");  // Toolbar 呈现 文档标题
                // Pressing back after this step brings this page back through the back stack entry
                // and runs onCreateView again.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0160Fragment()).addToBackStack(null).commit();
            }
        });
        FloatingActionButton btnPlay = root.findViewById(R.id.floatingActionButton65);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looping is turned off again before each start, so repeated taps never leave the
                // clip repeating.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        // The fragment manager adds the returned root to the container.
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps release from being called on a field that is already null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
