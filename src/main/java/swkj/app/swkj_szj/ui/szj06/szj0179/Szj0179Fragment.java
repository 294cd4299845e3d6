/*
 * Renders one page in a chain of pages: text from a fragment-scoped ViewModel fills a TextView,
 * the activity toolbar is given a fixed title, and a floating button plays a bundled sound. Its
 * two buttons move to Szj0178Fragment or Szj0180Fragment by replacing the contents of
 * nav_host_fragment and recording the swap on the back stack. The sound player is created with the
 * view and released when the view is destroyed.
 */
package swkj.app.swkj_szj.ui.szj06.szj0179;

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
import swkj.app.swkj_szj.ui.szj06.szj0178.Szj0178Fragment;
import swkj.app.swkj_szj.ui.szj06.szj0180.Szj0180Fragment;

public class Szj0179Fragment extends Fragment {

    private Szj0179ViewModel szj0179ViewModel;
    MediaPlayer mediaPlayer = null;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0179ViewModel =
                ViewModelProviders.of(this).get(Szj0179ViewModel.class);
        final View root = inflater.inflate(R.layout.fragment_nav_szj0179, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0179);
        szj0179ViewModel.getText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        // Set on every view creation, so the title is restored when Back brings this page back.
        Toolbar toolbar = this.getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("古近史");
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm79);
        Button button161 = root.findViewById(R.id.button161);
        button161.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is set before the transaction commits; the page that replaces this one
                // sets the same title again when its view is built.
                Toolbar toolbar = Szj0179Fragment.this.getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentManager fragmentManager = Szj0179Fragment.this.getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // A new Szj0178Fragment instance is made on each tap. A trip there and back here
                // through its forward button pushes two entries, and Back retraces them one by
                // one.
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0178Fragment()).addToBackStack(null).commit();
            }
        });
        Button button162 = root.findViewById(R.id.button162);
        button162.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = Szj0179Fragment.this.getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("古近史");
                FragmentManager fragmentManager = Szj0179Fragment.this.getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.nav_host_fragment, new Szj0180Fragment()).addToBackStack(null).commit();
            }
        });
        FloatingActionButton floatingActionButton83 = root.findViewById(R.id.floatingActionButton83);
        floatingActionButton83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling start() after the clip has finished plays it again from the beginning,
                // since looping stays off.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // The superclass call runs first, and then the player created in onCreateView is released.
        super.onDestroyView();
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
