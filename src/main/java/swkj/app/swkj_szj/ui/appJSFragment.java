package swkj.app.swkj_szj.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.HttpCookie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import swkj.app.swkj_szj.R;
import swkj.app.swkj_szj.common.PersistentCookieStore;
import swkj.app.swkj_szj.common.SWKJComm;

/**
 * The unlock page. It takes the user's mobile number, asks the app's server for an order, keeps
 * the account in the swkjszj_agree cookie and hands the order to WeChat Pay. WeChat then starts
 * WXPayEntryActivity, which asks the server whether the account is unlocked.
 */
public class appJSFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_appjs, container, false);
        // The toolbar belongs to the activity, not to this page's layout.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("软件解锁");

        final EditText editMobile = root.findViewById(R.id.edit_mobile);
        Button buttonPay = root.findViewById(R.id.button_wxpay);
        buttonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed number goes both into the order request and into the cookie.
                String strmm = editMobile.getText().toString().trim();
                if (strmm.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    funcSet(funcSend(strmm), strmm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return root;
    }

    /** Builds the SOAP envelope for the szjGetOrder call, with the mobile number strmm as ahad. */
    protected String funcSend(String strmm) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ahad", strmm);
        return SWKJComm.funcSoap("szjGetOrder", jsonObject.toString());
    }

    /**
     * Posts the envelope on a new thread. The reply is a JSON array holding the account of mobile
     * number strmm and its order; the account goes into the swkjszj_agree cookie in the layout that
     * WXPayEntryActivity reads, and the order to WeChat Pay.
     */
    protected void funcSet(final String envelope, final String strmm) {
        // Taken on the main thread; the worker posts its toasts through it.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first element of the reply array is read. An empty array or a
                    // missing key throws JSONException and shows the failure toast.
                    JSONObject order = new JSONArray(SWKJComm.funcPost("szjGetOrder", envelope)).getJSONObject(0);
                    JSONObject jsonObject = new JSONObject();
                    // The cookie keeps its name, so MainPreActivity still skips consent. xsehsl is
                    // what GalleryFragment reads, and only "1" counts as unlocked.
                    jsonObject.put("agree", "1");
                    jsonObject.put("dearf", order.getString("dearf"));
                    jsonObject.put("aafdd", order.getString("aafdd"));
                    jsonObject.put("strmm", strmm);
                    jsonObject.put("xsehsl", order.getString("xsehsl"));
                    // Saved before paying, so the account is kept even if WeChat does not start.
                    PersistentCookieStore.store.add(PersistentCookieStore.CookieURI,
                            new HttpCookie("swkjszj_agree", jsonObject.toString()));

                    PayReq req = new PayReq();
                    // Every field is copied unchanged from the server's order, because sign is
                    // computed over them.
                    req.appId = order.getString("appid");
                    req.partnerId = order.getString("partnerid");
                    req.prepayId = order.getString("prepayid");
                    req.nonceStr = order.getString("noncestr");
                    req.timeStamp = order.getString("timestamp");
                    req.packageValue = order.getString("package");
                    req.sign = order.getString("sign");
                    // The app is registered with WeChat under the order's appId before sendReq.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), req.appId);
                    api.registerApp(req.appId);
                    // When sendReq returns false, the page takes it to mean that WeChat is not
                    // installed.
                    if (!api.sendReq(req)) {
                        toast(activity, "未安装微信，无法支付");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    toast(activity, "订单获取失败，请稍后再试");
                }
            }
        }).start();
    }

    private static void toast(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
