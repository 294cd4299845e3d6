/*
 * Shows one page of the common-knowledge section. The page label comes from Szj0127ViewModel
 * through LiveData, the toolbar title is set whenever the view is created, and a bundled clip is
 * prepared for the floating play button. Two buttons replace this fragment inside
 * nav_host_fragment and add a back-stack entry: one goes to SlideshowFragment, which runs its
 * unlock check again, and the other goes to Szj0128Fragment. The player lives from onCreateView
 * until onDestroyView.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0127;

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
import swkj.app.swkj_szj.ui.slideshow.SlideshowFragment;
import swkj.app.swkj_szj.ui.slideshow.szj0128.Szj0128Fragment;

public class Szj0127Fragment extends Fragment {

    private Szj0127ViewModel szj0127ViewModel;
    /**
     * Created in onCreateView and released and nulled in onDestroyView; it stays null outside that
     * span.
     */
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same ViewModel is returned when the view is rebuilt
        // after Back.
        szj0127ViewModel =
                ViewModelProviders.of(this).get(Szj0127ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0127, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0127);
        // The view lifecycle owner drops this observer when the view is destroyed, so a reused
        // fragment never updates a stale TextView.
        szj0127ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // Set here so the title is right when this page is reached by Back as well as by a button.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("常识");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm27);

        Button button57 = root.findViewById(R.id.button57);
        button57.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("常识");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new SlideshowFragment();
                // A new SlideshowFragment instance runs its cookie check again and may redirect to
                // appJSFragment.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        Button button58 = root.findViewById(R.id.button58);
        button58.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("常识");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Szj0128Fragment();
                // Each press adds a back-stack entry, so Back returns to this page.
                transaction.replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
            }
        });

        FloatingActionButton szj0127play = root.findViewById(R.id.floatingActionButton12);
        szj0127play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-looping, so the clip plays once; start after completion restarts it, and
                // start during playback has no effect.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps cleanup to a single release; stop runs only while the player is
        // active.
        if(mediaPlayer!=null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
