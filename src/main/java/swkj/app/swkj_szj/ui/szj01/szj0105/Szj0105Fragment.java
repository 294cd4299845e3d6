/*
 * Shows the next page of the lesson chain. One button returns to Szj0104Fragment and another
 * advances to Szj0106Fragment, each by replacing the content of nav_host_fragment and adding the
 * swap to the back stack so the system back button can undo it. Beyond navigation, the page shows
 * ViewModel text, sets the toolbar title and plays a single bundled clip. The MediaPlayer exists
 * only between onCreateView and onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj01.szj0105;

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
import swkj.app.swkj_szj.ui.szj01.szj0104.Szj0104Fragment;
import swkj.app.swkj_szj.ui.szj01.szj0106.Szj0106Fragment;

public class Szj0105Fragment extends Fragment {

    private Szj0105ViewModel szj0105ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0105ViewModel =
                ViewModelProviders.of(this).get(Szj0105ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0105, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0105);
        // The view lifecycle owner detaches the observer when the view goes away, so reopening
        // from the back stack does not stack observers.
        szj0105ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The Java escape leaves a single backslash between the two words of the title.
        toolbar.setTitle("孝礼\\人文");

        // Rebuilt with each view, since onDestroyView releases the earlier player.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm5);

        Button button7 = root.findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // The title changes right away, while the committed transaction runs later.
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0104Fragment();
                // Swapping this page out destroys its view, and the clip is released at that
                // point.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button8 = root.findViewById(R.id.button8);
        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0106Fragment();
                // The swap is added to the back stack, so pressing back from the next page
                // recreates this one with a fresh player.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0105play = root.findViewById(R.id.floatingActionButton24);
        szj0105play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning looping off makes the clip play once, and start after completion replays
                // it from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call do nothing.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
