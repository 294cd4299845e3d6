/*
 * Shows one slideshow page. It binds ViewModel text to a TextView, sets the activity toolbar
 * title, and offers two buttons that swap in a neighbouring page, plus a floating button that
 * plays one bundled audio clip. Each swap replaces the content of the activity's nav_host_fragment
 * container and is pushed onto the back stack, so the system back button returns here. The
 * MediaPlayer is created with the view and released in onDestroyView, so the audio lives only as
 * long as the view.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0136;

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
import swkj.app.swkj_szj.ui.slideshow.szj0135.Szj0135Fragment;
import swkj.app.swkj_szj.ui.szj04.Szj04Fragment;

public class Szj0136Fragment extends Fragment {

    private Szj0136ViewModel szj0136ViewModel;
    /**
     * Package-visible and rebuilt for each view; it is null between onDestroyView and the next
     * onCreateView.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0136ViewModel =
                ViewModelProviders.of(this).get(Szj0136ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0136, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0136);
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed, so a view rebuilt from the back stack does not add a second observer.
        szj0136ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("常识");

        // A fresh player is made each time the view is built, because onDestroyView releases the
        // previous one.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm36);

        Button button75 = root.findViewById(R.id.button75);
        button75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // The title is set at once, because commit only schedules the swap to run later.
                toolbar.setTitle("常识");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0135Fragment();
                // Replacing this fragment runs its onDestroyView, which releases the player and
                // cuts off any clip still playing.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button76 = root.findViewById(R.id.button76);
        button76.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj04Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0136play = root.findViewById(R.id.floatingActionButton44);
        szj0136play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off, the clip plays once, and after it completes a further start
                // replays it from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second call from releasing a player that is already
        // released.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
