/*
 * Shows a middle page of the lesson chain. The first button goes back to Szj0103Fragment and the
 * second goes forward to Szj0105Fragment, each by replacing the content of nav_host_fragment and
 * pushing the swap onto the back stack. The page binds its ViewModel text, sets the toolbar title
 * and plays one bundled clip on demand, building the player in onCreateView and releasing it in
 * onDestroyView. Going back creates a new Szj0103Fragment, so its unlock check runs again.
 */
package swkj.app.swkj_szj.ui.szj01.szj0104;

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
import swkj.app.swkj_szj.ui.szj01.szj0103.Szj0103Fragment;
import swkj.app.swkj_szj.ui.szj01.szj0105.Szj0105Fragment;

public class Szj0104Fragment extends Fragment {

    private Szj0104ViewModel szj0104ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0104ViewModel =
                ViewModelProviders.of(this).get(Szj0104ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0104, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0104);
        // Bound to the view's lifecycle, so a view rebuilt from the back stack is observed once
        // rather than twice.
        szj0104ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The escaped backslash shows as one backslash in the title.
        toolbar.setTitle("孝礼\\人文");

        // A new player is built per view, because the previous one was released with the old view.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm4);

        Button button5 = root.findViewById(R.id.button5);
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The title is set immediately, because commit only schedules the replacement.
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0103Fragment();
                // Replacing this page runs onDestroyView, which releases the clip even while it is
                // playing.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button6 = root.findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0105Fragment();
                // The forward swap is also pushed onto the back stack, so back from the next page
                // rebuilds this one.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0104play = root.findViewById(R.id.floatingActionButton21);
        szj0104play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looping is off, so each press plays the clip once, and a finished clip restarts
                // from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after release keeps a repeated call from releasing the player twice.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
