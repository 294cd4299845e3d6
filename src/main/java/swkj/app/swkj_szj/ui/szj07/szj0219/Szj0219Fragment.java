/*
 * Renders one screen of a fragment chain, linked back to Szj0218Fragment and forward to
 * Szj0220Fragment. On each view creation it wires a TextView to the view model's observable text,
 * sets the title of the toolbar owned by the activity, and prepares a MediaPlayer for raw resource
 * pm119 that the floating button starts. Button taps replace the content of nav_host_fragment and
 * record the swap on the back stack, which destroys this view and thereby releases the player.
 */
package swkj.app.swkj_szj.ui.szj07.szj0219;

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
import swkj.app.swkj_szj.ui.szj07.szj0218.Szj0218Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0220.Szj0220Fragment;

public class Szj0219Fragment extends Fragment {

    private Szj0219ViewModel szj0219ViewModel;
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0219ViewModel =
                ViewModelProviders.of(this).get(Szj0219ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0219, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0219);
        szj0219ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        // The toolbar lives in the activity layout, not in root, so it is looked up through
        // getActivity().
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("名人事迹");
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm119);
        Button button241 = root.findViewById(R.id.button241);//上一篇
        button241.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                // Each tap builds a new fragment instance and adds a back-stack entry, so repeated
                // back-and-forth taps deepen the stack and Back retraces every step.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0218Fragment()).addToBackStack(null).commit();
            }
        });
        Button button242 = root.findViewById(R.id.button242);//下一篇
        button242.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0220Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton121);
        fab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Looping is switched off so the clip stops at its end; a later press then replays
                // it from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    public void onDestroyView(){
        super.onDestroyView();
        // Runs whenever the view is torn down, so the clip stops when the screen is replaced.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
