/*
 * Presents a page whose text comes from its view model and whose title is written to the activity
 * toolbar. It loads the same clip as the Szj0111 page for the floating button to play. Like that
 * page, its two buttons lead to the Szj0110 page and the Szj0112 page. Each navigation replaces
 * the nav host content and is pushed on the back stack. The sound player lives exactly as long as
 * the view: made in onCreateView, released in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj01.szj0111m;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj01.szj0110.Szj0110Fragment;
import swkj.app.swkj_szj.ui.szj01.szj0112.Szj0112Fragment;

public class Szj0111mFragment extends Fragment {
    /**
     * Non-null only while the view exists; onDestroyView releases it and clears the reference.
     */
    MediaPlayer  mediaPlayer =null;
    private Szj0111mViewModel szj0111mViewModel;
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // Fragment-scoped, so the same view model instance serves every view this fragment
        // creates.
        szj0111mViewModel =
                ViewModelProviders.of(this).get(Szj0111mViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0111m, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0111m);
        //  Toolbar.
        Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
        // The title is reapplied because the toolbar is owned by the activity and another page may
        // have changed it.
        toolbar.setTitle("孝礼\\人文");
        // getViewLifecycleOwner ends the subscription with the view, avoiding updates to a
        // detached TextView.
        szj0111mViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        mediaPlayer  = MediaPlayer.create(getContext(), R.raw.pm11);
        //  定义内按钮.
        Button button19 = root.findViewById(R.id.button19);
        Button button20 = root.findViewById(R.id.button20);
        button19.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //   Toolbar.
                Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0110Fragment();
                // After this commit Back pops the transaction, restoring this fragment and
                // rebuilding its view and player.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        button20.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //   Toolbar.
                Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0112Fragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton13);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip plays once per tap; tapping while it is already playing leaves playback
                // running unchanged.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // create yields null when preparation fails, so release is guarded; clearing the field
        // keeps a released player from being used again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
