/*
 * Sends the text typed in edit_advice to the server's szjAddAdvice service and toasts what comes
 * back. A tap on button_submit trims the text and stops with a prompt when it is empty. Otherwise
 * funcSend wraps it in a SOAP envelope, and funcSet posts that envelope on a worker thread and
 * shows the result back on the UI thread.
 */
package swkj.app.swkj_szj.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.common.SWKJComm;

/**
 * The feedback page, opened from the last page. It sends the user's message to the app's server
 * and shows the server's answer.
 */
public class appFBFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_appfb, container, false);
        final EditText editAdvice = root.findViewById(R.id.edit_advice);
        Button buttonSubmit = root.findViewById(R.id.button_submit);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String advice = editAdvice.getText().toString().trim();
                // Trimming first means a message of only spaces, such as "   ", counts as empty
                // and sends nothing.
                if (advice.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入您的意见与建议", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    funcSet(funcSend(advice));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return root;
    }

    /** Builds the SOAP envelope for the szjAddAdvice call, with the message under "advice". */
    protected String funcSend(String advice) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("advice", advice);
        // The JSON text goes inside the aNum element as it stands, so for 好 the body holds
        // <aNum>{"advice":"好"}</aNum>.
        return SWKJComm.funcSoap("szjAddAdvice", jsonObject.toString());
    }

    /** Posts the envelope on a new thread and shows the server's answer. */
    protected void funcSet(final String envelope) {
        // The activity is taken here, on the main thread at the time of the click, so the worker
        // shows its toast on that same activity.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    // funcPost strips the reply's XML tags, so the toast shows the server's bare
                    // text.
                    answer = SWKJComm.funcPost("szjAddAdvice", envelope);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A network failure still ends in a toast, with this fixed message in place of
                    // a reply.
                    answer = "提交失败，请稍后再试";
                }
                final String text = answer;
                // Toasts must be shown on the UI thread, not on this worker.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
