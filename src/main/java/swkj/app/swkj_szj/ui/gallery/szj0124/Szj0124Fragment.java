/*
 * Shows the last page of a sequence: the page's view-model text goes into a TextView and the
 * activity toolbar gets a title. One raw clip is loaded into a MediaPlayer that the floating
 * button plays once. The back button pushes a new Szj0123Fragment; the next button switches the
 * title and pushes SlideshowFragment. Both swaps target nav_host_fragment with a back-stack entry,
 * and the player is freed in onDestroyView.
 */
package swkj.app.swkj_szj.ui.gallery.szj0124;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.gallery.szj0123.Szj0123Fragment;
import swkj.app.swkj_szj.ui.slideshow.SlideshowFragment;

public class Szj0124Fragment extends Fragment {

    /**
     * Fragment-scoped, so the same instance is returned each time the view is re-created while
     * this fragment object is alive.
     */
    private Szj0124ViewModel szj0124ViewModel;

    /**
     * Shared by the play button listener and onDestroyView; null before onCreateView and after
     * onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0124ViewModel =
                ViewModelProviders.of(this).get(Szj0124ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0124, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0124);
        // The view lifecycle owner drops this observer when the view is destroyed, so re-creation
        // does not leave an observer writing into an old TextView.
        szj0124ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // Found through the activity because the toolbar is outside this fragment's layout; the
        // title persists after this page is replaced.
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("天文地理");

        // Held until onDestroyView, so the clip is freed while the page waits on the back stack;
        // an onCreateView on return creates a new one.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm24);

        Button backpage = root.findViewById(R.id.button49);
        backpage.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft1 = fragmentManager.beginTransaction();
                // Pushes a new Szj0123Fragment instead of popping, so each tap adds a back-stack
                // entry.
                ft1.replace(R.id.nav_host_fragment, new Szj0123Fragment());
                ft1.addToBackStack(null).commit();
            }
        });

        Button nextpage1 = root.findViewById(R.id.button50);
        nextpage1.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                final Toolbar toolbar1 = getActivity().findViewById(R.id.toolbar);
                // This is the only handler here that sets a different title, since it leaves the
                // sequence for SlideshowFragment.
                toolbar1.setTitle("常识");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft2 = fragmentManager.beginTransaction();
                // Replacing the container destroys this page's view, and through onDestroyView its
                // player.
                ft2.replace(R.id.nav_host_fragment, new SlideshowFragment());
                ft2.addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab29 = root.findViewById(R.id.floatingActionButton29);
        fab29.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is null after onDestroyView, but the button belongs to this fragment's
                // view, so the tap cannot reach here once the view is destroyed.
                mediaPlayer.setLooping(false);
                // One pass per tap; after the clip ends, another tap restarts it from the
                // beginning.
                mediaPlayer.start();
            }
        });

        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after release makes a repeated onDestroyView a no-op instead of a
        // second release.
        if(null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
