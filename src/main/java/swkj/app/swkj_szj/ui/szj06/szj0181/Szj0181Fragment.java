/*
 * Builds one page view: the caption observed from Szj0181ViewModel, the shared toolbar title, a
 * back button to Szj0180Fragment, a forward button to Szj0188Fragment and a play button for the
 * raw clip pm81. The player lives from onCreateView to onDestroyView, so leaving the page by
 * either button frees it, and returning builds a new one.
 */
package swkj.app.swkj_szj.ui.szj06.szj0181;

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
import swkj.app.swkj_szj.ui.szj06.szj0180.Szj0180Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0188.Szj0188Fragment;

public class Szj0181Fragment extends Fragment {

    private Szj0181ViewModel szj0181ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0181ViewModel =
                ViewModelProviders.of(this).get(Szj0181ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0181, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0181);
        // Observing with the view lifecycle owner means the observer is removed when the view is
        // torn down; a rebuilt view registers exactly one new observer and gets the current
        // caption when it starts.
        szj0181ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // The toolbar is the activity's, not this fragment's, so whatever title the previous page
        // left is overwritten each time this view is built.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm81);

        Button button165 = root.findViewById(R.id.button165);
        button165.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0180Fragment();
                // Replacing destroys this view and releases the player through onDestroyView; the
                // back-stack entry keeps this fragment, so Back recreates its view via
                // onCreateView.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button166 = root.findViewById(R.id.button166);
        button166.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0188Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0181play = root.findViewById(R.id.floatingActionButton85);
        szj0181play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                // With looping off the clip plays once; pressing during playback changes nothing,
                // and pressing after it finished restarts it from the start.
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops only a playing player, then releases and nulls it, so a second pass finds null and
        // does nothing.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
