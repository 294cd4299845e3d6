/*
 * Shows one page in the chain under szj05. Its text comes from the view model, the toolbar title
 * is fixed, and a floating button plays raw clip pm50 once per tap. Two buttons step back to
 * Szj05Fragment and forward to Szj0151Fragment by replacing the host container and adding to the
 * back stack, so the Back key walks back through every page visited. The audio player is created
 * with the view and released when the view is destroyed.
 */
package swkj.app.swkj_szj.ui.szj05.szj0150;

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
import swkj.app.swkj_szj.ui.szj05.Szj05Fragment;
import swkj.app.swkj_szj.ui.szj05.szj0151.Szj0151Fragment;

public class Szj0150Fragment extends Fragment {
    private Szj0150ViewModel szj0150ViewModel;
    MediaPlayer mediaPlayer = null;//声音播放器

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        szj0150ViewModel = ViewModelProviders.of(this).get(Szj0150ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0150, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0150);
        szj0150ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);//修改toolbar的title
        toolbar.setTitle("四书六经");
        // There is one player per view, released in onDestroyView, so a rebuilt view gets a new
        // one.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm50);

        //上一卷和下一卷按钮
        Button button103 = root.findViewById(R.id.button103);
        button103.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar=getActivity().findViewById(R.id.toolbar);//修改toolbar的title
                toolbar.setTitle("四书六经");
                // This builds a new Szj05Fragment rather than popping the stack, so that page runs
                // its unlock cookie check again when its view is created.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj05Fragment()).addToBackStack(null).commit();
            }
        });
        Button button104 = root.findViewById(R.id.button104);
        button104.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar=getActivity().findViewById(R.id.toolbar);//修改toolbar的title
                toolbar.setTitle("四书六经");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0151Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton floatingActionButton8 = root.findViewById(R.id.floatingActionButton8);
        floatingActionButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With looping off, each tap gives one playthrough, and a tap after it ends
                // restarts from the beginning.
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep the same player from being released twice when the view is
        // rebuilt.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
