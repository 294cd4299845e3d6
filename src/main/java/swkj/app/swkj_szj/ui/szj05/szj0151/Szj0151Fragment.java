/*
 * Shows the next page in the szj05 chain, with view-model text in a TextView, a fixed toolbar
 * title, and a floating button that plays raw clip pm51 once per tap. The back and forward buttons
 * go to Szj0150Fragment and Szj0152Fragment. Each swaps the host container and adds to the back
 * stack, so the system Back key returns here rather than skipping pages. The player belongs to the
 * view: it is made in onCreateView and released in onDestroyView.
 */
package swkj.app.swkj_szj.ui.szj05.szj0151;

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
import swkj.app.swkj_szj.ui.szj05.szj0150.Szj0150Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0152.Szj0152Fragment;

public class Szj0151Fragment extends Fragment {
    private Szj0151ViewModel szj0151ViewModel;
    MediaPlayer mediaPlayer = null;//声音播放器

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        szj0151ViewModel = ViewModelProviders.of(this).get(Szj0151ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0151, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0151);
        szj0151ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);//修改toolbar的title
        toolbar.setTitle("四书六经");
        // It is created fresh on each view creation, which pairs with the release in
        // onDestroyView.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm51);

        //上一卷和下一卷按钮
        Button button105 = root.findViewById(R.id.button105);
        button105.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar=getActivity().findViewById(R.id.toolbar);//修改toolbar的title
                toolbar.setTitle("四书六经");
                // This pushes a new Szj0150Fragment instead of popping back, so the stack grows
                // with every step in either direction.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0150Fragment()).addToBackStack(null).commit();
            }
        });
        Button button106 = root.findViewById(R.id.button106);
        button106.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar=getActivity().findViewById(R.id.toolbar);//修改toolbar的title
                toolbar.setTitle("四书六经");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0152Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton floatingActionButton57 = root.findViewById(R.id.floatingActionButton57);
        floatingActionButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off looping makes the clip stop at its end, and a later tap plays it
                // again from the start.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the field after release means a second destroy without a new view does
        // nothing.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
