/*
 * Displays the screen between Szj0217Fragment and Szj0219Fragment in a back-stacked chain of
 * fragments hosted in nav_host_fragment. Its view model's text is observed into a TextView, the
 * activity toolbar gets a fixed title, and a MediaPlayer built from raw resource pm118 plays when
 * the floating button is pressed. The player lives only as long as the view: onCreateView creates
 * it and onDestroyView releases it.
 */
package swkj.app.swkj_szj.ui.szj07.szj0218;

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
import swkj.app.swkj_szj.ui.szj07.szj0217.Szj0217Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0219.Szj0219Fragment;

public class Szj0218Fragment extends Fragment {

    private Szj0218ViewModel szj0218ViewModel;
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, the view model outlives view rebuilds, so the text it publishes
        // is still there when the fragment comes back from the back stack.
        szj0218ViewModel =
                ViewModelProviders.of(this).get(Szj0218ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0218, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0218);
        szj0218ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("名人事迹");
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm118);
        Button button239 = root.findViewById(R.id.button239);//上一篇
        button239.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0217Fragment()).addToBackStack(null).commit();
            }
        });
        Button button240 = root.findViewById(R.id.button240);//下一篇
        button240.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0219Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton120);
        fab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // MediaPlayer.create returns a prepared player, so start needs no prepare call;
                // with looping off the clip plays once, a press after it ends restarts it from the
                // beginning, and a press mid-playback changes nothing.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    public void onDestroyView(){
        super.onDestroyView();
        // The null check together with the reset means a repeated call does nothing instead of
        // releasing the same player twice.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
