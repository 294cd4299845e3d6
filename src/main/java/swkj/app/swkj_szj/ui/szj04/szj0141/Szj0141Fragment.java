/*
 * Shows a caption page with a toolbar title, two buttons that swap in Szj0140Fragment or
 * Szj0144Fragment, and a button that plays an audio clip. onCreateView wires the caption LiveData,
 * the MediaPlayer and the click handlers. onDestroyView stops and frees the player, so each new
 * view builds its own.
 */
package swkj.app.swkj_szj.ui.szj04.szj0141;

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
import swkj.app.swkj_szj.ui.szj04.szj0140.Szj0140Fragment;
import swkj.app.swkj_szj.ui.szj04.szj0144.Szj0144Fragment;

public class Szj0141Fragment extends Fragment {

    private Szj0141ViewModel szj0141ViewModel;
    /**
     * Created in onCreateView, then released and nulled in onDestroyView; the play handler uses it
     * only while the view that holds the button exists.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it survives view
        // re-creation while the fragment waits on the back stack.
        szj0141ViewModel =
                ViewModelProviders.of(this).get(Szj0141ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0141, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0141);
        // Observing with the view lifecycle owner drops the observer in onDestroyView; LiveData
        // delivers the already-set caption once the view becomes active.
        szj0141ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("蒙学");

        // MediaPlayer.create returns an already prepared player, so the play handler can call
        // start without calling prepare first.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm41);

        Button button85 = root.findViewById(R.id.button85);
        button85.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                // replace removes this fragment from nav_host_fragment; addToBackStack lets Back
                // return here, which rebuilds this view and its player through onCreateView.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0140Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button86 = root.findViewById(R.id.button86);
        button86.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("蒙学");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0144Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0141play = root.findViewById(R.id.floatingActionButton49);
        szj0141play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off, each press plays the clip once through to its end.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops only if playing, then releases the player; nulling the field makes the check skip
        // the release on a later call.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
