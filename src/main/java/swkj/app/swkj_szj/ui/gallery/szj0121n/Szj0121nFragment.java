/*
 * Shows the page reached forward from Szj0120Fragment: it sets a label from the ViewModel's text,
 * sets the activity toolbar title and loads pm21, the same clip that Szj0121Fragment uses. One
 * button replaces the host container with a new Szj0120Fragment and the other with
 * Szj0122Fragment, and both push onto the back stack. The floating button plays the clip once.
 * onDestroyView frees the player created for the current view.
 */
package swkj.app.swkj_szj.ui.gallery.szj0121n;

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
import swkj.app.swkj_szj.ui.gallery.szj0120.Szj0120Fragment;
import swkj.app.swkj_szj.ui.gallery.szj0122.Szj0122Fragment;

public class Szj0121nFragment extends Fragment {

    /**
     * Fetched from the fragment-scoped provider, so a view rebuilt from the back stack gets the
     * same instance.
     */
    private Szj0121nViewModel szj0121nViewModel;
    /**
     * Lives only as long as the current view, and it is shared by the play listener and
     * onDestroyView.
     */
    MediaPlayer mediaPlayer=null;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        szj0121nViewModel = ViewModelProviders.of(this).get(Szj0121nViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0121n, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0121n);
        // The view lifecycle owner removes this observer at view teardown, so a rebuilt view gets
        // exactly one fresh observer.
        szj0121nViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        //显示此fragment的topbar名
        Toolbar tb=getActivity().findViewById(R.id.toolbar);
        // The title is written on the activity's toolbar because this fragment owns no toolbar of
        // its own.
        tb.setTitle("天文地理");

        //加载音乐
        mediaPlayer=MediaPlayer.create(getContext(),R.raw.pm21);

        //跳转fragment
        Button button51=root.findViewById(R.id.button51);
        button51.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                // Going back creates a new Szj0120Fragment instead of popping the back stack, so
                // each tap adds another entry.
                ft.replace(R.id.nav_host_fragment,new Szj0120Fragment());ft.addToBackStack(null);
                // Only schedules the swap, and the replace then triggers this fragment's
                // onDestroyView.
                ft.commit();
            }
        });
        //跳转fragment
        Button button52=root.findViewById(R.id.button52);
        button52.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Toolbar tb=getActivity().findViewById(R.id.toolbar);
                tb.setTitle("天文地理");
                //切换fragment
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                ft.replace(R.id.nav_host_fragment,new Szj0122Fragment());ft.addToBackStack(null);
                ft.commit();
            }
        });

        FloatingActionButton floatingActionButton31=root.findViewById(R.id.floatingActionButton31);
        // Plays the clip once without looping. Replaying after it ends restarts from the
        // beginning, and a tap mid-play has no effect.
        floatingActionButton31.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                mediaPlayer.setLooping(false); //不循环播放
                mediaPlayer.start(); //开始播放
            }
        });

        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reached on view replacement as well as on fragment destruction.
        if (mediaPlayer != null) {
            // The field is cleared after release so the null check skips it on any later teardown.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
