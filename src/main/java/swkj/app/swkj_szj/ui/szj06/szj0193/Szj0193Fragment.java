/*
 * Shows one page: the caption from Szj0193ViewModel, the toolbar title, a back button to
 * Szj0192Fragment, a forward button into the szj07 pages at Szj0212Fragment, and a play button for
 * the raw clip pm93. The forward button changes the toolbar title, and Szj0212Fragment's back
 * button returns here, so the two pages join their sections. The player is created in onCreateView
 * and released in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj06.szj0193;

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
import swkj.app.swkj_szj.ui.szj06.szj0192.Szj0192Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0212.Szj0212Fragment;

public class Szj0193Fragment extends Fragment {

    private Szj0193ViewModel szj0193ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0193ViewModel =
                ViewModelProviders.of(this).get(Szj0193ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0193, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0193);
        // Bound to the view lifecycle so the observer dies with the view and Back does not leave a
        // duplicate; the caption is delivered once the view starts.
        szj0193ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // The activity's toolbar is shared by the pages, so this page writes its own title each
        // time its view is built.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm93);

        Button button189 = root.findViewById(R.id.button189);
        button189.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0192Fragment();
                // replace destroys this view and frees the player via onDestroyView; the
                // back-stack entry lets Back rebuild it through onCreateView.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button190 = root.findViewById(R.id.button190);
        button190.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                // This title differs from the one this page sets on creation; it is the title
                // Szj0212Fragment sets in its own onCreateView.
                toolbar.setTitle("名人事迹");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0212Fragment();
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0193play = root.findViewById(R.id.floatingActionButton97);
        szj0193play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                // One play per press; a press during playback keeps it going, and a press after it
                // ended restarts from the start.
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after release keeps a repeated call from touching a freed player.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
