/*
 * Builds the last page of the reader, whose text comes from Szj08ViewModel, and wires four
 * buttons: one returns to the home page, one opens the feedback page, and two show agreement
 * dialogs. The page-switching buttons set the activity's toolbar title first. They then swap the
 * fragment in the activity's nav_host_fragment container and push that change onto the back stack.
 * The dialogs only display an inflated layout with a close button.
 */
package swkj.app.swkj_szj.ui.szj08;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.ui.appFBFragment;
import swkj.app.swkj_szj.ui.home.HomeFragment;

public class Szj08Fragment extends Fragment {

    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment and the same
     * instance is returned when the view is recreated.
     */
    private Szj08ViewModel szj08ViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        szj08ViewModel =
                ViewModelProviders.of(this).get(Szj08ViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_szj08, container, false);
        final TextView textView = root.findViewById(R.id.text_szj08);
        // Bound to the view lifecycle owner, so updates stop once this view is destroyed and never
        // reach a TextView from an old view.
        szj08ViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        // The toolbar lives in the host activity's layout, not in root, so it is looked up through
        // getActivity() and retitled each time this view is created.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("尾页");

        Button bt245 = root.findViewById(R.id.button245 );
        bt245.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("《三字经》首页");

                android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment f = new HomeFragment();
                // replace removes whatever fragment currently fills nav_host_fragment.
                // addToBackStack(null) lets the back button restore this page, and commit only
                // schedules the change.
                transaction.replace(R.id.nav_host_fragment, f);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        //服务协议按钮事件
        Button bt248 = root.findViewById(R.id.button248 );
        // Service agreement dialog. Its body is the fragment_fwxy layout.
        bt248.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog2(view);
            }

            // Declared inside the anonymous listener, so it is reachable only from this listener's
            // onClick. The privacy listener has its own method of the same name with a different
            // title and layout.
            public void showdialog2(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("服务协议");
                // Inflated with a null parent because the dialog supplies its own container for
                // the view.
                builder.setView(getLayoutInflater().inflate(R.layout.fragment_fwxy, null));
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button dismisses the dialog on its own; this toast only
                        // confirms the close.
                        Toast.makeText(getActivity().getBaseContext(), "关闭", Toast.LENGTH_SHORT).show();
                    }
                });

                builder.show();
            }


        });

        //隐私条款
        Button bt249 = root.findViewById(R.id.button249 );
        bt249.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog2(view);
            }

            public void showdialog2(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("隐私条款");
                builder.setView(getLayoutInflater().inflate(R.layout.fragment_ystk, null));
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity().getBaseContext(), "关闭", Toast.LENGTH_SHORT).show();
                    }
                });

                builder.show();
            }
        });

        //意见与建议
        Button bt247 = root.findViewById(R.id.button247 );
        bt247.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                toolbar.setTitle("意见与建议");

                android.support.v4.app.FragmentManager fragmentManager2 = getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                // Same replace-and-back-stack sequence as the home button, but it opens
                // appFBFragment under its own toolbar title.
                Fragment f2 = new appFBFragment();
                fragmentTransaction2.replace(R.id.nav_host_fragment,f2);
                fragmentTransaction2.addToBackStack(null);
                fragmentTransaction2.commit();

            }
        });



        // Inflated with attachToRoot false, so the framework attaches root to the container
        // itself.
        return root;
    }

}
