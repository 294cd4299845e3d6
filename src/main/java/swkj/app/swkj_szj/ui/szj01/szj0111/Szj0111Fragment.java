/*
 * Builds a page that shows view-model text and resets the activity toolbar title. It creates a
 * player for a sound clip that the floating button starts. Its two buttons replace the nav host
 * content with the Szj0110 page or the Szj0112 page, adding each change to the back stack. The
 * player is bound to the view's lifecycle: created when the view is inflated and released when it
 * is destroyed.
 */
package swkj.app.swkj_szj.ui.szj01.szj0111;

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

public class Szj0111Fragment extends Fragment {

    /**
     * Assigned in onCreateView and released then set to null in onDestroyView, so it never
     * outlives the view.
     */
    MediaPlayer  mediaPlayer =null;
    private Szj0111ViewModel szj0111ViewModel;

    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // The view model is tied to the fragment, not the view, so its data survives the view
        // being torn down and rebuilt.
        szj0111ViewModel =
                ViewModelProviders.of(this).get(Szj0111ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0111n, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0111);
        //  Toolbar.
        Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
        // The activity's toolbar is shared by all pages, so each page writes its own title
        // whenever its view is built.
        toolbar.setTitle("孝礼\\人文");
        // The observer follows the view lifecycle and is dropped when the view is destroyed, so
        // each rebuild registers exactly one.
        szj0111ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        mediaPlayer  = MediaPlayer.create(getContext(), R.raw.pm11);
        //  定义内按钮.
        Button button23 = root.findViewById(R.id.button23);
        Button button24 = root.findViewById(R.id.button24);
        button23.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //   Toolbar.
                Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0110Fragment();
                // Replacing the host container and adding to the back stack means Back restores
                // this page by running onCreateView again.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        button24.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //   Toolbar.
                Toolbar toolbar =getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0112Fragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton46);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-looping playback stops at the clip's end, and a later tap restarts it from
                // the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a failed create, which returns null, and the reset prevents a
        // second release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
