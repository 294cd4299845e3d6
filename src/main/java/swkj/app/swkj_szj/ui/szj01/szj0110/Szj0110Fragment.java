/*
 * Shows one page of a linked sequence: it inflates the page layout, sets the activity toolbar
 * title and fills a TextView from its view model. It also prepares a sound clip that the floating
 * button plays once. Two buttons replace the nav host's content with the Szj0109 page or the
 * Szj0111m page. Each transaction goes on the back stack, so Back rebuilds this view. A fresh
 * player is created in each onCreateView and released in onDestroyView, so its lifetime matches
 * the view's.
 */
package swkj.app.swkj_szj.ui.szj01.szj0110;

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
import swkj.app.swkj_szj.ui.szj01.szj0109.Szj0109Fragment;
import swkj.app.swkj_szj.ui.szj01.szj0111m.Szj0111mFragment;

public class Szj0110Fragment extends Fragment {
    /**
     * Holds a player only between onCreateView and onDestroyView; it is null outside that span.
     */
    MediaPlayer mediaPlayer = null;
    private Szj0110ViewModel szj0110ViewModel;

    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // of(this) scopes the view model to the fragment, so it outlives view recreation when the
        // page returns from the back stack.
        szj0110ViewModel =
                ViewModelProviders.of(this).get(Szj0110ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0110, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0110);
        //  Toolbar.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the activity, so the title is set again on every view creation,
        // including a return by Back.
        toolbar.setTitle("孝礼\\人文");
        // Using the view's lifecycle owner removes the observer in onDestroyView, so recreated
        // views do not pile up stale observers.
        szj0110ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm10);
        //  定义内按钮.
        Button button17 = root.findViewById(R.id.button17);
        Button button18 = root.findViewById(R.id.button18);
        button17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //   Toolbar.
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0109Fragment();
                // addToBackStack(null) lets Back undo the replace, which recreates this fragment's
                // view and reruns onCreateView.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        button18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //   Toolbar.
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("孝礼\\人文");
                Fragment dstFragment = new Szj0111mFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, dstFragment).addToBackStack(null).commit();
            }
        });
        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton39);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With looping off, each tap plays the clip once; start() after completion replays
                // from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // MediaPlayer.create returns null if the resource cannot be prepared, hence the check;
        // nulling stops reuse of a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
