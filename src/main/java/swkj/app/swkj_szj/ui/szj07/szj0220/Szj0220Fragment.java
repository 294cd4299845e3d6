/*
 * Shows one screen of a fragment chain, linked back to Szj0219Fragment and forward to
 * Szj08Fragment in another package, each by replacing nav_host_fragment's content with a
 * back-stack entry. onCreateView connects the view model's text to a TextView, titles the activity
 * toolbar, and creates a MediaPlayer for raw clip pm120 that the floating button plays once per
 * press. onDestroyView frees that player.
 */
package swkj.app.swkj_szj.ui.szj07.szj0220;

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
import swkj.app.swkj_szj.ui.szj07.szj0219.Szj0219Fragment;
import swkj.app.swkj_szj.ui.szj08.Szj08Fragment;

public class Szj0220Fragment extends Fragment {

    private Szj0220ViewModel szj0220ViewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a live player only while this
     * fragment has a view.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0220ViewModel =
                ViewModelProviders.of(this).get(Szj0220ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0220, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0220);
        // Tied to getViewLifecycleOwner, the observer only delivers text while the view is active
        // and is dropped with it.
        szj0220ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("名人事迹");
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm120);
        Button button243 = root.findViewById(R.id.button243);//上一篇
        button243.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0219Fragment()).addToBackStack(null).commit();
            }
        });
        Button button244 = root.findViewById(R.id.button244);//下一篇
        button244.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                // This target sits outside the szj07 package, but the same replace-and-back-stack
                // pattern means Back still returns here.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj08Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton122);
        fab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    public void onDestroyView(){
        super.onDestroyView();
        // Releasing here also stops audio still playing when the user navigates away.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
