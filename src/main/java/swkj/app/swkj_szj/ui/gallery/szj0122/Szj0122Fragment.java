/*
 * Shows one page of a sequence: the page's view-model text goes into a TextView, the activity
 * toolbar gets a title, and one raw audio clip is loaded into a MediaPlayer that the floating
 * button plays once. Two buttons swap the content of nav_host_fragment to a neighbouring page
 * (Szj0121nFragment or Szj0123Fragment) and add each swap to the back stack. The player lives from
 * onCreateView to onDestroyView, so it exists only while this page's view does.
 */
package swkj.app.swkj_szj.ui.gallery.szj0122;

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
import swkj.app.swkj_szj.ui.gallery.szj0121n.Szj0121nFragment;
import swkj.app.swkj_szj.ui.gallery.szj0123.Szj0123Fragment;

public class Szj0122Fragment extends Fragment {

    /**
     * Looked up again on every onCreateView; ViewModelProviders.of(this) returns the same instance
     * for as long as this fragment object is not destroyed, including while it waits on the back
     * stack.
     */
    private Szj0122ViewModel szj0122ViewModel;

    /**
     * Package-private and shared by the play button and onDestroyView; non-null only between
     * onCreateView and onDestroyView.
     */
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0122ViewModel =
                ViewModelProviders.of(this).get(Szj0122ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0122, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0122);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a later onCreateView does not stack a second observer that writes into a discarded
        // TextView.
        szj0122ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // The toolbar belongs to the hosting activity, not to this layout, so it is found through
        // getActivity() and its title stays set after this page is replaced.
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("天文地理");

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm22);

        Button nextpage = root.findViewById(R.id.button45);
        nextpage.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                // The shared toolbar title is set again before the container is handed to the next
                // fragment.
                final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // replace removes this page's view from nav_host_fragment, which runs
                // onDestroyView here and frees the player.
                ft.replace(R.id.nav_host_fragment, new Szj0121nFragment());
                // Backing out pops to this page, whose onCreateView runs again and creates a fresh
                // player; the earlier one was released when the view was torn down.
                ft.addToBackStack(null).commit();
            }
        });

        Button nextpage1 = root.findViewById(R.id.button46);
        nextpage1.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("天文地理");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft1 = fragmentManager.beginTransaction();
                // A new Szj0123Fragment instance is pushed each time, so every tap adds one
                // back-stack entry.
                ft1.replace(R.id.nav_host_fragment, new Szj0123Fragment());
                ft1.addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab26 = root.findViewById(R.id.floatingActionButton26);
        fab26.setOnClickListener(new FloatingActionButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off, each tap plays the clip once; after it finishes, the next tap
                // starts it again from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release frees the native player; nulling the field keeps a second onDestroyView from
        // releasing it twice.
        if(null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
