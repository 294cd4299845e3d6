/*
 * Displays the last page of the sequence: view-model text in a TextView, the shared toolbar title
 * and a clip the floating button plays. One button goes back to the Szj0111m page with the same
 * title. The other sets a different toolbar title and moves to the gallery page. Both navigations
 * replace the nav host content and use the back stack. The player is created with the view and
 * released with it in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj01.szj0112;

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
import swkj.app.swkj_szj.ui.gallery.GalleryFragment;
import swkj.app.swkj_szj.ui.szj01.szj0111m.Szj0111mFragment;

public class Szj0112Fragment extends Fragment {
    /**
     * Lives from view creation to view destruction; null at other times.
     */
    MediaPlayer  mediaPlayer =null;
    private Szj0112ViewModel szj0112ViewModel;
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // Bound to the fragment, so a rebuilt view reuses the existing view model and its current
        // text.
        szj0112ViewModel =
                ViewModelProviders.of(this).get(Szj0112ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0112, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0112);
        //  Toolbar.
        Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
        // Reset on every view build, since the toolbar is shared and the gallery branch below
        // changes it.
        toolbar.setTitle("孝礼\\人文");
        // The subscription ends with the view, so returning via Back does not duplicate observers.
        szj0112ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        mediaPlayer  = MediaPlayer.create(getContext(), R.raw.pm12);
        //  定义内按钮.
        Button button21 = root.findViewById(R.id.button21);
        Button button22 = root.findViewById(R.id.button22);
        button21.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //   Toolbar.
                Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0111mFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        button22.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //   Toolbar.
                Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
                // This branch leaves the sequence, so the title shown for the gallery page differs
                // from the sequence pages.
                toolbar.setTitle("天文地理");
                Fragment dstFragment = new GalleryFragment();
                // Because of the back stack entry, Back from the gallery rebuilds this page, and
                // onCreateView restores the title.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton45);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap plays the clip once from the start if it has finished; a tap during
                // playback changes nothing.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the null that create returns on failure; setting null afterwards blocks
        // use after release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
