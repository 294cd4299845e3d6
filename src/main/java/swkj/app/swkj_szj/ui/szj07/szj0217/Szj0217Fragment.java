/*
 * Shows one screen in a chain of fragments that share the activity's toolbar and its
 * nav_host_fragment container. onCreateView binds a TextView to the view model's text, titles the
 * toolbar, and creates a player for raw clip pm117 that the floating button plays. Two buttons
 * replace this screen with Szj0216Fragment or Szj0218Fragment and push the swap onto the back
 * stack. onDestroyView releases the player, so every rebuilt view makes its own.
 */
package swkj.app.swkj_szj.ui.szj07.szj0217;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.szj07.szj0216.Szj0216Fragment;
import swkj.app.swkj_szj.ui.szj07.szj0218.Szj0218Fragment;

public class Szj0217Fragment extends Fragment {

    private Szj0217ViewModel szj0217ViewModel;
    MediaPlayer mediaPlayer = null;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj0217ViewModel =
                ViewModelProviders.of(this).get(Szj0217ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj0217, container, false);
        final TextView textView = root.findViewById(R.id.text_szj0217);
        // The view's lifecycle owner removes this observer when the view is destroyed, so
        // returning from the back stack attaches one observer to the new TextView rather than
        // stacking them.
        szj0217ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("名人事迹");
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.pm117);
        Button button237 = root.findViewById(R.id.button237);//上一篇
        button237.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                // Because the transaction is added to the back stack, Back restores this fragment
                // and reruns onCreateView, which creates a fresh player.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0216Fragment()).addToBackStack(null).commit();
            }
        });
        Button button238 = root.findViewById(R.id.button238);//下一篇
        button238.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("名人事迹");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Szj0218Fragment()).addToBackStack(null).commit();
            }
        });

        FloatingActionButton fab = root.findViewById(R.id.floatingActionButton119);
        fab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }
        });
        return root;
    }

    public void onDestroyView(){
        super.onDestroyView();
        // Release stops any playing clip and frees the player when this view goes away, including
        // when a button swaps in another fragment; nulling the field prevents a second release.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
